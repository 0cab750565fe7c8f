/*
 * Successful payment reply: the resulting booking and a message, each null if the JSON omits it.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentSuccessResponse {

    @SerializedName("booking")
    @Expose
    var booking: Booking? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

}
