/*
 * SendCompatibityRequest carries a request type and its sender as JSON strings.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendCompatibityRequest {

    @Expose
    @SerializedName("request_type")
    var requestType: String? = null

    @Expose
    @SerializedName("sent_by")
    var sentBy: String? = null
}
