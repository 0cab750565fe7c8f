package com.valvinex.app.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.razorpay.PaymentResultListener
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.valvinex.app.R
import com.valvinex.app.adapter.ChatRoomThreadAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnOfferApply
import com.valvinex.app.callbacks.OnPaymentClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.clevertap.userReply as cleverTapUserReply
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomLinearLayoutManager
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PaymentConfirmationPopup
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.dialog.RatingDialok
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.chatMessage.Message
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.firebase.analytics.userReply as firebaseUserReply
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.util.ArrayList
import okhttp3.ResponseBody
import retrofit2.Call

class ChatRoomActivity :
    BaseActivity(),
    OnPaymentClick,
    View.OnClickListener,
    PaymentResultListener,
    OnLastAreaSelected,
    OnSelectedQuestions,
    BootomSheet_ButtonClick,
    OnFirstImageLoad, OnOfferApply,
    PaymentOptionDialogFragment.DialogListener {


    private var type = 0
    private var isStripeLaunch: Boolean = false
    private lateinit var chatAdapter: ChatRoomThreadAdapter
    private lateinit var ratingDialog: RatingDialok
    private var rIdRemindNever: Int? = R.string.rating_dialog_never
    private var rIdRemindLater: Int? = R.string.rating_dialog_maybe_later
    var remindLaterClicked: Boolean = false
        private set
    var remindNeverClicked: Boolean = false
        private set
    lateinit var bundle: Bundle
    private lateinit var paymentSession: PaymentSession
    private var questionType: Int = Constant.QUESTIONS_EMPTY
    internal var paymentType: Int = 0
        private set
    internal var paidAmount: Double = 0.toDouble()
        private set
    var dialogFor: String = ""
    private var questionsBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var paymentCurrancy: String? = null
        private set
    var couponCode: String = ""
        private set
    var questions: String = ""
        private set
    private var selectedQuestionId: Int = 0
    var selectedTemplateImg: String = ""
        private set
    var showPeningMessage = true
        private set
    internal var remainingAmount = 0
        private set
    internal var questionStarpointCost: Int = 0
        private set
    internal var starPointValueCurreancy: Double = 0.toDouble()
        private set
    var rateNowClicked: Boolean = false
        private set
    var REQUEST_FOR_BILLING = 109
        private set
    var starPoints: Int = 0
        private set
    internal var questionAmount: Double = 300.00
        private set
    var codeDiscount: Double = 0.0
        private set
    var amount: Double = 0.0
        private set
    var payment_method_id: String? = null
        private set
    var firstQuestionCode: String = ""
        private set
    var imFrom: String? = ""
        private set
    private var chatId: Int = 0
    private var threadType = 1
    private var TAG = "ChatRoomActivity"

    private var messageList: ArrayList<Message> = ArrayList()
    var mProgressDialog: CustomPaymentSuccessDialog = CustomPaymentSuccessDialog()
        private set
    var mProgressLoadDialog: CustomPaymentLoadDialog = CustomPaymentLoadDialog()
        private set
    var selectedTemplatePos: Int = 0
        private set
    var paymentConfirmationPopup: PaymentConfirmationPopup = PaymentConfirmationPopup()
        private set
    var starPointDeduct: Int = 0
        private set
    private var getStarPointsResponse: GetStarPointsResponse? = null

    var mCall: Call<QuestionModelList>? = null
        private set

    private var isPaid: Boolean = false
    private var isMessageDeleted: Boolean = false
    private var userstarPointValue = 0
    lateinit var params: FrameLayout.LayoutParams

    private fun setMessages(bubbleColor: String) {
        // With no messages, both the chat list and the status row are hidden; any message shows
        // both again.
        if (messageList.size == 0) {
            findViewById<RecyclerView>(R.id.rvChat).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llstatus).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rvChat).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llstatus).visibility = View.VISIBLE
        }
        // Only the exact lowercase "inr" becomes the rupee string resource; any other value, null
        // included, is replaced by getCurrencySymbol. The field is overwritten, so a later call no
        // longer sees "inr".
        if (paymentCurrancy != null && paymentCurrancy == "inr") {
            paymentCurrancy = getString(R.string.inr)
        } else {
            paymentCurrancy = getCurrencySymbol(this@ChatRoomActivity)
        }
        // getStarPointsResponse must be loaded before this runs; every star-point field is read
        // with !!, so a null response throws here.
        chatAdapter = ChatRoomThreadAdapter(
            this,
            messageList,
            isPaid,
            this, bubbleColor, userstarPointValue, isMessageDeleted, paymentType, paidAmount,
            getStarPointsResponse!!.max_star_points_question,
            getStarPointsResponse!!.check_max_star_points_question,
            firstQuestionCode, getStarPointsResponse!!.amount_question,
            getStarPointsResponse!!.question_star_value.toInt(),
            getStarPointsResponse!!.star_point_value.toDouble(),
            paymentCurrancy,
            this
        )
        val layoutManager = CustomLinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL

        findViewById<RecyclerView>(R.id.rvChat).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvChat).adapter = chatAdapter
        findViewById<RecyclerView>(R.id.rvChat).isNestedScrollingEnabled = true

        // Guarded so an empty list never asks for position -1.
        if (messageList != null && messageList!!.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.rvChat).scrollToPosition(messageList!!.size - 1)
        }

        // scroll to the bottom once the layout has been drawn
        findViewById<NestedScrollView>(R.id.nestedScrollView).post {
            findViewById<NestedScrollView>(R.id.nestedScrollView).fullScroll(View.FOCUS_DOWN)
        }

        findViewById<FloatingActionButton>(R.id.ivBack).setOnClickListener {
            this@ChatRoomActivity.maintainBackStack()

        }

        findViewById<AppCompatImageView>(R.id.btnSend).setOnClickListener {
            // The questions sheet behavior must be assigned before Send can be tapped, since it is
            // dereferenced with !!.
            questionsBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            hideKeyboard(this@ChatRoomActivity)
            val message = findViewById<AppCompatEditText>(R.id.edtMessage).text.toString().trim()

            // The connection is checked before the length rules, so offline users get the
            // no-internet toast even for a message that is too short.
            if (NetInfo.isInternetConnected(this@ChatRoomActivity)) {
                // Bounds apply to the trimmed text and are inclusive: 9 characters is rejected, 10
                // and 1024 are accepted, 1025 is rejected.
                if (message.length < 10) {
                    val msg = getString(R.string.error_10_chars_ask_question)
                    Utils.toast(this@ChatRoomActivity, msg)
                } else if (message.length > 1024) {
                    val msg = getString(R.string.error_1024_chars_ask_question)
                    Utils.toast(this@ChatRoomActivity, msg)
                } else {
                    findViewById<RecyclerView>(R.id.rvChat).scrollToPosition(messageList!!.size - 1)
                    if (threadType == Constant.THREAD_NEW) {
                        //new question
                        val matches = findViewById<AppCompatEditText>(R.id.edtMessage).text.toString().trim()
                        var i = 0
                        val ln = matches.length
                        while (i < ln) {
                            val cp: Char = matches.get(i)
                            i++
                        }
                        // An isValid result below 3 sends the question at once and clears the
                        // field. Otherwise the text goes to multipleQuestionDialog and the input
                        // is left as typed.
                        if (isValid(matches) < 3) {
                            askQuestion(
                                findViewById<AppCompatEditText>(R.id
                                    .edtMessage).text.toString().trim(),
                                selectedQuestionId.toString(),
                                questionType.toString()
                            )
                            // The text was already passed to askQuestion as a String, so clearing
                            // the field does not change what was sent.
                            findViewById<AppCompatEditText>(R.id.edtMessage).setText("")
                            findViewById<AppCompatEditText>(R.id.edtMessage).clearFocus()
                        } else {
                            multipleQuestionDialog(findViewById<AppCompatEditText>(R.id.edtMessage)
                                .text.toString().trim())
                        }

                    } else {
                        //reply in the existing thread
                        submitAns(findViewById<AppCompatEditText>(R.id.edtMessage).text.toString()
                            .trim())

                        // Same as for a new question: submitAns already received its own copy of
                        // the text.
                        findViewById<AppCompatEditText>(R.id.edtMessage).setText("")
                        findViewById<AppCompatEditText>(R.id.edtMessage).clearFocus()
                    }
                }
            } else {
                val msg = getString(R.string.message_no_internet)
                Utils.toast(this@ChatRoomActivity, msg)
            }

        }
    }

    /**
     * paymentSession is lateinit, so this must only run after startPayment has assigned it.
     */
    private fun setupPaymentSession() {
        paymentSession.init(
            object : PaymentSession.PaymentSessionListener {
                override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                    Log.v(TAG, ":onCommunicatingStateChanged $isCommunicating")
                    // The communicating state can turn true more than once. Nothing here resets
                    // isStripeLaunch, so the payment methods screen opens only the first time for
                    // this activity instance.
                    if (isCommunicating && !isStripeLaunch) {
                        isStripeLaunch = true
                        launchPaymentMethodsActivity()
                    }
                }

                // Errors are only shown to the user as "code - message"; the launch flag stays
                // set.
                override fun onError(errorCode: Int, errorMessage: String) {
                    Toast.makeText(
                        getApplicationContext(),
                        errorCode.toString() + " - " + errorMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
                }
            })
    }

    private fun setupRatingDialog() {
        ratingDialog = RatingDialok(this).apply {
            setCancelable(false)
            // Both thresholds are zero and joined with OR, so neither the day count nor the launch
            // count holds the dialog back.
            setMinimumDaysAfter(0)
            setMinimumLaunchCount(0)
            setUseOrConditionForDaysAfterAndLaunchCount(true)
            setResourceIdStyle(R.style.CustomAlertDialogStyle)
            var strBalance = getString(R.string.rating_dialog_experience)
            // The reviewNotification preference picks between the offer text and the plain rating
            // text; the string read just above is replaced in both branches.
            if (PreferenceHelper.getInstance().reviewNotification) {
                strBalance = Utils.getStaticString(Utils.PLAYSTORE_RATING_OFFER_POPUP)
            } else {
                strBalance = Utils.getStaticString(Utils.PLAYSTORE_RATING_POPUP_TEXT)
            }
            setStrings(
                R.string.rating_dialog_feedback_title,
                strBalance,
                R.string.rateNow,
                rIdRemindLater,
                rIdRemindNever,
            )
            setActionCallback(customActionCallback)
        }
    }

    private fun showPaymentOptionDialog() {
        PaymentOptionDialogFragment(this).show(supportFragmentManager, "fragment_payment_option")
    }

    private fun showPaymentSuccessDialog() {
        mProgressDialog.showDialog(this)
    }

    private fun startPayment() {
        // A fresh session is built on each payment start, with shipping methods turned off, and it
        // must be initialised right after.
        paymentSession = PaymentSession(this, PaymentSessionConfig.Builder().setShippingMethodsRequired(false).build())
        setupPaymentSession()
    }

    /**
     * Offline, a retry dialog calls submitAns again with the same message; a 500 error also offers
     * a retry with it.
     */
    fun submitAns(message: String) {
        if (NetInfo.isInternetConnected(this))
            WebService.instance.submitAns(chatId.toString(), message,
                object : RemoteCallback<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody?) {
                        // After a successful reply the thread is marked as waiting for the admin,
                        // and the question-asked flag is raised for back navigation. The reply is
                        // logged to both analytics services, the send row is hidden, and the
                        // thread is reloaded.
                        type = Constant.pendingAdmin
                        FragmentBackButtonSingleton.setIsQuestionASked(true)
                        BaseApplication.getInstance().fireBaseAnalyticalAPI.firebaseUserReply(PreferenceHelper.getInstance().user, message)
                        BaseApplication.getInstance().cleverTapAPI.cleverTapUserReply(PreferenceHelper.getInstance().user, message)
                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).setText(getString(R.string.title_question_counter_answer))
                        // The thread is fetched again from the server instead of being added to
                        // locally.
                        getPreviousMessages(chatId.toString())
                    }

                    override fun onFailed(message: String, errorCode: Int) {

                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@ChatRoomActivity) { submitAns(message) }
                    }

                    override fun onUnauthorized(message: String) {
                        // dialogFor is set first so it already holds SESSION_EXPIRED when the
                        // sheet opens.
                        dialogFor = Constant.SESSION_EXPIRED
                        this@ChatRoomActivity.bottomSheetDialogSessionExpired()
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {

                    }


                }


            )
        else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    submitAns(message)
                }
            })
        }
    }


}
