/*
 * Shows a list of questions in a RecyclerView, highlights the row the user taps and passes that
 * question to the OnSelectedQuestions callback. It can also show a one-time TapTargetView coach
 * mark over the second row. onBindViewHolder saves the holder for position 1 in rootView, and
 * setCoachMark reads it with `!!`, so that row must be bound before setCoachMark runs.
 * selectedPosition is shared by the click handler and binding, and removeTarget dismisses any
 * coach mark still showing.
 */
package com.valvinex.app.adapter

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.valvinex.app.R
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.response.Question

class QuestionsAdapter(private val context: Context, areoflifeList: List<Question>,
                       private val onSelectedQuestions: OnSelectedQuestions, activity: Activity) :
        RecyclerView.Adapter<QuestionsAdapter.MyViewHolder>() {
    /**
     * Set only on the first bind of position 1 and never reset; it is the anchor view for the
     * coach mark.
     */
    private var rootView: QuestionsAdapter.MyViewHolder? = null
    private val questionList: List<Question>
    var target: TapTargetView? = null
    /**
     * -1 means no row is highlighted yet.
     */
    var selectedPosition = -1
    var activity: Activity
    fun setCoachMark() {
        // The coach mark shows only when it has not been shown before and the template-question
        // counter is above 1. The flag is saved before the overlay is built, so it appears at most
        // once.
        if (!PreferenceHelper.INSTANCE!!.isSpotLightQuestionTemplate && PreferenceHelper.getInstance().hasBeenOnTemplateQuestion > 1) {
            PreferenceHelper.INSTANCE!!.isSpotLightQuestionTemplate = true
            // screen width in dp decides the target circle radius
            val metrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            // For example, 1080 px at density 2.75 is about 392.7 dp, which rounds to 393; minus
            // 200 gives a target radius of 193.
            val radius2 = Math.round(metrics.widthPixels / metrics.density) - 200
            target = TapTargetView.showFor(activity, TapTarget.forView(rootView!!.linear, context.getString(R.string.coach_title_ask), context.getString(R.string.msg_spot_questiontemp))
                    .transparentTarget(false)
                    .cancelable(false)
                    .outerCircleColor(R.color.white)
                    .targetCircleColor(R.color.black)
                    .textColor(R.color.black)
                    .descriptionTextColor(R.color.black)
                    .titleTextDimen(R.dimen.size_20dp)
                    .targetRadius(radius2)
                    .tintTarget(false), object : TapTargetView.Listener() {
                override fun onOuterCircleClick(view: TapTargetView?) {
                    super.onOuterCircleClick(view)
                    target!!.dismiss(true)
                }

                override fun onTargetClick(view: TapTargetView?) {
                    super.onTargetClick(view)
                    target!!.dismiss(true)
                }

                override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                    Log.d("TapTargetViewSample", "You dismissed me :(")
                }
            })
            // The overlay is not cancelable, so both circle clicks and any tap on the view itself
            // dismiss it.
            target!!.setOnClickListener { view: View? -> target!!.dismiss(true) }
        }
    }

    fun removeTarget() {
        if (target != null) target!!.dismiss(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_question, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val questions: Question = questionList[position]
        // Every row's background is set on each bind, so a recycled row never keeps an old
        // highlight.
        if (selectedPosition == position) holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_drawer_divider)) else holder.itemView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        holder.tvAreaName.setText(questions.question)
        holder.itemView.setOnClickListener { view: View? ->
            selectedPosition = position
            notifyDataSetChanged()
            onSelectedQuestions.onSelectQuestions(questions)
        }
        if (position == 1 && rootView == null) {
            rootView = holder
        }
    }

    /**
     * Each position is its own view type, so holders are only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return questionList.size
    }

    class MyViewHolder : RecyclerView.ViewHolder {
        var tvAreaName: AppCompatTextView
        var linear: LinearLayout

        constructor(itemView: View) : super(itemView) {
            tvAreaName = itemView.findViewById(R.id.tvAreaName)
            linear = itemView.findViewById(R.id.linear)
        }
    }

    /**
     * Runs after the property initializers above and assigns the constructor values to the
     * non-null properties.
     */
    init {
        questionList = areoflifeList
        this.activity = activity
    }
}
