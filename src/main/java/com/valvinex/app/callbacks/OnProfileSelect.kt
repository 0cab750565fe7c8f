/*
 * Profile callbacks by position, where delete also passes a nullable paid flag and name.
 */
package com.valvinex.app.callbacks

interface OnProfileSelect {
    fun onProfileSelection(position:Int)
    fun onDeleteProfile(position: Int, isPaid: Boolean?, name: String?)
}
