/*
 * Retries the acknowledgement by passing the stored value back to the activity's acknowledge
 * method.
 */
package com.valvinex.app.activity.drawer

import com.valvinex.app.callbacks.OnRetryClicked

class AcknowledgeRetryClicked(private val activity: DrawerActivity, private val value: String) : OnRetryClicked{
    override fun onRetryClicked() {
        activity.acknowledge(value)
    }
}
