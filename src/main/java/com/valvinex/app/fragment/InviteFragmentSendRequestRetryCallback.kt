/*
 * Retry handler that re-sends sendRequest with the original position, request and contact.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest

internal class InviteFragmentSendRequestRetryCallback(
    private val fragment: InviteFragment, private val position: Int,
    private val request: SendRequest,
    private val response: ContactResponse
) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.sendRequest(position, request, response)
    }

}

/**
 * ServerErrorRetry is only another name for the same class, not a separate type.
 */
internal typealias ServerErrorRetry = InviteFragmentSendRequestRetryCallback
