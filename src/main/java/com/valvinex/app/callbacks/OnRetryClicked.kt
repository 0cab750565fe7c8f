/*
 * Being a fun interface, callers can pass a lambda for the single retry method.
 */
package com.valvinex.app.callbacks

fun interface OnRetryClicked {
    fun onRetryClicked()
}
