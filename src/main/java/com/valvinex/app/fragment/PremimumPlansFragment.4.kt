package com.valvinex.app.fragment

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionData
import com.valvinex.app.R
import com.valvinex.app.callbacks.OnContactFetchClick
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils.Companion.makeAmonutDecimalLess
import com.valvinex.app.config.Utils.Companion.toast
import com.valvinex.app.config.getCurrencySymbol

class PremimumPlansFragment : Fragment(), View.OnClickListener,
    ViewPager.OnPageChangeListener, OnContactFetchClick, PaymentOptionDialogFragment.DialogListener {


    private val TAG = PremimumPlansFragment::class.java.simpleName


    /**
     * This holds the chosen star discount while the toggle is on, and 0 while it is off.
     */
    private var starPointoDeduct = 0
    /**
     * This is true while a coupon is applied, and it decides whether the apply button verifies a
     * code or removes it.
     */
    var isOfferSelected = false
    var currancyLogo: String = ""

    /**
     * This must be assigned before setupPaymentSession runs, otherwise accessing it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentSession: PaymentSession
    private var isStripeLaunch: Boolean = false


    /**
     * This is the amount to charge after the star discount, set whenever the discount is toggled.
     */
    private var finalPayment = 0.0



    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PremimumPlansFragment().apply {

            }

        // Applies or removes the star-point discount on the payable amount.
        private fun onDiscountToggled(
            fragment: PremimumPlansFragment,
            discount: Int,
            maxRedeem: Int,
            price: String,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            // Turning the star discount on clears any applied coupon and re-enables the code
            // field, so a coupon and a star discount are never applied together. Every lookup here
            // uses !!, so this must run while the fragment's view exists.
            if (isChecked) {
                fragment.view?.findViewById<AppCompatEditText>(R.id.etOffercode)!!.setEnabled(true)
                fragment.view?.findViewById<AppCompatEditText>(R.id.etOffercode)!!.setText("")
                fragment.view?.findViewById<AppCompatTextView>(R.id.tvApply)!!.setText(fragment.getString(R.string.apply))
                fragment.view?.findViewById<AppCompatTextView>(R.id.tvOfferPrice)!!.setText("")
                fragment.isOfferSelected = false
                // This stores the requested discount, not the number of points actually deducted
                // below.
                fragment.starPointoDeduct = discount
                // Points redeemed are capped at maxRedeem. With price 100, maxRedeem 20, wallet 50
                // and starPointValue 0.5, the payable amount is 100 - 20 * 0.5 = 90. When the
                // wallet holds maxRedeem or fewer points, the whole wallet is deducted instead.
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
                    // finalPayment keeps the same deduction as the labels, rounded to two decimals
                    // by formatting and parsing back. The labels themselves go through
                    // makeAmonutDecimalLess.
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
                // Turning the discount off restores the full price, and finalPayment then carries
                // no star deduction.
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

            // While a coupon is applied, the apply button acts as a remove button. It resets the
            // offer fields and shows the current price of the plan again. Any type other than
            // DIAMOND is priced as ruby.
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
                // The empty check runs on the raw text. The code passed to verifyCoupon is
                // trimmed.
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

    private fun setPrice(type: String) {
        var originalPriceDaimond: String = ""
        var currentPriceDaimond: String = ""

        var starForDaimond = 0
        var textView: TextView? = null
        try {
            // If the type is neither DIAMOND nor RUBY, textView stays null. The !! below then
            // throws, the catch swallows it, and no price is shown.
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

            // A plan with a max redeem of 0 takes no star discount, so only its list and current
            // prices are compared.
            if (starForDaimond != 0) {
                // Prices are compared as formatted strings. Equal strings mean the plan has no
                // sale price, and the star deduction is taken from the list price.
                if (originalPriceDaimond.equals(currentPriceDaimond)) {
                    if (PreferenceHelper.getInstance().childwallet > starForDaimond) {
                        var payableAmount = makeAmonutDecimalLess(
                            (originalPriceDaimond.toDouble()
                                    - starForDaimond * PreferenceHelper.getInstance().starPointValue.toDouble())
                        )
                        // When the deduction is too small to change the formatted amount, the
                        // plain price is shown without a strikethrough.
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
                            // The strikethrough runs from the first currency symbol in the text to
                            // the end of the first occurrence of the original price. If the
                            // formatted text changes order, the span moves with it.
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
                    // The plan is already on sale here, so points are deducted from the current
                    // price while the list price is shown struck through.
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

    private fun setupPaymentSession() {
        paymentSession.init(object : PaymentSession.PaymentSessionListener {
            override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
                Log.e(TAG, "isStripeLaunch: $isStripeLaunch")
                // The payment methods screen is launched only on the first communicating signal.
                // Later signals are ignored until an error clears the flag.
                if (isCommunicating && !isStripeLaunch) {
                    isStripeLaunch = true
                    launchPaymentMethodsActivity()
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                // Clearing the flag lets the next communicating signal launch the payment methods
                // screen again.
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

    private fun showPaymentOptionDialog() {
        // This fragment is passed as the dialog's listener. The dialog is shown on the child
        // fragment manager, so its lifetime is tied to this fragment.
        val dialog = PaymentOptionDialogFragment(this)
        dialog.show(
            childFragmentManager,
            "fragment_payment_option",
        )
    }

}
