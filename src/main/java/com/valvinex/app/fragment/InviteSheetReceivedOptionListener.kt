package com.valvinex.app.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

// Passes the click, with the captured flags, sheet and fragment, to InviteFragment's static handler.
class InviteSheetReceivedOptionListener(
    val firstFlag: Ref.BooleanRef,
    val sheet: BottomSheetDialog,
    val fragment: InviteFragment,
    val secondFlag: Ref.BooleanRef,
    val thirdFlag: Ref.BooleanRef
) : View.OnClickListener {

    /**
     * Three BooleanRef arguments of one type: swapping firstFlag, secondFlag or thirdFlag compiles
     * silently, so keep the handler's order.
     */
    override fun onClick(view: View) =
        InviteFragment.forwardBottomSheetRequestAndReceivedClick18(firstFlag, sheet, fragment, secondFlag, thirdFlag, view)
}
