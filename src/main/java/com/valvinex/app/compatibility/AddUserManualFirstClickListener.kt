/*
 * Click listener that forwards each click, with the clicked view, to
 * AddUserManualActivity.onRelationshipCardClick, passing along its dialog, owning activity and
 * three shared mutable boolean holders.
 */
package com.valvinex.app.compatibility

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class AddUserManualFirstClickListener(val flag: Ref.BooleanRef, val dialog: BottomSheetDialog, val owner: AddUserManualActivity, val flagOne: Ref.BooleanRef, val flagTwo: Ref.BooleanRef): View.OnClickListener {
    override fun onClick(v: View?) {
        AddUserManualActivity.onRelationshipCardClick(flag, dialog, owner, flagOne, flagTwo, v)
    }

}
