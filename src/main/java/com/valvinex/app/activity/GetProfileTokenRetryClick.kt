/*
 * Retry handler that reruns getProfileToken with the parent and user ids it was built with.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class GetProfileTokenRetryClick(
    private val activity : ProfileSelectionActivity,
    private val parentId : String,
    private val userId : String
) : OnRetryClicked {
    /**
     * The ids are passed as parentId first, then userId.
     */
    override fun onRetryClicked() {
        this.activity.getProfileToken(parentId, userId)
    }

}
