/*
 * Retry callback that repeats a package payment, passing both stored strings to payPackage in
 * their original order.
 */
package com.valvinex.app.activity.drawer

import com.valvinex.app.callbacks.OnRetryClicked

class PayPremiumRetryClicked(private val activity: DrawerActivity, private val first: String, private val second: String) : OnRetryClicked{
    override fun onRetryClicked() {
        activity.payPackage(first,second)
    }
}
