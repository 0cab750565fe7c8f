/*
 * Runs the purchase screen for one premium plan. It fills the plan's price and benefit rows either
 * from intent extras or, after a notification launch, from the premium package API, and then turns
 * a tap on the price into a payment. The stored paymemtGateway picks the route. The razorpay and
 * paypal settings both create a Razorpay order and open Checkout. The stripe setting goes through
 * a billing address screen or a payment session and a confirmation popup, then an order carrying a
 * client secret, then stripe.confirmPayment. Shared fields such as finalPayment, starPointoDeduct,
 * isOfferSelected, discountOffer, codeCoupon, paymentOrderId and stripeorderId carry amounts and
 * ids between these steps. Each gateway's success ends in analytics events and confirmPayment,
 * which opens PremiumPaymentDoneActivity.
 */
package com.valvinex.app.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.PaymentResultListener
import com.stripe.android.PaymentSession
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.setLastTransactionDate
import com.valvinex.app.clevertap.setPaymentWith
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.CustomPaymentSuccessDialog
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PaymentConfirmationPopup
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.dataManager.response.GenericInitPaymentResponse
import com.valvinex.app.dataManager.response.PaymentSuccessResponse
import com.valvinex.app.firebase.analytics.setLastTransactionDate
import com.valvinex.app.firebase.analytics.setPaymentWith
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import retrofit2.Call
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.stripe.android.CustomerSession
import com.valvinex.app.clevertap.openPremiumBuy
import com.valvinex.app.config.showLoading
import com.valvinex.app.dataManager.response.PremiumData
import com.valvinex.app.firebase.analytics.premiumBuy
import com.valvinex.app.stripePayment.ExampleEphemeralKeyProvider
import kotlinx.coroutines.runBlocking
import java.util.Locale
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.valvinex.app.config.getCurrencySymbol
import android.widget.Toast
import com.stripe.android.PaymentSessionData
import com.razorpay.Checkout
import com.valvinex.app.clevertap.discountCodeApply
import com.valvinex.app.dataManager.response.VerifyCouponResponse
import com.valvinex.app.firebase.analytics.discountCodeApply
import org.json.JSONObject
import android.app.Activity
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import com.valvinex.app.analytics.BranchIoEvent
import com.valvinex.app.analytics.FacebookEvents
import com.valvinex.app.clevertap.premiumpackagePayment as cleverTapPremiumPackagePayment
import com.valvinex.app.clevertap.premiumPaymenttDone as cleverTapPremiumPaymenttDone
import com.valvinex.app.clevertap.purchase_ruby_success as cleverTapPurchaseRubySuccess
import com.valvinex.app.clevertap.purchase_diamond_success as cleverTapPurchaseDiamondSuccess
import com.valvinex.app.dataManager.PaymentCard
import com.valvinex.app.dataManager.request.ConversionPayment
import com.valvinex.app.firebase.analytics.PURCHASE
import com.valvinex.app.firebase.analytics.premiumpackagePayment as firebasePremiumPackagePayment
import com.valvinex.app.firebase.analytics.premiumPaymenttDone as firebasePremiumPaymenttDone
import com.valvinex.app.firebase.analytics.purchase_ruby_success as firebasePurchaseRubySuccess
import com.valvinex.app.firebase.analytics.purchase_diamond_success as firebasePurchaseDiamondSuccess
import android.os.Bundle
import com.valvinex.app.clevertap.premiumpackagePayment
import com.valvinex.app.config.launchClearDrawer
import com.valvinex.app.firebase.analytics.premiumpackagePayment
import kotlinx.android.synthetic.main.activity_premium_type_detail.*
import com.stripe.android.PaymentSessionConfig
import com.valvinex.app.clevertap.premiumpackagePayment as cleverTapPremiumpackagePayment
import com.valvinex.app.config.Constant.Companion.DIAMOND_NAME
import com.valvinex.app.config.Constant.Companion.PREMIUM_TYPE
import com.valvinex.app.config.Constant.Companion.RAZORPAY
import com.valvinex.app.config.Constant.Companion.RUBY_NAME
import com.valvinex.app.config.Constant.Companion.success
import com.valvinex.app.firebase.analytics.premiumPaymenttDone
import com.valvinex.app.firebase.analytics.purchase_diamond_success
import com.valvinex.app.firebase.analytics.purchase_ruby_success

/**
 * Keeps names such as payment_method_id, REQUEST_FOR_BILLING and TAG without naming-style
 * warnings.
 *
 * Detail screen for one premium plan, Diamond or Ruby, chosen by the PREMIUM_TYPE intent extra. It
 * loads the plan list, shows the plan's price and benefit rows, and starts a purchase. It
 * implements PaymentResultListener so Razorpay can report the payment result here.
 *
 * Premium plan screen that verifies coupon codes against the server and takes payment through
 * Razorpay Checkout. The payment outcome comes back through PaymentResultListener.
 */
@Suppress("PropertyName")
class PremiumTypeDetailActivity : BaseActivity(), View.OnClickListener, PaymentResultListener, PaymentOptionDialogFragment.DialogListener {

    /**
     * Most star points the plan lets the user redeem, taken from the PREMIUM_MAX_REDEEM extra or
     * from the package's maxPointRedeem. With zero, a price tap pays the full price directly. Any
     * other value opens the bottom sheet through setPaymentDetails, which caps the points used at
     * this number.
     */
    private var maxRedeem: Int = 0

    /**
     * Star points to deduct from the user. The direct-pay paths set it to zero.
     *
     * Zero means no star points are used, which selects the online-only payment mode.
     */
    private var starPointoDeduct: Int = 0

    /**
     * Built in onCreate with the publishable key for the staging or release build. Both
     * conformPayment and the onPaymentResult branch of onActivityResult use it, so it has to exist
     * before any Stripe flow starts.
     */
    private lateinit var stripe: Stripe
    /**
     * Created only in startPayment(), and read by setupPaymentSession right after that. It stays
     * uninitialized until a Stripe tap is made by a user who has a saved stripeCustomer.
     */
    private lateinit var paymentSession: PaymentSession
    /**
     * Plan id kept as text. Every payment request, and the referral screen launch, parse it with
     * toInt(), so it must hold a number by then. On a notification launch it is filled by
     * getPremiumPlans.
     */
    private var premiumId: String = ""
    /**
     * Holds "Diamond" or "Ruby". It is compared with "Ruby" to pick the plan name for
     * PremiumPaymentDoneActivity and for the plan-specific analytics, so any other value is
     * treated as Diamond.
     */
    var premiumPlan: String = ""
    /**
     * List price as text. setPaymentDetails overwrites it with the Utils.makeAmonutDecimalLess
     * form, so later equality checks against premiumPriceCurrent compare the same formatting.
     */
    private var premiumPrice: String = ""
    /**
     * Current selling price as text. When it differs from premiumPrice, it is the base amount used
     * before points and coupons come off.
     */
    private var premiumPriceCurrent: String = ""
    /**
     * Raw PREMIUM_TYPE extra. It is compared with Constant.DIAMOND to choose the Diamond or Ruby
     * layout, and it is forwarded unchanged to ReviewListActivity.
     */
    private var premiumType: String = ""

    /**
     * Currency symbol, read once in onCreate and put before every displayed price. The
     * strikethrough code finds the old price by searching for the first occurrence of this symbol.
     */
    private var currancyLogo: String = ""

    /**
     * Benefit strings from the PREMIUM_WYG extra. Each one is rendered as HTML into its own
     * inflated row.
     */
    private var whatYouGet: ArrayList<String> = ArrayList()
    /**
     * Preparation strings from the PREMIUM_PFC extra, rendered the same way into the llPfc or
     * llPfcRuby container.
     */
    private var preparingForCAll: ArrayList<String> = ArrayList()
    /**
     * Stripe payment method id, taken from the billing screen result or from the method the user
     * picked. The non-India billing branch passes it to getOrderIdQuestion, which hands it on to
     * conformPayment.
     */
    var payment_method_id: String? = null

    /**
     * This request code marks results coming back from the billing address screen.
     *
     * This request code must stay distinct from 6000, 50000 and REQUEST_FOR_ADDRESS_CHANGE, since
     * onActivityResult branches on it.
     */
    private var REQUEST_FOR_BILLING = 109

    /**
     * Amount to charge before any coupon. It is recomputed from the plan prices on every price
     * tap, so a stale value never carries over.
     *
     * This is the price before any coupon discount. The discounted amount is derived from it on
     * each payment.
     */
    private var finalPayment: Double = 0.0

    /**
     * Behavior of the framePayment sheet, created in onCreate. Code that expands or collapses the
     * sheet unwraps it with !!, so it must be set before initView registers the price listeners.
     */
    private var newselectPaymentBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Keeps the payment method picker from opening more than once per payment session. It is set
     * when the session first reports communicating, and onActivityResult clears it on any result,
     * OK or not.
     */
    private var isStripeLaunch = false

    /**
     * When true, the coupon code and discount are added to the payment request and taken off the
     * amount.
     *
     * The coupon and discount are added to requests only while this is true.
     */
    private var isOfferSelected = false

    /**
     * Coupon code sent with the order request while isOfferSelected is true. It is filled either
     * by the local OFF15 branch or from the code in the server's verifyCoupon response.
     */
    private var codeCoupon: String = ""

    private var discountOffer: String = ""
    var realAmount: String = ""
    /**
     * Order id of the last Stripe order. After a succeeded intent it is sent to confirmPayment as
     * both the order id and the payment id.
     */
    var stripeorderId: String = ""
    private var TAG = "PremiumTypeDetailActivity"
    /**
     * Order id of the last order request for either provider. onPaymentSuccess pairs it with
     * Razorpay's payment id in the ConfirmPaymentRequest.
     */
    private var paymentOrderId = ""
    /**
     * Progress dialog shown while an order or payment is in flight. Every callback of
     * confirmPayment and getOrderIdQuestion hides it, and so do onPaymentError and any non-OK
     * activity result.
     */
    var mProgressLoadDialog: CustomPaymentLoadDialog = CustomPaymentLoadDialog()
    /**
     * Card summary popup that lets the user either pay or switch to another payment method.
     */
    private var paymentConfirmationPopup: PaymentConfirmationPopup = PaymentConfirmationPopup()
    private var mProgressDialog: CustomPaymentSuccessDialog = CustomPaymentSuccessDialog()

