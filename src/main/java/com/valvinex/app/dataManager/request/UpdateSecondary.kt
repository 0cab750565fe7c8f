package com.valvinex.app.dataManager.request

/**
 * This is a plain class, not a data class, so equals compares identity. Every field starts as null
 * until it is assigned.
 */
class UpdateSecondary {
    var auth_medium: String? = null
    var device_id: String? = null
    var country_code: String? = null
}
