/*
 * Retry action that calls cancelRequest again on the given CustomUserDetails with the same
 * position, request and contact that were captured when the first attempt failed.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest

class CustomUserDetailsCancelRequestRetry(
    val details: CustomUserDetails,
    val position: Int,
    val request: SendRequest,
    val response: ContactResponse
) : OnRetryClicked {

    override fun onRetryClicked() {
        details.cancelRequest(position,request,response)
    }
}
