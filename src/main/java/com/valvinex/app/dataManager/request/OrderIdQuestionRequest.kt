/*
 * Carries payment mode, star points spent, amount and a max-points flag.
 */
package com.valvinex.app.dataManager.request

data class OrderIdQuestionRequest(
    var payment_mode :Int,
    var star_points_spent :Int,
    var amount :Double,
    var check_max_points :Boolean
)
