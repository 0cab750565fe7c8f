/*
 * Retry handler that keeps the order id, init payment request and extra string, and passes the
 * same three values to getOrderIdQuestion on retry.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest

class PremiumTypeDetailActivityGetOrderIdQuestionRetry(
    private val activity: PremiumTypeDetailActivity,
    private val orderId: String,
    private val request: GenericInitPaymentRequest,
    private val extra: String
) :
    OnRetryClicked {

    override fun onRetryClicked() {
        activity.getOrderIdQuestion(orderId, request, extra)
    }
}
