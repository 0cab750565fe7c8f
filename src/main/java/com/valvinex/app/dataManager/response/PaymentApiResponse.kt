/*
 * Payment setup reply carrying a message, question order id and client secret.
 */
package com.valvinex.app.dataManager.response

data class PaymentApiResponse(
    var message: String,
    var question_order_id: String,
    var client_secret: String
)
