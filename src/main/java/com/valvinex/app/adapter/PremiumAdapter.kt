/*
 * Lists purchasable offers as cards, tinting each card and its texts with the offer's color string
 * and labeling the count as minutes or calls. Taps on the details and buy texts pass the bound
 * offer to the PremiumCallbacks given at construction. The buy label joins the currency string
 * with the price cut to a whole number. dateformat is a separate helper that splits a yyyy-MM-dd
 * date into its day, month or year text.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.callbacks.PremiumCallbacks
import com.valvinex.app.dataManager.response.PremiumData

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

class PremiumAdapter(
    private var context: Context,
    private var offerList: ArrayList<PremiumData>,
    private var premiumCallbacks: PremiumCallbacks,
    private var currancy: String
) : RecyclerView.Adapter<PremiumAdapter.MyViewHolder>() {
    /**
     * These keys select the part dateformat returns and are compared by equality, so callers must
     * pass these exact strings.
     */
    private var DAY = "DAY"
    private var MONTH = "MONTH"
    private var YEAR = "YEAR"


    /**
     * Parses a yyyy-MM-dd string as local midnight and returns one part: DAY gives "dd", MONTH
     * "MMM" and YEAR "yyyy". An unknown type or unparseable input returns "".
     */
    fun dateformat(serverDate: String, type: String): String {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            // Parsing in the device's default zone keeps the returned day, month and year on the
            // same calendar date as the input string.
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val getdate = simpleDateFormat.parse(serverDate).time
            if (type == DAY) {
                return DateFormat.format("dd", Date(getdate)).toString()
            } else if (type == MONTH) {
                return DateFormat.format("MMM", Date(getdate)).toString()
            } else if (type == YEAR) {
                return DateFormat.format("yyyy", Date(getdate)).toString()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Stable ids here are positions as well, because getItemId returns the position unchanged.
     */
    init {

        setHasStableIds(true)

    }

    override fun getItemCount() = offerList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val offer = offerList[position]
        holder.tvCount.text = offer.count
        holder.tvPackageName.text = offer.name
        // Color.parseColor throws IllegalArgumentException on a color string it does not
        // recognize, which would stop the bind, so every offer needs a valid color.
        holder.cardOffer.setCardBackgroundColor(Color.parseColor(offer.color))
        holder.tvPackageName.setTextColor(Color.parseColor(offer.color))
        holder.tvCount.setTextColor(Color.parseColor(offer.color))
        holder.tvType.setTextColor(Color.parseColor(offer.color))
        // Package type "1" labels the count as minutes. Any other type labels it as calls, plural
        // only when the count is above 1, so a count of 0 or 1 reads as call. The count must be
        // non-null integer text or the bind throws.
        if (offer.packageType == "1") {
            holder.tvType.text = context.getString(R.string.mins)
        } else {
            if (offer.count!!.toInt() > 1) {
                holder.tvType.text = context.getString(R.string.calls)
            } else {
                holder.tvType.text = context.getString(R.string.call)
            }

        }

        // The price is parsed as a double and truncated, so price "99.50" with currancy "$" gives
        // "$99" inside the buy_for string.
        holder.tvbyuNow.text = context.getString(R.string.buy_for, currancy + offer.price!!.toDouble().toInt())
        holder.tvWorth.text = context.getString(R.string.start_worth, offer.starPoints)

        // Listeners are reset on every bind and capture this position's offer, so a recycled
        // holder reports the offer it currently shows.
        holder.tvDetails.setOnClickListener {
            premiumCallbacks.onInfoClick(offer)
        }
        holder.tvbyuNow.setOnClickListener {
            premiumCallbacks.onBuyClick(offer)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_preminum_item, parent, false)
        )
    }

    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int) = position

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvPackageName: TextView = view.findViewById(R.id.tvPackageName)
        var tvCount: TextView = view.findViewById(R.id.tvCount)
        var tvWorth: TextView = view.findViewById(R.id.tvWorth)
        var tvbyuNow: TextView = view.findViewById(R.id.tvbyuNow)
        var tvDetails: TextView = view.findViewById(R.id.tvDetails)
        var tvType: TextView = view.findViewById(R.id.tvType)
        var cardOffer: CardView = view.findViewById(R.id.cardOffer)
    }
}
