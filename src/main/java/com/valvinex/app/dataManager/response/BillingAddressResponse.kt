/*
 * Holds a billing reply: customer and payment method ids, plus nested payment method details.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillingAddressResponse {

    @SerializedName("customer_id")
    @Expose
    var customerId: String? = null

    @SerializedName("payment_method_id")
    @Expose
    var paymentMethodId: String? = null

    /**
     * Stays null when the reply omits this key, like every property here.
     */
    @SerializedName("payment_method_info")
    @Expose
    var paymentMethodInfo: PaymentMethodInfo? = null
}
