/*
 * Holds one help page's string, which the adapter plays as a video URI.
 */
package com.valvinex.app.helpSection

data class PageModel(val bkgColor: String)
