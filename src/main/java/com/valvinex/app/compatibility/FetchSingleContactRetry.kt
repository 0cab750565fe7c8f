/*
 * Retry handler that repeats the fragment's single-contact fetch with the captured phone and user
 * id.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class FetchSingleContactRetry(private val fragment: CompatibilityFragment,private val phone:String,
                              private val userId:String):OnRetryClicked {
    override fun onRetryClicked() {
        fragment.fetchSingleContact(phone,userId)
    }

}
