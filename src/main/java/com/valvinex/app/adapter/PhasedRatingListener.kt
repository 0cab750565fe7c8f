/*
 * Connects a five-step rating control on a card to its view holder. While the user drags,
 * onCurrentPosition shows a floating label over the current step. On release, onInteracted stores
 * the rating, writes the matching label and asks the adapter to send feedback. The card is read
 * from a Ref on each call, so whatever card the ref holds at that moment is used. Cards typed
 * LIKE_DISLIKE get like/dislike wording; all others get agree/disagree wording. Touch start and
 * end are relayed to adapter.onRateSeletionTouch.
 */
package com.valvinex.app.adapter

import android.view.MotionEvent
import android.view.View
import com.valvinex.app.R
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.view.PhasedInteractionListener
import kotlin.jvm.internal.Ref

class PhasedRatingListener(private val cardRef: Ref.ObjectRef<Card?>, private val adapter: CardRecyclerAdapter, private val position: Int, private val holder: CardRecyclerAdapter.MyViewHolder) : PhasedInteractionListener {
    override fun onCurrentPosition(x: Int, y: Int, pos: Int, show: Boolean) {
        // The label moves horizontally to x to follow the finger. pos is the 0-based step, so pos
        // 2 shows the "somewhat" text, and a pos outside 0..4 leaves the previous text.
        if (show) {
            holder.tvRating.visibility = View.VISIBLE
            holder.tvRating.x = x.toFloat()
            // A null type also lands here, so only an explicit LIKE_DISLIKE switches to
            // like/dislike wording.
            if (cardRef.element!!.type == null || cardRef.element!!.type != Constant.LIKE_DISLIKE) {
                when (pos) {
                    0 -> holder.tvRating.text = adapter.context.getString(R.string.cs_text_strongly_disagree)
                    1 -> holder.tvRating.text = adapter.context.getString(R.string.cs_text_disagree)
                    2 -> holder.tvRating.text = adapter.context.getString(R.string.cs_text_somewhat_agree)
                    3 -> holder.tvRating.text = adapter.context.getString(R.string.cs_text_almost_agree)
                    4 -> holder.tvRating.text = adapter.context.getString(R.string.cs_text_perfect)
                }
            } else {
                when (pos) {
                    0 -> holder.tvRating.text = adapter.context.getString(R.string.cs_text_strongly_dislike)
                    1 -> holder.tvRating.text = adapter.context.getString(R.string.cs_text_dislike)
                    2 -> holder.tvRating.text = adapter.context.getString(R.string.cs_text_somewhat_like)
                    3 -> holder.tvRating.text = adapter.context.getString(R.string.cs_text_almost_like)
                    4 -> holder.tvRating.text = adapter.context.getString(R.string.cs_text_perfect_like)
                }
            }
        } else {
            holder.tvRating.visibility = View.INVISIBLE
        }
    }

    override fun onInteracted(x: Int, y: Int, feedbackPos: Int, motionEvent: MotionEvent) {
        // Only the finger-up event commits a rating; down and move events are ignored.
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            // A card with no current rating is skipped entirely: no label, no preference flag and
            // no request.
            if (cardRef.element!!.currentRating != null) {
                // The previous rating is captured before it is overwritten so that setFeedback
                // receives it as an Int, for example 3.0 becomes 3.
                val pastRating = cardRef.element!!.currentRating
                // The new rating is written to the adapter's cardList entry at the captured
                // position, not through cardRef.
                cardRef.element.also { adapter.cardList[position]!!.currentRating = (feedbackPos + 1).toDouble() }
                val like = cardRef.element!!.type != null && cardRef.element!!.type == Constant.LIKE_DISLIKE
                // feedbackPos is 0-based, so feedbackPos 0 stores 1.0 and shows the strongest
                // negative text, while feedbackPos 4 stores 5.0 and shows the top text.
                if (feedbackPos + 1 == 1) {
                    holder.tvRate.text = adapter.context.getString(if (like) R.string.cs_text_strongly_dislike else R.string.cs_text_strongly_disagree)
                } else if (feedbackPos + 1 == 2) {
                    holder.tvRate.text = adapter.context.getString(if (like) R.string.cs_text_dislike else R.string.cs_text_disagree)
                } else if (feedbackPos + 1 == 3) {
                    holder.tvRate.text = adapter.context.getString(if (like) R.string.cs_text_somewhat_like else R.string.cs_text_somewhat_agree)
                } else if (feedbackPos + 1 == 4) {
                    holder.tvRate.text = adapter.context.getString(if (like) R.string.cs_text_almost_like else R.string.cs_text_almost_agree)
                } else if (feedbackPos + 1 == 5) {
                    holder.tvRate.text = adapter.context.getString(if (like) R.string.cs_text_perfect_like else R.string.cs_text_perfect)
                }
                // The preference records that a card has been rated before the request is sent.
                PreferenceHelper.instance.cardRate = true
                // The new rating is sent as a string such as "5"; appending "" leaves it
                // unchanged.
                adapter.setFeedback(cardRef.element!!.cardId.toString(), (feedbackPos + 1).toString() + "", cardRef.element!!.cardType, pastRating!!.toInt())
            }
        }
    }

    override fun onTouchRelease(isTouch: Boolean) {
        // Passes isTouch through to the adapter's listener. onRateSeletionTouch must be set, or
        // the !! throws.
        if (!isTouch) {
            adapter.onRateSeletionTouch!!.onTouch(false)
        } else {
            adapter.onRateSeletionTouch!!.onTouch(true)
        }
    }

}
