/*
 * Stores the birth details of a compatibility-match connection as nullable strings, with the
 * coordinates kept as text.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable

class CompMatchBirthdetail : Serializable{
    var gender: String? = null
    var time_of_birth: String? = null
    var date_of_birth: String? = null
    var place_of_birth: String? = null
    var latitude: String? = null
    var longitude: String? = null
}
