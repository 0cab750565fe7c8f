/*
 * Retry action that replays HangonActivity.getProfileToken with the two strings captured at
 * construction, passed in the same order.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class GetProfileTokenRetry(private val activity: HangonActivity,
                           private val first: String,
                           private val second: String) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.getProfileToken(first, second)
    }
}
