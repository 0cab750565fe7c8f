package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of payments/check-coupon/: the accepted code and the discount amount as text.
 */
class VerifyCouponResponse {
    @SerializedName("code")
    @Expose
    var code: String = ""

    @SerializedName("amount")
    @Expose
    var amount: String = ""
}
