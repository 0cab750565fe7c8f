/*
 * Retry hook that calls fetchSingleContact again with the stored userId and contactId when the
 * user taps retry.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class NewCompatibilityFragmentFetchSingleContactRetry(private var fragment: NewCompatibilityFragment, private var userId: String, private var contactId: String): OnRetryClicked {
    override fun onRetryClicked() {
        fragment.fetchSingleContact(userId, contactId)
    }
}
