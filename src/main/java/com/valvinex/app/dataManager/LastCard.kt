/*
 * Data class of five Int fields, compared and copied by value.
 */
package com.valvinex.app.dataManager

data class LastCard (
    var image: Int,
    var title: Int,
    var description: Int,
    var actionText: Int,
    var type: Int
)
