/*
 * Gson request body whose two exposed properties are written under the JSON keys sent_by and
 * request_types.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendRequestInstall {
    @Expose
    @SerializedName("sent_by")
    var sentTo: String? = null

    @Expose
    @SerializedName("request_types")
    var requestType: ArrayList<Int>? = null

}
