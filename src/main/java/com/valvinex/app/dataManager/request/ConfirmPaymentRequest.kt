/*
 * Holds the payment and order ids for a confirmation body, which Gson writes as payment_id and
 * order_id.
 */
package com.valvinex.app.dataManager.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConfirmPaymentRequest {
    @SerializedName("payment_id")
    @Expose
    var paymentId: String? = null
    @JvmName("setPaymentIdOf") fun setPaymentId(value: String?) { paymentId = value }

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null
    @JvmName("setOrderIdOf") fun setOrderId(value: String?) { orderId = value }
}
