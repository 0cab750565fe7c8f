/*
 * Retry handler that reruns the fragment's compatibility users load, which takes no arguments.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

class GetCompatibilityUsersRetry(private val fragment: CompatibilityFragment):OnRetryClicked {
    override fun onRetryClicked() {
        fragment.getCompatibilityUsers()
    }

}
