/*
 * Serializable answer choice with an id, key, value, value_hi, a selected flag and an answered
 * flag.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable

data class GetPQAnsChoices1(
    var id: Int,
    var key: String,
    var value: String,
    var value_hi: String,
    var selected: Boolean,
    var is_answered: Boolean
): Serializable {
    /**
     * JvmName gives this function its own JVM name so that it does not clash with the property
     * getter.
     */
    @JvmName("is_answeredOf") fun is_answered() = is_answered
}
