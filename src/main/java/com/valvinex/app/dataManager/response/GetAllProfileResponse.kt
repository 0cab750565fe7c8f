package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of get-profiles/: the account's free and paid profiles and the limits for adding more.
 */
class GetAllProfileResponse {
    @SerializedName("userFreeProfiles")
    @Expose
    var userFreeProfiles: Int = 0

    @SerializedName("allowedFreeProfiles")
    @Expose
    var allowedFreeProfiles: Int = 0

    @SerializedName("allowedProfileLimit")
    @Expose
    var allowedProfileLimit: Int = 0

    @SerializedName("freeProfiles")
    @Expose
    var freeProfiles: List<UserData> = ArrayList()

    @SerializedName("paidProfiles")
    @Expose
    var paidProfiles: List<UserData> = ArrayList()
}
