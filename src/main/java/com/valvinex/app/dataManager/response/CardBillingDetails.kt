/*
 * Holds a card's billing details as Gson reads them from JSON, with each field bound to its
 * snake_case key by @SerializedName. The checks, networks and 3D Secure fields reuse Stripe SDK
 * card classes, which Gson fills reflectively. Every field stays null when its key is absent.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.stripe.android.model.PaymentMethod

class CardBillingDetails {
    @SerializedName("brand")
    @Expose
    var brand: String? = null

    @SerializedName("checks")
    @Expose
    var checks: PaymentMethod.Card.Checks? = null

    @SerializedName("country")
    @Expose
    var country: String? = null

    @SerializedName("exp_month")
    @Expose
    var expMonth: String? = null

    @SerializedName("exp_year")
    @Expose
    var expYear: String? = null

    @SerializedName("fingerprint")
    @Expose
    var fingerprint: String? = null

    @SerializedName("funding")
    @Expose
    var funding: String? = null

    /**
     * This field is typed Any, so Gson stores whatever JSON it finds in generic form: maps, lists,
     * strings, doubles or booleans.
     */
    @SerializedName("generated_from")
    @Expose
    var generatedFrom: Any? = null

    @SerializedName("last4")
    @Expose
    var last4: String? = null

    @SerializedName("networks")
    @Expose
    var networks: PaymentMethod.Card.Networks? = null

    @SerializedName("three_d_secure_usage")
    @Expose
    var threeDSecureUsage: PaymentMethod.Card.ThreeDSecureUsage? = null

    @SerializedName("wallet")
    @Expose
    var wallet: Any? = null


}
