/*
 * SendNewMatchRequest builds a match request. The request types go out as a JSON array of
 * integers, and the remaining fields go out under their own property names. Each set…Of function
 * assigns the same property as its generated setter, and the JvmName avoids a JVM signature clash
 * between the two.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SendNewMatchRequest {

    @Expose
    @SerializedName("request_types")
    var requestType: ArrayList<Int>? = null
    @JvmName("setRequestTypeOf") fun setRequestType(value: ArrayList<Int>?) { requestType = value }

    var gender: String? = null
    @JvmName("setGenderOf") fun setGender(value: String?) { gender = value }

    var name: String? = null
    @JvmName("setNameOf") fun setName(value: String?) { name = value }

    var dob: String? = null
    @JvmName("setDobOf") fun setDob(value: String?) { dob = value }

    var latitude: String? = null
    @JvmName("setLatitudeOf") fun setLatitude(value: String?) { latitude = value }

    var longitude: String? = null
    @JvmName("setLongitudeOf") fun setLongitude(value: String?) { longitude = value }

    /**
     * This property has no set…Of function, so callers assign it directly. Its key is the property
     * name as spelled here.
     */
    var birthTimeDiffrence: String? = null

    var pob: String? = null
    @JvmName("setPobOf") fun setPob(value: String?) { pob = value }

    var tob: String? = null
    @JvmName("setTobOf") fun setTob(value: String?) { tob = value }

    /**
     * The underscore in this name is carried unchanged into the JSON key.
     */
    var save_score: String? = null
    @JvmName("setSave_scoreOf") fun setSave_score(value: String?) { save_score = value }

}
