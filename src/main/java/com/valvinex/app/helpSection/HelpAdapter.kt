/*
 * Binds each PageModel to a page holding a VideoView, parsing the model's string as the video URI
 * and starting playback as soon as the page is bound. When a video finishes, the page calls
 * CallBack.Increment so the host can move on. Each holder implements StatusCallBack, which lets
 * the pager listener start or stop its video.
 */
package com.valvinex.app.helpSection

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R

open class HelpAdapter(private val mModels: List<PageModel>, callBack: CallBack) : RecyclerView.Adapter<HelpAdapter.MyViewHolder>() {
    /**
     * Holds only the most recently inflated page view; each new holder overwrites it.
     */
    lateinit var itemView: View
    var listner: CallBack

    init {
        listner = callBack
    }

    override fun getItemCount(): Int {
        return mModels.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // component1() is the model's single property, bkgColor, which is parsed here as the
        // video's URI.
        val uri: Uri = Uri.parse(mModels[position].component1())
        // Stopping first clears whatever a recycled holder was playing before the new URI is set.
        holder.vid.stopPlayback()
        holder.vid.setVideoURI(uri)
        holder.vid.requestFocus()
        holder.vid.start()
        // Set again on every bind, so a recycled holder always reports completion through the
        // current listener.
        holder.vid.setOnCompletionListener {
            listner.Increment()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.help_item, parent, false)
        return MyViewHolder(itemView)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), StatusCallBack {
        val vid: VideoView

        override fun setRealtimeAttr(
            index: Int,
            centerXText: String,
            horizOffsetRate: Float,
            horizOffsetPx: Int
        ) {
        }

        override fun onSelected(selected: Boolean) {
            if (selected) {
                vid.start()
            } else {
                vid.stopPlayback()
            }
        }

        init {
            vid = itemView.findViewById<View>(R.id.vid) as VideoView
        }
    }
}
