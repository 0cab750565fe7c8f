package com.valvinex.app.algolia

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.algolia.instantsearch.helper.android.filter.facet.FacetListViewHolder
import com.algolia.instantsearch.helper.android.inflate
import com.algolia.search.model.search.Facet
import com.valvinex.app.R

/**
 * A category chip of the quote and video facet lists: the facet's value, marked selected while its
 * filter is on; a tap toggles it.
 */
class MyFacetListViewHolder(view: View) : FacetListViewHolder(view) {

    override fun bind(facet: Facet, selected: Boolean, onClickListener: View.OnClickListener) {
        itemView.setOnClickListener(onClickListener)
        itemView.isSelected = selected
        itemView.findViewById<TextView>(R.id.ts_facet_name).text = facet.value
    }

    object Factory : FacetListViewHolder.Factory<MyFacetListViewHolder> {
        override fun createViewHolder(parent: ViewGroup): MyFacetListViewHolder =
            MyFacetListViewHolder(parent.inflate(R.layout.list_item_selectable))
    }
}
