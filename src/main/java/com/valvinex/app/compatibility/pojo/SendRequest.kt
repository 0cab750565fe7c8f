/*
 * SendRequest names a recipient and the list of request types to send. Each set…Of function
 * assigns its property, renamed on the JVM to avoid clashing with the generated setter.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SendRequest {

    @Expose
    @SerializedName("sent_to")
    var sentTo: String? = null
    @JvmName("setSentToOf") fun setSentTo(value: String?) { sentTo = value }

    /**
     * Gson serializes this list as a JSON array of integers under "request_types".
     */
    @Expose
    @SerializedName("request_types")
    var requestType: ArrayList<Int>? = null
    @JvmName("setRequestTypeOf") fun setRequestType(value: ArrayList<Int>?) { requestType = value }
}
