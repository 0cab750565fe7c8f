package com.valvinex.app.callbacks

/**
 * Told after text was pasted into a GoEditText.
 */
fun interface GoEditTextListener {
    fun onUpdate()
}
