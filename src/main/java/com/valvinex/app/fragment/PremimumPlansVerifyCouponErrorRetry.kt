/*
 * Retry action with an empty handler, so tapping it does nothing.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class PremimumPlansVerifyCouponErrorRetry : OnRetryClicked {
    override fun onRetryClicked() {}
}
