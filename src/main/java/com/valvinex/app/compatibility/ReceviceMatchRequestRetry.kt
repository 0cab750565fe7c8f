/*
 * Retry action that calls the fragment's receviceMatchRequest again, with no arguments.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class ReceviceMatchRequestRetry(private val fragment: CompatibilityFragment) : OnRetryClicked {

    override fun onRetryClicked() {
        fragment.receviceMatchRequest()
    }
}
