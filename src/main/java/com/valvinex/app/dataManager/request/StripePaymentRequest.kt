/*
 * Holds order, question and payment identifiers as a Gson body. Each property is written under its
 * @SerializedName key, and every property defaults to null.
 */
package com.valvinex.app.dataManager.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StripePaymentRequest {

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("question_id")
    @Expose
    var questionId: Int? = null

    @SerializedName("payment_id")
    @Expose
    var paymentId: String? = null

    @SerializedName("payment_mode")
    @Expose
    var paymentMode: Int? = null


}
