/*
 * Describes a matched connection by its name, its age as text, and its nested birth details.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable

class CompMatchConnection : Serializable{
    var birth_detail: CompMatchBirthdetail? = null
    var name: String? = null
    var age: String? = null
}
