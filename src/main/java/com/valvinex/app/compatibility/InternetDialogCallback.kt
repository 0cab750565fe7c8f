package com.valvinex.app.compatibility

import com.valvinex.app.callbacks.OnRetryClicked

/**
 * Retry button of the no-internet dialog.
 */
interface InternetDialogCallback : OnRetryClicked {
    fun onStatusRetry()

    override fun onRetryClicked() = onStatusRetry()
}
