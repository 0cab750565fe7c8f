package com.valvinex.app.activity

import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnOfferApply
import com.valvinex.app.callbacks.OnPaymentClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.clevertap.questionPayment as cleverTapQuestionPayment
import com.valvinex.app.clevertap.setLastTransactionDate as cleverTapSetLastTransactionDate
import com.valvinex.app.clevertap.userRatings as cleverTapUserRatings
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.dialog.RatingDialok
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest
import com.valvinex.app.dataManager.response.PaymentSuccessResponse
import com.valvinex.app.firebase.analytics.questionPayment as firebaseQuestionPayment
import com.valvinex.app.firebase.analytics.setLastTransactionDate as firebaseSetLastTransactionDate
import com.valvinex.app.firebase.analytics.userRatings as firebaseUserRatings
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.view.PhasedSeekBar
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The activity is its own listener for payment results, bottom-sheet buttons, offers and question
 * selection, so shared fields such as dialogFor and paymentOption carry state between these
 * callbacks.
 */
class ChatRoomActivity : BaseActivity(), OnPaymentClick, View.OnClickListener, PaymentResultListener, OnLastAreaSelected, OnSelectedQuestions, BootomSheet_ButtonClick, OnFirstImageLoad,OnOfferApply, PaymentOptionDialogFragment.DialogListener{

    /**
     * Compared against the Constant payment options to choose the analytics label and whether the
     * success dialog is shown. It starts at 0 until an option is picked.
     */
    private var paymentOption  = 0

    /**
     * Set by multipleQuestionDialog just before the warning sheet opens, so the text is still
     * available when the sheet's button is handled.
     */
    private var questions: String = ""
    /**
     * Bottom sheets call back into this same activity, so this is set right before each sheet
     * opens (MULTIPLE_QUESTION, SESSION_EXPIRED) to tell the button handler which sheet answered.
     */
    var dialogFor: String = ""

    private var ratingDialog: RatingDialok? = null
    private var chatId: Int =0
    private var chatTitle: String = ""
    private var TAG: String = "ChatRoomActivity"

