package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of users/area-of-life/; callers read the message through getMessage().
 */
class InterestUpdateResponse {
    @SerializedName("message")
    @Expose
    private var message: String? = null

    fun getMessage(): String? = message
}
