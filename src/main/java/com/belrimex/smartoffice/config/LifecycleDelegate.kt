package com.belrimex.smartoffice.config

/**
 * Told when the app as a whole goes to the background or comes back to the foreground.
 */
interface LifecycleDelegate {
    fun onAppBackgrounded()
    fun onAppForegrounded()
}
