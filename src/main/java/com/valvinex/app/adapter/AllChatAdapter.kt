/*
 * Binds a list of question records into swipeable chat-style cards in a RecyclerView and forwards
 * taps and delete taps to a ChatItemClick callback by adapter position. Status icons and headers
 * come from a question-status list read once from PreferenceHelper at construction and matched by
 * id. Timestamps arrive as UTC ISO strings and are reformatted for the device time zone. The
 * holder bound at position 0 is kept so that two one-time onboarding hints can target it: a
 * repeating bounce of the first card, and a TapTargetView spotlight on its delete area. Each hint
 * is gated by its own preference flag.
 */
package com.valvinex.app.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.valvinex.app.R
import com.valvinex.app.callbacks.ChatItemClick
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.loadProfilePic
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.dataManager.response.chatMessage.Question_status
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AllChatAdapter(
    var context: Context,
    chatList: List<QuestionModelList>,
    chatItemClick: ChatItemClick,
    fromActivity: String,
    activity: Activity
) :
    RecyclerView.Adapter<AllChatAdapter.MyViewHolder>() {
    /**
     * The calendar is read once at construction, so the day of month used by getTimeStamp is fixed
     * for the adapter's lifetime.
     */
    val calendar = Calendar.getInstance()
    /**
     * Holds the construction-time day of month as text, later padded to two digits by
     * getTimeStamp.
     */
    private var today: String? = calendar[Calendar.DAY_OF_MONTH].toString()
    private var chatClick: ChatItemClick
    /**
     * When this equals Constant.newProfileQuestionFragment, the list is capped in getItemCount and
     * the first-card bounce hint is skipped.
     */
    var imComingFrom = ""
    val timestamp: String = "dd MMM, yyyy hh:mm aa"
    val deletedTimestamp: String = "dd MMM yyyy"
    /**
     * Set to the parent's measured height each time a holder is created.
     */
    var viewHieght = 0
    private var chatList: List<QuestionModelList>
    /**
     * Receives the list that was showing before the latest filterList call.
     */
    private var orig: List<QuestionModelList>
    var mcontext: Context
    /**
     * Status definitions from preferences; may be null, in which case every getStatusMessage call
     * throws.
     */
    val list: ArrayList<Question_status>?
    var target: TapTargetView? = null
    /**
     * The holder most recently bound at position 0; both coach-mark methods act on this holder's
     * views.
     */
    private var instanceHolder: MyViewHolder? = null
    private var activity: Activity
    private var animatorFirstCard: ObjectAnimator? = null
    /**
     * Routes a delete request through the same callback as the delete button, using the given
     * position.
     */
    fun deleteMessage(pos: Int) {
        chatClick.onDeleteClick(pos)
    }

    /**
     * Stable ids come from each record's id; a record with a null id throws here, because
     * setHasStableIds(true) makes RecyclerView ask for ids.
     */
    override fun getItemId(position: Int): Long {
        return chatList[position].id!!.toLong()
    }

    /**
     * Swaps in the filtered list and redraws everything; the previously shown list is kept in
     * orig.
     */
    fun filterList(filterdNames: ArrayList<QuestionModelList>) {
        orig = chatList
        this.chatList = filterdNames
        notifyDataSetChanged()
    }

    /**
     * Scans the whole status list and keeps the last entry whose id equals the given status. If
     * nothing matches, or the list is null or empty, the !! throws; callers in onBindViewHolder
     * catch this.
     */
    fun getStatusMessage(message: Int?): Question_status {
        var result: Question_status? = null
        if (list != null && list.size > 0) {
            for (qs in list) {
                if (qs.id == message) {
                    result = qs
                }
            }
        }
        return result!!
    }
    /**
     * On the profile-question screen the count is capped, so if the minimum display count were 3
     * and ten questions exist, only the first three bind; other screens show every item.
     */
    override fun getItemCount(): Int {
        if (imComingFrom == Constant.newProfileQuestionFragment) {
            var minCount = Constant.minimumDisplayQuestionCount
            if (chatList.size > minCount) {
                return minCount
            } else {
                return chatList.size
            }
        } else {
            return chatList.size
        }
    }

    /**
     * Parses a UTC "yyyy-MM-dd'T'HH:mm:ss" string and re-renders it in the device time zone with
     * the given pattern. An unparseable string yields an empty string.
     */
    fun getTimeStamp(dateStr: String, timeFormate: String): String {
        val locale = Locale.ENGLISH
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // pad the day of month to two digits so it matches the "dd" pattern
        today = if (today!!.length < 2) {
            "0$today"
        } else {
            today
        }
        val strTime: String
        try {
            val date = dateFormat.parse(dateStr)
            val sdf: SimpleDateFormat
            // Both branches format with the device's default locale. The branch only depends on
            // whether the parsed date's day of month, shown in the device zone, equals the stored
            // day.
            sdf = if (SimpleDateFormat(
                    "dd",
                    locale
                ).format(date) == today
            ) {
                SimpleDateFormat(timeFormate, Locale.getDefault())
            } else {
                SimpleDateFormat(timeFormate)
            }
            sdf.timeZone = TimeZone.getDefault()
            strTime = sdf.format(date).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return strTime
    }
    /**
     * Shows the delete-button spotlight once, as tracked by the preference flag. The flag is set
     * before showing, and instanceHolder must already be bound or the !! throws.
     */
    fun setCoachMark() {
        if (!PreferenceHelper.getInstance().isSpotLightAqkQuestion) {
            PreferenceHelper.getInstance().isSpotLightAqkQuestion = true
            Log.d("onBindViewHolder", " : " + instanceHolder!!.adapterPosition)
            // The spotlight is not cancelable by outside taps, so the listener and click handler
            // below are the ways to close it.
            target = TapTargetView.showFor(activity,
                TapTarget.forView(
                    instanceHolder!!.flDelete,
                    context.getString(R.string.delete_question),
                    context.getString(R.string.detale_question_message)
                )
                    .cancelable(false) // Whether tapping outside the outer circle dismisses the view
                    .outerCircleColor(R.color.black) // Specify a color for the outer circle
                    .targetCircleColor(R.color.white) // Specify a color for the target circle
                    .textColor(R.color.white) // Specify a color for both the title and description text
                    .descriptionTextColor(R.color.white)
                    .titleTextDimen(R.dimen.size_20dp)
                    .targetRadius(70) // Specify the target radius (in dp)
                    .tintTarget(false), // Whether to tint the target view's color
                object : TapTargetView.Listener() {
                    override fun onOuterCircleClick(view: TapTargetView) {
                        super.onOuterCircleClick(view)
                        target!!.dismiss(true)
                    }

                    override fun onTargetClick(view: TapTargetView) {
                        super.onTargetClick(view)
                        target!!.dismiss(true)
                    }

                    override fun onTargetDismissed(
                        view: TapTargetView,
                        userInitiated: Boolean
                    ) {
                        Log.d("TapTargetViewSample", "You dismissed me :(")
                    }
                })
            target!!.setOnClickListener {
                target!!.dismiss(true)
            }
        }
    }

    /**
     * Starts the first-card bounce hint once per preference flag, and only if a position-0 holder
     * has been bound.
     */
    fun setFirstCardCoachMark() {
        if (!PreferenceHelper.getInstance().isSpotLightAqkQuestionJump) {
            PreferenceHelper.getInstance().isSpotLightAqkQuestionJump = true

            if (instanceHolder != null) {

                // Slides the card 85 px left and back over 2000 ms, restarting forever with a
                // bounce curve until cancelled.
                animatorFirstCard = ObjectAnimator.ofFloat(
                    instanceHolder!!.itemView,
                    View.X, 0f, -85f, 0f
                );
                animatorFirstCard!!.repeatCount = (ValueAnimator.INFINITE);
                animatorFirstCard!!.interpolator = (BounceInterpolator())
                animatorFirstCard!!.repeatMode = (ValueAnimator.RESTART);
                animatorFirstCard!!.duration = (2000L)
                animatorFirstCard!!.start();
                animatorFirstCard!!.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        PreferenceHelper.getInstance().isSpotLightAqkQuestionJump = true;
                    }

                    override fun onAnimationCancel(p0: Animator) {
                        PreferenceHelper.getInstance().isSpotLightAqkQuestionJump = true;
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                        Log.d("onAnimationRepeat", "Repeat")
                        // Adds a 1.5 s pause before the following cycles.
                        animatorFirstCard!!.startDelay = (1500L)
                    }

                })
                // The first touch on the card cancels the bounce and snaps it back to x = 0.
                // Returning true consumes every touch on that item view, so its click listener no
                // longer receives taps.
                instanceHolder!!.itemView.setOnTouchListener(View.OnTouchListener { v, event ->
                    animatorFirstCard!!.cancel();
                    instanceHolder!!.itemView.setX(0f);
                    true
                })

            }

        }
    }

    /**
     * Stops the bounce if it was ever started and marks the hint as shown.
     */
    fun stopAnimation() {
        if (animatorFirstCard != null) {
            animatorFirstCard!!.cancel();
            PreferenceHelper.getInstance().isSpotLightAqkQuestionJump = true
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Binding position 0 records the holder for the coach marks and, off the profile-question
        // screen, starts the bounce hint.
        if (chatList.size > 0) {
            if (position == 0) {
                instanceHolder = holder
                if (!imComingFrom.equals(Constant.newProfileQuestionFragment)) {
                    setFirstCardCoachMark()

                }
            }
        }
        val chatItem = chatList[position]
        try {
            // Force-closed questions get a dimmed paid/unpaid icon and the deleted-question image.
            // Otherwise the image comes from the matching status entry, and a missing status
            // clears the image.
            if (chatItem.force_closed == true) {
                holder.ivUnPaidDelete.alpha = 0.4F;
                loadProfilePic(
                    holder.ivStatusImage,
                    R.drawable.ic_deleted_question
                )
            } else {
                holder.ivUnPaidDelete.alpha = 1F;
                loadProfilePic(
                    holder.ivStatusImage,
                    getStatusMessage(chatItem.status).image
                )
            }
        } catch (E: Exception) {
            E.printStackTrace()
            holder.ivStatusImage.setImageDrawable(null)
        }
        // Open questions show the title in normal colours with the status name as header. A
        // missing status blanks the header but keeps the title.
        if (!chatItem.force_closed) {
            try {
                holder.tvChatHeader.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tv_text_color
                    )
                )
                holder.tvChatMsg.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                holder.tvChatMsg.text = chatItem.title
                holder.tvChatDate.visibility = View.VISIBLE
                holder.tvChatHeader.text = getStatusMessage(chatItem.status)
                    .name_to_display
            } catch (E: Exception) {
                E.printStackTrace()
                holder.tvChatHeader.text = ""
            }
        } else {
            holder.tvChatHeader.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.ask_question_blur
                )
            )
            holder.tvChatMsg.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.ask_question_blur
                )
            )
            holder.tvChatHeader.text = context.getText(R.string.Delete_Question)
            holder.tvChatMsg.text = context.getString(R.string.askedon) + " " + getTimeStamp(
                chatItem.createdTs!!, deletedTimestamp
            )
            holder.tvChatDate.visibility = View.GONE
        }
        // The full timestamp is still written even when the date view is hidden. A null createdTs
        // throws here, outside any try block.
        holder.tvChatDate.text = getTimeStamp(chatItem.createdTs!!, timestamp)
        if (chatItem.isPaid!!) {
            holder.ivUnPaidDelete.setImageResource(R.drawable.ic_paid)
        } else {
            holder.ivUnPaidDelete.setImageResource(R.drawable.ic_unpaid)
        }
        // Clickability is restored on every bind, because the click handler below disables the
        // item after one tap.
        holder.itemView.isClickable = true
        holder.itemView.isEnabled = true
        // The position captured here is the bind-time position, so it refers to the list as it was
        // when this item was bound.
        holder.itemView.setOnClickListener {
            holder.itemView.isClickable = false
            holder.itemView.isEnabled = false
            chatClick.onItemClick(position)
        }
        holder.llMain.setOnClickListener {
            chatClick.onItemClick(
                position
            )
        }
        holder.flDelete.setOnClickListener {
            chatClick.onDeleteClick(
                position
            )
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        // Each holder inflates the same row layout, whatever the view type.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_all_chat,
            parent, false
        )
        viewHieght = parent.measuredHeight
        return MyViewHolder(view)
    }

    /**
     * Every position gets its own view type, so a recycled holder is only reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var tvChatHeader: AppCompatTextView
        var tvChatMsg: AppCompatTextView
        var tvChatDate: AppCompatTextView
        var flDelete: RelativeLayout
        var llMain: RelativeLayout
        var ivUnPaidDelete: AppCompatImageView
        var ivStatusImage: ImageView

        init {
            tvChatHeader = view.findViewById(R.id.tvChatHeader)
            tvChatMsg = view.findViewById(R.id.tvChatMsg)
            tvChatDate = view.findViewById(R.id.tvChatDate)
            flDelete = view.findViewById(R.id.flDelete)
            llMain = view.findViewById(R.id.llMain)
            ivStatusImage = view.findViewById(R.id.ivStatusImage)
            ivUnPaidDelete = view.findViewById(R.id.ivUnPaidDelete)
        }
    }

    init {
        this.chatList = chatList
        orig = chatList
        chatClick = chatItemClick
        this.imComingFrom = fromActivity
        mcontext = context
        // Reads the status definitions once. Later changes to the preference are not seen by this
        // adapter.
        list = PreferenceHelper.getInstance().questionStatus
        this.activity = activity
        // Enables stable ids, which relies on getItemId returning a unique non-null id per record.
        setHasStableIds(true)
    }
}
