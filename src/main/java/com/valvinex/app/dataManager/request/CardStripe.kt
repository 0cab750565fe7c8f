/*
 * Card details that Gson maps to snake_case JSON keys; expiry month and year are held as strings,
 * not numbers.
 */
package com.valvinex.app.dataManager.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardStripe {
    @SerializedName("cvc")
    @Expose
    var cvc: String? = null

    @SerializedName("exp_month")
    @Expose
    var expMonth: String? = null

    @SerializedName("exp_year")
    @Expose
    var expYear: String? = null

    @SerializedName("number")
    @Expose
    var number: String? = null

    @SerializedName("postal_code")
    @Expose
    var postalCode: String? = null

}
