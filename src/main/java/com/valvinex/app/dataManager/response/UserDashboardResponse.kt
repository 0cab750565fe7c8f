/*
 * Collects dashboard totals and flags, with counts kept as nullable strings, and nests sent,
 * received, gift and products objects that start as empty instances rather than null.
 */
package com.valvinex.app.dataManager.response

class UserDashboardResponse {

    var business_matches: String? = null
    var friendship_matches: String? = null
    var has_reviewed: Boolean? = null
    var overall_rating: String? = null
    var question_str: String? = null
    var review_notification: Boolean? = null
    var romantic_matches: String? = null
    var total_matches: String? = null
    var total_paid: String? = null
    var total_unpaid: String? = null
    var unsubmitted_questions: String? = null
    /**
     * Created eagerly, so reading a nested field needs no null check unless a parser sets the
     * parent to null.
     */
    var sent: SentItems = SentItems()
    var received: ReceivedItems = ReceivedItems()
    var gift: Gifts = Gifts()
    var products: Products = Products()


}
