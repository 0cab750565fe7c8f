/*
 * Holds a checksum response as ten non-null, mutable strings.
 */
package com.valvinex.app.dataManager.response

/**
 * As a data class, equality, hashCode and copy use all ten fields.
 */
data class GenerateCheckSumResponse (
    var ORDER_ID: String,
    var MOBILE_NO: String,
    var TXN_AMOUNT: String,
    var CHECKSUMHASH: String,
    var MID: String,
    var CALLBACK_URL: String,
    var CUST_ID: String,
    var INDUSTRY_TYPE_ID: String,
    var WEBSITE: String,
    var CHANNEL_ID: String
)
