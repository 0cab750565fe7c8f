/*
 * Retry handler that reissues the fragment's accept-or-reject request with the exact arguments
 * captured when the failed call was made.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class AcceptRejectRequestRetry(private val fragment: CompatibilityFragment,private val phone:String,private val id:String,private val requestId:String,private val type:String,private val action:String):OnRetryClicked {
    override fun onRetryClicked() {
        fragment.acceptRejectRequest(phone,id,requestId,type,action)
    }

}
