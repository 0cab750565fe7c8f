package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

/**
 * Retry target for loading no-connection cards. Clicking it performs no action.
 */
class CardNoConnectionRetry :
    OnRetryClicked {
    override fun onRetryClicked() {
        //Nothing to do here
    }
}
