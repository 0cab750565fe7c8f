package com.valvinex.app.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.PaymentResultListener
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.valvinex.app.R
import com.valvinex.app.adapter.ChatRoomThreadAdapter
import com.valvinex.app.adapter.QuestionsAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnFirstImageLoad
import com.valvinex.app.callbacks.OnLastAreaSelected
import com.valvinex.app.callbacks.OnOfferApply
import com.valvinex.app.callbacks.OnPaymentClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.OnSelectedQuestions
import com.valvinex.app.clevertap.questionPayment
import com.valvinex.app.clevertap.setPaymentWith
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.request.CashlessRequest
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.dataManager.response.GenericInitPaymentResponse
import com.valvinex.app.firebase.analytics.questionPayment
import com.valvinex.app.firebase.analytics.setPaymentWith
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.Locale

class ChatRoomActivity : BaseActivity(), OnPaymentClick, View.OnClickListener,
    PaymentResultListener, PaymentOptionDialogFragment.DialogListener, OnLastAreaSelected,
    OnOfferApply, OnSelectedQuestions, BootomSheet_ButtonClick, OnFirstImageLoad {

    private var questionsBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var questionAdapter: QuestionsAdapter
    private lateinit var chatAdapter: ChatRoomThreadAdapter
    private var amount = 0.0
    /**
     * Compared with the star-point and free-question constants to choose which analytics events a
     * cashless payment sends.
     */
    private var paymentOption = 0
    private lateinit var stripe: Stripe
    private var chatId = 0
    /**
     * Request code used to recognise the result of the billing-address screen.
     */
    private var REQUEST_FOR_BILLING = 109
    /**
     * Used as the question label in payment analytics. It stays empty if never set.
     */
    private var chatTitle: String = ""

    /**
     * Submits a payment that needs no card. Analytics are sent to both Firebase and CleverTap with
     * matching values.
     */
    private fun cashlessPayment(cashlessRequest: CashlessRequest) {
        if (NetInfo.isInternetConnected(this)) {
            showLoadingWithOutCheck(this)
            WebService.instance.cashlessPayment(cashlessRequest)
                .enqueue(object : RemoteCallback<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody?) {
                        hideLoading(this@ChatRoomActivity)
                        // Only star-point payments log a "0" amount question payment, on success
                        // and on every failure path below.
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
                            // A free question may change the star-point balance, so it is fetched
                            // again. Every option other than star points is reported as "Free".
                            if (paymentOption == Constant.PAYMENT_FREE_QUESTION) {
                                getStarPoints()
                            }
                            BaseApplication.instance.fireBaseAnalyticalAPI
                                .setPaymentWith("Free", PreferenceHelper.instance.user)
                            BaseApplication.instance.cleverTapAPI
                                .setPaymentWith("Free", PreferenceHelper.instance.user)
                        }
                        // Runs after either branch, so the thread is reloaded once any cashless
                        // payment succeeds.
                        getPreviousMessages(chatId.toString())
                    }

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

                    // An unauthorized reply only hides the loader. Unlike the other failure paths,
                    // it logs no failed payment.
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
            // Offline, nothing is sent. Retry resubmits the same request, which reopens this
            // dialog if still offline.
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    cashlessPayment(cashlessRequest)
                }
            })
        }
    }

    private fun collapseIfExpandedQue() {
        // Throws if the behavior was never assigned. It does nothing unless the sheet is fully
        // expanded.
        if (questionsBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            // The payment dialog is re-enabled and the adapter target cleared before collapsing,
            // so the collapsed state starts from a reset list.
            chatAdapter.showPaymentDialog(true)
            questionAdapter.removeTarget()
            questionsBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }


    private fun conformPayment(paymentMethodId: String, clientSecret: String) {
        val confirmPaymentIntentParams = ConfirmPaymentIntentParams
            .createWithPaymentMethodId(
                paymentMethodId,
                clientSecret
            )
        stripe.confirmPayment(this, confirmPaymentIntentParams)

    }


    private fun getBilingAddress() {
        val intent = Intent(applicationContext, StripeBillingAddressActivity::class.java)
        intent.putExtra(Constant.AMOUNT, String.format(Locale.US, "%.2f", amount).toDouble())
        startActivityForResult(intent, REQUEST_FOR_BILLING)
    }

    internal fun getBilingAddressChange(paymentMethodId: String) {
        val intent = Intent(applicationContext, StripeBillingAddressActivity::class.java)
        intent.putExtra(Constant.ADDRESS_CHANGED, true)
        intent.putExtra(Constant.PAYMENT_METHOD_ID, paymentMethodId)
        // Same two-decimal rounding as the first billing request, so both billing screens get the
        // same amount.
        intent.putExtra(Constant.AMOUNT, String.format(Locale.US, "%.2f", amount).toDouble())
        startActivityForResult(intent, Constant.REQUEST_FOR_ADDRESS_CHANGE)
    }

    /**
     * Requests an order id from the server and then hands off to Razorpay or Stripe, depending on
     * the request's provider.
     */
    internal fun getOrderIdQuestion(
        paymentMethodId: String,
        genericInitPaymentRequest: GenericInitPaymentRequest,
        orderId: String,
    ) {
        if (NetInfo.isInternetConnected(this)) {
            // The loader is shown only for Razorpay, but every callback below still calls
            // hideLoading, whatever the provider.
            if (genericInitPaymentRequest.provider == Constant.PROVIDER_RAZOR) {
                showLoadingWithOutCheck(this)
            }
            WebService.instance.getGenericOrderId(
                PreferenceHelper.INSTANCE!!.token,
                genericInitPaymentRequest,
                object : RemoteCallback<GenericInitPaymentResponse>() {
                    override fun onSuccess(response: GenericInitPaymentResponse?) {
                        hideLoading(this@ChatRoomActivity)
                        // A null body throws here. An empty order id shows the amount message and
                        // starts no payment.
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
                                // The Stripe confirmation needs the client secret from the
                                // response extras. Either being null throws before the payment
                                // starts.
                                conformPayment(
                                    orderId,
                                    response.extra!!.clientSecret!!
                                )
                                // This is stored only after the confirmation call has been issued.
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
                        // The session-expired reason is set before the bottom sheet is shown.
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
                            // Only a 500 error offers an in-place retry with the same arguments.
                            // The other errors just dismiss the loaders.
                            getOrderIdQuestion(
                                paymentMethodId,
                                genericInitPaymentRequest,
                                orderId
                            )
                        }
                    }
                })
        } else {
            // Retry repeats the whole order request with the original arguments.
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getOrderIdQuestion(paymentMethodId, genericInitPaymentRequest, orderId)
                }
            })
        }
    }

    /**
     * Empty until an order request returns a non-empty order id. It is overwritten on each
     * success.
     */
    private var paymentOrderId: String = ""

}
