/*
 * Retries sending a request by passing the stored request and contact response back to the
 * activity's sendRequest when retry is clicked.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest

class SendRequestRetryCallback(private val activity: AddUserManualActivity, private val request: SendRequest, private val response: ContactResponse) : OnRetryClicked {
    override fun onRetryClicked() {
        activity.sendRequest(request, response)
    }
}
