/*
 * Pairs a phone number with a state as mutable strings.
 */
package com.valvinex.app.dataManager

data class ReferAndEarn(
    var phone_no: String,
    var state: String

)
