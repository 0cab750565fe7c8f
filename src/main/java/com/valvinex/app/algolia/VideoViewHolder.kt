/*
 * Fills one video row from a Video and sends taps to OnVideoClick. bind looks up each view by id,
 * loads the thumbnail with Glide, and formats the view count and date through Constant.
 */
package com.valvinex.app.algolia

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.algolia.instantsearch.helper.android.highlighting.toSpannedString
import com.bumptech.glide.Glide
import com.valvinex.app.R
import com.valvinex.app.config.Constant

class VideoViewHolder(val view: View, var onVideoClick: OnVideoClick) :
    RecyclerView.ViewHolder(view) {
    fun bind(video: Video, context: Context) {
//get the views and attach the listener
        view.findViewById<TextView>(R.id.tvVideoName).apply {
            // Uses the highlighted title when the search returned one, and the plain title
            // otherwise.
            text = video.highlightedTitle?.toSpannedString() ?: video.title
        }
        view.findViewById<TextView>(R.id.tvDuration).apply {
            text = video.videoDuration
        }
        view.findViewById<AppCompatImageView>(R.id.ivVideo).apply {
            Glide.with(context)
                .load(video.thumbnailUrl)
                .into(view.findViewById<AppCompatImageView>(R.id.ivVideo))
        }
        // Inside this block, prettyCount and getAppDateTimeFromServerDateTime resolve as members
        // of Constant.
        Constant.apply {
            view.findViewById<TextView>(R.id.tvviews).apply {
                text = context.getString(
                    R.string.viewanddate,
                    prettyCount(video.viewCount.toLong())
                )
            }
            view.findViewById<TextView>(R.id.tvDate).apply {
                text =
                getAppDateTimeFromServerDateTime(video.publishDate)
            }
        }
        // Setting the listener on each bind makes a recycled row report the video it now shows.
        view.setOnClickListener {
            onVideoClick.onVideoClick(video)
        }
    }
}
