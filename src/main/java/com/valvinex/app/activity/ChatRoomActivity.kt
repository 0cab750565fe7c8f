/*
 * Runs one question thread: composing a new question from area-of-life templates loaded from the
 * local database, or loading an existing thread from the server, then showing its messages, a
 * status tracker and a star rating once it is closed. On start, onCreate calls initView, which
 * calls fetchStarPoints. When that request succeeds, the thread is either loaded through
 * getPreviousMessages or a blank list is shown through setMessages. setMessages dereferences
 * getStarPointsResponse, so the star-point response must arrive first. Payment starts from the
 * chat adapter's callbacks, which call positiveBtnClicked with dialogFor set to PAYMENT; it picks
 * a cashless request, a Razorpay order or a Stripe flow. Each paid path ends in
 * makeQuestionPayment, which confirms with the server and reloads the messages.
 */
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
import android.content.Intent
import android.text.TextUtils
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.valvinex.app.clevertap.questionPayment
import com.valvinex.app.clevertap.setPaymentWith
import com.valvinex.app.dataManager.request.CashlessRequest
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.dataManager.response.GenericInitPaymentResponse
import com.valvinex.app.firebase.analytics.questionPayment
import com.valvinex.app.firebase.analytics.setPaymentWith
import okhttp3.ResponseBody
import java.util.Locale
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.clevertap.questionSeen as cleverTapQuestionSeen
import com.valvinex.app.config.showLoading
import com.valvinex.app.firebase.analytics.questionSeen as firebaseQuestionSeen
import com.valvinex.app.roomdb.viewModel.QuestionTemplateViewModel
import com.valvinex.app.view.PhasedSeekBar
import com.valvinex.app.view.SimplePhasedAdapter
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.razorpay.Checkout
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.stripe.android.CustomerSession
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.clevertap.viewAskQueCat
import com.valvinex.app.roomdb.viewModel.CardViewModel
import com.valvinex.app.stripePayment.ExampleEphemeralKeyProvider
import com.valvinex.app.clevertap.questionPayment as cleverTapQuestionPayment
import com.valvinex.app.clevertap.setLastTransactionDate as cleverTapSetLastTransactionDate
import com.valvinex.app.clevertap.userRatings as cleverTapUserRatings
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest
import com.valvinex.app.dataManager.response.PaymentSuccessResponse
import com.valvinex.app.firebase.analytics.questionPayment as firebaseQuestionPayment
import com.valvinex.app.firebase.analytics.setLastTransactionDate as firebaseSetLastTransactionDate
import com.valvinex.app.firebase.analytics.userRatings as firebaseUserRatings
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.stripe.android.PaymentSessionConfig
import com.stripe.android.PaymentSessionData
import com.valvinex.app.clevertap.userReply as cleverTapUserReply
import com.valvinex.app.config.CustomLinearLayoutManager
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.firebase.analytics.userReply as firebaseUserReply
import java.util.ArrayList
import androidx.cardview.widget.CardView
import com.valvinex.app.clevertap.QuestionTrackStatus
import com.valvinex.app.config.AskquestionStatusView
import com.valvinex.app.firebase.analytics.questionTrackStatus
import java.util.regex.Pattern
import android.app.Activity
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import com.valvinex.app.analytics.BranchIoEvent
import com.valvinex.app.analytics.FacebookEvents
import com.valvinex.app.analytics.FirstPaymentEvents
import com.valvinex.app.clevertap.purchase_ques_intl_success
import com.valvinex.app.clevertap.askPaymentDone
import com.valvinex.app.dataManager.PaymentCard
import com.valvinex.app.dataManager.request.ConversionPayment
import com.valvinex.app.firebase.analytics.PURCHASE
import com.valvinex.app.firebase.analytics.askPaymentDone
import com.valvinex.app.firebase.analytics.purchase_ques_intl_success
import com.valvinex.app.providers.UserDataProvider
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvinex.app.clevertap.discountCodeApply
import com.valvinex.app.clevertap.askPaymentFail
import com.valvinex.app.config.loadProfilePic
import com.valvinex.app.firebase.analytics.discountCodeApply
import com.valvinex.app.firebase.analytics.askPaymentFail
import kotlinx.android.synthetic.main.activity_chat_room.*
import java.util.Collections
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.valvinex.app.config.doLogout
import com.valvinex.app.dataManager.response.Question
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * The activity is its own listener for payment results, bottom-sheet buttons, offers and question
 * selection, so shared fields such as dialogFor and paymentOption carry state between these
 * callbacks.
 *
 * Chat screen for one question; it shows the question's progress through a row of status stages
 * and reports each stage to Firebase and CleverTap analytics.
 */
class ChatRoomActivity : BaseActivity(), OnPaymentClick, View.OnClickListener, PaymentResultListener, OnLastAreaSelected, OnSelectedQuestions, BootomSheet_ButtonClick, OnFirstImageLoad, OnOfferApply, PaymentOptionDialogFragment.DialogListener {

    /**
     * Amount to charge for the question, set by positiveBtnClicked. It is rounded to two decimals
     * wherever it goes into a request or intent. In the Stripe success branch of onActivityResult
     * it is multiplied by the conversion rate for Indian customers, so later reads in that branch
     * see the converted value.
     */
    private var amount = 0.0

    /**
     * Null until fetchStarPoints succeeds. setMessages and positiveBtnClicked read it with !!, so
     * both may run only after that response has arrived.
     */
    private var getStarPointsResponse: GetStarPointsResponse? = null
    /**
     * Set by onPaymentClick. It is read only when the server's check_max_star_points_question is
     * true, to decide whether capped star points are mixed into the payment.
     */
    private var isDiscountSelected = false
    /**
     * Star points needed to pay for a whole question when no per-question cap applies, taken from
     * question_star_value.
     */
    private var questionStarpointCost = 0
    /**
     * The user's star-point balance from the last star-point response. Zero sends every non-free,
     * non-offer payment fully online.
     */
    private var userstarPointValue = 0
    /**
     * Holds the raw currency of a paid thread until setMessages replaces it with the INR string
     * resource (only for the exact lowercase value "inr") or with the device currency symbol,
     * which the adapter then displays.
     */
    private var paymentCurrancy: String? = null
    fun setPaymentCurrancy(value: String?) { paymentCurrancy = value }
    /**
     * When true, collapsing the questions sheet logs askPaymentNotDone to both analytics services.
     */
    private var paymentIsClicked = false
    /**
     * True after an offer code is applied through onPaymentClickWithOffer, and reset by
     * onPaymentClick. It adds discount and coupon to order requests and chooses the coupon label
     * in the PURCHASE events.
     */
    private var isOfferSelected = false
    /**
     * Offer discount subtracted from questionAmount in positiveBtnClicked. It is also sent as text
     * in the discount field of order requests.
     */
    private var codeDiscount = 0.0
    /**
     * Built in setMessages. bottomExpandAndCollapsed, collapseIfExpandedQue and the sheet callback
     * call showPaymentDialog on it, so those paths assume setMessages has already run.
     */
    private lateinit var chatAdapter: ChatRoomThreadAdapter
    lateinit var bundle: Bundle
    /**
     * Created in initView from frameBottomSheetQuestions and read with !! elsewhere, so initView
     * must run before any sheet toggle or send click.
     */
    private var questionsBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Rebuilt each time a template is opened. collapseIfExpandedQue calls removeTarget on it, so
     * it must exist whenever the questions sheet can be expanded.
     */
    private lateinit var questionAdapter: QuestionsAdapter
    private lateinit var areaofLifeAdapter: AreaofLifeChatAdapter

    /**
     * Request code used to recognise the result of the billing-address screen.
     *
     * Billing results share their handling with address-change results.
     */
    private  var REQUEST_FOR_BILLING = 109

    /**
     * Stripe payment-method id from the billing-address screen or the payment-method picker. The
     * picker branch fills it before the confirmation popup is shown.
     */
    private var payment_method_id: String? = null
    /**
     * Resource ids of the rating dialog's secondary buttons. ratingDialog resets both before
     * setupRatingDialog passes them on.
     */
    private var rIdRemindNever: Int? = R.string.rating_dialog_never
    private var rIdRemindLater: Int? = R.string.rating_dialog_maybe_later
    /**
     * Created by setupRatingDialog on each call of ratingDialog, with customActionCallback
     * attached.
     */
    private lateinit var ratingDialog: RatingDialok
    /**
     * This flag and the two below record which rating-dialog button customActionCallback reported.
     */
    private var rateNowClicked = false
    fun setRateNowClicked(value: Boolean) { rateNowClicked = value }
    private var remindLaterClicked = false
    fun setRemindLaterClicked(value: Boolean) { remindLaterClicked = value }
    private var remindNeverClicked = false
    fun setRemindNeverClicked(value: Boolean) { remindNeverClicked = value }

    /**
     * Decides what positiveBtnClicked does. SESSION_EXPIRED logs out, MULTIPLE_QUESTION submits
     * the stored text, PAYMENT runs the payment choice. Every caller sets it before showing a
     * sheet or calling positiveBtnClicked.
     */
    private var dialogFor: String = ""
    fun setDialogFor(value: String) { dialogFor = value }

    /**
     * Question text held while the multiple-question warning is open. It is submitted when the
     * user confirms that warning.
     */
    private var questions: String = ""

    /**
     * Follows the server's force_closed flag. When true, the send row is hidden and the swipe
     * layout margin is reset after the messages load.
     */
    private var isMessageDeleted = false
    fun isMessageDeleted() = isMessageDeleted
    fun setMessageDeleted(value: Boolean) { isMessageDeleted = value }

    /**
     * Zero until a thread is created or loaded. It comes from the server response or the
     * KEY_CHAT_ID extra and is used as objectId in every payment request.
     */
    private var chatId = 0

    /**
     * Thread status compared against the Constant status values in getPreviousMessages. submitAns
     * sets it to pendingAdmin after a reply is sent.
     */
    private var type = 0

    /**
     * Paid flag from the last server response. It controls the received-stage highlight, the
     * waiting text and the paid notice inserted into the message list.
     */
    private var isPaid = false
    /**
     * Keeps the payment-method picker from opening twice while the Stripe session reports
     * communication. onActivityResult clears it for both successful and cancelled results.
     */
    private var isStripeLaunch = false
    /**
     * Messages request in flight, kept so onPause can cancel it.
     */
    private var mCall: Call<QuestionModelList>? = null
    /**
     * When true and the thread is paid, getPreviousMessages inserts the paid-response notice at
     * index 2. The open status sets it true; pendingUser, read and close set it false.
     */
    private var showPeningMessage = true
    fun getShowPeningMessage() = showPeningMessage
    fun setShowPeningMessage(value: Boolean) { showPeningMessage = value }
    /**
     * Free-question code from the star-point response. When non-empty, positiveBtnClicked books
     * the question as free with amount 0.
     */
    private var firstQuestionCode: String = ""
    /**
     * Default price, kept only until fetchStarPoints copies amount_question over it.
     */
    private var questionAmount: Double = 300.0
    /**
     * Read from the launch bundle. The value "NotificationResponse" sends back navigation to
     * DrawerActivity instead of finishing with a result.
     */
    private var imFrom: String? = ""
    /**
     * Created by the no-argument startPayment just before setupPaymentSession calls init on it.
     */
    private lateinit var paymentSession: PaymentSession
    /**
     * Payment type from the server response, passed to the chat adapter. It keeps its last value
     * when the response has none.
     */
    private var paymentType = 0
    /**
     * Local background images for areas of life. Each entry's id is matched against a template's
     * areaoflifeId to find a bundled drawable.
     */
    private var interest: List<InterestBackGroundImages> = BaseApplication.instance.interestChat
    /**
     * Records how the composed text came about. Typing into an empty box moves EMPTY to MANUAL.
     * Picking a template sets NON_EDITED, and any later edit moves that to EDITED. The value is
     * sent as text with askQuestion and logged to analytics.
     */
    private var questionType: Int = Constant.QUESTIONS_EMPTY
    /**
     * Text of the last picked template question. When non-empty, asking a question also logs
     * viewedCategoryQuestion.
     */
    private var selectedQuestion = ""

