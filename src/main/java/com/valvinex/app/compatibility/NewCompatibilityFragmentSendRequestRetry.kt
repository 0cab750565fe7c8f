/*
 * Keeps the arguments of a send request that hit a server error, so the fragment can run it again
 * from the retry prompt.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest

/**
 * Re-runs the position-based sendRequest with the same request and contact.
 */
class NewCompatibilityFragmentSendRequestRetry(private var fragment: NewCompatibilityFragment, private var position: Int, private var request: SendRequest, private var contact: ContactResponse) : OnRetryClicked {
    override fun onRetryClicked() {
        // Every click calls sendRequest again with the stored values.
        fragment.sendRequest(position, request, contact)
    }
}
