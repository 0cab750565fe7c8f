/*
 * Gson fills the three annotated Int fields from their JSON keys.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardNoConnection {

    @SerializedName("percent_range")
    @Expose
    var percentRange: Int? = null
    @SerializedName("relation_type")
    @Expose
    var relationType: Int? = null
    @SerializedName("card_id")
    @Expose
    var cardId: Int? = null
    var cue: String?= null
    var context :String?= null
    var content :String?= null

}
