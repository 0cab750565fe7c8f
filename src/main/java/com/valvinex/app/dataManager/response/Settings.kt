/*
 * Holds two display flags; null means the key was absent or null, which differs from false.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Settings {

    @SerializedName("show_quotes")
    @Expose
    var showQuotes: Boolean? = null

    @SerializedName("show_videos")
    @Expose
    var showVideos: Boolean? = null

}
