/*
 * Retry callback for a failed compatibility add: each retry click calls addNewCompatibility on the
 * held fragment with the request captured at construction.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest

/**
 * Repeats the add with the same request.
 */
class NewMatchAddCompatibilityRetry(private val fragment: NewMatchFragment, private val request: SendNewMatchRequest) : OnRetryClicked {
    override fun onRetryClicked() {
        this.fragment.addNewCompatibility(request)
    }

}
