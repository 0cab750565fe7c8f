/*
 * Two callbacks, each handing the implementer an OfferData item instead of an index.
 */
package com.valvinex.app.callbacks

import com.valvinex.app.dataManager.response.OfferData

interface OfferCallbaks {
     fun onBuyClick(offerData: OfferData)
    fun onInfoClick(offerData: OfferData)
}
