/*
 * Applies a bottom sheet's view type to its three button views, setting each view's visibility in
 * place.
 */
package com.valvinex.app.fragment

import android.view.View

object UtilityMethod {
    /**
     * Shows the buttons the sheet's view type uses.
     */
    fun hideShowButton(type: BootomSheetViewType, first: View, second: View, third: View) {
        when (type) {
            BootomSheetViewType.BUTTON_LOW_TYPE -> {
                first.visibility = View.VISIBLE
                second.visibility = View.VISIBLE
                third.visibility = View.VISIBLE
            }
        }
    }
}
