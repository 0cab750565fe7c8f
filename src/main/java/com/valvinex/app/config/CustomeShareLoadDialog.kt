/*
 * Shows a full-width dialog with the share-quote message and an animated GIF loader, which the
 * user cannot dismiss by back press or outside touch. It uses the same layout as the share-insight
 * dialog and differs only in its text and the extra row lookup. showDialog must be called before
 * hideDialog or isShowing can act on the dialog.
 */
package com.valvinex.app.config

import android.app.Dialog
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.valvinex.app.R

class CustomeShareLoadDialog{

    var dialog: Dialog? = null

   var TIME_TO_DISMISS : Long=3000
   val handler : Handler = Handler()



    val runnable = Runnable { if (dialog != null){ if ( dialog!!.isShowing ) dialog!!.dismiss() } }

    fun hideDialog( ) {
        // Removes any queued runnable so a dismiss cannot fire after this manual close.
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
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(com.valvinex.app.R.layout.dialog_view_load_success)
        val window = dialog!!.window
        // Applied after setContentView so the window spans the screen width while its height wraps
        // the content.
        window!!.setLayout(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT)

        val text01 = dialog!!.findViewById(com.valvinex.app.R.id.text01) as AppCompatTextView
        text01.setText(activity.getString(com.valvinex.app.R.string.share_quote_message))


        val DeafaultView = dialog!!.findViewById(com.valvinex.app.R.id.ImageView01) as AppCompatImageView
        Glide.with(activity).asGif().load(com.valvinex.app.R.drawable.ic_gif_loader).into(DeafaultView)

        dialog!!.show()


        // Looked up after show(); the cast throws if the layout has no LinearLayout under this id.
        val linearPayment = dialog!!.findViewById(com.valvinex.app.R.id.linearPayment) as LinearLayout
        linearPayment.setOnClickListener { v: View? ->
        }

    }





}
