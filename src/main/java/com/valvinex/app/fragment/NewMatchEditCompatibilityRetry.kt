/*
 * Retry callback for a failed compatibility edit: each retry click calls editCompatibility on the
 * held fragment with the id and request captured at construction.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest

class NewMatchEditCompatibilityRetry(private val fragment: NewMatchFragment,
                                     private val id: String,
                                     private val request: SendNewMatchRequest) : OnRetryClicked {
    override fun onRetryClicked() {
        this.fragment.editCompatibility(id, request)
    }

}
