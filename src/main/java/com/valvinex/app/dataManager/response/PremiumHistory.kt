/*
 * Gson model of one past premium purchase, linking its booking with price, paid and expiry times,
 * and status.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumHistory {
    @SerializedName("booking")
    @Expose
    var booking: Booking? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Numeric here, unlike PremiumData, where price and count are strings.
     */
    @SerializedName("price")
    @Expose
    var price: Double? = null

    @SerializedName("count")
    @Expose
    var count: Double? = null

    @SerializedName("paid_on")
    @Expose
    var paidOn: String? = null

    @SerializedName("expire_on")
    @Expose
    var expireOn: String? = null

    /**
     * The expiry flag is read from the JSON, not computed from expireOn.
     */
    @SerializedName("is_expired")
    @Expose
    var isExpired: Boolean? = null

    @SerializedName("points")
    @Expose
    var points: Int? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null
}
