/*
 * Retry action that resubmits the same RelationRequest through HangonActivity.addNewProfile when
 * the user asks to retry.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.RelationRequest

class AddNewProfileRetry(
        private val activity: HangonActivity, private val request: RelationRequest) :
        OnRetryClicked {
    override fun onRetryClicked() {
        activity.addNewProfile(request)
    }
}
