package com.valvinex.app.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

// Passes the click, with the captured flags, sheet and fragment, to InviteFragment's static handler.
class InviteSheetRequestListener(
    val firstFlag: Ref.BooleanRef,
    val sheet: BottomSheetDialog,
    val fragment: InviteFragment,
    val secondFlag: Ref.BooleanRef,
    val thirdFlag: Ref.BooleanRef
) : View.OnClickListener {

    /**
     * The refs stay shared with whoever built this listener, so flag writes made by the handler
     * persist past this click.
     */
    override fun onClick(view: View) =
        InviteFragment.forwardBottomSheetRequestClick11(firstFlag, sheet, fragment, secondFlag, thirdFlag, view)
}

typealias InviteSheetActionK = InviteSheetRequestListener
