/*
 * Gson maps each JSON key named in @SerializedName onto these mutable, nullable properties and
 * parses the nested Score object.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AcceptedRequest {
    @SerializedName("action_ts")
    @Expose
    var actionTs: String? = null
    @SerializedName("score")
    @Expose
    var score: Score? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("email")
    @Expose
    var email: String? = null
    @SerializedName("phone")
    @Expose
    var phone: String? = null
    @SerializedName("request_type")
    @Expose
    var requestType: String? = null
    /**
     * id is a String, so Gson's string adapter also takes a numeric JSON value and turns 42 into
     * "42".
     */
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("sent_to")
    @Expose
    var sentTo: String? = null
}
