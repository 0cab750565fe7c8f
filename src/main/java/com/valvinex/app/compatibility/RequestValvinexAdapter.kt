/*
 * Binds accepted match requests to swipe-style cards that show the person's name, a status line
 * built from the request type, and a "position/total" counter. Card taps go to the supplied
 * ViewScoreCallback. The more icon opens a small popup whose visible row sends a request. Status
 * lines set through updateInviteItem replace the default accepted text for cards whose sentTo
 * matches. The context is captured in onCreateViewHolder, so binding and the popup depend on a
 * holder having been created first.
 */
package com.valvinex.app.compatibility

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.compatibility.callback.ViewScoreCallback
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.config.Constant

class RequestValvinexAdapter(
    private var acceptedList: List<AcceptedMatchResponse> = listOf(),
    var viewScoreCallback: ViewScoreCallback,
) :
    RecyclerView.Adapter<RequestValvinexAdapter.ViewHolder>() {
    /**
     * Null until onCreateViewHolder runs; binding and showPopup dereference it with !!.
     */
    var context: Context? = null

    /**
     * Assigning replaces the list without notifying the RecyclerView, so the caller must refresh
     * it afterwards.
     */
    var requests: List<AcceptedMatchResponse>
        get() = acceptedList
        set(spots) {
            acceptedList = spots
        }

    /**
     * Holds only the most recently opened popup; hidePopup can dismiss that one and no earlier
     * one.
     */
    var popupWindow: PopupWindow? = null

    override fun getItemCount(): Int {
        return acceptedList.size
    }

    fun getItem(pos: Int) = acceptedList[pos]

    /** Status lines that replace the accepted text, by the user id the request was sent to. */
    private val inviteMessages = HashMap<String?, String?>()

    /**
     * A null message is stored but makes binding fall back to the accepted text. The whole list is
     * rebound because any number of cards may share the same sentTo.
     */
    fun updateInviteItem(userId: String?, message: String?) {
        inviteMessages[userId] = message
        notifyDataSetChanged()
    }

    fun hidePopup() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }

    /**
     * The layout is inflated through the application context, while the labels come from the
     * adapter's captured context.
     */
    fun showPopup(v: View, request: AcceptedMatchResponse) {
        val inflater =
            BaseApplication.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.dailog_popup_recevice, null)
        popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The empty background, together with outside touchability, lets a tap outside the popup
        // close it.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        layout.setPadding(0, 0, 20, 0)
        popupWindow!!.isOutsideTouchable = true
        val tvBlock: AppCompatTextView = layout.findViewById(R.id.tvBlock)
        tvBlock.text = context!!.getString(R.string.block)
        val tvRequest: AppCompatTextView = layout.findViewById(R.id.tvRequest)
        tvRequest.text = context!!.getString(R.string.request)

        val llBlock: LinearLayout = layout.findViewById(R.id.llBlock)
        // The block row is hidden, so its click listener further down cannot be reached while this
        // stays GONE.
        llBlock.visibility = View.GONE

        val llRequest: LinearLayout = layout.findViewById(R.id.llRequest)
        val viewRequest: View = layout.findViewById(R.id.viewRequest)
        viewRequest.visibility = View.GONE
        llRequest.setOnClickListener {
            viewScoreCallback.onRequest(request)
            popupWindow!!.dismiss()
        }
        llBlock.setOnClickListener {
            viewScoreCallback.onBlockFromCard(request)
            popupWindow!!.dismiss()

        }
        popupWindow!!.showAsDropDown(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val request = acceptedList[position]
        holder.tvName.text = request.name.toString()

        var statusName = ""
        // requestType must be non-null or this throws. Any type other than the three constants
        // leaves statusName empty.
        if (request.requestType!! == Constant.FRIENDSHIP) {
            statusName = context!!.getString(R.string.friendship)
        } else if (request.requestType == Constant.RELATIONSHIP) {
            statusName = context!!.getString(R.string.romance)
        } else if (request.requestType == Constant.PARTNERSHIP) {
            statusName = context!!.getString(R.string.business)

        }
        // Text stored for request.sentTo takes priority; otherwise the text is, for example, the
        // req_accepted string filled with the romance label for RELATIONSHIP.
        holder.tvStatusName.text = inviteMessages[request.sentTo] ?: context!!.getString(R.string.req_accepted, statusName)

        // One-based counter, so the first of five cards reads "1/5".
        holder.tvCount.text = "${position + 1}/${acceptedList.size}"
        holder.ivAction.setOnClickListener {
            viewScoreCallback.viewScoreFromCard(request)
        }
        holder.ivMore.setOnClickListener { v ->
            showPopup(v, request)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Captured here for later string lookups during binding and in the popup.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_request_card, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.name)
        val tvStatusName: TextView = view.findViewById(R.id.statusName)
        val tvCount: AppCompatTextView = view.findViewById(R.id.tvCount)
        val ivAction: LinearLayout = view.findViewById(R.id.ivAction)
        var ivMore: AppCompatImageView = view.findViewById(R.id.iVmore)


    }
}
