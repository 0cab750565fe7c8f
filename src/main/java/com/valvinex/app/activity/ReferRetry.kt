/*
 * OnRetryClicked implementation whose retry handler does nothing when it is invoked.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class ReferRetry : OnRetryClicked {
    override fun onRetryClicked() {
    }
}
