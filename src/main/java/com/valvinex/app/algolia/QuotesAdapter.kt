/*
 * Shows a paged list of Quote items in RecyclerView rows, and each holder gets the callback, its
 * position, the parent's context and the shared randomPos. The companion object is also the diff
 * callback.
 */
package com.valvinex.app.algolia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

import com.valvinex.app.R
import com.valvinex.app.callbacks.QuotesCardCallback

class QuotesAdapter (var quotesCardCallback: QuotesCardCallback) :
    PagedListAdapter<Quote, QuotesViewHolder>(Companion) {

    var context: Context? = null
    var randomPos = 0

    fun updateLikedItem(position: Int, ivLike: AppCompatImageView) {
        // Flips isLiked on the item in place and sets the passed icon to match; the adapter is not
        // notified, so only the given view changes.
        currentList?.get(position)!!.isLiked = !currentList?.get(position)!!.isLiked
        if(currentList?.get(position)!!.isLiked) {
            ivLike.setImageResource(R.drawable.ic_heart_fill)
        }else {
            ivLike.setImageResource(R.drawable.ic_fav_quotes)
        }
    }

    fun updateRandomPos(pos: Int) {
        randomPos = pos
    }

    override fun onBindViewHolder(holder: QuotesViewHolder, position: Int) {
        val quote = getItem(position)
        if (quote != null) holder.bind(quote, position, context!!, randomPos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuotesViewHolder {
        // Kept for onBindViewHolder, which depends on a holder having been created first.
        context = parent.context
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_quote_con, parent, false)
        return QuotesViewHolder(item, quotesCardCallback)
    }

    companion object : DiffUtil.ItemCallback<Quote>() {
        override fun areItemsTheSame(oldItem: Quote, newItem: Quote): Boolean {
            return oldItem.objectID == newItem.objectID
        }

        override fun areContentsTheSame(oldItem: Quote, newItem: Quote): Boolean {
            // Only quote text is compared, so a change to isLiked or the counts alone is not a
            // content change.
            return oldItem.quote == newItem.quote
        }
    }
}
