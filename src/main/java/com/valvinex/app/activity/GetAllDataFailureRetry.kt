/*
 * Retry action that reruns HangonActivity.getAllDetails and holds no request data, since that call
 * takes no arguments.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class GetAllDataFailureRetry(private val activity: HangonActivity) :
        OnRetryClicked {
    override fun onRetryClicked() {
        activity.getAllDetails()
    }
}
