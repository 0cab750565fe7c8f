/*
 * Gson-mapped body whose nullable fields become snake_case JSON keys through @SerializedName, and
 * fields left null are skipped under Gson's default settings. Each explicit setter mirrors its
 * property but carries @JvmName, because the property already generates a JVM setter with the same
 * name and signature. Java callers therefore see both setX and setXOf.
 */
package com.valvinex.app.dataManager.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericInitPaymentRequest {
    @SerializedName("amount")
    @Expose
    var amount: Double? = null
    @JvmName("setAmountOf") fun setAmount(value: Double?) { amount = value }

    @SerializedName("source")
    @Expose
    var source: String? = null
    @JvmName("setSourceOf") fun setSource(value: String?) { source = value }

    @SerializedName("object_id")
    @Expose
    var objectId: Int? = null
    @JvmName("setObjectIdOf") fun setObjectId(value: Int?) { objectId = value }

    @SerializedName("coupon")
    @Expose
    var coupon: String? = null
    @JvmName("setCouponOf") fun setCoupon(value: String?) { coupon = value }

    @SerializedName("payment_mode")
    @Expose
    var paymentMode: Int? = null
    @JvmName("setPaymentModeOf") fun setPaymentMode(value: Int?) { paymentMode = value }

    @SerializedName("provider")
    @Expose
    var provider: String? = null
    @JvmName("setProviderOf") fun setProvider(value: String?) { provider = value }

    @SerializedName("discount")
    @Expose
    var discount: String? = null
    @JvmName("setDiscountOf") fun setDiscount(value: String?) { discount = value }

    @SerializedName("conversion_payment")
    @Expose
    var conversionPayment: ConversionPayment? = null
    @JvmName("setConversionPaymentOf") fun setConversionPayment(value: ConversionPayment?) { conversionPayment = value }

    @SerializedName("star_points_spent")
    @Expose
    var starPointsSpent: Int? = null
    @JvmName("setStarPointsSpentOf") fun setStarPointsSpent(value: Int?) { starPointsSpent = value }
}
