/*
 * Carries a user's profile update as one Serializable value: name, phone, gender, birth date, time
 * and place, an address split into parts with coordinates, language and email, every field
 * nullable.
 */
package com.valvinex.app.dataManager.request

import java.io.Serializable

/**
 * As a data class it gets value equality and copy(); latitude and longitude are held as strings,
 * like the other location fields.
 */
data class UpdateProfileRequest(
    var name: String?,
    var phone: String?,
    var gender: Int?,
    var date_of_birth: String?,
    var time_of_birth: String?,
    var difference_of_birth_time: String?,
    var place_of_birth: String?,
    var timezone: String?,
    var latitude: String?,
    var longitude: String?,
    var formatted_address: String?,

    var street_address: String?,
    var country: String?,
    var administrative_area_level_1: String?,
    var administrative_area_level_2: String?,
    var administrative_area_level_3: String?,
    var administrative_area_level_4: String?,
    var administrative_area_level_5: String?,
    var colloquial_area: String?,
    var locality: String?,
    var sublocality: String?,
    var postal_code: String?,

    var language: String?,
    var email: String?,
) : Serializable
