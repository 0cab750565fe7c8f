/*
 * Groups country code, auth medium and device id with a nested DeviceInfo object.
 */
package com.valvinex.app.dataManager.request

data class LoginRequest(
    var country_code: String,
    var auth_medium: String,
    var device_id: String,
    var device_info: DeviceInfo
)
