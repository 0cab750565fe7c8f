/*
 * Groups content entries, Settings flags and question status records from one response; all three
 * start null, so check each before use.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.valvinex.app.dataManager.response.chatMessage.Question_status

class StaticResponse {

    @Expose
    @SerializedName("content")
    var content: List<Content>? = null

    @Expose
    @SerializedName("settings")
    var settings: Settings? = null

    /**
     * Typed as ArrayList, so callers can change the list in place.
     */
    @Expose
    @SerializedName("question_status")
    var question_status: ArrayList<Question_status>? = null

}
