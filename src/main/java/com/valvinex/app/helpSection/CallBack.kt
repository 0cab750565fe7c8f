/*
 * Lets the help adapter tell its host that a page's video finished.
 */
package com.valvinex.app.helpSection

interface CallBack {
    fun Increment()
}
