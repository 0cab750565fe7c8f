/*
 * Shows a full-width loading dialog with an animated GIF over an activity, which the user cannot
 * dismiss by back press or outside touch. showDialog must run first, because it creates the Dialog
 * that hideDialog, isShowing and the runnable read from the shared field.
 */
package com.valvinex.app.config

import android.app.Dialog
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.valvinex.app.R

class CustomScheduleSessionDialog {

    var dialog: Dialog? = null

   var TIME_TO_DISMISS : Long=3000
   /**
    * Handler() binds to the Looper of the thread that builds this object, so create it on a thread
    * that has one, such as the main thread.
    */
   val handler : Handler = Handler()



    val runnable = Runnable { if (dialog != null){ if ( dialog!!.isShowing ) dialog!!.dismiss() } }


    /**
     * Cancels any pending runnable, then dismisses; does nothing before any dialog has been built.
     */
    fun hideDialog( ) {
        if (handler != null && dialog != null){
            handler.removeCallbacks(runnable)
            dialog!!.dismiss()
        }
    }

    fun isShowing(): Boolean {

        // Throws NullPointerException if called before showDialog.
        return dialog!!.isShowing
    }


    fun showDialog(activity: AppCompatActivity){
        dialog = Dialog(activity, com.valvinex.app.R.style.myDialogTheme)
        // Must come before setContentView, as Android rejects feature requests after content is
        // set.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(com.valvinex.app.R.layout.dialog_view_load_session)
        val window = dialog!!.window
        window!!.setLayout(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT)
        val DeafaultView = dialog!!.findViewById(com.valvinex.app.R.id.ImageView01) as AppCompatImageView
        Glide.with(activity).asGif().load(com.valvinex.app.R.drawable.ic_gif_loader).into(DeafaultView)
        dialog!!.show()


        val linearPayment = dialog!!.findViewById(com.valvinex.app.R.id.linearPayment) as LinearLayout
        linearPayment.setOnClickListener { v: View? ->
        }

    }





}
