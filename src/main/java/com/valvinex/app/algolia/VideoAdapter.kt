/*
 * Shows a paged list of videos, diffed with the companion callback. onCreateViewHolder stores the
 * parent's context and an 8 dp margin in pixels for onBindViewHolder. Binding hides the row of
 * currentVideo and passes every other row to VideoViewHolder.bind.
 */
package com.valvinex.app.algolia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

import com.valvinex.app.R
import com.valvinex.app.config.Constant

class VideoAdapter( onVideoClick: OnVideoClick) :
    PagedListAdapter<Video, VideoViewHolder>(VideoAdapter) {
    var context: Context?=null
    var margin:Int=0
    var onVideoClick: OnVideoClick
    private val TAG = VideoAdapter::class.java.simpleName
    var currentVideo: Video?= null

    init {
        this.onVideoClick=onVideoClick;
    }

    fun setcurrentVideo(video: Video) {
        this.currentVideo=video
    }

    /**
     * Views are recycled, so the visible branch must restore visibility, height and margins, or a
     * holder that once held the current video would stay hidden.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = getItem(position)
            if(video!=null) {
                // The video that is currently playing is collapsed out of the list
                if (currentVideo != null && currentVideo!!.videoId.equals(video.videoId)) {
                    holder.itemView.visibility=View.GONE
                    // A zero height together with GONE means the row takes no space and leaves no
                    // gap.
                    holder.itemView.layoutParams=FrameLayout.LayoutParams(MATCH_PARENT,0)
                } else {
                    holder.itemView.visibility=View.VISIBLE
                    val params= FrameLayout.LayoutParams(
                        MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(margin,margin,margin,margin)
                    holder.itemView.layoutParams=params
                    holder.bind(video, context!!)
                }
            }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // RecyclerView creates a holder before binding it, so context is already set when
        // onBindViewHolder reads context!!.
        context = parent.getContext()
        margin=Constant.convertDipToPixels(context!!,8f).toInt()
        val view: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video_con, parent, false)
        return VideoViewHolder(view,onVideoClick)
    }


    /**
     * Items match on objectID, while contents match on videoId alone, so edits to other fields do
     * not cause a rebind.
     */
    companion object : DiffUtil.ItemCallback<Video>() {
        override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
            return oldItem.objectID == newItem.objectID
        }
        override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
            return oldItem.videoId == newItem.videoId
        }
    }
}
