/*
 * Tells whether the device is online by delegating to NetInfo.
 */
package com.valvinex.app.compatibility

import android.content.Context
import com.valvinex.app.config.NetInfo

object Network {
    fun isConnectedToInternet(context: Context): Boolean = NetInfo.isInternetConnected(context)
}
