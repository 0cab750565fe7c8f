/*
 * Shows a question's answer choices as selectable cards, lets the user pick one, and saves that
 * choice to the server. Selection state lives in each answer's is_answered flag, so binding,
 * clicks and rollbacks all read and write the same objects in the list the caller passed in. A
 * click sends the request, marks the new answer at once, and calls back the host through
 * OnAnswerSelected. If the request fails, restoreAnswer puts the earlier selection back. On
 * success, the choice is reported to analytics and the application is flagged as having an updated
 * profile question.
 */
package com.valvinex.app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnAnswerSelected
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.submitProfileQuestionAnswer
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.request.SetProfileQuestionRequest
import com.valvinex.app.dataManager.response.GetPQAnsChoices1
import com.valvinex.app.firebase.analytics.submitProfileQuestionAnswer
import com.valvinex.app.firebase.analytics.submitProfileQuestions
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call

/*
* Profile question answer adapter
* */
class ProfileAnswerAdapter(
    context: Context,
    profileAnswers: ArrayList<GetPQAnsChoices1>,
    height: Int,
    questionId: Int,
    questionTitle: String,
    onAnswerSelected: OnAnswerSelected
) :
    RecyclerView.Adapter<ProfileAnswerAdapter.MyViewHolder>() {
    /**
     * Used for colour lookups, connectivity checks, dialogs and toasts.
     */
    val context: Context
    /**
     * Holds the caller's list itself, not a copy, so is_answered changes made here are visible to
     * whoever else holds these answer objects.
     */
    private val profileAnswers: List<GetPQAnsChoices1>
    private val onAnswerSelected: OnAnswerSelected
    private val questionId: Int
    private val questionTitle: String
    /**
     * Only picks the answer text size when binding.
     */
    private val height: Int

    init {
        this.context = context
        this.profileAnswers = profileAnswers
        this.onAnswerSelected = onAnswerSelected
        this.questionId = questionId
        this.questionTitle = questionTitle
        this.height = height
        // Stable ids let RecyclerView match rows by answer id when notifyDataSetChanged rebinds
        // after a selection change.
        setHasStableIds(true)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItem(pos: Int): GetPQAnsChoices1 {
        return profileAnswers[pos]
    }


    override fun getItemCount(): Int {
        return profileAnswers.size
    }

    override fun getItemId(position: Int): Long {
        // The answer's id is the stable id, so answers in one list need distinct ids for rows to
        // be told apart.
        return profileAnswers[position].id.toLong()
    }

    override fun onBindViewHolder(rootView: MyViewHolder, position: Int) {
        Log.d("onBindViewHolder", " " + profileAnswers.get(position).id)

        val answer = profileAnswers[position]
        // Rows whose value is null are cleared, shown unselected and get no click listener.
        if (answer.value != null) {
            // Only this one exact value gets a trailing space. Every other value is shown as it
            // is.
            if (answer.value.equals("हिंदू")) {
                rootView.tvAnswerChoice.setText(answer.value + " ")
            } else {
                rootView.tvAnswerChoice.setText(answer.value)
            }

            // Text under MIN_HEIGHT gets 12sp, and text strictly between MIN_HEIGHT and MAX_HEIGHT
            // gets 14sp. A height exactly equal to MIN_HEIGHT, or at or above MAX_HEIGHT, keeps
            // whatever size the view already has, which may be a size set while bound to an
            // earlier row.
            if (height < Constant.MIN_HEIGHT)
                rootView.tvAnswerChoice.setTextSize(12.0f)
            else if (height > Constant.MIN_HEIGHT && height < Constant.MAX_HEIGHT)
                rootView.tvAnswerChoice.setTextSize(14.0f)

            // Selected cards get a white background, 14 elevation, black text and a tick drawable.
            // The else branch resets every one of these, because recycled holders keep the last
            // row's styling.
            if (answer.is_answered) {
                rootView.framebg.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                rootView.cardAnswer.cardElevation = 14f
                rootView.tvAnswerChoice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                rootView.tvAnswerChoice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_right_small_black,
                    0,
                    0,
                    0
                )
            } else {
                rootView.framebg.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.answer_unselected
                    )
                )
                rootView.cardAnswer.cardElevation = 0f
                rootView.tvAnswerChoice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tv_more_left
                    )
                )
                rootView.tvAnswerChoice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // Each bind sets a fresh listener. It captures this bind's position and answer, so the
            // callback reports the position the row had when it was bound.
            rootView.cardAnswer.setOnClickListener {
                if (NetInfo.isInternetConnected(context)) {
                    // Clicking the answer that is already selected does nothing.
                    if (!answer.is_answered) {
                        // Must run before setAnswerSeleted, because setProfileQuestions reads the
                        // current is_answered flags to record which answer to restore on failure.
                        setProfileQuestions(questionId, answer.id, questionTitle, answer.value)
                        // The local selection is changed right after the request is sent, without
                        // waiting for the reply. The failure callbacks put the previous selection
                        // back.
                        setAnswerSeleted(answer.id)
                        onAnswerSelected.onItemClick(position, answer)
                        // Styles this holder right away. notifyDataSetChanged from
                        // setAnswerSeleted rebinds it later with the bound-state elevation of 14
                        // instead of 12.
                        rootView.framebg.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        rootView.cardAnswer.cardElevation = 12f
                        rootView.tvAnswerChoice.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                        rootView.tvAnswerChoice.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_right_small_black,
                            0,
                            0,
                            0
                        )
                    }
                } else {
                    // Offline clicks only show the dialog. The retry callback is empty, so nothing
                    // is sent again.
                    NetInfo.showInterNetDialog(context, object : OnRetryClicked {
                        override fun onRetryClicked() {}
                    })
                }
            }
        } else {
            // Clears text, drawable and listener so that a recycled holder does not keep showing,
            // or react to clicks for, the row it held before.
            rootView.tvAnswerChoice.setText("")
            rootView.tvAnswerChoice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            rootView.framebg.setBackgroundColor(ContextCompat.getColor(context, R.color.answer_unselected))
            rootView.cardAnswer.cardElevation = 0f
            rootView.cardAnswer.setOnClickListener(null)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_profile_question_selection, parent, false)
        return MyViewHolder(v)
    }


    /**
     * Looks up the three views once per inflated row, so onBindViewHolder can reuse them.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvAnswerChoice: AppCompatTextView = itemView.findViewById(R.id.tvAnswerChoice)
        var cardAnswer: CardView = itemView.findViewById(R.id.cardAnswer)
        var framebg: FrameLayout = itemView.findViewById(R.id.framebg)
    }

    /**
     * Function set clicked position and refresh the item
     *
     * @param answerId id of clicked item
     */
    private fun setAnswerSeleted(answerId: Int) {
        // Afterwards, at most one answer is selected: the one whose id matches. If no id matches,
        // all are cleared.
        for (answer in profileAnswers) {
            if (answerId == answer.id) {
                answer.is_answered = true
            } else {
                answer.is_answered = false
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Rolls back only while the failed answer is still the selected one. If the user has picked
     * something else since, the first lookup returns and nothing changes.
     */
    private fun restoreAnswer(selectedAnswerId: Int, previousAnswerId: Int?) {
        val selected = profileAnswers.firstOrNull { it.is_answered && it.id == selectedAnswerId } ?: return
        for (answer in profileAnswers) {
            // A null previousAnswerId, meaning nothing was selected before, leaves every answer
            // unselected.
            answer.is_answered = answer.id == previousAnswerId
        }
        notifyDataSetChanged()
        // The caller rebuilt the card for the selection, so it rebuilds it again from the restored one.
        onAnswerSelected.onItemClick(profileAnswers.indexOf(selected), selected)
    }

    /**
     * Call the WS to set the profile questions
     */
    private fun setProfileQuestions(
        questionId: Int,
        selectedAnswerId: Int,
        questonTitle: String,
        answerTitle: String
    ) {

        // The request takes an array of ids, but this single-choice flow always sends exactly one.
        val answerIds = IntArray(1)
        answerIds[0] = selectedAnswerId
        // Captured before setAnswerSeleted runs in the click handler. For example, if answer 5 was
        // selected and the user taps 7, this stores 5, and a failed request restores 5.
        val previousAnswerId = profileAnswers.firstOrNull { it.is_answered }?.id
        val setProfileQuestionRequest =
            SetProfileQuestionRequest(questionId, answerIds)

        // Connectivity is checked again here, though the click handler has already checked it.
        if (NetInfo.isInternetConnected(context)) {

            // Each failure path below calls restoreAnswer with the ids captured above. The toasts
            // differ: onFailed and onUnExpectedError show the error text they are given,
            // onUnauthorized shows its message, and the server-error path shows none.
            WebService.getInstance().setProfileQuestions(setProfileQuestionRequest,
                object : RemoteCallback<ResponseBody?>() {
                    // The response body is only logged. The selection already made locally is kept
                    // as it is.
                    override fun onSuccess(responseBody: ResponseBody?) {
                        Log.d("SinglePQFragment", responseBody.toString())

                        // Two events go to Firebase Analytics, one with the user id and question
                        // id and one with the question and answer titles. The same question and
                        // answer titles are then sent to the second analytics client.
                        submitProfileQuestions(
                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                            PreferenceHelper.getInstance().getUser().id.toString(),
                            questionId.toString(),
                            PreferenceHelper
                                .getInstance().getUser()
                        )
                        submitProfileQuestionAnswer(
                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                            questonTitle,
                            answerTitle
                        )

                        //CleverTap analytics
                        submitProfileQuestionAnswer(
                            BaseApplication.getInstance().cleverTapAPI,
                            questonTitle,
                            answerTitle
                        )

                        val application = BaseApplication.getInstance()
                        // Sets a flag on the application object, which lasts beyond this adapter,
                        // to show that a profile answer was saved.
                        application.isProfileQuestionUpdated = true

                    }

                    override fun onFailed(errorData: String, errorCode: Int) {
                        restoreAnswer(selectedAnswerId, previousAnswerId)
                        Utils.toast(context, errorData)
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        eMessage: String,
                        blockEndTime: String
                    ) {
                        restoreAnswer(selectedAnswerId, previousAnswerId)
                        Utils.toast(context, eMessage)
                    }

                    override fun onUnauthorized(eMessage: String) {
                        restoreAnswer(selectedAnswerId, previousAnswerId)
                        Utils.toast(context, eMessage)
                    }

                    // Rolls back silently. No toast is shown for this error code.
                    override fun onFiveHundredServerError(eCode: Int) {
                        restoreAnswer(selectedAnswerId, previousAnswerId)
                    }
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        restoreAnswer(selectedAnswerId, previousAnswerId)
                        // Only IOException failures show a toast. Any other throwable shows no
                        // message.
                        if (t is IOException) {
                            val error = context.getString(R.string.title_connection_failure)
                            Utils.toast(context, error)
                        }
                    }
                })
        } else {
            // Reached only if connectivity was lost between the click handler's check and this
            // one. No request is sent and the selection already made is not rolled back.
            NetInfo.showInterNetDialog(context, object : OnRetryClicked {
                override fun onRetryClicked() {

                }
            })
        }
    }

}
