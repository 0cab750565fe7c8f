/*
 * One linked profile entry, an id and a name that default to 0 and an empty string.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkedProfileData {
    @Expose
    @SerializedName("user_id")
    var user_id:Int = 0

    @Expose
    @SerializedName("username")
    var username:String = ""
}
