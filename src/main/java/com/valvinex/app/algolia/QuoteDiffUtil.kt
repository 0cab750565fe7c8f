package com.valvinex.app.algolia

import androidx.recyclerview.widget.DiffUtil

/** Quotes are the same item when their objectIDs match, and unchanged when all fields match. */
object QuoteDiffUtil : DiffUtil.ItemCallback<Quote>() {
    override fun areItemsTheSame(oldItem: Quote, newItem: Quote): Boolean = oldItem.objectID == newItem.objectID

    override fun areContentsTheSame(oldItem: Quote, newItem: Quote): Boolean = oldItem == newItem
}
