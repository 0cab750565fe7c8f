/*
 * Retry handler that calls fetchSingleContact again with the stored phone and id, in that order.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class InviteFragmentFetchSingleContactRetryCallback(
    private val fragment: InviteFragment, private val phone: String,
    private val id: String
) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.fetchSingleContact(phone, id)
    }
}
