/*
 * Fills a search-result row with the quote text, the author and at most one category, and sends
 * taps on the row to the click callback. Matched words are drawn in yellow when highlight data is
 * present.
 */
package com.valvinex.app.algolia

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.algolia.instantsearch.helper.android.highlighting.toSpannedString
import com.valvinex.app.R

class QuotesSearchViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(quote: Quote, onQuoteClick: OnQuoteClick) {
        // If highlightedName is null, the plain quote text is shown instead, without highlighting.
        view.findViewById<TextView>(R.id.tvQuotes).text =
            quote.highlightedName?.toSpannedString(ForegroundColorSpan(Color.YELLOW)) ?: quote.quote

        view.findViewById<TextView>(R.id.tvAuther).text = quote.author

        // Only the first category is shown. An empty list hides the label with GONE, so the row
        // leaves no blank space. Visibility is set in both branches because a recycled row may
        // still carry the previous quote's state.
        if (quote.category.size > 0) {
            view.findViewById<TextView>(R.id.tvCategory).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvCategory).text = quote.category[0]
        } else {
            view.findViewById<TextView>(R.id.tvCategory).visibility = View.GONE
        }


        // The listener is replaced on every bind, so a recycled row reports the quote it currently
        // shows.
        view.findViewById<LinearLayout>(R.id.llItem).setOnClickListener {
            onQuoteClick.onQuoteClick(quote)
        }
    }

}
