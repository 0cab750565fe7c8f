package com.valvinex.app.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.PaymentResultListener
import com.stripe.android.view.PaymentMethodsActivityStarter
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.openPremiumBuy
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.firebase.analytics.premiumBuy
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import kotlinx.coroutines.runBlocking

class PremiumTypeDetailActivity : BaseActivity(), View.OnClickListener, PaymentResultListener,
    PaymentOptionDialogFragment.DialogListener {



    private var newselectPaymentBottomSheetBehavior: BottomSheetBehavior<*>? = null


    var currancyLogo = ""
    var premiumPrice = ""
    var premiumPriceCurrent = ""
    var maxRedeem = 0
    private var starPointoDeduct = 0
    var isOfferSelected = false
    private var finalPayment = 0.0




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


    private fun setPaymentDetails(type: String) {
        var discount: Int
        var price = "0.0"
        findViewById<AppCompatTextView>(R.id.tvTitle).text =
            getString(R.string.pay_for_premium)
        findViewById<TextView>(R.id.tvStarPointVal).text = Utils.getStarPointTextImageSpan(
            this,
            PreferenceHelper.instance.childwallet.toString()
        )
        findViewById<AppCompatTextView>(R.id.tvUserStar).text =
            Utils.getStarPointTextImageSpanSimple(this)
        findViewById<AppCompatEditText>(R.id.etOffercode).setText("")
        if (type.equals(Constant.DIAMOND)) {
            findViewById<AppCompatTextView>(R.id.tvPaymentName).text =
                PreferenceHelper.instance.daimondName + " " + getString(R.string.premium_session)
        } else {
            findViewById<AppCompatTextView>(R.id.tvPaymentName).text =
                PreferenceHelper.instance.rubyName + " " + getString(R.string.premium_session)
        }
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
        discount =
            if (PreferenceHelper.instance.childwallet >= maxRedeem) maxRedeem else PreferenceHelper.instance.childwallet
        starPointoDeduct = discount

        if (PreferenceHelper.instance.childwallet > maxRedeem) {
            findViewById<AppCompatTextView>(R.id.tvPaynow).text =
                getString(R.string.bill_section_pay) + " " + currancyLogo + Utils.makeAmonutDecimalLess(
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

        findViewById<AppCompatCheckBox>(R.id.tvDiscount)
            .setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    starPointoDeduct = discount

                    findViewById<AppCompatEditText>(R.id.etOffercode).setEnabled(true)
                    findViewById<AppCompatEditText>(R.id.etOffercode).setText("")
                    findViewById<AppCompatTextView>(R.id.tvApply).text = getString(R.string.apply)
                    findViewById<AppCompatTextView>(R.id.tvOfferPrice).text = ""
                    isOfferSelected = false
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
        findViewById<AppCompatCheckBox>(R.id.tvDiscount).setChecked(true)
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

        findViewById<AppCompatTextView>(R.id.tvDiscountPrice).text=discount.toString()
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

}
