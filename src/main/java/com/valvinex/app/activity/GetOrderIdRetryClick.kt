/*
 * Retry handler that resubmits the OrderIdRequest object it holds to the activity's getOrderId, so
 * every retry passes that same request instance.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.OrderIdRequest

class GetOrderIdRetryClick(private val activity : ProfileSelectionActivity, private val request : OrderIdRequest) :
    OnRetryClicked {
    override fun onRetryClicked() {
        this.activity.getOrderId(request)
    }
}
