/*
 * Holds amount, points and max-points flag; payment_mode is a String here, unlike the Int in the
 * order requests.
 */
package com.valvinex.app.dataManager.request

data class PaymentAPIRequest(
     var amount: Double,
     var check_max_points: Boolean,
     var payment_mode: String,
     var star_points_spent: Int
)
