/*
 * Binds each wallet transaction to a row showing a title, a time, a short date, signed points and
 * an expired label. The title is the remark when it is non-empty and tx_remark otherwise. The time
 * comes from Utils, and the date comes from dateForWalletTransactions here. The sign on the points
 * depends on whether the transaction type equals Constant.WALLET_TRANSACTION_EXPIRED.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.GetWalletTransactionsList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EarnedWalletTransactionsAdapter(
    private var context: Context,
    private var walletTransactionsList: List<GetWalletTransactionsList>
) :
    RecyclerView.Adapter<EarnedWalletTransactionsAdapter.MyViewHolder>() {

    init {
        setHasStableIds(true)
    }
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitleTransaction: AppCompatTextView = view.findViewById(R.id.tvTitleTransaction)
        var tvTimeTransaction: AppCompatTextView = view.findViewById(R.id.tvTimeTransaction)
        var tvPointsTransaction: AppCompatTextView = view.findViewById(R.id.tvPointsTransaction)
        var tvDateRowListTransaction: AppCompatTextView = view.findViewById(R.id.tvDateRowListTransaction)
        var tvExpired:AppCompatTextView = view.findViewById(R.id.tvExpired)

    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return walletTransactionsList.size
    }

    /**
     * Parses a UTC timestamp with milliseconds and a literal Z, then formats it as day and short
     * month. DateFormat.format uses the device's time zone, so the shown day can differ from the
     * UTC day. Input that does not match the pattern, such as one without milliseconds, is caught
     * and gives an empty string.
     */
    fun dateForWalletTransactions(serverDate: String): String {
        try {
            val transactionDate: String? = serverDate
            val sdf: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"))
            val mDate: Date = sdf.parse(transactionDate)
            val iDate: Long = mDate.getTime()
            return DateFormat.format("dd MMM", Date(iDate)).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model: GetWalletTransactionsList = walletTransactionsList[position]
        // A null remark and an empty remark both fall back to tx_remark.
        if(model.remark!=null) {
            if (model.remark!!.isEmpty()) {
                holder.tvTitleTransaction.text = model.tx_remark
            } else {
                holder.tvTitleTransaction.text = model.remark
            }
        }else{
            holder.tvTitleTransaction.text = model.tx_remark

        }

         holder.tvTimeTransaction.text = Utils.timeForWalletTransactions(model.created_ts)
         holder.tvDateRowListTransaction.text = dateForWalletTransactions(model.created_ts)

        // Expired rows get a "-" prefix and all other rows get "+", unless the text already
        // contains that sign. So 20 shows as "-20" when expired and "+20" otherwise, and -20 stays
        // "-20" when expired.
        var starPoints= model.value.toString()
        if(model.type==Constant.WALLET_TRANSACTION_EXPIRED){
            // The label is set in both branches so it always matches this row's type.
            holder.tvExpired.visibility=View.VISIBLE
            if (!starPoints.contains("-")) starPoints = "-$starPoints"
        }else{
            holder.tvExpired.visibility=View.GONE
            if (!starPoints.contains("+")) starPoints = "+$starPoints"
        }
        holder.tvPointsTransaction.text=starPoints

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_list_transaction, parent, false)
        return MyViewHolder(itemView)
    }
}
