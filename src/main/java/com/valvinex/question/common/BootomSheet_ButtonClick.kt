package com.valvinex.question.common

/**
 * Callback for a bottom sheet's negative and positive buttons and screen touches.
 */
interface BootomSheet_ButtonClick {
    fun negativeBtnClicked()
    fun positiveBtnClicked()
    fun onScreenTouch()
}
