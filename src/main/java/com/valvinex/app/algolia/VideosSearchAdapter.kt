/*
 * Displays search hits. The search connection calls setHits, which submits the list for diffing
 * with VideoDiffUtil, and each row is bound with the shared click callback.
 */
package com.valvinex.app.algolia

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.algolia.instantsearch.core.hits.HitsView
import com.algolia.instantsearch.helper.android.inflate
import com.valvinex.app.R

class VideosSearchAdapter(
    var onVideoClick: OnVideoClick,
) : ListAdapter<Video, VideosSearchViewHolder>(VideoDiffUtil), HitsView<Video> {

    override fun setHits(hits: List<Video>) {
        submitList(hits)
    }

    override fun onBindViewHolder(holder: VideosSearchViewHolder, position: Int) {
        val item = getItem(position)
        if(item!=null) {holder.bind(item, onVideoClick)}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideosSearchViewHolder =
        VideosSearchViewHolder(parent.inflate(R.layout.list_item_video_search))
}
