/*
 * Keeps the value given at construction and passes it unchanged to SplashActivity.acknowledge on
 * every retry click. The typealias is only a second name for the same class.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

internal class SplashActivityAcknowledgeRetry(private val activity: SplashActivity, private val value: String) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.acknowledge(value)
    }
}

internal typealias AcknowledgeOnFiveHundredServerError = SplashActivityAcknowledgeRetry
