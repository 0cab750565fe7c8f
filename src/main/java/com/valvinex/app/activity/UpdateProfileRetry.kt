/*
 * Retry action that calls HangonActivity.updateProfile again with the same token and
 * UpdateProfileRequest; UpdateProfileCallback builds it on a five-hundred error.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.UpdateProfileRequest

class UpdateProfileRetry(private val activity: HangonActivity,
                         private val token: String,
                         private val request: UpdateProfileRequest) :
        OnRetryClicked {
    override fun onRetryClicked() {
        activity.updateProfile(token, request)
    }
}
