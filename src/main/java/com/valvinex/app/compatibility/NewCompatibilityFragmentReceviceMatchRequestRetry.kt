/*
 * Retry hook that reruns the fragment's receviceMatchRequest call when the user taps retry.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class NewCompatibilityFragmentReceviceMatchRequestRetry(private var fragment: NewCompatibilityFragment) : OnRetryClicked {
    override fun onRetryClicked() {
        fragment.receviceMatchRequest()
    }
}
