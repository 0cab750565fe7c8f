/*
 * Keeps the isAccepted flag, so a retry tap reruns acceptedMatchRequest on the fragment with that
 * same value.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class NewCompatibilityFragmentAcceptedMatchRequestRetry(private var fragment: NewCompatibilityFragment, private var isAccepted: Boolean) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.acceptedMatchRequest(isAccepted)
    }
}
