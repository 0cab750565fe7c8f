package com.valvinex.app.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnOfferApply
import com.valvinex.app.callbacks.OnPaymentClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PaymentConfirmationPopup
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.dialog.RatingDialok
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import org.json.JSONObject
import retrofit2.Call

class ChatRoomActivity constructor() : BaseActivity(), OnPaymentClick,
    View.OnClickListener, PaymentResultListener,
    OnLastAreaSelected, OnSelectedQuestions, BootomSheet_ButtonClick, OnFirstImageLoad,
    OnOfferApply, PaymentOptionDialogFragment.DialogListener {

    private lateinit var ratingDialog: RatingDialok

    private var rIdRemindNever: Int? = R.string.rating_dialog_never
    private var rIdRemindLater: Int? = R.string.rating_dialog_maybe_later

    var isMessageDeleted: Boolean = false
    var amount: Double = 0.toDouble()
    internal var paidAmount: Double = 0.toDouble()
    internal var remainingAmount: Int = 0
    internal var paymentType: Int = 0
    private var getStarPointsResponse: GetStarPointsResponse? = null
    var imFrom: String? = ""
    private var threadType: Int = 1
    private var TAG: String = "ChatRoomActivity"
    private var type: Int = 0
    var selectedTemplateImg: String = ""
    internal var userstarPointValue = 0
    internal var starPointValueCurreancy = 0.0
    private var chatId: Int = 0
    var mProgressDialog = CustomPaymentSuccessDialog()
    var mProgressLoadDialog = CustomPaymentLoadDialog()
    var starPoints = 0
    var selectedTemplatePos = 0

    lateinit var bundle: Bundle
    var stripeorderId = ""
    var payment_method_id: String? = null
    var couponCode = ""
    var REQUEST_FOR_BILLING = 109
    var isDiscountSelected = false
    var starPointDeduct = 0
    var isOfferSelected = false
    var codeDiscount = 0.0
    lateinit var params: FrameLayout.LayoutParams
    var paymentConfirmationPopup = PaymentConfirmationPopup()
    internal var questionAmount = 300.0
    internal var questionStarpointCost = 0
    var firstQuestionCode = ""

    var questions = ""
    var paymentCurrancy : String? = null

    var  rateNowClicked = false
    var remindLaterClicked = false
    var remindNeverClicked = false
    var showPeningMessage = true




    /**
     * The resource ids are reset before setupRatingDialog uses them. The dialog is skipped only
     * when the flag is true; a null helper or flag still shows it.
     */
    fun ratingDialog() {
        rIdRemindNever = R.string.rating_dialog_never
        rIdRemindLater = R.string.rating_dialog_maybe_later
        setupRatingDialog()
        if (PreferenceHelper.INSTANCE?.isKeyNeverRemindAgain != true) {
            ratingDialog.showDialogNoMatterWhat()
        }
    }

    var dialogFor = ""


    fun fetchStarPoints() {
        if (NetInfo.isInternetConnected(this)) {
            WebService.instance.getStarPoints(object : RemoteCallback<GetStarPointsResponse> {
                override fun onSuccess(response: GetStarPointsResponse?) {
                    // The success callback assumes a non-null body; a null response throws here
                    // before anything is stored.
                    PreferenceHelper.instance.setParentWallet(response!!.star_points)
                    getStarPointsResponse = response
                    userstarPointValue = response.star_points
                    // A malformed star point value is ignored, keeping the previous conversion
                    // rate (0.0 until a fetch succeeds).
                    try {
                        starPointValueCurreancy = response.star_point_value.toDouble()
                    } catch (e: Exception) {
                    }
                    questionAmount = response.amount_question
                    questionStarpointCost = response.question_star_value.toInt()
                    firstQuestionCode = response.free_question_code
                    PreferenceHelper.instance.setFirstQuestion(response.free_question_code)
                    PreferenceHelper.instance.setFree_question_text(response.free_question_text)


                    // Messages load only after star point data arrives, so pricing and the free
                    // question code are set before the chat is drawn.
                    if (threadType == Constant.THREAD_EXISTS) {
                        // A missing extra gives chat id 0, which is still sent to
                        // getPreviousMessages.
                        chatId = intent.getIntExtra(Constant.KEY_CHAT_ID, 0)
                        type = intent.getIntExtra(Constant.KEY_CHAT_STATUS, 0)
                        findViewById<FrameLayout>(R.id.frameChatActivityEmpty).visibility = View.GONE

                        getPreviousMessages(chatId.toString())
                    } else {
                        // A new thread shows the empty-chat frame instead of loading history.
                        findViewById<FrameLayout>(R.id.frameChatActivityEmpty).visibility = View.VISIBLE
                        setMessages("#000000")
                    }
                }

                // These failures are only logged; the screen keeps whatever state it had.
                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, message)
                }

                override fun onUnauthorized(message: String) {
                    Log.d(TAG, message)
                    // dialogFor is set before the sheet opens, so its button handlers can tell
                    // which prompt they belong to.
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG, message)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    // Server errors offer a retry that reruns the whole fetch, including the
                    // thread branch.
                    showAPIFailError(this@ChatRoomActivity) { fetchStarPoints() }
                }

                override fun onFailure(call: Call<GetStarPointsResponse>, t: Throwable) {
                    Log.d(TAG, getString(R.string.title_connection_failure))
                }
            })
        } else {
            // Offline, the retry calls fetchStarPoints again, so connectivity is checked again
            // before any request.
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {

                override fun onRetryClicked() {
                    fetchStarPoints()
                }
            })
        }

    }

    /**
     * Any earlier offer choice is dropped, and dialogFor is set before positiveBtnClicked runs so
     * that call is treated as a payment.
     */
    override fun onPaymentClick(isDiscountSelected :Boolean) {
        isOfferSelected = false
        this.isDiscountSelected = isDiscountSelected
        dialogFor = Constant.PAYMENT
        positiveBtnClicked()
    }


    /**
     * The loading dialog is shown before Checkout opens. Razorpay reports the result through the
     * PaymentResultListener callbacks.
     */
    private fun startPayment(order_id: String) {
        mProgressLoadDialog.showDialog(this)
        val co = Checkout()
        co.setImage(R.mipmap.ic_launcher)
        try {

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
     * Nothing to do for this event.
     */
    override fun onScreenTouch() {

    }

    override fun negativeBtnClicked() {

    }

    override fun onFirstImageLoad() {

    }
}
