/*
 * Shows received requests as a list of cards, each with a name, a position counter and a label
 * chosen by request type. Binding wires each card's accept and ignore rows straight to
 * AcceptRejectCallBack. The more icon opens a dropdown popup whose request row calls back with the
 * same item. The Context captured in onCreateViewHolder is reused when binding and when building
 * the popup, so both depend on a view holder having been created first. The list can be swapped
 * through setRequests or filtered by phone through removeItemFromPhone.
 */
package com.valvinex.app.compatibility

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.compatibility.callback.AcceptRejectCallBack
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.config.Constant

class ReceivedValvinexAdapter(
    private var receiveList: ArrayList<ReceiveRequest> = ArrayList(),
    var acceptRejectCallBack: AcceptRejectCallBack,
    var contactCallBacks: ContactCallBacks

) :
    RecyclerView.Adapter<ReceivedValvinexAdapter.ViewHolder>() {

    /**
     * Null until onCreateViewHolder runs; onBindViewHolder and showPopup dereference it with !!.
     */
    var context: Context? = null
    /**
     * Holds only the most recently shown popup, since each showPopup call replaces it, so
     * hidePopup dismisses just that one.
     */
    var popupWindow: PopupWindow? = null

    fun hidePopup() {
        //dismiss the popup window
        if (popupWindow != null) popupWindow!!.dismiss()
    }

    /**
     * Builds a screen-space rectangle from the view's on-screen origin and its size; a view at
     * (100, 200) measuring 50x30 gives left 100, top 200, right 150, bottom 230. A null view, or a
     * NullPointerException from getLocationOnScreen, yields null.
     */
    fun locateView(v: View?): Rect? {
        val loc_int = IntArray(2)
        if (v == null) return null
        var location: Rect? = null
        try {
            v.getLocationOnScreen(loc_int)
        } catch (npe: NullPointerException) {
            return location
        }
        location = Rect()
        location.left = loc_int[0]
        location.top = loc_int[1]
        location.right = location.left + v.width
        location.bottom = location.top + v.height
        return location
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: AppCompatTextView = view.findViewById(R.id.name)
        val tvStatusName: AppCompatTextView = view.findViewById(R.id.statusName)
        val tvCount: AppCompatTextView = view.findViewById(R.id.tvCount)
        val llIgnore: LinearLayout = view.findViewById(R.id.llIgnore)
        val llAccept: LinearLayout = view.findViewById(R.id.llAccept)
        val ivmore: AppCompatImageView = view.findViewById(R.id.iVmore)


    }

    /**
     * Removes every entry whose phone matches, not just the first. Going through the iterator
     * allows removal during the loop, and the full refresh runs even when nothing matched.
     */
    fun removeItemFromPhone(phone: String) {
        val iterator = receiveList.iterator()
        while (iterator.hasNext()) {
            val searchedObject = iterator.next()
            if (searchedObject.phone.equals(phone)) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_receive_card, parent, false)
        )
    }

    /**
     * Returns the current backing list itself, typed as read-only.
     */
    val requests: List<ReceiveRequest>
        get() = receiveList

    /**
     * Swaps the backing list by reference without notifying, so the rows on screen change only
     * after the next refresh.
     */
    fun setRequests(spots: ArrayList<ReceiveRequest>) {
        this.receiveList = spots
    }




    fun showPopup(position: Int, v: View, request: ReceiveRequest) {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.dailog_popup_recevice, null)
        popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupView.setPadding(0, 0, 20, 0)
        popupWindow!!.isOutsideTouchable = true

        val tvBlock =
            popupView.findViewById<AppCompatTextView>(R.id.tvBlock)
        tvBlock.text = context!!.getString(R.string.block)
        val tvRequest =
            popupView.findViewById<AppCompatTextView>(R.id.tvRequest)
        tvRequest.text = context!!.getString(R.string.request)

        // Hiding the block row and the request divider leaves the request row as the only visible
        // choice.
        popupView.findViewById<LinearLayout>(R.id.llBlock).visibility = View.GONE
        popupView.findViewById<View>(R.id.viewRequest).visibility = View.GONE
        popupView.findViewById<LinearLayout>(R.id.llRequest)
            .setOnClickListener {
                acceptRejectCallBack.onRequestToRecieve(request)
                popupWindow!!.dismiss()
            }


        popupView.findViewById<LinearLayout>(R.id.llBlock)
            .setOnClickListener {
                acceptRejectCallBack.onBlockFromCard(position, request)
                popupWindow!!.dismiss()
            }
        // Anchors the popup just below the tapped more icon.
        popupWindow!!.showAsDropDown(v)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var obj = receiveList.get(position)
        holder.tvName.text = obj.name.toString()
        // Shows a one-based counter, so position 0 in a list of five reads "1/5".
        holder.tvCount.text = "${position + 1}/${receiveList.size}"
        // A type matching none of the three constants leaves the label as it was, which on a
        // recycled holder is the previous item's text.
        if (obj.requestType.equals(Constant.FRIENDSHIP)) {
            holder.tvStatusName.text = context!!.getString(R.string.frnd_req)
        } else if (obj.requestType.equals(Constant.RELATIONSHIP)) {
            holder.tvStatusName.text = context!!.getString(R.string.rel_req)
        } else if (obj.requestType.equals(Constant.PARTNERSHIP)) {
            holder.tvStatusName.text = context!!.getString(R.string.partner_req)
        }

        // These listeners capture the position and item at bind time, and removeItemFromPhone's
        // full refresh rebinds them.
        holder.llAccept.setOnClickListener {
            acceptRejectCallBack.onAccept(position, obj)
        }
        holder.llIgnore.setOnClickListener {
            acceptRejectCallBack.onIgnore(position, obj)
        }
        holder.ivmore.setOnClickListener {
            showPopup(position, it, obj)
        }

    }


    override fun getItemCount(): Int {
        return receiveList.size
    }
}
