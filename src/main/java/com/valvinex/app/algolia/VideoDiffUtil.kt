package com.valvinex.app.algolia

import androidx.recyclerview.widget.DiffUtil

/** Videos are the same item when their objectIDs match, and unchanged when all fields match. */
object VideoDiffUtil : DiffUtil.ItemCallback<Video>() {
    override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean = oldItem.objectID == newItem.objectID

    override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean = oldItem == newItem
}
