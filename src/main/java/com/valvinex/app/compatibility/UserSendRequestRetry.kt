/*
 * Retry action that repeats sendRequest on the given CustomUserDetails with the same key, position
 * and request.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.SendRequest

class UserSendRequestRetry(
    val details: CustomUserDetails,
    private val key: String,
    val position: Int,
    val request: SendRequest
) : OnRetryClicked {

    override fun onRetryClicked() {

        details.sendRequest(key, position, request)
    }
}
