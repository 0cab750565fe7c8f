/*
 * Gson-mapped response carrying the question status definitions and the questions; either list
 * stays null when its key is missing from the JSON.
 */
package com.valvinex.app.dataManager.response.chatMessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AllMessageResponse {

    @SerializedName("question_status")
    @Expose
    var question_status: ArrayList<Question_status>? = null

    @SerializedName("questions")
    @Expose
    var questions: List<QuestionModelList>? = null

}
