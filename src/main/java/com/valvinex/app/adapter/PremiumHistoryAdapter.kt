/*
 * Shows purchase history entries in a RecyclerView, each row giving the name, expiry and purchase
 * dates, the price, and a background that marks fully used entries. The list starts empty and
 * changes only through addAllItems, addItem and removeAll, each of which redraws every row with
 * notifyDataSetChanged. Dates are converted by Utils helpers. onCreateViewHolder replaces the
 * stored context with the parent's context, which later binds use for strings and colors.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.PremiumHistory

class PremiumHistoryAdapter(var context: Context) :
    RecyclerView.Adapter<PremiumHistoryAdapter.HistoryViewHolder>() {
    var dataList: MutableList<PremiumHistory> = ArrayList()

    /**
     * Clears before adding, so calling it twice with the same list replaces the rows instead of
     * doubling them.
     */
    fun addAllItems(items: List<PremiumHistory>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Appends at the end, yet still redraws the whole list rather than notifying a single
     * insertion.
     */
    fun addItem(data: PremiumHistory) {
        dataList.add(data)
        notifyDataSetChanged()
    }

    fun removeAll() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvPoint: AppCompatTextView = itemView.findViewById(R.id.tv_point)
        var tvExpDate: AppCompatTextView = itemView.findViewById(R.id.tv_exp_date)
        var tvPurDate: AppCompatTextView = itemView.findViewById(R.id.tv_purchase_date)
        var tvAmount: AppCompatTextView = itemView.findViewById(R.id.tv_amount)
        var llCard: LinearLayout = itemView.findViewById(R.id.llCard)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {

        holder.tvPoint.text = dataList[position].name
        // expireOn and paidOn are asserted non-null, so an entry missing either throws on bind.
        // Expiry goes through the date-only converter and purchase through the date-time one.
        holder.tvExpDate.text = context.getString(R.string._exp_date, Utils.getLocalDateFromServerDate(dataList[position].expireOn!!))

        holder.tvPurDate.text = context.getString(R.string._purchase_date, Utils.getLocalDateFromServerDateTime(dataList[position].paidOn!!))
        // tvAmount shows a non-empty price, which must parse as a number, and is cleared otherwise.
        // The value is truncated, so "49.99" shows as 49.
        if (dataList[position].price.toString().length != 0) {
            var price = dataList[position].price.toString().toDouble().toInt()
            holder.tvAmount.text = context.getString(R.string.currency) + " " + price
        } else {
            holder.tvAmount.text = ""
        }
        // Only a status equal to Constant.FULLY_USED turns the card gray. Any other status,
        // including null, sets white explicitly, which also clears gray left on a recycled holder.
        if (dataList[position].status != null && dataList[position].status == Constant.FULLY_USED)
            holder.llCard.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_expired))
        else
            holder.llCard.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // After this, strings and colors resolve through the RecyclerView's context rather than
        // the one passed to the constructor.
        context = parent.context
        return HistoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.premiunm_history_item, parent, false)
        )
    }
}
