/*
 * Callback invoked with the list position of the profile whose deletion was confirmed.
 */
package com.valvinex.app.config

interface ConfirmDeleteProfileCallBack {
    fun onConfirmDeleteProfile(position:Int)
}
