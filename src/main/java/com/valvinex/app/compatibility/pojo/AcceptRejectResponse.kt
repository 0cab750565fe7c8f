/*
 * Gson fills these nullable properties from the JSON keys named in @SerializedName and nests
 * ConnectionAccept and Scores; any key missing from the reply stays null.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AcceptRejectResponse {
    @SerializedName("request_type")
    @Expose
    var requestType: String? = null
    /**
     * Returns requestType; JvmName renames it on the JVM so it does not clash with the property's
     * own getter.
     */
    @JvmName("getRequestTypeOf") fun getRequestType() = requestType
    @SerializedName("connection")
    @Expose
    var connection: ConnectionAccept? = null
    @SerializedName("scores")
    @Expose
    var scores: Scores? = null
    @SerializedName("percentage")
    @Expose
    var percentage: String? = null
}
