/*
 * Holds wallet transaction results with a count and non-null next and previous strings.
 */
package com.valvinex.app.dataManager.response

data class GetWalletTransactionResponse (
    var count:Int,
    var next:String,
    var previous:String,
    var results: ArrayList<GetWalletTransactionsList>
)
