/*
 * Wraps the card billing details read from the JSON key card.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentMethodInfo {
    @SerializedName("card")
    @Expose
    var card: CardBillingDetails? = null
}