    /**
     * Toggles the payment sheet. Expanding it resets the discount area so the link shows and the
     * code input is hidden. Collapsing it re-enables both price views, which the Diamond tap
     * disables, so the user can start another purchase.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            findViewById<TextView>(R.id.tvHaveDiscount).visibility =  View.VISIBLE
            findViewById<LinearLayout>(R.id.llDiscountlayout).visibility =  View.GONE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // Turns the price views back on, so the sheet closing never leaves the user without a
            // way to buy.
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isClickable = true
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isEnabled = true

            findViewById<AppCompatTextView>(R.id.tvRubyPrice).isClickable = true
            findViewById<AppCompatTextView>(R.id.tvRubyPrice).isEnabled = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Registers a callback whose methods are empty, so sheet state changes have no side effects
     * here. The !! requires the behavior from BottomSheetBehavior.from, which is why onCreate
     * calls this only after creating it.
     */
    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Collapses the sheet only when it is fully expanded, and restores the price views' click
     * state at the same time. It is called after a confirmed payment, from the sheet's back arrow
     * and after Pay now; if the sheet is already collapsed it does nothing.
     */
    private fun collapseIfExpanded() {
        if (newselectPaymentBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isClickable = true
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isEnabled = true
            findViewById<AppCompatTextView>(R.id.tvRubyPrice).isClickable = true
            findViewById<AppCompatTextView>(R.id.tvRubyPrice).isEnabled = true
            newselectPaymentBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Last step of both gateways: sends the order and payment ids to the server. On success it
     * stores today's date as the last transaction date in both analytics clients, hides the
     * progress dialog and opens PremiumPaymentDoneActivity with the plan name, booking id and
     * booking URL. Every failure hides the dialog. Failed and unexpected responses also show the
     * server message, and a server error offers a retry with the same request.
     */
    internal fun confirmPayment(b: ConfirmPaymentRequest){
        WebService.getInstance().confirmPayment(PreferenceHelper.INSTANCE!!.token,b,object: RemoteCallback<PaymentSuccessResponse>() {
            override fun onSuccess(response: PaymentSuccessResponse?) {
                collapseIfExpanded()
                BaseApplication.getInstance().fireBaseAnalyticalAPI.setLastTransactionDate(Utils.getCurrentdate(System.currentTimeMillis()))
                BaseApplication.getInstance().cleverTapAPI.setLastTransactionDate(Utils.getCurrentdate(System.currentTimeMillis()))
                mProgressLoadDialog.hideDialog()
                val intent = Intent(this@PremiumTypeDetailActivity, PremiumPaymentDoneActivity::class.java)
                // Any premiumPlan other than "Ruby" sends the Diamond label.
                if (premiumPlan == "Ruby") {
                    intent.putExtra(Constant.KEY_TYPE, getString(R.string.ruby))
                } else {
                    intent.putExtra(Constant.KEY_TYPE, getString(R.string.diamond))
                }
                intent.putExtra(Constant.KEY_ID, response!!.booking!!.id)
                intent.putExtra(Constant.KEY_BOOKING_URL, response.booking!!.bookingUrl)
                startActivity(intent)
            }
            override fun onFailed(message: String, errorCode: Int) {
                mProgressLoadDialog.hideDialog()
                Utils.toast(this@PremiumTypeDetailActivity ,message)
            }
            override fun onUnauthorized(message: String) {
                mProgressLoadDialog.hideDialog()
            }
            override fun onFiveHundredServerError(errorCode: Int) {
                mProgressLoadDialog.hideDialog()
                // The retry closure resends the same request object, so the order and payment ids
                // do not change.
                this@PremiumTypeDetailActivity.showAPIFailError { confirmPayment(b) }
            }
            override fun onFailure(call: Call<PaymentSuccessResponse>, t: Throwable) {
                mProgressLoadDialog.hideDialog()
            }
            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                mProgressLoadDialog.hideDialog()
                Utils.toast(this@PremiumTypeDetailActivity ,message)
            }
        })
    }

    /**
     * Asks Stripe to confirm the payment intent behind clientSecret using the given payment
     * method. Its outcome is read back by the stripe.onPaymentResult branch of onActivityResult,
     * which confirms the order with the server.
     */
    private fun conformPayment(paymentMethodId:String?,clientSecret:String){
        stripe.confirmPayment(this,ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId.toString(), clientSecret))
    }

    /**
     * Opens the billing address screen with the amount to charge, rounded to two decimals, with
     * the coupon discount taken off when one is selected. The result comes back under
     * REQUEST_FOR_BILLING. Example: finalPayment 499.0 with discountOffer "74.85" sends 424.15.
     */
    private fun getBilingAddress(){
        val intent = Intent(applicationContext, StripeBillingAddressActivity::class.java)
        if(!isOfferSelected)
            intent.putExtra(Constant.AMOUNT,String.format("%.2f", finalPayment).toDouble())
        else
            intent.putExtra(Constant.AMOUNT,String.format("%.2f", finalPayment - discountOffer.toDouble()).toDouble())
        startActivityForResult(intent,REQUEST_FOR_BILLING)
    }

    /**
     * Reopens the billing screen in change mode with an existing payment method id, and sends
     * finalPayment without any coupon deduction. The result returns under
     * REQUEST_FOR_ADDRESS_CHANGE and goes down the same branch as a new billing result.
     */
    internal fun getBilingAddressChange(paymentMethodId:String){
        val intent = Intent(applicationContext, StripeBillingAddressActivity::class.java)
        intent.putExtra(Constant.ADDRESS_CHANGED,true)
        intent.putExtra(Constant.PAYMENT_METHOD_ID,paymentMethodId)
        intent.putExtra(Constant.AMOUNT,String.format("%.2f", finalPayment).toDouble())
        startActivityForResult(intent, Constant.REQUEST_FOR_ADDRESS_CHANGE)
    }

