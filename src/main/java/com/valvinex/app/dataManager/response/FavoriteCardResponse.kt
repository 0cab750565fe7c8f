/*
 * Holds a date string and a list of cards, both null until Gson fills them.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FavoriteCardResponse : Serializable {
    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("cards")
    @Expose
    var cards: List<Card>? = null

}
