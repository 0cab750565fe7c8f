/*
 * Declares a single callback that reports a Boolean touch state to its implementer.
 */
package com.valvinex.app.callbacks

interface OnRateSeletionTouch {
    fun onTouch(isTouch:Boolean)
}
