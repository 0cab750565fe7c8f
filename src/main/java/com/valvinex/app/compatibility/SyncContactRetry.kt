/*
 * Retry action that resends the captured contacts to syncContactOnServer with the same
 * matchLocally flag and null as the second argument.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse

class SyncContactRetry(
    private val fragment: CompatibilityFragment,
    val contacts: ArrayList<ContactResponse>, val matchLocally: Boolean
) : OnRetryClicked {

    override fun onRetryClicked() {
        fragment.syncContactOnServer(contacts, null, matchLocally)
    }
}
