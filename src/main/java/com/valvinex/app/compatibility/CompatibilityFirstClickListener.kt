/*
 * Forwards a click to NewCompatibilityFragment.onBottomSheetOptionSix, along with the bottom
 * sheet, the fragment and three Ref.BooleanRef boxes. The boxes are passed by reference, so the
 * handler and whoever built this listener share the same mutable flags.
 */
package com.valvinex.app.compatibility

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class CompatibilityFirstClickListener(
    val help: Ref.BooleanRef,
    val bottomSheet: BottomSheetDialog,
    val compatibilityFragment: NewCompatibilityFragment,
    val flag: Ref.BooleanRef,
    val myMatch: Ref.BooleanRef,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Arguments go in the order help, bottomSheet, fragment, flag, myMatch, view. That order
        // must match the handler's parameter list.
        NewCompatibilityFragment.onBottomSheetOptionSix(
            help,
            bottomSheet,
            compatibilityFragment,
            flag,
            myMatch,
            v
        )
    }
}
