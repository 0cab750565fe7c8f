/*
 * Callback that hands the picked Quote to whoever handles the tap.
 */
package com.valvinex.app.algolia

interface OnQuoteClick {
    fun onQuoteClick(item: Quote)
}
