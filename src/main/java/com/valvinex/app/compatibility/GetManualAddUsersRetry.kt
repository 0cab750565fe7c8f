/*
 * Retry hook that reruns the fragment's getManualAddUsers call when the user taps retry.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class GetManualAddUsersRetry(private var fragment: NewCompatibilityFragment) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.getManualAddUsers()
    }
}
