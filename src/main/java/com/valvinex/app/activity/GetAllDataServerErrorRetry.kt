/*
 * Retry action that reruns HangonActivity.getAllDetails, with the same body as
 * GetAllDataFailureRetry.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class GetAllDataServerErrorRetry(private val activity: HangonActivity) :
        OnRetryClicked {
    override fun onRetryClicked() {
        activity.getAllDetails()
    }
}
