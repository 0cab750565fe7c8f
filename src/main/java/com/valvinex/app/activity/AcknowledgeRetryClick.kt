/*
 * Retry handler that repeats the acknowledge call on the profile selection activity with the value
 * held since construction.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class AcknowledgeRetryClick(private val activity : ProfileSelectionActivity, private val value : String) : OnRetryClicked {
    override fun onRetryClicked() {
        this.activity.acknowledge(value)
    }
}
