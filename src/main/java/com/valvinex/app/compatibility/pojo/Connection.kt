/*
 * Gson fills the annotated fields; the unannotated id is matched by field name.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of an instance fails unless PrimaryUser and SecondaryUser are Serializable
 * too.
 */
class Connection : Serializable {
    var id: String? = null
    @SerializedName("primary_user")
    @Expose
    var primaryUser: PrimaryUser? = null
    @SerializedName("secondary_user")
    @Expose
    var secondaryUser: SecondaryUser? = null
    @SerializedName("is_app_user")
    @Expose
    var isAppUser: Boolean? = null

}
