/*
 * Implements OnRetryClicked so each retry click reruns getProfilePercentage on the captured
 * fragment instance.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class GetProfilePercentageRetry(
    private val fragment: NewProfilePersonalInfoFragment,
) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.getProfilePercentage()
    }
}
