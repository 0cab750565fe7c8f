package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SendNewMatchRequest {

    @Expose
    @SerializedName("request_types")
    var requestType: ArrayList<Int>? = null

    /**
     * Unannotated fields use the property name as the key, e.g. "save_score" and
     * "birthTimeDiffrence", spelled as-is.
     */
    var gender: String? = null

    var name: String? = null

    var dob: String? = null

    var latitude: String? = null

    var longitude: String? = null

    var birthTimeDiffrence: String? = null

    var pob: String? = null

    var tob: String? = null

    var save_score: String? = null

    /** The setter forms FriendshipFragment calls. */
    @JvmName("dobSet") fun setDob(value: String?) { dob = value }
    @JvmName("pobSet") fun setPob(value: String?) { pob = value }
    @JvmName("tobSet") fun setTob(value: String?) { tob = value }
    @JvmName("latitudeSet") fun setLatitude(value: String?) { latitude = value }
    @JvmName("longitudeSet") fun setLongitude(value: String?) { longitude = value }
    @JvmName("nameSet") fun setName(value: String?) { name = value }
    @JvmName("genderSet") fun setGender(value: String?) { gender = value }
    @JvmName("save_scoreSet") fun setSave_score(value: String?) { save_score = value }
    @JvmName("requestTypeSet") fun setRequestType(value: ArrayList<Int>?) { requestType = value }
}
