/*
 * Pairs a from date with a to date, both kept as strings.
 */
package com.valvinex.app.dataManager.response

data class ExtraValue(
    var to_date: String,
    var from_date: String
)
