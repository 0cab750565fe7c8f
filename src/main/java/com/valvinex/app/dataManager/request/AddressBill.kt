/*
 * Mutable billing payload that nests a postal address and card details; every field starts null.
 */
package com.valvinex.app.dataManager.request

class AddressBill {
    var name: String? = null
    var email: String? = null
    var payment_method_id: String? = null
    var address: BillingAddressRequest? = null
    var card: CardStripe? = null
}
