/*
 * Gson model for one FAQ entry; either field stays null when its JSON key is absent.
 */
package com.valvinex.app.dataManager

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FAQResponse {
    @SerializedName("answer")
    @Expose
    var answer: String? = null

    @SerializedName("question")
    @Expose
    var question: String? = null
}
