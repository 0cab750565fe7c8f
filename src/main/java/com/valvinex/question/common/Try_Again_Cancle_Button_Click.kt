package com.valvinex.question.common

/**
 * Buttons of the server-error sheet: try again, cancel, or close the app.
 */
interface Try_Again_Cancle_Button_Click {
    fun onSureBtnClicked()
    fun onCancleBtnClicked()
    fun onCloseAppButtonClicked()
}
