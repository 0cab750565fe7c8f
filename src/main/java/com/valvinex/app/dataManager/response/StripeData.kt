/*
 * Wraps one nullable customer under the customer key; Java serialization succeeds only if
 * CustomerStripe is Serializable too.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StripeData : Serializable {

    @Expose
    @SerializedName("customer")
   var customer: CustomerStripe? = null
}
