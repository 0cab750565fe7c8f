/*
 * Holds a user's identity from JSON. It is Serializable and can be written whole.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PrimaryUser: Serializable {

    @SerializedName("user")
    @Expose
    var user: String? = null

    /**
     * id and gender are Ints here, while PrimaryUserAccept reads the same keys as strings.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("gender")
    @Expose
    var gender: Int? = null


}
