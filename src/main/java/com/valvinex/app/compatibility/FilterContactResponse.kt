package com.valvinex.app.compatibility

/**
 * A contact picked for sharing the app: its phone and the id of the user it came from.
 */
class FilterContactResponse {
    var phone: String? = null
    var sentFrom: String? = null
}
