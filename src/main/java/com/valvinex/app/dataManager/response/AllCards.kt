/*
 * Gson model for a card feed that groups Card lists by cadence (daily, weekly, monthly) and
 * carries separate pending view and feedback counts for each group.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AllCards {
    /**
     * daily_cards and daily_frequent are two distinct lists, so code must read the one it means.
     */
    @SerializedName("daily_cards")
    @Expose
    var dailyCards: List<Card>? = null
    @SerializedName("weekly_frequent")
    @Expose
    var weeklyFrequent: List<Card>? = null
    @SerializedName("monthly_frequent")
    @Expose
    var monthlyFrequent: List<Card>? = null
    @SerializedName("daily_frequent")
    @Expose
    var dailyFrequent: List<Card>? = null
    /**
     * Counts are boxed Int? rather than Int, so a missing key gives null, not 0; callers must
     * handle null before doing arithmetic.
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
     * The insights counts have no matching card list in this class.
     */
    @SerializedName("insights_pending_view_count")
    @Expose
    var insightsPendingViewCount: Int? = null
    @SerializedName("insights_pending_feedback_count")
    @Expose
    var insightsPendingFeedbackCount: Int? = null

}
