/*
 * Turns a retry click into a fresh SplashActivity.getAllCards call. The typealias is only a second
 * name for the same class.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

internal class GetAllCardsRetry(private val activity: SplashActivity) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.getAllCards()
    }
}

internal typealias GetAllCardsOnFiveHundredServerError = GetAllCardsRetry
