/*
 * Routes a click on a bottom-sheet option to NewMatchFragment.onBottomSheetOptionSecond, using the
 * same argument order as its sibling listener. The three Ref.BooleanRef holders let the handler
 * change flags that the creating code still sees.
 */
package com.valvinex.app.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class MatchSheetSecondClickListener(
    val firstFlag: Ref.BooleanRef,
    val bottomSheet: BottomSheetDialog,
    val matchFragment: NewMatchFragment,
    val secondFlag: Ref.BooleanRef,
    val thirdFlag: Ref.BooleanRef
) : View.OnClickListener {
    override fun onClick(view: View) {
        NewMatchFragment.onBottomSheetOptionSecond(
            firstFlag,
            bottomSheet,
            matchFragment,
            secondFlag,
            thirdFlag,
            view
        )
    }
}
