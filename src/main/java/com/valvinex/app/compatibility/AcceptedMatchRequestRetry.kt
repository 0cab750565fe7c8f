/*
 * Retry handler that repeats the fragment's accepted-match request, passing along the captured
 * accepted flag.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class AcceptedMatchRequestRetry(private val fragment: CompatibilityFragment,private val accepted:Boolean):OnRetryClicked {
    override fun onRetryClicked() {
        fragment.acceptedMatchRequest(accepted)
    }

}
