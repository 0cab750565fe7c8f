/*
 * Holds one order record; every property is non-null with no default, so construction must supply
 * all values, amounts as Int.
 */
package com.valvinex.app.dataManager.response

data class RazorPayOrderResponse(
    var id: String,
    var entity: String,
    var amount:Int,
    var amount_paid:Int,
    var amount_due:Int,
    var currency:String,
    var receipt:String,
    var offer_id:String,
    var status:String,
    var attempts:Int,
    var notes:String,
    var created_at:String
)
