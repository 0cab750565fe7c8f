/*
 * Holds the sample questions as Gson maps them: results lists Result groups, each pairing a
 * category name with its Question list.
 */
package com.valvinex.app.dataManager.response.sampleqanda

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of questions/sample-categories/: sample questions grouped by category.
 */
class SampleQandA {
    @SerializedName("results")
    @Expose
    var results: List<Result> = ArrayList()
}

class Result {
    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("questions")
    @Expose
    var questions: List<Question> = ArrayList()
}
