/*
 * Retry hook for cancelling a sent request: when the user taps retry it replays cancelRequest with
 * the stored list position, SendRequest and contact.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest

class NewCompatibilityFragmentCancelRequestRetry(private var fragment: NewCompatibilityFragment, private var position: Int, private var request: SendRequest, private var contact: ContactResponse) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.cancelRequest(position, request, contact)
    }
}
