/*
 * Turns a retry click into a fresh SplashActivity.getProfile call. The typealias is only a second
 * name for the same class.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

internal class GetProfileRetry(private val activity: SplashActivity) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.getProfile()
    }
}

internal typealias GetProfileOnFiveHundredServerError = GetProfileRetry
