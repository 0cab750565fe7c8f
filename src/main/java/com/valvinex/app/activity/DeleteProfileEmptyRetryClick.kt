/*
 * Retry handler whose click does nothing, so no request is repeated.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class DeleteProfileEmptyRetryClick : OnRetryClicked {
    override fun onRetryClicked() {
        // Nothing to do
    }
}
