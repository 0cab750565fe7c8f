/*
 * Mutable holder of auth medium, device id and country code, each null until set.
 */
package com.valvinex.app.dataManager.request

class UpdateSecondary {
    var auth_medium: String? = null
    /**
     * JvmName keeps this setter from clashing with the property's own JVM setter.
     */
    @JvmName("setAuth_mediumOf") fun setAuth_medium(value: String?) { auth_medium = value }
    var device_id: String? = null
    @JvmName("setDevice_idOf") fun setDevice_id(value: String?) { device_id = value }
    var country_code: String? = null
    @JvmName("setCountry_codeOf") fun setCountry_code(value: String?) { country_code = value }
}
