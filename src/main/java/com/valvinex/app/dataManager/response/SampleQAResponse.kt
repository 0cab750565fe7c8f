/*
 * Holds one question with its answer, both nullable; Serializable lets the object travel through
 * Java serialization.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SampleQAResponse : Serializable {

    @Expose
    @SerializedName("answer")
   var answer: String? = null

    @Expose
    @SerializedName("question")
    var question: String? = null
}
