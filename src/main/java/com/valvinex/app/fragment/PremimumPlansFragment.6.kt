package com.valvinex.app.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.analytics.BranchIoEvent
import com.valvinex.app.analytics.FacebookEvents
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnContactFetchClick
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.PaymentConfirmationPopup
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.PaymentCard
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest
import com.valvinex.app.dataManager.request.ConversionPayment
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.firebase.analytics.PURCHASE
import com.valvinex.app.firebase.analytics.premiumPaymenttDone
import com.valvinex.app.firebase.analytics.premiumpackagePayment
import com.valvinex.app.firebase.analytics.purchase_diamond_success
import com.valvinex.app.firebase.analytics.purchase_ruby_success
import java.util.Locale

/**
 * Receives the results of the payment method, billing and Stripe confirmation screens for a
 * premium plan purchase. It builds the init-payment request from the selected plan, the star
 * points spent and any coupon.
 */
class PremimumPlansFragment : Fragment(), View.OnClickListener, ViewPager.OnPageChangeListener,
    OnContactFetchClick, PaymentOptionDialogFragment.DialogListener {
    /**
     * Cleared on every activity result, whether it is OK or not.
     */
    private var isStripeLaunch = false
    /**
     * Compared against the incoming request code together with
     * Constant.REQUEST_FOR_ADDRESS_CHANGE.
     */
    private var REQUEST_FOR_BILLING = 0
    private var selectedIdForPayment: Int = 0
    /**
     * The plan price before any coupon discount. The discount is subtracted from it when a request
     * is built.
     */
    private var finalPayment: Double = 0.0
    /**
     * Zero means a pure online payment. Any other value switches the payment mode to the mixed
     * option and is sent as starPointsSpent.
     */
    private var starPointoDeduct = 0
    private var payment_method_id: String? = null
    var isOfferSelected = false
    private lateinit var stripe: Stripe
    /**
     * Sent as both orderId and paymentId once Stripe reports success.
     */
    var stripeorderId: String = ""
    private lateinit var paymentConfirmationPopup: PaymentConfirmationPopup

    var codeCoupon: String = ""
    var discountOffer: String = ""
    /**
     * Shown before an order is requested, and hidden on every failure path and on non-OK results.
     */
    val mProgressLoadDialog: CustomPaymentLoadDialog = CustomPaymentLoadDialog()

    companion object {
        // Both parameters are ignored, and a plain instance is returned.
        @JvmStatic
        fun newInstance(param1: String, param2: String) = PremimumPlansFragment()
    }

    /**
     * Dispatches on the request code, and only when the result is OK. Any other result ends the
     * in-progress state and hides the progress dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            isStripeLaunch = false
            // The payment-method-change flag is checked before the request code, so any OK result
            // carrying it restarts the flow by clicking Pay now again instead of being handled by
            // its request code.
            if (data?.getBooleanExtra(Constant.IS_PAYMENT_METHOD_CHANGE, false)!!) {
                val tvPaynow: AppCompatTextView? = view?.findViewById(R.id.tvPaynow)
                tvPaynow!!.performClick()
            } else if (requestCode == REQUEST_FOR_BILLING || requestCode == Constant.REQUEST_FOR_ADDRESS_CHANGE) {
                val paymentMethodId = data?.getStringExtra(Constant.PAYMENT_METHOD_ID)
                // Kept in a field so the payment method chosen here is remembered after this call
                // returns.
                payment_method_id = paymentMethodId
                // Amount to charge: with an offer, finalPayment is first rounded to two decimals
                // and the discount is subtracted from that. For example, 19.999 becomes 20.00, and
                // minus a discount of "5" gives 15.0.
                val payment = if (isOfferSelected){
                    val orignalAmount = String.format("%.2f", finalPayment).toDouble()
                    orignalAmount  - "$discountOffer".toDouble()
                }
                else
                    finalPayment
                // Only an "IN" result goes through the confirmation popup and gets an INR
                // conversion. Every other country creates the order at once, with no popup.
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
                    // For India nothing is charged until the user confirms in this popup. Changing
                    // the method reopens the payment option dialog instead.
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
                                    // Sent already discounted. The coupon and discount fields
                                    // below are informational alongside it.
                                    request.amount =
                                        String.format("%.2f",payment).toDouble()
                                    // The payment mode follows from whether any star points are
                                    // being spent.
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
                                    val conversionPayment = ConversionPayment()
                                    // The INR amount is payment times the user's conversion rate,
                                    // truncated by toInt. For example, 15.0 × 82.5 = 1237.5, which
                                    // is sent as 1237.
                                    conversionPayment.amount =
                                        (payment * PreferenceHelper.getInstance().user.country!!.currency!!.conversionRate!!).toInt()
                                    // The conversion is always sent in rupees on this path.
                                    conversionPayment.currency = "inr"
                                    request.conversionPayment = conversionPayment
                                    getOrderIdQuestion(
                                        selectedIdForPayment.toString(),
                                        request,
                                        paymentMethodId!!
                                    )
                                } catch (e: Exception) {
                                    // Hides the spinner so a failed request build does not leave
                                    // the screen blocked.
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
                    try {
                        mProgressLoadDialog.showDialog(requireActivity() as AppCompatActivity)

                        val request = GenericInitPaymentRequest()

                        request.source = Constant.SOURCE_PREMIUM
                        request.provider = Constant.PROVIDER_STRIPE
                        request.objectId = selectedIdForPayment
                        // Starts from the undiscounted price and is overwritten below when an
                        // offer is selected.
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
                            // Here the discount is subtracted from the unrounded finalPayment and
                            // rounding happens after. For example, 19.999 − 5 = 14.999, which
                            // becomes 15.00. This branch sets no conversionPayment.
                            request.amount = String.format("%.2f", finalPayment - "$discountOffer".toDouble()).toDouble()
                        }
                        // The payment method id is read again from the result rather than from
                        // payment_method_id.
                        getOrderIdQuestion(selectedIdForPayment.toString(), request, data?.getStringExtra(Constant.PAYMENT_METHOD_ID)!!)
                    } catch (e: Exception) {
                        mProgressLoadDialog.hideDialog()
                    }
                }
            } else if (requestCode == 6000 && data != null) {
                // Payment method picked in Stripe's payment methods screen
                val result = PaymentMethodsActivityStarter.Result.fromIntent(data)
                val paymentMethod: PaymentMethod? = result?.paymentMethod
                // The same rounding-then-discount rule as the billing branch, so the popup and the
                // request show the same amount.
                val payment = if (isOfferSelected){
                    val orignalAmount = String.format("%.2f", finalPayment).toDouble()
                    orignalAmount  - "$discountOffer".toDouble()
                }
                else
                    finalPayment
                // This is the fallback country for when the chosen payment method's billing
                // address has no country. It also decides below whether an INR conversion is
                // attached.
                val selectedCountry = PreferenceHelper.getInstance().user.stripeData!!.customer!!.address!!.country!!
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
                // Remembers the picked method for later steps.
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
                                // On this path the INR conversion depends on the resolved card or
                                // customer country, not on a country extra in the result.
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
                                // Hides the spinner after logging, so the user can retry.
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
                        override fun onError(e: Exception) {
                            mProgressLoadDialog.hideDialog()
                            // Sent on the error path with the same arguments and status as the
                            // success-path event.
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
                            // Errors mentioning "name" or "address" reopen the payment option
                            // dialog after OK so another method or address can be chosen. Any
                            // other error only shows its message.
                            if (e.message!!.contains("name") || e.message!!.contains("address") )
                            Utils.toastwithOkCallBack(requireActivity(), "${e.message}") { showPaymentOptionDialog() }
                            else Utils.toastwithOk(requireActivity(), "${e.message}")
                        }

                        override fun onSuccess(result: PaymentIntentResult) {
                            val paymentIntent = result.intent
                            val status = paymentIntent.status
                            // Only Succeeded counts as paid. Any other status hides the progress
                            // dialog and shows the result's failure message, with no analytics and
                            // no confirmation request.
                            if (status === StripeIntent.Status.Succeeded) {
                                // The reported currency is "INR" when the stored customer address
                                // country is IN. Otherwise it is the stored country's currency
                                // code. Locale.ROOT keeps the uppercasing independent of the
                                // device language.
                                val currencyFormat = if (PreferenceHelper.getInstance().user.stripeData!!.customer!!.address!!.country!!.uppercase(
                                        Locale.ROOT) == "IN"
                                )
                                    "INR"
                                else
                                    PreferenceHelper.getInstance().country.currency!!.code!!.uppercase(Locale.ROOT)

                                // The two calls differ only in the coupon value: the coupon code
                                // when an offer is selected, "NA" otherwise.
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

                                // Any plan other than "Ruby" is reported as a diamond purchase.
                                // These events carry finalPayment, the amount before any discount.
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

                                // These completion events carry the premium amount held by the
                                // drawer activity, not finalPayment.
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
                                // This event fires after the purchase event, and before the
                                // backend confirmation.
                                BranchIoEvent.getInstance().premiumPurchaseSuccess(requireActivity())

                                // The backend confirmation runs only after all success analytics
                                // have been sent. The Stripe order id fills both orderId and
                                // paymentId.
                                val request = ConfirmPaymentRequest()
                                request.orderId = stripeorderId
                                request.paymentId = stripeorderId
                                // Sent last, after every success event has been reported.
                                confirmPayment(request)
                            } else {
                                // A non-Succeeded status reaches here.
                                mProgressLoadDialog.hideDialog()
                                Utils.toastwithOk(requireActivity(), result.failureMessage!!)
                            }
                        }
                    }
                )
            }
        } else {
            // A cancelled or failed screen ends the flow here, so the progress dialog is always
            // hidden.
            isStripeLaunch = false
            mProgressLoadDialog.hideDialog()
        }
    }

}
