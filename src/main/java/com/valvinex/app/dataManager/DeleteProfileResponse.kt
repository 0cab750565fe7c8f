/*
 * Holds a nullable message string, null until something assigns it.
 */
package com.valvinex.app.dataManager

class DeleteProfileResponse {
    var message: String? = null
}
