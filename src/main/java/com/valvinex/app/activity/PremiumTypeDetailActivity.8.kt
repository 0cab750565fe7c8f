package com.valvinex.app.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.razorpay.PaymentResultListener
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.valvinex.app.R
import com.valvinex.app.analytics.BranchIoEvent
import com.valvinex.app.analytics.FacebookEvents
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.premiumPaymenttDone as cleverTapPremiumPaymenttDone
import com.valvinex.app.clevertap.premiumpackagePayment as cleverTapPremiumpackagePayment
import com.valvinex.app.clevertap.purchase_diamond_success as cleverTapPurchaseDiamondSuccess
import com.valvinex.app.clevertap.purchase_ruby_success as cleverTapPurchaseRubySuccess
import com.valvinex.app.config.Constant.Companion.DIAMOND_NAME
import com.valvinex.app.config.Constant.Companion.PREMIUM_TYPE
import com.valvinex.app.config.Constant.Companion.RAZORPAY
import com.valvinex.app.config.Constant.Companion.RUBY_NAME
import com.valvinex.app.config.Constant.Companion.success
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.config.PaymentConfirmationPopup
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest
import com.valvinex.app.firebase.analytics.PURCHASE
import com.valvinex.app.firebase.analytics.premiumPaymenttDone
import com.valvinex.app.firebase.analytics.premiumpackagePayment
import com.valvinex.app.firebase.analytics.purchase_diamond_success
import com.valvinex.app.firebase.analytics.purchase_ruby_success
import com.valvinex.app.fragment.PaymentOptionDialogFragment

