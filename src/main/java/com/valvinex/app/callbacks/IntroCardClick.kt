/*
 * Declares one parameterless callback, goToLogin, which carries no data to its implementer.
 */
package com.valvinex.app.callbacks

interface IntroCardClick {
    fun goToLogin()
}
