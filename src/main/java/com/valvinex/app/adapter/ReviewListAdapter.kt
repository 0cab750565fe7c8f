/*
 * Shows review items in a RecyclerView with the same item_review layout that the pager cards use,
 * but with the top row and separator hidden. The items live in dataList and change through
 * removeAll, addItem and addAllItems, and each of these refreshes the whole list.
 * onCreateViewHolder looks up the child views once per holder, and onBindViewHolder fills them for
 * a position.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valvinex.app.R
import com.valvinex.app.dataManager.response.ReviewItem

import de.hdodenhof.circleimageview.CircleImageView

class ReviewListAdapter(context: Context) :
    RecyclerView.Adapter<ReviewListAdapter.ReviewListViewHolder>() {

    /**
     * Starts as the constructor's context and is replaced by the parent's context in
     * onCreateViewHolder. onBindViewHolder uses it for Glide and for the placeholder drawable.
     */
    var context: Context
    var dataList: MutableList<ReviewItem> = mutableListOf()

    init {
        this.context = context
    }

    fun removeAll() {
        dataList.clear()
        notifyDataSetChanged();
    }

    fun addItem(data: ReviewItem) {
        dataList.add(data)
        notifyDataSetChanged();
    }

    /**
     * Clears the list before adding, so this replaces the contents instead of appending to them.
     * An empty list leaves the adapter empty.
     */
    fun addAllItems(items: List<ReviewItem>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewListViewHolder {
        this.context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_review, parent, false)

        return ReviewListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReviewListViewHolder, position: Int) {

        Glide.with(context)
            .load(dataList[position].image)
            .apply(
                RequestOptions()
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_placeholder_user))
                    .fitCenter()
            )
            .into(holder.ivCustomerImage)

        // TextUtils.isEmpty is true for null as well as for "". A missing city therefore gives
        // "name (country)", and any other city gives "name (city, country)".
        val finalString: String = if (TextUtils.isEmpty(dataList[position].city))
            dataList[position].name + " (" + dataList[position].country + ")"
        else
            dataList[position].name + " (" + dataList[position].city + ", " + dataList[position].country + ")"
        val span = SpannableString(finalString)
        // Enlarges only the leading name, to twice the normal size. For a five-letter name the
        // span covers indices 0 to 5, so the bracketed place stays at normal size.
        span.setSpan(RelativeSizeSpan(2f), 0, dataList[position].name.length, 0)
        holder.tvCustomerNameCity.text = span

        holder.tvCustomerInfo.text = dataList[position].designation

        holder.tvReview.text = dataList[position].content

        // Both views are hidden on every bind, so no list row shows the top row or divider of the
        // shared layout.
        holder.separator.visibility = View.GONE
        holder.rlTop.visibility = View.GONE
    }

    override fun getItemCount() = dataList.size


    inner class ReviewListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivCustomerImage: CircleImageView =
            itemView.findViewById<CircleImageView>(R.id.ivCustomerImage)
        var tvCustomerNameCity: AppCompatTextView =
            itemView.findViewById<AppCompatTextView>(R.id.tvCustomerNameCity)
        var tvCustomerInfo: AppCompatTextView =
            itemView.findViewById<AppCompatTextView>(R.id.tvCustomerInfo)
        var tvReview: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvReview)
        var rlTop: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rlTop)
        var separator: View = itemView.findViewById<View>(R.id.separator)
    }

}
