/*
 * Retry action that calls setFirstAttempt on the fragment again.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class SetFirstAttemptRetry( val fragment: CompatibilityFragment) : OnRetryClicked {

    override fun onRetryClicked() {
        fragment.setFirstAttempt()
    }
}
