package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for a reply that carries a completion flag and a list of profile questions.
 */
class GetMoreProfileQuestionResponse {


    /**
     * This is a nullable Boolean, so a missing key leaves it null rather than false.
     */
    @SerializedName("is_all_completed")
    @Expose
    var is_all_completed: Boolean? = null
    /**
     * Null rather than empty when the JSON omits "profile_questions".
     */
    @SerializedName("profile_questions")
    @Expose
    var profile_questions: List<GetProfileQuestionsNew>? = null

}
