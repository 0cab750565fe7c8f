/*
 * Gson fills this user's contact and profile fields from their JSON keys, and leaves each one null
 * when its key is absent.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConnectionUser {
    @SerializedName("phone")
    @Expose
    var phone: String? = null
    @SerializedName("age")
    @Expose
    var age: String? = null
    @SerializedName("image")
    @Expose
    var image: String? = null
    @SerializedName("user")
    @Expose
    var user: String? = null
    @SerializedName("email")
    @Expose
    var email: String? = null
    @SerializedName("gender")
    @Expose
    var gender: String? = null
    /**
     * id is an Int, so Gson accepts 42 or "42" but throws a JsonSyntaxException on a non-numeric
     * value.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("name")
    @Expose
    var name: String? = null

}
