/*
 * Holds a message, verification ID and code, with the property names used as JSON keys.
 */
package com.valvinex.app.dataManager.response

data class EmailUpdateResponse(
    var message: String,
    var verification_id: String,
    var code: String
)
