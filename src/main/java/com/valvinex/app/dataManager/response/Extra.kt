/*
 * Holds one client secret string, read by Gson from the client_secret key.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Extra  {
    @SerializedName("client_secret")
    @Expose
    var clientSecret: String? = null
}