    /**
     * Starts at 1 and is then read from the KEY_THREAD extra. It becomes THREAD_EXISTS after a
     * question is created or loaded. The send button asks a new question only for THREAD_NEW and
     * otherwise posts a reply.
     */
    private var threadType = 1

    /**
     * Thread title from the last server response, used as the label in most analytics events.
     */
    private var chatTitle = ""

    /**
     * Timestamp for the synthetic messages inserted into the list. It comes from the response's
     * paidOn, or else from the first message's updatedTs.
     */
    private var paidOn: String = ""
    private var TAG: String = "ChatRoomActivity"
    /**
     * Created in onCreate with the publishable key for the staging or release build. It confirms
     * payment intents and parses their results.
     */
    private lateinit var stripe: Stripe
    /**
     * List shown by the chat adapter. It is replaced by the server's message list, cast to
     * ArrayList, before the synthetic entries are inserted.
     */
    private var messageList: ArrayList<Message> = java.util.ArrayList()

    /**
     * Order id returned by getGenericOrderId. The Razorpay success path sends it as orderId in the
     * confirmation request.
     */
    private var paymentOrderId: String = ""

    /**
     * Layout params of the swipe-refresh layout. The bottom margin is 180 while the user can type
     * a reply and 0 otherwise. onCreate fills it with MATCH_PARENT in both directions.
     */
    lateinit var params: FrameLayout.LayoutParams
    /**
     * Accessor pair with explicit JVM names, used by getPreviousMessages each time it changes the
     * margins.
     */
    @JvmName("getParams_2Of") fun getParams_2() = params
    @JvmName("setParamsOf") fun setParams(value: FrameLayout.LayoutParams) { params = value }
    /**
     * Templates loaded from the database, appended in getTemplateQuestionsFromDB.
     * onClickSelectedQuestionTemplate indexes it by the adapter position.
     */
    private var areaofLifeList = java.util.ArrayList<AskQuestionTemplate>()
    /**
     * Payment-success dialog, shown after a paid confirmation and hidden in onPause.
     */
    private var mProgressDialog = CustomPaymentSuccessDialog()
    /**
     * Loading dialog for the payment flow. It is shown before an order is created or Checkout
     * opens, and hidden on every failure path and after the confirmation call returns.
     */
    private var mProgressLoadDialog = CustomPaymentLoadDialog()
    /**
     * Template position and image passed in the launch bundle. A non-empty image makes
     * loadTemplates open that template at once, and makes the back buttons finish through
     * super.onBackPressed.
     */
    private var selectedTemplatePos = 0
    private var selectedTemplateImg = ""

    /**
     * Compared with the star-point and free-question constants to choose which analytics events a
     * cashless payment sends.
     *
     * Compared against the Constant payment options to choose the analytics label and whether the
     * success dialog is shown. It starts at 0 until an option is picked.
     */
    private var paymentOption = 0

    /**
     * Popup that shows card details and the amount before a Stripe order is created. Its change
     * action reopens the payment option dialog.
     */
    private var paymentConfirmationPopup = PaymentConfirmationPopup()

    /**
     * Forwards rating-dialog button presses into the three click flags; the shown event needs no
     * handling.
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

    /**
     * Stripe order id from getGenericOrderId. After the intent succeeds it is sent as both orderId
     * and paymentId to makeQuestionPayment.
     */
    private var stripeorderId: String = ""
    /**
     * Star points chosen by the last positiveBtnClicked. It is stored so the Stripe requests built
     * later in onActivityResult can send the same value.
     */
    private var starPointDeduct: Int = 0
    private var couponCode:String = ""
    /**
     * Id of the picked template question. askQuestion receives it in the questionDetail argument;
     * it stays 0 until a template is picked.
     */
    private var selectedQuestionId:Int = 0
    /**
     * Currency value of one star point. For example, 50 points at 0.5 each reduce a 300 price to
     * 275 in positiveBtnClicked.
     */
    private var starPointValueCurreancy:Double = 0.0
    private var remainingAmount:Int = 0
    private var starPoints:Int = 0
    /**
     * Only delegates to fetchStarPoints, which also decides whether to load an existing thread.
     */
    fun getStarPoints() = fetchStarPoints()
    /**
     * Amount already paid, from the server response, passed to the chat adapter.
     */
    private var paidAmount: Double = 0.0
    private var paymentOptionDialog: PaymentOptionDialogFragment? = null

    /**
     * Maps the question-type code to an analytics label (not edited, edited or manual) and the
     * paid flag to a status label. It then sends the same event to Firebase and to CleverTap.
     */
    private fun addStatusToCleverAnalytics(questionType: String, questionTitle: String, isPaid: Boolean) {
        var manualEdit: String = Constant.QUESTIONS_EMPTY.toString()
        var questionpaid: String
        // Codes other than these three keep QUESTIONS_EMPTY as text for the label.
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
        statusAddedQuestion(BaseApplication.instance.fireBaseAnalyticalAPI, manualEdit, questionTitle, questionpaid)
        statusAddedQuestion(BaseApplication.instance.cleverTapAPI, manualEdit, questionTitle, questionpaid)
    }

