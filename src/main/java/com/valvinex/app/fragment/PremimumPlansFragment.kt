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

class PremimumPlansFragment : Fragment(), View.OnClickListener, ViewPager.OnPageChangeListener, OnContactFetchClick,
    PaymentOptionDialogFragment.DialogListener {

    private var callback: Call<ReviewResponse?>? = null
    private var runnable: Runnable? = null

    var currentPage = 0
    var timer: Timer? = null
    private val DELAY_MS: Long = 1000 //delay in milliseconds before task is to be executed
    private val PERIOD_MS: Long = 3000 // time in milliseconds between successive task executions.
    var handler: Handler? = null
    private lateinit var mCardAdapter: ReviewAdapter
    private var newselectPaymentBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var finalPayment: Double = 0.0

    private lateinit var stripe: Stripe
    private lateinit var paymentSession: PaymentSession
    private var payment_method_id: String? = null
    private var isStripeLaunch=false
    private var isOfferSelected = false
    var selectedIdForPayment: Int = 0
    private var currancyLogo: String = ""
    var diamondId: String = ""
    var diamondPrice: String = ""
    var diamondPriceCurrent: String = ""
    var rubyId: String = ""
    var rubyPrice: String = ""
    var rubyPriceCurrent: String = ""
    private var whatYougetRuby: ArrayList<String> = ArrayList()
    private var preparingForcallRuby: ArrayList<String> = ArrayList()
    private var whatYougetDiamond: ArrayList<String> = ArrayList()
    private var preparingForcallDiamond: ArrayList<String> = ArrayList()
    private var stripeorderId: String = ""
    private var codeCoupon = ""
    private var discountOffer = ""

    private var paymentConfirmationPopup = PaymentConfirmationPopup()

    // Rejects the input as soon as it contains a character that is not a letter or a digit
    private var filter = InputFilter { source, start, end, dest, dstart, dend ->
        var i = start
        while (i < end) {
            // Each typed or pasted character is tested on its own, and one character outside ASCII
            // letters and digits drops the whole insertion. Pasting "AB-12" inserts nothing, while
            // "AB12" is kept as typed.
            if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*").matcher(source[i].toString()).matches()) {
                return@InputFilter ""
            }
            i++
        }
        // Returning null keeps the source unchanged.
        return@InputFilter null
    }
    private var paymentOrderId: String = ""
    /**
     * The billing screen's result is matched on this request code, so it must differ from
     * Constant.REQUEST_FOR_ADDRESS_CHANGE.
     */
    var REQUEST_FOR_BILLING: Int = 109

    private var mProgressLoadDialog = CustomPaymentLoadDialog()
    private val TAG: String = "PremiumPlansFragment"

    /**
     * This toggles the sheet. Each time it expands, the discount area is reset to the "have
     * discount" prompt with the entry layout hidden.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            // Both views must exist in the fragment's view, or the !! throws.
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

    private fun collapseIfExpanded() {
        // Call this only after newselectPaymentBottomSheetBehavior has been assigned, since it is
        // dereferenced with !!.
        if (newselectPaymentBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            newselectPaymentBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    internal fun confirmPayment(b: ConfirmPaymentRequest) {
        WebService.getInstance()
            .confirmPayment(
                PreferenceHelper.INSTANCE!!.getToken(),
                b,
                object : RemoteCallback<PaymentSuccessResponse>() {
                    override fun onSuccess(success: PaymentSuccessResponse?) {
                        // After a confirmed payment, the sheet is collapsed and the dialog hidden
                        // first, then star points are refreshed and the transaction date is sent
                        // to both analytics services before the done screen opens.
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
                        // The match is case-sensitive, so only exactly "Ruby" picks the ruby type
                        // and every other value shows diamond.
                        if ((activity as DrawerActivity).premiumPlan.equals("Ruby", false)) {
                            intent.putExtra(Constant.KEY_TYPE, getString(R.string.ruby))
                        } else
                            intent.putExtra(Constant.KEY_TYPE, getString(R.string.diamond))
                        // The response must carry a booking, since its id and URL are read with
                        // !!.
                        intent.putExtra(Constant.KEY_ID, success!!.booking!!.id)
                        intent.putExtra(Constant.KEY_BOOKING_URL, success.booking!!.bookingUrl)
                        startActivity(intent)
                    }

                    override fun onFailure(call: Call<PaymentSuccessResponse?>, t: Throwable) {
                        getMProgressLoadDialog().hideDialog()
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        getMProgressLoadDialog().hideDialog()
                        // Retry resends the same confirmation request b.
                        showAPIFailError(this@PremimumPlansFragment) { confirmPayment(b) }
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        getMProgressLoadDialog().hideDialog()
                        // Unexpected errors and plain failures show the server message, while
                        // transport failures and unauthorized responses only close the dialog.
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


    private fun conformPayment(paymentMethodId: String?, clientSecret: String) {
        // A null paymentMethodId becomes the text "null" through toString().
        stripe.confirmPayment(this, ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId.toString(), clientSecret))
    }

    private fun getBilingAddress() {
        val intent = Intent(requireContext(), StripeBillingAddressActivity::class.java)
        if (!isOfferSelected) {
            // The amount is rounded to two decimals and parsed back to a Double, so 499.999 is
            // sent as 500.0.
            intent.putExtra(Constant.AMOUNT, String.format("%.2f", finalPayment).toDouble())
        } else {
            intent.putExtra(
                Constant.AMOUNT, String.format("%.2f", finalPayment - discountOffer.toDouble())
                    .toDouble()
            )
        }
        startActivityForResult(intent, REQUEST_FOR_BILLING)
    }

    internal fun getBilingAddressChange(paymentMethodId: String) {
        val intent = Intent(requireContext(), StripeBillingAddressActivity::class.java)
        intent.putExtra(Constant.ADDRESS_CHANGED, true)
        intent.putExtra(Constant.PAYMENT_METHOD_ID, paymentMethodId)
        // This sends finalPayment with no offer deduction, unlike getBilingAddress.
        intent.putExtra(Constant.AMOUNT, String.format("%.2f", finalPayment).toDouble())
        startActivityForResult(intent, Constant.REQUEST_FOR_ADDRESS_CHANGE)
    }

    internal fun getOrderIdQuestion(d: String, b: GenericInitPaymentRequest, c: String) {
        if (NetInfo.isInternetConnected(requireActivity())) {
            // The loader is shown only for the Razor provider, but every callback below hides it
            // whatever the provider.
            if (b.provider.equals(Constant.PROVIDER_RAZOR, false))
                showLoadingWithOutCheck(this@PremimumPlansFragment)
            WebService.getInstance().getGenericOrderId(
                PreferenceHelper.INSTANCE!!.getToken(), b,
                object : RemoteCallback<GenericInitPaymentResponse>() {
                    override fun onSuccess(success: GenericInitPaymentResponse?) {
                        hideLoading(this@PremimumPlansFragment)
                        (activity as DrawerActivity).premiumAmount = b.amount.toString()
                        // With an empty orderId no payment is started and only the amount message
                        // is shown.
                        if (!TextUtils.isEmpty(success!!.orderId)) {
                            paymentOrderId = success.orderId!!
                            if (b.provider.equals(
                                    Constant.PROVIDER_RAZOR, false
                                )
                            ) {
                                // ORDER_ID is stored on DrawerActivity before startPayment runs.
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
                                // The Stripe flow needs success.extra.clientSecret; a null value
                                // throws here before the order id is stored.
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

                    override fun onFiveHundredServerError(errorCode: Int) {
                        getMProgressLoadDialog().hideDialog()
                        hideLoading(this@PremimumPlansFragment)
                        // Retry resends the same request with the same payment method id.
                        showAPIFailError(this@PremimumPlansFragment) { getOrderIdQuestion(d, b, c) }
                    }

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
            // With no connection no request is made, and the dialog's retry repeats the whole call
            // with the same arguments.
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
    }


}
