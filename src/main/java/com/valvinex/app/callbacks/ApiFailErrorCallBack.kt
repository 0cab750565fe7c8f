package com.valvinex.app.callbacks

/**
 * Retry button of the server-error sheet.
 */
interface ApiFailErrorCallBack {
    fun onRetryClicked()
}
