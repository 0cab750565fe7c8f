/*
 * Holds one received request as parsed by Gson. Most properties have private setters, so only
 * Gson's reflection fills them. name is the only public setter.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReceiveRequest {


    @SerializedName("id")
    @Expose
    var id: String? = null
        private set

    @SerializedName("name")
    @Expose
    var name: String? = null
    /**
     * senderName has no backing field and returns name unchanged.
     */
    val senderName get() = name

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set

    @SerializedName("sent_by")
    @Expose
    var sentBy: String? = null
        private set
    /**
     * sentFrom is a read-only alias for sentBy and gives no extra data.
     */
    val sentFrom get() = sentBy

    /**
     * A nested Score object, parsed from an object under the key score.
     */
    @SerializedName("score")
    @Expose
    var score: Score? = null
        private set

    @SerializedName("request_type")
    @Expose
    var requestType: String? = null
        private set
    @SerializedName("created_ts")
    @Expose
    var createdTs: String? = null
        private set



    @SerializedName("phone")
    @Expose
    var phone: String? = null
        private set

    @SerializedName("email")
    @Expose
    var email: String? = null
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
