/*
 * Postal address read from JSON by Gson; it is Serializable, so it can be passed whole as a
 * serialized object.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Address:Serializable {

    /**
     * Every field is nullable and stays null when its JSON key is missing.
     */
    @SerializedName("city")
    @Expose
    var city: String? = null
    @SerializedName("country")
    @Expose
    var country: String? = null
    @SerializedName("line1")
    @Expose
    var line1: String? = null
    @SerializedName("line2")
    @Expose
    var line2: String? = null
    /**
     * The snake_case key is bound to a camelCase property here.
     */
    @SerializedName("postal_code")
    @Expose
    var postalCode: String? = null
    @SerializedName("state")
    @Expose
    var state: String? = null

}
