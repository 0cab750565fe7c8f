/*
 * Retry handler that resends the stored SendRequest through the fragment's sendRequest when retry
 * is clicked.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.SendRequest

class SendRequestRetry(private val fragment: InviteFragment, private val request: SendRequest): OnRetryClicked {
    override fun onRetryClicked() {
        fragment.sendRequest(request)
    }
}
