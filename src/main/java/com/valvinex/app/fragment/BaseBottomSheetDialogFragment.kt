/*
 * Gives its bottom sheets a peek height equal to the full display height, so each sheet opens
 * showing as much of its content as the screen allows instead of a partial peek. The sheet frame
 * and its behavior are looked up in the show listener, when the dialog is shown.
 */
package com.valvinex.app.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvinex.app.R

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheetInternal =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from<FrameLayout>(sheetInternal!!)
            val displayMetrics = resources.displayMetrics
            // For example, a 2400-pixel-tall display gets a 2400-pixel peek height.
            val height = displayMetrics.heightPixels
            behaviour.peekHeight = height
        }
        return dialog
    }
}
