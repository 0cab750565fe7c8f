/*
 * One callback that hands a PremiumHistory item to the implementer and returns nothing.
 */
package com.valvinex.app.callbacks

import com.valvinex.app.dataManager.response.PremiumHistory

interface PremiumViewDetails {
    fun onViewSchedule(premiumHistory: PremiumHistory)
}
