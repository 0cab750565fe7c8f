/*
 * Holds an optional Parent and an optional Child, both null until assigned.
 */
package com.valvinex.app.dataManager

class RefreshToken {


    var parent: Parent? = null
    var child: Child? = null

}
