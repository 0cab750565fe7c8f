/*
 * Holds a compatibility-style result with numeric types: percentage as a Double and request_type
 * as an Int, where NewCompatibilityResponse keeps both as strings.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NosaveResult {
    @SerializedName("percentage")
    @Expose
    var percentage: Double? = null
    @SerializedName("request_type")
    @Expose
    var requestType: Int? = null
    @SerializedName("scores")
    @Expose
    var scores: ScoresNoSave? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
