/*
 * Retry action that calls HangonActivity.setLanguage again with the language id it was constructed
 * with.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class SetLanguageRetry(private val activity: HangonActivity, private val languageId: Int) :
        OnRetryClicked {
    override fun onRetryClicked() {
        activity.setLanguage(languageId)
    }
}
