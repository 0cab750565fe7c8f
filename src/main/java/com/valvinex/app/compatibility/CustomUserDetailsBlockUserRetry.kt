/*
 * Retry action that repeats blockUser on the given CustomUserDetails with the same key and contact
 * the first attempt used.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.pojo.ContactResponse

class CustomUserDetailsBlockUserRetry(
    val details: CustomUserDetails,
    private val key: String,
    val response: ContactResponse
) : OnRetryClicked {

    override fun onRetryClicked() {

        details.blockUser(key, response)
    }
}
