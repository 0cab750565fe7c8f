/*
 * Retry handler that reruns deleteProfile on the activity for the same index it was constructed
 * with.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class DeleteProfileRetryClick(private val activity : ProfileSelectionActivity, private val index : Int) :
    OnRetryClicked {
    override fun onRetryClicked() {
        this.activity.deleteProfile(index)
    }
}
