/*
 * Order reply wrapping nested order details and a profile id.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderApiResponse {
    @SerializedName("order_details")
    @Expose
    var orderDetails: OrderDetails? = null
    var profile_id:String?=null
}
