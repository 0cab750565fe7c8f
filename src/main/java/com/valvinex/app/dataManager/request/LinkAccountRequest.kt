/*
 * Java-serializable holder where country_code and type have defaults and only registration_id may
 * be null.
 */
package com.valvinex.app.dataManager.request

import java.io.Serializable

data class LinkAccountRequest(
    var code: String,
    var auth_medium: String,
    var language: Int,
    var country_code: String = "91",
    var type: String = "android",
    var verification_id: String,
    var device_id: String,
    var registration_id: String?
) : Serializable
