package com.valvinex.app.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.razorpay.PaymentResultListener
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.stripe.android.view.PaymentMethodsActivityStarter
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
import com.valvinex.app.clevertap.questionPayment
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.PaymentConfirmationPopup
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.PaymentCard
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest
import com.valvinex.app.dataManager.request.ConversionPayment
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.firebase.analytics.PURCHASE
import com.valvinex.app.firebase.analytics.askPaymentDone
import com.valvinex.app.firebase.analytics.purchase_ques_intl_success
import com.valvinex.app.firebase.analytics.questionPayment
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.providers.UserDataProvider
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.util.Locale

class ChatRoomActivity : BaseActivity(), OnPaymentClick, View.OnClickListener, PaymentResultListener, OnLastAreaSelected, OnSelectedQuestions, BootomSheet_ButtonClick, OnFirstImageLoad, OnOfferApply, PaymentOptionDialogFragment.DialogListener {

    private var paymentOption: Int = 0
    var amount: Double = 0.0
    private var chatId: Int = 0
    private lateinit var stripe: Stripe
    private var payment_method_id: String? = null
    private var isStripeLaunch: Boolean = false
    /**
     * Billing results share their handling with address-change results.
     */
    private var REQUEST_FOR_BILLING: Int = 109
    var isOfferSelected: Boolean = false
    var starPointDeduct: Int = 0
    var codeDiscount: Double = 0.0
    private var chatTitle: String = ""
    private var TAG : String = "ChatRoomActivity"
    var mProgressLoadDialog: CustomPaymentLoadDialog = CustomPaymentLoadDialog()
    var couponCode: String = ""
    private var paymentConfirmationPopup: PaymentConfirmationPopup = PaymentConfirmationPopup()

    // Handles results of the billing/address screens, the Stripe payment-method picker
    // and the Stripe payment confirmation for question payments.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: $requestCode")
        if (resultCode == Activity.RESULT_OK) {
            // Every OK result clears the launch flag before branching, including results this
            // method does not otherwise handle.
            isStripeLaunch = false
            // The payment-method-change flag is checked before the request code. Any OK result
            // carrying it goes to positiveBtnClicked, whichever screen returned it.
            if (data?.getBooleanExtra(Constant.IS_PAYMENT_METHOD_CHANGE, false)!!) {
                positiveBtnClicked()
            } else if (requestCode == REQUEST_FOR_BILLING || requestCode == Constant.REQUEST_FOR_ADDRESS_CHANGE) {
                val paymentMethodId = data?.getStringExtra(Constant.PAYMENT_METHOD_ID)
                payment_method_id = paymentMethodId
                // Cards from India go through a confirmation popup and always carry an INR
                // conversion. Other cards start the order straight away, with no popup and no
                // conversion.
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
                                // Discount and coupon are sent only when an offer is selected. The
                                // discount goes as the Double's string form, e.g. 50.0 becomes
                                // "50.0".
                                if (isOfferSelected) {
                                    intent.discount = codeDiscount.toString()
                                    intent.coupon = couponCode
                                }
                                val payment = ConversionPayment()
                                // The rupee amount is truncated, not rounded. For example, 10.99
                                // at a rate of 83.2 gives 914.368, which becomes 914. The currency
                                // is always "inr" on this path.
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
                    // The loader is shown before the try block, so a failure while building the
                    // request, including a missing payment method id, hides it again and no order
                    // is requested.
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
                if (data != null) {
                    val result = PaymentMethodsActivityStarter.Result.fromIntent(data)
                    val paymentMethod = result?.paymentMethod
                    // The stored customer address country is the default. A country on the chosen
                    // method's billing address overrides it and decides at 164 whether a
                    // conversion is attached.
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
                    // The chosen method's id is stored before the popup, so it persists even if
                    // the user never confirms.
                    payment_method_id = paymentMethod!!.id!!
                    paymentConfirmationPopup.showDialog(card, this, object : PaymentConfirmationPopup.OnPaymentClick {
                        override fun onPaymentButtonClick() {
                            try {
                                mProgressLoadDialog!!.showDialog(this@ChatRoomActivity)
                                // The payment method is read again from the same result intent
                                // when the button is tapped, and its id is the one sent with the
                                // order.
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
                // The Stripe SDK matches this request code against the confirmation it started and
                // reports the PaymentIntent outcome.
                stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
                    override fun onSuccess(result: PaymentIntentResult) {
                        if (result.intent.status == StripeIntent.Status.Succeeded) {
                            // The currency here follows the stored customer address country, not
                            // the billing country of the chosen card.
                            var currency = if (PreferenceHelper.instance.user.stripeData!!.customer!!.address!!.country!!.toUpperCase(Locale.ROOT) == "IN") {
                                // This overwrites the amount field itself, not a local copy, so
                                // every event below and makeQuestionPayment receive the converted
                                // figure. For example, 10.0 at a rate of 83.0 becomes 830.0.
                                // Running this branch again on the same field would multiply it a
                                // second time.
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
                                // The purchase event carries the coupon code only when an offer
                                // was applied, and "NA" otherwise.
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


                            // This event is checked only until the first question payment has been
                            // recorded.
                            if (!PreferenceHelper.instance.isFirstQuestionPaymentDone) {
                                FirstPaymentEvents.instance.checkFirstQuestionPayment(Constant.STRIPE, amount, currency)
                            }
                            FragmentBackButtonSingleton.setIsQuestionASked(true)
                            // The questionPayment event is logged only for the online and PAYTM
                            // mixed options. Other payment options send no such event.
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

                           // orderId and paymentId carry the same Stripe order id.
                           var intent = ConfirmPaymentRequest()
                            intent.orderId = stripeorderId
                            intent.paymentId = stripeorderId
                            makeQuestionPayment(amount.toString(), intent)
                        } else {
                            // A result that reached onSuccess without status Succeeded is still a
                            // failure. The loader is hidden and the Stripe failure message is
                            // shown.
                            mProgressLoadDialog!!.hideDialog()
                            Utils.toastwithOk(this@ChatRoomActivity, result.failureMessage!!)
                        }
                    }

                    override fun onError(e: java.lang.Exception) {
                        mProgressLoadDialog!!.hideDialog()
                        // Errors whose message mentions "name" or "address" reopen the payment
                        // option dialog once the user taps OK. Any other error only shows the
                        // message.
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
            // Any non-OK result, whatever the request code, clears the launch flag and hides the
            // loader.
            isStripeLaunch = false
            mProgressLoadDialog!!.hideDialog()
        }
    }

}
