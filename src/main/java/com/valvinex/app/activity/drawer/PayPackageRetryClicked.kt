/*
 * Retry callback that takes no action when retry is clicked.
 */
package com.valvinex.app.activity.drawer

import com.valvinex.app.callbacks.OnRetryClicked

class PayPackageRetryClicked() : OnRetryClicked{
    override fun onRetryClicked() {
    }
}
