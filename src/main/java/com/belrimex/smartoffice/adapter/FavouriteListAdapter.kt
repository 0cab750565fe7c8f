/*
 * Shows favourite entries as rows that each pair a title with a count, in one of two layouts
 * chosen by a mode flag. The owner passes the list at construction and swaps it through
 * refreshData, which redraws every row. setDateOrInterest only stores the mode and triggers no
 * redraw, so it must be called before a refresh or bind to take effect. When the mode equals the
 * date-grouping constant, the title is formatted as a date and the chip group gets three fixed
 * labels; otherwise the chips are hidden and the raw value is shown capitalised.
 */
package com.belrimex.smartoffice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valvinex.app.R
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.FavouriteListResponse

import java.util.ArrayList

class FavouriteListAdapter(
    private val context: Context,
    private var favouriteList: ArrayList<FavouriteListResponse>
) :
    RecyclerView.Adapter<FavouriteListAdapter.MyViewHolder>() {
    /**
     * Layout mode read on every bind and compared with Constant.FAVOURITE_GROUP_BY_DATE; any other
     * value selects the capitalised-text layout.
     */
    private var dateOrInterest: Int = 1
    private lateinit var areaList: ArrayList<String>

    init {
        setHasStableIds(true)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitleRowFavouriteList: AppCompatTextView = view.findViewById(R.id.tvTitleRowFavouriteList)
        var tvCountRowFavouriteList: AppCompatTextView = view.findViewById(R.id.tvCountRowFavouriteList)
        var chipGroup: ChipGroup = view.findViewById(R.id.chipGroup)
        var linearRowFavList: LinearLayout = view.findViewById(R.id.linearRowFavList)
    }

    private fun capitalize(line: String): String {
        // Upper-cases only the first character, so "health" becomes "Health"; an empty string
        // throws because there is no index 0.
        return line[0].uppercaseChar().toString() + line.substring(1)
    }

    override fun getItemCount(): Int = favouriteList.size

    fun refreshData(favList: ArrayList<FavouriteListResponse>) {
        this.favouriteList = favList
        notifyDataSetChanged()
    }

    fun setDateOrInterest(dateOrInterest: Int) {
        this.dateOrInterest = dateOrInterest
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val response = favouriteList[position]
        if (dateOrInterest == Constant.FAVOURITE_GROUP_BY_DATE) {
            holder.tvTitleRowFavouriteList.text = Utils.dateForFav(response.date.toString())
            holder.chipGroup.visibility = View.VISIBLE
            // The list is rebuilt with the same three labels on every bind in date mode.
            areaList = ArrayList<String>()
            areaList.add("Health")
            areaList.add("Personality")
            areaList.add("Wealth")
            // Clears the chips from an earlier bind so that a reused holder does not pile up
            // duplicate labels.
            holder.chipGroup.removeAllViews()
            for (area in areaList) {
                val chip = Chip(context, null, R.attr.CustomChipChoiceStyle).apply {
                    text = area
                    textSize = 12f
                }
                holder.chipGroup.addView(chip)
            }
        } else {
            holder.chipGroup.visibility = View.GONE
            holder.tvTitleRowFavouriteList.text = capitalize(response.date.toString())
            holder.linearRowFavList.setPadding(0, 20, 0, 10)
        }
        holder.tvCountRowFavouriteList.text = "${response.count}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_favourite_list, parent, false)
        )

    /**
     * Ids are the row positions, so an item keeps its id only while the list order stays
     * unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only reused for the row at that same
        // position.
        return position
    }
}
