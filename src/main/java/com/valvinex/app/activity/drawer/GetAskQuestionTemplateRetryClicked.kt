/*
 * Retry callback that asks the activity to request the ask-question template again.
 */
package com.valvinex.app.activity.drawer

import com.valvinex.app.callbacks.OnRetryClicked

class GetAskQuestionTemplateRetryClicked(private val activity: DrawerActivity) : OnRetryClicked{
    override fun onRetryClicked() {
        activity.getAskQuestionTemplate()
    }
}
