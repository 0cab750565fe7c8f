/*
 * Two callbacks keyed by Int list position, one for clicks, one for deletes.
 */
package com.valvinex.app.callbacks

interface ChatItemClick {
    fun onItemClick(pos:Int)
    fun onDeleteClick(pos:Int)
}
