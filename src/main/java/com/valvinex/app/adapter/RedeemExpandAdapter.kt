/*
 * Shows wallet transactions grouped under string keys as expandable rows, in the order of
 * listOfKeys. Each row's header shows its key and the absolute sum of its transaction values. The
 * body is a nested RecyclerView that RedeemedWalletTransactionsAdapter fills with that key's list
 * from hashMapOfData. Tapping the header toggles the nested list and rotates the arrow. Each
 * expand logs a "Redeemed" ledger event with the key to both the Firebase and CleverTap analytics
 * APIs.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.checkStarPointLedger
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.response.GetWalletTransactionsList
import com.valvinex.app.firebase.analytics.checkStarPointLedger
import kotlin.math.abs

class RedeemExpandAdapter(
    private val context: Context, private val listOfKeys: ArrayList<String>,
    private val hashMapOfData: HashMap<String, ArrayList<GetWalletTransactionsList>>
) : RecyclerView.Adapter<RedeemExpandAdapter.MyViewHolder>() {

    init {
        setHasStableIds(true)
    }

    /**
     * Giving each position its own view type means a holder is never rebound to a different key.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {            //for each row we need to inflate the view
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_list_transaction_map, parent, false)        //to get viewholder for each row we return to rec view
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = listOfKeys[position]
        // The listener is replaced on every bind and captures this row's key for the analytics
        // calls.
        holder.llHeader.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The expanded state is kept only in the nested list's visibility, not in the
                // adapter. Collapsing turns the arrow back to 0°, and expanding turns it to -180°.
                if (holder.rvPoints.visibility == View.VISIBLE) {
                    holder.ivArrow.animate().rotation(0f).start()
                    holder.rvPoints.visibility = View.GONE
                } else {
                    holder.ivArrow.animate().rotation(-180f).start()
                    holder.rvPoints.visibility = View.VISIBLE
                    BaseApplication.instance.fireBaseAnalyticalAPI.checkStarPointLedger(
                        PreferenceHelper.getInstance().user,
                        "Redeemed", data
                    );
                    BaseApplication.instance.cleverTapAPI.checkStarPointLedger(
                        PreferenceHelper.getInstance().user,
                        "Redeemed", data)
                }
            }
        })
        // A new layout manager and inner adapter are made on each bind. Nested scrolling is off so
        // the inner list moves with the outer one instead of scrolling on its own.
        val layoutManager = LinearLayoutManager(context)
        holder.rvPoints.isNestedScrollingEnabled = false
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        holder.rvPoints.layoutManager = layoutManager
        val multiplePromoCodeListModel = hashMapOfData.get(data)
        // Throws if a key in listOfKeys has no entry in hashMapOfData.
        val adapter = RedeemedWalletTransactionsAdapter(context, multiplePromoCodeListModel!!)
        holder.rvPoints.adapter = adapter
        // For example, values -50 and -30 add up to -80, and the header shows 80.
        var starPoints = 0
        for (star in multiplePromoCodeListModel) {
            starPoints += (star.value)
        }
        holder.tvTotalStarPoints.text = abs(starPoints).toString()
        holder.tvDateRowListTransaction.text = data
    }

    override fun getItemCount(): Int {
        return listOfKeys.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDateRowListTransaction: AppCompatTextView = itemView.findViewById(R.id.tvDateRowListTransaction)
        var tvTotalStarPoints: AppCompatTextView = itemView.findViewById(R.id.tvTotalStarPoints)
        var ivArrow: AppCompatImageView = itemView.findViewById(R.id.ivArrow)
        var llHeader: LinearLayout = itemView.findViewById(R.id.llHeader)
        var rvPoints: RecyclerView = itemView.findViewById(R.id.rvPoints)
    }
}
