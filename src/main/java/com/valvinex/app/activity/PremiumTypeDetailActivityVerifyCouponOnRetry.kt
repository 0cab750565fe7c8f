/*
 * Retry handler whose onRetryClicked is empty, so clicking retry does nothing.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class PremiumTypeDetailActivityVerifyCouponOnRetry : OnRetryClicked {
    override fun onRetryClicked() {
    }
}
