/*
 * One offer history entry with expiry, payment time, points and price, all nullable Strings.
 */
package com.valvinex.app.dataManager.response

class OfferHistory{
    var expire_on:String? = null
    var paid_on:String? = null
    var points:String? = null
    var price:String? = null
}
