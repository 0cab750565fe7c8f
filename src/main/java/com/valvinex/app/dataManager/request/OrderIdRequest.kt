/*
 * Has the same payment fields as OrderIdQuestionRequest plus a relation, with points named
 * point_spent.
 */
package com.valvinex.app.dataManager.request

data class OrderIdRequest(
    var payment_mode :Int,
    var point_spent :Int,
    var amount :Double,
    var relation: String,
    var check_max_points :Boolean
)
