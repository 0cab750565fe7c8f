package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

/**
 * Retry target for loading connection cards. Clicking it performs no action.
 */
class CardsRetry : OnRetryClicked {
    override fun onRetryClicked() {
        //Nothing to do here
    }
}
