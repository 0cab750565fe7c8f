/*
 * Maps a customer record from JSON through Gson, binding each property to the snake_case key named
 * in its SerializedName annotation. Every property is nullable and starts as null, so a key
 * missing from the payload leaves it null. Java serialization succeeds only if Address and
 * InvoiceSettings are serializable too.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomerStripe : Serializable {
    @SerializedName("address")
    @Expose
    var address: Address? = null
    /**
     * Gson fails the whole parse on a balance that is fractional or outside the Int range.
     */
    @SerializedName("balance")
    @Expose
    var balance: Int? = null
    @SerializedName("created")
    @Expose
    var created: Int? = null
    /**
     * Typed as Any, so Gson stores its generic form here: a string, a Double or a map.
     */
    @SerializedName("currency")
    @Expose
    var currency: Any? = null
    @SerializedName("default_source")
    @Expose
    var defaultSource: Any? = null
    @SerializedName("delinquent")
    @Expose
    var delinquent: Boolean? = null
    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("discount")
    @Expose
    var discount: Any? = null
    @SerializedName("email")
    @Expose
    var email: String? = null
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("invoice_prefix")
    @Expose
    var invoicePrefix: String? = null
    @SerializedName("invoice_settings")
    @Expose
    var invoiceSettings: InvoiceSettings? = null
    @SerializedName("livemode")
    @Expose
    var livemode: Boolean? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("next_invoice_sequence")
    @Expose
    var nextInvoiceSequence: Int? = null
    @SerializedName("phone")
    @Expose
    var phone: Any? = null
    @SerializedName("preferred_locales")
    @Expose
    var preferredLocales: List<Any>? = null
    @SerializedName("shipping")
    @Expose
    var shipping: Any? = null
    @SerializedName("tax_exempt")
    @Expose
    var taxExempt: String? = null

}
