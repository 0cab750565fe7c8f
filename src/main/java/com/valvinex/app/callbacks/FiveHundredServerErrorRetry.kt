package com.valvinex.app.callbacks

/**
 * Retry button of the server-error sheet: repeats the failed call.
 */
interface FiveHundredServerErrorRetry {
    fun onAPICallRetry()
}
