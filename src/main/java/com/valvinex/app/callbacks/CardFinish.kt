/*
 * Declares one parameterless callback, onFinish, with no arguments and no result.
 */
package com.valvinex.app.callbacks

interface CardFinish {
    fun onFinish()
}
