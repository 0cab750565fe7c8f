/*
 * Holds five required strings; as a plain class it compares by reference.
 */
package com.valvinex.app.dataManager.request

class InitLinkAccountRequest(
    var language: String,
    var user_given_auth_id: String,
    var device_id: String,
    var selected_auth_id: String,
    var verification_id: String
)
