package com.valvinex.app.activity

/**
 * Told when the e-mail address of the profile has been verified.
 */
interface EmailVerifySuccess {
    fun setEmailVerifySuccess()
}
