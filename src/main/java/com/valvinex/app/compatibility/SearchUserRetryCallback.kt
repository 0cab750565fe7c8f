/*
 * Retries a user search by calling the activity's searchUser again with the text captured at
 * construction.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class SearchUserRetryCallback(private val activity: AddUserManualActivity, private val text: String) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.searchUser(text)
    }
}
