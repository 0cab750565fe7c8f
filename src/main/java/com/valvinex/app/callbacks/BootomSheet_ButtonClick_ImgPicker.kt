/*
 * Declares three parameterless callbacks that pass no data and return nothing.
 */
package com.valvinex.app.callbacks

interface BootomSheet_ButtonClick_ImgPicker {
     fun BtnOneClicked()
     fun BtnTwoClicked()
    fun BtnThreeClicked()
}
