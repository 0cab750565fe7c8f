/*
 * Bottom sheet callback whose state-change and slide handlers are both empty, so sheet movement
 * triggers nothing.
 */
package com.valvinex.app.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PremiumTypeDetailActivityBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback(){

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
