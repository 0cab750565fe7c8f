/*
 * Gson model of one premium plan offer: identity, pricing, point values, display colour and
 * benefit lists, all nullable.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumData {
    @SerializedName("count")
    @Expose
    var count: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * Price, point and count figures are strings here, unlike maxPointRedeem, so compare or sum
     * them only after parsing.
     */
    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("plan_point_value")
    @Expose
    var planPointValue: String? = null

    @SerializedName("star_points")
    @Expose
    var starPoints: String? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

    /**
     * Lists of display lines; null when the key is absent, which is distinct from an empty list.
     */
    @SerializedName("what_you_get")
    @Expose
    var whatYouGet: List<String>? = null

    @SerializedName("max_point_redeem")
    @Expose
    var maxPointRedeem: Int? = null

    @SerializedName("prepare_your_call")
    @Expose
    var prepareYourCall: List<String>? = null

    @SerializedName("package_type")
    @Expose
    var packageType: String? = null

    @SerializedName("current_price")
    @Expose
    var currentPrice: String? = null

    /**
     * Kept as raw text; no date parsing happens here.
     */
    @SerializedName("expire_on")
    @Expose
    var expireOn: String? = null
}
