/*
 * OnRetryClicked implementation whose retry handler takes no action when called.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class PerformSearchBirthPlaceTextChangedRetry :
    OnRetryClicked {
    override fun onRetryClicked() {
    }
}
