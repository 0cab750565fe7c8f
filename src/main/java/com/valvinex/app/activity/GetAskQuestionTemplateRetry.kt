/*
 * Retry action that calls HangonActivity.getAskQuestionTemplate again and carries no request data
 * of its own.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class GetAskQuestionTemplateRetry(private val activity: HangonActivity) :
        OnRetryClicked {
    override fun onRetryClicked() {
        activity.getAskQuestionTemplate()
    }
}
