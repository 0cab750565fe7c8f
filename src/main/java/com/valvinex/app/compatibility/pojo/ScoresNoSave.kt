package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The scores of a match that is computed but not saved (NosaveResult); numbers, where Scores holds
 * text.
 */
class ScoresNoSave : Serializable {

    @Expose
    @SerializedName("Behavioral")
    var behavioral: Double? = null

    @Expose
    @SerializedName("Dominance")
    var dominance: Double? = null

    @Expose
    @SerializedName("Emotional")
    var emotional: Double? = null

    @Expose
    @SerializedName("Mental")
    var mental: Double? = null

    @Expose
    @SerializedName("Personality")
    var personality: Double? = null
}
