package com.valvinex.app.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

// Passes the click, with the captured flags, sheet and fragment, to InviteFragment's static handler.
class InviteSheetRequestOptionListener(
    val firstFlag: Ref.BooleanRef,
    val sheet: BottomSheetDialog,
    val fragment: InviteFragment,
    val secondFlag: Ref.BooleanRef,
    val thirdFlag: Ref.BooleanRef
) : View.OnClickListener {

    /**
     * Same arguments as the other sheet listeners but a different target, handler 12; only the
     * target name tells them apart.
     */
    override fun onClick(view: View) =
        InviteFragment.forwardBottomSheetRequestClick12(firstFlag, sheet, fragment, secondFlag, thirdFlag, view)
}

typealias InviteSheetActionP = InviteSheetRequestOptionListener
