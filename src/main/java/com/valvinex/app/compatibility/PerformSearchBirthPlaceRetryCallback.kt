/*
 * A retry callback whose handler takes no action when clicked.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class PerformSearchBirthPlaceRetryCallback : OnRetryClicked {
    override fun onRetryClicked() {
    }

}
