/*
 * Serializable holder of a payment id and a relation, either of which may be null.
 */
package com.valvinex.app.dataManager.request

import java.io.Serializable

class PurchaseRequest (var razorpay_payment_id: String?,
                       var relation: String?
                       ): Serializable {
}
