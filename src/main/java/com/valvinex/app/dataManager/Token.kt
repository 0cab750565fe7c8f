/*
 * Serializable pair of access and refresh tokens that start empty, never null.
 */
package com.valvinex.app.dataManager

import java.io.Serializable

class Token : Serializable {


    var access: String = ""
    var refresh: String = ""

}
