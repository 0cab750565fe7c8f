/*
 * Holds the payload of one notification as parsed by Gson. Every property has a private setter, so
 * outside code can only read the values. Gson fills the fields by reflection, which ignores setter
 * visibility, so parsing still sets them.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationData {
    @SerializedName("sent_to")
    @Expose
    var sentTo: String? = null
        private set

    @SerializedName("id")
    @Expose
    var id: String? = null
        private set

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set

    @SerializedName("name")
    @Expose
    var name: String? = null
        private set


    @SerializedName("connection_id")
    @Expose
    var connectionId: String? = null
        private set


    @SerializedName("email")
    @Expose
    var email: String? = null
        private set

    @SerializedName("phone")
    @Expose
    var phone: String? = null
        private set

    @SerializedName("request_type")
    @Expose
    var requestType: String? = null
        private set

    /**
     * Parsed as a nested Score object rather than as text, so the JSON must send an object under
     * score.
     */
    @SerializedName("score")
    @Expose
    var score: Score? = null
        private set

    /**
     * Kept exactly as the server sends it; nothing here parses it into a time type.
     */
    @SerializedName("action_ts")
    @Expose
    var actionTs: String? = null
        private set


    @SerializedName("age")
    @Expose
    var age: String? = null
        private set


    @SerializedName("gender")
    @Expose
    var gender: String? = null
        private set

}
