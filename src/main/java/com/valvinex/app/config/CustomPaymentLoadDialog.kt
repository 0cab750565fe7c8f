/*
 * Shows a non-cancellable, full-width loading dialog whose image view plays an animated GIF loaded
 * through Glide. showDialog builds a fresh Dialog each time, and isShowing dereferences it with
 * !!, so isShowing must not be called before showDialog. hideDialog first removes any queued run
 * of runnable from handler, then dismisses.
 */
package com.valvinex.app.config

import android.app.Dialog
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.valvinex.app.R

class CustomPaymentLoadDialog {

    var dialog : Dialog? = null
    var TIME_TO_DISMISS: Long = 3000
    /**
     * Handler() binds to the Looper of the thread constructing this object, so instances must be
     * created on a thread that has one, such as the main thread.
     */
    val handler= Handler()
    /**
     * Checks both null and isShowing, so a run with no dialog or an already dismissed one does
     * nothing.
     */
    val runnable= Runnable {
            if(dialog!=null)
            {
                if(dialog!!.isShowing)
                {
                    dialog!!.dismiss()
                }
            }
        }

    fun hideDialog()
    {
        if(handler!=null && dialog!=null)
        {
            handler.removeCallbacks(runnable)
            dialog!!.dismiss()
        }
    }

    fun isShowing(): Boolean
    {
        return dialog!!.isShowing
    }
    fun showDialog(activity: AppCompatActivity)
    {
        dialog= Dialog(activity,R.style.myDialogTheme)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(R.layout.dialog_view_load_success)
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)


        val ivProgress = dialog!!.findViewById(R.id.ivProgress) as AppCompatImageView
        Glide.with(activity).asGif().load(R.drawable.ic_gif_loader).into(ivProgress)
        dialog!!.show()


        dialog!!.findViewById<LinearLayout>(R.id.linearPayment).setOnClickListener {

        }
    }
}
