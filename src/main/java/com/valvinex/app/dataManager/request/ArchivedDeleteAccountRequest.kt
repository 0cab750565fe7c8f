/*
 * Request data for an archived profile action; type defaults to "android" when omitted.
 */
package com.valvinex.app.dataManager.request

data class ArchivedDeleteAccountRequest(
    var archived_profile_id: Int, var user_id: Int, var device_id: String,
    var language: Int, var type: String = "android"
)
