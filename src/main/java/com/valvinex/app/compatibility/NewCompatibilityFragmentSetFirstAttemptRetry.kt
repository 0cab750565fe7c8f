/*
 * Retry hook that calls setFirstAttempt on the fragment again when the user taps retry.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class NewCompatibilityFragmentSetFirstAttemptRetry(private var fragment: NewCompatibilityFragment) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.setFirstAttempt()
    }
}
