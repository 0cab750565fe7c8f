/*
 * Click listener that forwards each click, with the clicked view, to
 * CompatibilityFragment.onReceivedSheetAltClick, passing along its dialog, owning fragment and
 * three shared mutable boolean holders.
 */
package com.valvinex.app.compatibility

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class RelationshipCardReceivedClickListener(val flag: Ref.BooleanRef, val dialog: BottomSheetDialog, val owner: CompatibilityFragment, val flagOne: Ref.BooleanRef, val flagTwo: Ref.BooleanRef): View.OnClickListener {
    override fun onClick(v: View?) {
        CompatibilityFragment.onReceivedSheetAltClick(flag, dialog, owner, flagOne, flagTwo, v)
    }

}
