/*
 * Lists sample questions in a RecyclerView, shows each question's text, and passes the tapped
 * Question to the QandAClick callback. dataList changes through removeAll, addItem and
 * addAllItems, and each of these refreshes the whole list.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.callbacks.QandAClick
import com.valvinex.app.dataManager.response.sampleqanda.Question

class SampleQAAdapter(context: Context, viewAnsClick: QandAClick) :
    RecyclerView.Adapter<SampleQAAdapter.SampleQAViewHolder>() {

    var context: Context
    var dataList: MutableList<Question> = mutableListOf()
    var viewAnsClick: QandAClick

    init {
        this.context = context
        this.viewAnsClick = viewAnsClick
    }

    fun removeAll() {
        dataList.clear()
        notifyDataSetChanged();
    }

    fun addItem(data: Question) {
        dataList.add(data)
        notifyDataSetChanged();
    }

    /**
     * Clears the list before adding, so this replaces the contents instead of extending them.
     */
    fun addAllItems(items: List<Question>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleQAViewHolder {
        // Overwrites the constructor's context with the parent's context.
        this.context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sample_qa, parent, false)
        return SampleQAViewHolder(view)
    }

    override fun onBindViewHolder(holder: SampleQAViewHolder, position: Int) {

        holder.tvQuestion.text = dataList[position].question

        // The listener is set again on every bind and replaces the one from the holder's previous
        // position. It reads dataList at the bound position when the row is tapped.
        holder.itemView.setOnClickListener {
            viewAnsClick.onQandA(dataList[position])
        }
    }

    override fun getItemCount() = dataList.size

    inner class SampleQAViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvQuestion: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvQuestion)
        var tvAnswer: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvAnswer)
    }
}
