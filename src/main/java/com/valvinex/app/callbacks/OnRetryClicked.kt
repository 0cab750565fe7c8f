package com.valvinex.app.callbacks

/**
 * Single no-argument callback; the handler must know what to retry.
 */
interface OnRetryClicked {
    fun onRetryClicked()
}
