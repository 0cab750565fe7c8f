/*
 * Pairs two colour strings; @JvmName keeps the explicit getters from clashing with property
 * accessors.
 */
package com.valvinex.app.dataManager

data class CardColor (
    var color: String,
    var contextColor: String
) {
    @JvmName("getColorOf") fun getColor() = color
    @JvmName("getContextColorOf") fun getContextColor() = contextColor
}
