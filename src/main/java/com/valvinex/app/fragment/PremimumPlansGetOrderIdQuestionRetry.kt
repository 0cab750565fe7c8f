/*
 * Retry action that repeats getOrderIdQuestion on the fragment, using the start date, request and
 * end date captured at construction.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest

class PremimumPlansGetOrderIdQuestionRetry(
    private val fragment: PremimumPlansFragment,
    private val start_date: String,
    private val request: GenericInitPaymentRequest,
    private val end_date: String
) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.getOrderIdQuestion(start_date, request, end_date)
    }
}
