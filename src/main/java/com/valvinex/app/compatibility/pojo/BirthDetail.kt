/*
 * Holds birth data parsed by Gson; implementing Serializable lets an instance pass through Java
 * serialization.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BirthDetail : Serializable {

    @SerializedName("time_of_birth")
    @Expose
    var timeOfBirth: String? = null
    /**
     * Coordinates are kept as strings, so callers must parse them before doing any arithmetic.
     */
    @SerializedName("longitude")
    @Expose
    var longitude: String? = null
    @SerializedName("gender")
    @Expose
    var gender: String? = null
    @SerializedName("date_of_birth")
    @Expose
    var dateOfBirth: String? = null
    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

}
