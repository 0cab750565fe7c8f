/*
 * Point purchase reply holding only an order id, keyed order_id.
 */
package com.valvinex.app.dataManager.response

class PointPurchaseResponse {
    var order_id: String? = null
}
