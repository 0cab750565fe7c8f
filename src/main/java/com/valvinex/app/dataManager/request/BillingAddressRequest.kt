/*
 * Postal address nested in AddressBill.address; all six fields are optional and default to null.
 */
package com.valvinex.app.dataManager.request

class BillingAddressRequest {
    var city: String? = null
    var country: String? = null
    var line1: String? = null
    var line2: String? = null
    var postal_code: String? = null
    var state: String? = null
}
