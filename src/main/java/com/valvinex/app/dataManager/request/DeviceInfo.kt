/*
 * Device, app and location details, all as required non-null strings; Serializable, so Java
 * serialization can write it.
 */
package com.valvinex.app.dataManager.request

import java.io.Serializable

data class DeviceInfo(
    var city: String,
    var state: String,
    var country: String,
    var model_no: String,
    var device_manufacturer: String,
    var app_version: String,
    var os_version: String,
    var device_id: String
) : Serializable
