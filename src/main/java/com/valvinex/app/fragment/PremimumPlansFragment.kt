/*
 * Shows the Ruby and Diamond premium plans, prices them against the user's star points, runs an
 * auto-scrolling review carousel and drives a plan purchase through Razorpay Checkout or Stripe.
 * Plan data from the packages request is cached in PreferenceHelper and in fields. setPrice and
 * setPaymentDetails turn it into card prices and bottom-sheet totals kept in finalPayment,
 * starPointoDeduct, isOfferSelected and discountOffer. For Stripe, the billing or payment methods
 * screen returns to onActivityResult, a confirmation popup leads to getOrderIdQuestion, and Stripe
 * confirms with the client secret. A succeeded result ends in confirmPayment and
 * PremiumPaymentDoneActivity. initView must run before any click or result.
 */
package com.valvinex.app.fragment

import android.content.Intent
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.stripe.android.PaymentSession
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.valvinex.app.R
import com.valvinex.app.activity.PremiumPaymentDoneActivity
import com.valvinex.app.activity.StripeBillingAddressActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.ReviewAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnContactFetchClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.setLastTransactionDate
import com.valvinex.app.clevertap.setPaymentWith
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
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
import com.valvinex.app.dataManager.response.ReviewResponse
import com.valvinex.app.firebase.analytics.setLastTransactionDate
import com.valvinex.app.firebase.analytics.setPaymentWith
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import java.util.ArrayList
import java.util.Timer
import java.util.regex.Pattern
import retrofit2.Call
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.rd.PageIndicatorView
import com.stripe.android.CustomerSession
import com.valvinex.app.config.showLoading
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.PremiumData
import com.valvinex.app.stripePayment.ExampleEphemeralKeyProvider
import kotlin.jvm.JvmStatic
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.dataManager.response.PointPurchaseResponse
import java.util.Locale
import android.text.Spanned
import android.widget.CompoundButton
import com.stripe.android.PaymentSessionData
import com.valvinex.app.config.Utils.Companion.makeAmonutDecimalLess
import com.valvinex.app.config.Utils.Companion.toast
import android.text.style.ForegroundColorSpan
import com.razorpay.Checkout
import com.valvinex.app.clevertap.discountCodeApply
import com.valvinex.app.dataManager.response.VerifyCouponResponse
import com.valvinex.app.firebase.analytics.discountCodeApply
import org.json.JSONObject
import java.util.TimerTask
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent
import com.valvinex.app.analytics.BranchIoEvent
import com.valvinex.app.analytics.FacebookEvents
import com.valvinex.app.dataManager.PaymentCard
import com.valvinex.app.dataManager.request.ConversionPayment
import com.valvinex.app.firebase.analytics.PURCHASE
import com.valvinex.app.firebase.analytics.premiumPaymenttDone
import com.valvinex.app.firebase.analytics.premiumpackagePayment
import com.valvinex.app.firebase.analytics.purchase_diamond_success
import com.valvinex.app.firebase.analytics.purchase_ruby_success
import com.valvinex.app.activity.PremiumTypeDetailActivity
import com.valvinex.app.clevertap.openPremiumBuy
import com.valvinex.app.clevertap.openPremiumDetails
import com.valvinex.app.firebase.analytics.premiumBuy
import com.valvinex.app.firebase.analytics.premiumDetails
import kotlinx.coroutines.runBlocking
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.stripe.android.PaymentSessionConfig
import com.valvinex.app.clevertap.intreactWithReviews as cleverTapIntreactWithReviews
import com.valvinex.app.firebase.analytics.intreactWithReviews as firebaseIntreactWithReviews

/**
 * Receives the results of the payment method, billing and Stripe confirmation screens for a
 * premium plan purchase. It builds the init-payment request from the selected plan, the star
 * points spent and any coupon.
 *
 * Shows the Ruby and Diamond premium plans. A card or details click opens
 * PremiumTypeDetailActivity. A buy click either starts payment right away or opens the payment
 * bottom sheet.
 */
