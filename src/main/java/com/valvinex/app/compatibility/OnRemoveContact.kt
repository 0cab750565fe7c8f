package com.valvinex.app.compatibility

/**
 * Told when contacts have been blocked and left, so the screen can drop them from its list.
 */
interface OnRemoveContact {
    fun onRemoveContact() {}
}
