/*
 * Turns a retry click into a fresh SplashActivity.checkVersion call. The typealias is only a
 * second name for the same class.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

internal class CheckVersionRetry(private val activity: SplashActivity) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.checkVersion()
    }
}

internal typealias CheckVersionOnFiveHundredServerError = CheckVersionRetry
