/*
 * Shows answer choices as a list where only one choice can be picked, each row with a checkbox.
 * The choices' is_answered flags hold the state. Tapping a row's frame sets its flag and calls
 * setSelected, which clears the flag on every choice with a different id and redraws all rows.
 * getAllSelectedAnswers later reads the flags back.
 */
package com.valvinex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.dataManager.response.GetPQAnsChoices1

class AnswersAdapter(
        private var context: Context,
        cityList: List<GetPQAnsChoices1>
) : RecyclerView.Adapter<AnswersAdapter.MyViewHolder>() {
    /**
     * The adapter keeps the list it was given, so is_answered is written on the caller's own
     * choice objects.
     */
    private var answerList: List<GetPQAnsChoices1> = cityList

    /**
     * Collects the choices whose is_answered is true, in list order. It returns an empty list if
     * none is set. After setSelected the result holds more than one item only when several choices
     * share the chosen id.
     */
    fun getAllSelectedAnswers(): ArrayList<GetPQAnsChoices1> {
        val response = ArrayList<GetPQAnsChoices1>()
        for (pick in this.answerList) {
            if (pick.is_answered)
                response.add(pick)
        }
        return response
    }

    init {
        this.setHasStableIds(true)
    }

    /**
     * The ID is the row position, so IDs stay tied to the same choice only while the list keeps
     * its order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("WrongViewCast")
        var tvName: AppCompatTextView = view.findViewById(R.id.tvName)
        var frameAnswer: FrameLayout = view.findViewById(R.id.frameAnswer)
        var checkAnswer: AppCompatCheckBox = view.findViewById(R.id.checkAnswer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_answer, parent, false)
        return MyViewHolder(itemView)
    }

    fun getItem(pos: Int): GetPQAnsChoices1 {
        return answerList!![pos]
    }

    override fun getItemCount(): Int {
        return answerList!!.size
    }


    /**
     * Sets is_answered to true on every choice whose id matches and to false on all others. An id
     * that matches nothing clears every choice. All rows are then rebound, so each checkbox
     * matches its flag.
     */
    fun setSelected(id: Int) {
        val iMax = answerList!!.size
        if (iMax > 0) {
            for (i in 0 until iMax) {
                if (answerList!![i].id == id)
                    answerList!![i].is_answered = true
                else
                    answerList!![i].is_answered = false
            }
        }

        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = answerList!![position]
        holder.tvName.text = item.value
        if (item.is_answered)
            holder.checkAnswer.isChecked = true
        else
            holder.checkAnswer.isChecked = false
        // Tapping a row that is already checked does nothing, so a tap cannot clear the selection.
        // The handler uses the position captured when the row was bound.
        holder.frameAnswer.setOnClickListener {
            if (!holder.checkAnswer.isChecked) {
                holder.checkAnswer.isChecked = true
                answerList!![position].is_answered = true
                setSelected(answerList!![position].id)
            }
        }

    }
}
