/*
 * Gson fills the top-level id and is_app_user and parses connection and relation_type recursively
 * into ConnectionUser and RelationTypeAll.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompatibleUserResponse {
    @SerializedName("connection")
    @Expose
    var connection: ConnectionUser? = null
    @SerializedName("relation_type")
    @Expose
    var relationType: RelationTypeAll? = null
    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("is_app_user")
    @Expose
    var isAppUser: Boolean? = null
}
