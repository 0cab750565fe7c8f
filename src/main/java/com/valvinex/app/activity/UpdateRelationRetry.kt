/*
 * Retry action that replays HangonActivity.updateRelation with the three strings captured at
 * construction, passed in the same order.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class UpdateRelationRetry(private val activity: HangonActivity,
                          private val first: String,
                          private val second: String,
                          private val third: String) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.updateRelation(first, second, third)
    }
}
