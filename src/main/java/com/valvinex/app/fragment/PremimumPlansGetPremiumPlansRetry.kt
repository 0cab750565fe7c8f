/*
 * Retry action that reloads the plan list by calling getPremiumPlans again.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class PremimumPlansGetPremiumPlansRetry(private val fragment: PremimumPlansFragment) :
    OnRetryClicked {
    override fun onRetryClicked() {
        fragment.getPremiumPlans()
    }
}
