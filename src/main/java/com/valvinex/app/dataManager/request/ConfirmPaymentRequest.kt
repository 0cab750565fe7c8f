package com.valvinex.app.dataManager.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both identifiers are strings, and either may be null, which drops its key.
 */
class ConfirmPaymentRequest {
    @SerializedName("payment_id")
    @Expose
    var paymentId: String? = null

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null
}
