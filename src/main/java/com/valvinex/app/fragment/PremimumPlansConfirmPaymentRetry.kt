/*
 * Retry action that sends the same ConfirmPaymentRequest again through
 * PremimumPlansFragment.confirmPayment.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest

class PremimumPlansConfirmPaymentRetry(
    private val fragment: PremimumPlansFragment,
    private val request: ConfirmPaymentRequest
) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.confirmPayment(request)
    }
}
