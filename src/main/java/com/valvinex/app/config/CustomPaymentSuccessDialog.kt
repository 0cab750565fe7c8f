/*
 * Shows a non-cancellable, full-width payment-success dialog that closes itself after
 * TIME_TO_DISMISS milliseconds unless hideDialog closes it first. showDialog cancels the pending
 * timer, dismisses any dialog still showing, builds a new one and posts runnable on handler.
 * hideDialog removes that post and dismisses. isShowing uses !! and so needs a prior showDialog.
 */
package com.valvinex.app.config

import android.app.Dialog
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.valvinex.app.R

class CustomPaymentSuccessDialog {

    var dialog : Dialog? = null
    /**
     * Read when showDialog posts the timer, so a change affects only the next showing. The default
     * of 3000 gives three seconds.
     */
    var TIME_TO_DISMISS: Long = 3000

    val handler=Handler()
    /**
     * Reads the field when it fires; showDialog cancels any pending timer before replacing the
     * dialog.
     */
    val runnable=
        Runnable {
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
        handler.removeCallbacks(runnable)
        // Dismissed before the field is overwritten, since the old dialog would otherwise stay on
        // screen with no reference left to close it.
        if(dialog?.isShowing == true)
        {
            dialog!!.dismiss()
        }
        dialog= Dialog(activity,R.style.myDialogTheme)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(R.layout.dialog_view_payment_success)
        dialog!!.show()

        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        dialog!!.findViewById<LinearLayout>(R.id.linearPayment).setOnClickListener {

        }
        // Dismiss automatically after TIME_TO_DISMISS milliseconds
        handler.postDelayed(runnable,TIME_TO_DISMISS)
    }
}
