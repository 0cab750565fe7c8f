/*
 * Retry handler that calls fetchContact again, passing the same list reference it captured.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse

internal class InviteFragmentFetchContactRetryCallback(
    private val fragment: InviteFragment, private val list: ArrayList<ContactResponse>
) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.fetchContact(list)
    }
}
