/*
 * Holds a compatibility result that nests a Scores breakdown and a Connection. Because it is
 * Serializable, its nested objects must also serialize whenever it is written.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NewCompatibilityResponse : Serializable{

    @SerializedName("percentage")
    @Expose
    var percentage: String? = null

    @SerializedName("request_type")
    @Expose
    var requestType: String? = null

    @SerializedName("scores")
    @Expose
    var scores: Scores? = null

    @SerializedName("connection")
    @Expose
    var connection: Connection? = null
}
