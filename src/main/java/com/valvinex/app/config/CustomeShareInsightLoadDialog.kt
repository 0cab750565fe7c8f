/*
 * Shows a full-width dialog with the share-insight message and an animated GIF loader, which the
 * user cannot dismiss by back press or outside touch. Callers open it with showDialog and close it
 * with hideDialog; isShowing reports its state.
 */
package com.valvinex.app.config

import android.app.Dialog
import android.os.Handler
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.valvinex.app.R

class CustomeShareInsightLoadDialog {

  var dialog: Dialog? = null
  val handler : Handler = Handler()

    val runnable = Runnable { if (dialog != null){ if ( dialog!!.isShowing ) dialog!!.dismiss() } }

    fun hideDialog( ) {
        if (handler != null && dialog != null){
            handler.removeCallbacks(runnable)
            dialog!!.dismiss()
        }
    }

    fun isShowing(): Boolean {

        return dialog!!.isShowing
    }


    /**
     * Each call stores a fresh Dialog in the field, so hideDialog and isShowing act only on the
     * most recent one.
     */
    fun showDialog(activity: AppCompatActivity){
        dialog = Dialog(activity, com.valvinex.app.R.style.myDialogTheme)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(R.layout.dialog_view_load_success)
        val window = dialog!!.window
        window!!.setLayout(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT)

        val text01 = dialog!!.findViewById(R.id.text01) as AppCompatTextView
        // Set after setContentView, because text01 exists only once the layout is inflated.
        text01.setText(activity.getString(R.string.share_insight_message))


        val DeafaultView = dialog!!.findViewById(R.id.ImageView01) as AppCompatImageView
        // Glide ties the GIF load to the activity's lifecycle.
        Glide.with(activity).asGif().load(R.drawable.ic_gif_loader).into(DeafaultView)

        dialog!!.show()
    }
}
