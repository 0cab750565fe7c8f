package com.valvinex.app.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.razorpay.PaymentResultListener
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.valvinex.app.R
import com.valvinex.app.analytics.BranchIoEvent
import com.valvinex.app.analytics.FacebookEvents
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.premiumpackagePayment as cleverTapPremiumPackagePayment
import com.valvinex.app.clevertap.premiumPaymenttDone as cleverTapPremiumPaymenttDone
import com.valvinex.app.clevertap.purchase_ruby_success as cleverTapPurchaseRubySuccess
import com.valvinex.app.clevertap.purchase_diamond_success as cleverTapPurchaseDiamondSuccess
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
import com.valvinex.app.firebase.analytics.premiumpackagePayment as firebasePremiumPackagePayment
import com.valvinex.app.firebase.analytics.premiumPaymenttDone as firebasePremiumPaymenttDone
import com.valvinex.app.firebase.analytics.purchase_ruby_success as firebasePurchaseRubySuccess
import com.valvinex.app.firebase.analytics.purchase_diamond_success as firebasePurchaseDiamondSuccess
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import java.util.Locale

class PremiumTypeDetailActivity : BaseActivity(), View.OnClickListener,
    PaymentResultListener, PaymentOptionDialogFragment.DialogListener {

    var premiumPlan = ""
    var premiumId = ""
    /**
     * This request code must stay distinct from 6000, 50000 and REQUEST_FOR_ADDRESS_CHANGE, since
     * onActivityResult branches on it.
     */
    private var REQUEST_FOR_BILLING = 109
    /**
     * Zero means no star points are used, which selects the online-only payment mode.
     */
    private var starPointoDeduct: Int = 0
    /**
     * This is the price before any coupon discount. The discounted amount is derived from it on
     * each payment.
     */
    private var finalPayment: Double = 0.0
    private lateinit var stripe: Stripe
    private var payment_method_id: String? = null
    var mProgressLoadDialog = CustomPaymentLoadDialog()
    var codeCoupon = ""
    var discountOffer = ""
    /**
     * The coupon and discount are added to requests only while this is true.
     */
    var isOfferSelected = false
    private var paymentConfirmationPopup = PaymentConfirmationPopup()
    private var isStripeLaunch = false

    // Handles the results of the Stripe payment flows: reads the returned payment
    // method or intent, shows the confirmation popup, starts the order request and
    // sends the analytics events for success or failure.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The launch flag is cleared on every result, whether OK or not.
            isStripeLaunch = false

            // A result that only reports a payment-method change replays the Pay now click, so the
            // flow restarts instead of paying. data!! throws if RESULT_OK arrives without an
            // intent.
            if (data!!.getBooleanExtra(Constant.IS_PAYMENT_METHOD_CHANGE, false)) {
                findViewById<AppCompatTextView>(R.id.tvPaynow).performClick()
            } else {

                // The billing and address-change request codes share this path. Both return the
                // chosen method id and card details as intent extras.
                if (requestCode == REQUEST_FOR_BILLING || requestCode == Constant.REQUEST_FOR_ADDRESS_CHANGE) {

                    val paymentMethodId = data.getStringExtra(Constant.PAYMENT_METHOD_ID)
                    payment_method_id = paymentMethodId

                    val amount: Double = if (isOfferSelected) {
                        String.format(Locale.US, "%.2f", finalPayment).toDouble() - discountOffer.toDouble()
                    } else finalPayment

                    // Indian cards first get a confirmation popup, and the request carries an INR
                    // conversion amount. Every other country goes straight to order creation with
                    // no popup and no conversion.
                    if (data.getStringExtra(Constant.COUNTRY) == "IN") {

                        // Every card extra is force-unwrapped, so any missing extra throws before
                        // the popup is shown.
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
                                    // A non-numeric premiumId, or a missing user currency or rate,
                                    // lands in this catch. The loader is hidden and no message is
                                    // shown.
                                    try {
                                        mProgressLoadDialog.showDialog(this@PremiumTypeDetailActivity)

                                        val genericInitPaymentRequest = GenericInitPaymentRequest()
                                        genericInitPaymentRequest.setSource(Constant.SOURCE_PREMIUM)
                                        genericInitPaymentRequest.setProvider(Constant.PROVIDER_STRIPE)
                                        // premiumId must be a decimal integer string. toInt()
                                        // throws NumberFormatException otherwise.
                                        genericInitPaymentRequest.setObjectId(premiumId.toInt())
                                        genericInitPaymentRequest.setAmount(
                                            String.format(
                                                Locale.US,
                                                "%.2f",
                                                amount
                                            ).toDouble()
                                        )
                                        // When no star points are spent the mode is online-only.
                                        // Any non-zero value switches to the mixed mode.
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

                                        val conversionPayment = ConversionPayment()
                                        // The converted amount is truncated toward zero, not
                                        // rounded. For example, 10.99 * 83.2 = 914.368, which is
                                        // sent as 914. A null user country, currency or rate
                                        // throws here, and the surrounding catch only hides the
                                        // loader.
                                        conversionPayment.setAmount((amount * PreferenceHelper.getInstance().user.country!!.currency!!.conversionRate!!).toInt())
                                        // The conversion currency is sent as lowercase "inr".
                                        conversionPayment.setCurrency("inr")
                                        genericInitPaymentRequest.setConversionPayment(
                                            conversionPayment
                                        )

                                        getOrderIdQuestion(
                                            premiumId,
                                            genericInitPaymentRequest,
                                            paymentMethodId!!
                                        )

                                    } catch (e: Exception) {
                                        mProgressLoadDialog.hideDialog()
                                    }
                                }

                                // Changing the method reopens the option dialog. Its result comes
                                // back through onActivityResult again.
                                override fun onPaymentMethodChange() {
                                    showPaymentOptionDialog()
                                }

                            })
                    } else {
                        // There is no confirmation step in this branch. The loader is shown at
                        // once and the order request is built from finalPayment.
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

                        // This overwrites the amount set above. Here the discount is taken off
                        // before rounding, while the other branches round first. For example,
                        // 19.999 - 5 = 14.999, which becomes "15.00", so 15.0.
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
                        // This uses the field set from the PAYMENT_METHOD_ID extra. It throws if
                        // that extra was absent.
                        getOrderIdQuestion(premiumId, genericInitPaymentRequest, payment_method_id!!)
                    }

                } else if (requestCode == 6000) {
                    if (data != null) {
                        val result = PaymentMethodsActivityStarter.Result.fromIntent(data)
                        val paymentMethod = result?.paymentMethod

                        val amount: Double = if (isOfferSelected) {
                            String.format(Locale.US, "%.2f", finalPayment).toDouble() - discountOffer.toDouble()
                        } else finalPayment

                        // The stored Stripe customer country is the default. It is replaced only
                        // when the chosen method's billing address carries a country. Any missing
                        // part of the stored chain throws before that check.
                        var country: String =
                            PreferenceHelper.getInstance().user.stripeData!!.customer!!.address!!.country!!

                        // Each level of billingDetails is checked in turn, so a partial address
                        // keeps the stored country.
                        if (paymentMethod!!.billingDetails != null) {
                            if (paymentMethod.billingDetails!!.address != null) {
                                if (paymentMethod.billingDetails!!.address!!.country != null) {
                                    country =
                                        paymentMethod.billingDetails!!.address!!.country!!
                                }
                            }
                        }

                        // The card's id, last4 and funding are force-unwrapped, so a method
                        // without a card throws here.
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

                        // The method id is stored before the popup opens, so later flows can reuse
                        // it.
                        payment_method_id = paymentMethod.id

                        paymentConfirmationPopup.showDialog(
                            paymentCard,
                            this@PremiumTypeDetailActivity,
                            object : PaymentConfirmationPopup.OnPaymentClick {
                                //on Payment button click
                                override fun onPaymentButtonClick() {
                                    // This callback has no try block, so a parse or null failure
                                    // here is not caught.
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

                                    // The INR conversion amount is attached only when the billing
                                    // country resolved above is "IN". Other countries send the
                                    // request without a conversion payment.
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
                    // Stripe parses the intent into a PaymentIntentResult and reports it through
                    // onSuccess or onError.
                    stripe.onPaymentResult(
                        requestCode,
                        data,
                        object : ApiResultCallback<PaymentIntentResult> {
                            override fun onSuccess(result: PaymentIntentResult) {

                                val paymentIntent = result.intent
                                val status = paymentIntent.status
                                // Only the Succeeded status counts as paid. Any other status hides
                                // the loader and shows Stripe's failure message, and a null
                                // message throws.
                                if (status == StripeIntent.Status.Succeeded) {
                                    // Payment completed successfully
                                    val currency =
                                        PreferenceHelper.getInstance().user.stripeData!!.customer!!.address!!.country!!.uppercase(
                                            Locale.ROOT
                                        )
                                            .let {
                                                // The currency follows the stored customer address
                                                // country. That is INR for "IN"; otherwise it is the
                                                // code of the preference country's currency,
                                                // upper-cased with Locale.ROOT so the result does
                                                // not depend on the device locale.
                                                if (it == "IN") "INR" else PreferenceHelper.getInstance().country.currency!!.code!!.uppercase(
                                                    Locale.ROOT
                                                )
                                            }

                                    // Without an offer the coupon field is reported as "NA".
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


                                    // These events carry realAmount. The Facebook and Branch
                                    // events below use finalPayment instead.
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

                                    // From here on the events carry finalPayment, the price before
                                    // any discount, rather than realAmount.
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

                                    // The comparison is exact and case-sensitive. Every plan name
                                    // other than "Ruby" is reported as a diamond purchase.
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
                                    // The same stripeorderId is sent as both the order id and the
                                    // payment id. Confirmation happens only after a Succeeded
                                    // status, and after all analytics events have fired.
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

                            // Any request error hides the loader and records a failed package
                            // payment with realAmount.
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
                                // A failure message that mentions "name" or "address" reopens the
                                // payment option dialog after OK, so a different method or billing
                                // detail can be chosen. A null message throws at this check.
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
            // A cancelled or failed result clears the flag and hides the loader without showing a
            // message.
            isStripeLaunch = false
            mProgressLoadDialog.hideDialog()
        }
    }

}
