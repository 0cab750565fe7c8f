/*
 * Bottom sheet callback with empty handlers, so state changes and slide offsets are ignored.
 */
package com.valvinex.app.fragment

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

class PremimumPlansBottomSheetCallback internal constructor() : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
