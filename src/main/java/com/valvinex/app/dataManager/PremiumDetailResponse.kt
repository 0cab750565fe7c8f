/*
 * Gson model that maps snake_case JSON keys onto camelCase fields through @SerializedName. @Expose
 * only matters when Gson is built to exclude unannotated fields. Every field is nullable and
 * starts null, so any key absent from the JSON stays null.
 */
package com.valvinex.app.dataManager

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumDetailResponse {
    @SerializedName("expire_on")
    @Expose
    var expireOn: String? = null

    @SerializedName("package_type")
    @Expose
    var packageType: Int? = null

    @SerializedName("count")
    @Expose
    var count: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("star_points")
    @Expose
    var starPoints: Int? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("price")
    @Expose
    var price: Double? = null

    /**
     * Both lists arrive as arrays of plain strings, and either may be null rather than empty.
     */
    @SerializedName("what_you_get")
    @Expose
    var whatYouGet: List<String>? = null

    @SerializedName("prepare_your_call")
    @Expose
    var prepareYourCall: List<String>? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

}
