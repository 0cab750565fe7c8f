/*
 * Bundles a verification code and its id with the language, registration, type and device fields.
 */
package com.valvinex.app.dataManager.request

data class VerifyRequest (
    var code: String,
    var verification_id: String,
    var language: Int,
    var registration_id: String,
    var type: String,
    var device_id: String
)