class PremimumPlansFragment : Fragment(), View.OnClickListener, ViewPager.OnPageChangeListener, OnContactFetchClick,
    PaymentOptionDialogFragment.DialogListener {

    /**
     * The pending reviews request, kept so stopScroll and onDetach can cancel it. Each getReviews
     * call replaces it, so only the latest request can be cancelled.
     */
    private var callback: Call<ReviewResponse>? = null

    /**
     * The carousel step that startAutoScroll builds. It is kept so the handler can drop a queued
     * copy before a new step is built and when scrolling stops.
     */
    private var runnable: Runnable? = null
    /**
     * Index the next carousel tick shows. The step sets the page, then increments this, and resets
     * it to 0 once it equals the review count, so with three reviews the pages run 0, 1, 2, 0, 1
     * and so on. A new review list does not reset it.
     */
    var currentPage = 0
    /**
     * Background timer whose ticks post the carousel step to handler. initView creates it,
     * startAutoScroll cancels and replaces it, and stopScroll cancels it.
     */
    var timer: Timer? = null
    private val DELAY_MS: Long = 1000 //delay in milliseconds before task is to be executed
    private val PERIOD_MS: Long = 3000 // time in milliseconds between successive task executions.
    /**
     * Created in initView with the no-argument constructor, which binds it to the looper of the
     * calling thread, the main thread there. The timer's background thread posts through it, so
     * the ViewPager is only touched on the main thread.
     */
    var handler: Handler? = null
    /**
     * Built afresh on each successful reviews response; until the first one it is uninitialized.
     */
    private lateinit var mCardAdapter: ReviewAdapter
    /**
     * Behavior of the payment bottom sheet, set in initView. The clicks and payment callbacks
     * reach it through !!, so it must be set before any of them run.
     */
    private var newselectPaymentBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * This is the amount to charge after the star discount, set whenever the discount is toggled.
     *
     * The plan price before any coupon discount. The discount is subtracted from it when a request
     * is built.
     */
    private var finalPayment: Double = 0.0

    /**
     * Created in initView with the publishable key chosen by the build type. It starts the
     * confirmation in conformPayment and decodes that confirmation's result in onActivityResult.
     */
    private lateinit var stripe: Stripe

    /**
     * Assigned only by startPayment(), which then calls setupPaymentSession to initialize it;
     * nothing touches it before that.
     */
    private lateinit var paymentSession: PaymentSession

    /**
     * Id of the card chosen last, taken from the billing screen's reply or from Stripe's payment
     * methods screen. The Stripe paths pass it on as the payment method to confirm.
     */
    var payment_method_id: String? = null

    /**
     * Guard so one payment session opens the Stripe payment methods screen only once, even if it
     * reports communicating again. Every activity result and any session error clear it, so the
     * next pay attempt can open the screen again.
     */
    private var isStripeLaunch=false

    /**
     * Set true only after a coupon is verified. While it is true, the billing screen, the pay
     * button and the card results subtract discountOffer from the amount and send coupon and
     * discount with the request.
     */
    private var isOfferSelected = false

    /**
     * Package id of the plan being bought. A buy click writes it and requests send it as objectId;
     * it stays 0 until a plan has been picked.
     */
    var selectedIdForPayment: Int = 0
    /**
     * Currency symbol from getCurrencySymbol, set in initView. Besides prefixing prices, its first
     * position in a formatted price text is where each strikethrough span starts.
     */
    private var currancyLogo: String = ""
    /**
     * The six plan fields here hold ids and list and current prices as strings. initView loads
     * them raw from PreferenceHelper, and getPremiumPlans overwrites the prices with
     * makeAmonutDecimalLess output. The buy paths compare list and current price with string
     * equality to tell whether a plan is discounted.
     */
    var diamondId: String = ""
    var diamondPrice: String = ""
    var diamondPriceCurrent: String = ""
    var rubyId: String = ""
    var rubyPrice: String = ""
    var rubyPriceCurrent: String = ""
    /**
     * The four lists here hold each plan's "what you get" and "prepare your call" items.
     * getPremiumPlans clears and refills them on each fetch, and onClick passes them to the detail
     * screen; they stay empty until the first fetch succeeds.
     */
    private var whatYougetRuby: ArrayList<String> = ArrayList()
    private var preparingForcallRuby: ArrayList<String> = ArrayList()

    private var whatYougetDiamond: ArrayList<String> = ArrayList()

    private var preparingForcallDiamond: ArrayList<String> = ArrayList()

    /**
     * Order id of the current Stripe payment, set when the init-payment request returns. After
     * Stripe succeeds it is sent as both orderId and paymentId to confirmPayment and is logged in
     * the purchase event.
     */
    private var stripeorderId: String = ""
    fun setStripeorderId(value: String) { stripeorderId = value }

    /**
     * Coupon code returned by the verify-coupon response. It is sent as request.coupon only while
     * isOfferSelected is true.
     */
    private var codeCoupon = ""

    private var discountOffer = ""

    /**
     * One popup reused by both card-confirmation paths in onActivityResult. Its callbacks either
     * start the init-payment request or reopen the payment options dialog.
     */
    private var paymentConfirmationPopup = PaymentConfirmationPopup()

    // Rejects the input as soon as it contains a character that is not a letter or a digit
    private var filter = InputFilter { source, start, end, dest, dstart, dend ->
        var i = start
        while (i < end) {
            if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*").matcher(source[i].toString()).matches()) {
                return@InputFilter ""
            }
            i++
        }
        return@InputFilter null
    }

    private var paymentOrderId: String = ""

    /**
     * The billing screen's result is matched on this request code, so it must differ from
     * Constant.REQUEST_FOR_ADDRESS_CHANGE.
     *
     * Compared against the incoming request code together with
     * Constant.REQUEST_FOR_ADDRESS_CHANGE.
     */
    var REQUEST_FOR_BILLING: Int = 109

    /**
     * Blocking progress dialog shown before each Stripe init-payment request. It is hidden by
     * getOrderIdQuestion's failure callbacks, by confirmPayment, and by cancelled or failed
     * results. getMProgressLoadDialog lets the nested callbacks reach it.
     */
    private var mProgressLoadDialog = CustomPaymentLoadDialog()
    fun getMProgressLoadDialog() = mProgressLoadDialog

    private val TAG: String = "PremiumPlansFragment"

    /**
     * This holds the chosen star discount while the toggle is on, and 0 while it is off.
     *
     * Zero means a pure online payment. Any other value switches the payment mode to the mixed
     * option and is sent as starPointsSpent.
     *
     * Star points to spend on the bottom-sheet payment. Zero selects pure online mode.
     */
    private var starPointoDeduct: Int = 0

    /**
     * Toggles the payment bottom sheet. Before expanding, it puts the coupon area back in its
     * closed state: the "have discount" link shows and the code layout is hidden, so each opening
     * starts without the coupon input. It reads the fragment's view through !!, so the view must
     * exist.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            view?.findViewById<TextView>(R.id.tvHaveDiscount)!!.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.llDiscountlayout)!!.visibility = View.GONE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Collapses the payment sheet only when it is fully expanded and leaves other states alone. It
     * runs after a payment is launched or confirmed and when the sheet's back button is pressed.
     */
    private fun collapseIfExpanded() {
        if (newselectPaymentBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            newselectPaymentBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Final server-side confirmation after Stripe reports the payment succeeded. On success it
     * collapses the sheet, hides the progress dialog and refreshes star points, which then reload
     * the plans. It also records the transaction date in both analytics APIs and opens the done
     * screen with the booking id and URL; the response must carry a booking, read through !!. A
     * server error offers a retry that resends the same request, and other failures hide the
     * dialog, some with a toast.
     */
    internal fun confirmPayment(b: ConfirmPaymentRequest) {
        WebService.getInstance()
            .confirmPayment(
                PreferenceHelper.INSTANCE!!.getToken(),
                b,
                object : RemoteCallback<PaymentSuccessResponse>() {
                    override fun onSuccess(success: PaymentSuccessResponse?) {
                        collapseIfExpanded()
                        getMProgressLoadDialog().hideDialog()
                        getStarPoints()
                        setLastTransactionDate(
                            BaseApplication.getInstance().fireBaseAnalyticalAPI,
                            Utils.getCurrentdate(System.currentTimeMillis())
                        )
                        setLastTransactionDate(
                            BaseApplication.getInstance().cleverTapAPI,
                            Utils.getCurrentdate(System.currentTimeMillis())
                        )
                        val intent =
                            Intent(requireActivity(), PremiumPaymentDoneActivity::class.java)
                        // equals with ignoreCase false is an exact, case-sensitive match and is
                        // false for a null plan, so any plan other than exactly "Ruby" is reported
                        // as Diamond.
                        if ((activity as DrawerActivity).premiumPlan.equals("Ruby", false)) {
                            intent.putExtra(Constant.KEY_TYPE, getString(R.string.ruby))
                        } else
                            intent.putExtra(Constant.KEY_TYPE, getString(R.string.diamond))
                        intent.putExtra(Constant.KEY_ID, success!!.booking!!.id)
                        intent.putExtra(Constant.KEY_BOOKING_URL, success.booking!!.bookingUrl)
                        startActivity(intent)
                    }

                    override fun onFailure(call: Call<PaymentSuccessResponse?>, t: Throwable) {
                        getMProgressLoadDialog().hideDialog()
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        getMProgressLoadDialog().hideDialog()
                        showAPIFailError(this@PremimumPlansFragment) { confirmPayment(b) }
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        getMProgressLoadDialog().hideDialog()
                        Utils.toast(requireActivity(), message)
                    }

                    override fun onUnauthorized(message: String) {
                        getMProgressLoadDialog().hideDialog()
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        getMProgressLoadDialog().hideDialog()
                        Utils.toast(requireActivity(), message)
                    }
                })
    }

    /**
     * Hands the chosen payment method and the client secret from the init-payment response to
     * Stripe, with this fragment as host. Stripe's outcome comes back through onActivityResult, in
     * the branch that calls stripe.onPaymentResult.
     */
    private fun conformPayment(paymentMethodId: String?, clientSecret: String) {
        stripe.confirmPayment(this, ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId.toString(), clientSecret))
    }

    /**
     * Opens the billing screen for a user with no Stripe customer yet and passes the amount to
     * charge: finalPayment rounded to two decimals, less the coupon when one is applied. Example:
     * finalPayment 450.0 with discountOffer "50" sends 400.0. The screen replies under
     * REQUEST_FOR_BILLING.
     */
    private fun getBilingAddress() {
        val intent = Intent(requireContext(), StripeBillingAddressActivity::class.java)
        if (!isOfferSelected) {
            intent.putExtra(Constant.AMOUNT, String.format("%.2f", finalPayment).toDouble())
        } else {
            intent.putExtra(
                Constant.AMOUNT, String.format("%.2f", finalPayment - discountOffer.toDouble())
                    .toDouble()
            )
        }
        startActivityForResult(intent, REQUEST_FOR_BILLING)
    }

    /**
     * Reopens the billing screen to change the address of an existing payment method. It passes
     * that method's id and finalPayment with no coupon taken off. The reply comes under
     * Constant.REQUEST_FOR_ADDRESS_CHANGE and is handled like a billing reply.
     */
    internal fun getBilingAddressChange(paymentMethodId: String) {
        val intent = Intent(requireContext(), StripeBillingAddressActivity::class.java)
        intent.putExtra(Constant.ADDRESS_CHANGED, true)
        intent.putExtra(Constant.PAYMENT_METHOD_ID, paymentMethodId)
        intent.putExtra(Constant.AMOUNT, String.format("%.2f", finalPayment).toDouble())
        startActivityForResult(intent, Constant.REQUEST_FOR_ADDRESS_CHANGE)
    }

    /**
     * Asks the server for an order for request b, then hands off by provider: the razor provider
     * opens Checkout with the order id, and the Stripe provider confirms payment method c with the
     * returned client secret. d plays no part in the request and is only passed again on retries.
     * Without a connection, a dialog offers a retry that calls this again with the same arguments.
     */
    internal fun getOrderIdQuestion(d: String, b: GenericInitPaymentRequest, c: String) {
        if (NetInfo.isInternetConnected(requireActivity())) {
            // Only the razor path shows this loader; the Stripe callers show mProgressLoadDialog
            // before calling.
            if (b.provider.equals(Constant.PROVIDER_RAZOR, false))
                showLoadingWithOutCheck(this@PremimumPlansFragment)
            WebService.getInstance().getGenericOrderId(
                PreferenceHelper.INSTANCE!!.getToken(), b,
                object : RemoteCallback<GenericInitPaymentResponse>() {
                    override fun onSuccess(success: GenericInitPaymentResponse?) {
                        hideLoading(this@PremimumPlansFragment)
                        (activity as DrawerActivity).premiumAmount = b.amount.toString()
                        // An empty or missing order id starts no payment and only shows a toast. A
                        // provider other than razor or Stripe also starts nothing.
                        if (!TextUtils.isEmpty(success!!.orderId)) {
                            paymentOrderId = success.orderId!!
                            if (b.provider.equals(
                                    Constant.PROVIDER_RAZOR, false
                                )
                            ) {
                                // Stored on DrawerActivity before Checkout opens, because Checkout
                                // runs against the host activity rather than this fragment.
                                DrawerActivity.ORDER_ID = success.orderId!!
                                startPayment(success.orderId!!)
                            } else if (b.provider.equals(
                                    Constant.PROVIDER_STRIPE, false
                                )
                            ) {
                                setPaymentWith(
                                    BaseApplication.getInstance().fireBaseAnalyticalAPI, Constant.PROVIDER_STRIPE, PreferenceHelper.getInstance().user
                                )
                                setPaymentWith(
                                    BaseApplication.getInstance().cleverTapAPI, Constant.PROVIDER_STRIPE, PreferenceHelper.getInstance().user
                                )
                                // The order id is stored right after Stripe is started. Stripe's
                                // result reaches onActivityResult on the main thread only after
                                // this callback returns, so stripeorderId is set by the time
                                // confirmPayment reads it.
                                conformPayment(c, success.extra!!.clientSecret!!)
                                setStripeorderId(success.orderId!!)
                            }
                        } else
                            Utils.toast(requireActivity(), getString(R.string.amount_message))
                    }

                    override fun onFailure(
                        call: Call<GenericInitPaymentResponse?>,
                        t: Throwable
                    ) {
                        hideLoading(this@PremimumPlansFragment)
                        getMProgressLoadDialog().hideDialog()
                    }

                    // A server error hides both loaders and offers a retry that repeats the whole
                    // order request with the same arguments.
                    override fun onFiveHundredServerError(errorCode: Int) {
                        getMProgressLoadDialog().hideDialog()
                        hideLoading(this@PremimumPlansFragment)
                        showAPIFailError(this@PremimumPlansFragment) { getOrderIdQuestion(d, b, c) }
                    }

                    // The remaining failures end quietly: both loaders close and no message is
                    // shown.
                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        hideLoading(this@PremimumPlansFragment)
                        getMProgressLoadDialog().hideDialog()
                    }

                    override fun onUnauthorized(message: String) {
                        hideLoading(this@PremimumPlansFragment)
                        getMProgressLoadDialog().hideDialog()
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        hideLoading(this@PremimumPlansFragment)
                        getMProgressLoadDialog().hideDialog()
                    }
                })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    getOrderIdQuestion(d, b, c)
                }
            })
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * PremimumPlansFragment.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PremimumPlansFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PremimumPlansFragment()

        // Applies or removes the star-point discount on the payable amount.
        private fun onDiscountToggled(
            fragment: PremimumPlansFragment,
            discount: Int,
            maxRedeem: Int,
            price: String,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                fragment.view?.findViewById<AppCompatEditText>(R.id.etOffercode)!!.setEnabled(true)
                fragment.view?.findViewById<AppCompatEditText>(R.id.etOffercode)!!.setText("")
                fragment.view?.findViewById<AppCompatTextView>(R.id.tvApply)!!.setText(fragment.getString(R.string.apply))
                fragment.view?.findViewById<AppCompatTextView>(R.id.tvOfferPrice)!!.setText("")
                fragment.isOfferSelected = false
                fragment.starPointoDeduct = discount
                if (PreferenceHelper.getInstance().childwallet > maxRedeem) {
                    fragment.view?.findViewById<AppCompatTextView>(R.id.tvPaynow)!!.setText(
                        fragment.getString(R.string.bill_section_pay) + " " + fragment. getCurrencySymbol() + makeAmonutDecimalLess(
                            price.toDouble() - maxRedeem * PreferenceHelper.getInstance().starPointValue.toDouble()
                        )
                    )
                    fragment.view?.findViewById<AppCompatTextView>(R.id.tvTopay)!!.setText(
                        fragment.currancyLogo + makeAmonutDecimalLess(
                            price.toDouble() - maxRedeem * PreferenceHelper.getInstance().starPointValue.toDouble()
                        )
                    )
                    fragment.finalPayment = String.format("%.2f",
                        price.toDouble() - maxRedeem * PreferenceHelper.getInstance().starPointValue.toDouble()
                    ).toDouble()
                } else {
                    fragment.view?.findViewById<AppCompatTextView>(R.id.tvPaynow)!!.setText(
                        fragment.getString(R.string.bill_section_pay) + " " + fragment. getCurrencySymbol() + makeAmonutDecimalLess(
                            price.toDouble() - PreferenceHelper.getInstance().childwallet * PreferenceHelper.getInstance().starPointValue.toDouble()
                        )
                    )
                    fragment.view?.findViewById<AppCompatTextView>(R.id.tvTopay)!!.setText(
                        fragment.currancyLogo + makeAmonutDecimalLess(
                            price.toDouble() - PreferenceHelper.getInstance().childwallet * PreferenceHelper.getInstance().starPointValue.toDouble()
                        )
                    )
                    fragment.finalPayment = String.format("%.2f",
                        price.toDouble() - PreferenceHelper.getInstance().childwallet * PreferenceHelper.getInstance().starPointValue.toDouble()
                    ).toDouble()
                }
            } else {
                fragment.starPointoDeduct = 0
                fragment.view?.findViewById<AppCompatTextView>(R.id.tvPaynow)!!.setText(
                    fragment.getString(R.string.bill_section_pay) + " " + fragment. getCurrencySymbol() + makeAmonutDecimalLess(
                        price.toDouble()
                    )
                )
                fragment.view?.findViewById<AppCompatTextView>(R.id.tvTopay)!!.setText(
                    fragment.currancyLogo + makeAmonutDecimalLess(price.toDouble())
                )
                fragment.finalPayment = price.toDouble()
            }
        }

        private fun onPaymentTypeClick(
            fragment: PremimumPlansFragment,
            type: String,
            view: View
        ) {

            if (fragment.isOfferSelected) {
                fragment.view?.findViewById<AppCompatEditText>(R.id.etOffercode)!!.setEnabled(true)
                fragment.view?.findViewById<AppCompatEditText>(R.id.etOffercode)!!.setText("")
                fragment.view?.findViewById<AppCompatTextView>(R.id.tvApply)!!.setText(fragment.getString(R.string.apply))
                fragment.view?.findViewById<AppCompatTextView>(R.id.tvOfferPrice)!!.setText("")
                fragment.isOfferSelected = false
                if (type == Constant.DIAMOND) {
                    fragment.view?.findViewById<AppCompatTextView>(R.id.tvTopay)!!.setText(
                        fragment.currancyLogo + makeAmonutDecimalLess(
                            PreferenceHelper.getInstance().daimondPriceCurrent.toDouble()
                        )
                    )
                    fragment.view?.findViewById<AppCompatTextView>(R.id.tvPaynow)!!
                        .setText(fragment.getString(R.string.bill_section_pay) + " " + fragment.currancyLogo + makeAmonutDecimalLess(
                            PreferenceHelper.getInstance().daimondPriceCurrent.toDouble()
                        )
                        )
                } else {
                    fragment.view?.findViewById<AppCompatTextView>(R.id.tvTopay)!!.setText(
                        fragment.currancyLogo + makeAmonutDecimalLess(
                            PreferenceHelper.getInstance().rubyPriceCurrent.toDouble()
                        )
                    )
                    fragment.view?.findViewById<AppCompatTextView>(R.id.tvPaynow)!!
                        .setText(fragment.getString(R.string.bill_section_pay) + " " + fragment.currancyLogo + makeAmonutDecimalLess(
                            PreferenceHelper.getInstance().rubyPriceCurrent.toDouble()
                        )
                        )
                }
            } else {
                if (TextUtils.isEmpty(fragment.view?.findViewById<AppCompatEditText>(R.id.etOffercode)!!.text)) {
                    toast(
                        fragment.requireContext(),
                        fragment.getString(R.string.validate_offer_code)
                    )
                } else {
                    if (type == Constant.DIAMOND) {
                        fragment.verifyCoupon(fragment.view?.findViewById<AppCompatEditText>(R.id.etOffercode)!!.getText().toString().trim(),
                            "premium",
                            PreferenceHelper.getInstance().daimondPriceCurrent,type
                            )
                    } else {
                        fragment.verifyCoupon(fragment.view?.findViewById<AppCompatEditText>(R.id.etOffercode)!!.getText().toString().trim(),
                            "premium",
                            PreferenceHelper.getInstance().rubyPriceCurrent,type
                        )
                    }
                }
            }
        }
    }

    /**
     * Fetches the plan packages and matches each one by name against the localized ruby and
     * diamond strings, case-sensitively; other names are ignored. Each match is cached in
     * PreferenceHelper before setPrice runs, because setPrice reads the cached values, not the
     * fields. Per-package exceptions, such as a missing field read through !!, are caught, so one
     * bad package does not stop the other. Only a server error offers a retry.
     */
    fun getPremiumPlans() {
        showLoading()
        WebService.getInstance().getPremiumPackages(object : RemoteCallback<ArrayList<PremiumData>>() {
            override fun onSuccess(premiumResponse: ArrayList<PremiumData>?) {
                hideLoading()
                premiumResponse!!.forEach {

                    try {
                        if (it.name.equals(getString(R.string.ruby), false)) {
                            view?.findViewById<AppCompatTextView>(R.id.tvRuby)!!.text = it.name

                            // The values cached here are also what initView shows on the next
                            // creation, before any fetch returns.
                            PreferenceHelper.instance.rubyId = it.id!!
                            PreferenceHelper.instance.rubyName = it.name!!
                            PreferenceHelper.instance.rubyMin = it.count!!
                            PreferenceHelper.instance.rubyPrice = it.price!!
                            PreferenceHelper.instance.rubyPriceCurrent = it.currentPrice!!
                            PreferenceHelper.instance.rubyMaxRedeem = it.maxPointRedeem!!

                            rubyId = it.id.toString()
                            view?.findViewById<AppCompatTextView>(R.id.tvRubyTime)!!.text =
                                coloredString(
                                    getString(
                                        R.string.minutes,
                                        it.count
                                    ), getString(R.string.consultation)
                                )
                            rubyPriceCurrent = it.currentPrice!!
                            rubyPrice = it.price!!
                            // The raw price strings are replaced by makeAmonutDecimalLess output,
                            // so equal list and current values compare as equal strings.
                            rubyPrice = Utils.makeAmonutDecimalLess(rubyPrice.toDouble())
                            rubyPriceCurrent =
                                Utils.makeAmonutDecimalLess(rubyPriceCurrent.toDouble())
                            // Cleared before refilling, so repeated fetches on each resume do not
                            // duplicate items.
                            whatYougetRuby.clear()
                            preparingForcallRuby.clear()
                            whatYougetRuby.addAll(it.whatYouGet!!)
                            preparingForcallRuby.addAll(it.prepareYourCall!!)
                            setPrice(Constant.RUBY)

                        } else if (it.name.equals(getString(R.string.diamond), false)) {
                            view?.findViewById<AppCompatTextView>(R.id.tvDiamond)!!.text =
                                it.name

                            PreferenceHelper.instance.daimondId = it.id!!
                            PreferenceHelper.instance.daimondName = it.name!!
                            PreferenceHelper.instance.daimondMin = it.count!!
                            PreferenceHelper.instance.daimondPrice = it.price!!
                            PreferenceHelper.instance.daimondPriceCurrent = it.currentPrice!!
                            PreferenceHelper.instance.daimondMaxRedeem = it.maxPointRedeem!!

                            view?.findViewById<AppCompatTextView>(R.id.tvDiamondTime)!!.text =
                                coloredString(getString(R.string.minutes, it.count), getString(R.string.consultation))
                            diamondId = it.id.toString()
                            diamondPrice = it.price!!
                            diamondPrice = Utils.makeAmonutDecimalLess(diamondPrice.toDouble())
                            diamondPriceCurrent = it.currentPrice!!
                            diamondPriceCurrent =
                                Utils.makeAmonutDecimalLess(diamondPriceCurrent.toDouble())
                            whatYougetDiamond.clear()
                            preparingForcallDiamond.clear()
                            whatYougetDiamond.addAll(it.whatYouGet!!)
                            preparingForcallDiamond.addAll(it.prepareYourCall!!)
                            setPrice(Constant.DIAMOND)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(call: Call<ArrayList<PremiumData>>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                hideLoading()
                Log.d("onUnExpectedError", message)
            }

            override fun onFailed(message: String, errorCode: Int) {
                hideLoading()
            }

            override fun onUnauthorized(message: String) {
                hideLoading()
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                hideLoading()
                showAPIFailError { getPremiumPlans() }
            }

        })
    }

    /**
     * Loads premium reviews into the carousel, capped at Constant.SHOW_REVIEW_COUNT. The count is
     * clamped first, and adding stops once the adapter holds that many: with a limit of 5 and 8
     * results, only 5 are shown. The page listener is removed before it is added, so repeated
     * loads on each resume register it once. Failures leave the carousel as it was.
     */
    private fun getReviews() {
        callback = WebService.getInstance().getReviews(Constant.PREMIUM)
        callback!!.enqueue(object : RemoteCallback<ReviewResponse>() {
            override fun onSuccess(response: ReviewResponse?) {
                Log.d("PremiumPlans", "Success")
                mCardAdapter = ReviewAdapter(this@PremimumPlansFragment)
                if (response!!.count > Constant.SHOW_REVIEW_COUNT)
                    response.count = Constant.SHOW_REVIEW_COUNT
                // Add reviews only until the display limit is reached
                for (item in response.results) {
                    mCardAdapter.addCardItem(item)
                    if (mCardAdapter.count == Constant.SHOW_REVIEW_COUNT)
                        break
                }
                view?.findViewById<ViewPager>(R.id.viewPager)!!.adapter = mCardAdapter
                // Keeping count - 1 pages off screen keeps every shown review page alive while the
                // carousel cycles.
                view?.findViewById<ViewPager>(R.id.viewPager)!!.offscreenPageLimit = response.count - 1

                view?.findViewById<ViewPager>(R.id.viewPager)!!.removeOnPageChangeListener(this@PremimumPlansFragment)
                view?.findViewById<ViewPager>(R.id.viewPager)!!.addOnPageChangeListener(this@PremimumPlansFragment)
                view?.findViewById<PageIndicatorView>(R.id.pageIndicatorView)!!
                    .count = (response.count)
                view?.findViewById<PageIndicatorView>(R.id.pageIndicatorView)!!.selection = (0)
                // Restarts the carousel with the clamped count, so the step's wrap-around matches
                // the indicator's page count.
                startAutoScroll(response.count)
            }

            override fun onFailure(call: Call<ReviewResponse>, t: Throwable) {
            }


            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)

            }

            override fun onFailed(message: String, errorCode: Int) {
            }

            override fun onUnauthorized(message: String) {
            }

            override fun onFiveHundredServerError(errorCode: Int) {
            }

        })
    }

    /**
     * Refreshes the user's star balance and the value of one star point in PreferenceHelper, then
     * reloads the plans so prices reflect the new balance. It runs only with a connection and
     * ignores every failure. Its try swallows the exception requireActivity throws once the
     * fragment is no longer attached.
     */
    private fun getStarPoints() {
        try {
            if(NetInfo.isInternetConnected(requireActivity())) {
                WebService.getInstance().getStarPoints(object : RemoteCallback<GetStarPointsResponse>() {
                    override fun onSuccess(response: GetStarPointsResponse?) {
                        PreferenceHelper.instance.childwallet = response!!.star_points
                        PreferenceHelper.instance.starPointValue = response.star_point_value
                        getPremiumPlans()
                    }

                    override fun onFailure(call: Call<GetStarPointsResponse>, t: Throwable) {
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    }


                    override fun onFailed(message: String, errorCode: Int) {
                    }

                    override fun onUnauthorized(message: String) {
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                    }

                })
            }
        }catch (e:Exception){}

    }

    /**
     * Starts the Stripe customer session with an ephemeral key provider. The pay paths call it
     * before startPayment() builds the PaymentSession that relies on this session.
     */
    private fun initPaymentMethod() {
        CustomerSession.initCustomerSession(
            requireContext(),
            ExampleEphemeralKeyProvider()
        )
    }

    /**
     * Sets up the screen from cached data, so plan names, minutes and prices appear before
     * getPremiumPlans returns. It also creates the Stripe instance, configures the payment bottom
     * sheet and sends the card, buy, back and pay clicks to onClick. Clicks and activity results
     * rely on stripe, the sheet behavior, handler and timer made here, so it must run before any
     * of them.
     */
    private fun initView() {
        currancyLogo= com.valvinex.app.config.getCurrencySymbol(this);
        stripe = Stripe(requireContext(), BaseApplication.getInstance().getStripePublishableKey(BaseApplication.getInstance().isStagingBuild))
        //handling bottomsheer
        val llBottomSheetAccountPayment = requireView().findViewById<View>(R.id.framePayment)
        val mBottomSheetBehaviorAccountPayment = BottomSheetBehavior.from(llBottomSheetAccountPayment)
        newselectPaymentBottomSheetBehavior = mBottomSheetBehaviorAccountPayment
        // Dragging is off, so the sheet only moves through bottomExpandAndCollapsed and
        // collapseIfExpanded.
        mBottomSheetBehaviorAccountPayment.isDraggable = false
        bottomSheetCallBack(mBottomSheetBehaviorAccountPayment)

        // The "have discount" link swaps itself for the coupon input. bottomExpandAndCollapsed
        // swaps them back each time the sheet opens.
        requireView().findViewById<TextView>(R.id.tvHaveDiscount).setOnClickListener(View.OnClickListener {
            requireView().findViewById<View>(R.id.tvHaveDiscount).visibility=View.GONE
            requireView().findViewById<View>(R.id.llDiscountlayout).visibility=View.VISIBLE

        })

        requireView().findViewById<AppCompatTextView>(R.id.tvDiamond).text = PreferenceHelper.instance.daimondName
        requireView().findViewById<AppCompatTextView>(R.id.tvRuby).text =PreferenceHelper.instance.rubyName

        //time setup
        requireView().findViewById<AppCompatTextView>(R.id.tvDiamondTime).text =  coloredString(getString(R.string.minutes, PreferenceHelper.instance.daimondMin), getString(R.string.consultation))

        // These fields take the raw cached strings. setPrice below reads PreferenceHelper
        // directly, so the cards show prices before any fetch formats these fields.
        diamondId  = PreferenceHelper.instance.daimondId

        requireView().findViewById<AppCompatTextView>(R.id.tvRubyTime).text =  coloredString(getString(R.string.minutes, PreferenceHelper.instance.rubyMin), getString(R.string.consultation))
        rubyId = PreferenceHelper.instance.rubyId;



        diamondPrice   = PreferenceHelper.instance.daimondPrice
        diamondPriceCurrent   = PreferenceHelper.instance.daimondPriceCurrent



        rubyPrice = PreferenceHelper.instance.rubyPrice
        rubyPriceCurrent    = PreferenceHelper.instance.rubyPriceCurrent




        setPrice(Constant.DIAMOND)
        setPrice(Constant.RUBY)
        requireView().findViewById<LinearLayout>(R.id.llDiamondDetails).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llRubyDetails).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.layoutDiamond).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layoutRuby).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cardRuby).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cardDiamond).setOnClickListener(this)
        requireView().findViewById<FloatingActionButton>(R.id.ivBottomSheetBack).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).setOnClickListener(this)






        handler= Handler()
        timer= Timer()
    }

    /**
     * Opens Stripe's payment methods screen with Google Pay hidden. The picked method comes back
     * through onActivityResult in the payment-method branch.
     */
    private fun launchPaymentMethodsActivity() {
        val args = PaymentMethodsActivityStarter.Args.Builder()
            .setShouldShowGooglePay(false)
            .build()
        val paymentMethodsActivityStarter = PaymentMethodsActivityStarter(this)
        paymentMethodsActivityStarter.startForResult(args)
    }

    private fun purchasePremium(pacakgeId: String) {
        showLoadingWithOutCheck(this)
        WebService.getInstance().purchasePremium(pacakgeId, object : RemoteCallback<PointPurchaseResponse?>() {
            override fun onSuccess(response: PointPurchaseResponse?) {
                hideLoading(this@PremimumPlansFragment)

                DrawerActivity.ORDER_ID = response!!.order_id!!
                startPayment(response.order_id!!)


            }

            override fun onUnauthorized(message: String) {
                hideLoading(this@PremimumPlansFragment)
            }

            override fun onFailed(message: String, errorCode: Int) {
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                hideLoading(this@PremimumPlansFragment)
                Log.d("onUnExpectedError", message )
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                hideLoading(this@PremimumPlansFragment)
                showAPIFailError(this@PremimumPlansFragment, ServerErrorAction())
            }

            override fun onFailure(call: Call<PointPurchaseResponse?>, t: Throwable) {
                hideLoading(this@PremimumPlansFragment)

            }
        })
    }

    /**
     * Fills the payment bottom sheet for the chosen plan: name, price line, star discount, payable
     * totals and the star message. The star discount starts checked, and the stars spent are the
     * smaller of the wallet and the plan's max redeem. That sets finalPayment and starPointoDeduct
     * before the user sees the sheet. The checkbox listener captures this call's price and max
     * redeem, so a later call for the other plan replaces them.
     */
    private fun setPaymentDetails( type :  String)
    {
        var price:String = "0.0";
        var maxRedeem:Int=0;
        var discount: Int = 0;
        // Checking the box can fire the listener left by an earlier call, with that call's price.
        // The totals computed below then overwrite whatever it set.
        requireView().findViewById<AppCompatCheckBox>(R.id.tvDiscount).isChecked=true
        requireView().findViewById<TextView>(R.id.tvStarPointVal).text= Utils.getStarPointTextImageSpan(requireContext(),
            PreferenceHelper.instance.childwallet.toString());
          requireView().findViewById<AppCompatEditText>(R.id.etOffercode).setText("");

        requireView().findViewById<AppCompatTextView>(R.id.tvUserStar).setText(Utils.getStarPointTextImageSpanSimple(requireContext()

        ))
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text= getString(R.string.pay_for_premium)
        if (type == Constant.DIAMOND) {

            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentName).text =PreferenceHelper.instance.daimondName+" "+ getString(R.string.premium_session)
            maxRedeem = PreferenceHelper.instance.daimondMaxRedeem
            // Equal list and current prices mean no plan discount and a plain price. Otherwise the
            // list price is struck through and the current price is charged.
            if (diamondPrice==diamondPriceCurrent)
            {
                requireView().findViewById<AppCompatTextView>(R.id.tvQuestionCost).text = currancyLogo+diamondPrice
                price = diamondPrice
            }
            else {
                // strike through the old price, shown before the discounted one
                val originalDiamondPrice = getString(R.string.discounted, currancyLogo, diamondPrice, currancyLogo,diamondPriceCurrent)
                // The strike runs from the first currency symbol to the end of the first
                // occurrence of the list price in the formatted text, which relies on the list
                // price coming before the current one.
                val startIndex = originalDiamondPrice.indexOf(currancyLogo)
                val endIndex = originalDiamondPrice.indexOf(diamondPrice) + diamondPrice.length

                val spannableString = SpannableString(originalDiamondPrice)
                spannableString.setSpan(StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                requireView().findViewById<AppCompatTextView>(R.id.tvQuestionCost).text = spannableString
                price = diamondPriceCurrent



            }

        } else {
            maxRedeem = PreferenceHelper.instance.rubyMaxRedeem
            requireView().findViewById<AppCompatTextView>(R.id.tvPaymentName).text =PreferenceHelper.instance.rubyName+" "+ getString(R.string.premium_session)

            if (rubyPrice==rubyPriceCurrent)
            {
                requireView().findViewById<AppCompatTextView>(R.id.tvQuestionCost).text = currancyLogo+rubyPrice
                price = rubyPrice
            }
            else {
                val originalRubyPrice = getString(R.string.discounted, currancyLogo, rubyPrice, currancyLogo,rubyPriceCurrent)
                val startIndex = originalRubyPrice.indexOf(currancyLogo)
                val endIndex = originalRubyPrice.indexOf(rubyPrice) + rubyPrice.length

                val spannableString = SpannableString(originalRubyPrice)
                spannableString.setSpan(StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                requireView().findViewById<AppCompatTextView>(R.id.tvQuestionCost).text = spannableString
                price = rubyPriceCurrent


            }
        }

        // Example: price "500", max redeem 100, star point value "0.5" and a wallet of 300 spend
        // 100 stars, so finalPayment is 500 - 100 × 0.5 = 450.0. With a wallet of 40 it spends 40
        // stars and gives 500 - 20 = 480.0. When the wallet equals max redeem, both branches below
        // give the same amount.
        discount =  if (PreferenceHelper.instance.childwallet >=   maxRedeem) maxRedeem else PreferenceHelper.instance.childwallet;
        starPointoDeduct = discount
        if (PreferenceHelper.instance.childwallet > maxRedeem) {
            requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).text =     getString(R.string.bill_section_pay)  +" "+getCurrencySymbol(this) + (Utils.makeAmonutDecimalLess(price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()))
            requireView().findViewById<AppCompatTextView>(R.id.tvTopay).text= currancyLogo +  (Utils.makeAmonutDecimalLess(price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()));
            finalPayment=price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble();
            finalPayment=   String.format(Locale.US, "%.2f", finalPayment).toDouble();

        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).text =  getString(R.string.bill_section_pay)  +" "+ getCurrencySymbol(this) + (Utils.makeAmonutDecimalLess(price.toDouble() - PreferenceHelper.instance.childwallet.toDouble() * PreferenceHelper.instance.starPointValue.toDouble()))
            requireView().findViewById<AppCompatTextView>(R.id.tvTopay).text= currancyLogo +  (Utils.makeAmonutDecimalLess(price.toDouble() - PreferenceHelper.instance.childwallet.toDouble() * PreferenceHelper.instance.starPointValue.toDouble()));
            finalPayment=price.toDouble() - PreferenceHelper.instance.childwallet.toDouble() * PreferenceHelper.instance.starPointValue.toDouble();
            finalPayment=   String.format(Locale.US, "%.2f", finalPayment).toDouble();

        }

        // Unchecking charges the full price and spends no stars. Checking again recomputes the
        // same capped discount as above. Both cases write finalPayment and starPointoDeduct, which
        // the pay button reads.
        requireView().findViewById<AppCompatCheckBox>(R.id.tvDiscount).setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                if (PreferenceHelper.instance.childwallet > maxRedeem) {
                    requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).text =     getString(R.string.bill_section_pay)  +" "+getCurrencySymbol(this) + Utils.makeAmonutDecimalLess(price.toDouble() - (maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()))
                            requireView().findViewById<AppCompatTextView>(R.id.tvTopay).text= currancyLogo + Utils.makeAmonutDecimalLess(price.toDouble() - (maxRedeem * PreferenceHelper.instance.starPointValue.toDouble()))
                    finalPayment=price.toDouble() - maxRedeem * PreferenceHelper.instance.starPointValue.toDouble();
                    finalPayment =    String.format(Locale.US, "%.2f", finalPayment).toDouble();
                    starPointoDeduct = maxRedeem
                } else {
                    starPointoDeduct = PreferenceHelper.instance.childwallet
                    requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).text =  getString(R.string.bill_section_pay)  +" "+ getCurrencySymbol(this) + Utils.makeAmonutDecimalLess(price.toDouble() - (PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()))
                            requireView().findViewById<AppCompatTextView>(R.id.tvTopay).text= currancyLogo + Utils.makeAmonutDecimalLess(price.toDouble() - (PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble()))
                    finalPayment=price.toDouble() - PreferenceHelper.instance.childwallet * PreferenceHelper.instance.starPointValue.toDouble();
                    finalPayment=   String.format(Locale.US, "%.2f", finalPayment).toDouble();
                }
            } else {
                starPointoDeduct = 0
                requireView().findViewById<AppCompatTextView>(R.id.tvPaynow).text =     getString(R.string.bill_section_pay)  +" "+getCurrencySymbol(this) + ( price.toDouble())
                        requireView().findViewById<AppCompatTextView>(R.id.tvTopay).text= currancyLogo + (price.toDouble())
                finalPayment=price.toDouble();

            }
        }

        // The message string must contain "@", and its first one is covered by the coin icon.
        // Without it, indexOf returns -1 and setSpan throws.
        val msg=  if (type == Constant.DIAMOND) getString(R.string.messsage_premium, maxRedeem.toString(), PreferenceHelper.instance.daimondName)
        else getString(R.string.messsage_premium, maxRedeem.toString(), PreferenceHelper.instance.rubyName)
        val spannable = SpannableString(msg)
        // the "@" placeholder in the message is replaced by the coin icon
        val searchWord = "@"
        val startIndex = msg.indexOf(searchWord)
        val endIndex = startIndex + 1


        val imageSpan = ImageSpan(requireActivity(), R.drawable.ic_small_coin)
        spannable.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        requireView().findViewById<AppCompatTextView>(R.id.tvChatDetailMessage).setText(spannable, TextView.BufferType.SPANNABLE)

        // Shows the number of stars to be spent, not a money amount.
        requireView().findViewById<AppCompatTextView>(R.id.tvDiscountPrice).setText( discount.toString()+""  )

        requireView().findViewById<LinearLayout>(R.id.btnOffferApply).setOnClickListener(View.OnClickListener {
            // An empty code only shows a toast and changes nothing.
            if (requireView().findViewById<AppCompatEditText>(R.id.etOffercode).text.toString().trim().isEmpty())
            {
                Toast.makeText(requireContext(), getString(R.string.validation_pls_enter_offercode), Toast.LENGTH_SHORT).show()

            }
            else
            {
                requireView().findViewById<AppCompatTextView>(R.id.tvDiscountPrice).setText( "0" )
                if (requireView().findViewById<AppCompatEditText>(R.id.etOffercode).text.toString() == "7941") {

                    if (type == Constant.DIAMOND) {
                        diamondPrice = "250"
                        diamondPriceCurrent = "0"
                    } else {
                        rubyPrice = "250"
                        rubyPriceCurrent = "0"

                    }

                    setPaymentDetails(type);
                    requireView().findViewById<LinearLayout>(R.id.llDiscountlayout).visibility=View.GONE
                    requireView().findViewById<View>(R.id.tvHaveDiscount).visibility=View.VISIBLE
                }
                else
                {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.validation_invalid_code), Toast.LENGTH_SHORT).show()
                }


            }

        })

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Keeps the page indicator on the shown page, whether the page changed by a swipe or by a
     * carousel tick.
     */
    override fun onPageSelected(position: Int) {
        view?.findViewById<PageIndicatorView>(R.id.pageIndicatorView)!!.setSelection(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Writes the buy text on a plan card from the values cached in PreferenceHelper, not from the
     * fields. If the plan allows no star redemption, it shows the plain price, or the list price
     * struck through beside the current one. Otherwise it takes the capped star discount off the
     * current price and strikes the list price when the result differs. Any exception, including
     * the null text view of an unknown type, is caught and printed.
     */
    private fun setPrice(type: String) {
        var originalPriceDaimond: String = ""
        var currentPriceDaimond: String = ""

        var starForDaimond = 0
        var textView: TextView? = null
        try {
            if (type == Constant.DIAMOND) {
                originalPriceDaimond = makeAmonutDecimalLess(
                    PreferenceHelper.getInstance().daimondPrice.toDouble()
                )
                currentPriceDaimond = makeAmonutDecimalLess(
                    PreferenceHelper.getInstance().daimondPriceCurrent.toDouble()
                )
                starForDaimond = PreferenceHelper.getInstance().daimondMaxRedeem
                textView = view?.findViewById(R.id.tvDiamondPrice)
            } else if (type == Constant.RUBY) {
                originalPriceDaimond = makeAmonutDecimalLess(
                    PreferenceHelper.getInstance().rubyPrice.toDouble()
                )
                currentPriceDaimond = makeAmonutDecimalLess(
                    PreferenceHelper.getInstance().rubyPriceCurrent.toDouble()
                )
                starForDaimond = PreferenceHelper.getInstance().rubyMaxRedeem
                textView = view?.findViewById(R.id.tvRubyPrice)
            }

            // Example with redemption: list 500, current 400, max redeem 100, point value 0.5 and
            // a wallet of 300 show 500 struck through and 400 - 50 = 350. With list and current
            // both 500 and a wallet of 0, the payable equals the list price and a plain pay text
            // appears.
            if (starForDaimond != 0) {
                // Both strings come from makeAmonutDecimalLess, so equal values compare equal even
                // if the cached text was formatted differently.
                if (originalPriceDaimond.equals(currentPriceDaimond)) {
                    if (PreferenceHelper.getInstance().childwallet > starForDaimond) {
                        var payableAmount = makeAmonutDecimalLess(
                            (originalPriceDaimond.toDouble()
                                    - starForDaimond * PreferenceHelper.getInstance().starPointValue.toDouble())
                        )
                        // Equal strings mean the stars took nothing off, so the pay text appears
                        // without a strike.
                        if (originalPriceDaimond.equals(payableAmount)) {
                            textView!!.setText(
                                getString(R.string.bill_section_pay) + " " + getCurrencySymbol() + makeAmonutDecimalLess(
                                    payableAmount.toDouble()
                                )
                            )
                        } else {
                            payableAmount = makeAmonutDecimalLess(payableAmount.toDouble())

                            val strike = getString(
                                R.string.buy_now_price_discounted,
                                currancyLogo, originalPriceDaimond, currancyLogo, payableAmount
                            )
                            val spannable = SpannableString(strike)
                            val start = strike.indexOf(currancyLogo)
                            val end = strike.indexOf(originalPriceDaimond) + originalPriceDaimond.length
                            spannable.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            textView!!.setText(spannable)


                        }
                    } else {
                        var payableAmount = makeAmonutDecimalLess(
                            (originalPriceDaimond.toDouble()
                                    - PreferenceHelper.getInstance().childwallet * PreferenceHelper.getInstance().starPointValue.toDouble())
                        )
                        if (originalPriceDaimond.equals(payableAmount)) {
                            textView!!.setText(
                                getString(R.string.bill_section_pay) + " " + getCurrencySymbol() + payableAmount
                            )
                        } else {
                            payableAmount = makeAmonutDecimalLess(payableAmount.toDouble())

                            val strike = getString(
                                R.string.buy_now_price_discounted,
                                currancyLogo, originalPriceDaimond, currancyLogo, payableAmount
                            )
                            val spannable = SpannableString(strike)
                            val start = strike.indexOf(currancyLogo)
                            val end = strike.indexOf(originalPriceDaimond) + originalPriceDaimond.length
                            spannable.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            textView!!.setText(spannable)
                        }

                        }
                } else {
                    // When the plan has its own discount, the stars come off the current price,
                    // not the list price, and this branch always strikes the list price.
                    var payableAmount =
                        if (PreferenceHelper.getInstance().childwallet > starForDaimond) {
                            makeAmonutDecimalLess(
                                (currentPriceDaimond.toDouble()
                                        - starForDaimond * PreferenceHelper.getInstance().starPointValue.toDouble())
                            )
                        } else {
                            makeAmonutDecimalLess(
                                (currentPriceDaimond.toDouble()
                                        - PreferenceHelper.getInstance().childwallet * PreferenceHelper.getInstance().starPointValue.toDouble())
                            )
                        }
                    val strike = getString(
                        R.string.buy_now_price_discounted,
                        currancyLogo,
                        originalPriceDaimond,
                        currancyLogo,
                        payableAmount
                    )
                    val spannable = SpannableString(strike)
                    val start = strike.indexOf(currancyLogo)
                    val end =
                        strike.indexOf(originalPriceDaimond) + originalPriceDaimond.length
                    spannable.setSpan(
                        StrikethroughSpan(),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    textView!!.setText(spannable)
                }
            } else {
                if (originalPriceDaimond.equals(currentPriceDaimond)) {
                    textView!!.setText(
                        getString(
                            R.string.buy_now_price,
                            originalPriceDaimond,
                            currancyLogo
                        )
                    )
                } else {
                    val strike = getString(
                        R.string.buy_now_price_discounted,
                        currancyLogo,
                        originalPriceDaimond,
                        currancyLogo,
                        currentPriceDaimond
                    )
                    val spannable = SpannableString(strike)
                    val start = strike.indexOf(currancyLogo)
                    val end =
                        strike.indexOf(originalPriceDaimond) + originalPriceDaimond.length
                    spannable.setSpan(
                        StrikethroughSpan(),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    textView!!.setText(spannable)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the payment session with a listener. The first time the session reports communicating
     * while no screen is pending, the payment methods screen opens. An error clears the guard and
     * shows the code and message. Session data changes are ignored; the chosen card arrives
     * through onActivityResult instead.
     */
    private fun setupPaymentSession() {
        paymentSession.init(object : PaymentSession.PaymentSessionListener {
            override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                Log.e(TAG, "isStripeLaunch: $isStripeLaunch")
                if (isCommunicating && !isStripeLaunch) {
                    isStripeLaunch = true
                    launchPaymentMethodsActivity()
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                isStripeLaunch = false
                Toast.makeText(
                    requireContext(),
                    "$errorCode - $errorMessage",
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
            }
        })

    }

    /**
     * Opens the payment option dialog as a child of this fragment. Choosing an option calls
     * onPaymentOptionSelection, which presses the pay button again with the current totals.
     */
    private fun showPaymentOptionDialog() {
        val dialog = PaymentOptionDialogFragment(this)
        dialog.show(
            childFragmentManager,
            "fragment_payment_option",
        )
    }

    /**
     * Starts the review carousel after dropping any queued step and the old timer. The first tick
     * comes after DELAY_MS and then one every PERIOD_MS. Each tick posts the step to the main
     * thread, which shows currentPage, advances it and wraps it to 0 at count. If the step throws,
     * for example once the view is gone, it removes queued copies of itself from the handler.
     */
    private fun startAutoScroll(count : Int) {
        runnable?.let { handler?.removeCallbacks(it) }
        timer?.cancel()
        timer = Timer()
        runnable = Runnable {
            try {
                if (currentPage == count) {
                    currentPage = 0
                }
                // Post-increment: this tick shows currentPage, and the next tick shows the page
                // after it.
                view?.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = currentPage++
            } catch (ex: Exception) {
                handler!!.removeCallbacks(runnable!!)
            }
        }
        try {
            // A fresh Timer replaces any earlier one above, so only one scroll task runs at a
            // time, even after stopScroll has cancelled the previous Timer.
            timer?.schedule(object : TimerTask() {

                override fun run() {
                    handler!!.post(runnable!!)
                }
            }, DELAY_MS, PERIOD_MS)
        } catch (ignored: Exception) {
        }

    }

    /**
     * Opens Razorpay Checkout for an order the server created, with the app icon, a fixed
     * description and the user's email and phone prefilled. It runs against the host activity, so
     * the payment result is not delivered to this fragment. If building the options or opening
     * Checkout fails, the exception message is shown as a toast.
     */
    private fun startPayment(order_id: String) {
        val checkout = Checkout()
        checkout.setImage(R.mipmap.ic_launcher)
        try {
            val options = JSONObject()
            options.put("order_id", order_id)
            options.put("name", "Example Corp")
            options.put("description", "Premium Package Charges")
            options.put("image", R.mipmap.ic_launcher)
            val preFill = JSONObject()
            preFill.put("email", PreferenceHelper.getInstance().user.email)
            preFill.put("contact", PreferenceHelper.getInstance().user.phone)
            options.put("prefill", preFill)
            checkout.open(activity, options)
        } catch (e: Exception) {
            Utils.toast(requireActivity(), e.message.toString())
            e.printStackTrace()
        }
    }

    /**
     * Stops the carousel and cancels the pending reviews request. The null check covers calls
     * before initView has made the handler. If startAutoScroll has not run, the null runnable
     * makes removeCallbacks throw and the catch skips the timer cancel; no timer has been
     * scheduled at that point.
     */
    private fun stopScroll(){
        callback?.cancel()
        try {
            if (handler != null) {
                handler!!.removeCallbacks(runnable!!)
                timer!!.cancel()
                Log.d("TIMNER_STOP", "STOP")
            }
        } catch (e1: Exception) {
        }
    }

    /**
     * Checks coupon d with the server for the given source and base price. On success it locks the
     * code field, changes the apply text to "clear" and stores the code here and in
     * DrawerActivity. It then shows the price less the coupon and logs the coupon per plan in both
     * analytics APIs. Without a connection, a dialog appears whose retry does nothing.
     */
    private fun verifyCoupon(d: String, fromwhere: String,baseCurrencyPrise : String,plan : String) {
        if (NetInfo.isInternetConnected(requireActivity())) {
            showLoadingWithOutCheck(this@PremimumPlansFragment)
            WebService.getInstance().verifyCoupon(d, fromwhere, baseCurrencyPrise).enqueue(object : RemoteCallback<VerifyCouponResponse>() {
                override fun onSuccess(response: VerifyCouponResponse?) {
                    hideLoading(this@PremimumPlansFragment)
                    view!!.findViewById<AppCompatEditText>(R.id.etOffercode).isEnabled  = false
                    view!!.findViewById<AppCompatTextView>(R.id.tvApply).text =context!!.getString(R.string.clear)
                    isOfferSelected = true
                    codeCoupon = response!!.code
                    (activity as DrawerActivity).setCodeCoupon(response.code)
                    // Unchecking fires the star checkbox listener, which zeroes starPointoDeduct
                    // and resets the totals to the full price. The lines after it then overwrite
                    // the shown totals with the coupon price, so this order matters; a coupon and
                    // stars are not combined.
                    view!!.findViewById<AppCompatCheckBox>(R.id.tvDiscount).isChecked = false
                    discountOffer = response.amount
                    view!!.findViewById<AppCompatTextView>(R.id.tvOfferPrice).text = "$currancyLogo${Utils.makeAmonutDecimalLess(response.amount.toDouble())}"
                    // Example: a base price of "400" and a coupon amount of "50" show 350.
                    view!!.findViewById<AppCompatTextView>(R.id.tvTopay).text = "$currancyLogo${Utils.makeAmonutDecimalLess(baseCurrencyPrise.toDouble() - response.amount.toDouble())}"
                    view!!.findViewById<AppCompatTextView>(R.id.tvPaynow).text = getString(R.string.bill_section_pay)+" $currancyLogo${Utils.makeAmonutDecimalLess(baseCurrencyPrise.toDouble() - response.amount.toDouble())}"
                    if (plan == Constant.DIAMOND ){
                        BaseApplication.getInstance().fireBaseAnalyticalAPI.discountCodeApply("Diamond",d,baseCurrencyPrise,
                            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,response.amount)
                        BaseApplication.getInstance().cleverTapAPI.discountCodeApply("Diamond",d,baseCurrencyPrise,
                            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,response.amount)
                    }else {
                        BaseApplication.getInstance().fireBaseAnalyticalAPI.discountCodeApply("Ruby",d,baseCurrencyPrise,
                            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,response.amount)
                        BaseApplication.getInstance().cleverTapAPI.discountCodeApply("Ruby",d,baseCurrencyPrise,
                            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,response.amount)
                    }
                }

                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@PremimumPlansFragment)
                    Utils.toast(requireActivity(), message)
                }

                override fun onUnauthorized(message: String) {
                    hideLoading(this@PremimumPlansFragment)
                }

                override fun onFailure(call: Call<VerifyCouponResponse>, t: Throwable) {
                    hideLoading(this@PremimumPlansFragment)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@PremimumPlansFragment) { }
                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                    hideLoading(this@PremimumPlansFragment)
                    Utils.toast(requireActivity(), message)
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity()) { }
        }
    }

     /**
      * Joins the two strings with a space and colors only the first, indices 0 up to its length,
      * in the dandelion color. Example: "30 min" and "consultation" give "30 min consultation"
      * with the first six characters colored.
      */
     fun coloredString(yellowStr: String, whiteStr: String):Spannable{
        val spannable: Spannable = SpannableString(
            "$yellowStr $whiteStr"
        )
        spannable.setSpan(ForegroundColorSpan(requireContext().resources.getColor(R.color.dandelion)), 0, yellowStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable
    }

    /**
     * Routes screen results back into the payment flow. Any non-OK result clears the Stripe guard
     * and hides the progress dialog. An OK result that carries IS_PAYMENT_METHOD_CHANGE presses
     * the pay button again before the request code is checked. Otherwise the billing,
     * payment-method and Stripe-confirmation branches below continue the Stripe path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            isStripeLaunch = false
            if (data?.getBooleanExtra(Constant.IS_PAYMENT_METHOD_CHANGE, false)!!) {
                val tvPaynow: AppCompatTextView? = view?.findViewById(R.id.tvPaynow)
                tvPaynow!!.performClick()
            } else if (requestCode == REQUEST_FOR_BILLING || requestCode == Constant.REQUEST_FOR_ADDRESS_CHANGE) {
                // The billing or address reply carries the created payment method. Its country
                // decides whether a confirmation popup is shown.
                val paymentMethodId = data?.getStringExtra(Constant.PAYMENT_METHOD_ID)
                payment_method_id = paymentMethodId
                // The amount to charge is finalPayment less the coupon when one is applied.
                // Example: 450.0 and "50" give 400.0.
                val payment = if (isOfferSelected){
                    val orignalAmount = String.format("%.2f", finalPayment).toDouble()
                    orignalAmount  - "$discountOffer".toDouble()
                }
                else
                    finalPayment
                // In this branch, only Indian cards go through the confirmation popup and carry a
                // rupee conversion; other countries start the init-payment request directly.
                if ("IN" == data?.getStringExtra(Constant.COUNTRY))
                {
                    val card = PaymentCard(
                        payment_method_id!!,
                        data?.getStringExtra(Constant.PAYMENT_CARD_LAST_4)!!,
                        data.getStringExtra(Constant.PAYMENT_CARD_EXPIRY_MONTH)!!,
                        data.getStringExtra(Constant.PAYMENT_CARD_EXPIRY_YEAR)!!,
                        data.getStringExtra(Constant.PAYMENT_CARD_BRAND)!!,
                        String.format("%.2f", payment),
                        data.getStringExtra(Constant.PAYMENT_CARD_FUNDING)!!,
                        data.getStringExtra(Constant.COUNTRY)!!
                    )
                    // The popup shows the card summary and the amount. Confirming builds the
                    // Stripe init request, while the change-method choice reopens the payment
                    // option dialog instead.
                    paymentConfirmationPopup.showDialog(
                        card,
                        requireActivity() as AppCompatActivity,
                        object : PaymentConfirmationPopup.OnPaymentClick {
                            override fun onPaymentButtonClick() {
                                try {
                                    mProgressLoadDialog.showDialog(requireActivity() as AppCompatActivity)
                                    val request = GenericInitPaymentRequest()
                                    request.source = Constant.SOURCE_PREMIUM
                                    request.provider = Constant.PROVIDER_STRIPE
                                    request.objectId = selectedIdForPayment
                                    request.amount =
                                        String.format("%.2f",payment).toDouble()
                                    if (starPointoDeduct == 0) {
                                        request.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                                    } else {
                                        request.paymentMode = Constant.PAYMENT_MIX_PAYTM
                                    }
                                    request.starPointsSpent = starPointoDeduct

                                    if (isOfferSelected)
                                    {
                                        request.coupon = codeCoupon
                                        request.discount = discountOffer
                                    }
                                    // The converted amount is the payment times the user's
                                    // currency conversion rate, truncated by toInt. Example: 10.5
                                    // at a rate of 83.2 gives 873.6, sent as 873 in "inr".
                                    val conversionPayment = ConversionPayment()
                                    conversionPayment.amount =
                                        (payment * PreferenceHelper.getInstance().user.country!!.currency!!.conversionRate!!).toInt()
                                    conversionPayment.currency = "inr"
                                    request.conversionPayment = conversionPayment
                                    getOrderIdQuestion(
                                        selectedIdForPayment.toString(),
                                        request,
                                        paymentMethodId!!
                                    )
                                } catch (e: Exception) {
                                    mProgressLoadDialog.hideDialog()
                                }
                            }

                            override fun onPaymentMethodChange() {
                                showPaymentOptionDialog()
                            }
                        }
                    )
                }
                else
                {
                    // Billing replies from outside India skip the popup. The amount starts as
                    // finalPayment and is replaced by finalPayment less the coupon when one is
                    // applied, which is the same value as payment above.
                    try {
                        mProgressLoadDialog.showDialog(requireActivity() as AppCompatActivity)

                        val request = GenericInitPaymentRequest()

                        request.source = Constant.SOURCE_PREMIUM
                        request.provider = Constant.PROVIDER_STRIPE
                        request.objectId = selectedIdForPayment
                        request.amount = String.format("%.2f", finalPayment).toDouble()
                        if (starPointoDeduct == 0) {
                            request.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                        } else {
                            request.paymentMode = Constant.PAYMENT_MIX_PAYTM
                        }
                        request.starPointsSpent = starPointoDeduct

                        if (isOfferSelected)
                        {
                            request.coupon = codeCoupon
                            request.discount = discountOffer
                            request.amount = String.format("%.2f", finalPayment - "$discountOffer".toDouble()).toDouble()
                        }
                        getOrderIdQuestion(selectedIdForPayment.toString(), request, data?.getStringExtra(Constant.PAYMENT_METHOD_ID)!!)
                    } catch (e: Exception) {
                        mProgressLoadDialog.hideDialog()
                    }
                }
            } else if (requestCode == 6000 && data != null) {
                // Payment method picked in Stripe's payment methods screen
                val result = PaymentMethodsActivityStarter.Result.fromIntent(data)
                val paymentMethod: PaymentMethod? = result?.paymentMethod
                val payment = if (isOfferSelected){
                    val orignalAmount = String.format("%.2f", finalPayment).toDouble()
                    orignalAmount  - "$discountOffer".toDouble()
                }
                else
                    finalPayment
                val selectedCountry = PreferenceHelper.getInstance().user.stripeData!!.customer!!.address!!.country!!
                // The card's billing address country takes precedence; the stored Stripe customer
                // country, which must then be present, is used only when the card has none.
                // Example: a card billed in "IN" gets the rupee conversion below.
                val country = paymentMethod?.billingDetails?.address?.country?:selectedCountry
                val card = PaymentCard(
                    paymentMethod?.id!!,
                    paymentMethod.card?.last4!!,
                    "${paymentMethod.card!!.expiryMonth}",
                    "${paymentMethod.card!!.expiryYear}",
                    paymentMethod.card!!.brand.displayName,
                    String.format("%.2f", payment),
                    paymentMethod.card!!.funding!!,
                    country
                )
                this.payment_method_id = paymentMethod.id
                paymentConfirmationPopup.showDialog(
                    card,
                    requireActivity() as AppCompatActivity,
                    object : PaymentConfirmationPopup.OnPaymentClick {
                        override fun onPaymentButtonClick() {
                            try {
                                mProgressLoadDialog.showDialog(requireActivity() as AppCompatActivity)

                                val request = GenericInitPaymentRequest()

                                request.source = Constant.SOURCE_PREMIUM
                                request.provider = Constant.PROVIDER_STRIPE
                                request.objectId = selectedIdForPayment
                                request.amount =
                                    String.format("%.2f", payment).toDouble()
                                if (starPointoDeduct == 0) {
                                    request.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                                } else {
                                    request.paymentMode = Constant.PAYMENT_MIX_PAYTM
                                }
                                request.starPointsSpent = starPointoDeduct
                                if (isOfferSelected)
                                {
                                    request.coupon = codeCoupon
                                    request.discount = discountOffer
                                }
                                // Unlike the billing branch, this branch always shows the popup
                                // and adds the rupee conversion only for Indian cards.
                                if (country == "IN")
                                {
                                    val conversionPayment = ConversionPayment()
                                    conversionPayment.amount =
                                        (payment * PreferenceHelper.getInstance().user.country!!.currency!!.conversionRate!!).toInt()
                                    conversionPayment.currency = "inr"
                                    request.conversionPayment = conversionPayment
                                }
                                getOrderIdQuestion(
                                    selectedIdForPayment.toString(),
                                    request,
                                    paymentMethod.id!!
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                mProgressLoadDialog.hideDialog()
                            }
                        }

                        override fun onPaymentMethodChange() {
                            showPaymentOptionDialog()
                        }
                    }
                )
            } else if (requestCode == 50000) {
                // Outcome of the Stripe payment confirmation
                stripe.onPaymentResult(
                    requestCode,
                   data,
                    object : ApiResultCallback<PaymentIntentResult> {
                        // On a Stripe error, the dialog closes, the package payment is logged to
                        // both analytics APIs and the message is shown. A message mentioning a
                        // name or an address reopens the payment options after OK.
                        override fun onError(e: Exception) {
                            mProgressLoadDialog.hideDialog()
                            premiumpackagePayment(
                                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                PreferenceHelper.getInstance().user.id.toString(),
                                (activity as DrawerActivity).premiumPlan!!,
                                Constant.success,
                                (activity as DrawerActivity).premiumAmount
                            )

                            com.valvinex.app.clevertap.premiumpackagePayment(
                                BaseApplication.getInstance().cleverTapAPI,
                                PreferenceHelper.getInstance().user.id.toString(),
                                (activity as DrawerActivity).premiumPlan!!,
                                Constant.success,
                                (activity as DrawerActivity).premiumAmount
                            )
                            // The match is a plain, case-sensitive substring check on "name" or
                            // "address".
                            if (e.message!!.contains("name") || e.message!!.contains("address") )
                            Utils.toastwithOkCallBack(requireActivity(), "${e.message}") { showPaymentOptionDialog() }
                            else Utils.toastwithOk(requireActivity(), "${e.message}")
                        }

                        override fun onSuccess(result: PaymentIntentResult) {
                            val paymentIntent = result.intent
                            val status = paymentIntent.status
                            // Enum constants are single instances, so this identity check behaves
                            // like equality.
                            if (status === StripeIntent.Status.Succeeded) {
                                // The logged currency is INR when the Stripe customer's address is
                                // in India, and otherwise the upper-cased code of the stored
                                // country's currency.
                                val currencyFormat = if (PreferenceHelper.getInstance().user.stripeData!!.customer!!.address!!.country!!.uppercase(
                                        Locale.ROOT) == "IN"
                                )
                                    "INR"
                                else
                                    PreferenceHelper.getInstance().country.currency!!.code!!.uppercase(Locale.ROOT)

                                // The purchase event carries the coupon code, or "NA" when no
                                // coupon is applied.
                                if (isOfferSelected)
                                {
                                    PURCHASE(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        Constant.STRIPE,
                                        codeCoupon,
                                        currencyFormat,
                                        stripeorderId,
                                        (activity as DrawerActivity).premiumAmount.toDouble(),
                                        (activity as DrawerActivity).premiumPlan!!,
                                        "Premium Plan"
                                    )
                                }
                                else
                                {
                                    PURCHASE(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        Constant.STRIPE,
                                        "NA",
                                        currencyFormat,
                                        stripeorderId,
                                        (activity as DrawerActivity).premiumAmount.toDouble(),
                                        (activity as DrawerActivity).premiumPlan!!,
                                        "Premium Plan"
                                    )
                                }

                                // Plan-specific success events go to Firebase, CleverTap, Facebook
                                // and Branch, and anything other than exactly "Ruby" counts as
                                // Diamond. These events report finalPayment, which has no coupon
                                // taken off, while the later events use premiumAmount.
                                if ((activity as DrawerActivity).premiumPlan == "Ruby") {
                                    purchase_ruby_success(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        Constant.STRIPE,
                                        finalPayment,
                                        currencyFormat!!
                                    )
                                    com.valvinex.app.clevertap.purchase_ruby_success(
                                        BaseApplication.getInstance().cleverTapAPI,
                                        Constant.STRIPE,
                                        finalPayment,
                                        currencyFormat!!
                                    )

                                    //Facebook Event
                                    FacebookEvents.getInstance().purchaseRubySuccess(
                                        requireActivity(),
                                        Constant.STRIPE,
                                        finalPayment,
                                        currencyFormat
                                    )

                                    //Branch Event
                                    BranchIoEvent.getInstance().purchase_ruby_success(
                                        requireActivity(),
                                        Constant.STRIPE,
                                        finalPayment,
                                        currencyFormat
                                    )
                                }

                                else {
                                    purchase_diamond_success(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        Constant.STRIPE,
                                        finalPayment,
                                        currencyFormat!!
                                    )

                                    com.valvinex.app.clevertap.purchase_diamond_success(
                                        BaseApplication.getInstance().cleverTapAPI,
                                        Constant.STRIPE,
                                        finalPayment,
                                        currencyFormat!!
                                    )

                                    //Facebook Event
                                    FacebookEvents.getInstance().purchaseDiamondSuccess(
                                        requireActivity(),
                                        Constant.STRIPE,
                                        finalPayment,
                                        currencyFormat
                                    )

                                    //Branch Event
                                    BranchIoEvent.getInstance().purchase_diamond_success(
                                        requireActivity(),
                                        Constant.STRIPE,
                                        finalPayment,
                                        currencyFormat
                                    )
                                }

                                // The generic premium events report premiumAmount, the amount sent
                                // in the init-payment request.
                                premiumPaymenttDone( BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                    PreferenceHelper.getInstance().user,
                                    (activity as DrawerActivity).premiumPlan!!,
                                    (activity as DrawerActivity).premiumAmount.toDouble(),
                                    Constant.STRIPE,currencyFormat)

                                com.valvinex.app.clevertap.premiumPaymenttDone(
                                    BaseApplication.getInstance().cleverTapAPI,
                                    PreferenceHelper.getInstance().user,
                                    (activity as DrawerActivity).premiumPlan!!,
                                    (activity as DrawerActivity).premiumAmount.toDouble(),
                                    Constant.STRIPE,currencyFormat)

                                FacebookEvents.getInstance().premiumPaymenttDone(requireActivity(),
                                    PreferenceHelper.getInstance().user,
                                    (activity as DrawerActivity).premiumPlan!!,
                                    (activity as DrawerActivity).premiumAmount.toDouble(),
                                    Constant.STRIPE,currencyFormat)
                                premiumpackagePayment(
                                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                    PreferenceHelper.getInstance().user.id.toString(),
                                    (activity as DrawerActivity).premiumPlan!!,
                                    Constant.success,
                                    (activity as DrawerActivity).premiumAmount
                                )


                                com.valvinex.app.clevertap.premiumpackagePayment(
                                    BaseApplication.getInstance().cleverTapAPI,
                                    PreferenceHelper.getInstance().user.id.toString(),
                                    (activity as DrawerActivity).premiumPlan!!,
                                    Constant.success,
                                    (activity as DrawerActivity).premiumAmount
                                )

                                FacebookEvents.getInstance().addPremiumPaymentDone(
                                    requireActivity(),
                                    (activity as DrawerActivity).premiumPlan!!, (activity as DrawerActivity).premiumAmount)

                                //Branch Event
                                BranchIoEvent.getInstance().premiumPurchaseEvent(
                                    requireActivity(),
                                    (activity as DrawerActivity).premiumPlan!!,
                                    (activity as DrawerActivity).premiumAmount.toDouble(),
                                    currencyFormat
                                )
                                BranchIoEvent.getInstance().premiumPurchaseSuccess(requireActivity())

                                // The server confirmation uses the Stripe order id for both
                                // fields. The done screen opens only after this confirmation
                                // succeeds.
                                val request = ConfirmPaymentRequest()
                                request.orderId = stripeorderId
                                request.paymentId = stripeorderId
                                confirmPayment(request)
                            } else {
                                // Any other status ends the attempt with Stripe's failure message
                                // in a dialog.
                                mProgressLoadDialog.hideDialog()
                                Utils.toastwithOk(requireActivity(), result.failureMessage!!)
                            }
                        }
                    }
                )
            }
        } else {
            isStripeLaunch = false
            mProgressLoadDialog.hideDialog()
        }
    }

    /**
     * Routes clicks. Detail taps open the plan detail screen, buy taps either pay at once or open
     * the bottom sheet, the back button collapses the sheet, and the pay button starts the
     * configured gateway.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {

            // Opens the detail screen with the Ruby id, prices, max redeem and item lists. The
            // prices come from the fields, which may still hold the raw cached strings before a
            // fetch.
            R.id.cardRuby, R.id.llRubyDetails -> {
                premiumDetails(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Ruby")
                openPremiumDetails(BaseApplication.getInstance().cleverTapAPI, "Ruby")

                val intent = Intent(context, PremiumTypeDetailActivity::class.java)
                intent.putExtra(Constant.PREMIUM_ID, rubyId)
                intent.putExtra(Constant.PREMIUM_TYPE, Constant.RUBY)
                intent.putExtra(Constant.PREMIUM_PRICE, rubyPrice)
                intent.putExtra(Constant.PREMIUM_PRICE_CURRENT, rubyPriceCurrent)
                intent.putExtra(
                    Constant.PREMIUM_MAX_REDEEM,
                    PreferenceHelper.getInstance().rubyMaxRedeem
                )

                intent.putExtra(Constant.PREMIUM_WYG, whatYougetRuby)
                intent.putExtra(Constant.PREMIUM_PFC, preparingForcallRuby)
                startActivity(intent)
            }

            R.id.cardDiamond, R.id.llDiamondDetails -> {

                premiumDetails(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Diamond")
                openPremiumDetails(BaseApplication.getInstance().cleverTapAPI, "Diamond")

                val intent = Intent(context, PremiumTypeDetailActivity::class.java)
                intent.putExtra(Constant.PREMIUM_ID, diamondId)
                intent.putExtra(Constant.PREMIUM_TYPE, Constant.DIAMOND)
                intent.putExtra(Constant.PREMIUM_PRICE, diamondPrice)
                intent.putExtra(Constant.PREMIUM_PRICE_CURRENT, diamondPriceCurrent)
                intent.putExtra(
                    Constant.PREMIUM_MAX_REDEEM,
                    PreferenceHelper.getInstance().daimondMaxRedeem
                )

                intent.putExtra(Constant.PREMIUM_WYG, whatYougetDiamond)
                intent.putExtra(Constant.PREMIUM_PFC, preparingForcallDiamond)

                startActivity(intent)

            }


            // Records Ruby as the plan with its list price as the amount; getOrderIdQuestion later
            // replaces that amount with what is actually sent.
            R.id.layoutRuby -> {

                (activity as DrawerActivity).setPremiumPlan("Ruby")
                (activity as DrawerActivity).setPremiumAmount(rubyPrice)
                premiumBuy(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Card", "Ruby")
                openPremiumBuy(BaseApplication.getInstance().cleverTapAPI, "Card", "Ruby")

                // A plan with no star redemption skips the bottom sheet and pays straight away.
                // Otherwise the sheet opens with the star discount prepared.
                if (PreferenceHelper.getInstance().rubyMaxRedeem == 0) {

                    // Both the razorpay and paypal settings use the razor provider, so both open
                    // Checkout.
                    if (PreferenceHelper.getInstance().paymemtGateway == Constant.razorpay || PreferenceHelper.getInstance().paymemtGateway == Constant.paypal) {
                        val request = GenericInitPaymentRequest()
                        request.source = Constant.SOURCE_PREMIUM
                        request.provider = Constant.PROVIDER_RAZOR
                        request.objectId = rubyId.toInt()

                        // The current price is charged when it differs from the list price.
                        // Example: list "500", current "400" and a coupon of "50" send 350.0.
                        if (rubyPrice == rubyPriceCurrent) {
                            request.amount = rubyPrice.toDouble()
                        } else {
                            request.amount = rubyPriceCurrent.toDouble()
                        }
                        request.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                        request.starPointsSpent = 0

                        if (isOfferSelected) {
                            request.coupon = codeCoupon
                            request.discount = discountOffer

                            if (rubyPrice == rubyPriceCurrent) {
                                request.amount = rubyPrice.toDouble() - discountOffer.toDouble()
                            } else {
                                request.amount =
                                    rubyPriceCurrent.toDouble() - discountOffer.toDouble()
                            }

                        }
                        getOrderIdQuestion(rubyId, request, "")
                    }else if(PreferenceHelper.getInstance().paymemtGateway == Constant.stripe){

                        // For Stripe, finalPayment is set to the plan price with no stars spent,
                        // because the sheet is skipped. The later Stripe steps still take a coupon
                        // off when isOfferSelected is true.
                        if (rubyPrice == rubyPriceCurrent) {
                            finalPayment = rubyPrice.toDouble()
                        } else {
                            finalPayment = rubyPriceCurrent.toDouble()
                        }

                        starPointoDeduct = 0



                        selectedIdForPayment = rubyId.toInt()

                        // A user with no Stripe customer fills in billing details first. Otherwise
                        // the customer session starts and the payment session opens the payment
                        // methods screen.
                        if (TextUtils.isEmpty(PreferenceHelper.getInstance().user.stripeCustomer)) {
                            getBilingAddress()
                        } else {
                            // runBlocking around a plain call runs it on this thread. The customer
                            // session exists before startPayment() builds the PaymentSession.
                            runBlocking { initPaymentMethod() }
                            startPayment()
                        }


                    } else {

                        Utils.toastwithOk(
                            requireActivity(),
                            getString(R.string.no_payment_method_supported)
                        )
                    }

                } else {
                    // The plan id is stored before setPaymentDetails, so the pay button in the
                    // sheet sends the right objectId.
                    selectedIdForPayment = rubyId.toInt()
                    setPaymentDetails(Constant.RUBY)
                    bottomExpandAndCollapsed(newselectPaymentBottomSheetBehavior!!)
                }


            }

            // Same flow as Ruby, using the Diamond id, prices and max redeem.
            R.id.layoutDiamond -> {

                (activity as DrawerActivity).setPremiumPlan("Diamond")
                (activity as DrawerActivity).setPremiumAmount(diamondPrice)
                premiumBuy(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Card", "Diamond")
                openPremiumBuy(BaseApplication.getInstance().cleverTapAPI, "Card", "Diamond")

                if (PreferenceHelper.getInstance().daimondMaxRedeem == 0) {

                    if (PreferenceHelper.getInstance().paymemtGateway == Constant.razorpay || PreferenceHelper.getInstance().paymemtGateway == Constant.paypal) {
                        val request = GenericInitPaymentRequest()
                        request.source = Constant.SOURCE_PREMIUM
                        request.provider = Constant.PROVIDER_RAZOR
                        request.objectId = diamondId.toInt()


                        if (diamondPrice == diamondPriceCurrent) {
                            request.amount = diamondPrice.toDouble()
                        } else {
                            request.amount = diamondPriceCurrent.toDouble()
                        }
                        request.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                        request.starPointsSpent = 0

                        if (isOfferSelected) {
                            request.coupon = codeCoupon
                            request.discount = discountOffer

                            if (diamondPrice == diamondPriceCurrent) {
                                request.amount = diamondPrice.toDouble() - discountOffer.toDouble()
                            } else {
                                request.amount =
                                    diamondPriceCurrent.toDouble() - discountOffer.toDouble()
                            }
                        }
                        getOrderIdQuestion(diamondId, request, "")
                    } else if (PreferenceHelper.getInstance().paymemtGateway == Constant.stripe) {

                        if (diamondPrice == diamondPriceCurrent) {
                            finalPayment = diamondPrice.toDouble()
                        } else {
                            finalPayment = diamondPriceCurrent.toDouble()
                        }

                        starPointoDeduct = 0



                        selectedIdForPayment = diamondId.toInt()

                        if (TextUtils.isEmpty(PreferenceHelper.getInstance().user.stripeCustomer)) {
                            getBilingAddress()
                        } else {
                            runBlocking { initPaymentMethod() }
                            startPayment()
                        }


                    } else {

                        Utils.toastwithOk(
                            requireActivity(),
                            getString(R.string.no_payment_method_supported)
                        )
                    }


                } else {
                    selectedIdForPayment = diamondId.toInt()
                    setPaymentDetails(Constant.DIAMOND)
                    bottomExpandAndCollapsed(newselectPaymentBottomSheetBehavior!!)
                }

            }

            R.id.ivBottomSheetBack -> {

                collapseIfExpanded()

            }

            // Pays for the plan chosen in the bottom sheet, with star points and coupon applied
            R.id.tvPaynow -> {

                // The sheet's totals are used as they stand: finalPayment is rounded with a
                // US-locale format, any stars switch the mode, and the coupon is taken off when
                // applied. Example: finalPayment 450.0 with 100 stars and a coupon of "50" sends
                // 400.0 in the mixed mode.
                if (PreferenceHelper.getInstance().paymemtGateway == Constant.razorpay || PreferenceHelper.getInstance().paymemtGateway == Constant.paypal) {
                    val request = GenericInitPaymentRequest()
                    request.source = Constant.SOURCE_PREMIUM
                    request.provider = Constant.PROVIDER_RAZOR
                    request.objectId = selectedIdForPayment
                    request.amount = String.format(Locale.US, "%.2f",finalPayment).toDouble()
                    if (starPointoDeduct == 0) {
                        request.paymentMode = Constant.PAYMENT_OPTION_ONLINE
                    } else {
                        request.paymentMode = Constant.PAYMENT_MIX_PAYTM
                    }
                    request.starPointsSpent = starPointoDeduct

                    if (isOfferSelected) {
                        request.coupon = codeCoupon
                        request.discount = discountOffer
                        request.amount = String.format(Locale.US, "%.2f",(finalPayment-discountOffer.toDouble())).toDouble()
                    }

                    val id = selectedIdForPayment.toString()
                    getOrderIdQuestion(id, request, "")
                }else if (PreferenceHelper.getInstance().paymemtGateway == Constant.stripe){

                    // The Stripe path relies on finalPayment, starPointoDeduct and
                    // selectedIdForPayment as the sheet left them. They are read again when the
                    // card result returns.
                    if (TextUtils.isEmpty(PreferenceHelper.getInstance().user.stripeCustomer)) {
                        getBilingAddress()
                    } else {
                        runBlocking { initPaymentMethod() }
                        startPayment()
                    }

                }else{
                    Utils.toastwithOk(
                        requireActivity(),
                        getString(R.string.no_payment_method_supported)
                    )

                }


                // The sheet collapses after every branch, including the unsupported-gateway toast.
                collapseIfExpanded()
            }


        }
    }

    /**
     * A tap on a review card logs the interaction and stops the carousel until the next reviews
     * load restarts it.
     */
    override fun onContactClicked(position: Int) {
        Log.d("OnItemClick", "stopScroll")
        firebaseIntreactWithReviews(BaseApplication.instance.fireBaseAnalyticalAPI)
        cleverTapIntreactWithReviews(BaseApplication.instance.cleverTapAPI)
        stopScroll()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_premium_plans, container, false)
    }

    /**
     * Stops the carousel with the view, because its step reads the ViewPager from the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopScroll()
    }

    override fun onDetach() {
        super.onDetach()
        // The pending reviews request and the carousel are stopped, so their callbacks do not run
        // on a detached fragment.
        callback?.cancel()
        stopScroll()
    }

    /**
     * The payment option dialog reports a choice. Pressing the pay button again restarts payment
     * with the current sheet totals and plan id.
     */
    override fun onPaymentOptionSelection() {
        view?.findViewById<AppCompatTextView>(R.id.tvPaynow)!!.performClick()
    }

    /**
     * Reloads plans and reviews on every resume, so returning from the payment, billing or detail
     * screens refreshes prices and restarts the carousel.
     */
    override fun onResume() {
        super.onResume()
        getPremiumPlans()
        getReviews()
    }

    /**
     * initView needs the inflated view, so it runs here rather than in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()


    }

    /**
     * Builds a PaymentSession bound to this fragment with shipping methods turned off, then
     * setupPaymentSession initializes it. The customer session must already exist.
     */
    private fun startPayment() {
        paymentSession = PaymentSession(
            this,
            PaymentSessionConfig.Builder().setShippingMethodsRequired(false).build()
        )
        setupPaymentSession()
    }
}
