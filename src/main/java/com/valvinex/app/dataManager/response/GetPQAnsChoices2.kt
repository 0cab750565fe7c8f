/*
 * Serializable answer choice like GetPQAnsChoices1, without the answered flag.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable

data class GetPQAnsChoices2(
    var id: Int,
    var key: String,
    var value: String,
    var value_hi: String,
    var selected: Boolean
): Serializable
