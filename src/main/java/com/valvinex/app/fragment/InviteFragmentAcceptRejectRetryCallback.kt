/*
 * Retry handler that, when the user taps retry, re-runs the fragment's accept-or-reject request
 * with the same phone, ids, type and action.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class InviteFragmentAcceptRejectRetryCallback
    (
    private val fragment: InviteFragment, private val phone: String, private val id: String,
    private val requestId: String,
    private val type: String, private val action: String
) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.acceptRejectRequest(phone, id, requestId, type, action)
    }


}
