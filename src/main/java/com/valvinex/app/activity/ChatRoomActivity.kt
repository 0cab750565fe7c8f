package com.valvinex.app.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.PaymentResultListener
import com.stripe.android.PaymentSession
import com.stripe.android.Stripe
import com.valvinex.app.R
import com.valvinex.app.adapter.AreaofLifeChatAdapter
import com.valvinex.app.adapter.ChatRoomThreadAdapter
import com.valvinex.app.adapter.QuestionsAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnOfferApply
import com.valvinex.app.callbacks.OnPaymentClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.clevertap.statusAddedQuestion
import com.valvinex.app.clevertap.questionSeen
import com.valvinex.app.clevertap.askNewQuestion
import com.valvinex.app.clevertap.askPaymentNotDone
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PaymentConfirmationPopup
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.dialog.RatingDialok
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.InterestBackGroundImages
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.chatMessage.Message
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.firebase.analytics.statusAddedQuestion
import com.valvinex.app.firebase.analytics.questionSeen
import com.valvinex.app.firebase.analytics.askQuestionChild
import com.valvinex.app.firebase.analytics.askNewQuestion
import com.valvinex.app.firebase.analytics.viewedCategoryQuestion
import com.valvinex.app.firebase.analytics.usedAskQueType
import com.valvinex.app.firebase.analytics.askPaymentNotDone
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class ChatRoomActivity : BaseActivity(), OnPaymentClick, View.OnClickListener, PaymentResultListener, OnLastAreaSelected, OnSelectedQuestions, BootomSheet_ButtonClick, OnFirstImageLoad, OnOfferApply, PaymentOptionDialogFragment.DialogListener {
    private var amount = 0.0
    private var getStarPointsResponse: GetStarPointsResponse? = null
    private var isDiscountSelected = false
    private var questionStarpointCost = 0
    private var userstarPointValue = 0
    private var paymentCurrancy: String? = null
    private var paymentIsClicked = false
    private var isOfferSelected = false
    private var codeDiscount = 0.0
    private lateinit var chatAdapter: ChatRoomThreadAdapter
    lateinit var bundle: Bundle
    private var questionsBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var questionAdapter: QuestionsAdapter
    private lateinit var areaofLifeAdapter: AreaofLifeChatAdapter
    private  var REQUEST_FOR_BILLING = 109
    private var payment_method_id: String? = null
    private var rIdRemindNever: Int? = R.string.rating_dialog_never
    private var rIdRemindLater: Int? = R.string.rating_dialog_maybe_later
    private lateinit var ratingDialog: RatingDialok
    private var rateNowClicked = false
    private var remindLaterClicked = false
    private var remindNeverClicked = false
    private var dialogFor: String = ""
    private var questions: String = ""
    private var isMessageDeleted = false
    private var chatId = 0
    private var type = 0
    private var isPaid = false
    private var isStripeLaunch = false
    private var mCall: Call<QuestionModelList>? = null
    private var showPeningMessage = true
    private var firstQuestionCode: String = ""
    private var questionAmount: Double = 300.0
    private var imFrom: String? = ""
    private lateinit var paymentSession: PaymentSession
    private var paymentType = 0
    private var interest: List<InterestBackGroundImages> = BaseApplication.instance.interestChat
    private var questionType: Int = Constant.QUESTIONS_EMPTY
    private var selectedQuestion = ""
    private var threadType = 1
    private var chatTitle = ""
    private var paidOn: String = ""
    private var TAG: String = "ChatRoomActivity"
    private lateinit var stripe: Stripe

    private var messageList: ArrayList<Message> = java.util.ArrayList()
    private var paymentOrderId: String = ""
    lateinit var params: FrameLayout.LayoutParams
    private var areaofLifeList = java.util.ArrayList<AskQuestionTemplate>()
    private var mProgressDialog = CustomPaymentSuccessDialog()
    private var mProgressLoadDialog = CustomPaymentLoadDialog()
    private var selectedTemplatePos = 0
    private var selectedTemplateImg = ""
    private var paymentOption = 0
    private var paymentConfirmationPopup = PaymentConfirmationPopup()
    /**
     * Each rating button only records its flag through the matching setter. dialogShown does
     * nothing.
     */
    private var customActionCallback: RatingDialok.ActionCallback = object : RatingDialok.ActionCallback {
        override fun rateNowClicked() {
            setRateNowClicked(true)
        }

        override fun remindLaterClicked() {
            setRemindLaterClicked(true)
        }

        override fun remindNeverAgainClicked() {
            setRemindNeverClicked(true)
        }

        override fun dialogShown() {
        }
    }
    private var stripeorderId: String = ""
    private var starPointDeduct: Int = 0
    private var couponCode:String = ""
    private var selectedQuestionId:Int = 0
    private var starPointValueCurreancy:Double = 0.0
    private var remainingAmount:Int = 0
    private var starPoints:Int = 0
    private var paidAmount: Double = 0.0

    private fun addStatusToCleverAnalytics(questionType: String, questionTitle: String, isPaid: Boolean) {
        // Types that match none of the three known codes are reported as the QUESTIONS_EMPTY code
        // in string form.
        var manualEdit: String = Constant.QUESTIONS_EMPTY.toString()
        var questionpaid: String
        if (questionType == Constant.QUESTIONS_NON_EDITED.toString()) {
            manualEdit = Constant.not_Edited_type
        } else if (questionType == Constant.QUESTIONS_EDITED.toString()) {
            manualEdit = Constant.edited_Type
        }
        else if (questionType == Constant.QUESTIONS_MANUAL.toString()){
            manualEdit = Constant.manual_Type
        }
        if (isPaid) {
            questionpaid = Constant.paid_Status
        } else {
            questionpaid = Constant.unPaid_status
        }
        // The same event goes to both Firebase and CleverTap with identical values.
        statusAddedQuestion(BaseApplication.instance.fireBaseAnalyticalAPI, manualEdit, questionTitle, questionpaid)
        statusAddedQuestion(BaseApplication.instance.cleverTapAPI, manualEdit, questionTitle, questionpaid)
    }


    fun askQuestion(questionTitle: String, questionDetail: String, questionType: String) {
        if (NetInfo.isInternetConnected(this)) {
            showLoadingWithOutCheck(this)
            // Requires a stored user with a language set.
            WebService.getInstance().askQuestion(questionTitle, PreferenceHelper.getInstance().user?.language!!, questionDetail, questionType, object : RemoteCallback<QuestionModelList> {

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime:String) {
                    hideLoading(this@ChatRoomActivity)

                }

                override fun onFailure(call: Call<QuestionModelList>, t: Throwable) {
                }

                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@ChatRoomActivity)
                }

               override fun onSuccess(response: QuestionModelList?) {
                    hideLoading(this@ChatRoomActivity)
                    threadType = Constant.THREAD_EXISTS
                    // Each of id, status, isPaid and title must be present in the response, or
                    // this handler throws.
                    chatId = response!!.id!!
                    type = response.status!!
                    isPaid = response.isPaid!!
                    chatTitle = response.title!!
                    FragmentBackButtonSingleton.setIsQuestionASked(true)
                     questionSeen(BaseApplication.instance.fireBaseAnalyticalAPI, chatId.toString(), chatTitle)
                     questionSeen(BaseApplication.instance.cleverTapAPI, chatId.toString(), chatTitle)

                    // Only a thread that is no longer pending loses its input row and wait label.
                    // The label text is still set by paid state, so it is already right if the
                    // label is shown again.
                    if (type != Constant.pendingUser) {
                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE
                        if (isPaid) {
                            findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_question_bill_paid)
                        } else {
                            findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_ask_question)
                        }
                    }
                    findViewById<FrameLayout>(R.id.frameChatActivityEmpty).visibility = View.GONE
                    // The paid-on timestamp comes from the first returned message. It is read
                    // before the size check below, so the first message must exist.
                    paidOn = response.messages!![0].updatedTs
                    insertChatInDB(response)
                    if (response.messages!!.size > 0) {
                        // The cast does not copy, so the marker added below also goes into
                        // response.messages.
                        messageList = response.messages as java.util.ArrayList<Message>
                        // A marker message carrying paidOn is placed second, right after the first
                        // message. For example, messages A, B, C become A, marker, B, C. The
                        // contains check keeps a second marker from being added when one is
                        // already present.
                        if (!messageList.contains(Message(0, 0, 0, "", paidOn, 1))) {
                            messageList.add(1, Message(0, 0, 0, "", paidOn, 1))
                        }
                        // A null bubble colour falls back to black.
                        val bubbleColor = response.bubbleColor?:"#000000"
                        setMessages(bubbleColor)
                    }
                    // Analytics is wrapped so that any failure there is only printed and never
                    // undoes the thread state already applied above.
                    try {
                        // When the parent token differs from the session token, the question is
                        // logged as a child-account question to Firebase only. Otherwise it is
                        // logged as a new question to both Firebase and CleverTap.
                        if (PreferenceHelper.INSTANCE!!.parentToken != PreferenceHelper.INSTANCE!!.token) {
                            askQuestionChild(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.getInstance().parentToken, response.id.toString())
                        } else {
                            askNewQuestion(BaseApplication.instance.fireBaseAnalyticalAPI, response.id.toString(), questionTitle)
                            askNewQuestion(BaseApplication.instance.cleverTapAPI, response.id.toString(), questionTitle)
                        }

                        if (selectedQuestion.isNotEmpty())
                            viewedCategoryQuestion(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.getInstance().parentToken, selectedQuestion)
                        // This reads the activity's Int questionType field. The questionType used
                        // in the next call is the String parameter of askQuestion.
                        if (this@ChatRoomActivity.questionType.toString().isNotEmpty())
                            usedAskQueType(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.getInstance().parentToken, this@ChatRoomActivity.questionType.toString())

                        // The parameter questionType is passed here, which is why it is compared
                        // against the Constant codes as strings.
                        addStatusToCleverAnalytics(questionType, questionTitle, isPaid)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onUnauthorized(message: String) {
                    // The dialog kind is recorded before the session-expired sheet is shown,
                    // because the activity itself is the sheet's button listener.
                    setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                    hideLoading(this@ChatRoomActivity)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    // Retrying repeats the request with the same arguments.
                    showAPIFailError(this@ChatRoomActivity) { askQuestion(questionTitle, questionDetail, questionType) }
                }


            })
        } else {
            // When offline, nothing is sent. Retry calls askQuestion again, so connectivity is
            // checked afresh.
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    askQuestion(questionTitle, questionDetail, questionType)
                }
            })
        }
    }

    /**
     * Acts as a toggle. If the sheet is not expanded, it expands. If it is expanded, it collapses
     * and the adapter's payment dialog is shown again.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            chatAdapter.showPaymentDialog(showBottomDialog = true)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        // The behaviour must be non-null here. Only the collapsed state is handled, and the other
        // states are ignored.
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        hideKeyboard(this@ChatRoomActivity)
                        // Payment is logged as not done only if payment was clicked before the
                        // sheet closed.
                        if (paymentIsClicked) {
                            askPaymentNotDone(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.getInstance().user)
                            askPaymentNotDone(BaseApplication.instance.cleverTapAPI, PreferenceHelper.getInstance().user)
                        }
                        // Undoes onSlide: the overlay is hidden and the chat content accepts taps
                        // again.
                        findViewById<View>(R.id.viewChatRoom).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.linearContentChatRoom).isClickable = true
                        findViewById<LinearLayout>(R.id.linearContentChatRoom).isEnabled = true

                        chatAdapter.showPaymentDialog(showBottomDialog = true)
                    }
                }
            }

            // Any movement of the sheet shows the overlay and blocks the chat content until the
            // sheet collapses.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                findViewById<View>(R.id.viewChatRoom).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linearContentChatRoom).isClickable = false
                findViewById<LinearLayout>(R.id.linearContentChatRoom).isEnabled = false
            }


        })
    }
    private fun bottomSheetDialogSessionExpired() {

        Utils.bottomSheetDialog(getString(R.string.title_session_header),getString(R.string.message_session_expired),getString(R.string.ok),"", this, this)
    }

}