    /**
     * This method is used for make payment for question with server call
     *
     * @param qId - question id
     * @param paymentRequest - Payment Request data
     */
    private fun makeQuestionPayment(qId: String, paymentRequest: ConfirmPaymentRequest) {
        if (NetInfo.isInternetConnected(this)) {
            // PreferenceHelper.INSTANCE must be set before this runs, because the !! throws
            // otherwise.
            WebService.getInstance().confirmPayment(PreferenceHelper.INSTANCE!!.token, paymentRequest, object : RemoteCallback<PaymentSuccessResponse?> {
                override fun onSuccess(paymentSuccessResponse: PaymentSuccessResponse?) {
                    hideLoading(this@ChatRoomActivity)
                    // The question-asked flag and the transaction date are recorded on every
                    // success, whatever the payment option.
                    FragmentBackButtonSingleton.setIsQuestionASked(true)
                    firebaseSetLastTransactionDate(BaseApplication.instance.getFireBaseAnalyticalAPI(), Utils.currentdate)
                    cleverTapSetLastTransactionDate(BaseApplication.instance.getCleverTapAPI(), Utils.currentdate)
                    // Success analytics are sent only for online and mixed payments. Other
                    // options, including free questions, log nothing here.
                    if (paymentOption == Constant.PAYMENT_OPTION_ONLINE) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.successed, Constant.online)
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.successed, Constant.online)
                    } else if (paymentOption == Constant.PAYMENT_MIX_PAYTM) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.successed, "Mix-Payment")
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.successed, "Mix-Payment")
                    }
                    mProgressLoadDialog.hideDialog()
                    // Free questions skip the success dialog, but the chat is still reloaded
                    // below.
                    if (paymentOption != Constant.PAYMENT_FREE_QUESTION) showPaymentSuccessDialog()
                    // chatId is kept as an Int and passed here as a string.
                    getPreviousMessages(chatId.toString())
                }

                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@ChatRoomActivity)
                    // Every failure path dismisses both loading indicators before logging, so no
                    // loader stays on screen.
                    mProgressLoadDialog.hideDialog()
                    if (paymentOption == Constant.PAYMENT_OPTION_ONLINE) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, Constant.online)
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, Constant.online)
                    } else if (paymentOption == Constant.PAYMENT_MIX_PAYTM) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, "Mix-Payment")
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, "Mix-Payment")
                    }
                }

                override fun onFailure(call: Call<PaymentSuccessResponse?>, t: Throwable) {
                    hideLoading(this@ChatRoomActivity)
                    mProgressLoadDialog.hideDialog()
                    // Only this callback and the 500 callback also log star-points failures. The
                    // other failure callbacks log online and mixed payments only.
                    if (paymentOption == Constant.PAYMENT_OPTION_STAR_POINTS) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, Constant.star_Points)
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, Constant.star_Points)
                    } else if (paymentOption == Constant.PAYMENT_OPTION_ONLINE) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, Constant.online)
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, Constant.online)
                    } else if (paymentOption == Constant.PAYMENT_MIX_PAYTM) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, "Mix-Payment")
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, "Mix-Payment")
                    }
                }

                override fun onUnExpectedError(errorCode: Int, message: String, time: String) {
                    hideLoading(this@ChatRoomActivity)
                    mProgressLoadDialog.hideDialog()
                    if (paymentOption == Constant.PAYMENT_OPTION_ONLINE) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, Constant.online)
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, Constant.online)
                    } else if (paymentOption == Constant.PAYMENT_MIX_PAYTM) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, "Mix-Payment")
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, "Mix-Payment")
                    }
                }

                override fun onUnauthorized(message: String) {
                    hideLoading(this@ChatRoomActivity)
                    mProgressLoadDialog.hideDialog()
                    if (paymentOption == Constant.PAYMENT_OPTION_ONLINE) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, Constant.online)
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, Constant.online)
                    } else if (paymentOption == Constant.PAYMENT_MIX_PAYTM) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, "Mix-Payment")
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, "Mix-Payment")
                    }
                    // The tag is set before the sheet opens so its button handler treats the
                    // answer as a session expiry.
                    dialogFor = Constant.SESSION_EXPIRED
                    this@ChatRoomActivity.bottomSheetDialogSessionExpired()
                }

                override fun onFiveHundredServerError(code: Int) {
                    hideLoading(this@ChatRoomActivity)
                    mProgressLoadDialog.hideDialog()
                    if (paymentOption == Constant.PAYMENT_OPTION_STAR_POINTS) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, Constant.star_Points)
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, Constant.star_Points)
                    } else if (paymentOption == Constant.PAYMENT_OPTION_ONLINE) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, Constant.online)
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, Constant.online)
                    } else if (paymentOption == Constant.PAYMENT_MIX_PAYTM) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.failed, "Mix-Payment")
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.failed, "Mix-Payment")
                    }
                    // Of all the outcomes, only a server error offers a retry, and the retry
                    // resends the identical request.
                    showAPIFailError(this@ChatRoomActivity) { makeQuestionPayment(qId, paymentRequest) }
                }
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    makeQuestionPayment(qId, paymentRequest)
                }
            })
        }
    }

    /**
     * The sheet has an empty title. The positive button is "submit anyway" and the negative is "go
     * back". The activity is passed twice, as context and as the button listener.
     */
    private fun multipleQuestionDialog(qtns: String) {
        questions = qtns
        dialogFor = Constant.MULTIPLE_QUESTION
        val msg = getString(R.string.warning_message_multiple_que)
        val positive = getString(R.string.submit_anyway)
        val negative = getString(R.string.go_back)
        Utils.bottomSheetDialog("", msg, positive, negative, this, this)
    }

    /**
     * The rating is sent with the fixed arguments "1" and "". The loader is shown only when
     * online.
     */
    private fun sendFeedBack(questionId: Int, rate: Float) {
        if (NetInfo.isInternetConnected(this)) {
            showLoadingWithOutCheck(this)
            WebService.getInstance().questionFeedBack(questionId, rate, "1", "", object : RemoteCallback<ResponseBody?> {
                override fun onSuccess(responseBody: ResponseBody?) {
                    hideLoading(this@ChatRoomActivity)
                    // The rating is logged as text via Float.toString, so 4f becomes "4.0".
                    firebaseUserRatings(BaseApplication.instance.getFireBaseAnalyticalAPI(), PreferenceHelper.instance.user, java.lang.Float.toString(rate))
                    cleverTapUserRatings(BaseApplication.instance.getCleverTapAPI(), PreferenceHelper.instance.user, java.lang.Float.toString(rate))

                    // The button is made clickable again and then hidden. The title changes and
                    // the seek bar is disabled, so the same rating cannot be submitted twice.
                    this@ChatRoomActivity.findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).isClickable = true
                    Utils.toast(this@ChatRoomActivity, this@ChatRoomActivity.getString(R.string.message_feedback_submitted))
                    this@ChatRoomActivity.findViewById<AppCompatTextView>(R.id.tvTitleQuestionFeedback).text = this@ChatRoomActivity.getString(R.string.title_your_feedback)
                    this@ChatRoomActivity.findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).visibility = View.GONE
                    this@ChatRoomActivity.findViewById<PhasedSeekBar>(R.id.psbStar).isEnabled = false
                    // The store-review prompt appears only for users who have not reviewed yet and
                    // only for ratings strictly above 3, so 3.0 never triggers it and 3.5 or 4.0
                    // do.
                    if (!PreferenceHelper.instance.hasReviewed && rate > 3) {
                        this@ChatRoomActivity.ratingDialog()
                    }
                }

                // On failure the form is restored, with the title reset, the button shown and the
                // seek bar enabled, so the user can submit again.
                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@ChatRoomActivity)
                    Log.d(TAG, message)
                    this@ChatRoomActivity.findViewById<AppCompatTextView>(R.id.tvTitleQuestionFeedback).text = this@ChatRoomActivity.getString(R.string.title_question_feedback)
                    this@ChatRoomActivity.findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).visibility = View.VISIBLE
                    this@ChatRoomActivity.findViewById<PhasedSeekBar>(R.id.psbStar).isEnabled = true
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading(this@ChatRoomActivity)
                    Log.d(TAG, message)
                    this@ChatRoomActivity.findViewById<AppCompatTextView>(R.id.tvTitleQuestionFeedback).text = this@ChatRoomActivity.getString(R.string.title_question_feedback)
                    this@ChatRoomActivity.findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).visibility = View.VISIBLE
                    this@ChatRoomActivity.findViewById<PhasedSeekBar>(R.id.psbStar).isEnabled = true
                }

                override fun onUnauthorized(message: String) {
                    hideLoading(this@ChatRoomActivity)
                    Log.d(TAG, message)
                    // Unlike the other failures, the feedback form is left unchanged here, and the
                    // session-expired sheet takes over.
                    dialogFor = Constant.SESSION_EXPIRED
                    this@ChatRoomActivity.bottomSheetDialogSessionExpired()
                }

                override fun onFiveHundredServerError(code: Int) {
                    // The retry resends the same question id and rating.
                    showAPIFailError(this@ChatRoomActivity) { sendFeedBack(questionId, rate) }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideLoading(this@ChatRoomActivity)
                    // A fixed string is logged here instead of the Throwable.
                    Log.d(TAG, getString(R.string.title_connection_failure))
                    this@ChatRoomActivity.findViewById<AppCompatTextView>(R.id.tvTitleQuestionFeedback).text = this@ChatRoomActivity.getString(R.string.title_question_feedback)
                    this@ChatRoomActivity.findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).visibility = View.VISIBLE
                    this@ChatRoomActivity.findViewById<PhasedSeekBar>(R.id.psbStar).isEnabled = true
                }
            })
        } else {
            // When offline, the rating is not sent. The retry calls this again with the same
            // values.
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    sendFeedBack(questionId, rate)
                }
            })
        }
    }
}
