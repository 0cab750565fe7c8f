/*
 * Holds one nullable profile_id, keyed by its own field name.
 */
package com.valvinex.app.dataManager.response

class PurchaseProfileResponse {
    var profile_id: String? = null
}
