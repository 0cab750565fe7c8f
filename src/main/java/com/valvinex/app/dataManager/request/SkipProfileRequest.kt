/*
 * Holds a person's name, gender, birth details, coordinates, verification and device fields as one
 * mutable, serializable data object.
 */
package com.valvinex.app.dataManager.request

import java.io.Serializable

/**
 * Only device_info and country_code are non-null, and Java serialization succeeds only if the
 * DeviceInfo instance is serializable too.
 */
data class SkipProfileRequest(
    var name: String?,
    var gender: Int?,
    var date_of_birth: String?,
    var time_of_birth: String?,
    var difference_of_birth_time: String?,
    var place_of_birth: String?,
    var latitude: String?,
    var longitude: String?,
    var type: String?,
    var verification_id: String?,
    var device_id: String?,
    var language: String?,
    var secondary_medium: String?,
    var registration_id: String?,
    var device_info: DeviceInfo,
    var country_code: String,
): Serializable
