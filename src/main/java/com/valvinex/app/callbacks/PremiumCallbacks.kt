/*
 * Two callbacks, each receiving a PremiumData item through a parameter named offerData.
 */
package com.valvinex.app.callbacks

import com.valvinex.app.dataManager.response.PremiumData

interface PremiumCallbacks {
     fun onBuyClick(offerData: PremiumData)
    fun onInfoClick(offerData: PremiumData)
}
