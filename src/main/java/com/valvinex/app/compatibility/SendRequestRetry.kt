/*
 * Retry action that calls the fragment's three-argument sendRequest with the row position, request
 * and contact. This is the retry SendRequestCallback offers on a 500 error.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest

class SendRequestRetry(
    private val fragment: CompatibilityFragment,
    val position: Int,
    val request: SendRequest,
    val response: ContactResponse
) : OnRetryClicked {

    override fun onRetryClicked() {
        fragment.sendRequest(position, request, response)
    }
}
