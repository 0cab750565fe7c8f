/*
 * Retry action that reruns HangonActivity.getAllDetails, with the same body as ReferFailureRetry.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class ReferServerErrorRetry(private val activity: HangonActivity) :
        OnRetryClicked {
    override fun onRetryClicked() {
        activity.getAllDetails()
    }
}
