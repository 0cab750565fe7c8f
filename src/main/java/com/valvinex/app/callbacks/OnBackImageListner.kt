/*
 * Two callbacks: one passes no data, the other a String argument named dismiss.
 */
package com.valvinex.app.callbacks

interface OnBackImageListner {
    fun onBackFromDashboard()
    fun ChangeImage(dismiss:String)
}
