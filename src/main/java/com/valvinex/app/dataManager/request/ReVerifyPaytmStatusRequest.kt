/*
 * Carries the MID, order id and checksum hash used to re-check a Paytm status.
 */
package com.valvinex.app.dataManager.request

data class ReVerifyPaytmStatusRequest(var MID: String, var ORDERID: String, var CHECKSUMHASH: String) {
}
