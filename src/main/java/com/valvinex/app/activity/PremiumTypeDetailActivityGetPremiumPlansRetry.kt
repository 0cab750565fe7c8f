/*
 * Retry handler that loads the premium plans again by calling getPremiumPlans on its activity.
 */
package com.valvinex.app.activity

import com.valvinex.app.callbacks.OnRetryClicked

class PremiumTypeDetailActivityGetPremiumPlansRetry(private val activity: PremiumTypeDetailActivity) :
    OnRetryClicked {

    override fun onRetryClicked() {
        activity.getPremiumPlans()
    }
}
