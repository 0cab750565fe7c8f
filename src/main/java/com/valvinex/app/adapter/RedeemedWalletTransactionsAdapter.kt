/*
 * Binds a list of wallet transactions to rows that show a title, a time, a date and a points
 * amount. The amount is always shown as negative and the expiry label is always hidden. Every row
 * inflates the same layout. The date text comes from this adapter's own parser, and the time text
 * comes from Utils.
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
import com.valvinex.app.dataManager.response.GetWalletTransactionsList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RedeemedWalletTransactionsAdapter(
    private val context: Context,
    private val walletTransactionsList: List<GetWalletTransactionsList>
) : RecyclerView.Adapter<RedeemedWalletTransactionsAdapter.MyViewHolder>() {

    init {
        setHasStableIds(true)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitleTransaction: AppCompatTextView = view.findViewById(R.id.tvTitleTransaction)
        var tvTimeTransaction: AppCompatTextView = view.findViewById(R.id.tvTimeTransaction)
        var tvPointsTransaction: AppCompatTextView = view.findViewById(R.id.tvPointsTransaction)
        var tvDateRowListTransaction: AppCompatTextView = view.findViewById(R.id.tvDateRowListTransaction)
        var tvExpired: AppCompatTextView = view.findViewById(R.id.tvExpired)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_list_transaction, parent, false)
        return MyViewHolder(itemView)
    }
    /**
     * Parses the server timestamp as UTC with a pattern that needs exactly three fraction digits
     * and a literal trailing Z, then formats it as day and short month in the device's time zone.
     * Any parse failure or other exception is printed and the method returns an empty string, so
     * the row shows a blank date instead of crashing.
     */
    fun dateForWalletTransactions(serverDate:String): String {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val time = sdf.parse(serverDate).time

            return android.text.format.DateFormat.format("dd MMM", Date(time)).toString()


        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val transactionDetail = walletTransactionsList[position]

        // The amount is always shown as a deduction: 50 becomes "-50", while "-50" is left as it
        // is.
        var value = transactionDetail.value.toString()
        if (!value.contains("-")) {
            value = "-$value"
        }


        // The remark wins when it is non-empty; a null or empty remark falls back to tx_remark.
        if (transactionDetail.remark != null) {
            if (transactionDetail.remark.isEmpty()) {
                holder.tvTitleTransaction.text = transactionDetail.tx_remark
            } else {
                holder.tvTitleTransaction.text = transactionDetail.remark
            }
        } else {
            holder.tvTitleTransaction.text = transactionDetail.tx_remark

        }
        holder.tvTimeTransaction.text = Utils.timeForWalletTransactions(transactionDetail.created_ts)
        holder.tvPointsTransaction.text = value
        holder.tvDateRowListTransaction.text=dateForWalletTransactions(transactionDetail.created_ts)
        holder.tvExpired.visibility = View.GONE
    }

    override fun getItemCount(): Int = walletTransactionsList.size

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
