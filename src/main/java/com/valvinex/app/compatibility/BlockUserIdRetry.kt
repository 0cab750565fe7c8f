/*
 * Retry handler that repeats the fragment's block-by-id call with the same user id and whichever
 * received request or accepted response was captured.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest

class BlockUserIdRetry(private val fragment:CompatibilityFragment,private val userId:String,private val request:ReceiveRequest?,private val acceptedResponse:AcceptedMatchResponse?):OnRetryClicked {
    override fun onRetryClicked() {
        fragment.blockUserId(userId,request,acceptedResponse)
    }

}
