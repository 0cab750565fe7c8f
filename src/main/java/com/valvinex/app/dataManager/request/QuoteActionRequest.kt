/*
 * Holds an action applied to one content item, for Gson serialization. Only action and content_id
 * carry Expose, so a Gson built to require Expose leaves content_type out.
 */
package com.valvinex.app.dataManager.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuoteActionRequest {
    @SerializedName("action")
    @Expose
    var action: String? = null
    /**
     * JvmName gives each explicit setter a different JVM name from the property's generated
     * setter, so the two signatures don't clash.
     */
    @JvmName("setActionOf") fun setAction(value: String?) { action = value }
    @SerializedName("content_id")
    @Expose
    var contentId: String? = null
    @JvmName("setContentIdOf") fun setContentId(value: String?) { contentId = value }

    var content_type:String?= null
    @JvmName("setContent_typeOf") fun setContent_type(value: String?) { content_type = value }
}
