/*
 * Gson model for a payment-start reply that pairs an Extra object with an order id.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericInitPaymentResponse {

    /**
     * Stays null when the JSON has no "extra" key.
     */
    @SerializedName("extra")
    @Expose
    var extra: Extra? = null
    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

}
