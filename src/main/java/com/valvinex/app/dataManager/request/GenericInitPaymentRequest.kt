package com.valvinex.app.dataManager.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field starts as null, and Gson skips null fields unless serializeNulls is enabled, so
 * unset options are left out of the JSON.
 */
class GenericInitPaymentRequest {
    @SerializedName("amount")
    @Expose
    var amount: Double? = null

    @SerializedName("source")
    @Expose
    var source: String? = null

    @SerializedName("object_id")
    @Expose
    var objectId: Int? = null

    @SerializedName("coupon")
    @Expose
    var coupon: String? = null

    @SerializedName("payment_mode")
    @Expose
    var paymentMode: Int? = null

    @SerializedName("provider")
    @Expose
    var provider: String? = null

    @SerializedName("discount")
    @Expose
    var discount: String? = null

    @SerializedName("conversion_payment")
    @Expose
    var conversionPayment: ConversionPayment? = null

    @SerializedName("star_points_spent")
    @Expose
    var starPointsSpent: Int? = null
}
