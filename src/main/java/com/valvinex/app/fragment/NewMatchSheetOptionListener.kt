package com.valvinex.app.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

// Passes the click, with the captured flags, sheet and fragment, to NewMatchFragment's static handler.
class NewMatchSheetOptionListener(
    val firstFlag: Ref.BooleanRef,
    val sheet: BottomSheetDialog,
    val fragment: NewMatchFragment,
    val secondFlag: Ref.BooleanRef,
    val thirdFlag: Ref.BooleanRef
) : View.OnClickListener {

    /**
     * Targets NewMatchFragment, not InviteFragment; the flags are shared boxes, so the handler
     * sees changes made through the same refs.
     */
    override fun onClick(view: View) =
        NewMatchFragment.onBottomSheetOptionFirst(firstFlag, sheet, fragment, secondFlag, thirdFlag, view)
}

typealias NewMatchSheetActionZ = NewMatchSheetOptionListener
