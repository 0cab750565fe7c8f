/*
 * Holds the user details used when a request is accepted. Every field is a nullable String,
 * including id and gender, which PrimaryUser types as Int.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PrimaryUserAccept {


    @SerializedName("user")
    @Expose
    var user: String? = null


    /**
     * Kept as text, so code comparing it with PrimaryUser.id must convert one side first.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("age")
    @Expose
    var age: String? = null

    @SerializedName("gender")
    @Expose
    var gender: String? = null
}
