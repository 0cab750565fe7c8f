/*
 * Declares a single callback that passes the selected Int position to the implementer.
 */
package com.valvinex.app.callbacks

interface OnDashboardItemSelected {
    fun onListItemSelected(position: Int)
}
