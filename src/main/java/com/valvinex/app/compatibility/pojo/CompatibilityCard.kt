/*
 * Gson fills the three text fields and the integer relation_type from the matching JSON keys; any
 * missing key leaves null.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompatibilityCard {

    @SerializedName("cue")
    @Expose
    var cue: String? = null
    @SerializedName("context")
    @Expose
    var context: String? = null
    @SerializedName("content")
    @Expose
    var content: String? = null
    @SerializedName("relation_type")
    @Expose
    var relationType: Int? = null
}
