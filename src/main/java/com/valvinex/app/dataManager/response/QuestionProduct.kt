/*
 * Gson maps a product offer's JSON keys onto these nullable fields: ids, offer price, name, expiry
 * text, coupon and star point permissions, entity and module.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuestionProduct {

    @SerializedName("product_id")
    @Expose
    var productId: Int? = null

    @SerializedName("offer_price")
    @Expose
    var offerPrice: Double? = null

    @SerializedName("offer_id")
    @Expose
    var offerId: Int? = null

    @SerializedName("product_name")
    @Expose
    var productName: String? = null

    /**
     * Kept as the raw string, and nothing here parses it into a time.
     */
    @SerializedName("expiry_ts")
    @Expose
    var expiryTs: String? = null

    @SerializedName("allow_coupons")
    @Expose
    var allowCoupons: Boolean? = null

    @SerializedName("allow_star_points")
    @Expose
    var allowStarPoints: Boolean? = null

    @SerializedName("entity")
    @Expose
    var entity: String? = null

    @SerializedName("module")
    @Expose
    var module: String? = null

}
