/*
 * Fills one search-result row from a Video and forwards taps on the row to the supplied
 * OnVideoClick callback. Each bind call looks up the row's views and overwrites their text,
 * thumbnail and click listener, so a recycled row shows only the latest video.
 */
package com.valvinex.app.algolia

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.algolia.instantsearch.helper.android.highlighting.toSpannedString
import com.bumptech.glide.Glide
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.Constant
import android.view.View

class VideosSearchViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(video: Video, onVideoClick: OnVideoClick) {

        // Matched parts of the highlighted title are shown in yellow; when there is no highlighted
        // title, the plain title is shown instead.
        view.findViewById<TextView>(R.id.tvVideoName).text =
            (video.highlightedTitle?.toSpannedString(ForegroundColorSpan(Color.YELLOW))) ?: video.title

        view.findViewById<TextView>(R.id.tvDuration).text = video.videoDuration

        Glide.with(view).load(video.thumbnailUrl).into(view.findViewById<AppCompatImageView>(R.id.ivVideo))

        // The view count is shortened by Constant.prettyCount and then inserted into the
        // viewanddate string resource as its format argument.
        val tempviews = Constant.prettyCount(video.viewCount.toLong())
        view.findViewById<TextView>(R.id.tvviews).text =
            BaseApplication.context.getString(R.string.viewanddate, tempviews)

        val date = Constant.getAppDateTimeFromServerDateTime(video.publishDate)
        view.findViewById<TextView>(R.id.tvDate).text = date

        // The listener captures this bind's video, so a recycled row reports the video it
        // currently shows.
        view.findViewById<ConstraintLayout>(R.id.llvideoView).setOnClickListener {
            onVideoClick.onVideoClick(video)
        }

    }
}
