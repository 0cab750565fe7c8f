/*
 * Gson model that returns the same card lists and pending counts as AllCards, plus life areas and
 * questions, in a single response.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList

/**
 * This class shares no type with AllCards, so a card or count field added to one is absent from
 * the other unless it is repeated there.
 */
class AllDataResponse{
    @SerializedName("daily_cards")
    @Expose
    var dailyCards: List<Card>? = null
    @SerializedName("weekly_frequent")
    @Expose
    var weeklyFrequent: List<Card>? = null
    @SerializedName("daily_frequent")
    @Expose
    var dailyFrequent: List<Card>? = null
    @SerializedName("monthly_frequent")
    @Expose
    var monthlyFrequent: List<Card>? = null
    /**
     * Life areas and questions are extra here; AllCards has neither.
     */
    @SerializedName("life_areas")
    @Expose
    var lifeAreas: List<AreaofLifeResponse>? = null
    @SerializedName("questions")
    @Expose
    var questions: List<QuestionModelList>? = null
    /**
     * A missing count key leaves null rather than zero.
     */
    @SerializedName("daily_pending_view_count")
    @Expose
    var dailyPendingViewCount: Int? = null
    @SerializedName("daily_pending_feedback_count")
    @Expose
    var dailyPendingFeedbackCount: Int? = null
    @SerializedName("weekly_pending_view_count")
    @Expose
    var weeklyPendingViewCount: Int? = null
    @SerializedName("weekly_pending_feedback_count")
    @Expose
    var weeklyPendingFeedbackCount: Int? = null
    @SerializedName("monthly_pending_view_count")
    @Expose
    var monthlyPendingViewCount: Int? = null
    @SerializedName("monthly_pending_feedback_count")
    @Expose
    var monthlyPendingFeedbackCount: Int? = null
    /**
     * The insights counts have no insights card list alongside them.
     */
    @SerializedName("insights_pending_view_count")
    @Expose
    var insightsPendingViewCount: Int? = null
    @SerializedName("insights_pending_feedback_count")
    @Expose
    var insightsPendingFeedbackCount: Int? = null
}
