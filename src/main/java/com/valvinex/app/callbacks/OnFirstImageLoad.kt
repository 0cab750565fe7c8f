/*
 * Declares one parameterless callback with no arguments, no result and no data.
 */
package com.valvinex.app.callbacks

interface OnFirstImageLoad {
    fun onFirstImageLoad()
}