class PremiumTypeDetailActivity : BaseActivity(), View.OnClickListener,
        PaymentResultListener, PaymentOptionDialogFragment.DialogListener {


    var payment_method_id: String? = null
    var premiumId = ""
    var premiumPlan = ""
    var premiumPrice = ""
    var premiumPriceCurrent = ""
    var premiumType = ""
    var currancyLogo = ""
    var preparingForCAll = arrayListOf<String>()
    var whatYouGet = arrayListOf<String>()
    var REQUEST_FOR_BILLING = 109
    var isOfferSelected = false
    var codeCoupon = ""
    var discountOffer = ""
    var realAmount = ""
    var finalPayment = 0.0
        /**
         * Only this activity can write the amount; other classes can only read it.
         */
        private set
    var maxRedeem = 0
    var stripeorderId = ""
    private var paymentSession: PaymentSession? = null

    var paymentConfirmationPopup = PaymentConfirmationPopup()
    var mProgressLoadDialog: CustomPaymentLoadDialog =
            CustomPaymentLoadDialog()
    var mProgressDialog: CustomPaymentSuccessDialog = CustomPaymentSuccessDialog()
    private var paymentOrderId: String = ""

    /**
     * Razorpay calls this once a checkout completes. Analytics for every provider are logged
     * first, then the payment is confirmed with the server.
     */
    override fun onPaymentSuccess(paymentId: String?) {
        // Premium type "1" is the Diamond package, anything else is Ruby
        if (intent.getStringExtra(PREMIUM_TYPE) == "1") {
            premiumpackagePayment(BaseApplication.getInstance().fireBaseAnalyticalAPI, PreferenceHelper.getInstance().user.id.toString(), DIAMOND_NAME, success, realAmount)
            cleverTapPremiumpackagePayment(
                    BaseApplication.getInstance().cleverTapAPI,
                    PreferenceHelper.getInstance().user.id.toString(),
                    DIAMOND_NAME,
                    success,
                    realAmount
            )

            premiumPaymenttDone(
               BaseApplication.getInstance().fireBaseAnalyticalAPI,
              PreferenceHelper.getInstance().user,
              DIAMOND_NAME,
              realAmount.toDouble(),
                RAZORPAY,
            PreferenceHelper.getInstance().country.currency!!.code!!
          )

            cleverTapPremiumPaymenttDone(
                    BaseApplication.getInstance().cleverTapAPI,
                PreferenceHelper.getInstance().user,
              DIAMOND_NAME, realAmount.toDouble(),
              RAZORPAY, PreferenceHelper.getInstance().country.currency!!.code!!
            )

            FacebookEvents.getInstance().premiumPaymenttDone(
                this,
                PreferenceHelper.getInstance().user,
                DIAMOND_NAME,
                realAmount.toDouble(),
                RAZORPAY,
                PreferenceHelper.getInstance().country.currency!!.code!!
            )
        } else {
            premiumPaymenttDone(
                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                PreferenceHelper.getInstance().user,
                RUBY_NAME,
                realAmount.toDouble(),
                RAZORPAY,
                PreferenceHelper.getInstance().country.currency!!.code!!
            )
            cleverTapPremiumPaymenttDone(
                BaseApplication.getInstance().cleverTapAPI,
                PreferenceHelper.getInstance().user, RUBY_NAME,
                realAmount.toDouble(), RAZORPAY,
                PreferenceHelper.getInstance().country.currency!!.code!!
            )

            FacebookEvents.getInstance().premiumPaymenttDone(
                this,
                PreferenceHelper.getInstance().user,
                RUBY_NAME,
                realAmount.toDouble(),
                RAZORPAY,
                PreferenceHelper.getInstance().country.currency!!.code!!
            )

            premiumpackagePayment(
                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                PreferenceHelper.getInstance().user.id.toString(),
                RUBY_NAME,
                com.valvinex.app.config.Constant.success,
                realAmount
            )
            cleverTapPremiumpackagePayment(
                BaseApplication.getInstance().cleverTapAPI,
                PreferenceHelper.getInstance().user.id.toString(),
                RUBY_NAME,
                com.valvinex.app.config.Constant.success,
                realAmount
            )
        }
        // This keys on the premiumPlan text rather than the PREMIUM_TYPE extra used above, so any
        // plan other than exactly "Ruby" is reported as Diamond here.
        if (premiumPlan == "Ruby") {
            // The success events report finalPayment, while the package events above report
            // realAmount, so the two event groups can carry different amounts when a discount
            // applies.
            purchase_ruby_success(BaseApplication.getInstance().fireBaseAnalyticalAPI, RAZORPAY, finalPayment, PreferenceHelper.getInstance().country.currency!!.code!!)
            cleverTapPurchaseRubySuccess(BaseApplication.getInstance().cleverTapAPI, RAZORPAY, finalPayment, PreferenceHelper.getInstance().country.currency!!.code!!)
            FacebookEvents.getInstance().purchaseRubySuccess(this, RAZORPAY, finalPayment, PreferenceHelper.getInstance().country.currency!!.code!!)
            BranchIoEvent.getInstance().purchase_ruby_success(this, RAZORPAY, finalPayment, PreferenceHelper.getInstance().country.currency!!.code!!)
        } else {
            purchase_diamond_success(BaseApplication.getInstance().fireBaseAnalyticalAPI, RAZORPAY, finalPayment, PreferenceHelper.getInstance().country.currency!!.code!!)
            cleverTapPurchaseDiamondSuccess(BaseApplication.getInstance().cleverTapAPI, RAZORPAY, finalPayment, PreferenceHelper.getInstance().country.currency!!.code!!)
            FacebookEvents.getInstance().purchaseDiamondSuccess(this, RAZORPAY, finalPayment, PreferenceHelper.getInstance().country.currency!!.code!!)
            BranchIoEvent.getInstance().purchase_diamond_success(this, RAZORPAY, finalPayment, PreferenceHelper.getInstance().country.currency!!.code!!)
        }

        if (isOfferSelected) {
            // With an offer applied, the coupon code is reported. Otherwise the literal "NA" is
            // sent in its place.
            PURCHASE(BaseApplication.getInstance().fireBaseAnalyticalAPI, RAZORPAY, codeCoupon, PreferenceHelper.getInstance().country.currency!!.code!!, paymentId!!, finalPayment, premiumPlan, "Premium Plan")
        } else {
            PURCHASE(BaseApplication.getInstance().fireBaseAnalyticalAPI, RAZORPAY, "NA", PreferenceHelper.getInstance().country.currency!!.code!!, paymentId!!, finalPayment, premiumPlan, "Premium Plan")
        }

        FacebookEvents.getInstance().addPremiumPaymentDone(this@PremiumTypeDetailActivity, premiumPlan, finalPayment.toString())
        BranchIoEvent.getInstance().premiumPurchaseEvent(this@PremiumTypeDetailActivity, premiumPlan, finalPayment, PreferenceHelper.getInstance().country.currency!!.code!!)
        BranchIoEvent.getInstance().premiumPurchaseSuccess(this@PremiumTypeDetailActivity)

        val pr = ConfirmPaymentRequest()
        // paymentOrderId stays "" unless an order id was stored before checkout, and that empty
        // value would then be sent as the order id.
        pr.orderId = paymentOrderId
        pr.paymentId = paymentId

        confirmPayment(pr)
    }

    private fun startPayment() {
        // Shipping is turned off, so the Stripe session collects payment details only.
        paymentSession = PaymentSession(
                this,
                PaymentSessionConfig.Builder()
                        .setShippingMethodsRequired(false)
                        .build()
        )
        // This runs after paymentSession is assigned, so the session it works with already exists.
        setupPaymentSession()
    }

    override fun onResume() {
        // This runs every time the screen returns to the foreground, so both price views are
        // clickable and enabled again whenever it becomes visible.
        super.onResume()
        findViewById<AppCompatTextView>(R.id.tvRubyPrice).isClickable = true
        findViewById<AppCompatTextView>(R.id.tvRubyPrice).isEnabled = true
        findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isClickable = true
        findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isEnabled = true
    }
}
