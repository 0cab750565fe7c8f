package com.valvinex.app.activity

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.analytics.BranchIoEvent
import com.valvinex.app.analytics.FacebookEvents
import com.valvinex.app.analytics.FirstPaymentEvents
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnOfferApply
import com.valvinex.app.callbacks.OnPaymentClick
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.clevertap.purchase_ques_intl_success
import com.valvinex.app.clevertap.askPaymentDone
import com.valvinex.app.clevertap.setPaymentWith
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.request.CashlessRequest
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.Question
import com.valvinex.app.firebase.analytics.PURCHASE
import com.valvinex.app.firebase.analytics.purchase_ques_intl_success
import com.valvinex.app.firebase.analytics.askPaymentDone
import com.valvinex.app.firebase.analytics.setPaymentWith
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlinx.coroutines.runBlocking
import java.util.Locale

class ChatRoomActivity : BaseActivity(), OnPaymentClick, View.OnClickListener, PaymentResultListener, OnLastAreaSelected, OnSelectedQuestions, BootomSheet_ButtonClick,
    OnFirstImageLoad, OnOfferApply, PaymentOptionDialogFragment.DialogListener {
    /**
     * The final payable amount is set when payment is chosen and reused on success for analytics
     * and confirmation.
     */
    private var amount = 0.0
    private var chatId = 0
    private var codeDiscount = 0.0
    private var getStarPointsResponse: GetStarPointsResponse? = null
    private var isDiscountSelected = false
    private var isOfferSelected = false
    private var paymentOption = 0
    private var questionStarpointCost = 0
    private var starPointDeduct = 0
    private var dialogFor = ""
    private var questions = ""
    private var firstQuestionCode = ""
    private var questionAmount = 300.0
    private var questionType = Constant.QUESTIONS_EMPTY
    private var chatTitle = ""
    private var couponCode = ""
    var paymentOrderId = ""

    private var TAG = "ChatRoomActivity"

    private var mProgressLoadDialog = CustomPaymentLoadDialog()

    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        Log.d(TAG, "Payment Success")
        Log.d(TAG, "RazorPaymentID" + razorpayPaymentID)
        try {
            // A coupon code is reported only when an offer is applied. Otherwise the literal "NA"
            // is sent.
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
            // The first-payment event is only checked while the preference still says no question
            // payment has been made.
            if (!PreferenceHelper.instance.isFirstQuestionPaymentDone) {
                FirstPaymentEvents.instance.checkFirstQuestionPayment(
                    Constant.RAZORPAY,
                    amount, PreferenceHelper.instance.country.currency!!.code!!.toUpperCase(Locale.ROOT)
                )

            }
            FacebookEvents.instance.addAskQuestionPaymentDone(this, amount)
            BranchIoEvent.instance.askQuestionPurchaseSuccess(this, amount)
            BranchIoEvent.instance.askQurstionPurchaseEvent(this, amount, PreferenceHelper.instance.country.currency!!.code!!)
            // Confirmation runs last, so an exception from any analytics call above skips it, and
            // the catch only hides the progress dialog.
            val confirmPaymentRequest = ConfirmPaymentRequest()
            // The order id has to match the order the payment was made against, or the server
            // can't pair it with the payment id.
            confirmPaymentRequest.orderId = paymentOrderId
            confirmPaymentRequest.paymentId = razorpayPaymentID
            makeQuestionPayment(amount.toString(), confirmPaymentRequest)
        } catch (e: Exception) {
            mProgressLoadDialog.hideDialog()
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()
        // The chosen app language is applied again on every resume, so it holds after returning
        // from other screens.
        PreferenceHelper.instance.setLanguageLocal(this)
    }

    var selectedQuestionId: Int = 0
    var selectedQuestion: String = ""

    override fun onSelectQuestions(question: Question) {
        selectedQuestionId = question.questionId!!
        selectedQuestion = question.question!!
        findViewById<AppCompatEditText>(R.id.edtMessage).setText(selectedQuestion)
        // This marks the text as picked from the list. It remains marked until something else
        // changes questionType.
        questionType = Constant.QUESTIONS_NON_EDITED
        // This puts the cursor after the inserted question so typing continues at the end.
        findViewById<AppCompatEditText>(R.id.edtMessage).setSelection(findViewById<AppCompatEditText>(R.id.edtMessage).text!!.length)
        findViewById<AppCompatEditText>(R.id.edtMessage).requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(findViewById<AppCompatEditText>(R.id.edtMessage), InputMethodManager.SHOW_IMPLICIT)
    }
    var userstarPointValue = 0
    var starPointValueCurreancy = 0.0


    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SESSION_EXPIRED) {
            doLogout(this)
        }
        else if (dialogFor == Constant.MULTIPLE_QUESTION) {
            // The pending questions are sent with the selected question id and type, then the
            // input box is emptied.
            askQuestion(questions, selectedQuestionId.toString(), questionType.toString())
            findViewById<AppCompatEditText>(R.id.edtMessage).setText("")
            findViewById<AppCompatEditText>(R.id.edtMessage).clearFocus()
        }
        else if (dialogFor == Constant.PAYMENT) {
            var starPoints = 0
            // A first-question code takes priority over both an offer and star points, so nothing
            // is charged and no star points are spent.
            if (!TextUtils.isEmpty(firstQuestionCode)) {
                paymentOption = Constant.PAYMENT_FREE_QUESTION
                amount = 0.0
            } else if (isOfferSelected) {
                paymentOption = Constant.PAYMENT_OPTION_ONLINE
                // The coupon value is subtracted from the question price, so 300.0 with a 300.0
                // discount gives 0.0, which is handled as a free booking below.
                amount = questionAmount - codeDiscount
            }
            else {
                // When this flag is set, star points apply only if the user chose the discount,
                // and at most max_star_points_question of them are used. A balance at or above the
                // cap never covers the whole question here.
                if (getStarPointsResponse!!.check_max_star_points_question) {
                    if (!isDiscountSelected) {
                        paymentOption = Constant.PAYMENT_OPTION_ONLINE
                        amount = questionAmount
                    } else {
                        if (userstarPointValue != 0) {

                            // The points used are capped. With a cap of 20 and a balance of 50,
                            // only 20 points are used.
                            if (userstarPointValue < getStarPointsResponse!!.max_star_points_question) {
                                paymentOption = Constant.PAYMENT_MIX_PAYTM
                                starPoints = userstarPointValue
                                // The star points are converted to currency and subtracted. For
                                // example, 300.0 minus 50 points at 2.0 each leaves 200.0 to pay
                                // online.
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
                    if (userstarPointValue != 0) {
                        // Without the cap rule, a balance that reaches questionStarpointCost pays
                        // for the whole question in points. A smaller balance is spent in full and
                        // the rest is paid online.
                        if (userstarPointValue < questionStarpointCost) {
                            paymentOption = Constant.PAYMENT_MIX_PAYTM
                            starPoints = userstarPointValue
                            amount = questionAmount - starPoints * starPointValueCurreancy
                        } else {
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
            // This records the points actually used. It is zero for online-only, offer and
            // free-question payments.
            starPointDeduct = starPoints
            // Only star-point and free-question payments bypass the gateway. Every other option,
            // including a mixed star-point payment, still needs an online order.
            if (paymentOption == Constant.PAYMENT_OPTION_STAR_POINTS || paymentOption == Constant.PAYMENT_FREE_QUESTION) {
                val cashlessRequest = CashlessRequest()
                cashlessRequest.objectId = chatId
                cashlessRequest.paymentMode = paymentOption
                cashlessRequest.source = Constant.SOURCE_QUESTION
                cashlessRequest.starPointsSpent = starPoints
                if (paymentOption == Constant.PAYMENT_FREE_QUESTION)
                // A free question carries the stored first-question coupon, and star-point
                // payments carry none.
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

                when (PreferenceHelper.instance.paymemtGateway) {

                    // Razorpay and PayPal share the same order-id flow, and both are tagged with
                    // the Razorpay provider.
                    Constant.razorpay, Constant.paypal -> {

                        val request = GenericInitPaymentRequest()
                        request.source = Constant.SOURCE_QUESTION
                        request.provider = Constant.PROVIDER_RAZOR
                        request.objectId = chatId
                        // The amount is rounded to two decimals before sending, so 249.999 becomes
                        // 250.0.
                        request.amount = String.format("%.2f", amount).toDouble()
                        request.paymentMode = paymentOption
                        request.starPointsSpent = starPoints
                        // The discount and coupon go to the server only with an applied offer.
                        if(isOfferSelected) {
                            request.discount = codeDiscount.toString()
                            request.coupon = couponCode
                        }
                        getOrderIdQuestion(chatId.toString(), request, "")

                    }
                    Constant.stripe -> {

                        // A user with no Stripe customer must enter a billing address before
                        // payment can start.
                        if(TextUtils.isEmpty(PreferenceHelper.instance.user.stripeCustomer)){
                            getBilingAddress()
                        }
                        else {
                            // Set up the payment method before the payment starts
                            runBlocking {
                                initPaymentMethod()
                            }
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

}
