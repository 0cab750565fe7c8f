package com.valvinex.app.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.activity.PremiumTypeDetailActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnContactFetchClick
import com.valvinex.app.clevertap.openPremiumBuy
import com.valvinex.app.clevertap.openPremiumDetails
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.firebase.analytics.premiumBuy
import com.valvinex.app.firebase.analytics.premiumDetails
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * Shows the Ruby and Diamond premium plans. A card or details click opens
 * PremiumTypeDetailActivity. A buy click either starts payment right away or opens the payment
 * bottom sheet.
 */
class PremimumPlansFragment : Fragment(), View.OnClickListener,
    ViewPager.OnPageChangeListener, OnContactFetchClick,
    PaymentOptionDialogFragment.DialogListener {

    private var diamondId = ""
    private var diamondPrice = ""
    private var diamondPriceCurrent = ""

    private var rubyId = ""
    private var rubyPrice = ""
    private var rubyPriceCurrent = ""

    private var codeCoupon = ""

    private var selectedIdForPayment = 0

    /**
     * Star points to spend on the bottom-sheet payment. Zero selects pure online mode.
     */
    private var starPointoDeduct = 0
    private var finalPayment: Double = 0.0


    /**
     * Sent, and subtracted from the amount, only while isOfferSelected is true. It must then parse
     * as a number.
     */
    private var discountOffer=""
    private var isOfferSelected: Boolean = false

    private var newselectPaymentBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * These must be assigned before any details click, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var whatYougetDiamond:ArrayList<String>
    private lateinit var preparingForcallDiamond:ArrayList<String>

    private lateinit var whatYougetRuby:ArrayList<String>
    private lateinit var preparingForcallRuby:ArrayList<String>

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String): PremimumPlansFragment {
            return PremimumPlansFragment()
        }
    }

    override fun onClick(v: View?) {

        // A null view throws here, so callers must always pass the clicked view.
        when (v!!.id) {

            R.id.cardRuby, R.id.tvRubyDetails -> {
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

            R.id.cardDiamond, R.id.tvDiamondDetails -> {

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


            R.id.buttonBuyRuby -> {

                (activity as DrawerActivity).setPremiumPlan("Ruby")
                (activity as DrawerActivity).setPremiumAmount(rubyPrice)
                premiumBuy(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Card", "Ruby")
                openPremiumBuy(BaseApplication.getInstance().cleverTapAPI, "Card", "Ruby")

                // A max redeem of 0 means no star points can be used, so the sheet is skipped and
                // payment starts straight away.
                if (PreferenceHelper.getInstance().rubyMaxRedeem == 0) {

                    // Razorpay and PayPal share one order request path.
                    if (PreferenceHelper.getInstance().paymemtGateway == Constant.razorpay || PreferenceHelper.getInstance().paymemtGateway == Constant.paypal) {
                        val request = GenericInitPaymentRequest()
                        request.source = Constant.SOURCE_PREMIUM
                        request.provider = Constant.PROVIDER_RAZOR
                        // Throws NumberFormatException while rubyId is still empty.
                        request.objectId = rubyId.toInt()

                        // Charges the current price when it differs from the list price. For
                        // example, with price "999" and current "799", the amount is 799.0.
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
                                // The discount comes off whichever price was charged. For example,
                                // 799.0 - 100.0 = 699.0.
                                request.amount = rubyPrice.toDouble() - discountOffer.toDouble()
                            } else {
                                request.amount =
                                    rubyPriceCurrent.toDouble() - discountOffer.toDouble()
                            }

                        }
                        getOrderIdQuestion(rubyId, request, "")
                    }else if(PreferenceHelper.getInstance().paymemtGateway == Constant.stripe){

                        // The Stripe path passes the amount and id through fields, not a request
                        // object.
                        if (rubyPrice == rubyPriceCurrent) {
                            finalPayment = rubyPrice.toDouble()
                        } else {
                            finalPayment = rubyPriceCurrent.toDouble()
                        }

                        starPointoDeduct = 0



                        selectedIdForPayment = rubyId.toInt()

                        // A user without a Stripe customer must give a billing address first.
                        if (TextUtils.isEmpty(PreferenceHelper.getInstance().user.stripeCustomer)) {
                            getBilingAddress()
                        } else {
                            // runBlocking holds this thread until initPaymentMethod returns, so
                            // startPayment never runs before it.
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
                    // Stored here so the later ll_all_bottomsheet click pays for this plan.
                    selectedIdForPayment = rubyId.toInt()
                    setPaymentDetails(Constant.RUBY)
                    // The behavior must be set up before this click, or the !! throws.
                    bottomExpandAndCollapsed(newselectPaymentBottomSheetBehavior!!)
                }


            }

            // Same flow as Ruby, using the Diamond fields and daimondMaxRedeem.
            R.id.buttonBuyDiamond -> {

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

            R.id.tv_premium_features -> {

                collapseIfExpanded()

            }

            // Pays for the plan chosen in the bottom sheet, with star points and coupon applied
            R.id.ll_all_bottomsheet -> {

                // Uses the amount, id and star points set while this plan's payment details were
                // chosen.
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
                        // The discount is subtracted before rounding. For example, 799.0 - 100.0
                        // gives "699.00", which becomes 699.0.
                        request.amount = String.format(Locale.US, "%.2f",(finalPayment-discountOffer.toDouble())).toDouble()
                    }

                    val id = selectedIdForPayment.toString()
                    getOrderIdQuestion(id, request, "")
                }else if (PreferenceHelper.getInstance().paymemtGateway == Constant.stripe){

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


                // Runs after every gateway branch, including the unsupported-method toast, so the
                // sheet never stays open.
                collapseIfExpanded()
            }


        }
    }
}
