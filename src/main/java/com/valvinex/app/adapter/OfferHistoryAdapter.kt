/*
 * Lists past offer purchases with their star points, their expiry and purchase dates converted
 * through Utils, and the paid amount prefixed by the currency given at construction. addAllItems,
 * addItem and removeAll each change dataList and then call notifyDataSetChanged, so the whole list
 * rebinds.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.OfferHistory

class OfferHistoryAdapter(context: Context,currancy : String) : RecyclerView.Adapter<OfferHistoryAdapter.HistoryViewHolder>() {
    var dataList : MutableList<OfferHistory> = mutableListOf()
    lateinit var context: Context
    var currancy =""

    /**
     * onCreateViewHolder later replaces context with the parent's context, and that is the context
     * bind uses to load strings.
     */
    init {
        this.context=context
        this.currancy=currancy
    }

    /**
     * This replaces the contents rather than appending to them; clearing first keeps earlier rows
     * from staying in the list.
     */
    fun addAllItems(items: List<OfferHistory>){
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun addItem(data: OfferHistory){
        dataList.add(data)
        notifyDataSetChanged()
    }

    fun removeAll(){
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        var purDate =dataList[position].paid_on
        var price:Double?=null
        Utils.getLocalDateFromServerDateTime(purDate!!)
        holder.tvPoint.text = context.getString(R.string._star_point,dataList[position].points)
        // expire_on and paid_on must be non-null, because !! throws on null.
        holder.tvExpDate.text = context.getString(R.string._exp_date,Utils.getLocalDateFromServerDate(dataList[position].expire_on!!))
        holder.tvPurDate.text= context.getString(R.string._purchase_date,Utils.getLocalDateFromServerDateTime(
            dataList[position].paid_on!!))
        if(dataList[position].price.toString().isNotEmpty()){
            // The price's string form is parsed and then truncated. For example, 149.99 is shown
            // as currancy followed by " 149".
            price=dataList[position].price.toString().toDouble()
            val siv = price.toInt()
            holder.tvAmount.text=""+currancy+" "+siv
        }

        // Only the last row hides its divider. The else branch is needed because a recycled holder
        // may have been hidden when it was the last row earlier.
        if(position==dataList.size-1){
            holder.llDevider.visibility= View.GONE
        }else{
            holder.llDevider.visibility= View.VISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.offer_history_item,parent,false)
        return HistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvPoint: AppCompatTextView = itemView.findViewById(R.id.tv_point)
        var tvExpDate: AppCompatTextView = itemView.findViewById(R.id.tv_exp_date)
        var tvPurDate: AppCompatTextView = itemView.findViewById(R.id.tv_purchase_date)
        var tvAmount: AppCompatTextView = itemView.findViewById(R.id.tv_amount)
        var llDevider: View = itemView.findViewById(R.id.ll_divider)
    }

}
