/*
 * Turns a retry click into a fresh SplashActivity.setFirstAttempt call. The typealias is only a
 * second name for the same class.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

internal class SetFirstAttemptRetry(private val activity: SplashActivity) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.setFirstAttempt()
    }
}

internal typealias SetFirstAttemptOnFiveHundredServerError = SetFirstAttemptRetry
