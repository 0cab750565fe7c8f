/*
 * Retry action that resends the captured request through the fragment's one-argument sendRequest,
 * not the overload that takes a position.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.SendRequest

class SendRequestAndMatchRetry( val fragment: CompatibilityFragment, val request: SendRequest) : OnRetryClicked {

    override fun onRetryClicked() {
        fragment.sendRequest(request)
    }
}
