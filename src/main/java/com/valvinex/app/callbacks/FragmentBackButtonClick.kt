/*
 * Declares a single parameterless callback for a back-button click, returning nothing.
 */
package com.valvinex.app.callbacks

interface FragmentBackButtonClick {
    fun fragmentBackBtnClicked()
}
