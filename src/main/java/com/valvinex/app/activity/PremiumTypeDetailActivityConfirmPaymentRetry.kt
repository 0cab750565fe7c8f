/*
 * Retry handler that sends the same ConfirmPaymentRequest again by calling confirmPayment on the
 * PremiumTypeDetailActivity it was built with.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest

class PremiumTypeDetailActivityConfirmPaymentRetry(
    private val activity: PremiumTypeDetailActivity,
    private val request: ConfirmPaymentRequest
) : OnRetryClicked {

    override fun onRetryClicked() {
        activity.confirmPayment(request)
    }
}
