/*
 * Keeps the fragment and an UpdateProfileRequest so each retry click calls updateProfile again
 * with that same request.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.request.UpdateProfileRequest

class UpdateProfileRetry(
    private val fragment: NewProfilePersonalInfoFragment,
    private val request: UpdateProfileRequest,
) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.updateProfile(request)
    }
}
