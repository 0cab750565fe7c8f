/*
 * Plain holder of seven mutable strings; as a data class it compares, hashes and copies by value.
 */
package com.valvinex.app.dataManager.request

data class GenerateCheckSumRequest(
        var ORDER_ID: String,
        var TXN_AMOUNT: String,
        var CALLBACK_URL: String,
        var CUST_ID: String,
        var INDUSTRY_TYPE_ID: String,
        var WEBSITE: String,
        var CHANNEL_ID: String
)
