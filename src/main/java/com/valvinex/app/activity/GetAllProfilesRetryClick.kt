/*
 * Retry handler that reruns getAllProfiles on the profile selection activity when retry is
 * pressed.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class GetAllProfilesRetryClick(private val activity : ProfileSelectionActivity) : OnRetryClicked {
    override fun onRetryClicked() {
        this.activity.getAllProfiles()
    }
}
