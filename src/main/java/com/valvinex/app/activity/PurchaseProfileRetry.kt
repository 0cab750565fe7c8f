/*
 * Retry action that repeats HangonActivity.purchaseProfile with the profile id and PurchaseRequest
 * captured at construction, so the retried purchase uses the same profile and the same request
 * object.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.PurchaseRequest

class PurchaseProfileRetry(private val activity: HangonActivity,
                           private val profileId: String,
                           private val request: PurchaseRequest) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.purchaseProfile(profileId, request)
    }
}
