package com.valvinex.app.compatibility

/**
 * Retry button of the server-error sheet.
 */
interface ServerErrorRetry {
    fun onStatusRetry()
}
