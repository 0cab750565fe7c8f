/*
 * Wraps the results array; results stays null, not empty, when the key is absent.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReceivedMatchReqResponse {

    @SerializedName("results")
    @Expose
    var results: List<ReceiveRequest>? = null
}
