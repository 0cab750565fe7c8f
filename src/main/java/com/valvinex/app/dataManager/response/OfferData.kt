/*
 * One offer. Every value, including id, price and star points, is a nullable String, so numeric
 * use needs parsing that handles null or malformed text.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OfferData{

    @Expose
    @SerializedName("color")
    var color:String? = null

    @Expose
    @SerializedName("description")
    var description:String? = null

    @Expose
    @SerializedName("expire_on")
    var expireOn:String? = null

    @Expose
    @SerializedName("id")
    var id:String? = null

    @Expose
    @SerializedName("name")
    var name:String? = null

    @Expose
    @SerializedName("price")
    var price:String? = null

    @Expose
    @SerializedName("star_points")
    var starPoints:String? = null
}
