/*
 * Shows profile questions as RecyclerView rows, each with a title, a completion icon and an
 * optional image. A row tap sends that item's question and position to an OnQuestionClick
 * callback. onCreateViewHolder inflates the row layout, and MyViewHolder looks up the row's views
 * once. onBindViewHolder then fills those views from the item at the given position.
 */
package com.valvinex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.callbacks.OnQuestionClick
import com.valvinex.app.config.loadProfilePic
import com.valvinex.app.dataManager.response.GetProfileQuestionsNew

class AddMoreProfileQuestionAdapter(
    private var context: Context,
    profileQuestionsList: ArrayList<GetProfileQuestionsNew>,
    private var onQuestionClick: OnQuestionClick
) : RecyclerView.Adapter<AddMoreProfileQuestionAdapter.MyViewHolder>(),
    AdapterView.OnItemSelectedListener {

    /**
     * Holds the constructor's ArrayList as a read-only List, which both getItemCount and
     * onBindViewHolder read.
     */
    private var profileQuestionsList: List<GetProfileQuestionsNew> = profileQuestionsList
    lateinit var adapter: ArrayAdapter<String>

    override fun getItemCount(): Int {
        return profileQuestionsList.size
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val listItem = profileQuestionsList[position]

        holder.tvTitle.text = listItem.title

        // Both branches set the icon because a recycled holder would otherwise keep the previous
        // row's icon.
        if (listItem.is_completed) {
            holder.imgCompleted.setImageResource(R.drawable.ic_verified_email)
        } else {
            holder.imgCompleted.setImageResource(R.drawable.ic_unsel_que)
        }

        // Clearing the image when it is null stops a recycled row from showing another question's
        // picture.
        if (listItem.image != null) {
            holder.imgTitle.loadProfilePic(listItem.image)
        } else {
            holder.imgTitle.setImageDrawable(null)
        }

        // Each bind replaces this listener, so a tap always reports the item and position from the
        // latest bind.
        holder.cardView.setOnClickListener {
            onQuestionClick.onQuestionClick(listItem.question, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_more_details_list_items, parent, false)
        return MyViewHolder(view)
    }

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

    }

    override fun onNothingSelected(p0: AdapterView<*>?) {

    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var layoutQtn = view.findViewById(R.id.layoutQtn) as RelativeLayout
        var imgTitle = view.findViewById(R.id.imgTitle) as AppCompatImageView
        var imgCompleted = view.findViewById(R.id.imgCompleted) as AppCompatImageView
        var tvTitle = view.findViewById(R.id.tvTitle) as AppCompatTextView
        /**
         * itemView is the inflated row root, so a tap anywhere on the row triggers the click.
         */
        val cardView = itemView
    }
}