    /**
     * Creates a server order for the request and hands it to the gateway. Without a connection it
     * shows the internet dialog, and its retry calls this method again with the same arguments. On
     * success it keeps the request amount in realAmount and the order id in paymentOrderId. A
     * Razorpay request then sets DrawerActivity.ORDER_ID and opens Checkout. A Stripe request logs
     * the payment method, confirms the intent with the returned client secret and the third
     * argument as payment method id, and keeps the order id in stripeorderId.
     */
    internal fun getOrderIdQuestion(d: String, b: GenericInitPaymentRequest, c: String) {
        if(NetInfo.isInternetConnected(this)) {
            // Only the Razorpay request shows the loading view here. The Stripe paths show
            // mProgressLoadDialog before they call this method.
            if (b.provider == Constant.PROVIDER_RAZOR)showLoadingWithOutCheck(this)
            WebService.getInstance().getGenericOrderId(PreferenceHelper.INSTANCE!!.token, b, object : RemoteCallback<GenericInitPaymentResponse>() {
                override fun onSuccess(response: GenericInitPaymentResponse?) {
                    hideLoading(this@PremiumTypeDetailActivity)
                    // Set before the order id check, so a response without an order id still
                    // updates realAmount.
                    realAmount = b.amount.toString()
                    // An empty order id shows the amount message and starts no payment.
                    if (!TextUtils.isEmpty(response!!.orderId)) {
                        paymentOrderId = response.orderId!!
                        if (b.provider == Constant.PROVIDER_RAZOR) {
                            DrawerActivity.ORDER_ID = response.orderId!!
                            startPayment(response.orderId!!)
                        } else if (b.provider == Constant.PROVIDER_STRIPE) {
                            // Both analytics clients record Stripe as the payment method before
                            // the intent is confirmed.
                            BaseApplication.getInstance().fireBaseAnalyticalAPI.setPaymentWith(Constant.PROVIDER_STRIPE, PreferenceHelper.getInstance().user)
                            BaseApplication.getInstance().cleverTapAPI.setPaymentWith(Constant.PROVIDER_STRIPE, PreferenceHelper.getInstance().user)
                            // The client secret comes from the response's extra block, and the
                            // third argument is the payment method id that Stripe charges.
                            conformPayment(c, response.extra!!.clientSecret!!)
                            stripeorderId = response.orderId!!
                        }
                    } else {
                        Utils.toast(this@PremiumTypeDetailActivity ,getString(R.string.amount_message))
                    }
                }
                // Every failure below hides both the loading view and the payment dialog, so
                // neither stays on screen. Only the server error case offers a retry.
                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@PremiumTypeDetailActivity)
                    mProgressLoadDialog.hideDialog()
                }

                override fun onUnauthorized(message: String) {
                    hideLoading(this@PremiumTypeDetailActivity)
                    mProgressLoadDialog.hideDialog()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    mProgressLoadDialog.hideDialog()
                    hideLoading(this@PremiumTypeDetailActivity)
                    this@PremiumTypeDetailActivity.showAPIFailError { getOrderIdQuestion(d, b, c) }
                }

                override fun onFailure(call: Call<GenericInitPaymentResponse>, t: Throwable) {
                    hideLoading(this@PremiumTypeDetailActivity)
                    mProgressLoadDialog.hideDialog()
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading(this@PremiumTypeDetailActivity)
                    mProgressLoadDialog.hideDialog()
                }
            })
        }
        else{
            NetInfo.showInterNetDialog(this, object:OnRetryClicked{
                override fun onRetryClicked() {
                    getOrderIdQuestion(d, b, c)
                }
            })
        }
    }

    /**
     * Loads all premium packages. It is used when the screen is opened from a notification and the
     * intent carries only the plan type. On success it picks the package whose name exactly
     * matches the localized Ruby or Diamond string, copies its prices, id and redeem limit into
     * the fields, shows that plan's layout and price, and builds its benefit and preparation rows.
     * It calls initView last, so the price taps work only once the data is in place.
     */
    fun getPremiumPlans() {
        showLoading(this)
        WebService.getInstance().getPremiumPackages(object : RemoteCallback<ArrayList<PremiumData>>() {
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
                // premiumPlan was set from the extra in onCreate; this turns it into the localized
                // name that the package names are matched against.
                val premium = if (premiumPlan == "Ruby") {
                    getString(R.string.ruby)
                } else {
                    getString(R.string.diamond)
                }
                // The match is case-sensitive. If no package matches, no field is filled and the
                // defaults remain.
                for (value in response!!) {
                    if (value.name.equals(premium, ignoreCase = false)) {
                        maxRedeem = value.maxPointRedeem!!
                        premiumPrice = value.price!!
                        premiumPriceCurrent = value.currentPrice!!
                        premiumId = value.id!!
                        // premiumType is read again from the extra, and the layout choice below
                        // follows it rather than the matched package's name.
                        premiumType = intent.getStringExtra(Constant.PREMIUM_TYPE)!!
                        // Charges the current price when it differs from the list price. Example:
                        // price "999" with currentPrice "799" gives 799.0, and equal strings give
                        // the list price.
                        finalPayment = if (value.price!! == value.currentPrice!!) {
                            premiumPrice.toDouble()
                        } else {
                            premiumPriceCurrent.toDouble()
                        }
                        if (premiumType == Constant.DIAMOND) {
                            findViewById<FrameLayout>(R.id.flDiamond).visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.flRuby).visibility = View.GONE
                            premiumPlan = "Diamond"
                            // Writes the price label from the values just copied, including the
                            // points deduction when maxRedeem is non-zero.
                            setPriceFromApi(Constant.DIAMOND, premiumPrice, premiumPriceCurrent, maxRedeem)
                        } else {
                            findViewById<FrameLayout>(R.id.flDiamond).visibility = View.GONE
                            findViewById<FrameLayout>(R.id.flRuby).visibility = View.VISIBLE
                            premiumPlan = "Ruby"
                            setPriceFromApi(Constant.RUBY, premiumPrice, premiumPriceCurrent, maxRedeem)
                        }
                    }
                }
                // A second pass over the list builds the benefit rows, again by exact name match,
                // into the Diamond or Ruby containers chosen by premiumType.
                if (response.size > 0) {
                    if (premiumType == Constant.DIAMOND) {
                        for (value in response) {
                            if (value.name.equals(getString(R.string.diamond), ignoreCase = false)) {
                                val whatYouGet = value.whatYouGet!!
                                for (string in whatYouGet) {
                                    // Inflated with attachToRoot false, so the row gets the
                                    // container's layout params and is then added explicitly
                                    // below.
                                    val itemView = LayoutInflater.from(applicationContext).inflate(R.layout.layout_whatyouget, findViewById<LinearLayout>(R.id.llwhatyouget), false)
                                    // Html.fromHtml with a mode flag is available from API 24, so
                                    // older devices use the single-argument form.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        itemView.findViewById<AppCompatTextView>(R.id.tvData).text = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
                                    } else {
                                        @Suppress("DEPRECATION")
                                        itemView.findViewById<AppCompatTextView>(R.id.tvData).text = Html.fromHtml(string)
                                    }
                                    findViewById<LinearLayout>(R.id.llwhatyouget).addView(itemView)
                                }
                                val preparingForCallList = value.prepareYourCall!!
                                for (string in preparingForCallList) {
                                    val itemView = LayoutInflater.from(applicationContext).inflate(R.layout.layout_preparing_for_call, findViewById<LinearLayout>(R.id.llPfc), false)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        itemView.findViewById<AppCompatTextView>(R.id.tvdatapfc).text = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
                                    } else {
                                        @Suppress("DEPRECATION")
                                        itemView.findViewById<AppCompatTextView>(R.id.tvdatapfc).text = Html.fromHtml(string)
                                    }
                                    findViewById<LinearLayout>(R.id.llPfc).addView(itemView)
                                }
                            }
                        }
                    } else {
                        // Ruby mirror of the Diamond pass above, writing into llwhatyougetruby and
                        // llPfcRuby.
                        for (value in response) {
                            if (value.name.equals(getString(R.string.ruby), ignoreCase = false)) {
                                val whatYouGet = value.whatYouGet!!
                                for (string in whatYouGet) {
                                    val itemView = LayoutInflater.from(applicationContext).inflate(R.layout.layout_whatyouget, findViewById<LinearLayout>(R.id.llwhatyougetruby), false)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        itemView.findViewById<AppCompatTextView>(R.id.tvData).text = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
                                    } else {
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
                                    } else {
                                        @Suppress("DEPRECATION")
                                        itemView.findViewById<AppCompatTextView>(R.id.tvdatapfc).text = Html.fromHtml(string)
                                    }
                                    findViewById<LinearLayout>(R.id.llPfcRuby).addView(itemView)
                                }
                            }
                        }
                    }
                }
                // Runs even for an empty list, because the size check above guards only the row
                // building.
                initView()
            }
        })
    }

    /**
     * Sets up the Stripe customer session with the ephemeral key provider. The Stripe tap paths
     * call it right before startPayment, so the payment session has a customer to load methods
     * for.
     */
    private fun initPaymentMethod() {
        CustomerSession.initCustomerSession(this, ExampleEphemeralKeyProvider())
    }

    /**
     * Wires the clicks. The back buttons, the sheet's back arrow, Pay now and the two review links
     * go to onClick, while the Diamond and Ruby price views get their own purchase lambdas. Each
     * price lambda logs the buy tap to both analytics clients. It then either pays at once when
     * maxRedeem is zero, or fills the sheet through setPaymentDetails and toggles it.
     */
    private fun initView() {
        findViewById<FloatingActionButton>(R.id.fabBackDiamond).setOnClickListener(this)
        findViewById<FloatingActionButton>(R.id.ivBottomSheetBack).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvPaynow).setOnClickListener(this)
        findViewById<FloatingActionButton>(R.id.fabBackRuby).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvDiamondPrice).setOnClickListener {
            // Disabled at once so a second tap cannot start another purchase while this one is
            // opening. onResume and the sheet collapse turn it back on.
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isClickable = false
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isEnabled = false
            premiumBuy(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Details Screen", "Diamond")
            openPremiumBuy(BaseApplication.getInstance().cleverTapAPI, "Details Screen", "Diamond")
            // No points can be redeemed, so the sheet is skipped and the current price is paid
            // through the stored gateway.
            if (maxRedeem == 0) {
                // The razorpay and paypal settings both create a Razorpay order.
                if (PreferenceHelper.getInstance().paymemtGateway == Constant.razorpay || PreferenceHelper.getInstance().paymemtGateway == Constant.paypal) {
                    val genericInitPaymentRequest = GenericInitPaymentRequest()
                    genericInitPaymentRequest.source = Constant.SOURCE_PREMIUM
                    genericInitPaymentRequest.provider = Constant.PROVIDER_RAZOR
                    genericInitPaymentRequest.objectId = premiumId.toInt()
                    // Recomputed on every tap so a value left by an earlier sheet or coupon cannot
                    // reach the request.
                    finalPayment = if (premiumPrice == premiumPriceCurrent) {
                        premiumPrice.toDouble()
                    } else {
                        premiumPriceCurrent.toDouble()
                    }
                    genericInitPaymentRequest.amount = String.format(Locale.US, "%.2f", finalPayment).toDouble()
                    genericInitPaymentRequest.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                    genericInitPaymentRequest.starPointsSpent = 0
                    // A coupon already selected is sent along and taken off the amount. Example:
                    // 799.0 with discountOffer "100" gives 699.0.
                    if (isOfferSelected) {
                        genericInitPaymentRequest.coupon = codeCoupon
                        genericInitPaymentRequest.discount = discountOffer
                        genericInitPaymentRequest.amount = String.format(Locale.US, "%.2f", finalPayment - discountOffer.toDouble()).toDouble()
                    }
                    // The empty third argument is the payment method id, which only the Stripe
                    // branch of getOrderIdQuestion reads.
                    getOrderIdQuestion(premiumId, genericInitPaymentRequest, "")
                } else if (PreferenceHelper.getInstance().paymemtGateway == Constant.stripe) {
                    finalPayment = if (premiumPrice == premiumPriceCurrent) {
                        premiumPrice.toDouble()
                    } else {
                        premiumPriceCurrent.toDouble()
                    }
                    // No points are spent on this path, so the Stripe request built after the
                    // billing or method result uses the online-only mode.
                    starPointoDeduct = 0
                    // A user without a Stripe customer enters a billing address first. Other users
                    // pick a saved method through a payment session, which needs the customer
                    // session to be set up first.
                    if (TextUtils.isEmpty((PreferenceHelper.getInstance().user.stripeCustomer))) {
                        getBilingAddress()
                    } else {
                        runBlocking {
                            initPaymentMethod()
                        }
                        startPayment()
                    }

                } else {
                    // Any other gateway value only shows a message, and the price view stays
                    // disabled until onResume.
                    Utils.toastwithOk(this, getString(R.string.no_payment_method_supported))

                }
            } else {
                // Points can be redeemed: this sets the base price, and setPaymentDetails lowers
                // it and fills the sheet before the sheet opens.
                finalPayment = if (premiumPrice == premiumPriceCurrent) {
                    premiumPrice.toDouble()
                } else {
                    premiumPriceCurrent.toDouble()
                }
                setPaymentDetails(Constant.DIAMOND)
                bottomExpandAndCollapsed(newselectPaymentBottomSheetBehavior!!)
            }
        }
        // Ruby version of the Diamond lambda, using the same gateway routes and the same sheet.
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
        // Both links open the review list for the current premiumType.
        findViewById<AppCompatTextView>(R.id.tvWhatYouGotSM).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvPreparingCall).setOnClickListener(this)
    }

    // Click on the ruby price: pays directly when no star points can be redeemed,
    // otherwise opens the payment summary sheet.
    private fun onRubyPriceClicked(view: View) {
        findViewById<AppCompatTextView>(R.id.tvRubyPrice).isClickable = false
        findViewById<AppCompatTextView>(R.id.tvRubyPrice).isEnabled = false
        premiumBuy(BaseApplication.instance.fireBaseAnalyticalAPI, "Details Screen", "Ruby")
        openPremiumBuy(BaseApplication.instance.cleverTapAPI, "Details Screen", "Ruby")
        if (maxRedeem == 0) {
            if (!PreferenceHelper.instance.paymemtGateway.equals(Constant.razorpay) &&
                !PreferenceHelper.instance.paymemtGateway.equals(Constant.paypal)
            ) {
                if (PreferenceHelper.instance.paymemtGateway.equals(Constant.stripe)) {
                    if (premiumPrice.equals(premiumPriceCurrent)) {
                        finalPayment = premiumPrice.toDouble()
                    } else {
                        finalPayment = premiumPriceCurrent.toDouble()
                    }
                    starPointoDeduct = 0
                    if (TextUtils.isEmpty(PreferenceHelper.instance.user.stripeCustomer)) {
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
                val request = GenericInitPaymentRequest()
                request.source = Constant.SOURCE_PREMIUM
                request.provider = Constant.PROVIDER_RAZOR
                request.objectId = premiumId.toInt()
                if (premiumPrice.equals(premiumPriceCurrent)) {
                    finalPayment = premiumPrice.toDouble()
                } else {
                    finalPayment = premiumPriceCurrent.toDouble()
                }
                request.amount = String.format("%.2f", finalPayment).toDouble()
                request.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                request.starPointsSpent = 0
                if (isOfferSelected) {
                    request.coupon = codeCoupon
                    request.discount = discountOffer
                    request.amount = String.format("%.2f", finalPayment - discountOffer.toDouble()).toDouble()
                }
                getOrderIdQuestion(premiumId, request, "")
            }
        } else {
            if (premiumPrice.equals(premiumPriceCurrent)) {
                finalPayment = premiumPrice.toDouble()
            } else {
                finalPayment = premiumPriceCurrent.toDouble()
            }
            setPaymentDetails(Constant.RUBY)
            bottomExpandAndCollapsed(newselectPaymentBottomSheetBehavior!!)
        }
    }

    /**
     * Opens Stripe's payment method picker with Google Pay hidden. The chosen method comes back to
     * the onActivityResult branch that reads it with
     * PaymentMethodsActivityStarter.Result.fromIntent.
     */
    private fun launchPaymentMethodsActivity() {
        val paymentMethodParams = PaymentMethodsActivityStarter.Args.Builder()
            .setShouldShowGooglePay(false)
            .build()
        PaymentMethodsActivityStarter(this)
            .startForResult(paymentMethodParams)
    }

    // Shows the discount code input in place of the "have a discount" link.
    private fun onHaveDiscountClicked(view: View) {
        findViewById<TextView>(R.id.tvHaveDiscount).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llDiscountlayout).visibility = View.VISIBLE
    }

    /**
     * Fills the payment sheet for the plan and sets the amount to charge. It shows the price,
     * struck through when discounted, and caps the points at the smaller of the wallet and
     * maxRedeem before subtracting their value. It also wires the points checkbox and the offer
     * button, which both rewrite finalPayment and the pay labels. Example: price 799, maxRedeem
     * 100, childwallet 250 and starPointValue 1 give 100 points and a finalPayment of 699.0.
     */
    private fun setPaymentDetails(type: String) {
        var discount: Int
        var price = "0.0"
        findViewById<AppCompatTextView>(R.id.tvTitle).text =
            getString(R.string.pay_for_premium)
        // Shows the user's current point balance with its icon.
        findViewById<TextView>(R.id.tvStarPointVal).text = Utils.getStarPointTextImageSpan(
            this,
            PreferenceHelper.instance.childwallet.toString()
        )
        findViewById<AppCompatTextView>(R.id.tvUserStar).text =
            Utils.getStarPointTextImageSpanSimple(this)
        // Clears any code typed during an earlier opening of the sheet.
        findViewById<AppCompatEditText>(R.id.etOffercode).setText("")
        if (type.equals(Constant.DIAMOND)) {
            findViewById<AppCompatTextView>(R.id.tvPaymentName).text =
                PreferenceHelper.instance.daimondName + " " + getString(R.string.premium_session)
        } else {
            findViewById<AppCompatTextView>(R.id.tvPaymentName).text =
                PreferenceHelper.instance.rubyName + " " + getString(R.string.premium_session)
        }
        // Both prices are passed through the same formatter so the equality check below compares
        // like with like.
        premiumPrice = Utils.makeAmonutDecimalLess(premiumPrice.toDouble())
        premiumPriceCurrent = Utils.makeAmonutDecimalLess(premiumPriceCurrent.toDouble())


        if (premiumPrice.equals(premiumPriceCurrent)) {
            findViewById<AppCompatTextView>(R.id.tvQuestionCost).text =
                currancyLogo + premiumPrice
            price = premiumPrice
        } else {
            val textToDis =
                getString(R.string.discounted, currancyLogo, premiumPrice, currancyLogo, premiumPriceCurrent)
            // Strike through the original price, from the first currency symbol to its end
            val indStrt = textToDis.indexOf(currancyLogo)
            val indEnd = textToDis.indexOf(premiumPrice + "") + premiumPrice.length

            val mySpannableStringBuilder = SpannableString(textToDis)
            mySpannableStringBuilder.setSpan(StrikethroughSpan(), indStrt, indEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            findViewById<AppCompatTextView>(R.id.tvQuestionCost).text = mySpannableStringBuilder
            price = premiumPriceCurrent
        }
        // Caps the points used at maxRedeem. A wallet of 40 with a maxRedeem of 100 gives 40, and
        // a wallet of 250 gives 100.
        discount =
            if (PreferenceHelper.instance.childwallet >= maxRedeem) maxRedeem else PreferenceHelper.instance.childwallet
        // The default is to redeem points. The unchecked branch of the checkbox sets this back to
        // zero.
        starPointoDeduct = discount

        // A wallet strictly greater than the cap subtracts maxRedeem points. An equal wallet takes
        // the else branch, which gives the same amount because the wallet and the cap are the
        // same.
        if (PreferenceHelper.instance.childwallet > maxRedeem) {
            findViewById<AppCompatTextView>(R.id.tvPaynow).text =
                getString(R.string.bill_section_pay) + " " + currancyLogo + Utils.makeAmonutDecimalLess(
                    price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()
                )

            findViewById<AppCompatTextView>(R.id.tvTopay).text =
                currancyLogo + Utils.makeAmonutDecimalLess(
                    price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()
                )
            // Rounded to two decimals. Example: 799 minus 100 points at 0.5 each gives 749.0.
            finalPayment = String.format(
                "%.2f",
                price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()
            ).toDouble()
        } else {
            findViewById<AppCompatTextView>(R.id.tvPaynow).text =
                getString(R.string.bill_section_pay) + " " + currancyLogo + " " + Utils.makeAmonutDecimalLess(
                    price.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()
                )

            findViewById<AppCompatTextView>(R.id.tvTopay).text =
                currancyLogo + Utils.makeAmonutDecimalLess(
                    price.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()
                )
            finalPayment = String.format(
                "%.2f",
                price.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()
            ).toDouble()
        }

        // The checked state redeems points. It also clears any offer code and sets isOfferSelected
        // to false, so this box never leaves points and a coupon applied together. The unchecked
        // state, which verifyCoupon also sets on success, drops the points and sets finalPayment
        // back to the full price.
        findViewById<AppCompatCheckBox>(R.id.tvDiscount)
            .setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    starPointoDeduct = discount

                    findViewById<AppCompatEditText>(R.id.etOffercode).setEnabled(true)
                    findViewById<AppCompatEditText>(R.id.etOffercode).setText("")
                    findViewById<AppCompatTextView>(R.id.tvApply).text = getString(R.string.apply)
                    findViewById<AppCompatTextView>(R.id.tvOfferPrice).text = ""
                    isOfferSelected = false
                    // Same cap rule as above: a wallet over maxRedeem redeems only maxRedeem
                    // points.
                    if (PreferenceHelper.instance.childwallet > maxRedeem) {
                        findViewById<AppCompatTextView>(R.id.tvPaynow).text =
                            getString(R.string.bill_section_pay) + " " + getCurrencySymbol(this) + Utils.makeAmonutDecimalLess(
                                price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()
                            )
                        findViewById<AppCompatTextView>(R.id.tvTopay).text =
                            currancyLogo + Utils.makeAmonutDecimalLess(
                                price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()
                            )

                        finalPayment = String.format(
                            "%.2f",
                            price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()
                        ).toDouble()
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvPaynow).text =
                            getString(R.string.bill_section_pay) + " " + currancyLogo + Utils.makeAmonutDecimalLess(
                                price.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()
                            )
                        findViewById<AppCompatTextView>(R.id.tvTopay).text =
                            currancyLogo + Utils.makeAmonutDecimalLess(
                                price.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()
                            )
                        finalPayment = String.format(
                            "%.2f",
                            price.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()
                        ).toDouble()
                    }
                } else {
                    // No points spent means the later request goes in the online-only mode.
                    starPointoDeduct = 0
                    findViewById<AppCompatTextView>(R.id.tvPaynow).text =
                        getString(R.string.bill_section_pay) + " " + getCurrencySymbol(this) + Utils.makeAmonutDecimalLess(
                            price.toDouble()
                        )
                    findViewById<AppCompatTextView>(R.id.tvTopay).text =
                        currancyLogo + Utils.makeAmonutDecimalLess(price.toDouble())
                    finalPayment = price.toDouble()
                }
            }
        // Runs the listener's checked branch only when the box was unchecked. If it was already
        // checked, the values computed above stay in place and are equal to what that branch would
        // set.
        findViewById<AppCompatCheckBox>(R.id.tvDiscount).setChecked(true)
        // The message takes the redeem limit and the plan name stored in PreferenceHelper.
        val messsagePremium = getString(
            R.string.messsage_premium, maxRedeem.toString(),
            if (type.equals(Constant.DIAMOND)) PreferenceHelper.instance.daimondName else PreferenceHelper.instance.rubyName
        )

        // The "@" placeholder in the message is replaced by a coin icon
        val text = messsagePremium
        val mySpannableStringBuilder = SpannableString(text)
        val ind = text.indexOf("@")
        val imageSpan = ImageSpan(this, R.drawable.ic_small_coin)
        mySpannableStringBuilder.setSpan(imageSpan, ind, ind + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        findViewById<AppCompatTextView>(R.id.tvChatDetailMessage).setText(
            mySpannableStringBuilder,
            TextView.BufferType.SPANNABLE
        )

        // Shows the number of points applied, not a currency amount.
        findViewById<AppCompatTextView>(R.id.tvDiscountPrice).text=discount.toString()
        // Offer button. An empty field asks for a code. OFF15 is accepted locally: it takes 15% of
        // the current finalPayment, which already has any points deducted, and lowers finalPayment
        // by that amount. Example: 699.0 gives discountOffer "104.85" and finalPayment 594.15.
        findViewById<LinearLayout>(R.id.btnOffferApply).setOnClickListener {
            if (findViewById<AppCompatEditText>(R.id.etOffercode).text.toString().trim()
                    .isNullOrEmpty()
            ) {
                Utils.toastwithOk(this, getString(R.string.pls_enter_your_coupon_code))
            } else {
                if (findViewById<AppCompatEditText>(R.id.etOffercode).getText().toString().equals("OFF15", ignoreCase = true) ||
                    findViewById<AppCompatEditText>(R.id.etOffercode).getText().toString().equals("OFF10", ignoreCase = true)
                ) {
                    if (findViewById<AppCompatEditText>(R.id.etOffercode).getText().toString().equals("OFF15", ignoreCase = true)) {
                        isOfferSelected = true

                        codeCoupon = "OFF15"
                        discountOffer = (15 * finalPayment / 100).toString() + ""
                        // The button now reads remove, and the amount saved is shown next to the
                        // code.
                        findViewById<AppCompatTextView>(R.id.tvApply).text = getString(R.string.remove)
                        findViewById<AppCompatTextView>(R.id.tvOfferPrice).text = currancyLogo + discountOffer
                        finalPayment = String.format("%.2f", finalPayment - discountOffer.toDouble()).toDouble()
                        if (type.equals(Constant.DIAMOND)) {
                            findViewById<AppCompatTextView>(R.id.tvPaynow).text = getString(R.string.pay) + " " +
                                    getCurrencySymbol(this@PremiumTypeDetailActivity) + " " + Utils.makeAmonutDecimalLess(
                                finalPayment
                            ) + " " + resources.getString(R.string.for_diamond_session)
                        } else {
                            findViewById<AppCompatTextView>(R.id.tvPaynow).text = getString(R.string.pay) + " " +
                                    getCurrencySymbol(this@PremiumTypeDetailActivity) + " " + Utils.makeAmonutDecimalLess(
                                finalPayment
                            ) + " " + resources.getString(R.string.for_ruby_session)
                        }
                        // The field stays locked until the checkbox handler or
                        // setPaymentDetailsClick clears the offer.
                        findViewById<AppCompatEditText>(R.id.etOffercode).setEnabled(false)
                    } else {
                        isOfferSelected = false
                        codeCoupon = ""
                        discountOffer = ""
                        Utils.toastwithOk(this@PremiumTypeDetailActivity, getString(R.string.invalid_coupon_code))
                    }
                } else {
                    isOfferSelected = false
                    codeCoupon = ""
                    discountOffer = ""
                    Utils.toastwithOk(this@PremiumTypeDetailActivity, getString(R.string.invalid_coupon_code))
                }
            }
        }


    }

    // Apply button: removes a selected offer code, otherwise verifies the entered one.
    private fun setPaymentDetailsClick(type: String, v: View?) {
        if (isOfferSelected) {
            findViewById<AppCompatEditText>(R.id.etOffercode).isEnabled = true
            findViewById<AppCompatEditText>(R.id.etOffercode).setText("")
            findViewById<AppCompatTextView>(R.id.tvApply).text = getString(R.string.apply)
            findViewById<AppCompatTextView>(R.id.tvOfferPrice).text = ""
            isOfferSelected = false

            // The to-pay labels are rebuilt from the current prices stored in PreferenceHelper,
            // not from finalPayment.
            if (type == Constant.DIAMOND) {
                findViewById<AppCompatTextView>(R.id.tvTopay).text = "$currancyLogo${Utils.makeAmonutDecimalLess(PreferenceHelper.instance.daimondPriceCurrent.toDouble())}"
                findViewById<AppCompatTextView>(R.id.tvPaynow).text = "${getString(R.string.bill_section_pay)} $currancyLogo${Utils.makeAmonutDecimalLess(PreferenceHelper.instance.daimondPriceCurrent.toDouble())}"
            } else {

                findViewById<AppCompatTextView>(R.id.tvTopay).text = "$currancyLogo${Utils.makeAmonutDecimalLess(PreferenceHelper.instance.rubyPriceCurrent.toDouble())}"
                findViewById<AppCompatTextView>(R.id.tvPaynow).text = "${getString(R.string.bill_section_pay)} $currancyLogo${Utils.makeAmonutDecimalLess(PreferenceHelper.instance.rubyPriceCurrent.toDouble())}"
            }
        } else {
            // An empty field only shows a toast. Otherwise the trimmed code is checked by the
            // server against the plan's stored current price.
            if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.etOffercode).text)) {
                Utils.toast(this, getString(R.string.validate_offer_code))
            } else {
                if (type == Constant.DIAMOND) {
                    verifyCoupon(findViewById<AppCompatEditText>(R.id.etOffercode).text.toString().trim(), "premium", PreferenceHelper.instance.daimondPriceCurrent, type)
                } else {
                    verifyCoupon(findViewById<AppCompatEditText>(R.id.etOffercode).text.toString().trim(), "premium", PreferenceHelper.instance.rubyPriceCurrent, type)
                }
            }
        }
    }

    // Shows the price, reduced by the star points the child wallet may redeem.
    private fun setPrice(type: String) {
        var amount = ""
        var disPrice = ""
        var tv: TextView? = null
        var maxRedeemPoint = 0
        // Prices and redeem limit come from PreferenceHelper rather than the extras. The type
        // picks which price view is written, and any other type leaves tv null.
        if (type == Constant.DIAMOND) {
            amount = Utils.makeAmonutDecimalLess(PreferenceHelper.instance.daimondPrice.toDouble())
            disPrice = Utils.makeAmonutDecimalLess(PreferenceHelper.instance.daimondPriceCurrent.toDouble())
            maxRedeemPoint = PreferenceHelper.instance.daimondMaxRedeem
            tv = findViewById<AppCompatTextView>(R.id.tvDiamondPrice)
        } else if (type == Constant.RUBY) {
            amount = Utils.makeAmonutDecimalLess(PreferenceHelper.instance.rubyPrice.toDouble())
            disPrice = Utils.makeAmonutDecimalLess(PreferenceHelper.instance.rubyPriceCurrent.toDouble())
            maxRedeemPoint = PreferenceHelper.instance.rubyMaxRedeem
            tv = findViewById<AppCompatTextView>(R.id.tvRubyPrice)
        }
        // A non-zero limit shows the price less the value of the redeemable points. Zero shows the
        // plain price, or the discounted one.
        if (maxRedeemPoint != 0) {

            if (amount == disPrice) {
                val amountDouble: Double

                // Points are worth starPointValue each and are capped at maxRedeemPoint. Example:
                // amount 999, cap 200, wallet 500 and value 0.5 give 899.
                if (PreferenceHelper.instance.childwallet > maxRedeemPoint) {

                    amountDouble = amount.toDouble() - maxRedeemPoint * PreferenceHelper.instance.starPointValue.toDouble()
                    disPrice = Utils.makeAmonutDecimalLess(amountDouble)

                    // When the points make no visible difference, the label shows only the price.
                    if (amount == disPrice) {
                        tv!!.text = "${getString(R.string.bill_section_pay)} ${getCurrencySymbol(this)}${Utils.makeAmonutDecimalLess(amount.toDouble())}"
                    } else {
                        disPrice = String.format("%.2f", disPrice.toDouble())
                        val str = getString(
                            R.string.buy_now_price_discounted,
                            currancyLogo,
                            amount,
                            currancyLogo,
                            disPrice
                        )
                        val strSt = currancyLogo
                        val enSt = "$amount"

                        // Strike through the old price, from the currency logo to the end of the old amount
                        val startIndexStrike = str.indexOf(strSt)
                        val endIndexStrike = str.indexOf("$enSt") + enSt.length

                        val spannable = SpannableString(str)
                        spannable.setSpan(
                            StrikethroughSpan(), startIndexStrike,
                            endIndexStrike, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        tv!!.text = spannable
                    }
                } else {
                    // A wallet at or below the cap spends all of it. Example: amount 999, wallet
                    // 100 and value 0.5 give 949.
                    amountDouble = amount.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()
                    disPrice = Utils.makeAmonutDecimalLess(amountDouble)

                    if (amount == disPrice) {
                        tv!!.text = "${getString(R.string.bill_section_pay)} ${getCurrencySymbol(this)}${Utils.makeAmonutDecimalLess(amount.toDouble())}"
                    } else {
                        disPrice = Utils.makeAmonutDecimalLess(disPrice.toDouble())
                        val str = getString(
                            R.string.buy_now_price_discounted,
                            currancyLogo, amount, currancyLogo, disPrice
                        )
                        val strSt = currancyLogo
                        val enSt = "$amount"

                        val startIndexStrike = str.indexOf(strSt)
                        val endIndexStrike = str.indexOf("$enSt") + enSt.length

                        val spannable = SpannableString(str)
                        spannable.setSpan(
                            StrikethroughSpan(), startIndexStrike,
                            endIndexStrike, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tv!!.text = spannable
                    }
                }
            } else {
                // The plan is already discounted: the points come off the current price, and the
                // list price is struck through beside the result.
                val point: String
                if (PreferenceHelper.instance.childwallet > maxRedeemPoint) {
                    point = Utils.makeAmonutDecimalLess(
                        disPrice.toDouble() - maxRedeemPoint * PreferenceHelper.instance.starPointValue.toDouble()
                    )
                } else {
                    point = Utils.makeAmonutDecimalLess(disPrice.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble())
                }
                val str =
                    getString(R.string.buy_now_price_discounted, currancyLogo, amount, currancyLogo, point)
                val strSt = currancyLogo
                val enSt = "$amount"

                val startIndexStrike = str.indexOf(strSt)
                val endIndexStrike = str.indexOf("$enSt") + enSt.length

                val spannable = SpannableString(str)
                spannable.setSpan(
                    StrikethroughSpan(), startIndexStrike,
                    endIndexStrike, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tv!!.text = spannable
            }
        } else {
            // No redeemable points: a plain price, or the list price struck through beside the
            // current price.
            if (amount == disPrice) {
                tv!!.text = getString(R.string.buy_now_price, amount, currancyLogo)
            } else {
                val str = getString(
                    R.string.buy_now_price_discounted,
                    currancyLogo, amount, currancyLogo, disPrice
                )
                val strSt = currancyLogo
                val enSt = "$amount"

                val startIndexStrike = str.indexOf(strSt)
                val endIndexStrike = str.indexOf("$enSt") + enSt.length

                val spannable = SpannableString(str)
                spannable.setSpan(
                    StrikethroughSpan(), startIndexStrike,
                    endIndexStrike, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tv!!.text = spannable
            }
        }
    }

    /**
     * Applies the same display rules as setPrice, but to the price, current price and redeem limit
     * passed in from the package API. getPremiumPlans calls it for the matched package. The type
     * must be Constant.DIAMOND or Constant.RUBY, because tv stays null for any other value.
     */
    private fun setPriceFromApi(type: String, price: String, priceCurrentP: String, maxRedeemPointP: Int) {
        val amount = Utils.makeAmonutDecimalLess(price.toDouble())
        var disPrice = Utils.makeAmonutDecimalLess(priceCurrentP.toDouble())
        var tv: TextView? = null
        val maxRedeemPoint = maxRedeemPointP

        if (type == Constant.DIAMOND) {
            tv = findViewById<AppCompatTextView>(R.id.tvDiamondPrice)
        } else if (type == Constant.RUBY) {
            tv = findViewById<AppCompatTextView>(R.id.tvRubyPrice)
        }
        if (maxRedeemPoint != 0) {

            if (amount == disPrice) {
                val amountDouble: Double

                // Example: amount "500", limit 50, wallet 80 and starPointValue 1 give a shown
                // price of 450, with 500 struck through.
                if (PreferenceHelper.instance.childwallet > maxRedeemPoint) {

                    amountDouble = amount.toDouble() - maxRedeemPoint * PreferenceHelper.instance.starPointValue.toDouble()
                    disPrice = Utils.makeAmonutDecimalLess(amountDouble)

                    if (amount == disPrice) {
                        tv!!.text = "${getString(R.string.bill_section_pay)} ${getCurrencySymbol(this)}${Utils.makeAmonutDecimalLess(amount.toDouble())}"
                    } else {
                        disPrice = String.format("%.2f", disPrice.toDouble())
                        val str = getString(
                            R.string.buy_now_price_discounted,
                            currancyLogo,
                            amount,
                            currancyLogo,
                            disPrice
                        )
                        val strSt = currancyLogo
                        val enSt = "$amount"

                        val startIndexStrike = str.indexOf(strSt)
                        val endIndexStrike = str.indexOf("$enSt") + enSt.length

                        val spannable = SpannableString(str)
                        spannable.setSpan(
                            StrikethroughSpan(), startIndexStrike,
                            endIndexStrike, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        tv!!.text = spannable
                    }
                } else {
                    // Example: amount "500", limit 50, wallet 30 and starPointValue 1 spend all 30
                    // points and show 470.
                    amountDouble = amount.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()
                    disPrice = Utils.makeAmonutDecimalLess(amountDouble)

                    if (amount == disPrice) {
                        tv!!.text = "${getString(R.string.bill_section_pay)} ${getCurrencySymbol(this)}${Utils.makeAmonutDecimalLess(amount.toDouble())}"
                    } else {
                        disPrice = Utils.makeAmonutDecimalLess(disPrice.toDouble())
                        val str = getString(
                            R.string.buy_now_price_discounted,
                            currancyLogo, amount, currancyLogo, disPrice
                        )
                        val strSt = currancyLogo
                        val enSt = "$amount"

                        val startIndexStrike = str.indexOf(strSt)
                        val endIndexStrike = str.indexOf("$enSt") + enSt.length

                        val spannable = SpannableString(str)
                        spannable.setSpan(
                            StrikethroughSpan(), startIndexStrike,
                            endIndexStrike, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tv!!.text = spannable
                    }
                }
            } else {
                val point: String
                // For a discounted plan the points come off disPrice. Example: current price 400,
                // limit 50, wallet 80 and value 1 show 350 beside the struck 500.
                if (PreferenceHelper.instance.childwallet > maxRedeemPoint) {
                    point = Utils.makeAmonutDecimalLess(
                        disPrice.toDouble() - maxRedeemPoint * PreferenceHelper.instance.starPointValue.toDouble()
                    )
                } else {
                    point = Utils.makeAmonutDecimalLess(disPrice.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble())
                }
                val str =
                    getString(R.string.buy_now_price_discounted, currancyLogo, amount, currancyLogo, point)
                val strSt = currancyLogo
                val enSt = "$amount"

                val startIndexStrike = str.indexOf(strSt)
                val endIndexStrike = str.indexOf("$enSt") + enSt.length

                val spannable = SpannableString(str)
                spannable.setSpan(
                    StrikethroughSpan(), startIndexStrike,
                    endIndexStrike, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tv!!.text = spannable
            }
        } else {
            // No points to redeem: an equal pair shows one price, otherwise the list price is
            // struck through.
            if (amount == disPrice) {
                tv!!.text = getString(R.string.buy_now_price, amount, currancyLogo)
            } else {
                val str = getString(
                        R.string.buy_now_price_discounted,
                        currancyLogo, amount, currancyLogo, disPrice
                )
                val strSt = currancyLogo
                val enSt = "$amount"

                val startIndexStrike = str.indexOf(strSt)
                val endIndexStrike = str.indexOf("$enSt") + enSt.length

                val spannable = SpannableString(str)
                spannable.setSpan(
                        StrikethroughSpan(), startIndexStrike,
                        endIndexStrike, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tv!!.text = spannable
            }
        }
    }

    /**
     * Starts listening to the Stripe payment session. The first time it reports communicating, the
     * payment method picker opens, and isStripeLaunch keeps later state changes from opening it
     * again until onActivityResult clears the flag. Session errors show a toast with the code and
     * message, and data changes have no effect.
     */
    private fun setupPaymentSession() {
        paymentSession.init(object : PaymentSession.PaymentSessionListener {
            override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                Log.v(TAG, ":onCommunicatingStateChanged $isCommunicating")

                if (isCommunicating && !isStripeLaunch) {
                    isStripeLaunch = true
                    launchPaymentMethodsActivity()
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {

                Toast.makeText(
                        applicationContext,
                        "$errorCode - $errorMessage",
                        Toast.LENGTH_SHORT
                )
                        .show()
            }

            override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
                data.paymentMethod
            }
        })
    }

    /**
     * Lets the user pick another payment option. The fragment gets this activity as its
     * DialogListener, so onPaymentOptionSelection can press Pay now again.
     */
    private fun showPaymentOptionDialog() {
        val dialog =
            PaymentOptionDialogFragment(this@PremiumTypeDetailActivity)
        dialog.show(supportFragmentManager, "fragment_payment_option")
    }

    /**
     * Opens Razorpay Checkout for a server order, passing the order id, a description, the app
     * icon and the user's email and phone. The outcome arrives in onPaymentSuccess or
     * onPaymentError. An exception while building the options only shows its message.
     */
    private fun startPayment(order_id: String) {
        // Shown here and hidden by onPaymentError, or by confirmPayment after a success.
        mProgressLoadDialog.showDialog(this)
        val activity = this
        val checkout = Checkout()
        checkout.setImage(R.mipmap.ic_launcher)
        try {
            val options = JSONObject()
            options.put("order_id", order_id)
            options.put("name", "Example Merchant")
            options.put("description", "Premium Package Charges")
            options.put("image", R.mipmap.ic_launcher)
            // Prefill the checkout form with the signed-in user's contact details
            val retryObj = JSONObject()
            retryObj.put("email", PreferenceHelper.getInstance().user.email)
            retryObj.put("contact", PreferenceHelper.getInstance().user.phone)
            options.put("prefill", retryObj)
            checkout.open(activity, options)
        } catch (e: Exception) {
            Utils.toast(this, e.message.toString())
            e.printStackTrace()
        }
    }

    /**
     * Checks a coupon with the server for the module and amount. On success it locks the code
     * field, marks the offer as selected with the server's code and amount, and unchecks the
     * points box, whose listener then drops the points and sets finalPayment back to the full
     * price. It shows the total less the discount and logs the applied code to both analytics
     * clients. Example: totalAmount "999" with a response amount of "150" shows 849.
     */
    private fun verifyCoupon(couponCode: String, module: String, totalAmount: String, planType: String) {
        if (NetInfo.isInternetConnected(applicationContext)) {
            showLoadingWithOutCheck(this@PremiumTypeDetailActivity)
            WebService.getInstance().verifyCoupon(couponCode, module, totalAmount)
                .enqueue(object : RemoteCallback<VerifyCouponResponse?>() {
                    override fun onSuccess(response: VerifyCouponResponse?) {
                        hideLoading(this@PremiumTypeDetailActivity)
                        findViewById<AppCompatEditText>(R.id.etOffercode).isEnabled = false
                        findViewById<AppCompatTextView>(R.id.tvApply).text = getString(R.string.clear)
                        isOfferSelected = true
                        codeCoupon = response!!.code
                        // Set after isOfferSelected, and the unchecked branch of the checkbox
                        // leaves the offer fields untouched, so the coupon survives this change.
                        findViewById<AppCompatCheckBox>(R.id.tvDiscount).isChecked = false
                        discountOffer = response.amount
                        findViewById<AppCompatTextView>(R.id.tvOfferPrice).text =
                            currancyLogo + Utils.makeAmonutDecimalLess(response.amount.toDouble())
                        findViewById<AppCompatTextView>(R.id.tvTopay).text =
                            currancyLogo + Utils.makeAmonutDecimalLess(totalAmount.toDouble() - response.amount.toDouble())
                        findViewById<AppCompatTextView>(R.id.tvPaynow).text = getString(R.string.bill_section_pay) + " $currancyLogo${
                            Utils.makeAmonutDecimalLess(
                                totalAmount.toDouble() - response.amount.toDouble()
                            )
                        }"
                        // The plan label in the event follows planType, and the currency name
                        // comes from the user's country.
                        if (planType == Constant.DIAMOND) {
                            BaseApplication.getInstance().fireBaseAnalyticalAPI.discountCodeApply(
                                "Diamond",
                                couponCode,
                                totalAmount,
                                PreferenceHelper.getInstance().user.country!!.currency!!.name!!,
                                response.amount
                            )
                            BaseApplication.getInstance().cleverTapAPI.discountCodeApply(
                                "Diamond",
                                couponCode,
                                totalAmount,
                                PreferenceHelper.getInstance().user.country!!.currency!!.name!!,
                                response.amount
                            )
                        } else {
                            BaseApplication.getInstance().fireBaseAnalyticalAPI.discountCodeApply(
                                "Ruby",
                                couponCode,
                                totalAmount,
                                PreferenceHelper.getInstance().user.country!!.currency!!.name!!,
                                response.amount
                            )
                            BaseApplication.getInstance().cleverTapAPI.discountCodeApply(
                                "Ruby",
                                couponCode,
                                totalAmount,
                                PreferenceHelper.getInstance().user.country!!.currency!!.name!!,
                                response.amount
                            )
                        }
                    }

                    // A rejected code shows the server message and leaves the offer fields as they
                    // were.
                    override fun onFailed(message: String, errorCode: Int) {
                        hideLoading(this@PremiumTypeDetailActivity)
                        Utils.toast(this@PremiumTypeDetailActivity, message)
                    }

                    override fun onFailure(call: Call<VerifyCouponResponse?>, t: Throwable) {
                        hideLoading(this@PremiumTypeDetailActivity)
                    }

                    override fun onUnauthorized(message: String) {
                        hideLoading(this@PremiumTypeDetailActivity)
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@PremiumTypeDetailActivity) { }
                    }

                    public override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        hideLoading(this@PremiumTypeDetailActivity)
                        Utils.toast(this@PremiumTypeDetailActivity, message)
                    }
                })
        } else {
            NetInfo.showInterNetDialog(applicationContext) { }
        }
    }

    // Handles the results of the Stripe payment flows: reads the returned payment
    // method or intent, shows the confirmation popup, starts the order request and
    // sends the analytics events for success or failure.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result takes the else branch at the end, which only clears isStripeLaunch and
        // hides the progress dialog.
        if (resultCode == Activity.RESULT_OK) {
            isStripeLaunch = false

            // A result flagged as a payment method change restarts the purchase by pressing Pay
            // now.
            if (data!!.getBooleanExtra(Constant.IS_PAYMENT_METHOD_CHANGE, false)) {
                findViewById<AppCompatTextView>(R.id.tvPaynow).performClick()
            } else {

                // Billing address results, new or changed, return the Stripe payment method id and
                // the card details as extras.
                if (requestCode == REQUEST_FOR_BILLING || requestCode == Constant.REQUEST_FOR_ADDRESS_CHANGE) {

                    val paymentMethodId = data.getStringExtra(Constant.PAYMENT_METHOD_ID)
                    payment_method_id = paymentMethodId

                    // Amount shown on the card popup: finalPayment, minus the coupon when one is
                    // selected. Example: 699.0 with "100" gives 599.0.
                    val amount: Double = if (isOfferSelected) {
                        String.format(Locale.US, "%.2f", finalPayment).toDouble() - discountOffer.toDouble()
                    } else finalPayment

                    // A card from India gets a confirmation popup and an INR conversion amount.
                    // Other countries create the order straight away.
                    if (data.getStringExtra(Constant.COUNTRY) == "IN") {

                        // Each extra is unwrapped with !!, so the billing screen must return all
                        // of them.
                        val paymentCard = PaymentCard(
                            payment_method_id!!,
                            data.getStringExtra(Constant.PAYMENT_CARD_LAST_4)!!,
                            data.getStringExtra(Constant.PAYMENT_CARD_EXPIRY_MONTH)!!,
                            data.getStringExtra(Constant.PAYMENT_CARD_EXPIRY_YEAR)!!,
                            data.getStringExtra(Constant.PAYMENT_CARD_BRAND)!!,
                            String.format("%.2f", amount),
                            data.getStringExtra(Constant.PAYMENT_CARD_FUNDING)!!,
                            data.getStringExtra(Constant.COUNTRY)!!,
                        )

                        paymentConfirmationPopup.showDialog(
                            paymentCard,
                            this@PremiumTypeDetailActivity,
                            object : PaymentConfirmationPopup.OnPaymentClick {
                                //on Payment button click
                                override fun onPaymentButtonClick() {
                                    try {
                                        mProgressLoadDialog.showDialog(this@PremiumTypeDetailActivity)

                                        val genericInitPaymentRequest = GenericInitPaymentRequest()
                                        genericInitPaymentRequest.setSource(Constant.SOURCE_PREMIUM)
                                        genericInitPaymentRequest.setProvider(Constant.PROVIDER_STRIPE)
                                        genericInitPaymentRequest.setObjectId(premiumId.toInt())
                                        genericInitPaymentRequest.setAmount(
                                            String.format(
                                                Locale.US,
                                                "%.2f",
                                                amount
                                            ).toDouble()
                                        )
                                        // The points spent decide the mode: zero gives
                                        // online-only, and any other value gives the mixed mode.
                                        if (starPointoDeduct == 0) {
                                            genericInitPaymentRequest.setPaymentMode(Constant.PAYMENT_OPTION_ONLINE)
                                        } else {
                                            genericInitPaymentRequest.setPaymentMode(Constant.PAYMENT_MIX_PAYTM)
                                        }

                                        genericInitPaymentRequest.setStarPointsSpent(
                                            starPointoDeduct
                                        )

                                        // Coupon details are attached here, while the amount
                                        // already has the discount taken off above.
                                        if (isOfferSelected) {
                                            genericInitPaymentRequest.setCoupon(codeCoupon)
                                            genericInitPaymentRequest.setDiscount(discountOffer)
                                        }

                                        val conversionPayment = ConversionPayment()
                                        // The conversion amount is amount times the user's
                                        // currency conversionRate, cut to an integer. Example: 6.0
                                        // times 80.5 is 483.0, which gives 483.
                                        conversionPayment.setAmount((amount * PreferenceHelper.getInstance().user.country!!.currency!!.conversionRate!!).toInt())
                                        conversionPayment.setCurrency("inr")
                                        genericInitPaymentRequest.setConversionPayment(
                                            conversionPayment
                                        )

                                        // The payment method id read from this result is what
                                        // conformPayment charges.
                                        getOrderIdQuestion(
                                            premiumId,
                                            genericInitPaymentRequest,
                                            paymentMethodId!!
                                        )

                                    } catch (e: Exception) {
                                        // Any exception while building the request only hides the
                                        // progress dialog.
                                        mProgressLoadDialog.hideDialog()
                                    }
                                }

                                // Changing the method opens the option dialog instead of paying.
                                override fun onPaymentMethodChange() {
                                    showPaymentOptionDialog()
                                }

                            })
                    } else {
                        // Other countries: the order is created at once from finalPayment, with
                        // the coupon taken off only when one is selected.
                        mProgressLoadDialog.showDialog(this)

                        val genericInitPaymentRequest = GenericInitPaymentRequest()
                        genericInitPaymentRequest.setSource(Constant.SOURCE_PREMIUM)
                        genericInitPaymentRequest.setProvider(Constant.PROVIDER_STRIPE)
                        genericInitPaymentRequest.setObjectId(premiumId.toInt())
                        genericInitPaymentRequest.setAmount(
                            String.format(
                                Locale.US,
                                "%.2f",
                                finalPayment
                            ).toDouble()
                        )
                        if (starPointoDeduct == 0) {
                            genericInitPaymentRequest.setPaymentMode(Constant.PAYMENT_OPTION_ONLINE)
                        } else {
                            genericInitPaymentRequest.setPaymentMode(Constant.PAYMENT_MIX_PAYTM)

                        }
                        genericInitPaymentRequest.setStarPointsSpent(starPointoDeduct)

                        if (isOfferSelected) {
                            genericInitPaymentRequest.setCoupon(codeCoupon)
                            genericInitPaymentRequest.setDiscount(discountOffer)
                            genericInitPaymentRequest.setAmount(
                                String.format(
                                    Locale.US,
                                    "%.2f",
                                    finalPayment - discountOffer.toDouble()
                                ).toDouble()
                            )
                        }
                        getOrderIdQuestion(premiumId, genericInitPaymentRequest, payment_method_id!!)
                    }

                } else if (requestCode == 6000) {
                    if (data != null) {
                        val result = PaymentMethodsActivityStarter.Result.fromIntent(data)
                        val paymentMethod = result?.paymentMethod

                        val amount: Double = if (isOfferSelected) {
                            String.format(Locale.US, "%.2f", finalPayment).toDouble() - discountOffer.toDouble()
                        } else finalPayment

                        // The country defaults to the saved Stripe customer's address and is
                        // replaced by the card's billing country when that is present.
                        var country: String =
                            PreferenceHelper.getInstance().user.stripeData!!.customer!!.address!!.country!!

                        if (paymentMethod!!.billingDetails != null) {
                            if (paymentMethod.billingDetails!!.address != null) {
                                if (paymentMethod.billingDetails!!.address!!.country != null) {
                                    country =
                                        paymentMethod.billingDetails!!.address!!.country!!
                                }
                            }
                        }

                        val paymentCard = PaymentCard(
                            paymentMethod.id!!,
                            paymentMethod.card!!.last4!!,
                            paymentMethod.card!!.expiryMonth.toString(),
                            paymentMethod.card!!.expiryYear.toString(),
                            paymentMethod.card!!.brand.displayName,
                            String.format("%.2f", amount),
                            paymentMethod.card!!.funding!!,
                            country
                        )

                        // Stored so the change flows can reuse the chosen method.
                        payment_method_id = paymentMethod.id

                        paymentConfirmationPopup.showDialog(
                            paymentCard,
                            this@PremiumTypeDetailActivity,
                            object : PaymentConfirmationPopup.OnPaymentClick {
                                //on Payment button click
                                override fun onPaymentButtonClick() {
                                    mProgressLoadDialog.showDialog(this@PremiumTypeDetailActivity)

                                    val genericInitPaymentRequest = GenericInitPaymentRequest()
                                    genericInitPaymentRequest.setSource(Constant.SOURCE_PREMIUM)
                                    genericInitPaymentRequest.setProvider(Constant.PROVIDER_STRIPE)
                                    genericInitPaymentRequest.setObjectId(premiumId.toInt())
                                    genericInitPaymentRequest.setAmount(
                                        String.format(
                                            Locale.US,
                                            "%.2f",
                                            amount
                                        ).toDouble()
                                    )
                                    if (starPointoDeduct == 0) {
                                        genericInitPaymentRequest.setPaymentMode(Constant.PAYMENT_OPTION_ONLINE)
                                    } else {
                                        genericInitPaymentRequest.setPaymentMode(Constant.PAYMENT_MIX_PAYTM)
                                    }

                                    genericInitPaymentRequest.setStarPointsSpent(
                                        starPointoDeduct
                                    )

                                    if (isOfferSelected) {
                                        genericInitPaymentRequest.setCoupon(codeCoupon)
                                        genericInitPaymentRequest.setDiscount(discountOffer)
                                    }

                                    // Only an Indian billing country adds the INR conversion
                                    // amount.
                                    if (country == "IN") {
                                        val conversionPayment = ConversionPayment()
                                        conversionPayment.setAmount((amount * PreferenceHelper.getInstance().user.country!!.currency!!.conversionRate!!).toInt())
                                        conversionPayment.setCurrency("inr")
                                        genericInitPaymentRequest.setConversionPayment(
                                            conversionPayment
                                        )
                                    }

                                    getOrderIdQuestion(
                                        premiumId,
                                        genericInitPaymentRequest,
                                        paymentMethod.id!!
                                    )
                                }

                                override fun onPaymentMethodChange() {
                                    showPaymentOptionDialog()
                                }

                            })
                    }
                } else if (requestCode == 50000) {
                    stripe.onPaymentResult(
                        requestCode,
                        data,
                        object : ApiResultCallback<PaymentIntentResult> {
                            override fun onSuccess(result: PaymentIntentResult) {

                                val paymentIntent = result.intent
                                val status = paymentIntent.status
                                // Only a succeeded intent records the purchase and confirms it
                                // with the server. Any other status hides the dialog and shows
                                // Stripe's failure message.
                                if (status == StripeIntent.Status.Succeeded) {
                                    // Payment completed successfully
                                    val currency =
                                        PreferenceHelper.getInstance().user.stripeData!!.customer!!.address!!.country!!.uppercase(
                                            Locale.ROOT
                                        )
                                            .let {
                                                // Currency code for analytics: INR when the saved
                                                // Stripe address country is IN, otherwise the stored
                                                // country's currency code, upper-cased.
                                                if (it == "IN") "INR" else PreferenceHelper.getInstance().country.currency!!.code!!.uppercase(
                                                    Locale.ROOT
                                                )
                                            }

                                    // The purchase event carries the coupon code, or "NA" when
                                    // there is none, together with the Stripe order id.
                                    if (isOfferSelected) {
                                        PURCHASE(
                                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                            Constant.STRIPE,
                                            codeCoupon,
                                            currency,
                                            stripeorderId,
                                            realAmount.toDouble(),
                                            premiumPlan,
                                            "Premium Plan"
                                        )
                                    } else {
                                        PURCHASE(
                                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                            Constant.STRIPE,
                                            "NA",
                                            currency,
                                            stripeorderId,
                                            realAmount.toDouble(),
                                            premiumPlan,
                                            "Premium Plan"
                                        )
                                    }


                                    // These events report realAmount, the amount of the order
                                    // request, while the events further down report finalPayment.
                                    firebasePremiumPaymenttDone(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        PreferenceHelper.getInstance().user,
                                        this@PremiumTypeDetailActivity.premiumPlan,
                                        realAmount.toDouble(), Constant.STRIPE, currency
                                    )

                                    cleverTapPremiumPaymenttDone(
                                        BaseApplication.getInstance().cleverTapAPI,
                                        PreferenceHelper.getInstance().user,
                                        this@PremiumTypeDetailActivity.premiumPlan,
                                        realAmount.toDouble(), Constant.STRIPE, currency
                                    )

                                    firebasePremiumPackagePayment(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        PreferenceHelper.getInstance().user.id.toString(),
                                        this@PremiumTypeDetailActivity.premiumPlan,
                                        Constant.success,
                                        realAmount
                                    )
                                    cleverTapPremiumPackagePayment(
                                        BaseApplication.getInstance().cleverTapAPI,
                                        PreferenceHelper.getInstance().user.id.toString(),
                                        this@PremiumTypeDetailActivity.premiumPlan,
                                        Constant.success,
                                        realAmount
                                    )

                                    FacebookEvents.getInstance().addPremiumPaymentDone(
                                        this@PremiumTypeDetailActivity,
                                        premiumPlan,
                                        finalPayment.toString()
                                    )

                                    BranchIoEvent.getInstance().premiumPurchaseEvent(
                                        this@PremiumTypeDetailActivity,
                                        premiumPlan,
                                        finalPayment,
                                        currency
                                    )

                                    BranchIoEvent.getInstance()
                                        .premiumPurchaseSuccess(this@PremiumTypeDetailActivity)

                                    firebasePremiumPaymenttDone(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        PreferenceHelper.getInstance().user,
                                        premiumPlan,
                                        finalPayment,
                                        Constant.STRIPE,
                                        currency
                                    )
                                    cleverTapPremiumPaymenttDone(
                                        BaseApplication.getInstance().cleverTapAPI,
                                        PreferenceHelper.getInstance().user,
                                        premiumPlan,
                                        finalPayment,
                                        Constant.STRIPE,
                                        currency
                                    )

                                    FacebookEvents.getInstance().premiumPaymenttDone(
                                        this@PremiumTypeDetailActivity,
                                        PreferenceHelper.getInstance().user,
                                        premiumPlan,
                                        finalPayment,
                                        Constant.STRIPE,
                                        currency
                                    )

                                    // Plan-specific success events follow premiumPlan, so anything
                                    // other than "Ruby" is reported as Diamond.
                                    if (premiumPlan == "Ruby") {
                                        firebasePurchaseRubySuccess(
                                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                            Constant.STRIPE,
                                            finalPayment,
                                            currency
                                        )

                                        cleverTapPurchaseRubySuccess(
                                            BaseApplication.getInstance().cleverTapAPI,
                                            Constant.STRIPE,
                                            finalPayment,
                                            currency
                                        )

                                        FacebookEvents.getInstance()
                                            .purchaseRubySuccess(
                                                this@PremiumTypeDetailActivity,
                                                Constant.STRIPE,
                                                finalPayment,
                                                currency
                                            )
                                        BranchIoEvent.getInstance().purchase_ruby_success(
                                            this@PremiumTypeDetailActivity,
                                            Constant.STRIPE,
                                            finalPayment,
                                            currency
                                        )
                                    } else {
                                        firebasePurchaseDiamondSuccess(
                                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                            Constant.STRIPE,
                                            finalPayment,
                                            currency
                                        )
                                        cleverTapPurchaseDiamondSuccess(
                                            BaseApplication.getInstance().cleverTapAPI,
                                            Constant.STRIPE,
                                            finalPayment,
                                            currency
                                        )

                                        FacebookEvents.getInstance()
                                            .purchaseDiamondSuccess(
                                                this@PremiumTypeDetailActivity,
                                                Constant.STRIPE,
                                                finalPayment,
                                                currency
                                            )
                                        BranchIoEvent.getInstance().purchase_diamond_success(
                                            this@PremiumTypeDetailActivity,
                                            Constant.STRIPE,
                                            finalPayment,
                                            currency
                                        )
                                    }
                                    // Both fields carry stripeorderId, which was set when the
                                    // order was created in getOrderIdQuestion.
                                    val confirmPaymentRequest = ConfirmPaymentRequest()
                                    confirmPaymentRequest.setOrderId(stripeorderId)
                                    confirmPaymentRequest.setPaymentId(stripeorderId)

                                    confirmPayment(confirmPaymentRequest)
                                } else {
                                    mProgressLoadDialog.hideDialog()
                                    Utils.toastwithOk(
                                        this@PremiumTypeDetailActivity,
                                        result.failureMessage!!
                                    )
                                }
                            }

                            // A failed payment request hides the dialog and logs a failed package
                            // payment to both analytics clients.
                            override fun onError(e: Exception) {
                                mProgressLoadDialog.hideDialog()

                                // Payment request failed
                                firebasePremiumPackagePayment(
                                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                    PreferenceHelper.getInstance().user.id.toString(),
                                    this@PremiumTypeDetailActivity.premiumPlan,
                                    Constant.failed,
                                    realAmount
                                )
                                cleverTapPremiumPackagePayment(
                                    BaseApplication.getInstance().cleverTapAPI,
                                    PreferenceHelper.getInstance().user.id.toString(),
                                    this@PremiumTypeDetailActivity.premiumPlan,
                                    Constant.failed,
                                    realAmount
                                )
                                // Errors that mention name or address open the payment option
                                // dialog once the user taps OK on the message. Other errors only
                                // show the message.
                                if (e.message!!.contains("name") || e.message!!.contains("address")) {
                                    Utils.toastwithOkCallBack(
                                        this@PremiumTypeDetailActivity,
                                        e.message.toString()
                                    ) {
                                        showPaymentOptionDialog()
                                    }
                                } else {
                                    Utils.toastwithOk(
                                        this@PremiumTypeDetailActivity,
                                        e.message.toString()
                                    )
                                }
                            }

                        })
                }
            }
        } else {
            isStripeLaunch = false
            mProgressLoadDialog.hideDialog()
        }
    }

    /**
     * After a notification launch, back clears the stack and opens DrawerActivity instead of
     * returning to the previous screen.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra(Constant.FROM_NOTIFICATION, false)) {
            launchClearDrawer(this, DrawerActivity::class.java)
        } else
            super.onBackPressed()
    }

    /**
     * Routes the views registered with this listener in initView.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBottomSheetBack -> {
                collapseIfExpanded()
            }
            R.id.fabBackDiamond, R.id.fabBackRuby -> {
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
            // Pays the amount computed on the sheet. The razorpay and paypal settings send
            // finalPayment with the points and coupon details, and the stripe setting goes through
            // billing or the payment session. The sheet is collapsed afterwards, and a gateway
            // that matches neither branch only collapses it.
            R.id.tvPaynow -> {
                when {
                    PreferenceHelper.instance.paymemtGateway.equals(Constant.razorpay) || PreferenceHelper.instance.paymemtGateway.equals(
                        Constant.paypal
                    ) -> {
                        val genericInitPaymentRequest = GenericInitPaymentRequest()
                        genericInitPaymentRequest.source = Constant.SOURCE_PREMIUM
                        genericInitPaymentRequest.provider = Constant.PROVIDER_RAZOR
                        genericInitPaymentRequest.objectId = premiumId.toInt()
                        genericInitPaymentRequest.amount =
                            String.format(Locale.US, "%.2f", finalPayment).toDouble()
                        // The points state left by the sheet's checkbox picks the payment mode.
                        if (starPointoDeduct == 0) {
                            genericInitPaymentRequest.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                        } else {
                            genericInitPaymentRequest.paymentMode = Constant.PAYMENT_MIX_PAYTM
                        }
                        genericInitPaymentRequest.starPointsSpent = starPointoDeduct
                        // With a coupon selected, the discount is sent and subtracted from
                        // finalPayment.
                        if (isOfferSelected) {
                            genericInitPaymentRequest.coupon = codeCoupon
                            genericInitPaymentRequest.discount = discountOffer
                            genericInitPaymentRequest.amount =
                                String.format(Locale.US, "%.2f", finalPayment - discountOffer.toDouble())
                                    .toDouble()
                        }
                        getOrderIdQuestion(premiumId, genericInitPaymentRequest, "")
                    }
                    PreferenceHelper.instance.paymemtGateway.equals(Constant.stripe) -> {
                        if (TextUtils.isEmpty(
                                PreferenceHelper.instance.user.stripeCustomer
                            )
                        )
                            getBilingAddress()
                        else {
                            runBlocking {
                                initPaymentMethod()
                            }
                            startPayment()
                        }
                    }
                }

                collapseIfExpanded()

            }
        }
    }

    /**
     * Builds the Stripe client and the bottom sheet first, because initView's handlers use both,
     * and then empties the four benefit containers. After a notification launch it sets
     * premiumPlan from the type and loads the plans. Otherwise every plan value comes from extras
     * unwrapped with !!, and the rows and listeners are set up straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_type_detail)

        currancyLogo = this.getCurrencySymbol()
        // The publishable key is picked according to isStagingBuild.
        stripe =
            Stripe(
                applicationContext,
                BaseApplication.instance.getStripePublishableKey(BaseApplication.instance.isStagingBuild)
            )

        // framePayment comes from the layout bound by setContentView, so this has to run after
        // that call.
        newselectPaymentBottomSheetBehavior = BottomSheetBehavior.from(framePayment)

        bottomSheetCallBack(newselectPaymentBottomSheetBehavior)

        // The containers start empty before any rows are added.
        llwhatyougetruby.removeAllViews()
        llwhatyouget.removeAllViews()
        llPfc.removeAllViews()
        llPfcRuby.removeAllViews()
        // The discount link opens the referral code screen with request code 0x777, forwarding
        // ALLOW_MULTIPLE_CODE_REDEEM and the plan id parsed with toInt().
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
        // Notification launch: only the type is known, so the plan data comes from
        // getPremiumPlans, which calls initView when it is done.
        if (intent.getBooleanExtra(Constant.FROM_NOTIFICATION, false)) {
            premiumType = intent.getStringExtra(Constant.PREMIUM_TYPE)!!
            if (premiumType.equals(Constant.DIAMOND)) {
                premiumPlan = "Diamond"
            } else {
                premiumPlan = "Ruby"
            }
            getPremiumPlans()
        } else {

            premiumId = intent.getStringExtra(Constant.PREMIUM_ID)!!

            premiumType = intent.getStringExtra(Constant.PREMIUM_TYPE)!!
            // Defaults to 0, which means direct payment without the sheet.
            maxRedeem = intent.getIntExtra(Constant.PREMIUM_MAX_REDEEM, 0)
            premiumPrice = intent.getStringExtra(Constant.PREMIUM_PRICE)!!
            premiumPriceCurrent = intent.getStringExtra(Constant.PREMIUM_PRICE_CURRENT)!!
            whatYouGet = intent.getStringArrayListExtra(Constant.PREMIUM_WYG)!!
            preparingForCAll = intent.getStringArrayListExtra(Constant.PREMIUM_PFC)!!
            // setPrice reads its prices from PreferenceHelper, while the sheet later uses the
            // extras copied above.
            if (premiumType.equals(Constant.DIAMOND)) {
                setPrice(Constant.DIAMOND)
                flDiamond.visibility = View.VISIBLE
                flRuby.visibility = View.GONE
                premiumPlan = "Diamond"
                whatYouGet.forEach {
                    val view = LayoutInflater.from(applicationContext)
                        .inflate(R.layout.layout_whatyouget, llwhatyouget, false)
                    Log.d("getPremiumDetails", "$it")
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
            // On this path the listeners are registered at once, since all plan data is already in
            // the fields.
            initView()
        }
    }

    /**
     * Razorpay failure or cancel. It hides the progress dialog and logs a failed package payment
     * to both analytics clients, using the Diamond name when the PREMIUM_TYPE extra is "1" and the
     * Ruby name otherwise. It then shows the cancel message; confirmPayment is not called.
     */
    override fun onPaymentError(code: Int, message: String?) {
        mProgressLoadDialog.hideDialog()
        if (intent.getStringExtra(Constant.PREMIUM_TYPE) == "1") {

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
        Utils.toast(this, getString(R.string.payment_cancel))
    }

    /**
     * Called by the payment option dialog. Pressing Pay now runs the gateway choice again with the
     * current amount.
     */
    override fun onPaymentOptionSelection() {
        tvPaynow.performClick()
    }

    /**
     * Razorpay success. Package events follow the PREMIUM_TYPE extra and plan-specific events
     * follow premiumPlan; all of them use the stored country's currency code. It then confirms the
     * order with paymentOrderId and Razorpay's payment id, and confirmPayment opens the done
     * screen.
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

            // The payment-done events report realAmount, the amount of the order request.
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
        // Plan-specific events report finalPayment, so anything other than "Ruby" counts as
        // Diamond.
        if (premiumPlan == "Ruby") {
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

        // The coupon code, or "NA", goes with Razorpay's payment id as the transaction id.
        if (isOfferSelected) {
            PURCHASE(BaseApplication.getInstance().fireBaseAnalyticalAPI, RAZORPAY, codeCoupon, PreferenceHelper.getInstance().country.currency!!.code!!, paymentId!!, finalPayment, premiumPlan, "Premium Plan")
        } else {
            PURCHASE(BaseApplication.getInstance().fireBaseAnalyticalAPI, RAZORPAY, "NA", PreferenceHelper.getInstance().country.currency!!.code!!, paymentId!!, finalPayment, premiumPlan, "Premium Plan")
        }

        FacebookEvents.getInstance().addPremiumPaymentDone(this@PremiumTypeDetailActivity, premiumPlan, finalPayment.toString())
        BranchIoEvent.getInstance().premiumPurchaseEvent(this@PremiumTypeDetailActivity, premiumPlan, finalPayment, PreferenceHelper.getInstance().country.currency!!.code!!)
        BranchIoEvent.getInstance().premiumPurchaseSuccess(this@PremiumTypeDetailActivity)

        // paymentOrderId was set by getOrderIdQuestion before Checkout opened.
        val pr = ConfirmPaymentRequest()
        pr.orderId = paymentOrderId
        pr.paymentId = paymentId

        confirmPayment(pr)
    }

    /**
     * Creates a Stripe payment session without shipping and starts listening to it.
     * initPaymentMethod has to run first, and setupPaymentSession opens the method picker once the
     * session starts communicating.
     */
    private fun startPayment() {
        paymentSession = PaymentSession(
                this,
                PaymentSessionConfig.Builder()
                        .setShippingMethodsRequired(false)
                        .build()
        )
        setupPaymentSession()
    }

    /**
     * Re-enables both price views whenever the screen comes back, because a price tap disables
     * them while the purchase flow is open.
     */
    override fun onResume() {
        super.onResume()
        findViewById<AppCompatTextView>(R.id.tvRubyPrice).isClickable = true
        findViewById<AppCompatTextView>(R.id.tvRubyPrice).isEnabled = true
        findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isClickable = true
        findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isEnabled = true
    }
}
