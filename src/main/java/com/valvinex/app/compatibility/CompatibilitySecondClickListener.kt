/*
 * Forwards a click to NewCompatibilityFragment.onBottomSheetOptionFive, passing shared
 * Ref.BooleanRef boxes the handler can change in place. This is the same pattern as the first
 * listener, but with a different handler.
 */
package com.valvinex.app.compatibility

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class CompatibilitySecondClickListener(
    val flag: Ref.BooleanRef,
    val bottomSheet: BottomSheetDialog,
    val compatibilityFragment: NewCompatibilityFragment,
    val help: Ref.BooleanRef,
    val match: Ref.BooleanRef,
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Here flag comes first and help fourth, the reverse of the first listener's order. Keep
        // this aligned with the handler's signature.
        NewCompatibilityFragment.onBottomSheetOptionFive(
            flag,
            bottomSheet,
            compatibilityFragment,
            help,
            match,
            v
        )
    }
}
