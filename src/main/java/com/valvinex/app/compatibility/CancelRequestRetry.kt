/*
 * Retry handler that repeats the fragment's cancel-request call with the captured list position,
 * sent request and contact, so a failed cancellation is reissued unchanged.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest

class CancelRequestRetry(private val fragment: CompatibilityFragment,private val position: Int,private val request:SendRequest,private val contact:ContactResponse):OnRetryClicked {
    override fun onRetryClicked() {
        fragment.cancelRequest(position,request,contact)
    }

}
