/*
 * Binds a list of question records to history cards in a RecyclerView, choosing each card's icon,
 * title, colours and date line from whether the question was force-closed, whether it is paid, and
 * its status. The status comes from a list read from preferences when the adapter is built. Taps
 * on a card or its delete area are forwarded to ChatItemClick as the bound position. filterList
 * swaps the shown list and redraws everything. setFirstCardCoachMark only animates if position 0
 * has already been bound, because it reuses the holder captured in onBindViewHolder.
 */
package com.valvinex.app.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.getkeepsafe.taptargetview.TapTargetView
import com.valvinex.app.R
import com.valvinex.app.callbacks.ChatItemClick
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.loadProfilePic
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.dataManager.response.chatMessage.Question_status

class QuestionHistoryAdapter(context: Context, chatList: List<QuestionModelList>,
                             chatItemClick: ChatItemClick, fromActivity: String,
                             activity: Activity) : RecyclerView.Adapter<QuestionHistoryAdapter.MyViewHolder>() {

    var context: Context
    private val chatClick: ChatItemClick
    var imComingFrom: String
    val timestamp = "dd MMM, yyyy hh:mm aa"
    val deletedTimestamp = "dd MMM yyyy"
    private var chatList: List<QuestionModelList>
    /**
     * Set in init to the constructor list, then on each filterList call to the list that was shown
     * just before that call.
     */
    private var orig: List<QuestionModelList>
    /**
     * Measured height of the parent RecyclerView, taken at the latest onCreateViewHolder call.
     */
    var viewHieght = 0
    var mcontext: Context
    /**
     * Holder most recently bound to position 0; it stays null until that bind happens.
     */
    private var instanceHolder: MyViewHolder? = null;
    private var animatorFirstCard: ObjectAnimator? = null;
    var target: TapTargetView? = null
    /**
     * Read once at construction, so later preference changes are not seen here; getStatusMessage
     * searches it.
     */
    val list = PreferenceHelper.getInstance().questionStatus
    private val activity: Activity;


    /*replace the shown items with a filtered list*/
    fun filterList(filterdNames: java.util.ArrayList<QuestionModelList>) {
        // The current list is saved before it is replaced, and notifyDataSetChanged then rebinds
        // every row.
        this.orig = chatList
        chatList = filterdNames
        notifyDataSetChanged()
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvCardTitle: AppCompatTextView = view.findViewById(R.id.tvCardTitle)
        var tvCardSubTitle: AppCompatTextView = view.findViewById(R.id.tvCardSubTitle)
        var tvDateTime: AppCompatTextView = view.findViewById(R.id.tvDateTime)
        var ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        var ivStatus: ImageView = view.findViewById(R.id.ivStatus)
        var flDelete: RelativeLayout = view.findViewById(R.id.flDelete)
        var llMain: RelativeLayout = view.findViewById(R.id.llMain)
    }

    override fun getItemCount(): Int {
        // From the new profile question fragment the count is capped at
        // Constant.minimumDisplayQuestionCount; with a cap of 3 and 10 questions, only the first 3
        // cards show.
        return if (imComingFrom == Constant.newProfileQuestionFragment) {
            val newSize = Constant.minimumDisplayQuestionCount
            if (chatList.size > newSize) {
                newSize
            } else {
                chatList.size
            }
        } else {
            chatList.size
        }
    }

    /**
     * Each position gets its own view type, so a holder is only reused at the same position;
     * onCreateViewHolder ignores the type and inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Stable ids come from the question id, so every shown item must have a non-null id or this
     * throws.
     */
    override fun getItemId(position: Int): Long {
        return chatList[position].id!!.toLong()
    }

    /**
     * Scans the whole list and keeps the last status whose id matches. If nothing matches, or the
     * list is null or empty, the !! below throws, so callers wrap it in try.
     */
    fun getStatusMessage(message: Int?): Question_status {
        var statusClass: Question_status? = null
        if (null != list && list.size > 0) {
            for (status in list!!) {
                if (status!!.id == message) {
                    statusClass = status
                }
            }
        }
        return statusClass!!

    }

    /*one-time bouncing hint on the first card; a touch stops it*/
    fun setFirstCardCoachMark() {
        // The flag is set before instanceHolder is checked, so the hint is tried at most once even
        // when no first card is bound yet.
        if (!PreferenceHelper.getInstance().isSpotLightAqkQuestionJump) {
            PreferenceHelper.getInstance().isSpotLightAqkQuestionJump = true
            if (instanceHolder != null) {
                // Shifts the card's X from 0 to -85 px and back over 2000 ms with a bounce,
                // repeating without end.
                animatorFirstCard = ObjectAnimator.ofFloat(instanceHolder!!.itemView, View.X, 0f, -85f, 0f);
                animatorFirstCard!!.repeatCount = ValueAnimator.INFINITE
                animatorFirstCard!!.interpolator = BounceInterpolator()
                animatorFirstCard!!.repeatMode = ObjectAnimator.RESTART
                animatorFirstCard!!.duration = 2000
                animatorFirstCard!!.start()
                animatorFirstCard!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator?) {
                        Log.d("onAnimationRepeat", "Repeat")
                        // On each repeat the animator is paused, and a main-thread post resumes it
                        // 1500 ms later, which puts a gap between bounces.
                        animatorFirstCard!!.startDelay = 1500;
                        animatorFirstCard!!.pause()
                        Handler(Looper.getMainLooper()).postDelayed({ animatorFirstCard?.resume() }, 1500)
                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        PreferenceHelper.getInstance().isSpotLightAqkQuestionJump = true
                    }

                    override fun onAnimationCancel(p0: Animator?) {
                        PreferenceHelper.getInstance().isSpotLightAqkQuestionJump = true
                    }

                    override fun onAnimationStart(p0: Animator?) {
                    }
                })
                // Consumes the first touch on the first card; cancelling stops the loop and snaps the
                // card back to its resting x.
                instanceHolder!!.itemView.setOnTouchListener { v, event ->
                    animatorFirstCard!!.cancel()
                    instanceHolder!!.itemView.x = 0f
                    v.setOnTouchListener(null)
                    true
                }

            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        // Captures the position-0 holder for the coach mark.
        if (chatList.size > 0 && position == 0) {
            instanceHolder = holder
        }

        val chat = chatList[position]
        try {

            // A force-closed question uses a fixed icon. Otherwise the icon comes from its status,
            // and a missing status is caught and logged here.
            if (chat.force_closed) {
                loadProfilePic(holder.ivIcon, R.drawable.question_history_asked)
            } else {
                loadProfilePic(holder.ivIcon, getStatusMessage(chat.status).image)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If getStatusMessage or isPaid throws inside this try, the lines after it in the block
        // are skipped, so the subtitle text and date visibility keep whatever the recycled view
        // last had.
        if (!chat.force_closed) {
            try {
                holder.tvCardTitle.setTextColor(ContextCompat.getColor(context, R.color.tv_text_color));
                holder.tvCardSubTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
                if (chat.isPaid!!) {
                    holder.tvCardTitle.text = getStatusMessage(chat.status).name_to_display
                } else {
                    holder.tvCardTitle.text = context.getString(R.string.payment_pending)
                }

                holder.tvCardSubTitle.text = chat.title
                holder.tvDateTime.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Force-closed rows are greyed out and show the deleted title, with the day they were
            // asked in the subtitle. Their date line is hidden.
            holder.tvCardTitle.setTextColor(ContextCompat.getColor(context, R.color.ask_question_blur));
            holder.tvCardSubTitle.setTextColor(ContextCompat.getColor(context, R.color.ask_question_blur));
            holder.tvCardTitle.text = context.getText(R.string.Delete_Question)
            holder.tvCardSubTitle.text = context.getString(R.string.askedon) + " " + Utils.getTimeStampForHistory(chat.createdTs!!, deletedTimestamp)
            holder.tvDateTime.visibility = View.GONE
        }
        // This line and the check below it are outside any try, so createdTs, paymentStatus and
        // isPaid must be non-null for every item. The date text is still set on force-closed rows,
        // even though it is hidden.
        holder.tvDateTime.text = Utils.getTimeStampForHistory(chat.createdTs!!, timestamp) + " - " + Utils.getPaymentStatus(context, chat.paymentStatus!!)

        if (chat.isPaid!!) {
            holder.ivStatus.setImageResource(R.drawable.premium_paid)
        } else {
            holder.ivStatus.setImageResource(R.drawable.premium_unpaid)
        }



        // Clickability is restored on each bind because a tap below disables the item view. This
        // blocks repeat taps until the row is bound again.
        holder.itemView.isClickable = true
        holder.itemView.isEnabled = true;
        holder.itemView.setOnClickListener(View.OnClickListener {
            holder.itemView.isClickable = false
            holder.itemView.isEnabled = false;
            // Position is the index into chatList captured at bind time.
            chatClick.onItemClick(position)
        })
        // Taps on llMain forward the same position but do not disable the row.
        holder.llMain.setOnClickListener {
            chatClick.onItemClick(position)
        }
        holder.flDelete.setOnClickListener {
            chatClick.onDeleteClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.premium_history_item_new, parent, false)
        // Overwritten on every holder creation.
        viewHieght = parent.measuredHeight


        return MyViewHolder(itemView)
    }

    init {
        this.chatList = chatList
        orig = chatList
        this.context = context
        mcontext = context
        this.chatClick = chatItemClick;
        this.imComingFrom = fromActivity
        // Runs during construction, before any observer can be registered, which setHasStableIds
        // requires.
        setHasStableIds(true);
        this.activity = activity;
    }

}
