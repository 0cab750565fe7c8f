/*
 * Retries an edit by calling the activity's editCompatibility again with the text and request
 * captured when this callback was built.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest

class EditCompatibilityRetryCallback(private val activity: AddUserManualActivity, private val text: String, private val request: SendNewMatchRequest) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.editCompatibility(text, request)
    }
}
