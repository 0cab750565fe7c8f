/*
 * Retry callback whose click does nothing, so retrying has no effect.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class NewMatchBirthPlaceRetry : OnRetryClicked {
    override fun onRetryClicked() {
    }

}
