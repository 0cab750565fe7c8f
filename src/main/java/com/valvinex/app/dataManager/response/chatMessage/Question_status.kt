/*
 * Gson model for one question status entry: status_id maps to id, with a display name and image
 * alongside the raw status string.
 */
package com.valvinex.app.dataManager.response.chatMessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Question_status {

    @SerializedName("status_id")
    @Expose
    var id: Int? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("name_to_display")
    @Expose
    var name_to_display: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

}
