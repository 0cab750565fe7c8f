/*
 * Keeps the SendRequest, so a retry tap passes it to the fragment's sendRequest again, with no
 * list position or contact.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.SendRequest

class NewCompatibilityFragmentSendRequestAndMatchRetry(private var fragment: NewCompatibilityFragment, private var request: SendRequest) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.sendRequest(request)
    }
}
