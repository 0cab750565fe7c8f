package com.valvinex.app.compatibility.customdialog

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.valvinex.app.R

/**
 * Shows a blocking, full-width dialog with a status text and a Lottie animation. The dialog
 * dismisses itself when the animation ends.
 */
class CustomRequestDialog {
    var dialog: Dialog? = null
    /**
     * The status is read only once, inside showDialog, so set it before showing. Changing it
     * afterwards does not update the visible text.
     */
    var status : String = ""
    /**
     * The property already generates a JVM method named setStatus(String). The JvmName annotation
     * renames this function to setStatusOf so the two signatures do not clash.
     */
    @JvmName("setStatusOf") fun setStatus(value: String) { status = value }
    fun hideDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    /**
     * This getter throws until showDialog has created dialog, because it uses !!.
     */
    val isShowing: Boolean
        get() = dialog!!.isShowing

    /**
     * If show is true, this builds and shows a new dialog; if false, it dismisses the current one,
     * if any.
     */
    fun showCustomDialog(activity: Activity, show: Boolean) = if (show) showDialog(activity) else hideDialog()

    fun showDialog(activity: Activity) {
        dialog = Dialog(activity, R.style.myDialogTheme)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because cancelling is disabled, the dialog closes only through hideDialog or the end of
        // the animation.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(R.layout.dialog_request)
        dialog!!.show()
        val window = dialog!!.window
        window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog!!.findViewById<AppCompatTextView>(R.id.tvStatus).text = status
        dialog!!.findViewById<LottieAnimationView>(R.id.lottieAnim).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The dialog closes itself here as soon as the animation ends, so callers do not have
            // to hide it.
            override fun onAnimationEnd(animation: Animator) {
                hideDialog()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
