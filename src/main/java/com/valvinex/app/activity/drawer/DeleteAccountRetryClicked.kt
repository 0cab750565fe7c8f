/*
 * Retry callback that runs account deletion again by calling the activity's deleteAccount.
 */
package com.valvinex.app.activity.drawer

import com.valvinex.app.callbacks.OnRetryClicked

class DeleteAccountRetryClicked(private val activity: DrawerActivity) : OnRetryClicked{
    override fun onRetryClicked() {
        activity.deleteAccount()
    }
}
