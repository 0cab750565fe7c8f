/*
 * Retry action that calls HangonActivity.acknowledge again with the text captured at construction.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class AcknowledgeRetry(private val activity: HangonActivity, private val text: String) :
        OnRetryClicked {
    override fun onRetryClicked() {
        activity.acknowledge(text)
    }
}
