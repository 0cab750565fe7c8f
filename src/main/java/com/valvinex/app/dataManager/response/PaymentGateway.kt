/*
 * One payment gateway name and its preferred flag, Serializable so it can be stored through Java
 * serialization.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PaymentGateway: Serializable {
    @SerializedName("gateway")
    @Expose
    var gateway: String? = null

    @SerializedName("is_preferred")
    @Expose
    var isPreferred: Boolean? = null
}
