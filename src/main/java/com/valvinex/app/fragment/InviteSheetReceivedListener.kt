package com.valvinex.app.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

// Passes the click, with the captured flags, sheet and fragment, to InviteFragment's static handler.
class InviteSheetReceivedListener(
    val firstFlag: Ref.BooleanRef,
    val sheet: BottomSheetDialog,
    val fragment: InviteFragment,
    val secondFlag: Ref.BooleanRef,
    val thirdFlag: Ref.BooleanRef
) : View.OnClickListener {

    /**
     * Flags are passed as BooleanRef boxes, not values, so any change the handler makes is seen by
     * every holder.
     */
    override fun onClick(view: View) =
        InviteFragment.forwardBottomSheetRequestAndReceivedClick19(firstFlag, sheet, fragment, secondFlag, thirdFlag, view)
}
