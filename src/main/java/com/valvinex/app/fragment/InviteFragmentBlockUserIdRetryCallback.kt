/*
 * Retry handler that re-issues blockUserId with the stored user id and whichever of the received
 * request or accepted match the first call carried; either may be null.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest

class InviteFragmentBlockUserIdRetryCallback(
    private val fragment: InviteFragment, private val userId: String,
    private val request: ReceiveRequest?,
    private val acceptedResponse: AcceptedMatchResponse?
) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.blockUserId(userId, request, acceptedResponse)
    }
}
