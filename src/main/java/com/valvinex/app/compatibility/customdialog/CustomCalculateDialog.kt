/*
 * Shows a blocking, full-width dialog with a looping Lottie animation while a calculation runs.
 * The caller calls showDialog, which builds a fresh Dialog and stores it in the dialog field, and
 * later calls hideDialog to dismiss it.
 */
package com.valvinex.app.compatibility.customdialog

import android.app.Dialog
import android.animation.Animator
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.valvinex.app.R

class CustomCalculateDialog {

    var dialog: Dialog? = null

    /**
     * This can be called before showDialog; if no dialog exists yet, it does nothing.
     */
    fun hideDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    /**
     * Only read this after showDialog has run, because the getter dereferences dialog with !! and
     * throws while it is still null.
     */
    val isShowing: Boolean
        get() = dialog!!.isShowing

    fun showDialog(activity: FragmentActivity) {
        dialog = Dialog(activity, R.style.myDialogTheme)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Both back-press and outside-touch cancelling are turned off, so only hideDialog can
        // close this dialog.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(R.layout.dialog_calculate)
        dialog!!.show()
        val window = dialog!!.window
        // Sets the window to full screen width, with its height wrapping the content.
        window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // An infinite repeat count means the animation never ends on its own and keeps playing
        // until the dialog is hidden.
        dialog!!.findViewById<LottieAnimationView>(R.id.lottieAnim).repeatCount = LottieDrawable.INFINITE
        dialog!!.findViewById<LottieAnimationView>(R.id.lottieAnim).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

}
