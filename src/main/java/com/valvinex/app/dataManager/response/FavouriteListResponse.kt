/*
 * Pairs a date with a count read from JSON, and other classes may extend it.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.SerializedName

open class FavouriteListResponse(
    @field:SerializedName("date") val date: String?,
    @field:SerializedName("count") val count: Int?
) {}
