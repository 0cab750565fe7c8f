package com.valvinex.app.dataManager.response.sampleqanda

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One sample question with its answer; category is set from its group's name after loading.
 */
class Question {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("question")
    @Expose
    var question: String = ""

    @SerializedName("answer")
    @Expose
    var answer: String = ""

    var category: String = ""
}
