/*
 * Retry action that repeats HangonActivity.SkipAccountApi with the SkipProfileRequest held
 * unchanged since construction.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.SkipProfileRequest

class SkipAccountApiRetry(private val activity: HangonActivity, private val request: SkipProfileRequest) :
        OnRetryClicked {
    override fun onRetryClicked() {
        activity.SkipAccountApi(request)
    }

}
