/*
 * Parsed question rows that sort by ascending sequence.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("question_id")
    @Expose
    var questionId: Int? = null,

    @SerializedName("question")
    @Expose
    var question: String? = null,

    @SerializedName("sequence")
    @Expose
    var sequence: Int? = null
) : Comparable<Question> {
    /**
     * Both sequences must be non-null, and for 2 against 5 this returns -3, which places the first
     * question earlier.
     */
    override fun compareTo(other: Question): Int {
        return sequence!!.minus(other.sequence!!)
    }
}
