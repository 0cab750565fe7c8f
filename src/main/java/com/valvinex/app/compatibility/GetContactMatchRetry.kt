/*
 * Retry hook that calls getContactMatch on the fragment again when the user taps retry.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class GetContactMatchRetry(private var fragment: NewCompatibilityFragment) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.getContactMatch()
    }
}
