package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.SendRequest

/**
 * Replays sendRequestAndMatch with the same request when retry is clicked.
 */
internal class RetrySendRequest(private val fragment: InviteFragment, private val request: SendRequest) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.sendRequestAndMatch(request)
    }
}
