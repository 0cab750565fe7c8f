package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

/**
 * Retry handler that loads the same question thread of ChatRoomActivity again.
 */
internal class FiveHundredRetry(private val activity: ChatRoomActivity, private val chatKey: String) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.getPreviousMessages(chatKey)
    }
}
