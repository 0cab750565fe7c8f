/*
 * Two callbacks: one reports an error with a Boolean flag, the other takes no arguments.
 */
package com.valvinex.app.callbacks

interface OnErrorRefer {
    fun onError(onwNumber: Boolean)
    fun onErrorRemove()
}
