/*
 * Keeps an in-memory list of contact rows for a RecyclerView and binds each row to one of three
 * looks. A row is a divider with an invite section, a non-member with an invite button, or a
 * member whose status button depends on its block flags and its three request statuses. The add,
 * update, remove and filter methods change the list and notify the adapter so the rows are
 * rebound. Click listeners set while binding pass the contact to ContactCallBacks, and the more
 * button opens a popup from showPopup, whose latest instance is kept in droppyMenu so hidePopup
 * can close it.
 */
package com.valvinex.app.compatibility

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.shehabic.droppy.DroppyMenuCustomItem
import com.shehabic.droppy.DroppyMenuPopup
import com.valvinex.app.R
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.config.Constant

import de.hdodenhof.circleimageview.CircleImageView

import java.text.Normalizer

/**
 * Shows phone contacts and their friendship, relationship and partnership status. It forwards
 * every action to ContactCallBacks together with the row's position at the time of the tap.
 */
class ValvinexContactAdapter(context: Context, contactCallBacks: ContactCallBacks, showMatches: Boolean) :
    RecyclerView.Adapter<ValvinexContactAdapter.MyViewHolder>() {

    /**
     * Backing list for every position-based method; the positions the adapter hands out index
     * straight into it.
     */
    private var contactList: kotlin.collections.ArrayList<ContactResponse> = arrayListOf()
    private var context = context
    private var contactCallBacks = contactCallBacks
    /**
     * Read only as a null test when the name is bound; setDataSearch is the only shown method that
     * assigns it.
     */
    private var search: String? = null
    /**
     * Copied from the constructor in init and not reassigned by any shown method. It decides
     * whether accepted members or the other members are the visible ones.
     */
    private var showMatches: Boolean = false
    /**
     * Holds the most recently built popup. Each showPopup call replaces it, so hidePopup and the
     * menu items' own dismiss calls act on whichever popup was built last.
     */
    var droppyMenu: DroppyMenuPopup? = null

    init {
        this.showMatches = showMatches
    }

    /**
     * No notify call is made here, so the new value only takes effect on the next bind.
     */
    fun setDataSearch(data: String?) { this.search=data }

    /**
     * Appends after the current rows and rebinds everything; duplicates are not filtered out.
     */
    fun addItems(contactModels: List<ContactResponse>) {
        contactList.addAll(contactModels)
        notifyDataSetChanged()
    }

    /**
     * Inserts at index 0, so every existing row moves down by one; any exception is printed and
     * swallowed.
     */
    fun addItem(contactResponse: ContactResponse) {
        try {
            contactList.add(0, contactResponse)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This throws IndexOutOfBoundsException for a bad position. The rows after it are not rebound;
     * their listeners read the holder's current position when tapped.
     */
    fun removeItem(position: Int) {
        contactList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * An out-of-range pos throws inside set, which is caught and printed, leaving the list and the
     * screen unchanged.
     */
    fun updateItem(pos: Int, contactResponse: ContactResponse) {
        try {
            contactList.set(pos, contactResponse)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After this getItemCount returns 0, so every row disappears on the full rebind.
     */
    fun removeAll() {
        contactList.clear()
        notifyDataSetChanged()
    }

    /**
     * Same steps as removeItem: a bad pos throws IndexOutOfBoundsException, and only that one
     * index is notified as removed.
     */
    fun removeContact(pos: Int) {
        contactList.removeAt(pos)
        notifyItemRemoved(pos)
    }

    /**
     * Throws IndexOutOfBoundsException for pos outside 0 until the list size.
     */
    fun getItem(pos: Int): ContactResponse {
        return contactList[pos]
    }

    /**
     * Linear scan that returns the first contact whose id equals the number parsed from id. toInt
     * only runs once an element with a non-null id is reached, so a non-numeric id throws
     * NumberFormatException for a non-empty list but returns null for an empty one. Example: id
     * "42" over rows with ids 7 and 42 returns the second row.
     */
    fun getContactFromUserID(id: String): ContactResponse? {
        for (item in contactList) {
            if (item != null && item.id != null && item.id == id.toInt())
                return item
        }
        return null
    }

    /**
     * Replaces the whole content in one pass and rebinds all rows; setFilter performs exactly the
     * same steps.
     */
    fun addItemsWithClear(contactModels: List<ContactResponse>) {
        contactList.clear()
        contactList.addAll(contactModels)
        notifyDataSetChanged()
    }

    /**
     * The given list becomes the shown rows; the caller decides what matches, and no filtering
     * happens here.
     */
    fun setFilter(contactModels: List<ContactResponse>) {
        contactList.clear()
        contactList.addAll(contactModels)
        notifyDataSetChanged()
    }

    /**
     * Returns originalText with bold, search-coloured spans over each match of search inside an
     * accent-free, lowercase copy. Indices found in the copy are applied to originalText. Example:
     * originalText "Émile" with search "em": NFD splits É into E plus a combining mark, and
     * stripping and lowercasing give "emile". The match at 0 then styles "Ém" in the original.
     */
    fun highlight(search: String, originalText: String): CharSequence {
        // ignore case and accents
        // the same thing should have been done for the search text
        val normalizedText: String = Normalizer.normalize(originalText, Normalizer.Form.NFD)
            .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "").toLowerCase()
        var start = normalizedText.indexOf(search)
        // indexOf of an empty string returns 0. The isEmpty test is what keeps the loop below from
        // matching the empty string at the same index forever.
        if (start < 0 || search.isEmpty()) {
            // not found, nothing to do
            return originalText
        } else {
            // highlight each appearance in the original text
            // while searching in normalized text
            val highlighted: Spannable = SpannableString(originalText)
            while (start >= 0) {
                // Clamping keeps both span ends inside originalText, which setSpan requires, for
                // the cases where the normalized copy is longer than the original.
                val spanStart = Math.min(start, originalText.length)
                val spanEnd = Math.min(start + search.length, originalText.length)
                highlighted.setSpan(
                    StyleSpan(Typeface.BOLD),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A second span over the same range adds the colour. With
                // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a match is left
                // unstyled.
                highlighted.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_color)), spanStart,
                    spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search resumes at the end of the previous match, so overlapping matches are
                // skipped. For example, "aaa" with search "aa" styles only 0 to 2, and the next
                // indexOf returns -1, which ends the loop.
                start = normalizedText.indexOf(search, spanEnd)
            }
            return highlighted
        }
    }

    /**
     * Same scan as getContactFromUserID but returns the index. It gives null for an empty list or
     * no match, and throws NumberFormatException when a non-null id has to be compared against a
     * non-numeric id.
     */
    fun getPositionFromUserID(id: String): Int? {
        val size = contactList.size
        if (size > 0) {
            for (i in 0 until size) {
                if (contactList[i] != null) {
                    if (contactList[i].id != null) {
                        if (contactList[i].id == id.toInt())
                            return i
                    }
                }
            }
        }
        return null
    }

    /**
     * Looks up each child view once per inflated row so that binding reuses the references. Every
     * id must exist in the row layout with a matching type, or constructing the holder throws.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("WrongViewCast")
        var tvName: AppCompatTextView = view.findViewById(R.id.tvName)
        var ivStatus: AppCompatImageView = view.findViewById(R.id.ivStatus)
        var ivStatusName: AppCompatTextView = view.findViewById(R.id.ivStatusName)
        var iVmore: FrameLayout = view.findViewById(R.id.iVmore)
        var llAction: LinearLayout = view.findViewById(R.id.llAction)
        var llContact: LinearLayout = view.findViewById(R.id.llContact)
        var llIgnore: LinearLayout = view.findViewById(R.id.llIgnore)
        var llAccept: LinearLayout = view.findViewById(R.id.llAccept)
        var ivUserImage: CircleImageView = view.findViewById(R.id.ivUserImage)
        var itemContact: LinearLayout = view.findViewById(R.id.itemContact)
        var llInvite: LinearLayout = view.findViewById(R.id.llInvite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // With attachToRoot false, RecyclerView attaches the row itself; parent is passed so the
        // row's layout params are resolved against it.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_taraaka_contact, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val contactPOJO = contactList[position]
        Log.d("onBindViewHolder", "POS : " + position);
        // Holders are recycled, so the previous contact's row click is cleared first. Divider and
        // non-member rows never get a row click.
        holder.itemContact.setOnClickListener(null)

        // A null isDivider throws NullPointerException here. A divider row hides the contact
        // section and shows only the invite section.
        if ((contactPOJO.isDivider)!!) {
            holder.itemContact.visibility = View.VISIBLE
            holder.llContact.visibility = View.GONE
            holder.llInvite.visibility = View.VISIBLE
        } else {
            // Every visibility that the branches below change is reset here, because the holder
            // may last have shown a row of another kind.
            holder.llIgnore.visibility = View.GONE
            holder.llAccept.visibility = View.GONE
            holder.llAction.visibility = View.VISIBLE
            holder.llInvite.visibility = View.GONE
            holder.itemContact.visibility = View.VISIBLE
            holder.llContact.visibility = View.VISIBLE

            // With search set, a null name throws NullPointerException; with search null, the name
            // is set as it is. Neither path calls highlight.
            if (search != null) {
                holder.tvName.setText(contactPOJO.name!!)
            } else {
                if (search == null) {
                    holder.tvName.setText(contactPOJO.name)
                }
            }

            // The same drawable is used as the placeholder while loading and as the error image;
            // ALL caches both the source image and the resized result on disk.
            Glide.with(context)
                .load(contactPOJO.image)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.match_profile)
                        .error(R.drawable.match_profile)
                        .fitCenter()
                )
                .into(holder.ivUserImage)

            // Member rows get a row click and a status button. Non-members fall through to the
            // final else and get an invite button instead.
            if ((contactPOJO.isValvinexContact)!!) {
                holder.itemContact.setOnClickListener {
                    // The flags are read again at tap time from the same captured contact. A tap
                    // on a contact you have blocked opens nothing, and a null isBlockedByYou
                    // throws at that moment.
                    if ((contactPOJO.isValvinexContact)!!) {
                        if (!((contactPOJO.isBlockedByYou)!!)) {
                            contactCallBacks.onDetials(holder.adapterPosition, contactPOJO)
                        }
                    }
                }

                // A contact who has blocked you is hidden entirely, whatever its request statuses,
                // and none of the status listeners below are set for it.
                if (contactPOJO.hasBlockedYou != null && (contactPOJO.hasBlockedYou)!!) {
                    holder.itemContact.visibility = View.GONE
                    holder.llContact.visibility = View.GONE
                    holder.llInvite.visibility = View.GONE
                } else {
                    // The block icon gets 8 px padding. The other branch resets the padding to 0,
                    // since a recycled view keeps the padding it was last given.
                    if (contactPOJO.isBlockedByYou != null && (contactPOJO.isBlockedByYou)!!) {
                        holder.ivStatus.setImageResource(R.drawable.ic_block)
                        holder.ivStatus!!.setPadding(8, 8, 8, 8)
                        holder.ivStatusName.setText(
                            context.getString(R.string.blocked).toString()
                        )
                        // The status button of a contact you blocked reports onBlock, the same
                        // callback that the popup's unblock item uses.
                        holder.llAction.setOnClickListener {
                            contactCallBacks.onBlock(holder.adapterPosition, contactPOJO)
                        }
                    } else {
                        holder.ivStatus!!.setPadding(0, 0, 0, 0)

                        // These values are only defaults. The accepted branch below flips them
                        // again, so with showMatches only accepted members stay visible, and
                        // without it only the non-accepted ones do.
                        if(showMatches){
                            holder.itemContact.visibility = View.GONE
                            holder.llContact.visibility = View.GONE
                            holder.iVmore.visibility = View.VISIBLE
                        }else{
                            holder.itemContact.visibility = View.VISIBLE
                            holder.llContact.visibility = View.VISIBLE
                            holder.iVmore.visibility = View.GONE
                        }

                        // The four status groups are tested in the order ACCEPTED, PENDING,
                        // REMIND, RECEVIED, and the first group matched by any of the three
                        // relations wins. Example: friendship PENDING with relationship ACCEPTED
                        // gets the accepted look. Any relation that a test reaches while null
                        // throws NullPointerException.
                        if (contactPOJO.friendship!!.status == Constant.REQUEST_ACCEPTED ||
                            contactPOJO.relationship!!.status == Constant.REQUEST_ACCEPTED ||
                            contactPOJO.partnership!!.status == Constant.REQUEST_ACCEPTED
                        ) {
                            if (showMatches) {
                                holder.itemContact.visibility = View.VISIBLE
                                holder.llContact.visibility = View.VISIBLE
                                holder.ivStatus.setImageResource(R.drawable.ic_view_score)
                                holder.ivStatusName.setText(
                                    context.getString(R.string.view_score).toString()
                                )
                                // The score button exists only in match mode; it reports the
                                // position that the holder has when the tap happens.
                                holder.llAction.setOnClickListener {
                                    contactCallBacks.onViewScore(holder.adapterPosition, contactPOJO)
                                }
                            } else {
                                holder.itemContact.visibility = View.GONE
                                holder.llContact.visibility = View.GONE
                            }

                        } else if (contactPOJO.friendship!!.status == Constant.REQUEST_PENDING ||
                            contactPOJO.relationship!!.status == Constant.REQUEST_PENDING ||
                            contactPOJO.partnership!!.status == Constant.REQUEST_PENDING
                        ) {
                            // A pending request shows the requested label, and tapping it opens
                            // the details rather than sending another request.
                            holder.ivStatus.setImageResource(R.drawable.ic_requested)
                            holder.ivStatusName.setText(
                                context.getString(R.string.requested).toString()
                            )
                            holder.llAction.setOnClickListener {
                                contactCallBacks.onDetials(holder.adapterPosition, contactPOJO)
                            }
                        } else if (contactPOJO.friendship!!.status == Constant.REQUEST_REMIND ||
                            contactPOJO.relationship!!.status == Constant.REQUEST_REMIND ||
                            contactPOJO.partnership!!.status == Constant.REQUEST_REMIND
                        ) {
                            // REMIND gets the same icon, label and callback as PENDING.
                            holder.ivStatus.setImageResource(R.drawable.ic_requested)
                            holder.ivStatusName.setText(
                                context.getString(R.string.requested).toString()
                            )
                            holder.llAction.setOnClickListener {
                                contactCallBacks.onDetials(holder.adapterPosition, contactPOJO)
                            }
                        } else if (contactPOJO.friendship!!.status == Constant.REQUEST_RECEVIED ||
                            contactPOJO.relationship!!.status == Constant.REQUEST_RECEVIED ||
                            contactPOJO.partnership!!.status == Constant.REQUEST_RECEVIED
                        ) {
                            // A received request swaps the single status button for separate
                            // ignore and accept buttons; their visibilities are reset at the start
                            // of the next bind.
                            holder.llIgnore.visibility = View.VISIBLE
                            holder.llAccept.visibility = View.VISIBLE
                            holder.llAction.visibility = View.GONE
                            holder.llIgnore.setOnClickListener {
                                contactCallBacks.onIgnore(holder.adapterPosition, contactPOJO)
                            }
                            holder.llAccept.setOnClickListener {
                                contactCallBacks.onAccept(holder.adapterPosition, contactPOJO)
                            }
                        } else {
                            // Reached only when no relation matches any of the four status
                            // constants.
                            holder.ivStatus.setImageResource(R.drawable.ic_request)
                            holder.ivStatusName.setText(
                                context.getString(R.string.request).toString()
                            )
                            holder.llAction.setOnClickListener {
                                // status "3" on all three relations opens the details instead of a new request
                                if (contactPOJO.partnership!!.status == "3" &&
                                    contactPOJO.relationship!!.status == "3" &&
                                    contactPOJO.friendship!!.status == "3"
                                ) {
                                    contactCallBacks.onDetials(holder.adapterPosition, contactPOJO)
                                }else {
                                    contactCallBacks.onRequest(holder.adapterPosition, contactPOJO)
                                }
                            }
                        }
                    }
                }

                // The position is read when the more button is tapped and passed on to showPopup,
                // which keeps that value for its menu items even if rows move while the popup is
                // open.
                holder.iVmore.setOnClickListener { view ->
                    showPopup(view, context, contactPOJO, holder.adapterPosition);
                }
            } else {
                //Not a Valvinex Contact User
                holder.iVmore.visibility = View.GONE
                // Padding, icon, label and listener are all set again because the holder may last
                // have shown a member row. The more button is hidden, so non-members never open a
                // popup.
                holder.ivStatus!!.setPadding(0, 0, 0, 0)
                holder.ivStatus.setImageResource(R.drawable.ic_share)
                holder.ivStatusName.setText(context.getString(R.string.invite).toString())
                holder.llAction.setOnClickListener { contactCallBacks.onInvite(holder.adapterPosition, contactPOJO) }
            }
        }
    }

    /**
     * Counts divider rows and rows hidden with GONE, since both stay in the list.
     */
    override fun getItemCount(): Int {
        return contactList.size
    }

    /**
     * Chooses one of four popup layouts from the contact's state and wires the items of that
     * layout. Contacts you blocked get unblock only. Any relation in REMIND gives revoke, remind,
     * block and details. Any in PENDING, ACCEPTED or RECEVIED gives revoke, block and details, and
     * none of these gives block and details. Every item reports the position captured when the
     * popup opened and then dismisses the popup.
     */
    fun showPopup(view: View, context: Context, contactResponse: ContactResponse, position: Int) {
        // Any exception while building or wiring the popup, such as a null block flag or relation,
        // is printed and swallowed. The tap may then show no popup, or a popup with items left
        // unwired.
        try {
            DroppyMenuPopup.Builder(context, view)
                .also {
                    val contactPOJO = contactResponse

                    // A contact you blocked gets only the unblock item, reported through onBlock.
                    if ((contactPOJO.isBlockedByYou)!!) {
                        it.addMenuItem(DroppyMenuCustomItem(R.layout.dailog_poup_unblock))
                        // droppyMenu is assigned before show, so the item listeners below dismiss
                        // this popup unless another one is built before the tap.
                        droppyMenu = it.setXOffset(0).setYOffset(0).build()
                        droppyMenu!!.show()
                        droppyMenu!!
                            .menuView
                            .findViewById<LinearLayout>(R.id.llBlock)
                            .setOnClickListener {
                                contactCallBacks.onBlock(position, contactPOJO)
                                droppyMenu?.dismiss(false)
                            }
                    } else {
                        // REMIND is checked first, so a contact with any relation in REMIND always
                        // gets the menu with remind, whatever its other statuses.
                        if (contactResponse.friendship!!.status != Constant.REQUEST_REMIND &&
                            contactResponse.relationship!!.status != Constant.REQUEST_REMIND &&
                            contactResponse.partnership!!.status != Constant.REQUEST_REMIND) {

                        // Reached only when no relation is in REMIND.
                        if (contactResponse.friendship!!.status != Constant.REQUEST_PENDING &&
                            contactResponse.relationship!!.status != Constant.REQUEST_PENDING &&
                            contactResponse.partnership!!.status != Constant.REQUEST_PENDING
                        ) {
                            if (contactResponse.friendship!!.status != Constant.REQUEST_ACCEPTED &&
                                contactResponse.relationship!!.status != Constant.REQUEST_ACCEPTED &&
                                contactResponse.partnership!!.status != Constant.REQUEST_ACCEPTED
                            ) {
                                // Reached only when no relation is in REMIND, PENDING or ACCEPTED.
                                if (contactResponse.friendship!!.status != Constant.REQUEST_RECEVIED &&
                                    contactResponse.relationship!!.status != Constant.REQUEST_RECEVIED &&
                                    contactResponse.partnership!!.status != Constant.REQUEST_RECEVIED) {
                                    // No relation matches any known status, so only block and
                                    // details are wired.
                                    it.addMenuItem(DroppyMenuCustomItem(R.layout.dailog_popup_no_revoke))
                                    droppyMenu = it.setXOffset(0).setYOffset(0).build()
                                    droppyMenu!!.show()
                                    droppyMenu!!
                                        .menuView
                                        .findViewById<LinearLayout>(R.id.llBlock)
                                        .setOnClickListener {
                                            contactCallBacks.onBlock(position, contactPOJO)
                                            droppyMenu?.dismiss(false)
                                        }
                                    droppyMenu!!
                                        .menuView
                                        .findViewById<LinearLayout>(R.id.llDetails)
                                        .setOnClickListener {
                                            contactCallBacks.onDetials(position, contactPOJO)
                                            droppyMenu?.dismiss(false)
                                        }
                                }else {
                                    // Example: friendship RECEVIED, with the other two matching
                                    // none of the four statuses, lands here and gets revoke, block
                                    // and details.
                                    it.addMenuItem(DroppyMenuCustomItem(R.layout.dailog_pop_no_remind))
                                    droppyMenu = it.setXOffset(0).setYOffset(0).build()
                                    droppyMenu!!.show()
                                    droppyMenu!!
                                        .menuView
                                        .findViewById<LinearLayout>(R.id.llRevoke)
                                        .setOnClickListener {
                                            contactCallBacks.onRevoke(position, contactPOJO)
                                            droppyMenu?.dismiss(false)
                                        }
                                    droppyMenu!!
                                        .menuView
                                        .findViewById<LinearLayout>(R.id.llBlock)
                                        .setOnClickListener {
                                            contactCallBacks.onBlock(position, contactPOJO)
                                            droppyMenu?.dismiss(false)
                                        }
                                    droppyMenu!!
                                        .menuView
                                        .findViewById<LinearLayout>(R.id.llDetails)
                                        .setOnClickListener {
                                            contactCallBacks.onDetials(position, contactPOJO)
                                            droppyMenu?.dismiss(false)
                                        }
                                }
                            } else {
                                // At least one relation is ACCEPTED and none is REMIND or PENDING;
                                // this uses the same three-item layout as the received case.
                                it.addMenuItem(DroppyMenuCustomItem(R.layout.dailog_pop_no_remind))
                                droppyMenu = it.setXOffset(0).setYOffset(0).build()
                                droppyMenu!!.show()
                                droppyMenu!!
                                    .menuView
                                    .findViewById<LinearLayout>(R.id.llRevoke)
                                    .setOnClickListener {
                                        contactCallBacks.onRevoke(position, contactPOJO)
                                        droppyMenu?.dismiss(false)
                                    }
                                droppyMenu!!
                                    .menuView
                                    .findViewById<LinearLayout>(R.id.llBlock)
                                    .setOnClickListener {
                                        contactCallBacks.onBlock(position, contactPOJO)
                                        droppyMenu?.dismiss(false)
                                    }
                                droppyMenu!!
                                    .menuView
                                    .findViewById<LinearLayout>(R.id.llDetails)
                                    .setOnClickListener {
                                        contactCallBacks.onDetials(position, contactPOJO)
                                        droppyMenu?.dismiss(false)
                                    }
                            }
                        } else {
                            // At least one relation is PENDING and none is REMIND; the same
                            // revoke, block and details items are wired.
                            it.addMenuItem(DroppyMenuCustomItem(R.layout.dailog_pop_no_remind))
                            droppyMenu = it.setXOffset(0).setYOffset(0).build()
                            droppyMenu!!.show()
                            droppyMenu!!
                                .menuView
                                .findViewById<LinearLayout>(R.id.llRevoke)
                                .setOnClickListener {
                                    contactCallBacks.onRevoke(position, contactPOJO)
                                    droppyMenu?.dismiss(false)
                                }
                            droppyMenu!!
                                .menuView
                                .findViewById<LinearLayout>(R.id.llBlock)
                                .setOnClickListener {
                                    contactCallBacks.onBlock(position, contactPOJO)
                                    droppyMenu?.dismiss(false)
                                }
                            droppyMenu!!
                                .menuView
                                .findViewById<LinearLayout>(R.id.llDetails)
                                .setOnClickListener {
                                    contactCallBacks.onDetials(position, contactPOJO)
                                    droppyMenu?.dismiss(false)
                                }
                        }
                    }else {
                        // At least one relation is in REMIND, so the full layout adds the remind
                        // item next to revoke, block and details.
                        it.addMenuItem(DroppyMenuCustomItem(R.layout.dailog_popup))
                        droppyMenu = it.setXOffset(0).setYOffset(0).build()
                        droppyMenu!!.show()
                        droppyMenu!!
                            .menuView
                            .findViewById<LinearLayout>(R.id.llRevoke)
                            .setOnClickListener {
                                contactCallBacks.onRevoke(position, contactPOJO)
                                droppyMenu?.dismiss(false)
                            }
                        droppyMenu!!
                            .menuView
                            .findViewById<LinearLayout>(R.id.llRemind)
                            .setOnClickListener {
                                contactCallBacks.onRemind(position, contactPOJO)
                                droppyMenu?.dismiss(false)
                            }
                        droppyMenu!!
                            .menuView
                            .findViewById<LinearLayout>(R.id.llBlock)
                            .setOnClickListener {
                                contactCallBacks.onBlock(position, contactPOJO)
                                droppyMenu?.dismiss(false)
                            }
                        droppyMenu!!
                            .menuView
                            .findViewById<LinearLayout>(R.id.llDetails)
                            .setOnClickListener {
                                contactCallBacks.onDetials(position, contactPOJO)
                                droppyMenu?.dismiss(false)
                            }
                    }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes only the popup held in droppyMenu. The field is not cleared, so a later call targets
     * the same popup again; any exception is printed and swallowed.
     */
    fun hidePopup() {
        try {
            if (droppyMenu != null) {
                droppyMenu!!.dismiss(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
