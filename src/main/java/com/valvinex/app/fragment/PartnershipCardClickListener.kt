package com.valvinex.app.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

// Passes the click, with the captured flags, sheet and fragment, to InviteFragment's static handler.
class PartnershipCardClickListener(
    val firstFlag: Ref.BooleanRef,
    val sheet: BottomSheetDialog,
    val fragment: InviteFragment,
    val secondFlag: Ref.BooleanRef,
    val thirdFlag: Ref.BooleanRef
) : View.OnClickListener {

    /**
     * The three flags share one type, so a swapped argument still compiles; keep this order
     * matching the handler's parameters.
     */
    override fun onClick(view: View) =
        InviteFragment.forwardBottomSheetRequestAndReceivedClick17(firstFlag, sheet, fragment, secondFlag, thirdFlag, view)
}
