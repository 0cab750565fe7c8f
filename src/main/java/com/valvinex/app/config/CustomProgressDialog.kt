/*
 * Shows a non-cancellable progress dialog whose image view plays an animated GIF loaded by Glide.
 * showDialog builds a new Dialog on each call. hideDialog and isShowing use !! and throw
 * NullPointerException until showDialog has run.
 */
package com.valvinex.app.config

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.valvinex.app.R

class CustomProgressDialog
{
    var dialog: Dialog? = null
    internal var mContext: Context? = null

    fun hideDialog() {
        dialog!!.dismiss()
    }

    val isShowing: Boolean
        get() = dialog!!.isShowing

    fun showDialog(activity: Activity) {
        dialog = Dialog(activity, R.style.myDialogTheme)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(R.layout.dialog_progress)



        // The cast throws ClassCastException if the layout's ivProgress is not an
        // AppCompatImageView.
        val ivProgress = dialog!!.findViewById(R.id.ivProgress) as AppCompatImageView
        Glide.with(activity).asGif().load(R.drawable.ic_gif_loader).into(ivProgress)
        dialog!!.show()
    }
}
