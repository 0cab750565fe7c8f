/*
 * Data class wrapping one color string; equals, hashCode and copy all use it.
 */
package com.valvinex.app.compatibility.pojo

data class CompCard (
    var color : String
)
