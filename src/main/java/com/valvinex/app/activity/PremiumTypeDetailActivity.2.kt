package com.valvinex.app.activity

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.razorpay.PaymentResultListener
import com.stripe.android.CustomerSession
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.openPremiumBuy
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoading
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.dataManager.response.PremiumData
import com.valvinex.app.firebase.analytics.premiumBuy
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.stripePayment.ExampleEphemeralKeyProvider
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import kotlinx.coroutines.runBlocking
import retrofit2.Call
import java.util.Locale

/**
 * Detail screen for one premium plan, Diamond or Ruby, chosen by the PREMIUM_TYPE intent extra. It
 * loads the plan list, shows the plan's price and benefit rows, and starts a purchase. It
 * implements PaymentResultListener so Razorpay can report the payment result here.
 */
class PremiumTypeDetailActivity : BaseActivity(), View.OnClickListener, PaymentResultListener,
        PaymentOptionDialogFragment.DialogListener {

    private var newselectPaymentBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var whatYouGet = ArrayList<String>()
    /**
     * When true, the coupon code and discount are added to the payment request and taken off the
     * amount.
     */
    var isOfferSelected = false
    /**
     * Amount to charge before any coupon. It is recomputed from the plan prices on every price
     * tap, so a stale value never carries over.
     */
    private var finalPayment = 0.0
    /**
     * Star points to deduct from the user. The direct-pay paths set it to zero.
     */
    private var starPointoDeduct = 0

    /**
     * Every callback hides the loader. Only a server 5xx error offers a retry, and that retry
     * calls this method again.
     */
    private fun getPremiumPlans() {
        showLoading(this)
        WebService.getInstance().getPremiumPackages(object : RemoteCallback<ArrayList<PremiumData>> {
            override fun onUnauthorized(message: String) {
                hideLoading(this@PremiumTypeDetailActivity)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                hideLoading(this@PremiumTypeDetailActivity)
                showAPIFailError(this@PremiumTypeDetailActivity) { getPremiumPlans() }
            }

            override fun onFailed(message: String, errorCode: Int) {
                hideLoading(this@PremiumTypeDetailActivity)
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                hideLoading(this@PremiumTypeDetailActivity)
                Log.d("onUnExpectedError", message)
            }

            override fun onFailure(call: Call<ArrayList<PremiumData>>, t: Throwable) {
                Log.d("onFailure", t.message!!)
                hideLoading(this@PremiumTypeDetailActivity)
            }

            override fun onSuccess(response: ArrayList<PremiumData>?) {
                hideLoading(this@PremiumTypeDetailActivity)
                // The match name is the localized string for the plan, not the literal. Any
                // premiumPlan value other than "Ruby" maps to Diamond.
                val premium = if (premiumPlan == "Ruby") {
                    getString(R.string.ruby)
                } else {
                    getString(R.string.diamond)
                }
                // A null response throws here. An empty list leaves the price fields unchanged and
                // adds no rows, but initView still runs.
                for (value in response!!) {
                    // The match is case-sensitive. If several entries share the name, the last
                    // one's values win.
                    if (value.name.equals(premium, ignoreCase = false)) {
                        maxRedeem = value.maxPointRedeem!!
                        premiumPrice = value.price!!
                        premiumPriceCurrent = value.currentPrice!!
                        premiumId = value.id!!
                        // Which layout is shown follows the intent extra, not the name matched
                        // above. premiumPlan is then overwritten to agree with the extra.
                        premiumType = intent.getStringExtra(Constant.PREMIUM_TYPE)!!
                        // Price 999 and currentPrice 799 give 799.0. When the two are equal, price
                        // is used.
                        finalPayment = if (value.price!! == value.currentPrice!!) {
                            premiumPrice.toDouble()
                        } else {
                            premiumPriceCurrent.toDouble()
                        }
                        if (premiumType == Constant.DIAMOND) {
                            findViewById<FrameLayout>(R.id.flDiamond).visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.flRuby).visibility = View.GONE
                            premiumPlan = "Diamond"
                            setPriceFromApi(Constant.DIAMOND, premiumPrice, premiumPriceCurrent, maxRedeem)
                        } else {
                            findViewById<FrameLayout>(R.id.flDiamond).visibility = View.GONE
                            findViewById<FrameLayout>(R.id.flRuby).visibility = View.VISIBLE
                            premiumPlan = "Ruby"
                            setPriceFromApi(Constant.RUBY, premiumPrice, premiumPriceCurrent, maxRedeem)
                        }
                    }
                }
                // Rows are appended to the containers without clearing them first.
                if (response.size > 0) {
                    if (premiumType == Constant.DIAMOND) {
                        for (value in response) {
                            if (value.name.equals(getString(R.string.diamond), ignoreCase = false)) {
                                val whatYouGet = value.whatYouGet!!
                                for (string in whatYouGet) {
                                    val itemView = LayoutInflater.from(applicationContext).inflate(R.layout.layout_whatyouget, findViewById<LinearLayout>(R.id.llwhatyouget), false)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // Server strings may carry HTML markup, so they are parsed
                                        // rather than set as plain text.
                                        itemView.findViewById<AppCompatTextView>(R.id.tvData).text = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
                                    }
                                    findViewById<LinearLayout>(R.id.llwhatyouget).addView(itemView)
                                }
                                val preparingForCallList = value.prepareYourCall!!
                                for (string in preparingForCallList) {
                                    val itemView = LayoutInflater.from(applicationContext).inflate(R.layout.layout_preparing_for_call, findViewById<LinearLayout>(R.id.llPfc), false)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        itemView.findViewById<AppCompatTextView>(R.id.tvdatapfc).text = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
                                    }
                                    findViewById<LinearLayout>(R.id.llPfc).addView(itemView)
                                }
                            }
                        }
                    } else {
                        for (value in response) {
                            if (value.name.equals(getString(R.string.ruby), ignoreCase = false)) {
                                val whatYouGet = value.whatYouGet!!
                                for (string in whatYouGet) {
                                    val itemView = LayoutInflater.from(applicationContext).inflate(R.layout.layout_whatyouget, findViewById<LinearLayout>(R.id.llwhatyougetruby), false)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        itemView.findViewById<AppCompatTextView>(R.id.tvData).text = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
                                    } else {
                                        // Before API 24 only the single-argument fromHtml exists.
                                        @Suppress("DEPRECATION")
                                        itemView.findViewById<AppCompatTextView>(R.id.tvData).text = Html.fromHtml(string)
                                    }
                                    findViewById<LinearLayout>(R.id.llwhatyougetruby).addView(itemView)
                                }
                                val preparingForCallList = value.prepareYourCall!!
                                for (string in preparingForCallList) {
                                    val itemView = LayoutInflater.from(applicationContext).inflate(R.layout.layout_preparing_for_call, findViewById<LinearLayout>(R.id.llPfcRuby), false)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        itemView.findViewById<AppCompatTextView>(R.id.tvdatapfc).text = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
                                    }
                                    findViewById<LinearLayout>(R.id.llPfcRuby).addView(itemView)
                                }
                            }
                        }
                    }
                }
                // Click listeners are attached only after a successful load. Until then the price
                // buttons have no handlers.
                initView()
            }
        })
    }

    private fun initPaymentMethod() {
        // Binds the Stripe customer session to this activity. Ephemeral keys come from the given
        // provider.
        CustomerSession.initCustomerSession(this, ExampleEphemeralKeyProvider())
    }

    private fun initView() {
        findViewById<FloatingActionButton>(R.id.fabBackDiamond).setOnClickListener(this)
        findViewById<FloatingActionButton>(R.id.ivBottomSheetBack).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvPaynow).setOnClickListener(this)
        findViewById<FloatingActionButton>(R.id.fabBackRuby).setOnClickListener(this)
        // After one tap the Diamond button stays disabled. Nothing in this screen re-enables it.
        findViewById<AppCompatTextView>(R.id.tvDiamondPrice).setOnClickListener {
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isClickable = false
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isEnabled = false
            premiumBuy(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Details Screen", "Diamond")
            openPremiumBuy(BaseApplication.getInstance().cleverTapAPI, "Details Screen", "Diamond")
            // With no redeemable points the purchase starts at once. Otherwise the payment details
            // sheet opens so the user can choose how to pay.
            if (maxRedeem == 0) {
                if (PreferenceHelper.getInstance().paymemtGateway == Constant.razorpay || PreferenceHelper.getInstance().paymemtGateway == Constant.paypal) {
                    val genericInitPaymentRequest = GenericInitPaymentRequest()
                    genericInitPaymentRequest.source = Constant.SOURCE_PREMIUM
                    // The provider is PROVIDER_RAZOR for both the Razorpay and the PayPal gateway.
                    genericInitPaymentRequest.provider = Constant.PROVIDER_RAZOR
                    genericInitPaymentRequest.objectId = premiumId.toInt()
                    finalPayment = if (premiumPrice == premiumPriceCurrent) {
                        premiumPrice.toDouble()
                    } else {
                        premiumPriceCurrent.toDouble()
                    }
                    genericInitPaymentRequest.amount = String.format(Locale.US, "%.2f", finalPayment).toDouble()
                    genericInitPaymentRequest.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                    genericInitPaymentRequest.starPointsSpent = 0
                    if (isOfferSelected) {
                        genericInitPaymentRequest.coupon = codeCoupon
                        genericInitPaymentRequest.discount = discountOffer
                        // The discount comes off the unrounded finalPayment and replaces the
                        // amount set above. For example, 799.0 minus 100 gives 699.0.
                        genericInitPaymentRequest.amount = String.format(Locale.US, "%.2f", finalPayment - discountOffer.toDouble()).toDouble()
                    }
                    getOrderIdQuestion(premiumId, genericInitPaymentRequest, "")
                } else if (PreferenceHelper.getInstance().paymemtGateway == Constant.stripe) {
                    finalPayment = if (premiumPrice == premiumPriceCurrent) {
                        premiumPrice.toDouble()
                    } else {
                        premiumPriceCurrent.toDouble()
                    }
                    // Stripe purchases on this path never spend star points.
                    starPointoDeduct = 0
                    // A user with no Stripe customer id goes through billing address collection
                    // first. Otherwise the customer session is set up before the payment starts.
                    if (TextUtils.isEmpty((PreferenceHelper.getInstance().user.stripeCustomer))) {
                        getBilingAddress()
                    } else {
                        // initPaymentMethod is not a suspend function, so this block runs it on
                        // the calling thread and finishes before startPayment.
                        runBlocking {
                            initPaymentMethod()
                        }
                        startPayment()
                    }

                } else {
                    Utils.toastwithOk(this, getString(R.string.no_payment_method_supported))

                }
            } else {
                finalPayment = if (premiumPrice == premiumPriceCurrent) {
                    premiumPrice.toDouble()
                } else {
                    premiumPriceCurrent.toDouble()
                }
                setPaymentDetails(Constant.DIAMOND)
                // This throws if the bottom sheet behavior has not been assigned.
                bottomExpandAndCollapsed(newselectPaymentBottomSheetBehavior!!)
            }
        }
        // This follows the same flow as the Diamond button, but the Ruby button stays enabled
        // after a tap.
        findViewById<AppCompatTextView>(R.id.tvRubyPrice).setOnClickListener {
            premiumBuy(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Details Screen", "Ruby")
            openPremiumBuy(BaseApplication.getInstance().cleverTapAPI, "Details Screen", "Ruby")
            if (maxRedeem == 0) {
                if (PreferenceHelper.getInstance().paymemtGateway == Constant.razorpay || PreferenceHelper.getInstance().paymemtGateway == Constant.paypal) {
                    val genericInitPaymentRequest = GenericInitPaymentRequest()
                    genericInitPaymentRequest.source = Constant.SOURCE_PREMIUM
                    genericInitPaymentRequest.provider = Constant.PROVIDER_RAZOR
                    genericInitPaymentRequest.objectId = premiumId.toInt()
                    finalPayment = if (premiumPrice == premiumPriceCurrent) {
                        premiumPrice.toDouble()
                    } else {
                        premiumPriceCurrent.toDouble()
                    }
                    genericInitPaymentRequest.amount = String.format(Locale.US, "%.2f", finalPayment).toDouble()
                    genericInitPaymentRequest.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                    genericInitPaymentRequest.starPointsSpent = 0
                    if (isOfferSelected) {
                        genericInitPaymentRequest.coupon = codeCoupon
                        genericInitPaymentRequest.discount = discountOffer
                        // As with Diamond, the discount comes off the unrounded price. For
                        // example, 499.0 minus 50 gives 449.0.
                        genericInitPaymentRequest.amount = String.format(Locale.US, "%.2f", finalPayment - discountOffer.toDouble()).toDouble()
                    }
                    getOrderIdQuestion(premiumId, genericInitPaymentRequest, "")
                } else if (PreferenceHelper.getInstance().paymemtGateway == Constant.stripe) {
                    finalPayment = if (premiumPrice == premiumPriceCurrent) {
                        premiumPrice.toDouble()
                    } else {
                        premiumPriceCurrent.toDouble()
                    }
                    starPointoDeduct = 0
                    // An empty Stripe customer id sends the user to billing address collection
                    // before payment.
                    if (TextUtils.isEmpty((PreferenceHelper.getInstance().user.stripeCustomer))) {
                        getBilingAddress()
                    } else {
                        runBlocking {
                            initPaymentMethod()
                        }
                        startPayment()
                    }
                } else {
                    Utils.toastwithOk(this, getString(R.string.no_payment_method_supported))
                }

            } else {
                finalPayment = if (premiumPrice == premiumPriceCurrent) {
                    premiumPrice.toDouble()
                } else {
                    premiumPriceCurrent.toDouble()
                }
                setPaymentDetails(Constant.RUBY)
                bottomExpandAndCollapsed(newselectPaymentBottomSheetBehavior!!)
            }
        }
        findViewById<RelativeLayout>(R.id.rlReviewDiamond).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlReviewRuby).setOnClickListener(this)
    }

}
