package com.valvinex.app.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

// Passes the click, with the captured flags, sheet and fragment, to InviteFragment's static handler.
class InviteSheetOptionListener(
    val firstFlag: Ref.BooleanRef,
    val sheet: BottomSheetDialog,
    val fragment: InviteFragment,
    val secondFlag: Ref.BooleanRef,
    val thirdFlag: Ref.BooleanRef
) : View.OnClickListener {

    /**
     * Sheet and fragment are fixed when the listener is built; the flags are boxes, so the handler
     * reads current values.
     */
    override fun onClick(view: View) =
        InviteFragment.forwardBottomSheetOptionClick(firstFlag, sheet, fragment, secondFlag, thirdFlag, view)
}
