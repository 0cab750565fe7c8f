/*
 * Shows a list of Booking records in a RecyclerView, one row per booking with bold labels for
 * date, time range and location, an underlined link text and a copy button. Callers replace,
 * append to or clear the backing list, and each change redraws every row. onCreateViewHolder
 * resets the shared context from the parent, and onBindViewHolder builds the styled text from
 * string resources and Utils timestamp formatting, then wires the copy button to the row's link or
 * number.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.Booking

class ViewSchedualAdapter(context: Context) : RecyclerView.Adapter<ViewSchedualAdapter.HistoryViewHolder>() {
    var dataList: MutableList<Booking> = ArrayList()
    /**
     * One bold span object is shared by every label of every row rather than created per setSpan
     * call.
     */
    val bss = StyleSpan(Typeface.BOLD)
    var context: Context

    /**
     * Replaces the whole list, so earlier items are dropped before the refresh.
     */
    fun addAllItems(items: List<Booking>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Appends one booking but still refreshes every row, not only the new position.
     */
    fun addItem(data: Booking) {
        dataList.add(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun removeAll() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val booking: Booking = dataList.get(position)
        var text: String =
            context.getString(R.string.datecol) + " " + Utils.getTimeStampForViewSchedule(
                dataList.get(position).bookingTs.toString(), "E, MMMM dd, yyyy"
            )
        var spannable: Spannable = SpannableStringBuilder(text)
        // Bold covers just the label: if datecol were "Date:" (5 characters), indices 0 to 5 are
        // bold and the formatted date after the space stays plain.
        spannable.setSpan(
            bss,
            0,
            context.getString(R.string.datecol).length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        holder.tvStartDate.setText(spannable)

        // Any exception while building the time range, such as a null extra or a formatting error,
        // is swallowed, so the row still binds its location and link; tvStartTime is then left
        // unchanged.
        try {
            text =
                context.getString(R.string.starttimecol) + " " + Utils.getTimeStampForViewSchedule(
                    dataList.get(position).bookingTs.toString(), "hh:mm a"
                ) + " - " + Utils.getTimeStampForViewSchedule(
                    dataList.get(position).extra!!.endTs.toString(), "hh:mm a"
                )

            spannable = SpannableStringBuilder(text)
            spannable.setSpan(
                bss,
                0,
                context.getString(R.string.starttimecol).length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            holder.tvStartTime.setText(spannable)
        } catch (e: Exception) {
        }

        var spannableString: SpannableString = SpannableString("")
        var urlToSend: String? = null
        // Only the exact text "Zoom Call" selects the Zoom URL; every other location takes the
        // WhatsApp branch.
        if (booking.location.equals("Zoom Call")) {
            urlToSend = booking.extra!!.zoomUrl
            spannableString = SpannableString(booking.extra!!.zoomUrl)


            text =
                context.getString(R.string.location) + " " + context.getString(R.string.join_zoom_call)

            spannable = SpannableStringBuilder(text)
            spannable.setSpan(
                bss,
                0,
                context.getString(R.string.location).length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            holder.tvLocation.setText(spannable)
        } else {
            urlToSend = booking.extra!!.whatsappNumber
            spannableString = SpannableString(booking.extra!!.whatsappNumber)

            text =
                context.getString(R.string.location) + " " + context.getString(R.string.join_whatsapp)

            spannable = SpannableStringBuilder(text)
            spannable.setSpan(
                bss,
                0,
                context.getString(R.string.location).length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            holder.tvLocation.setText(spannable)
        }
        // Underlines the full link text, from index 0 to its length.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        holder.tvLink.setText(spannableString)

        // The listener is set again on every bind, so a recycled holder copies the current row's
        // value rather than the value of a row it showed before.
        val finalUrlToSend = urlToSend
        holder.tvCopyClipboard.setOnClickListener(View.OnClickListener {
            Utils.setClipboard(context, finalUrlToSend!!)
            Toast.makeText(
                context,
                context.getString(R.string.copiedtoclipboard),
                Toast.LENGTH_SHORT
            ).show()
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // Replaces the constructor context with the parent's context before any row is bound.
        context = parent.context
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_schedule, parent, false)
        return HistoryViewHolder(view)
    }

    /**
     * Looks up its views once at creation, so binding only sets text and listeners.
     */
    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvLocation: AppCompatTextView
        var tvStartDate: AppCompatTextView
        var tvStartTime: AppCompatTextView
        var tvLink: AppCompatTextView
        var tvCopyClipboard: LinearLayout

        init {
            tvLocation = itemView.findViewById<AppCompatTextView>(R.id.tvLocation)
            tvStartDate = itemView.findViewById<AppCompatTextView>(R.id.tvStartDate)
            tvStartTime = itemView.findViewById<AppCompatTextView>(R.id.tvStartTime)
            tvLink = itemView.findViewById<AppCompatTextView>(R.id.tvLink)
            tvCopyClipboard = itemView.findViewById<LinearLayout>(R.id.ivCopyClipboard)
        }
    }

    /**
     * Holds the constructor context until onCreateViewHolder replaces it.
     */
    init {
        this.context = context
    }
}
