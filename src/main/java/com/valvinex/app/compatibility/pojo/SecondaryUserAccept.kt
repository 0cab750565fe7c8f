/*
 * SecondaryUserAccept maps an accepted secondary user's profile fields from JSON. Every field is a
 * nullable string except id.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SecondaryUserAccept {

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("gender")
    var gender: String? = null

    /**
     * Age is kept as text, so any arithmetic needs a conversion first.
     */
    @Expose
    @SerializedName("age")
    var age: String? = null

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("user")
    var user: String? = null

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("phone")
    var phone: String? = null

    /**
     * Id is read as a JSON number into a nullable Int, so an absent key gives null rather than 0.
     */
    @Expose
    @SerializedName("id")
    var id: Int? = null
}
