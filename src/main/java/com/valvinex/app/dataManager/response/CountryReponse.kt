/*
 * Describes a country as Gson reads it: its names and codes, its currency and a list of payment
 * gateways, all null until set.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountryReponse : Serializable {

    @SerializedName("payment_gateways")
    @Expose
    var paymentGateways: List<PaymentGateway>? = null

    @SerializedName("currency")
    @Expose
    var currency: Currency? = null
    @JvmName("getCurrencyOf") fun getCurrency() = currency

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("iso_2")
    @Expose
    var iso2: String? = null

}
