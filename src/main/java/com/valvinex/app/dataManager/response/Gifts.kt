/*
 * Gift record in which active defaults to false, while the timing strings, message and points stay
 * null until they are set.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable

class Gifts : Serializable{
    var active: Boolean = false
    var active_ts: String? = null
    var expire_ts: String? = null
    var message: String? = null
    var points: Int? = null
}
