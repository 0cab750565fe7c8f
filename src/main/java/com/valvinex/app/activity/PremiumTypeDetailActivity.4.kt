package com.valvinex.app.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.razorpay.PaymentResultListener
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionData
import com.valvinex.app.R
import com.valvinex.app.config.Constant
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.fragment.PaymentOptionDialogFragment

class PremiumTypeDetailActivity : BaseActivity(), View.OnClickListener,
    PaymentResultListener, PaymentOptionDialogFragment.DialogListener {
    /**
     * currancyLogo must be set before any price is rendered. Every discounted template and strike
     * range depends on it.
     */
    var currancyLogo = ""
    var isOfferSelected = false
    private var TAG = "PremiumTypeDetailActivity"
    private lateinit var paymentSession: PaymentSession
    private var isStripeLaunch = false

    // Apply button: removes a selected offer code, otherwise verifies the entered one.
    private fun setPaymentDetailsClick(type: String, v: View?) {
        if (isOfferSelected) {
            findViewById<AppCompatEditText>(R.id.etOffercode).isEnabled = true
            findViewById<AppCompatEditText>(R.id.etOffercode).setText("")
            findViewById<AppCompatTextView>(R.id.tvApply).text = getString(R.string.apply)
            findViewById<AppCompatTextView>(R.id.tvOfferPrice).text = ""
            // Clearing the flag makes the next tap verify a code instead of removing one.
            isOfferSelected = false

            if (type == Constant.DIAMOND) {
                // This restores the current price without any coupon, for both the total and the
                // pay button.
                findViewById<AppCompatTextView>(R.id.tvTopay).text = "$currancyLogo${Utils.makeAmonutDecimalLess(PreferenceHelper.instance.daimondPriceCurrent.toDouble())}"
                findViewById<AppCompatTextView>(R.id.tvPaynow).text = "${getString(R.string.bill_section_pay)} $currancyLogo${Utils.makeAmonutDecimalLess(PreferenceHelper.instance.daimondPriceCurrent.toDouble())}"
            } else {

                findViewById<AppCompatTextView>(R.id.tvTopay).text = "$currancyLogo${Utils.makeAmonutDecimalLess(PreferenceHelper.instance.rubyPriceCurrent.toDouble())}"
                findViewById<AppCompatTextView>(R.id.tvPaynow).text = "${getString(R.string.bill_section_pay)} $currancyLogo${Utils.makeAmonutDecimalLess(PreferenceHelper.instance.rubyPriceCurrent.toDouble())}"
            }
        } else {
            // Only an empty field is rejected here. Any other text goes on to verification.
            if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.etOffercode).text)) {
                Utils.toast(this, getString(R.string.validate_offer_code))
            } else {
                if (type == Constant.DIAMOND) {
                    // The coupon is checked against the current (not list) price of the chosen
                    // type, under the "premium" category. The typed code is trimmed first.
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
        // tv stays null for any type other than DIAMOND or RUBY, and the tv!! calls below then
        // throw.
        var tv: TextView? = null
        var maxRedeemPoint = 0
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
        // A maxRedeemPoint of 0 means no star points apply. Only the list price and current price
        // are shown.
        if (maxRedeemPoint != 0) {

            // Both prices are compared as formatted strings, not as numbers. Equal strings mean no
            // current discount, so star points come off the list price.
            if (amount == disPrice) {
                val amountDouble: Double

                // Redemption is capped at maxRedeemPoint. With list price 500, maxRedeemPoint 100,
                // a wallet of 150 and starPointValue 0.5, the shown price is 500 - 100 * 0.5 =
                // 450. A wallet at or below the cap is used in full.
                if (PreferenceHelper.instance.childwallet > maxRedeemPoint) {

                    amountDouble = amount.toDouble() - maxRedeemPoint * PreferenceHelper.instance.starPointValue.toDouble()
                    disPrice = Utils.makeAmonutDecimalLess(amountDouble)

                    // This checks again after the deduction. If the formatted result still equals
                    // the list price, plain pay text is shown with no strike.
                    if (amount == disPrice) {
                        tv!!.text = "${getString(R.string.bill_section_pay)} ${getCurrencySymbol(this)}${Utils.makeAmonutDecimalLess(amount.toDouble())}"
                    } else {
                        // This branch formats the new price with two decimals, so 450.0 shows as
                        // 450.00. The wallet-limited branch below reformats it with
                        // makeAmonutDecimalLess instead.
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
                        // The strike runs from the first currency logo to the end of the first
                        // match of the old amount, so the template must put the old price before
                        // the new one. The same rule holds for every strike range below.
                        val endIndexStrike = str.indexOf("$enSt") + enSt.length

                        val spannable = SpannableString(str)
                        spannable.setSpan(
                            StrikethroughSpan(), startIndexStrike,
                            endIndexStrike, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        tv!!.text = spannable
                    }
                } else {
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
                // The price is already discounted, so star points come off the current price and
                // the list price is always struck. With list 500, current 400, a wallet of 50 and
                // starPointValue 1, the new price shown is 350.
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
            if (amount == disPrice) {
                // buy_now_price takes the amount before the logo, the reverse of the argument
                // order in buy_now_price_discounted.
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
     * Same display rules as setPrice, but the prices and redeem cap come from the arguments
     * instead of PreferenceHelper. The type must be DIAMOND or RUBY; otherwise tv stays null and
     * the first tv!! throws.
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
     * paymentSession is lateinit and must be assigned before this runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private fun setupPaymentSession() {
        paymentSession.init(object : PaymentSession.PaymentSessionListener {
            override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                Log.v(TAG, ":onCommunicatingStateChanged $isCommunicating")

                // isStripeLaunch makes the payment-methods screen open only on the first time
                // communication starts. Nothing shown here resets it, so later communicating
                // states do nothing.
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

            // The session data is read but not stored here.
            override fun onPaymentSessionDataChanged(data: PaymentSessionData) {
                data.paymentMethod
            }
        })
    }

    /**
     * The activity passes itself as the DialogListener that receives the chosen payment option.
     */
    private fun showPaymentOptionDialog() {
        val dialog =
            PaymentOptionDialogFragment(this@PremiumTypeDetailActivity)
        dialog.show(supportFragmentManager, "fragment_payment_option")
    }

}
