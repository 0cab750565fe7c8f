/*
 * Retry callback that repeats logout by calling the activity's logout method again.
 */
package com.valvinex.app.activity.drawer

import com.valvinex.app.callbacks.OnRetryClicked

class LogoutRetryClicked(private val activity: DrawerActivity) : OnRetryClicked{
    override fun onRetryClicked() {
        activity.logout()
    }
}
