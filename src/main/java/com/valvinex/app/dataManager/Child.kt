/*
 * Gson model for a "token" object; the private setter leaves outside code read-only.
 */
package com.valvinex.app.dataManager

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Child {

    @SerializedName("token")
    @Expose
    var token: Token? = null
        private set
}
