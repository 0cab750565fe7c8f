/*
 * Gson fills every property here from the JSON key in its @SerializedName. It reaches the private
 * setters by reflection, so other Kotlin code can read these values after parsing but cannot
 * assign them.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AcceptedMatchResponse {

    @SerializedName("action_ts")
    @Expose
    var actionTs: String? = null
        private set
    @SerializedName("score")
    @Expose
    var score: Score? = null
        private set
    @SerializedName("image")
    @Expose
    var image: String? = null
        private set
    @SerializedName("email")
    @Expose
    var email: String? = null
        private set
    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set
    @SerializedName("request_type")
    @Expose
    var requestType: String? = null
        private set
    /**
     * Unlike the properties around it, name keeps a public setter, so it is the only property
     * callers can change after parsing.
     */
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("gender")
    @Expose
    var gender: String? = null
        private set
    @SerializedName("phone")
    @Expose
    var phone: String? = null
        private set
    @SerializedName("sent_to")
    @Expose
    var sentTo: String? = null
        private set
    @SerializedName("age")
    @Expose
    var age: String? = null
        private set



}
