/*
 * Shows a list of premium purchase records as cards, one card per entry of dataList, in list
 * order. Callers fill the list through addAllItems, addItem or removeAll, and each call redraws
 * every row. onCreateViewHolder inflates a card and replaces the shared context with the parent
 * view's context. onBindViewHolder then reads the entry at the bound position. It styles
 * label-and-value lines with one bold span, picks an icon from the entry's name and picks a
 * completed or pending layout from its status. For pending bookings that already have a time, it
 * wires the link, copy and schedule click handlers.
 */
package com.valvinex.app.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.activity.ShowWebActivity
import com.valvinex.app.callbacks.PremiumViewDetails
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.PremiumHistory

import java.util.TimeZone

/**
 * The context passed in is used only until the first holder is created, because onCreateViewHolder
 * overwrites it with the parent's context.
 */
class PremiumHistoryNewAdapter(var context: Context, var premiumViewDetails: PremiumViewDetails) :
    RecyclerView.Adapter<PremiumHistoryNewAdapter.HistoryViewHolder>() {
    /**
     * Public and mutable, so callers can also change it directly; the adapter only learns of
     * changes made through the three methods below.
     */
    var dataList: MutableList<PremiumHistory> = ArrayList()
    /**
     * This one span instance is applied to every bold label in onBindViewHolder. Each use covers
     * index 0 up to the label's own length, so only the label is bold and the value after it stays
     * plain.
     */
    val bss = StyleSpan(android.graphics.Typeface.BOLD) // Span to make text bold
    /**
     * Clearing before adding makes the list match items exactly, so an empty items list leaves no
     * rows. The full refresh rebinds every visible card.
     */
    fun addAllItems(items: List<PremiumHistory>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Appends at the end without checking for duplicates, so the same record added twice shows
     * twice. The whole list is still refreshed, not just the new row.
     */
    fun addItem(data: PremiumHistory) {
        dataList.add(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Empties the list so the RecyclerView shows no cards until items are added again.
     */
    fun removeAll() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // Later getString, getDrawable, startActivity and Toast calls in binds and click listeners
        // use this context, so they run against the view hierarchy that hosts the list.
        context = parent.context
        return HistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.premium_history_item_new_session,
                parent,
                false
            )
        )
    }

    /**
     * Each bind sets visibility and text for every optional view explicitly, because a recycled
     * holder still shows whatever the previous entry left there. paidOn must be non-null, or the
     * !! throws while binding.
     */
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.tvCardSubTitle.text = dataList[position]!!.name
        var str = context!!.getString(R.string.paymentdate) + " " + Utils.getTimeStampForPremiumHistory(
            dataList[position]!!.paidOn!!,
            "E, MMMM dd, yyyy hh:mm aa"
        )
        var spannable: Spannable = SpannableStringBuilder(str)
        // Bold runs from 0 to the label length. For example, a 12-character label followed by a
        // space and a date makes characters 0 to 11 bold, and the space and date plain.
        spannable.setSpan(bss, 0, context!!.getString(R.string.paymentdate).length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        holder.tvDateTime.text = spannable
        // The name is compared exactly with the localized ruby string. A match gets the ruby icon
        // and background, and any other non-null name gets the diamond look. A null name throws at
        // the !!.
        if (dataList[position]!!.name!!.equals(context!!.getString(R.string.ruby))) {
            holder.ivIcon.setImageDrawable(context!!.getDrawable(R.drawable.premium_history_ruby))
            holder.cardIcon.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.ruby_bg))
        } else {
            holder.ivIcon.setImageDrawable(context!!.getDrawable(R.drawable.premium_history_diamond))
            holder.cardIcon.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.diamond_bg))
        }
        // Only the FULLY_USED status counts as completed. Every other status value goes to the
        // pending section.
        if (dataList[position]!!.status == Constant.FULLY_USED) {
            //completed section
            holder.ivStatus.setImageDrawable(context!!.getDrawable(R.drawable.premium_completed))
            holder.tvCardTitle.text = context!!.getString(R.string.session_completed)
            holder.btnScheduleyoursesssion.visibility = View.GONE
            holder.tvCopyClipboard.visibility = View.GONE
            holder.tvLink.visibility = View.GONE
            holder.llLink.visibility = View.GONE
            holder.tvLocation.visibility = View.GONE
            holder.tvCopyClipboard.visibility = View.GONE
            // Both booking and bookingTs must be non-null to format a date. A non-null but empty
            // bookingTs still reaches the formatter here, unlike the pending section, which tests
            // for empty.
            if ((dataList[position]!!.booking != null) && (dataList[position]!!.booking!!.bookingTs != null)) {
                holder.tvStartDate.visibility = View.VISIBLE
                holder.tvStartTime.visibility = View.VISIBLE
                // The date and the start time are formatted from the same bookingTs: the date with
                // a weekday and full month, the time as 12-hour clock with an AM/PM marker.
                str =
                    context!!.getString(R.string.session_date) + " " + Utils.getTimeStampForViewSchedule(
                        dataList[position]!!.booking!!.bookingTs!!,
                        "E, MMMM dd, yyyy"
                    )
                spannable = SpannableStringBuilder(str)
                spannable.setSpan(
                    bss,
                    0,
                    context!!.getString(R.string.session_date).length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                holder.tvStartDate.text = spannable
                str =
                    context!!.getString(R.string.starttimecol) + " " + Utils.getTimeStampForViewSchedule(
                        dataList[position]!!.booking!!.bookingTs!!,
                        "hh:mm aa"
                    )
                spannable = SpannableStringBuilder(str)
                spannable.setSpan(
                    bss,
                    0,
                    context!!.getString(R.string.starttimecol).length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                holder.tvStartTime.text = spannable
            } else {
                // With no booking time, the date and time rows stay visible but read "NA" after
                // their bold labels, so completed cards always show both rows.
                holder.tvStartDate.visibility = View.VISIBLE
                holder.tvStartTime.visibility = View.VISIBLE
                str = context!!.getString(R.string.session_date) + " NA"
                spannable = SpannableStringBuilder(str)
                spannable.setSpan(
                    bss,
                    0,
                    context!!.getString(R.string.session_date).length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                holder.tvStartDate.text = spannable
                str = context!!.getString(R.string.starttimecol) + " NA"
                spannable = SpannableStringBuilder(str)
                spannable.setSpan(
                    bss,
                    0,
                    context!!.getString(R.string.starttimecol).length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                holder.tvStartTime.text = spannable

            }
        } else {
            //pending section
            holder.ivStatus.setImageDrawable(context!!.getDrawable(R.drawable.premium_paid))
            holder.tvCardTitle.text = context!!.getString(R.string.session_pending)
            holder.tvStartDate.visibility = View.GONE
            holder.tvStartTime.visibility = View.GONE
            holder.tvLocation.visibility = View.GONE
            holder.tvLink.visibility = View.GONE
            holder.llLink.visibility = View.GONE
            holder.tvCopyClipboard.visibility = View.GONE
            // A booking with a null or empty bookingTs has not been scheduled yet, so only the
            // schedule button shows. A booking with a time shows the date, time, location, link
            // and copy views instead.
            if (dataList[position]!!.booking != null) {
                if (TextUtils.isEmpty(dataList[position]!!.booking!!.bookingTs)) {
                    holder.btnScheduleyoursesssion.visibility = View.VISIBLE
                } else {
                    holder.btnScheduleyoursesssion.visibility = View.GONE
                    holder.tvStartDate.visibility = View.VISIBLE
                    holder.tvStartTime.visibility = View.VISIBLE
                    holder.tvLocation.visibility = View.VISIBLE
                    holder.tvLink.visibility = View.VISIBLE
                    holder.llLink.visibility = View.VISIBLE
                    holder.tvCopyClipboard.visibility = View.VISIBLE
                    str =
                        context!!.getString(R.string.session_date) + " " + Utils.getTimeStampForViewSchedule(
                            dataList[position]!!.booking!!.bookingTs.toString(),
                            "E, MMMM dd, yyyy"
                        )
                    spannable = SpannableStringBuilder(str)
                    spannable.setSpan(
                        bss,
                        0,
                        context!!.getString(R.string.session_date).length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    holder.tvStartDate.text = spannable
                    // A null extra or a timestamp that can't be formatted throws here. The
                    // exception is caught and tvStartTime shows "NA" instead of crashing the bind.
                    try {
                        // The result reads as label, start, dash, end and the device time zone ID,
                        // for example "<label> 09:00 AM - 10:00 AM (Europe/London)". The end time
                        // comes from extra.endTs.
                        str =
                            context!!.getString(R.string.starttimecol) + " " + Utils.getTimeStampForViewSchedule(
                                dataList[position]!!.booking!!.bookingTs.toString(),
                                "hh:mm a"
                            ) + " - " + Utils.getTimeStampForViewSchedule(
                                dataList[position]!!.booking!!.extra!!.endTs.toString(),
                                "hh:mm a"
                            ) + " (" + TimeZone.getDefault().id + ")"
                        spannable = SpannableStringBuilder(str)
                        spannable.setSpan(
                            bss,
                            0,
                            context!!.getString(R.string.starttimecol).length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvStartTime.text = spannable
                    } catch (ex: Exception) {
                        str = context!!.getString(R.string.starttimecol) + " NA"
                        spannable = SpannableStringBuilder(str)
                        spannable.setSpan(
                            bss,
                            0,
                            context!!.getString(R.string.starttimecol).length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvStartTime.text = spannable
                    }

                    //location
                    var url: String? = null
                    var content = SpannableString("")
                    // Only an exact, case-sensitive match on "Zoom Call" gives the Zoom branch. A
                    // null or any other location goes to the WhatsApp branch, because the
                    // safe-call equals returns false for null.
                    if (dataList[position]!!.booking!!.location.equals("Zoom Call")) {
                        url = dataList[position]!!.booking!!.extra!!.zoomUrl
                        content = SpannableString(dataList[position]!!.booking!!.extra!!.zoomUrl)
                        str =
                            context!!.getString(R.string.location) + " " + context!!.getString(R.string.join_zoom_call)
                        spannable = SpannableStringBuilder(str)
                        spannable.setSpan(
                            bss,
                            0,
                            context!!.getString(R.string.location).length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvLocation.text = spannable
                        // Tapping the link opens the Zoom URL with ACTION_VIEW. Only
                        // ActivityNotFoundException is caught, and it shows a long toast instead
                        // of crashing.
                        holder.tvLink.setOnClickListener(View.OnClickListener { view ->
                            try {
                                val uri = Uri.parse(url!!)
                                val i = Intent(Intent.ACTION_VIEW, uri)
                                context!!.startActivity(i)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    context,
                                    "No application can handle this request." + " Please install a web browser or check your URL.",
                                    Toast.LENGTH_LONG
                                ).show()
                                e.printStackTrace()
                            }
                        })
                    } else {
                        // Clears any Zoom listener left from an earlier bind of this recycled
                        // holder, so a WhatsApp card's link text does nothing when tapped.
                        holder.tvLink.setOnClickListener(null)
                        // A non-empty WhatsApp number becomes both the copied value and the shown
                        // text. Otherwise both are the literal "NA", which the copy button then
                        // copies. extra must be non-null here, or the !! throws.
                        if (!TextUtils.isEmpty(dataList[position]!!.booking!!.extra!!.whatsappNumber)) {
                            url = dataList[position]!!.booking!!.extra!!.whatsappNumber
                            content =
                                SpannableString(dataList[position]!!.booking!!.extra!!.whatsappNumber)
                        } else {
                            url = "NA"
                            content = SpannableString("NA")
                        }
                        str =
                            context!!.getString(R.string.location) + " " + context!!.getString(R.string.join_whatsapp)
                        spannable = SpannableStringBuilder(str)
                        spannable.setSpan(
                            bss,
                            0,
                            context!!.getString(R.string.location).length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvLocation.text = spannable
                    }
                    // Underlines the whole link text. With an empty content the span covers zero
                    // characters.
                    content.setSpan(UnderlineSpan(), 0, content.length, 0)
                    holder.tvLink.text = content
                    // Copies whichever url the branch above chose: the Zoom URL, the WhatsApp
                    // number or "NA". A confirmation toast follows.
                    holder.tvCopyClipboard.setOnClickListener(View.OnClickListener { view ->
                        Utils.setClipboard(context!!, url!!)
                        Toast.makeText(
                            context,
                            context!!.getString(R.string.copiedtoclipboard),
                            Toast.LENGTH_SHORT
                        ).show()
                    })
                }
            } else {
                // With no booking at all, a pending card shows only its title, icon and payment
                // date.
                holder.btnScheduleyoursesssion.visibility = View.GONE
            }
        }
        // This listener is set on every bind, even when the button is hidden. It checks bookingTs
        // again at tap time and only opens ShowWebActivity, passing bookingUrl under
        // KEY_BOOKING_URL, while the booking is still unscheduled. The position used is the one
        // captured at bind time.
        holder.btnScheduleyoursesssion.setOnClickListener {
            if (TextUtils.isEmpty(dataList[position]!!.booking!!.bookingTs)) {
                val intent = Intent(context, ShowWebActivity::class.java)
                intent.putExtra(
                    Constant.KEY_BOOKING_URL,
                    dataList[position]!!.booking!!.bookingUrl
                )
                context!!.startActivity(intent)
            }
        }
    }

    /**
     * Looks up each child view once per inflated card, so binds reuse the references.
     * tvCopyClipboard is found by the ivCopyClipboard ID.
     */
    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivStatus: AppCompatImageView
        var cardIcon: CardView
        var ivIcon: AppCompatImageView
        var tvCardTitle: AppCompatTextView
        var tvCardSubTitle: AppCompatTextView
        var tvDateTime: AppCompatTextView
        var btnScheduleyoursesssion: AppCompatTextView
        var tvLocation: AppCompatTextView
        var tvStartDate: AppCompatTextView
        var tvStartTime: AppCompatTextView
        var tvLink: AppCompatTextView
        var tvCopyClipboard: AppCompatImageView
        var llLink: LinearLayout

        init {
            ivStatus = itemView.findViewById(R.id.ivStatus)
            cardIcon = itemView.findViewById(R.id.cardIcon)
            ivIcon = itemView.findViewById(R.id.ivIcon)
            tvCardTitle = itemView.findViewById(R.id.tvCardTitle)
            tvCardSubTitle = itemView.findViewById(R.id.tvCardSubTitle)
            tvDateTime = itemView.findViewById(R.id.tvDateTime)
            btnScheduleyoursesssion =
                itemView.findViewById(R.id.btnScheduleyoursesssion)
            tvLocation = itemView.findViewById(R.id.tvLocation)
            tvStartDate = itemView.findViewById(R.id.tvStartDate)
            tvStartTime = itemView.findViewById(R.id.tvStartTime)
            tvLink = itemView.findViewById(R.id.tvLink)
            tvCopyClipboard =
                itemView.findViewById(R.id.ivCopyClipboard)
            llLink = itemView.findViewById(R.id.llLink)
        }
    }
}
