/*
 * Holds birth date, place, time and time difference, gender, match level and coordinates in one
 * mutable data class, all as strings.
 */
package com.valvinex.app.dataManager.request

data class LinkedProfileRequest(
    var date_of_birth: String,
    var place_of_birth: String,
    var time_of_birth: String,
    var difference_of_birth_time: String,
    var gender: String,
    var match_level: String,
    var latitude: String,
    var longitude: String
)
