/*
 * Serializable data object carrying one nullable email address.
 */
package com.valvinex.app.dataManager.request

import java.io.Serializable

data class UpdateEmailRequest (
    var email: String?): Serializable
