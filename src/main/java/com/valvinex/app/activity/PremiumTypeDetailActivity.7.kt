package com.valvinex.app.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.PaymentResultListener
import com.stripe.android.Stripe
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.premiumpackagePayment
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.config.launchClearDrawer
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.firebase.analytics.premiumpackagePayment
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import kotlinx.android.synthetic.main.activity_premium_type_detail.*
import kotlinx.coroutines.runBlocking
import java.util.Locale

// This file shows part 7 of 8 of the PremiumTypeDetailActivity class. This part holds the click handling,
// the activity's creation with its premium plan and payment setup, and the payment result callbacks.
// Members used here and declared in other parts:
// private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?)
// private fun collapseIfExpanded()
// private fun getBilingAddress()
// fun getOrderIdQuestion(id: String, request: GenericInitPaymentRequest, text: String)
// fun getPremiumPlans()
// private fun initPaymentMethod()
// private fun initView()
// private fun setPrice(type: String)
// private fun startPayment(order_id: String)
// private fun startPayment()
class PremiumTypeDetailActivity : BaseActivity(), View.OnClickListener, PaymentResultListener,
    PaymentOptionDialogFragment.DialogListener {

    private var newselectPaymentBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var stripe: Stripe

    private var currancyLogo: String = ""
    private var premiumId: String = ""
    private var premiumPlan: String = ""
    private var premiumPriceCurrent: String = ""
    private var premiumPrice: String = ""
    private var premiumType: String = ""
    private var preparingForCAll = ArrayList<String>()
    private var whatYouGet = ArrayList<String>()
    private var isOfferSelected: Boolean = false
    private var mProgressLoadDialog: CustomPaymentLoadDialog = CustomPaymentLoadDialog()
    private var maxRedeem: Int = 0
    private var starPointoDeduct: Int = 0
    private var finalPayment: Double = 0.0
    private var realAmount: String = ""
    private var codeCoupon: String = ""
    private var discountOffer: String = ""

    override fun onBackPressed() {
        // An activity opened from a notification has no screen behind it. Back therefore
        // relaunches the drawer with a cleared stack.
        if (intent.getBooleanExtra(Constant.FROM_NOTIFICATION, false)) {
            launchClearDrawer(this, DrawerActivity::class.java)
        } else
            super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // A null view throws here, because every handled id needs a real view.
        when (v!!.id) {
            R.id.flRoot -> {
                collapseIfExpanded()
            }
            R.id.ivBack, R.id.llBack -> {
                onBackPressed()
            }
            R.id.tvWhatYouGotSM,
            R.id.tvPreparingCall -> {
                startActivity(
                    Intent(
                        this@PremiumTypeDetailActivity,
                        ReviewListActivity::class.java
                    ).putExtra(Constant.PREMIUM_TYPE, premiumType)
                )
            }
            R.id.tvPaynow -> {
                when {
                    // Both the Razorpay and PayPal gateways build the same generic request and go
                    // through getOrderIdQuestion.
                    PreferenceHelper.instance.paymemtGateway.equals(Constant.razorpay) || PreferenceHelper.instance.paymemtGateway.equals(
                        Constant.paypal
                    ) -> {
                        val genericInitPaymentRequest = GenericInitPaymentRequest()
                        genericInitPaymentRequest.source = Constant.SOURCE_PREMIUM
                        genericInitPaymentRequest.provider = Constant.PROVIDER_RAZOR
                        // premiumId must hold a numeric id by the time Pay Now is tapped. The
                        // notification path does not set it in onCreate.
                        genericInitPaymentRequest.objectId = premiumId.toInt()
                        genericInitPaymentRequest.amount =
                            String.format(Locale.US, "%.2f", finalPayment).toDouble()
                        // Spending no star points means a purely online payment. Any positive
                        // deduction switches to the mixed mode.
                        if (starPointoDeduct == 0) {
                            genericInitPaymentRequest.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                        } else {
                            genericInitPaymentRequest.paymentMode = Constant.PAYMENT_MIX_PAYTM
                        }
                        genericInitPaymentRequest.starPointsSpent = starPointoDeduct
                        if (isOfferSelected) {
                            genericInitPaymentRequest.coupon = codeCoupon
                            genericInitPaymentRequest.discount = discountOffer
                            // With an offer, the amount is replaced by finalPayment minus the
                            // discount, rounded the same way. For example, 500.0 - 50 gives 450.0.
                            // discountOffer must parse as a number.
                            genericInitPaymentRequest.amount =
                                String.format(Locale.US, "%.2f", finalPayment - discountOffer.toDouble())
                                    .toDouble()
                        }
                        getOrderIdQuestion(premiumId, genericInitPaymentRequest, "")
                    }
                    PreferenceHelper.instance.paymemtGateway.equals(Constant.stripe) -> {
                        // With no stored Stripe customer, the billing address is collected first.
                        // Otherwise the payment method is set up before startPayment runs.
                        if (TextUtils.isEmpty(
                                PreferenceHelper.instance.user.stripeCustomer
                            )
                        )
                            getBilingAddress()
                        else {
                            // runBlocking holds the click handler until initPaymentMethod returns,
                            // so startPayment never runs before it.
                            runBlocking {
                                initPaymentMethod()
                            }
                            startPayment()
                        }
                    }
                }

                // The payment sheet collapses after every Pay Now tap, whichever gateway branch
                // ran. It also collapses when no gateway matched.
                collapseIfExpanded()

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_type_detail)

        currancyLogo = this.getCurrencySymbol()
        // The staging flag picks which publishable key the Stripe client uses.
        stripe =
            Stripe(
                applicationContext,
                BaseApplication.instance.getStripePublishableKey(BaseApplication.instance.isStagingBuild)
            )

        // framePayment must have a BottomSheetBehavior attached, or from() throws.
        newselectPaymentBottomSheetBehavior = BottomSheetBehavior.from(framePayment)

        bottomSheetCallBack(newselectPaymentBottomSheetBehavior)

        // The containers are emptied so they hold only the rows inflated below.
        llwhatyougetruby.removeAllViews()
        llwhatyouget.removeAllViews()
        llPfc.removeAllViews()
        llPfcRuby.removeAllViews()
        // The referral result comes back with request code 0x777, and premiumId is read when the
        // button is tapped.
        tvHaveDiscount.setOnClickListener { view ->
            this.startActivityForResult(
                Intent(
                    view.context,
                    UseReferralCodeActivity::class.java
                ).putExtra(Constant.ALLOW_MULTIPLE_CODE_REDEEM, intent.getBooleanExtra(Constant.ALLOW_MULTIPLE_CODE_REDEEM, false))
                    .putExtra(Constant.OBJECT_ID, premiumId.toInt()),
                0x777
            )
        }
        // A notification supplies only the type. The plan details come from getPremiumPlans, and
        // initView is not called on this path.
        if (intent.getBooleanExtra(Constant.FROM_NOTIFICATION, false)) {
            premiumType = intent.getStringExtra(Constant.PREMIUM_TYPE)!!
            // Any type other than DIAMOND is treated as Ruby.
            if (premiumType.equals(Constant.DIAMOND)) {
                premiumPlan = "Diamond"
            } else {
                premiumPlan = "Ruby"
            }
            getPremiumPlans()
        } else {

            // These extras are required on the normal path. A missing one throws at the !!
            // operator.
            premiumId = intent.getStringExtra(Constant.PREMIUM_ID)!!

            premiumType = intent.getStringExtra(Constant.PREMIUM_TYPE)!!
            maxRedeem = intent.getIntExtra(Constant.PREMIUM_MAX_REDEEM, 0)
            premiumPrice = intent.getStringExtra(Constant.PREMIUM_PRICE)!!
            premiumPriceCurrent = intent.getStringExtra(Constant.PREMIUM_PRICE_CURRENT)!!
            whatYouGet = intent.getStringArrayListExtra(Constant.PREMIUM_WYG)!!
            preparingForCAll = intent.getStringArrayListExtra(Constant.PREMIUM_PFC)!!
            // Only the section for the chosen plan is shown and filled. The other frame is hidden
            // and its lists stay empty.
            if (premiumType.equals(Constant.DIAMOND)) {
                setPrice(Constant.DIAMOND)
                flDiamond.visibility = View.VISIBLE
                flRuby.visibility = View.GONE
                premiumPlan = "Diamond"
                whatYouGet.forEach {
                    val view = LayoutInflater.from(applicationContext)
                        .inflate(R.layout.layout_whatyouget, llwhatyouget, false)
                    Log.d("getPremiumDetails", "$it")
                    // FROM_HTML_MODE_COMPACT needs API 24. Older devices fall back to the
                    // one-argument fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        view.findViewById<AppCompatTextView>(R.id.tvData).text =
                            Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        view.findViewById<AppCompatTextView>(R.id.tvData).text = Html.fromHtml(it)
                    }
                    llwhatyouget.addView(view)
                }

                preparingForCAll.forEach {
                    val view = LayoutInflater.from(applicationContext)
                        .inflate(R.layout.layout_preparing_for_call, llPfc, false)
                    Log.d("getPremiumDetails", "$it")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        view.findViewById<AppCompatTextView>(R.id.tvdatapfc).text =
                            Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        view.findViewById<AppCompatTextView>(R.id.tvdatapfc).text = Html.fromHtml(it)
                    }
                    llPfc.addView(view)
                }
            } else {
                setPrice(Constant.RUBY)
                flDiamond.visibility = View.GONE
                flRuby.visibility = View.VISIBLE
                premiumPlan = "Ruby"
                whatYouGet.forEach {
                    val view = LayoutInflater.from(applicationContext)
                        .inflate(R.layout.layout_whatyouget, llwhatyougetruby, false)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        view.findViewById<AppCompatTextView>(R.id.tvData).text =
                            Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        view.findViewById<AppCompatTextView>(R.id.tvData).text = Html.fromHtml(it)
                    }
                    llwhatyougetruby.addView(view)
                }

                preparingForCAll.forEach {
                    val view = LayoutInflater.from(applicationContext)
                        .inflate(R.layout.layout_preparing_for_call, llPfcRuby, false)
                    Log.d("getPremiumDetails", "$it")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        view.findViewById<AppCompatTextView>(R.id.tvdatapfc).text =
                            Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        view.findViewById<AppCompatTextView>(R.id.tvdatapfc).text = Html.fromHtml(it)
                    }
                    llPfcRuby.addView(view)
                }
            }
            initView()
        }
    }

    override fun onPaymentError(code: Int, message: String?) {
        mProgressLoadDialog.hideDialog()
        // The raw extra is compared with "1". Only that value is reported as diamond; any other
        // value, including a missing extra, is reported as ruby.
        if (intent.getStringExtra(Constant.PREMIUM_TYPE) == "1") {

            // Each failure is reported to both Firebase Analytics and CleverTap with the failed
            // status and realAmount.
            premiumpackagePayment(
                BaseApplication.instance.getFireBaseAnalyticalAPI(),
                "" + PreferenceHelper.instance.user.id,
                Constant.DIAMOND_NAME,
                Constant.failed,
                realAmount
            )
            premiumpackagePayment(
                BaseApplication.instance.getCleverTapAPI(),
                "" + PreferenceHelper.instance.user.id,
                Constant.DIAMOND_NAME,
                Constant.failed,
                realAmount
            )

        } else {
            premiumpackagePayment(
                BaseApplication.instance.getFireBaseAnalyticalAPI(),
                "" + PreferenceHelper.instance.user.id,
                Constant.RUBY_NAME,
                Constant.failed,
                realAmount
            )
            premiumpackagePayment(
                BaseApplication.instance.getCleverTapAPI(),
                "" + PreferenceHelper.instance.user.id,
                Constant.RUBY_NAME,
                Constant.failed,
                realAmount
            )
        }
        // The toast runs after analytics for every failure code, not only user cancellation.
        Utils.toast(this, getString(R.string.payment_cancel))
    }

    /**
     * Choosing an option in the dialog re-enters the Pay Now path through a simulated click. The
     * same gateway logic and sheet collapse therefore run.
     */
    override fun onPaymentOptionSelection() {
        tvPaynow.performClick()
    }

}
