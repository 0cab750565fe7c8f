/*
 * Shows one collapsible row per key in listOfKeys, in list order. Each row's header toggles a
 * nested vertical list that EarnedWalletTransactionsAdapter fills from that key's transactions,
 * and the row shows the summed points for that key. Opening a row sends the user, "Earned" and the
 * key to both Firebase analytics and CleverTap. hashMapOfData must hold a list for every key, or
 * binding that row throws.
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
import com.valvinex.app.clevertap.checkStarPointLedger as checkStarPointLedgerCleverTap
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.response.GetWalletTransactionsList
import com.valvinex.app.firebase.analytics.checkStarPointLedger
import kotlin.math.abs

class EarnExpandAdapter(
    private var context: Context,
    private var listOfKeys: java.util.ArrayList<String>,
    private var hashMapOfData: java.util.HashMap<String, java.util.ArrayList<GetWalletTransactionsList>>
) :
    RecyclerView.Adapter<EarnExpandAdapter.MyViewHolder>() {

    init {
        setHasStableIds(true)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvDateRowListTransaction: AppCompatTextView =
            view.findViewById(R.id.tvDateRowListTransaction)
        var ivArrow: AppCompatImageView = view.findViewById(R.id.ivArrow)
        var llHeader: LinearLayout = view.findViewById(R.id.llHeader)
        var rvPoints: RecyclerView = view.findViewById(R.id.rvPoints)
        var tvTotalStarPoints: AppCompatTextView = view.findViewById(R.id.tvTotalStarPoints)

    }

    /**
     * Each position gets its own view type, so RecyclerView only hands a holder back to the
     * position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return listOfKeys.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val key = listOfKeys[position]

        holder.llHeader.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The open or closed state is read from the inner list's visibility, not stored in
                // the adapter. The arrow sits at 0 degrees when closed and -180 when open.
                if (holder.rvPoints.visibility == View.VISIBLE) {
                    holder.ivArrow.animate().rotation(0F).start()
                    holder.rvPoints.visibility = View.GONE
                } else {
                    holder.ivArrow.animate().rotation(-180F).start()
                    holder.rvPoints.visibility = View.VISIBLE

                    // Analytics are sent only when a row opens, never when it closes.
                    BaseApplication.getInstance().getFireBaseAnalyticalAPI().checkStarPointLedger(
                        PreferenceHelper.getInstance().user,"Earned",key)
                    BaseApplication.getInstance().getCleverTapAPI().checkStarPointLedgerCleverTap(
                        PreferenceHelper.getInstance().user,"Earned",key)
                }
            }
        })
        val layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        holder.rvPoints.isNestedScrollingEnabled = false
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        holder.rvPoints.layoutManager = layoutManager

        // A key with no entry in the map makes this throw a NullPointerException.
        val walletTransactionsList: java.util.ArrayList<GetWalletTransactionsList> = hashMapOfData[key]!!
        val earnedWalletTransactionsAdapter =
            EarnedWalletTransactionsAdapter(context, walletTransactionsList)
        holder.rvPoints.adapter = earnedWalletTransactionsAdapter

        // Each value is made positive before it is added, so values 10 and -5 give a total of 15,
        // not 5.
        var count = 0
        for(d in walletTransactionsList){
            count += abs(d.value.toInt())
        }

        holder.tvTotalStarPoints.text = count.toString()

        holder.tvDateRowListTransaction.text = key

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_list_transaction_map, parent, false)
        return MyViewHolder(itemView)
    }


}
