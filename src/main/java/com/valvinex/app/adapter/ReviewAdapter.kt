/*
 * Feeds a ViewPager with review cards built from ReviewItem entries. Callers append items with
 * addCardItem, the pager calls instantiateItem for each page, and bind fills the inflated
 * item_review layout with the photo, name line, designation and review text. mData and mViews stay
 * index-aligned, and destroyItem clears the slot of a removed page. Touches on the card are
 * reported to the OnContactFetchClick passed to the constructor.
 */
package com.valvinex.app.adapter

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnContactFetchClick
import com.valvinex.app.dataManager.response.ReviewItem

import de.hdodenhof.circleimageview.CircleImageView

class ReviewAdapter(onClick: OnContactFetchClick) : PagerAdapter() {

    /**
     * Items in page order; its size is the page count that getCount reports.
     */
    private val mData: MutableList<ReviewItem> = mutableListOf()
    /**
     * Holds one slot per item in mData. addCardItem adds a null slot for each item, and
     * destroyItem resets a slot to null when its page is removed.
     */
    private val mViews: MutableList<CardView?> = mutableListOf()

    var baseElevation: Float = 0f
        private set

    private var onClick: OnContactFetchClick


    init {
        this.onClick = onClick
    }

    fun addCardItem(item: ReviewItem) {
        mViews.add(null)
        mData.add(item)
    }

    override fun getCount(): Int {
        return mData.size
    }

    /**
     * instantiateItem returns the inflated view itself as the page key, so a view matches its key
     * only when they are the same object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.item_review, container, false)
        container.addView(view)
        bind(mData[position], view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        mViews[position] = null
    }

    private fun bind(item: ReviewItem, view: View) {

        val ivCustomerImage = view.findViewById<CircleImageView>(R.id.ivCustomerImage)

        // Glide is given the application context, so the image load is not tied to any activity's
        // lifecycle.
        Glide.with(BaseApplication.context)
            .load(item.image)
            .apply(
                RequestOptions()
                    .placeholder(BaseApplication.context.resources.getDrawable(R.drawable.ic_placeholder_user))
                    .fitCenter()
            )
            .into(ivCustomerImage)

        val finalString: String = if (TextUtils.isEmpty(item.city))
            item.name + " (" + item.country + ")"
        else
            item.name + " (" + item.city + ", " + item.country + ")"
        val span = SpannableString(finalString)
        // Only the name, from index 0 to its length, is drawn at 1.5 times size. With name "Lee",
        // empty city and country "Chile", the text is "Lee (Chile)" and the span covers indices 0
        // to 3.
        span.setSpan(RelativeSizeSpan(1.5f), 0, item.name.length, 0)
        view.findViewById<AppCompatTextView>(R.id.tvCustomerNameCity).text = span

        view.findViewById<AppCompatTextView>(R.id.tvCustomerInfo).text = item.designation
        view.findViewById<AppCompatTextView>(R.id.tvReview).text = item.content


        view.findViewById<LinearLayout>(R.id.llElipse).setOnTouchListener { v, event ->
            onClick.onContactClicked(1)
            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs after the callback.
            false
        }

        view.findViewById<FrameLayout>(R.id.flMain).setOnTouchListener { v, event ->
            onClick.onContactClicked(1)
            false
        }
    }

    fun getCardViewAt(position: Int): CardView? {
        return mViews[position]
    }
}
