/*
 * Stand-in for InstantSearch Android 2.x facet list on Android (com.algolia.instantsearch.helper.android.filter.facet):
 * a RecyclerView adapter showing facet values through the app's view holders.
 */
package com.algolia.instantsearch.helper.android.filter.facet

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.algolia.instantsearch.helper.filter.facet.FacetListView
import com.algolia.search.model.search.Facet

abstract class FacetListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: Facet, selected: Boolean, onClickListener: View.OnClickListener)

    interface Factory<out VH : FacetListViewHolder> {
        fun createViewHolder(parent: ViewGroup): VH
    }
}

class FacetListAdapter<VH : FacetListViewHolder>(private val factory: FacetListViewHolder.Factory<VH>) :
    ListAdapter<Pair<Facet, Boolean>, VH>(FacetDiff), FacetListView {

    override var onSelection: ((Facet) -> Unit)? = null

    override fun setItems(items: List<Pair<Facet, Boolean>>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = factory.createViewHolder(parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val (facet, selected) = getItem(position)
        holder.bind(facet, selected) { onSelection?.invoke(facet) }
    }
}

private object FacetDiff : DiffUtil.ItemCallback<Pair<Facet, Boolean>>() {
    override fun areItemsTheSame(oldItem: Pair<Facet, Boolean>, newItem: Pair<Facet, Boolean>) = oldItem.first.value == newItem.first.value
    override fun areContentsTheSame(oldItem: Pair<Facet, Boolean>, newItem: Pair<Facet, Boolean>) = oldItem == newItem
}
