/*
 * Holds one page of favorite cards, with a count and the next and previous links.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FavoriteCardPageResponse {
    @SerializedName("count")
    @Expose
    var count: String? = null

    @SerializedName("next")
    @Expose
    var next: String? = null

    @SerializedName("previous")
    @Expose
    var previous: String? = null

    /**
     * Filled from the JSON key results, not cards.
     */
    @SerializedName("results")
    @Expose
    var cards: List<Card>? = null



}
