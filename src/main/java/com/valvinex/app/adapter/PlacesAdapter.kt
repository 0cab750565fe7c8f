/*
 * Shows a list of PlacePOJO entries in a RecyclerView, one inflated row per entry with its place
 * text and address. The list is held by reference and read on each bind, and both item ids and
 * view types come from the row position.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.dataManager.PlacePOJO

class PlacesAdapter(
    private var context: Context,
    private var placeList: ArrayList<PlacePOJO>
) : RecyclerView.Adapter<PlacesAdapter.MyViewHolder>() {


    override fun getItemCount() = placeList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = placeList[position]
        holder.tvNameBirthPlace.text = item.getPlaceText
        holder.tvAddressBirthPlace.text = item.getPlaceAddress
    }

    init {

        // Stable ids come from getItemId, which returns the position, so an id belongs to a slot
        // rather than to an item if the list is reordered.
        setHasStableIds(true)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_birth_place_list, parent, false)
        )
    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Returning the position as the view type gives each row its own type, so RecyclerView only
     * reuses a holder for the same position.
     */
    override fun getItemViewType(position: Int) = position

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvNameBirthPlace: TextView = view.findViewById(R.id.tvNameBirthPlace)
        var tvAddressBirthPlace: TextView = view.findViewById(R.id.tvAddressBirthPlace)
    }
}
