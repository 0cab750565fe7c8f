/*
 * Shows contact names in a RecyclerView and reports each tap to a ContactCallBacks as an invite,
 * with the tapped position and item. addAllItems replaces the whole list and redraws every row.
 * context is set only when the first holder is created, so reading it earlier throws.
 */
package com.valvinex.app.compatibility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.pojo.ContactResponse

class ContactAdapter(private val contactCallBacks: ContactCallBacks) :
    RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {


    /**
     * This list is public and mutable, so code that changes it directly must call a notify method
     * itself. Otherwise the row count and row content fall out of step with the list.
     */
    var contactList = mutableListOf<ContactResponse>()

    lateinit var context: Context

    fun addAllItems(items: ArrayList<ContactResponse>) {
        contactList.clear()
        contactList.addAll(items)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {

        holder.tvName.text = contactList[position].name
        // The position and the item are both read from the holder and contactList when tapped.
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            // During a layout change the holder's position can be NO_POSITION, or past the end
            // after the list shrank. Both cases are dropped instead of throwing.
            if (pos == RecyclerView.NO_POSITION || pos >= contactList.size) return@setOnClickListener
            contactCallBacks.onInvite(pos, contactList[pos])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        context = parent.context
        return ContactViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.raw_item_contact, parent, false)
        )

    }

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: AppCompatTextView = itemView.findViewById(R.id.tvName)
    }

}
