package com.valvinex.app.callbacks

/**
 * Told after text was pasted into a GoEditText.
 */
interface GoEditTextListener {
    fun onUpdate()
}
