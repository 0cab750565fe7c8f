/*
 * Lists languages by name and marks the selected ones with an orange colour and a trailing check
 * icon. The owner can replace the shown list through filterList, which redraws every row. Item ids
 * come from each language's own id, so they follow the language rather than its position.
 * isSelected reads the flag from the list currently shown, so its position must be valid for that
 * list and not for the one given at construction.
 */
package com.belrimex.smartoffice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.dataManager.response.LanguageListResponse

import java.util.ArrayList

class LanguageAdapter(
    private val context: Context,
    private var languageList: List<LanguageListResponse>
) :
    RecyclerView.Adapter<LanguageAdapter.MyViewHolder>() {
    private var orig: List<LanguageListResponse>

    init {
        setHasStableIds(true)
        orig = languageList
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvLanguageName: AppCompatTextView = view.findViewById(R.id.tvLanguageName)
    }

    override fun getItemCount(): Int = languageList.size

    override fun getItemId(position: Int): Long {
        // With stable ids turned on, each language id must be unique within the shown list.
        return languageList[position].id.toLong()
    }

    fun filterList(filterdNames: ArrayList<LanguageListResponse>) {
        orig = languageList
        languageList = filterdNames
        notifyDataSetChanged()
    }

    fun isSelected(pos: Int): Boolean {
        return languageList[pos].is_selected
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val response = languageList[position]
        holder.tvLanguageName?.text = response.value
        if (response.is_selected) {
            holder.tvLanguageName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bg_check_orange
                )
            )
            holder.tvLanguageName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_yes_orange,
                0
            )
        } else {
            // This branch resets both the colour and the icon, because a holder rebound after a
            // selection change would otherwise keep the orange check.
            holder.tvLanguageName.setTextColor(ContextCompat.getColor(context, com.hbb20.R.color.black))
            holder.tvLanguageName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_select_language, parent, false)
        )

    override fun getItemViewType(position: Int): Int {
        // With one view type per position, RecyclerView keeps a separate holder pool for every
        // row.
        return position
    }
}
