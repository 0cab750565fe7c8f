/*
 * Declares a single callback that passes an Int position to the implementer.
 */
package com.valvinex.app.callbacks

interface OnContactFetchClick {
    fun onContactClicked(position:Int)
}
