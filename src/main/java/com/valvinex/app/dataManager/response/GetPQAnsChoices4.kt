/*
 * Serializable answer choice holding an id, key, value, value_hi and a selected flag.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable

data class GetPQAnsChoices4(
    var id: Int,
    var key: String,
    var value: String,
    var value_hi: String,
    var selected: Boolean
): Serializable
