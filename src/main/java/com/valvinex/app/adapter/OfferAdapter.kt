/*
 * Renders purchasable offers as cards that show star points, name, price, worth, and a
 * savings-and-expiry message, each tinted with the offer's own color. onBindViewHolder computes
 * the saving as starPoints minus the truncated price. It builds the expiry text by calling
 * dateformat three times, once each for day, month and year, and adds an English ordinal suffix to
 * the day. Taps on the info icon and on the buy label pass the row's OfferData to OfferCallbaks.
 * The currency prefix and the list are fixed at construction.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.callbacks.OfferCallbaks
import com.valvinex.app.dataManager.response.OfferData

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class OfferAdapter(
    private var context: Context,
    private var offerList: ArrayList<OfferData>,
    private var offerCallbaks: OfferCallbaks,
    private var currancy: String,
) : RecyclerView.Adapter<OfferAdapter.MyViewHolder>() {

    /**
     * These are the type keys that dateformat compares against to choose which part of the date to
     * return.
     */
    private var DAY: String = "DAY"
    private var MONTH: String = "MONTH"
    private var YEAR: String = "YEAR"

    init {
        // The stable ids come from getItemId, which uses the position itself as the id.
        setHasStableIds(true)
    }

    /**
     * Parses a "yyyy-MM-dd" date in the device's zone, the one DateFormat.format formats in, and
     * returns only its day ("dd"), month ("MMM") or year ("yyyy"). It returns "" if parsing fails
     * or the type matches none of the three.
     */
    fun dateformat(serverDate: String, type: String): String {
        var strdate = ""
        val server_dateformat = "yyyy-MM-dd"
        try {
            val server_dateformat1 = SimpleDateFormat(server_dateformat)
            server_dateformat1.setTimeZone(TimeZone.getDefault())
            // parse throws ParseException on text that does not match the pattern, and the catches
            // below turn that into the empty result.
            val timeInTimestamp = server_dateformat1.parse(serverDate).time
            if (type.equals(DAY)) {
                strdate = DateFormat.format("dd", Date(timeInTimestamp)).toString()
            } else if (type.equals(MONTH)) {
                strdate = DateFormat.format("MMM", Date(timeInTimestamp)).toString()
            } else if (type.equals(YEAR)) {
                strdate = DateFormat.format("yyyy", Date(timeInTimestamp)).toString()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return strdate
    }


    override fun getItemCount(): Int {
        return offerList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = offerList[position]
        holder.tvPoint.text = model.starPoints
        holder.tvMegaOffers.text = model.name
        var price = model.price
        // price must be non-null and numeric, or the bind throws. For example, "99.5" becomes 99.5
        // and is shown as currancy followed by 99, because toInt truncates.
        var priceDouble = price!!.toDouble()
        holder.tvbyuNow.text = context.getString(R.string.buy_for, currancy + priceDouble.toInt())
        holder.tvWorth.text =
            context.getString(R.string.worth) + " " + currancy + " " + model.starPoints + "/-"


        var siv = model.starPoints?.toInt()
        // starPoints must be an integer string. For example, 500 points and a price of 99.5 give a
        // saving of 500 - 99 = 401.
        var save = siv!!.minus(priceDouble.toInt())

        // A null expireOn leaves date empty, and the empty string then receives no suffix below.
        var date = model.expireOn?.let { dateformat(it, DAY) } ?: ""

        // 11, 12 and 13 take "th"
        if (date.endsWith("1") && date != "11") {
            // For example, "21" becomes "21st", while "11" skips the first three branches and gets
            // "th".
            date += "st"
        } else if (date.endsWith("2") && date != "12") {
            date += "nd"
        } else if (date.endsWith("3") && date != "13") {
            date += "rd"
        } else if (date.isNotEmpty()) {
            date += "th"
        }

        var month= model.expireOn?.let { dateformat(it,MONTH) } ?: ""
        var year= model.expireOn?.let { dateformat(it, YEAR) } ?: ""


        // The saving and the space-joined day, month and year fill the two placeholders of
        // save_message.
        holder.tvMessage.text =
            context.getString(R.string.save_message, save.toString(), date+" "+month+" "+year)

        // Color.parseColor throws IllegalArgumentException on a string it does not recognise, so
        // model.color must be a color string such as "#RRGGBB".
        holder.cardOffer.setCardBackgroundColor(Color.parseColor(model.color))
        holder.tvMegaOffers.setTextColor(Color.parseColor(model.color))

        // Both listeners are set again on every bind so that they capture the current row's model.
        holder.ivInfo.setOnClickListener {
            offerCallbaks.onInfoClick(model)
        }
        holder.tvbyuNow.setOnClickListener {
            offerCallbaks.onBuyClick(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.adapter_offer_item, parent, false)
        return MyViewHolder(view)
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvMegaOffers: TextView = view.findViewById(R.id.tvMegaOffers)
        var cardOffer: CardView = view.findViewById(R.id.cardOffer)
        var tvPoint: TextView = view.findViewById(R.id.tvPoint)
        var tvbyuNow: TextView = view.findViewById(R.id.tvbyuNow)
        var tvWorth: TextView = view.findViewById(R.id.tvWorth)
        var tvMessage: TextView = view.findViewById(R.id.tvMessage)
        var ivInfo: ImageView = view.findViewById(R.id.ivInfo)
    }

    /**
     * Each position reports its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
