/*
 * Retries loading compatibility users by calling the activity's getCompatibilityUsers again when
 * retry is clicked.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class GetCompatibilityUsersRetryCallback(private val activity: AddUserManualActivity) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.getCompatibilityUsers()
    }

}
