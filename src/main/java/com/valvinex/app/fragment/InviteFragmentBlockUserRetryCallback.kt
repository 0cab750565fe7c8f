/*
 * Retry handler that re-runs blockUser for the same list position, user id and contact, so a
 * successful retry updates the same row.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse

class InviteFragmentBlockUserRetryCallback(
    private val fragment: InviteFragment, private val position: Int,
    private val userId: String,
    private val response: ContactResponse
) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.blockUser(position, userId, response)
    }
}
