/*
 * Two callbacks: one passes a position with an image String, the other nothing.
 */
package com.valvinex.app.callbacks

interface OnLastAreaSelected {
    fun onAreaSeleted(position: Int, areaImage: String)
    fun onLastAreaSelected()
}
