/*
 * Holds a reply's message and question order id, both possibly null.
 */
package com.valvinex.app.dataManager.response

data class OrderApiQuestionResponse(
    var message: String?,
    var question_order_id: String?
)
