/*
 * Keeps the user id plus the optional received request or accepted match, so a retry tap repeats
 * blockUserId with them; the block callback uses whichever one is non-null to choose what to
 * refresh.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest

class NewCompatibilityFragmentBlockUserIdRetry(private var fragment: NewCompatibilityFragment, private var userId: String, private var request: ReceiveRequest?, private var acceptedMatch: AcceptedMatchResponse?) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.blockUserId(userId, request, acceptedMatch)
    }
}
