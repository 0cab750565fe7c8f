/*
 * Shows a full-screen bottom sheet that asks the user to confirm deleting a profile, and passes
 * the caller's position back through ConfirmDeleteProfileCallBack once confirmed. showDialog must
 * run before hideDialog or isShowing, because those two dereference dialog with !! and throw
 * NullPointerException while it is still null. Inside the sheet, each of three checkboxes turns
 * white when ticked and red when unticked. The confirm button fires the callback and dismisses
 * only when all three are ticked, while the cancel button just dismisses.
 */
package com.valvinex.app.config

import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R

class CustomDeleteProfileDialog {

    /**
     * Assigned on every showDialog call, and reading it before that throws
     * UninitializedPropertyAccessException. The confirm listener captures the showDialog parameter
     * of the same name rather than this field, so reassigning the field does not change what an
     * open sheet calls.
     */
    lateinit var deleteProfileCallBack: ConfirmDeleteProfileCallBack
    /**
     * Holds the sheet built by the most recent showDialog call, since each call creates a new
     * instance.
     */
    var dialog : BottomSheetDialog? = null

    fun hideDialog()
    {
        dialog!!.dismiss()
    }
    fun isShowing(): Boolean
    {
        return dialog!!.isShowing
    }
    fun showDialog(
        activity: AppCompatActivity,
        position: Int,
        deleteProfileCallBack: ConfirmDeleteProfileCallBack,
        name: String?
    )
    {
        dialog= BottomSheetDialog(activity, R.style.BottomSheetCustomDialog)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_delete_paid_profile)
        dialog!!.show()
        // Applied after show() so the sheet's window fills the screen in both directions.
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        this.deleteProfileCallBack = deleteProfileCallBack

        // TextUtils.isEmpty is true for both null and "", so either one picks the generic strings.
        // Any other name, say "Work", is substituted into the title_ppd_sub and title_ppd_check_1
        // format strings.
        if(TextUtils.isEmpty(name))
        {
            dialog!!.findViewById<AppCompatTextView>(R.id.tvSubTitleDeletePaidProfile).text = activity.resources.getString(R.string.title_ppd_sub_this)
            dialog!!.findViewById<AppCompatCheckBox>(R.id.cbDataDeleteDialog).text = activity.resources.getString(R.string.title_ppd_check_1_this)

        }else{
            dialog!!.findViewById<AppCompatTextView>(R.id.tvSubTitleDeletePaidProfile).text = String.format(activity.resources.getString(R.string.title_ppd_sub),name)
            dialog!!.findViewById<AppCompatCheckBox>(R.id.cbDataDeleteDialog).text = String.format(activity.resources.getString(R.string.title_ppd_check_1),name)
        }
 

        // Cancel closes the sheet without invoking the callback.
        dialog!!.findViewById<AppCompatButton>(R.id.btnCancelDialog).setOnClickListener {
            dialog!!.dismiss()
        }

        // The three checked-change listeners only recolour their own box. Whether confirming is
        // allowed is decided from isChecked at click time, not from these colours.
        dialog!!.findViewById<AppCompatCheckBox>(R.id.cbDataDeleteDialog).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked)
            {
                dialog!!.findViewById<AppCompatCheckBox>(R.id.cbDataDeleteDialog).setTextColor(ContextCompat.getColor(activity, R.color.white))
            }else{
                dialog!!.findViewById<AppCompatCheckBox>(R.id.cbDataDeleteDialog).setTextColor(ContextCompat.getColor(activity, R.color.tv_error_red))
            }
        }

        dialog!!.findViewById<AppCompatCheckBox>(R.id.cbNoRefundDialog).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked)
            {
                dialog!!.findViewById<AppCompatCheckBox>(R.id.cbNoRefundDialog).setTextColor(ContextCompat.getColor(activity, R.color.white))
            }else{
                dialog!!.findViewById<AppCompatCheckBox>(R.id.cbNoRefundDialog).setTextColor(ContextCompat.getColor(activity, R.color.tv_error_red))
            }
        }


        dialog!!.findViewById<AppCompatCheckBox>(R.id.cbIAgreeDialog).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked)
            {
                dialog!!.findViewById<AppCompatCheckBox>(R.id.cbIAgreeDialog).setTextColor(ContextCompat.getColor(activity, R.color.white))
            }else{
                dialog!!.findViewById<AppCompatCheckBox>(R.id.cbIAgreeDialog).setTextColor(ContextCompat.getColor(activity, R.color.tv_error_red))
            }
        }

        // Confirm only when all three boxes are ticked; otherwise mark the unticked ones in red
        dialog!!.findViewById<AppCompatButton>(R.id.btnConfirmDialog).setOnClickListener {

            // When all three nested checks pass, the callback receives the position given to
            // showDialog, then the sheet is dismissed and the handler returns before any red
            // marking.
            if(dialog!!.findViewById<AppCompatCheckBox>(R.id.cbDataDeleteDialog).isChecked)
            {
                if(dialog!!.findViewById<AppCompatCheckBox>(R.id.cbNoRefundDialog).isChecked)
                {
                    if(dialog!!.findViewById<AppCompatCheckBox>(R.id.cbIAgreeDialog).isChecked)
                    {
                        deleteProfileCallBack.onConfirmDeleteProfile(position)
                        dialog!!.dismiss()
                        return@setOnClickListener
                    }
                }
            }

            // Reached only if at least one box is unticked. For example, with the first two ticked
            // and cbIAgreeDialog unticked, only cbIAgreeDialog turns red and the callback is not
            // called.
            if(!dialog!!.findViewById<AppCompatCheckBox>(R.id.cbDataDeleteDialog).isChecked)
            {
                dialog!!.findViewById<AppCompatCheckBox>(R.id.cbDataDeleteDialog).setTextColor(ContextCompat.getColor(activity, R.color.tv_error_red))
            }

            if(!dialog!!.findViewById<AppCompatCheckBox>(R.id.cbNoRefundDialog).isChecked)
            {
                dialog!!.findViewById<AppCompatCheckBox>(R.id.cbNoRefundDialog).setTextColor(ContextCompat.getColor(activity, R.color.tv_error_red))
            }

            if(!dialog!!.findViewById<AppCompatCheckBox>(R.id.cbIAgreeDialog).isChecked)
            {
                dialog!!.findViewById<AppCompatCheckBox>(R.id.cbIAgreeDialog).setTextColor(ContextCompat.getColor(activity, R.color.tv_error_red))
            }
        }
    }
}
