/*
 * Mutable Gson model of one order record, with each property bound to a snake_case JSON key by
 * @SerializedName and left null when that key is absent from the reply.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderDetails {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("payment_mode")
    @Expose
    var paymentMode: Int? = null

    /**
     * Money values arrive as strings, so any arithmetic needs a parse first.
     */
    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("star_points_spent")
    @Expose
    var starPointsSpent: String? = null

    @SerializedName("amount_paid")
    @Expose
    var amountPaid: String? = null

    @SerializedName("attempts")
    @Expose
    var attempts: Int? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("tx_id")
    @Expose
    var txId: String? = null

    /**
     * Boolean? keeps three states: true, false, or null when the key is missing.
     */
    @SerializedName("is_used")
    @Expose
    var isUsed: Boolean? = null

    @SerializedName("created_ts")
    @Expose
    var createdTs: String? = null

    @SerializedName("parent_user")
    @Expose
    var parentUser: Int? = null

    /**
     * Typed Any?, so Gson fills it with whatever JSON shape arrives, such as a map, a number or a
     * string.
     */
    @SerializedName("multi_profile_id")
    @Expose
    var multiProfileId: Any? = null

    @SerializedName("created_by")
    @Expose
    var createdBy: Any? = null

    @SerializedName("updated_ts")
    @Expose
    var updatedTs: String? = null

    @SerializedName("updated_by")
    @Expose
    var updatedBy: Any? = null

}