    /**
     * Creates a new question on the server and turns this screen into an existing thread. On
     * success it stores id, status, paid flag and title, saves the thread locally, rebuilds the
     * message list, and logs analytics. Later sends then go through submitAns.
     */
    fun askQuestion(questionTitle: String, questionDetail: String, questionType: String) {
        if (NetInfo.isInternetConnected(this)) {
            showLoadingWithOutCheck(this)
            // The user's language is read with !!, so a user must be stored in preferences before
            // a question can be asked.
            WebService.getInstance().askQuestion(questionTitle, PreferenceHelper.getInstance().user?.language!!, questionDetail, questionType, object : RemoteCallback<QuestionModelList>() {

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime:String) {
                    hideLoading(this@ChatRoomActivity)

                }

                override fun onFailure(call: Call<QuestionModelList>, t: Throwable) {
                    hideLoading(this@ChatRoomActivity)
                    Utils.toast(this@ChatRoomActivity, getString(R.string.title_connection_failure))
                }

                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@ChatRoomActivity)
                }

               override fun onSuccess(response: QuestionModelList?) {
                    hideLoading(this@ChatRoomActivity)
                    // Changing threadType here makes the next send click call submitAns instead of
                    // asking again.
                    threadType = Constant.THREAD_EXISTS
                    chatId = response!!.id!!
                    type = response.status!!
                    isPaid = response.isPaid!!
                    chatTitle = response.title!!
                    // Marks for other screens that a question was asked, as the payment and reply
                    // paths also do.
                    FragmentBackButtonSingleton.setIsQuestionASked(true)
                     questionSeen(BaseApplication.instance.fireBaseAnalyticalAPI, chatId.toString(), chatTitle)
                     questionSeen(BaseApplication.instance.cleverTapAPI, chatId.toString(), chatTitle)

                    // For any status other than pendingUser, the send row and waiting text are
                    // hidden. The waiting text is still set to match the paid flag.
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
                    // Takes the first message's timestamp as paidOn for the synthetic list entry
                    // below.
                    paidOn = response.messages!![0].updatedTs
                    insertChatInDB(response)
                    if (response.messages!!.size > 0) {
                        messageList = response.messages as java.util.ArrayList<Message>
                        // Inserts the marker entry at index 1 only if an equal entry is not
                        // already in the list. The same check is used in getPreviousMessages.
                        if (!messageList.contains(Message(0, 0, 0, "", paidOn, 1))) {
                            messageList.add(1, Message(0, 0, 0, "", paidOn, 1))
                        }
                        // Black is used as the bubble color when the server sends none.
                        val bubbleColor = response.bubbleColor?:"#000000"
                        setMessages(bubbleColor)
                    }
                    try {
                        // Compares the parent token with the current token: a difference logs a
                        // child question, equality logs a new question to both services.
                        if (PreferenceHelper.INSTANCE!!.parentToken != PreferenceHelper.INSTANCE!!.token) {
                            askQuestionChild(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.getInstance().parentToken, response.id.toString())
                        } else {
                            askNewQuestion(BaseApplication.instance.fireBaseAnalyticalAPI, response.id.toString(), questionTitle)
                            askNewQuestion(BaseApplication.instance.cleverTapAPI, response.id.toString(), questionTitle)
                        }

                        if (selectedQuestion.isNotEmpty())
                            viewedCategoryQuestion(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.getInstance().parentToken, selectedQuestion)
                        // This reads the activity's Int questionType, not the String parameter.
                        // Its text form is never empty, so usedAskQueType is logged on every
                        // success.
                        if (this@ChatRoomActivity.questionType.toString().isNotEmpty())
                            usedAskQueType(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.getInstance().parentToken, this@ChatRoomActivity.questionType.toString())

                        // The String parameter is what picks the manual/edited label here.
                        addStatusToCleverAnalytics(questionType, questionTitle, isPaid)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Sets dialogFor before showing the sheet, so its OK button reaches doLogout
                // through positiveBtnClicked.
                override fun onUnauthorized(message: String) {
                    setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                    hideLoading(this@ChatRoomActivity)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    // The retry runs the same request again with the same arguments.
                    showAPIFailError(this@ChatRoomActivity) { askQuestion(questionTitle, questionDetail, questionType) }
                }


            })
        } else {
            // With no connection, the retry button of the internet dialog runs the same request
            // again.
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    askQuestion(questionTitle, questionDetail, questionType)
                }
            })
        }
    }

    /**
     * Toggles the questions sheet. It expands when not expanded; otherwise it re-enables the
     * adapter's payment dialog and collapses.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            chatAdapter.showPaymentDialog(true)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Attaches sheet callbacks. Any slide shows the dim overlay and disables the chat content, and
     * only the collapsed state undoes that. The content therefore stays disabled while the sheet
     * is expanded.
     */
    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        hideKeyboard(this@ChatRoomActivity)
                        // A payment click that ends with the sheet collapsed counts as payment not
                        // done in both analytics services.
                        if (paymentIsClicked) {
                            askPaymentNotDone(BaseApplication.instance.fireBaseAnalyticalAPI, PreferenceHelper.getInstance().user)
                            askPaymentNotDone(BaseApplication.instance.cleverTapAPI, PreferenceHelper.getInstance().user)
                        }
                        // Undoes the overlay and disabled state set in onSlide, then lets the
                        // adapter offer payment again.
                        findViewById<View>(R.id.viewChatRoom).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.linearContentChatRoom).isClickable = true
                        findViewById<LinearLayout>(R.id.linearContentChatRoom).isEnabled = true

                        chatAdapter.showPaymentDialog(true)
                    }
                }
            }

            // Runs on every drag frame, so the overlay appears as soon as the sheet starts moving.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                findViewById<View>(R.id.viewChatRoom).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linearContentChatRoom).isClickable = false
                findViewById<LinearLayout>(R.id.linearContentChatRoom).isEnabled = false
            }


        })
    }

    /**
     * Shows the session-expired sheet with only an OK button, with this activity as listener. OK
     * ends in positiveBtnClicked, so callers set dialogFor to SESSION_EXPIRED first.
     */
    private fun bottomSheetDialogSessionExpired() {

        Utils.bottomSheetDialog(getString(R.string.title_session_header),getString(R.string.message_session_expired),getString(R.string.ok),"", this, this)
    }

    /**
     * Sends a payment that needs no card: full star points, a free-question code or a coupon
     * covering the whole price. Success logs how it was paid and reloads the thread. Failures log
     * a failed star-point payment only when paymentOption is the star-point option.
     */
    private fun cashlessPayment(cashlessRequest: CashlessRequest) {
        if (NetInfo.isInternetConnected(this)) {
            showLoadingWithOutCheck(this)
            WebService.instance.cashlessPayment(cashlessRequest)
                .enqueue(object : RemoteCallback<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody?) {
                        hideLoading(this@ChatRoomActivity)
                        // Star-point payments log the amount as "0" because no money is charged.
                        if (paymentOption == Constant.PAYMENT_OPTION_STAR_POINTS) {
                            BaseApplication.instance.fireBaseAnalyticalAPI
                                .setPaymentWith("Star Points",
                                    PreferenceHelper.instance.user)
                            BaseApplication.instance.cleverTapAPI
                                .setPaymentWith("Star Points",
                                    PreferenceHelper.instance.user)
                            BaseApplication.instance.fireBaseAnalyticalAPI
                                .questionPayment("0", chatTitle, Constant.successed,
                                    Constant.star_Points)
                            BaseApplication.instance.cleverTapAPI
                                .questionPayment("0", chatTitle, Constant.successed,
                                    Constant.star_Points)
                        } else {
                            // A free question refreshes star points, which also stores the next
                            // free-question code from the server. Every other cashless success is
                            // labelled Free.
                            if (paymentOption == Constant.PAYMENT_FREE_QUESTION) {
                                getStarPoints()
                            }
                            BaseApplication.instance.fireBaseAnalyticalAPI
                                .setPaymentWith("Free", PreferenceHelper.instance.user)
                            BaseApplication.instance.cleverTapAPI
                                .setPaymentWith("Free", PreferenceHelper.instance.user)
                        }
                        // Reloads the thread so its new paid status and messages are shown.
                        getPreviousMessages(chatId.toString())
                    }

                    // Failure paths only hide the loader and log; nothing is retried here.
                    override fun onFailed(message: String, errorCode: Int) {
                        hideLoading(this@ChatRoomActivity)
                        if (paymentOption == Constant.PAYMENT_OPTION_STAR_POINTS) {
                            BaseApplication.instance.fireBaseAnalyticalAPI
                                .questionPayment("0", chatTitle, Constant.failed,
                                    Constant.star_Points)
                            BaseApplication.instance.cleverTapAPI.questionPayment("0", chatTitle,
                                Constant.failed, Constant.star_Points)
                        }
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        hideLoading(this@ChatRoomActivity)
                        if (paymentOption == Constant.PAYMENT_OPTION_STAR_POINTS) {
                            BaseApplication.instance.fireBaseAnalyticalAPI
                                .questionPayment("0", chatTitle, Constant.failed,
                                    Constant.star_Points)
                            BaseApplication.instance.cleverTapAPI.questionPayment("0", chatTitle,
                                Constant.failed, Constant.star_Points)
                        }
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        hideLoading(this@ChatRoomActivity)
                        if (paymentOption == Constant.PAYMENT_OPTION_STAR_POINTS) {
                            BaseApplication.instance.fireBaseAnalyticalAPI
                                .questionPayment("0", chatTitle, Constant.failed,
                                    Constant.star_Points)
                            BaseApplication.instance.cleverTapAPI.questionPayment("0", chatTitle,
                                Constant.failed, Constant.star_Points)
                        }
                    }

                    override fun onUnauthorized(message: String) {
                        hideLoading(this@ChatRoomActivity)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        hideLoading(this@ChatRoomActivity)
                        if (paymentOption == Constant.PAYMENT_OPTION_STAR_POINTS) {
                            BaseApplication.instance.fireBaseAnalyticalAPI
                                .questionPayment("0", chatTitle, Constant.failed,
                                    Constant.star_Points)
                            BaseApplication.instance.cleverTapAPI.questionPayment("0", chatTitle,
                                Constant.failed, Constant.star_Points)
                        }
                    }
                })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    cashlessPayment(cashlessRequest)
                }
            })
        }
    }

    /**
     * Collapses the questions sheet only if it is expanded, clearing the question adapter's target
     * and re-enabling the payment dialog first.
     */
    private fun collapseIfExpandedQue() {
        if (questionsBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            chatAdapter.showPaymentDialog(true)
            questionAdapter.removeTarget()
            questionsBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Confirms a Stripe PaymentIntent with a saved payment method and the client secret from the
     * order response. The result comes back through onActivityResult, where the 50000 branch hands
     * it to stripe.onPaymentResult.
     */
    private fun conformPayment(paymentMethodId: String, clientSecret: String) {
        val confirmPaymentIntentParams = ConfirmPaymentIntentParams
            .createWithPaymentMethodId(
                paymentMethodId,
                clientSecret
            )
        stripe.confirmPayment(this, confirmPaymentIntentParams)

    }

    /**
     * Opens the billing-address screen for users without a Stripe customer. Its result returns
     * under REQUEST_FOR_BILLING.
     */
    private fun getBilingAddress() {
        val intent = Intent(applicationContext, StripeBillingAddressActivity::class.java)
        intent.putExtra(Constant.AMOUNT, String.format(Locale.US, "%.2f", amount).toDouble())
        startActivityForResult(intent, REQUEST_FOR_BILLING)
    }

    /**
     * Same screen, opened to change the address of an existing payment method; its result shares
     * the billing branch of onActivityResult.
     */
    internal fun getBilingAddressChange(paymentMethodId: String) {
        val intent = Intent(applicationContext, StripeBillingAddressActivity::class.java)
        intent.putExtra(Constant.ADDRESS_CHANGED, true)
        intent.putExtra(Constant.PAYMENT_METHOD_ID, paymentMethodId)
        intent.putExtra(Constant.AMOUNT, String.format(Locale.US, "%.2f", amount).toDouble())
        startActivityForResult(intent, Constant.REQUEST_FOR_ADDRESS_CHANGE)
    }

    /**
     * Creates a payment order on the server for Razorpay or Stripe. Razorpay then opens Checkout
     * with the order id; Stripe confirms the intent. The third argument is what conformPayment
     * receives as the payment method id, while the first is only passed on to retries.
     */
    internal fun getOrderIdQuestion(
        paymentMethodId: String,
        genericInitPaymentRequest: GenericInitPaymentRequest,
        orderId: String,
    ) {
        if (NetInfo.isInternetConnected(this)) {
            // Only Razorpay shows the generic loader here, because the Stripe callers have already
            // shown mProgressLoadDialog.
            if (genericInitPaymentRequest.provider == Constant.PROVIDER_RAZOR) {
                showLoadingWithOutCheck(this)
            }
            WebService.instance.getGenericOrderId(
                PreferenceHelper.INSTANCE!!.token,
                genericInitPaymentRequest,
                object : RemoteCallback<GenericInitPaymentResponse>() {
                    override fun onSuccess(response: GenericInitPaymentResponse?) {
                        hideLoading(this@ChatRoomActivity)
                        // An empty order id ends the flow with the amount message, and no payment
                        // is started.
                        if (!TextUtils.isEmpty(response!!.orderId)) {
                            paymentOrderId = (response.orderId)!!
                            if (genericInitPaymentRequest.provider == Constant.PROVIDER_RAZOR) {
                                BaseApplication.instance.fireBaseAnalyticalAPI
                                    .setPaymentWith("Razorpay",
                                        PreferenceHelper.instance.user)
                                BaseApplication.instance.cleverTapAPI
                                    .setPaymentWith("Razorpay",
                                        PreferenceHelper.instance.user)
                                startPayment(response.orderId!!)
                            } else if (genericInitPaymentRequest.provider == Constant.PROVIDER_STRIPE) {
                                BaseApplication.instance.fireBaseAnalyticalAPI
                                    .setPaymentWith(Constant.PROVIDER_STRIPE,
                                        PreferenceHelper.instance.user)
                                BaseApplication.instance.cleverTapAPI
                                    .setPaymentWith(Constant.PROVIDER_STRIPE,
                                        PreferenceHelper.instance.user)
                                // The client secret in response.extra is required for Stripe and
                                // is read with !!.
                                conformPayment(
                                    orderId,
                                    response.extra!!.clientSecret!!
                                )
                                // Stored after the confirmation starts; it is read only when the
                                // Stripe result arrives in onActivityResult.
                                stripeorderId = (response.orderId)!!
                            }
                        } else {
                            Utils.toast(
                                this@ChatRoomActivity,
                                getString(R.string.amount_message)
                            )
                        }
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String,
                    ) {
                        hideLoading(this@ChatRoomActivity)
                        mProgressLoadDialog.hideDialog()
                    }

                    override fun onUnauthorized(message: String) {
                        hideLoading(this@ChatRoomActivity)
                        mProgressLoadDialog.hideDialog()
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        hideLoading(this@ChatRoomActivity)
                        mProgressLoadDialog.hideDialog()
                    }

                    override fun onFailure(
                        call: Call<GenericInitPaymentResponse>,
                        t: Throwable,
                    ) {
                        hideLoading(this@ChatRoomActivity)
                        mProgressLoadDialog.hideDialog()
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        hideLoading(this@ChatRoomActivity)
                        mProgressLoadDialog.hideDialog()
                        // Retry the same order request from the failure prompt
                        showAPIFailError(this@ChatRoomActivity) {
                            getOrderIdQuestion(
                                paymentMethodId,
                                genericInitPaymentRequest,
                                orderId
                            )
                        }
                    }
                })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getOrderIdQuestion(paymentMethodId, genericInitPaymentRequest, orderId)
                }
            })
        }
    }

    /**
     * Loads a thread from the server and applies everything about it: ids, paid state, status
     * tracker, input area, rating panel and message list. The refresh spinner is shown only while
     * this request runs, and the thread is also saved to the local database.
     */
    fun getPreviousMessages(chatKey: String) {
        if (NetInfo.isInternetConnected(this)) {
            findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).setColorSchemeResources(R.color.colorAccent)
            // Enabling the swipe layout lets the spinner show; every callback disables it again.
            findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = true
            findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = true

            mCall = WebService.getInstance().getMessages(chatKey)

            // Stored in mCall so onPause can cancel it.
            mCall!!.enqueue(object : RemoteCallback<QuestionModelList>() {

                override fun onSuccess(response: QuestionModelList?) {

                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false
                    // From here on, sending posts replies through submitAns.
                    threadType = Constant.THREAD_EXISTS
                    chatId = response!!.id!!
                    isPaid = response.isPaid!!
                    type = response.status!!
                    chatTitle = response.title!!
                    setMessageDeleted(response.force_closed)
                    // Runs before the status branches below, so the force-closed overlay and
                    // isMessageDeleted are set before they are read.
                    getStatusMessage(response.status!!, response.force_closed)

                    if (response.payment_type != null) {
                        paymentType = response.payment_type!!
                    }
                    if (response.paid_amount != null) {
                        paidAmount = response.paid_amount!!
                    }
                    // Currency is taken only for paid threads; otherwise the previous value stays
                    // and setMessages replaces it.
                    if (response.isPaid!!) {
                        setPaymentCurrancy(response.currency)
                    }

                    firebaseQuestionSeen(
                        BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                        chatId.toString(),
                        chatTitle
                    )
                    cleverTapQuestionSeen(
                        BaseApplication.getInstance().getCleverTapAPI(),
                        chatId.toString(),
                        chatTitle)


                    if (response.paidOn != null) {
                        paidOn = response.paidOn!!
                    }

                    // Only the pendingUser status lets the user type. The 180 bottom margin keeps
                    // the list above the send row.
                    if (type == Constant.pendingUser) {

                        setShowPeningMessage(false)
                        // Params are changed in place and then set again, so the new margin is
                        // applied to the layout.
                        getParams_2().setMargins(0, 0, 0, 180)
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).layoutParams = getParams_2()

                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE
                    } else if (type == Constant.read) {
                        setShowPeningMessage(false)
                        getParams_2().setMargins(0, 0, 0, 0)
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).layoutParams = getParams_2()
                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE

                        if (!isPaid) {
                            findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_ask_question)
                        } else {
                            findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_question_bill_paid)
                        }
                    } else if (type == Constant.pendingAdmin) {

                        getParams_2().setMargins(0, 0, 0, 0)
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).layoutParams = getParams_2()
                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_question_counter_answer)
                    } else if (type == Constant.unpaid) {

                        getParams_2().setMargins(0, 0, 0, 0)
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).layoutParams = getParams_2()
                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_question_counter_answer)
                    } else if (type == Constant.close) {
                        setShowPeningMessage(false)
                        findViewById<PhasedSeekBar>(R.id.psbStar).setContext(applicationContext)
                        findViewById<PhasedSeekBar>(R.id.psbStar).setAdapter(SimplePhasedAdapter(
                            resources, intArrayOf(
                                R.drawable.btn_star1_selector,
                                R.drawable.btn_star2_selector,
                                R.drawable.btn_star3_selector,
                                R.drawable.btn_star4_selector,
                                R.drawable.btn_star5_selector
                            )
                        ))

                        findViewById<PhasedSeekBar>(R.id.psbStar).setInteractionListener(StarInteractionListener())

                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE

                        if (!isMessageDeleted()) {
                            findViewById<LinearLayout>(R.id.linearQuestionFeedback).visibility = View.VISIBLE
                        }

                        // An earlier rating locks the bar at that value. The bar is zero-based, so
                        // a rating of 4 sets position 3.
                        if (response.feedback!! > 0) {
                            findViewById<PhasedSeekBar>(R.id.psbStar).setFirstTime(false)
                            findViewById<PhasedSeekBar>(R.id.psbStar).isEnabled = false
                            findViewById<PhasedSeekBar>(R.id.psbStar).setPosition(response.feedback!!.toInt() - 1)
                            findViewById<AppCompatTextView>(R.id.tvTitleQuestionFeedback).text = getString(R.string.title_your_feedback)
                            findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).visibility = View.GONE
                        } else {
                            findViewById<PhasedSeekBar>(R.id.psbStar).setFirstTime(true)
                            findViewById<PhasedSeekBar>(R.id.psbStar).setPosition(0)
                            findViewById<PhasedSeekBar>(R.id.psbStar).isEnabled = true
                            findViewById<AppCompatTextView>(R.id.tvTitleQuestionFeedback).text = getString(R.string.title_question_feedback)
                            findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).visibility = View.VISIBLE
                        }
                    } else if (type == Constant.open) {

                        setShowPeningMessage(true)

                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE

                        if (isPaid) {
                            findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_question_bill_paid)
                        } else {
                            findViewById<AppCompatTextView>(R.id.tvWait).text = getString(R.string.title_ask_question)
                        }
                    }

                    //Store Message in the DB
                    insertChatInDB(response)

                    // Falls back to the first message's timestamp only when the response gave no
                    // paidOn.
                    if (TextUtils.isEmpty(paidOn) && response.messages!!.size > 0) {
                        paidOn = response.messages!!.get(0).updatedTs
                    }
                    //Display all previous messages
                    if (response.messages!!.size > 0) {

                        // Example: three messages without the marker become m0, marker, m1, m2;
                        // for a paid thread with the notice allowed, the result is m0, marker,
                        // notice, m1, m2.
                        messageList = response.messages as ArrayList<Message>
                        if (!messageList.contains(
                                Message(
                                    0,
                                    0,
                                    0,
                                    "",
                                    paidOn,
                                    1
                                )
                            )
                        ) {
                            messageList.add(
                                1, Message(
                                    0,
                                    0,
                                    0,
                                    "",
                                    paidOn,
                                    1
                                )
                            )
                        }

                        // Inserted after the marker check, so the paid notice always lands
                        // directly after the marker when the marker was added here.
                        if (isPaid && getShowPeningMessage()) {
                            messageList.add(
                                2, Message(
                                    0,
                                    0,
                                    1,
                                    getString(R.string.message_paid_response),
                                    paidOn,
                                    1
                                )
                            )
                        }

                        setMessages(
                            if (response.bubbleColor != null) response.bubbleColor!! else "#000000"
                        )
                    } else {
                        findViewById<RecyclerView>(R.id.rvChat).visibility = View.GONE
                    }

                    // Checked last so a force-closed thread hides input and clears the margin
                    // whatever its status branch set.
                    if (isMessageDeleted()) {
                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        getParams_2().setMargins(0, 0, 0, 0)
                        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).layoutParams = getParams_2()
                    }
                }

                override fun onUnauthorized(message: String) {
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false

                    setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                }

                override fun onFailure(call: Call<QuestionModelList>, t: Throwable) {
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false
                    // The retry object receives the same chat key, so the retry reloads this
                    // thread.
                    showAPIFailError(
                        this@ChatRoomActivity,
                        FiveHundredRetry(this@ChatRoomActivity, chatKey)
                    )
                }

                override fun onFailed(message: String, errorCode: Int) {
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false
                }
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getPreviousMessages(chatKey)
                }
            })
        }
    }

    /**
     * Loads area-of-life templates from the local database on a background task, showing the
     * loader until it reports back.
     */
    private fun getTemplateQuestionsFromDB() {
        showLoading(this)
        QuestionTemplateViewModel.GetTemplateQuestions(object : OnDataBaseOpration {
            override fun onFail() {
                hideLoading(this@ChatRoomActivity)
            }

            override fun onSuccess() {
                hideLoading(this@ChatRoomActivity)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onSuccessWithData(response: List<Any>) {
                // Appends to the list; loadTemplates then builds the grid from everything in it.
                areaofLifeList.addAll(response as List<AskQuestionTemplate>)
                loadTemplates()
                hideLoading(this@ChatRoomActivity)
            }
        }).execute()
    }

   private fun hidePaymentSuccessDialog(){
       mProgressDialog.hideDialog()

   }

    /**
     * Starts a Stripe CustomerSession with the ephemeral-key provider. startPayment needs this
     * before the PaymentSession is created.
     */
    private fun initPaymentMethod(){
        CustomerSession.initCustomerSession(this, ExampleEphemeralKeyProvider())
    }

    /**
     * One-time setup. It starts the star-point request that drives loading, preloads Checkout,
     * attaches the sheet callback, reads the thread type and wires the text watcher and click
     * listeners.
     */
    private fun initView() {
        // Everything that depends on prices or the thread waits for this response; see
        // fetchStarPoints.
        getStarPoints()
        Checkout.preload(applicationContext)
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing = false
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isEnabled = false

        questionsBottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetQuestions))
        bottomSheetCallBack(questionsBottomSheetBehavior!!)
        // Read here, after the bundle in onCreate, so onCreate's THREAD_EXISTS check uses the
        // intent value.
        threadType= intent.getIntExtra(Constant.KEY_THREAD, 1)
        findViewById<AppCompatImageView>(R.id.btnSend).isClickable = false
        findViewById<AppCompatImageView>(R.id.btnSend).isEnabled = false


        // Enables the send button only for non-empty text and moves questionType along as the user
        // types.
        findViewById<AppCompatEditText>(R.id.edtMessage).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if(s!!.length==0){
                    questionType = Constant.QUESTIONS_EMPTY
                    findViewById<AppCompatImageView>(R.id.btnSend).isClickable = false
                    findViewById<AppCompatImageView>(R.id.btnSend).isEnabled = false
                    findViewById<AppCompatImageView>(R.id.btnSend).setImageResource(R.drawable.ic_unsend_msg)

                }else{
                    // Empty and picked-template states are upgraded on the first change; MANUAL
                    // and EDITED stay as they are.
                    if(questionType==Constant.QUESTIONS_EMPTY)
                        questionType= Constant.QUESTIONS_MANUAL
                    else if(questionType==Constant.QUESTIONS_NON_EDITED)
                        questionType= Constant.QUESTIONS_EDITED

                    findViewById<AppCompatImageView>(R.id.btnSend).isClickable = true
                    findViewById<AppCompatImageView>(R.id.btnSend).isEnabled = true
                    findViewById<AppCompatImageView>(R.id.btnSend).setImageResource(R.drawable.iv_send_msg)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d(TAG, Constant.Que_BeforeTextChanged)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d(TAG, Constant.Que_OnTextChanged)
            }

        })
        findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).setOnClickListener(this)
        findViewById<FloatingActionButton>(R.id.ivBackQuestions).setOnClickListener(this)

    }

    /**
     * Back handling, in order. First an expanded questions sheet is collapsed. Then a screen
     * opened from a notification goes to DrawerActivity with the ask-question flag. Otherwise the
     * screen finishes with RESULT_OK.
     */
    private fun maintainBackStack() {
        try {
            // Collapsing the sheet consumes the back press without leaving the screen.
            if(questionsBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED){
                collapseIfExpandedQue()
            }else if(imFrom.equals("NotificationResponse",ignoreCase=false)){
                val intent = Intent(this, DrawerActivity::class.java)
                intent.putExtra(Constant.KEY_ASK_QUESTION, true)
                startActivity(intent)
                finish()
            }else if(intent.hasExtra(Constant.imFrom) && intent.getStringExtra(Constant.imFrom).equals("NotificationResponse",ignoreCase=false)){
                intent.removeExtra(Constant.imFrom)
                val intent1 = Intent(this, DrawerActivity::class.java)
                intent1.putExtra(Constant.KEY_ASK_QUESTION, true)
                startActivity(intent1)
                finish()
            } else {
                setResult(RESULT_OK)
                finish()
            }

        } catch (e: Exception) {
            // Any exception in the checks above still closes the screen with RESULT_OK.
            e.printStackTrace()
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Saves the thread to the local database in the background. All callbacks are empty, so the
     * screen never waits for or reacts to the result.
     */
    private fun insertChatInDB(chat: QuestionModelList) {
        CardViewModel.InsertChat(chat, object : OnDataBaseOpration {
            override fun onSuccessWithData(cardsList: List<Any>) {}
            override fun onSuccess() {}
            override fun onFail() {}
        }).execute()
    }

    /**
     * Opens Stripe's payment-method picker without Google Pay. Its result is read in the 6000
     * branch of onActivityResult.
     */
    private fun launchPaymentMethodsActivity() {
        val args =
            PaymentMethodsActivityStarter.Args.Builder()
                .setShouldShowGooglePay(false)
                .build()
        PaymentMethodsActivityStarter(this)
            .startForResult(args)
    }

    /**
     * Builds the template grid from areaofLifeList, logs the category view to CleverTap and shows
     * the info message.
     */
    private fun loadTemplates() {
        viewAskQueCat(BaseApplication.getInstance().cleverTapAPI)
        findViewById<TextView>(R.id.tvInfoMessage).visibility=View.VISIBLE
        areaofLifeAdapter = AreaofLifeChatAdapter(
           this,
           areaofLifeList,
           this,
            this,
            this,
           "",
           Constant.getDeviceInches(this)
        )
        // Three columns in a vertical grid.
        val mLayoutManager = GridLayoutManager(this, 3)
       mLayoutManager.orientation =  GridLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rvAreaofLife).setLayoutManager(mLayoutManager)
        findViewById<RecyclerView>(R.id.rvAreaofLife).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rvAreaofLife).addItemDecoration(ItemOffsetDecoration(this, R.dimen.dimen_0_dp))
        findViewById<RecyclerView>(R.id.rvAreaofLife).setAdapter(areaofLifeAdapter)
        // A template passed in the launch bundle is opened right after the grid is built.
        if(selectedTemplateImg!="")
        onClickSelectedQuestionTemplate(selectedTemplatePos,selectedTemplateImg)

    }

    /**
     * This method is used for make payment for question with server call
     *
     * @param qId - question id
     * @param paymentRequest - Payment Request data
     */
    private fun makeQuestionPayment(qId: String, paymentRequest: ConfirmPaymentRequest) {
        // Callers pass the amount as text in qId, so the first field of these payment events
        // carries the amount.
        if (NetInfo.isInternetConnected(this)) {
            WebService.getInstance().confirmPayment(PreferenceHelper.INSTANCE!!.token, paymentRequest, object : RemoteCallback<PaymentSuccessResponse?>() {
                override fun onSuccess(paymentSuccessResponse: PaymentSuccessResponse?) {
                    hideLoading(this@ChatRoomActivity)
                    FragmentBackButtonSingleton.setIsQuestionASked(true)
                    firebaseSetLastTransactionDate(BaseApplication.instance.getFireBaseAnalyticalAPI(), Utils.currentdate)
                    cleverTapSetLastTransactionDate(BaseApplication.instance.getCleverTapAPI(), Utils.currentdate)
                    // Only online and mixed payments are logged on success here; cashless payments
                    // are logged in cashlessPayment.
                    if (paymentOption == Constant.PAYMENT_OPTION_ONLINE) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.successed, Constant.online)
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.successed, Constant.online)
                    } else if (paymentOption == Constant.PAYMENT_MIX_PAYTM) {
                        firebaseQuestionPayment(BaseApplication.instance.getFireBaseAnalyticalAPI(), qId, chatTitle, Constant.successed, "Mix-Payment")
                        cleverTapQuestionPayment(BaseApplication.instance.getCleverTapAPI(), qId, chatTitle, Constant.successed, "Mix-Payment")
                    }
                    mProgressLoadDialog.hideDialog()
                    // Free questions skip the success dialog; every success reloads the thread to
                    // show the paid state.
                    if (paymentOption != Constant.PAYMENT_FREE_QUESTION) showPaymentSuccessDialog()
                    getPreviousMessages(chatId.toString())
                }

                override fun onFailed(message: String, errorCode: Int) {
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

                // Network failures and server errors also log failed star-point payments; the
                // other failure callbacks log only online and mixed payments.
                override fun onFailure(call: Call<PaymentSuccessResponse?>, t: Throwable) {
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
     * Warns about several questions in one message. The text is kept in questions and dialogFor is
     * set. "Submit anyway" reaches positiveBtnClicked, which asks it; "go back" goes to the empty
     * negativeBtnClicked.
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
     * Sends the star rating for a closed question. On success the panel is locked and, for users
     * who have not reviewed, a rating above 3 opens the rating dialog. Failures unlock the panel
     * so the user can submit again.
     */
    private fun sendFeedBack(questionId: Int, rate: Float) {
        if (NetInfo.isInternetConnected(this)) {
            showLoadingWithOutCheck(this)
            WebService.getInstance().questionFeedBack(questionId, rate, "1", "", object : RemoteCallback<ResponseBody?>() {
                override fun onSuccess(responseBody: ResponseBody?) {
                    hideLoading(this@ChatRoomActivity)
                    firebaseUserRatings(BaseApplication.instance.getFireBaseAnalyticalAPI(), PreferenceHelper.instance.user, java.lang.Float.toString(rate))
                    cleverTapUserRatings(BaseApplication.instance.getCleverTapAPI(), PreferenceHelper.instance.user, java.lang.Float.toString(rate))

                    this@ChatRoomActivity.findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).isClickable = true
                    Utils.toast(this@ChatRoomActivity, this@ChatRoomActivity.getString(R.string.message_feedback_submitted))
                    this@ChatRoomActivity.findViewById<AppCompatTextView>(R.id.tvTitleQuestionFeedback).text = this@ChatRoomActivity.getString(R.string.title_your_feedback)
                    this@ChatRoomActivity.findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).visibility = View.GONE
                    this@ChatRoomActivity.findViewById<PhasedSeekBar>(R.id.psbStar).isEnabled = false
                    // Only ratings of 4 or 5 stars reach the rating dialog.
                    if (!PreferenceHelper.instance.hasReviewed && rate > 3) {
                        this@ChatRoomActivity.ratingDialog()
                    }
                }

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
                    dialogFor = Constant.SESSION_EXPIRED
                    this@ChatRoomActivity.bottomSheetDialogSessionExpired()
                }

                // The retry resends the same question id and rating.
                override fun onFiveHundredServerError(code: Int) {
                    showAPIFailError(this@ChatRoomActivity) { sendFeedBack(questionId, rate) }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideLoading(this@ChatRoomActivity)
                    Log.d(TAG, getString(R.string.title_connection_failure))
                    this@ChatRoomActivity.findViewById<AppCompatTextView>(R.id.tvTitleQuestionFeedback).text = this@ChatRoomActivity.getString(R.string.title_question_feedback)
                    this@ChatRoomActivity.findViewById<AppCompatButton>(R.id.btnSubmitRateQuestionFeedback).visibility = View.VISIBLE
                    this@ChatRoomActivity.findViewById<PhasedSeekBar>(R.id.psbStar).isEnabled = true
                }
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    sendFeedBack(questionId, rate)
                }
            })
        }
    }

    /**
     * Builds the chat adapter from messageList and the star-point response, scrolls to the newest
     * message, and wires the back and send buttons. getStarPointsResponse is read with !!, so this
     * may run only after fetchStarPoints succeeds.
     */
    private fun setMessages(bubbleColor: String) {
        if (messageList.size == 0) {
            findViewById<RecyclerView>(R.id.rvChat).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llstatus).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rvChat).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llstatus).visibility = View.VISIBLE
        }
        // Only the exact lowercase value "inr" maps to the INR resource; anything else, including
        // null, uses the device currency symbol.
        if (paymentCurrancy != null && paymentCurrancy == "inr") {
            paymentCurrancy = getString(R.string.inr)
        } else {
            paymentCurrancy = getCurrencySymbol(this@ChatRoomActivity)
        }
        // The adapter gets the price, star-point cap, star value and free-question code, which it
        // uses to build the payment prompt that leads back to onPaymentClick.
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

        // Send handler. It collapses the questions sheet and hides the keyboard, then checks
        // connectivity and message length on the trimmed text before asking or replying.
        findViewById<AppCompatImageView>(R.id.btnSend).setOnClickListener {
            questionsBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            hideKeyboard(this@ChatRoomActivity)
            val message = findViewById<AppCompatEditText>(R.id.edtMessage).text.toString().trim()

            if (NetInfo.isInternetConnected(this@ChatRoomActivity)) {
                // Trimmed length must be 10 to 1024 characters; anything outside that only shows a
                // toast and keeps the text.
                if (message.length < 10) {
                    val msg = getString(R.string.error_10_chars_ask_question)
                    Utils.toast(this@ChatRoomActivity, msg)
                } else if (message.length > 1024) {
                    val msg = getString(R.string.error_1024_chars_ask_question)
                    Utils.toast(this@ChatRoomActivity, msg)
                } else {
                    findViewById<RecyclerView>(R.id.rvChat).scrollToPosition(messageList!!.size - 1)
                    // New threads ask a question; any other thread type posts a reply.
                    if (threadType == Constant.THREAD_NEW) {
                        //new question
                        val trimmedMessage = findViewById<AppCompatEditText>(R.id.edtMessage).text.toString().trim()
                        var i = 0
                        val ln = trimmedMessage.length
                        while (i < ln) {
                            val cp: Char = trimmedMessage.get(i)
                            i++
                        }
                        // isValid counts question marks: "Why? When?" has 2 and is asked directly,
                        // while "Why? When? How?" has 3 and opens the multiple-question warning.
                        if (isValid(trimmedMessage) < 3) {
                            askQuestion(
                                findViewById<AppCompatEditText>(R.id
                                    .edtMessage).text.toString().trim(),
                                selectedQuestionId.toString(),
                                questionType.toString()
                            )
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

                        // The box is cleared before the reply's response arrives; submitAns puts
                        // the text back when the request fails.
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
     * Wires the PaymentSession listener. Errors show a toast with code and message; data changes
     * are ignored.
     */
    private fun setupPaymentSession() {
        paymentSession.init(
            object : PaymentSession.PaymentSessionListener {
                override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                    Log.v(TAG, ":onCommunicatingStateChanged $isCommunicating")
                    // Opens the picker on the first communicating signal only; onActivityResult
                    // clears the flag so a later attempt can open it again.
                    if (isCommunicating && !isStripeLaunch) {
                        isStripeLaunch = true
                        launchPaymentMethodsActivity()
                    }
                }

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

    /**
     * Configures the rating dialog: not cancelable, with zero-day and zero-launch thresholds
     * joined by OR, and a message chosen by the review-notification preference.
     */
    private fun setupRatingDialog() {
        ratingDialog = RatingDialok(this).apply {
            setCancelable(false)
            setMinimumDaysAfter(0)
            setMinimumLaunchCount(0)
            setUseOrConditionForDaysAfterAndLaunchCount(true)
            setResourceIdStyle(R.style.CustomAlertDialogStyle)
            var ratingMessage = getString(R.string.rating_dialog_experience)
            if (PreferenceHelper.getInstance().reviewNotification) {
                ratingMessage = Utils.getStaticString(Utils.PLAYSTORE_RATING_OFFER_POPUP)
            } else {
                ratingMessage = Utils.getStaticString(Utils.PLAYSTORE_RATING_POPUP_TEXT)
            }
            setStrings(
                R.string.rating_dialog_feedback_title,
                ratingMessage,
                R.string.rateNow,
                rIdRemindLater,
                rIdRemindNever,
            )
            setActionCallback(customActionCallback)
        }
    }

    /**
     * Shows a new payment option dialog. A choice comes back through onPaymentOptionSelection,
     * which runs positiveBtnClicked with the current dialogFor.
     */
    private fun showPaymentOptionDialog() {
        PaymentOptionDialogFragment(this).show(supportFragmentManager, "fragment_payment_option")
    }

    private fun showPaymentSuccessDialog() {
        mProgressDialog.showDialog(this)
    }

    /**
     * Creates the Stripe PaymentSession without shipping methods. The session's communicating
     * callback then opens the payment-method picker.
     */
    private fun startPayment() {
        paymentSession = PaymentSession(this, PaymentSessionConfig.Builder().setShippingMethodsRequired(false).build())
        setupPaymentSession()
    }

    /**
     * Posts a reply to the current thread. Success sets the status to pendingAdmin, hides the send
     * row and reloads the thread. A failed request or rejected reply puts the text back into the
     * box.
     */
    fun submitAns(message: String) {
        val replyText = message
        if (NetInfo.isInternetConnected(this))
            WebService.instance.submitAns(chatId.toString(), message,
                object : RemoteCallback<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody?) {
                        // Matches the status the server shows while an answer is prepared, so the
                        // UI does not wait for the reload.
                        type = Constant.pendingAdmin
                        FragmentBackButtonSingleton.setIsQuestionASked(true)
                        BaseApplication.getInstance().fireBaseAnalyticalAPI.firebaseUserReply(PreferenceHelper.getInstance().user, message)
                        BaseApplication.getInstance().cleverTapAPI.cleverTapUserReply(PreferenceHelper.getInstance().user, message)
                        findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tvWait).setText(getString(R.string.title_question_counter_answer))
                        getPreviousMessages(chatId.toString())
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        // Restores the text the caller cleared, so a failed reply is not lost.
                        findViewById<AppCompatEditText>(R.id.edtMessage).setText(replyText)
                        Utils.toast(this@ChatRoomActivity, message)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        findViewById<AppCompatEditText>(R.id.edtMessage).setText(replyText)
                        Utils.toast(this@ChatRoomActivity, getString(R.string.title_connection_failure))
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@ChatRoomActivity) { submitAns(message) }
                    }

                    override fun onUnauthorized(message: String) {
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

    /**
     * Applies the force-closed overlay, then lights the status tracker for the given status and
     * logs the stage. Each later stage fills all earlier stages without pulse and pulses the
     * current one. Statuses that match no branch leave the tracker as it was.
     */
    fun getStatusMessage(message: Int, forceClosed: Boolean) {
        // A force-closed thread hides the tracker, shows a disabled overlay, retitles the screen
        // and hides the send row.
        if (forceClosed) {
            findViewById<CardView>(R.id.cvStatus).visibility = View.GONE
            findViewById<LinearLayout>(R.id.flOverLay).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.flOverLay).setEnabled(false)
            findViewById<AppCompatTextView>(R.id.tbTitle).text = getString(R.string.Delete_Question)
            isMessageDeleted = true
            findViewById<LinearLayout>(R.id.linearSend).visibility = View.GONE
        } else {
            findViewById<CardView>(R.id.cvStatus).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.flOverLay).visibility = View.GONE
            isMessageDeleted = false
        }

        // Statuses are matched as text against the Constant values.
        when (message.toString()) {
            Constant.questionReceived -> {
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
            // Received becomes filled without pulse, and analyzing pulses.
            Constant.analyzingCharts -> {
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
            // The literal "5" shares this branch. Received and analyzing are filled, in review
            // pulses, and question asked is cleared.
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

            // The literal "7" shares this branch; every stage up to preparing response is filled,
            // and preparing response pulses.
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

            // Every stage is filled and answer delivered pulses; the rating panel for closed
            // threads is set up in getPreviousMessages.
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
        // find(i) restarts the search at i, and i moves to one past the last match, so each mark
        // is counted once: "a??" gives 2.
        var ma = Pattern.compile("\\?").matcher(name)
        var c = 0
        var i = 0
        while (ma.find(i)) {
            c++
            i = ma.start() + 1
        }
        println(c)
        Log.d("REGEXXOUNT", " : " + c);
        return c


    }

    // Handles results of the billing/address screens, the Stripe payment-method picker
    // and the Stripe payment confirmation for question payments.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // isStripeLaunch is cleared for every successful result, so the picker can open again on
        // the next payment.
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: $requestCode")
        if (resultCode == Activity.RESULT_OK) {
            isStripeLaunch = false
            // A payment-method change reported by the returning screen runs the whole payment
            // choice again in positiveBtnClicked.
            if (data?.getBooleanExtra(Constant.IS_PAYMENT_METHOD_CHANGE, false)!!) {
                positiveBtnClicked()
            } else if (requestCode == REQUEST_FOR_BILLING || requestCode == Constant.REQUEST_FOR_ADDRESS_CHANGE) {
                val paymentMethodId = data?.getStringExtra(Constant.PAYMENT_METHOD_ID)
                payment_method_id = paymentMethodId
                // Indian billing addresses get the confirmation popup, and the order also carries
                // an INR conversion. For example, 3.99 at rate 80 gives 319.2, truncated by toInt
                // to 319.
                if (data?.getStringExtra(Constant.COUNTRY) == "IN") {
                    paymentConfirmationPopup.showDialog(PaymentCard(payment_method_id!!, data?.getStringExtra(Constant.PAYMENT_CARD_LAST_4)!!, data.getStringExtra(Constant.PAYMENT_CARD_EXPIRY_MONTH)!!,
                            data.getStringExtra(Constant.PAYMENT_CARD_EXPIRY_YEAR)!!, data.getStringExtra(Constant.PAYMENT_CARD_BRAND)!!,
                            String.format("%.2f", amount), data.getStringExtra(Constant.PAYMENT_CARD_FUNDING)!!, data.getStringExtra(Constant.COUNTRY)!!), this, object : PaymentConfirmationPopup.OnPaymentClick {
                        override fun onPaymentButtonClick() {
                            try {
                                mProgressLoadDialog!!.showDialog(this@ChatRoomActivity)
                                val intent = GenericInitPaymentRequest()
                                intent.source = Constant.SOURCE_QUESTION
                                intent.provider = Constant.PROVIDER_STRIPE
                                intent.objectId = chatId
                                intent.amount = String.format(Locale.US, "%.2f", amount).toDouble()
                                intent.paymentMode = paymentOption
                                intent.starPointsSpent = starPointDeduct
                                if (isOfferSelected) {
                                    intent.discount = codeDiscount.toString()
                                    intent.coupon = couponCode
                                }
                                val payment = ConversionPayment()
                                payment.amount = (amount * PreferenceHelper.instance.user!!.country!!.currency!!.conversionRate!!).toInt()
                                payment.currency = "inr"
                                intent.conversionPayment = payment
                                getOrderIdQuestion(chatId.toString(), intent, paymentMethodId!!)
                            } catch (e: Exception) {
                                mProgressLoadDialog!!.hideDialog()
                            }
                        }
                        override fun onPaymentMethodChange() {
                            showPaymentOptionDialog()
                        }
                    })
                } else {
                    // Other countries skip the popup: the order is created at once, and an
                    // exception only hides the loader.
                    mProgressLoadDialog!!.showDialog(this)
                    try {
                        val intent = GenericInitPaymentRequest()
                        intent.source = Constant.SOURCE_QUESTION
                        intent.provider = Constant.PROVIDER_STRIPE
                        intent.objectId = chatId
                        intent.amount = String.format(Locale.US, "%.2f", amount).toDouble()
                        intent.paymentMode = paymentOption
                        intent.starPointsSpent = starPointDeduct
                        if (isOfferSelected) {
                            intent.discount = codeDiscount.toString()
                            intent.coupon = couponCode
                        }
                        getOrderIdQuestion(chatId.toString(), intent, paymentMethodId!!)
                    } catch (e: Exception) {
                        mProgressLoadDialog!!.hideDialog()
                        Log.e(TAG, "onActivityResult: "+e.localizedMessage )
                        e.printStackTrace()
                    }
                }
            } else if (requestCode == 6000) {
                // Handles the Stripe payment-method picker result: it builds a PaymentCard for the
                // popup and creates the order when the user confirms.
                if (data != null) {
                    val result = PaymentMethodsActivityStarter.Result.fromIntent(data)
                    val paymentMethod = result?.paymentMethod
                    // The stored Stripe customer's country is the default; the card's billing
                    // country replaces it when present.
                    var country = PreferenceHelper.instance.user.stripeData!!.customer!!.address!!.country!!
                    val billingDetails = paymentMethod!!.billingDetails
                    if (billingDetails != null) {
                        if (billingDetails.address != null) {
                            val addr = billingDetails.address
                            if (addr!!.country != null) {
                                country = addr.country!!
                            }
                        }
                    }
                    val card = PaymentCard(paymentMethod.id!!, paymentMethod.card!!.last4!!,
                            paymentMethod!!.card!!.expiryMonth.toString(), paymentMethod.card!!.expiryYear.toString(),
                            paymentMethod.card!!.brand.displayName, String.format("%.2f", amount),
                            paymentMethod.card!!.funding!!, country)
                    payment_method_id = paymentMethod!!.id!!
                    paymentConfirmationPopup.showDialog(card, this, object : PaymentConfirmationPopup.OnPaymentClick {
                        override fun onPaymentButtonClick() {
                            try {
                                mProgressLoadDialog!!.showDialog(this@ChatRoomActivity)
                                val result = PaymentMethodsActivityStarter.Result.fromIntent(data);
                                val paymentMethod = result?.paymentMethod;

                                val intent = GenericInitPaymentRequest()
                                intent.source = Constant.SOURCE_QUESTION
                                intent.provider = Constant.PROVIDER_STRIPE
                                intent.objectId = chatId
                                intent.amount = String.format(Locale.US, "%.2f", amount).toDouble()
                                intent.paymentMode = paymentOption
                                intent.starPointsSpent = starPointDeduct
                                if (isOfferSelected) {
                                    intent.discount = codeDiscount.toString()
                                    intent.coupon = couponCode
                                }
                                // The INR conversion is added only for Indian cards, using the
                                // same truncating multiplication as the billing branch.
                                if (country == "IN") {
                                    val payment = ConversionPayment()
                                    payment.amount = (amount * PreferenceHelper.instance.user!!.country!!.currency!!.conversionRate!!).toInt()
                                    payment.currency = "inr"
                                    intent.conversionPayment = payment
                                }
                                getOrderIdQuestion(chatId.toString(), intent, paymentMethod?.id!!)
                            } catch (e: Exception) {
                                mProgressLoadDialog!!.hideDialog()
                                e.printStackTrace()
                            }
                        }

                        override fun onPaymentMethodChange() {
                            showPaymentOptionDialog()
                        }

                    })
                }
            } else if (requestCode == 50000) {
                // Parses the PaymentIntent confirmation started by conformPayment.
                stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
                    override fun onSuccess(result: PaymentIntentResult) {
                        // On success, purchase analytics are sent to every service, then the
                        // server confirmation is made with the stored Stripe order id. A
                        // non-succeeded status shows the failure message and hides the loader.
                        if (result.intent.status == StripeIntent.Status.Succeeded) {
                            // For Indian customers, amount itself is converted: 3.99 at rate 80
                            // becomes 319.2 and is reported as INR. Otherwise the stored country's
                            // currency code is used.
                            var currency = if (PreferenceHelper.instance.user.stripeData!!.customer!!.address!!.country!!.toUpperCase(Locale.ROOT) == "IN") {
                                amount = amount * PreferenceHelper.instance.user!!.country!!.currency!!.conversionRate!!
                                "INR"
                            } else {
                                PreferenceHelper.instance.country.currency!!.code!!.toUpperCase(Locale.ROOT)
                            }

                            BaseApplication.instance.fireBaseAnalyticalAPI.purchase_ques_intl_success(Constant.STRIPE, amount, currency, chatTitle)
                            BaseApplication.instance.cleverTapAPI.purchase_ques_intl_success(Constant.STRIPE, amount, currency, chatTitle)

                            FacebookEvents.instance.purchaseQuestionInternaltionSuccess(this@ChatRoomActivity, Constant.STRIPE, amount, currency, chatTitle)
                            BranchIoEvent.instance.purchase_ques_intl_success(this@ChatRoomActivity, Constant.STRIPE, amount, currency, chatTitle)

                            if (isOfferSelected) {
                                BaseApplication.instance.fireBaseAnalyticalAPI.PURCHASE(Constant.STRIPE, couponCode, currency, stripeorderId, amount, "Question", "Ask Question")
                            } else {
                                BaseApplication.instance.fireBaseAnalyticalAPI.PURCHASE(Constant.STRIPE, "NA", currency, stripeorderId, amount, "Question", "Ask Question")
                            }
                            UserDataProvider.instance.getProfile(this@ChatRoomActivity)
                            BaseApplication.instance.fireBaseAnalyticalAPI.askPaymentDone(
                                    PreferenceHelper.instance.user,
                                    Constant.STRIPE, amount, chatTitle, currency)

                           FacebookEvents.instance.askPaymentDone(
                                this@ChatRoomActivity, PreferenceHelper.instance.user,
                                Constant.STRIPE, amount, chatTitle, currency)

                            BaseApplication.instance.cleverTapAPI.askPaymentDone(

                                PreferenceHelper.instance.user,
                                Constant.STRIPE, amount, chatTitle, currency
                            )


                            if (!PreferenceHelper.instance.isFirstQuestionPaymentDone) {
                                FirstPaymentEvents.instance.checkFirstQuestionPayment(Constant.STRIPE, amount, currency)
                            }
                            FragmentBackButtonSingleton.setIsQuestionASked(true)
                            if (paymentOption == Constant.PAYMENT_OPTION_ONLINE) {
                                BaseApplication.instance.fireBaseAnalyticalAPI.questionPayment(amount.toString(), chatTitle, Constant.successed, Constant.online)
                                BaseApplication.instance.cleverTapAPI.questionPayment(amount.toString(), chatTitle, Constant.successed,
                                    Constant.online)
                            } else if (paymentOption == Constant.PAYMENT_MIX_PAYTM) {
                                BaseApplication.instance.fireBaseAnalyticalAPI.questionPayment(amount.toString(), chatTitle, Constant.successed, "Mix-Payment")

                                 BaseApplication.instance.cleverTapAPI.questionPayment(amount.toString(), chatTitle, Constant.successed, "Mix-Payment")
                            }

                            FacebookEvents.instance.addAskQuestionPaymentDone(this@ChatRoomActivity, amount)
                            BranchIoEvent.instance.askQurstionPurchaseEvent(this@ChatRoomActivity, amount, currency)

                           // stripeorderId serves as both order id and payment id; the amount text
                           // goes in the first argument.
                           var intent = ConfirmPaymentRequest()
                            intent.orderId = stripeorderId
                            intent.paymentId = stripeorderId
                            makeQuestionPayment(amount.toString(), intent)
                        } else {
                            mProgressLoadDialog!!.hideDialog()
                            Utils.toastwithOk(this@ChatRoomActivity, result.failureMessage!!)
                        }
                    }

                    // Errors that mention name or address offer the payment option dialog after
                    // OK, so details can be changed.
                    override fun onError(e: java.lang.Exception) {
                        mProgressLoadDialog!!.hideDialog()
                        if ((e.message!!.contains("name") || e.message!!.contains("address"))) {
                            Utils.toastwithOkCallBack(this@ChatRoomActivity, e.message.toString()) {
                                showPaymentOptionDialog()
                            }
                        } else {
                            Utils.toastwithOk(this@ChatRoomActivity, e.message.toString())
                        }
                    }
                })
            }
        } else {
            // A cancelled or failed result clears the launch flag and hides the loader.
            isStripeLaunch = false
            mProgressLoadDialog!!.hideDialog()
        }
    }

    /**
     * Handles the feedback submit button and both back buttons.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnSubmitRateQuestionFeedback -> {
                // The star bar is zero-based, so the submitted rating is currentItem plus one:
                // position 4 sends 5.0.
                if ((psbStar.currentItem + 1).toString() == "0") {
                    Utils.toast(this, getString(R.string.message_empty_star_feedback))
                } else {
                    btnSubmitRateQuestionFeedback.isClickable = false
                    sendFeedBack(chatId, psbStar.currentItem.toFloat() + 1f)
                }
            }

            // A screen opened on a template leaves through the default back handling; otherwise
            // these buttons toggle the questions sheet.
            R.id.imgBackPress, R.id.ivBackQuestions -> {
                if (selectedTemplateImg.isNotEmpty()) {
                    super.onBackPressed()
                } else bottomExpandAndCollapsed(questionsBottomSheetBehavior!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The language is applied before super.onCreate and again after it, so the layout is built
        // with the stored locale.
        PreferenceHelper.getInstance().setLanguageLocal(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room)

        // The publishable key depends on whether the build is staging.
        stripe = Stripe(
            applicationContext, BaseApplication.getInstance()
                .getStripePublishableKey(BaseApplication.getInstance().isStagingBuild)
        )

        // -1 is MATCH_PARENT for both width and height.
        setParams(FrameLayout.LayoutParams(-1, -1))
        PreferenceHelper.getInstance().setLanguageLocal(this)

        linearSend.visibility = View.GONE

        // The bundle supplies the back-navigation source and an optional template to open. The
        // tracker is set from the status extras before any server data arrives.
        if (intent.getBundleExtra(Constant.KEY_BUNDLE) != null) {
            bundle = intent.getBundleExtra(Constant.KEY_BUNDLE)!!
            if (bundle != null) {
                imFrom = bundle?.getString(Constant.imFrom)
                getStatusMessage(
                    intent.getIntExtra(Constant.KEY_CHAT_STATUS, 0), intent.getBooleanExtra(
                        Constant.FORCECLOSED, false
                    )
                )
                if (bundle?.getString("areaImage") != null) {
                    selectedTemplateImg = bundle?.getString("areaImage")!!
                    selectedTemplatePos = bundle?.getInt("position")!!
                }
            }
        }

        // Must run before the thread-type check below, because initView reads threadType from the
        // intent.
        initView()

        // A new thread loads templates and shows the send row. An existing thread is loaded once
        // star points arrive.
        if (threadType != Constant.THREAD_EXISTS) {

            getTemplateQuestionsFromDB()

            linearSend.visibility = View.VISIBLE
        }
    }

    /**
     * Adapter callback when an area of life is tapped in the grid.
     */
    override fun onAreaSeleted(position: Int, areaImage: String) {
        onClickSelectedQuestionTemplate(position, areaImage)
    }

    /**
     * Hides the info message once the adapter reports the last area.
     */
    override fun onLastAreaSelected() {
        tvInfoMessage.visibility = View.GONE
    }

    /**
     * Hides the keyboard and success dialog and cancels any pending messages request when the
     * screen goes to the background.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
        hidePaymentSuccessDialog()

        if (mCall != null) mCall!!.cancel()
    }

    /**
     * All back presses go through maintainBackStack.
     */
    override fun onBackPressed() {
        maintainBackStack()
    }

    /* Handles the selected question template */
    fun onClickSelectedQuestionTemplate(position: Int, areaImage: String) {
        // Opens a template. It shows the send row, counts the visit in preferences and toggles the
        // questions sheet. It then fills the sheet with that area's title, color, sorted questions
        // and image.
        linearSend.visibility = View.VISIBLE
        PreferenceHelper.getInstance().hasBeenOnTemplateQuestion += 1
        // This toggles, so opening a template while the sheet is already expanded collapses it.
        bottomExpandAndCollapsed(questionsBottomSheetBehavior!!)

        tvBottomTitle.text = areaofLifeList[position].areaoflife
        cardQuestion.setCardBackgroundColor(Color.parseColor(areaofLifeList[position].areacolor))

        val questionsTemp = areaofLifeList[position].questions
        // Sorts the template's own question list in place.
        Collections.sort(questionsTemp)

        questionAdapter = QuestionsAdapter(this, questionsTemp, this, this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvQuestions.layoutManager = linearLayoutManager
        rvQuestions.adapter = questionAdapter

        // 0 means no local drawable matches this area of life
        var isTemplateFoundLocally = 0

        // A bad bgcolor only skips the tint; the card color above is parsed without such a guard.
        try {
            ImageViewCompat.setImageTintList(
                ivAreaBottomSheet, ColorStateList.valueOf(
                    Color.parseColor(areaofLifeList[position].bgcolor)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If several images share the id, the last match wins.
        for (images in interest) {
            if (images.id == areaofLifeList[position].areaoflifeId) {
                isTemplateFoundLocally = resources.getIdentifier(
                    images.image, "drawable", packageName
                )
            }
        }

        // A bundled drawable is used when found; otherwise the image from the adapter is loaded.
        if (isTemplateFoundLocally != 0) ivAreaBottomSheet.loadProfilePic(isTemplateFoundLocally)
        else ivAreaBottomSheet.loadProfilePic(areaImage)
    }

    override fun onPaymentClickWithOffer(discount: String?, couponCode: String?) {
        this.couponCode = couponCode!!
        codeDiscount = discount!!.toDouble()
        isOfferSelected = true
        dialogFor = Constant.PAYMENT
        positiveBtnClicked()
    }

    /**
     * Razorpay failure or cancel: logs askPaymentFail to both services, hides the loader and shows
     * the cancel toast.
     */
    override fun onPaymentError(p0: Int, response: String?) {
        Log.d(TAG, "Payment Fail : $response")
        BaseApplication.getInstance().fireBaseAnalyticalAPI.askPaymentFail(PreferenceHelper.getInstance().user)
        mProgressLoadDialog.hideDialog()
        BaseApplication.getInstance().cleverTapAPI.askPaymentFail(PreferenceHelper.getInstance().user)
        Utils.toast(this, getString(R.string.payment_cancel))
    }

    /**
     * Logs only the applied code, amount and currency to both analytics services; the payment
     * itself starts from onPaymentClickWithOffer.
     */
    override fun onApplyClick(offerCode: String, amount: String, discount: String) {
        BaseApplication.getInstance().fireBaseAnalyticalAPI.discountCodeApply("Ask a Question",
            offerCode,
            amount,
            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,
            discount)

        BaseApplication.getInstance().cleverTapAPI.discountCodeApply("Ask a Question",
            offerCode,
            amount,
            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,
            discount)

    }

    /**
     * The payment option dialog's confirm action runs the payment choice again with the current
     * dialogFor.
     */
    override fun onPaymentOptionSelection() {
        positiveBtnClicked()
    }

    /**
     * Razorpay success: logs purchase events to every analytics service, then confirms with the
     * server using the stored order id and the Razorpay payment id. Any exception in this block
     * hides the loader.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        Log.d(TAG, "Payment Success")
        Log.d(TAG, "RazorPaymentID" + razorpayPaymentID)
        try {
            if (isOfferSelected)
                PURCHASE(
                    BaseApplication.instance.fireBaseAnalyticalAPI, Constant.RAZORPAY, couponCode,
                    PreferenceHelper.instance.country.currency!!.code!!, razorpayPaymentID!!, amount, "Question", "Ask Question"
                )
            else
                PURCHASE(
                    BaseApplication.instance.fireBaseAnalyticalAPI, Constant.RAZORPAY, "NA",
                    PreferenceHelper.instance.country.currency!!.code!!, razorpayPaymentID!!, amount, "Question", "Ask Question"
                )
            purchase_ques_intl_success(
                BaseApplication.instance.fireBaseAnalyticalAPI, Constant.RAZORPAY, amount,
                PreferenceHelper.instance.country.currency!!.code!!.toUpperCase(Locale.ROOT),
                chatTitle
            )
            purchase_ques_intl_success(
                BaseApplication.instance.cleverTapAPI, Constant.RAZORPAY, amount,
                PreferenceHelper.instance.country.currency!!.code!!.toUpperCase(Locale.ROOT),
                chatTitle
            )
            FacebookEvents.instance.purchaseQuestionInternaltionSuccess(
                this, Constant.RAZORPAY, amount,
                PreferenceHelper.instance.country.currency!!.code!!.toUpperCase(Locale.ROOT),
                chatTitle
            )
            BranchIoEvent.instance.purchase_ques_intl_success(
                this, Constant.RAZORPAY, amount,
                PreferenceHelper.instance.country.currency!!.code!!.toUpperCase(Locale.ROOT),
                chatTitle
            )
            askPaymentDone(
                BaseApplication.instance.fireBaseAnalyticalAPI,
                PreferenceHelper.instance.user, Constant.RAZORPAY, amount, chatTitle,
                PreferenceHelper.instance.country.currency!!.code!!.toUpperCase(Locale.ROOT)
            )
            FacebookEvents.instance.askPaymentDone(
                this, PreferenceHelper.instance.user,
                Constant.RAZORPAY, amount, chatTitle,
                PreferenceHelper.instance.country.currency!!.code!!.toUpperCase(Locale.ROOT)
            )
            askPaymentDone(
                BaseApplication.instance.cleverTapAPI,
                PreferenceHelper.instance.user, Constant.RAZORPAY, amount, chatTitle,
                PreferenceHelper.instance.country.currency!!.code!!.toUpperCase(Locale.ROOT)
            )
            if (!PreferenceHelper.instance.isFirstQuestionPaymentDone) {
                FirstPaymentEvents.instance.checkFirstQuestionPayment(
                    Constant.RAZORPAY,
                    amount, PreferenceHelper.instance.country.currency!!.code!!.toUpperCase(Locale.ROOT)
                )

            }
            FacebookEvents.instance.addAskQuestionPaymentDone(this, amount)
            BranchIoEvent.instance.askQuestionPurchaseSuccess(this, amount)
            BranchIoEvent.instance.askQurstionPurchaseEvent(this, amount, PreferenceHelper.instance.country.currency!!.code!!)
            // paymentOrderId was set when getOrderIdQuestion created the Razorpay order.
            val confirmPaymentRequest = ConfirmPaymentRequest()
            confirmPaymentRequest.orderId = paymentOrderId
            confirmPaymentRequest.paymentId = razorpayPaymentID
            makeQuestionPayment(amount.toString(), confirmPaymentRequest)
        } catch (e: Exception) {
            mProgressLoadDialog.hideDialog()
            e.printStackTrace()
        }
    }

    /**
     * Reapplies the stored language each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        PreferenceHelper.instance.setLanguageLocal(this)
    }

    /**
     * Template question picked: fills the box, moves the cursor to the end and opens the keyboard.
     */
    override fun onSelectQuestions(question: Question) {
        selectedQuestionId = question.questionId!!
        selectedQuestion = question.question!!
        findViewById<AppCompatEditText>(R.id.edtMessage).setText(selectedQuestion)
        // Set after setText, because the text watcher first upgrades the old type. This value must
        // win so the template text counts as not edited.
        questionType = Constant.QUESTIONS_NON_EDITED
        findViewById<AppCompatEditText>(R.id.edtMessage).setSelection(findViewById<AppCompatEditText>(R.id.edtMessage).text!!.length)
        findViewById<AppCompatEditText>(R.id.edtMessage).requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(findViewById<AppCompatEditText>(R.id.edtMessage), InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Positive button of every sheet and dialog, and the entry point of payment; dialogFor decides
     * which action runs.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this)
        }
        else if (dialogFor == Constant.MULTIPLE_QUESTION) {
            askQuestion(questions, selectedQuestionId.toString(), questionType.toString())
            findViewById<AppCompatEditText>(R.id.edtMessage).setText("")
            findViewById<AppCompatEditText>(R.id.edtMessage).clearFocus()
        }
        else if (dialogFor == Constant.PAYMENT) {
            // This local shadows the starPoints field; only starPointDeduct keeps the chosen
            // value.
            var starPoints = 0
            // Order of choice: free-question code, then offer, then star-point rules.
            if (!TextUtils.isEmpty(firstQuestionCode)) {
                paymentOption = Constant.PAYMENT_FREE_QUESTION
                amount = 0.0
            } else if (isOfferSelected) {
                paymentOption = Constant.PAYMENT_OPTION_ONLINE
                amount = questionAmount - codeDiscount
            }
            else {
                // Capped mode: with the discount chosen, at most max_star_points_question points
                // are used. Example: 120 points, cap 50, value 0.5, price 300 gives 50 points and
                // 275 online.
                if (getStarPointsResponse!!.check_max_star_points_question) {
                    if (!isDiscountSelected) {
                        paymentOption = Constant.PAYMENT_OPTION_ONLINE
                        amount = questionAmount
                    } else {
                        if (userstarPointValue != 0) {

                            if (userstarPointValue < getStarPointsResponse!!.max_star_points_question) {
                                paymentOption = Constant.PAYMENT_MIX_PAYTM
                                starPoints = userstarPointValue
                                amount = questionAmount - starPoints * starPointValueCurreancy
                            } else {
                                paymentOption = Constant.PAYMENT_MIX_PAYTM
                                starPoints = getStarPointsResponse!!.max_star_points_question
                                amount = questionAmount - starPoints * starPointValueCurreancy
                            }
                        } else {
                            paymentOption = Constant.PAYMENT_OPTION_ONLINE
                            amount = questionAmount
                        }
                    }
                }
                else{
                    // Uncapped mode: a balance below the full star cost is mixed with money;
                    // otherwise the question is paid entirely in points.
                    if (userstarPointValue != 0) {
                        if (userstarPointValue < questionStarpointCost) {
                            paymentOption = Constant.PAYMENT_MIX_PAYTM
                            starPoints = userstarPointValue
                            amount = questionAmount - starPoints * starPointValueCurreancy
                        } else {
                            // Example: balance 400 and cost 300 spends 300 points with amount 0.
                            paymentOption = Constant.PAYMENT_OPTION_STAR_POINTS
                            amount = 0.0
                            starPoints =  questionStarpointCost
                            setPaymentWith(
                                BaseApplication.instance.fireBaseAnalyticalAPI, "Star Points",
                                PreferenceHelper.instance.user
                            )
                            setPaymentWith(
                                BaseApplication.instance.cleverTapAPI, "Star Points",
                                PreferenceHelper.instance.user
                            )
                        }
                    } else {
                        paymentOption = Constant.PAYMENT_OPTION_ONLINE
                        amount = questionAmount

                    }

                }

            }
            // Stored so the Stripe requests built in onActivityResult send the same points.
            starPointDeduct = starPoints
            // Star-point and free-question payments skip the gateways; only the free question
            // carries the stored free-question coupon.
            if (paymentOption == Constant.PAYMENT_OPTION_STAR_POINTS || paymentOption == Constant.PAYMENT_FREE_QUESTION) {
                val cashlessRequest = CashlessRequest()
                cashlessRequest.objectId = chatId
                cashlessRequest.paymentMode = paymentOption
                cashlessRequest.source = Constant.SOURCE_QUESTION
                cashlessRequest.starPointsSpent = starPoints
                // A coupon covering the whole price goes through the same cashless path, as a free
                // question with that coupon.
                if (paymentOption == Constant.PAYMENT_FREE_QUESTION)
                cashlessRequest.coupon = PreferenceHelper.instance.firstQuestion
                cashlessPayment(cashlessRequest)
            }
            else if(isOfferSelected && amount==0.0)
            {
                // The coupon covers the whole amount, so the question is booked as free
                val cashlessRequest = CashlessRequest()
                cashlessRequest.objectId = chatId
                cashlessRequest.source = Constant.SOURCE_QUESTION
                cashlessRequest.starPointsSpent = starPoints
                cashlessRequest.paymentMode = Constant.PAYMENT_FREE_QUESTION
                cashlessRequest.coupon = couponCode
                cashlessPayment(cashlessRequest)
            }
            else {

                // The gateway preference picks the provider. Razorpay and PayPal both create a
                // Razorpay order; unknown values show a toast.
                when (PreferenceHelper.instance.paymemtGateway) {

                    Constant.razorpay, Constant.paypal -> {

                        val request = GenericInitPaymentRequest()
                        request.source = Constant.SOURCE_QUESTION
                        request.provider = Constant.PROVIDER_RAZOR
                        request.objectId = chatId
                        request.amount = String.format("%.2f", amount).toDouble()
                        request.paymentMode = paymentOption
                        request.starPointsSpent = starPoints
                        if(isOfferSelected) {
                            request.discount = codeDiscount.toString()
                            request.coupon = couponCode
                        }
                        getOrderIdQuestion(chatId.toString(), request, "")

                    }
                    Constant.stripe -> {

                        // Users without a Stripe customer enter a billing address first; others
                        // start a payment session after the customer session is set up.
                        if(TextUtils.isEmpty(PreferenceHelper.instance.user.stripeCustomer)){
                            getBilingAddress()
                        }
                        else {
                            // Set up the payment method before the payment starts
                            runBlocking {
                                initPaymentMethod()
                            }
                            // The no-argument overload starts the Stripe session; the one taking
                            // an order id opens Razorpay Checkout.
                            startPayment()
                        }
                    }
                    else -> {
                        Utils.toastwithOk(this, getString(R.string.no_payment_method_supported))

                    }
                }
            }
        }

    }

    /**
     * Resets the button labels, rebuilds the dialog and shows it unless the never-remind
     * preference is true; a missing preference counts as not set.
     */
    fun ratingDialog() {
        rIdRemindNever = R.string.rating_dialog_never
        rIdRemindLater = R.string.rating_dialog_maybe_later
        setupRatingDialog()
        // showDialogNoMatterWhat is used, so the day and launch thresholds are not what decide
        // here.
        if (PreferenceHelper.INSTANCE?.isKeyNeverRemindAgain != true) {
            ratingDialog.showDialogNoMatterWhat()
        }
    }

    /**
     * Fetches the wallet and question prices, stores them in fields and preferences, then starts
     * the thread. Existing threads load from the server; new ones show an empty list.
     */
    fun fetchStarPoints() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.instance.getStarPoints(object : RemoteCallback<GetStarPointsResponse>() {
                override fun onSuccess(response: GetStarPointsResponse?) {
                    // The balance is also saved as the parent wallet in preferences.
                    PreferenceHelper.instance.setParentWallet(response!!.star_points)
                    getStarPointsResponse = response
                    userstarPointValue = response.star_points
                    // If star_point_value cannot be converted, the previous value stays (0.0 at
                    // first), which makes star points reduce nothing.
                    try {
                        starPointValueCurreancy = response.star_point_value.toDouble()
                    } catch (e: Exception) {
                    }
                    // Overwrites the default price, so every later payment uses the server amount.
                    questionAmount = response.amount_question
                    questionStarpointCost = response.question_star_value.toInt()
                    firstQuestionCode = response.free_question_code
                    PreferenceHelper.instance.setFirstQuestion(response.free_question_code)
                    PreferenceHelper.instance.setFree_question_text(response.free_question_text)


                    // Chat id and status come from the intent here, because no server data for the
                    // thread has been read yet.
                    if (threadType == Constant.THREAD_EXISTS) {
                        chatId = intent.getIntExtra(Constant.KEY_CHAT_ID, 0)
                        type = intent.getIntExtra(Constant.KEY_CHAT_STATUS, 0)
                        findViewById<FrameLayout>(R.id.frameChatActivityEmpty).visibility = View.GONE

                        getPreviousMessages(chatId.toString())
                    } else {
                        // A new thread shows the empty-state frame and a blank list with black
                        // bubbles.
                        findViewById<FrameLayout>(R.id.frameChatActivityEmpty).visibility = View.VISIBLE
                        setMessages("#000000")
                    }
                }

                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, message)
                }

                override fun onUnauthorized(message: String) {
                    Log.d(TAG, message)
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG, message)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@ChatRoomActivity) { fetchStarPoints() }
                }

                override fun onFailure(call: Call<GetStarPointsResponse>, t: Throwable) {
                    Log.d(TAG, getString(R.string.title_connection_failure))
                }
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {

                override fun onRetryClicked() {
                    fetchStarPoints()
                }
            })
        }

    }

    /**
     * Plain payment click from the adapter: clears any offer, records the discount choice and runs
     * the payment choice.
     */
    override fun onPaymentClick(isDiscountSelected :Boolean) {
        isOfferSelected = false
        this.isDiscountSelected = isDiscountSelected
        dialogFor = Constant.PAYMENT
        positiveBtnClicked()
    }

    /**
     * Opens Razorpay Checkout for a server order, prefilled with the user's email and phone. The
     * result arrives in onPaymentSuccess or onPaymentError; an exception while building the
     * options only shows its message.
     */
    private fun startPayment(order_id: String) {
        mProgressLoadDialog.showDialog(this)
        val co = Checkout()
        co.setImage(R.mipmap.ic_launcher)
        try {

            // order_id ties Checkout to the order created in getOrderIdQuestion.
            val options = JSONObject()
            options.put("order_id", order_id)
            options.put("name", "Example Company")
            options.put("description", "Consulting Charges")
            options.put("image", R.mipmap.ic_launcher)

            val prefill = JSONObject()
            prefill.put("email", PreferenceHelper.instance.getUser().email)
            prefill.put("contact", PreferenceHelper.instance.getUser().phone)

            options.put("prefill", prefill)
            co.open(this, options)
        } catch (e: Exception) {
            Utils.toast(this, e.message.toString())
            e.printStackTrace()
        }

    }

    /**
     * Screen touches from the adapter need no handling here.
     */
    override fun onScreenTouch() {

    }

    /**
     * The negative button of every sheet takes no action here.
     */
    override fun negativeBtnClicked() {

    }

    /**
     * The first image load needs no handling here.
     */
    override fun onFirstImageLoad() {

    }
}
