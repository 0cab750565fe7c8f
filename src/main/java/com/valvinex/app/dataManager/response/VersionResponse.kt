/*
 * Carries an app version check parsed by Gson: the current version plus nullable supported and
 * force-update flags.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @Expose
    @SerializedName("current_version")
    var currentVersion: String?,
    var supported: Boolean?,
    @Expose
    @SerializedName("force_update")
    var forceUpdate: Boolean?
)
