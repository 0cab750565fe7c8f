/*
 * Retry action that repeats the accept call by handing the stored partner id, request id and type
 * back to RelationshipFragment.acceptRejectRequest.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class AcceptRejectRetry(private val fragment: RelationshipFragment, private val partnerId: String,
    private val requestId: String, private val type: String
) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.acceptRejectRequest(partnerId, requestId, type)
    }
}
