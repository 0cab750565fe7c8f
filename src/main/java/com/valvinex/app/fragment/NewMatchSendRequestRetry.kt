/*
 * Retry callback holding a fragment, a request and a contact response; each click calls the
 * fragment's sendRequest again with the pair captured at construction.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest

/**
 * Resends with the same request and contact response.
 */
class NewMatchSendRequestRetry(private val fragment: NewMatchFragment,
                               private val request: SendRequest,
                               private val response: ContactResponse) : OnRetryClicked {
    override fun onRetryClicked() {
        this.fragment.sendRequest(request, response)
    }

}
