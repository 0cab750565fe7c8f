/*
 * Retries adding a compatibility entry by passing the same stored request back to the activity's
 * addNewCompatibility when retry is clicked.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest

class AddNewCompatibilityRetryCallback(private val activity: AddUserManualActivity, private val request: SendNewMatchRequest) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.addNewCompatibility(request)
    }
}
