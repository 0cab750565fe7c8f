/*
 * Wraps a count and a list of ReviewItem entries; count is read on its own, not from results.size.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewResponse {

    @Expose
    @SerializedName("count")
    var count = 0

    /**
     * Defaults to an empty list, so an absent key yields no items.
     */
    @Expose
    @SerializedName("results")
    var results: List<ReviewItem> = listOf()



}
