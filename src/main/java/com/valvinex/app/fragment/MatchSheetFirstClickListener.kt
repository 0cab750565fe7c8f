/*
 * Routes a click on a bottom-sheet option to NewMatchFragment.onBottomSheetOptionThird. It passes
 * the dialog, the fragment, the clicked view and three Ref.BooleanRef flags, whose mutable values
 * are shared with the code that built this listener.
 */
package com.valvinex.app.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class MatchSheetFirstClickListener(
    val firstFlag: Ref.BooleanRef,
    val bottomSheet: BottomSheetDialog,
    val matchFragment: NewMatchFragment,
    val secondFlag: Ref.BooleanRef,
    val thirdFlag: Ref.BooleanRef
) : View.OnClickListener {
    override fun onClick(view: View) {
        NewMatchFragment.onBottomSheetOptionThird(
            firstFlag,
            bottomSheet,
            matchFragment,
            secondFlag,
            thirdFlag,
            view
        )
    }
}
