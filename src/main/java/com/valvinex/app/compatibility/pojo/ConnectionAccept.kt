/*
 * Same shape as Connection, but typed with PrimaryUserAccept and SecondaryUserAccept and not
 * Serializable; Gson matches the unannotated id by field name.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConnectionAccept {
    var id: String? = null
    @SerializedName("primary_user")
    @Expose
    var primaryUser: PrimaryUserAccept? = null
    @SerializedName("secondary_user")
    @Expose
    var secondaryUser: SecondaryUserAccept? = null
    @SerializedName("is_app_user")
    @Expose
    var isAppUser: Boolean? = null
}
