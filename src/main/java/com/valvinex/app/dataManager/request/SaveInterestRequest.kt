/*
 * Holds the selected interest ids as a list of integers, which may be null.
 */
package com.valvinex.app.dataManager.request

class SaveInterestRequest {
    var is_selected: ArrayList<Int>? = null
    @JvmName("set_selectedOf") fun set_selected(value: ArrayList<Int>?) { is_selected = value }
}
