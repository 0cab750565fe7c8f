/*
 * Shows search hits as rows that are diffed with QuoteDiffUtil. As a HitsView, it lets the search
 * layer push each new result list in through setHits. Each row is bound by QuotesSearchViewHolder,
 * which also gets the click callback.
 */
package com.valvinex.app.algolia

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.algolia.instantsearch.core.hits.HitsView
import com.algolia.instantsearch.helper.android.inflate
import com.valvinex.app.R

class QuotesSearchAdapter(var onQuoteClick: OnQuoteClick) : ListAdapter<Quote, QuotesSearchViewHolder>(
    QuoteDiffUtil
), HitsView<Quote> {

    /**
     * New hits go through submitList, so only the rows that changed are rebound.
     */
    override fun setHits(hits: List<Quote>) = submitList(hits)

    override fun onBindViewHolder(holder: QuotesSearchViewHolder, position: Int) {
        // The callback is read at bind time, so replacing onQuoteClick affects only rows bound
        // after the change.
        getItem(position)?.let { holder.bind(it, onQuoteClick) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuotesSearchViewHolder {
        return QuotesSearchViewHolder(parent.inflate(R.layout.list_item_quote_search))
    }
}
