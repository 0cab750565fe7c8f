/*
 * Currency and amount pair that Gson maps by key; amount is a nullable Int.
 */
package com.valvinex.app.dataManager.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConversionPayment {
    @SerializedName("currency")
    @Expose
    var currency: String? = null
    @JvmName("setCurrencyOf") fun setCurrency(value: String?) { currency = value }

    @SerializedName("amount")
    @Expose
    var amount: Int? = null
    /**
     * Renamed to setAmountOf on the JVM so it does not collide with the amount property's own
     * generated setter.
     */
    @JvmName("setAmountOf") fun setAmount(value: Int?) { amount = value }
}
