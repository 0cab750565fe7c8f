/*
 * Serializable chat message of one question; Gson reads updated_ts and owner_type from snake_case
 * keys, and the other fields from keys matching their property names.
 */
package com.valvinex.app.dataManager.response.chatMessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Message(
    var id: Int,
    var question: Int,
    var type: Int,
    var value: String,
    @SerializedName("updated_ts")
    @Expose
    var updatedTs: String,
    @SerializedName("owner_type")
    @Expose
    var ownerType: Int
) : Serializable
