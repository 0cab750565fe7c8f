/*
 * Implements OnRetryClicked so each retry click calls deleteProfileImage again on the captured
 * fragment.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class DeleteProfileImageRetry(
    private val fragment: NewProfilePersonalInfoFragment,
) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.deleteProfileImage()
    }
}
