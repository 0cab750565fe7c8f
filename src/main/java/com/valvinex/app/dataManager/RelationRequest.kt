/*
 * Wraps one nullable relation string in a value-equal data class.
 */
package com.valvinex.app.dataManager

data class RelationRequest(
    val relation: String?
)
