package com.valvinex.app.dataManager.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuoteActionRequest {
    @SerializedName("action")
    @Expose
    var action: String? = null
    @SerializedName("content_id")
    @Expose
    var contentId: String? = null

    var content_type:String?= null
}
