/*
 * Turns a retry click into a fresh SplashActivity.getRefreshToken call. The typealias is only a
 * second name for the same class.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

internal class GetRefreshTokenRetry(private val activity: SplashActivity) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.getRefreshToken()
    }
}

internal typealias GetRefreshTokenOnFiveHundredServerError = GetRefreshTokenRetry
