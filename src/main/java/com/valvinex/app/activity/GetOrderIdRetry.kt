/*
 * Retry action that repeats HangonActivity.getOrderId with the OrderIdRequest held since
 * construction, so the retried call reuses that same request object.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.OrderIdRequest

class GetOrderIdRetry(private val activity: HangonActivity, private val request: OrderIdRequest) :
        OnRetryClicked {
    override fun onRetryClicked() {
        activity.getOrderId(request)
    }
}
