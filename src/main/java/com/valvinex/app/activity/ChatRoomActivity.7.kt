package com.valvinex.app.activity

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnOfferApply
import com.valvinex.app.callbacks.OnPaymentClick
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.clevertap.QuestionTrackStatus
import com.valvinex.app.config.AskquestionStatusView
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.firebase.analytics.questionTrackStatus
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.util.regex.Pattern

/**
 * Chat screen for one question; it shows the question's progress through a row of status stages
 * and reports each stage to Firebase and CleverTap analytics.
 */
class ChatRoomActivity : BaseActivity(),
    OnPaymentClick,
    View.OnClickListener, PaymentResultListener, OnLastAreaSelected, OnSelectedQuestions,
    BootomSheet_ButtonClick, OnFirstImageLoad,
    OnOfferApply, PaymentOptionDialogFragment.DialogListener {
    var isMessageDeleted = false
    private var isPaid = false
    var isOfferSelected = false
    var isDiscountSelected = false
    var stripeorderId = ""
    internal var userstarPointValue = 0

    /**
     * Sent with every status event, so it should hold the current chat's id before
     * getStatusMessage runs; until then it reports 0.
     */
    private var chatId: Int = 0

    /**
     * Updates the overlay and the stage row for one status code; forceClosed decides the overlay,
     * message decides the stages.
     */
    fun getStatusMessage(message: Int, forceClosed: Boolean) {
        // A forced close locks the screen: the status card is hidden, the disabled overlay covers
        // the chat and the send bar goes away.
        if (forceClosed) {
            findViewById<CardView>(R.id.cvStatus).visibility = View.GONE
            findViewById<LinearLayout>(R.id.flOverLay).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.flOverLay).setEnabled(false)
            findViewById<AppCompatTextView>(R.id.tbTitle).text = getString(R.string.Delete_Question)
            isMessageDeleted = true
            findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
        } else {
            // This branch does not change the title or the send bar, so a screen locked by an
            // earlier call keeps those as they were.
            findViewById<CardView>(R.id.cvStatus).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.flOverLay).visibility = View.GONE
            isMessageDeleted = false
        }

        // Status codes are matched as strings against the Constant values, so 3 matches only a
        // constant equal to "3". A code with no branch changes no stage and sends no event.
        when (message.toString()) {
            Constant.questionReceived -> {
                // The first stage lights and pulses only for a paid question; isPaid is never set
                // in this class, so it stays false here unless changed elsewhere.
                if (isPaid) {
                    findViewById<AskquestionStatusView>(R.id.askReieved).setImageBackground(true)
                    findViewById<AskquestionStatusView>(R.id.askReieved).setPulseEffect(true)
                } else {
                    findViewById<AskquestionStatusView>(R.id.askReieved).setImageBackground(false)
                    findViewById<AskquestionStatusView>(R.id.askReieved).setPulseEffect(false)
                }
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setImageBackground(false)
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setPulseEffect(false)
                BaseApplication.instance.fireBaseAnalyticalAPI.questionTrackStatus(
                    chatId.toString(),
                    getString(R.string.analyzing_chart),
                    PreferenceHelper.getInstance().user
                )
                BaseApplication.instance.cleverTapAPI.QuestionTrackStatus(getString(R.string.analyzing_chart))


            }
            Constant.analyzingCharts -> {
                // Each branch lights every stage up to the current one and pulses only the current
                // one. Stages past it are not touched, so they keep whatever an earlier call set.
                findViewById<AskquestionStatusView>(R.id.askReieved).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askReieved).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setPulseEffect(true)
                BaseApplication.instance.fireBaseAnalyticalAPI.questionTrackStatus(
                    chatId.toString(),
                    getString(R.string.analyzing_chart),
                    PreferenceHelper.getInstance().user
                )
                BaseApplication.instance.cleverTapAPI.QuestionTrackStatus(getString(R.string.analyzing_chart))
            }
            // The literal "5" shares the in-review display with Constant.inReview.
            Constant.inReview, "5" -> {
                findViewById<AskquestionStatusView>(R.id.askReieved).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askReieved).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askInReview).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askInReview).setPulseEffect(true)
                findViewById<AskquestionStatusView>(R.id.askQuestionAsked).setImageBackground(false)
                findViewById<AskquestionStatusView>(R.id.askQuestionAsked).setPulseEffect(false)
                BaseApplication.instance.fireBaseAnalyticalAPI.questionTrackStatus(
                    chatId.toString(),
                    getString(R.string.inreview),
                    PreferenceHelper.getInstance().user
                )
                BaseApplication.instance.cleverTapAPI.QuestionTrackStatus(getString(R.string.inreview))
            }
            Constant.questionAsked -> {
                findViewById<AskquestionStatusView>(R.id.askReieved).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askReieved).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askInReview).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askInReview).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askQuestionAsked).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askQuestionAsked).setPulseEffect(true)
                BaseApplication.instance.fireBaseAnalyticalAPI.questionTrackStatus(
                    chatId.toString(),
                    getString(R.string.question_asked),
                    PreferenceHelper.getInstance().user
                )
                BaseApplication.instance.cleverTapAPI.QuestionTrackStatus(getString(R.string.question_asked))

            }

            // The literal "7" shares the preparing-response display with
            // Constant.preparingResponse.
            Constant.preparingResponse, "7" -> {
                findViewById<AskquestionStatusView>(R.id.askReieved).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askReieved).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askInReview).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askInReview).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askQuestionAsked).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askQuestionAsked).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askPreparingResponse).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askPreparingResponse).setPulseEffect(true)
                BaseApplication.instance.fireBaseAnalyticalAPI.questionTrackStatus(
                    chatId.toString(),
                    getString(R.string.preparing_response),
                    PreferenceHelper.getInstance().user
                )
                BaseApplication.instance.cleverTapAPI.QuestionTrackStatus(getString(R.string.preparing_response))
            }

            Constant.closed -> {
                findViewById<AskquestionStatusView>(R.id.askReieved).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askReieved).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askAnalyzing).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askInReview).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askInReview).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askQuestionAsked).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askQuestionAsked).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askPreparingResponse).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askPreparingResponse).setPulseEffect(false)
                findViewById<AskquestionStatusView>(R.id.askAnswerDelivered).setImageBackground(true)
                findViewById<AskquestionStatusView>(R.id.askAnswerDelivered).setPulseEffect(true)
                BaseApplication.instance.fireBaseAnalyticalAPI.questionTrackStatus(
                    chatId.toString(),
                    getString(R.string.answer_deliverd),
                    PreferenceHelper.getInstance().user
                )
                BaseApplication.instance.cleverTapAPI.QuestionTrackStatus(getString(R.string.answer_deliverd))
            }
        }
    }

    // Counts the question marks in name.
    fun isValid(name: String?): Int {
        // name must not be null: the matcher reads the text's length and throws on null. An empty
        // string gives 0.
        var ma = Pattern.compile("\\?").matcher(name)
        var c = 0
        var i = 0
        // find(i) resets the matcher and searches from index i; restarting one past each match
        // counts every "?" once. For "a??b", matches at 1 and 2 give 2.
        while (ma.find(i)) {
            c++
            i = ma.start() + 1
        }
        // The count is both printed to stdout and logged under the REGEXXOUNT tag.
        println(c)
        Log.d("REGEXXOUNT", " : " + c);
        return c


    }
}
