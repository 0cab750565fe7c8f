/*
 * Shows a list of relation names, one text row each, with the first letter capitalized.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.dataManager.RelationClass

class RelationAdapter(private val context: Context,
                      private val relationList: ArrayList<RelationClass>
) :
    RecyclerView.Adapter<RelationAdapter.MyViewHolder>() {

        init {
            setHasStableIds(true)
        }
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvRelationName: TextView = view.findViewById(R.id.tvRelationName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_relation_list, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val rc = relationList[position]
        // value must be non-null or the bind throws. capitalize upper-cases only the first
        // character, so "father" shows as "Father".
        holder.tvRelationName.text = rc.value!!.capitalize()

    }

    override fun getItemCount(): Int = relationList.size

    /**
     * Positions double as the stable ids, so an id stays tied to its item only while the list is
     * not reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so holders are pooled per position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
