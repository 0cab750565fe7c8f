/*
 * Invoice settings kept as untyped Any values, so callers must check each field's runtime type
 * before they use it.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InvoiceSettings : Serializable{
    @SerializedName("custom_fields")
    @Expose
    var customFields: Any? = null
    @SerializedName("default_payment_method")
    @Expose
    var defaultPaymentMethod: Any? = null
    @SerializedName("footer")
    @Expose
    var footer: Any? = null


}
