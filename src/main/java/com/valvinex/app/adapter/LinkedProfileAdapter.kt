/*
 * Shows a list of LinkedProfileData rows, each with its username, and hands the tapped row's model
 * to the ProfileOnItemClick callback given at construction. setLinkedProfileList replaces the
 * whole list by setting the field, but it does not notify the adapter, so the caller has to
 * trigger a refresh afterward.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.callbacks.ProfileOnItemClick
import com.valvinex.app.dataManager.response.LinkedProfileData

class LinkedProfileAdapter(
    private var context: Context,
    profileItem: ProfileOnItemClick,
) :
    RecyclerView.Adapter<LinkedProfileAdapter.MyViewHolder>() {
    private var onItemClick: ProfileOnItemClick = profileItem
    var linkedProfileList: List<LinkedProfileData> = listOf()
    /**
     * JvmName keeps this setter from clashing on the JVM with the setter that Kotlin generates for
     * the public var above, which has the same name and parameter type.
     */
    @JvmName("setLinkedProfileListOf") fun setLinkedProfileList(value: List<LinkedProfileData>) { linkedProfileList = value }
    override fun getItemCount(): Int {
        return linkedProfileList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = linkedProfileList[position]
        // This is set on every bind because a recycled holder keeps whatever visibility it had
        // before.
        holder.view_display.visibility = (View.VISIBLE)
        holder.tvProfileName.text = model.username
        // The listener captures this position's model, so a tap reports the row's data rather than
        // an index.
        holder.itemView.setOnClickListener { v ->
            if (onItemClick != null) {
                onItemClick.onItemClick(model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.linked_item_row, parent, false)
        return MyViewHolder(view)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvProfileName: TextView = view.findViewById(R.id.tvProfileName)
        var ivProfileImage: ImageView = view.findViewById(R.id.ivProfileImage)
        var view_display: View = view.findViewById(R.id.view_display)

    }

    /**
     * Each position reports its own view type, so RecyclerView only reuses a holder that was
     * created for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
