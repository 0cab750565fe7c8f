/*
 * Retry action whose tap does nothing; ServerErrorAction is simply another name for it.
 */
package com.valvinex.app.fragment

import com.valvinex.app.callbacks.OnRetryClicked

class PremimumPlansPurchasePremiumErrorRetry : OnRetryClicked {
    override fun onRetryClicked() {}
}

typealias ServerErrorAction = PremimumPlansPurchasePremiumErrorRetry
