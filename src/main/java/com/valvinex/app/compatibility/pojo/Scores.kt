/*
 * Scores holds five category scores as nullable strings and is Serializable, so whole instances
 * can go through Java serialization.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Scores : Serializable {

    @Expose
    @SerializedName("Behavioral")
    var behavioral: String? = null

    /**
     * Because this property is private, Kotlin generates no getter for it. Gson can still fill the
     * field, but only code inside this class can read it.
     */
    @Expose
    @SerializedName("Dominance")
    private var dominance: String? = null

    @Expose
    @SerializedName("Emotional")
    var emotional: String? = null

    @Expose
    @SerializedName("Mental")
    var mental: String? = null

    @Expose
    @SerializedName("Personality")
    var personality: String? = null

}
