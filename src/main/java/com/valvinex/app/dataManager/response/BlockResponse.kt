/*
 * Carries a block status reply: a message, the remaining time as text, and an is_blocked flag.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * message has no SerializedName, so Gson matches it by property name; isBlocked stays null if
 * absent.
 */
data class BlockResponse(var message: String?,
                         @SerializedName("remaining_time")
                         @Expose
                         var remainingTime: String?,
                         @SerializedName("is_blocked")
                         @Expose
                         var isBlocked: Boolean?)
