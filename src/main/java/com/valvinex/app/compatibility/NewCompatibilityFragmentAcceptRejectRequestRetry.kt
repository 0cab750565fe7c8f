/*
 * Holds the arguments of one accept or reject call, so a retry tap replays acceptRejectRequest on
 * the fragment with the same contactId, status, requestId and action.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class NewCompatibilityFragmentAcceptRejectRequestRetry(private var fragment: NewCompatibilityFragment, private var contactId: String, private var status: String, private var requestId: String, private var action: String) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.acceptRejectRequest(contactId, status, requestId, action)
    }
}
