/*
 * Shows a list of question and answer pairs in which each answer can be expanded or collapsed on
 * its own. The adapter reads and changes the `isOpen` flag on the items in `dataList`, and every
 * change triggers a full redraw of the list. `addItem`, `removeAll` and `addAllItems` change the
 * list and then refresh the views.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.dataManager.response.FAQsData

class FAQsAdapter (var context: Context) : RecyclerView.Adapter<FAQsAdapter.FAQsViewHolder>() {

    var dataList = mutableListOf<FAQsData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQsViewHolder {
        // Replaces the constructor context with the parent's context, so the drawables loaded in
        // `onBindViewHolder` come from the context of the view that hosts the list.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_faqs, parent, false)
        return FAQsViewHolder(view)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: FAQsViewHolder, position: Int) {

        holder.tvQuestion.text = dataList[position].question
        holder.tvAnswer.text = dataList[position].answer

        // Each bind sets both the icon and the answer's visibility, so a recycled holder never
        // keeps the state of the row it showed before.
        if (dataList[position].isOpen){

            holder.ivShowHide.setImageDrawable(context.getDrawable(R.drawable.icon_minus))
            holder.tvAnswer.visibility = View.VISIBLE
        }else{

            holder.ivShowHide.setImageDrawable(context.getDrawable(R.drawable.icon_plus))
            holder.tvAnswer.visibility = View.GONE
        }

        holder.itemView.setOnClickListener{

            // Only the index equal to the bound position changes, so other rows keep their state
            // and several answers can be open at once; for example, tapping row 2 changes
            // `dataList[2].isOpen` from false to true.
            for (i in 0..dataList.size-1){

                if (i==position){

                    dataList[i].isOpen = !dataList[i].isOpen
                }
            }
            // A full refresh rebinds every row, which also attaches new click listeners that
            // capture the current positions.
            notifyDataSetChanged()
        }
    }

    fun addItem(data: FAQsData){

        dataList.add(data)
        notifyDataSetChanged()
    }

    fun removeAll(){

        dataList.clear()
        notifyDataSetChanged()
    }

    fun addAllItems(items: List<FAQsData>) {

        // Clearing first makes this a replacement of the list, not an append.
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    inner class FAQsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvQuestion: AppCompatTextView = itemView.findViewById(R.id.tvQuestion)
        var tvAnswer: AppCompatTextView = itemView.findViewById(R.id.tvAnswer)
        var ivShowHide: AppCompatImageView = itemView.findViewById(R.id.ivShowHide)
        var rlFAQ: RelativeLayout = itemView.findViewById(R.id.rlFAQ)
    }
}
