/*
 * Payment request body whose annotated fields Gson writes under snake_case keys.
 */
package com.valvinex.app.dataManager.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CashlessRequest {
    @SerializedName("source")
    @Expose
    var source: String? = null

    @SerializedName("object_id")
    @Expose
    var objectId: Int? = null

    @SerializedName("star_points_spent")
    @Expose
    var starPointsSpent: Int? = null

    @SerializedName("payment_mode")
    @Expose
    var paymentMode: Int? = null

   var coupon: String? = null
}
