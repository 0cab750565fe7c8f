/*
 * Maps one review entry from JSON through Gson annotations; the Int fields default to 0 and the
 * String fields to empty text, so a missing key leaves a usable value instead of null.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewItem {

    /**
     * Expose matters only when Gson is built to skip fields without it; every field here carries
     * it.
     */
    @Expose
    @SerializedName("status")
    var status = 0

    @Expose
    @SerializedName("type")
    var type = 0

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("designation")
    var designation: String = ""

    @Expose
    @SerializedName("city")
    var city: String = ""

    @Expose
    @SerializedName("country")
    var country: String = ""

    @Expose
    @SerializedName("image")
    var image: String = ""

    @Expose
    @SerializedName("content")
    var content: String = ""

}
