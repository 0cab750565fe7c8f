/*
 * Collects card details and a billing address, validates them, stores the address in preferences
 * and asks the server to create a Stripe customer, then finishes with the returned payment method
 * and card details as an activity result. On launch, the form is prefilled from the stored billing
 * address, and the button shows the amount passed in the intent. All server outcomes hide the
 * loader and refresh the profile, but only a complete success response closes the screen. Choosing
 * a different payment gateway from the option dialog also closes the screen, with a flag telling
 * the caller the method changed.
 */
package com.valvinex.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.valvinex.app.R
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.request.AddressBill
import com.valvinex.app.dataManager.request.BillingAddressRequest
import com.valvinex.app.dataManager.request.CardStripe
import com.valvinex.app.dataManager.response.BillingAddressResponse
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.providers.UserDataProvider
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import kotlinx.android.synthetic.main.activity_stripe_billing_address.*
import retrofit2.Call

class StripeBillingAddressActivity : BaseActivity(), PaymentOptionDialogFragment.DialogListener {
    private val TAG = "StripeBillingAddressAct"


    /**
     * Shows the loader and enqueues the request; the callback below handles every outcome, and
     * apart from a successful parse, each path leaves the activity open so the user can retry.
     */
    private fun createCustomer(bill: AddressBill) {
        showLoadingWithOutCheck()
        WebService.getInstance().createStripeCustomer(bill)
            .enqueue(object :
                RemoteCallback<BillingAddressResponse>(
                ) {
                public override fun onSuccess(response: BillingAddressResponse?) {
                    hideLoading()
                    UserDataProvider.getInstance().getProfile(this@StripeBillingAddressActivity)

                    // Any null in the response's nested fields throws from a !! and lands in the
                    // catch, so the activity stays open with the loader already hidden and no
                    // message shown.
                    try {

                        // The customer id is written onto the cached user before the result is
                        // set, so later reads of the stored user see it.
                        val user = PreferenceHelper.getInstance().getUser()
                        user.stripeCustomer = response!!.customerId!!
                        PreferenceHelper.getInstance().saveUser(user)

                        val returnIntent = Intent()
                        returnIntent.putExtra(Constant.PAYMENT_METHOD_ID, response!!.paymentMethodId)
                        returnIntent.putExtra(Constant.PAYMENT_CARD_LAST_4, response!!.paymentMethodInfo!!.card!!.last4)
                        returnIntent.putExtra(Constant.PAYMENT_CARD_EXPIRY_MONTH, response!!.paymentMethodInfo!!.card!!.expMonth)
                        returnIntent.putExtra(Constant.PAYMENT_CARD_EXPIRY_YEAR, response!!.paymentMethodInfo!!.card!!.expYear)
                        returnIntent.putExtra(Constant.PAYMENT_CARD_BRAND, response!!.paymentMethodInfo!!.card!!.brand)
                        returnIntent.putExtra(Constant.PAYMENT_CARD_FUNDING, response!!.paymentMethodInfo!!.card!!.funding)

                        // The country code is read from the picker when the response arrives, not
                        // copied from the bill that was sent.
                        returnIntent.putExtra(Constant.COUNTRY, ccp.selectedCountryNameCode.toString())

                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                public override fun onFailed(message: String, errorCode: Int) {
                    hideLoading()
                    UserDataProvider.getInstance().getProfile(this@StripeBillingAddressActivity)
                    Utils.toastwithOk(this@StripeBillingAddressActivity, message)
                }


                override fun onFailure(call: Call<BillingAddressResponse>, t: Throwable) {
                    hideLoading()
                    UserDataProvider.getInstance().getProfile(this@StripeBillingAddressActivity)
                    Utils.toastwithOk(this@StripeBillingAddressActivity, t.localizedMessage)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    hideLoading()
                    UserDataProvider.getInstance().getProfile(this@StripeBillingAddressActivity)
                    Utils.toastwithOk(this@StripeBillingAddressActivity, "message")
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading()
                    UserDataProvider.getInstance().getProfile(this@StripeBillingAddressActivity)
                    Utils.toastwithOk(this@StripeBillingAddressActivity, message)
                }

                override fun onUnauthorized(message: String) {
                    hideLoading()
                    UserDataProvider.getInstance().getProfile(this@StripeBillingAddressActivity)
                    Utils.toastwithOk(this@StripeBillingAddressActivity, message)
                }
            })
    }

    /**
     * Reads views through synthetic properties, so it must run after setContentView has inflated
     * the layout.
     */
    private fun init() {

        ccp.showCloseIcon(true)
        tvPaymentOption.setOnClickListener { showPaymentOptionDialog() }

        // A missing AMOUNT extra falls back to 0.0, so the button still renders a price.
        btnContinue.text = "PAY " + getCurrencySymbol(this) + Utils.makeAmonutDecimalLess(intent.getDoubleExtra(Constant.AMOUNT, 0.0))

        // Making postal code required means validateAllFields in isValid fails until one is
        // entered.
        card_multiline_widget.postalCodeRequired = true

        // Mirror the card widget's postal code into the address form
        card_multiline_widget.setPostalCodeTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each change in the card widget's postal field replaces whatever edPostalCode
                // holds, so that field and the card widget end up with the same value.
                edPostalCode.setText(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        btnContinue.setOnClickListener {

            // On failure, isValid has already shown a toast, and nothing is saved or sent.
            if (isValid()) {

                val bill = AddressBill()
                bill.address = BillingAddressRequest()
                bill.address!!.line1 = edAddress1.text.toString()
                bill.address!!.line2 = edAddress2.text.toString()
                bill.address!!.city = edCity.text.toString()
                // State is always sent as an empty string; the form has no field for it.
                bill.address!!.state = ""
                bill.address!!.country = ccp.selectedCountryNameCode.toString()
                bill.address!!.postal_code = edPostalCode.text.toString()

                // Fall back to the stored user's e-mail when none is entered
                if (edEmail.text.toString().trim().isEmpty()) {
                    bill.email = PreferenceHelper.getInstance().getUser().email
                } else {
                    bill.email = edEmail.text.toString()
                }

                // The existing payment method id is read here but not used
                if (intent.getBooleanExtra(Constant.ADDRESS_CHANGED, false))
                    intent.getStringExtra(Constant.PAYMENT_METHOD_ID)


                val stripeCard = CardStripe()
                // Runs only after validation, so the widget is expected to yield a card; the
                // number, expiry and CVC are read from its parameter map by key and sent as
                // strings.
                val cardToSave = card_multiline_widget.paymentMethodCard!!.toParamMap()
                stripeCard.number = cardToSave.get("number").toString()
                stripeCard.expMonth = cardToSave.get("exp_month").toString()
                stripeCard.expYear = cardToSave.get("exp_year").toString()
                stripeCard.cvc = cardToSave.get("cvc").toString()
                bill.card = stripeCard

                bill.name = edBillingName.text.toString()


                // Only the address, e-mail and name are copied for storage, so card data is not
                // persisted with the address; the address object itself is shared with the
                // request.
                val storedBill = AddressBill()
                storedBill.address = bill.address
                storedBill.email = bill.email
                storedBill.name = bill.name
                PreferenceHelper.getInstance().saveAddress(storedBill)

                // The address is saved before this call, so it persists even when customer
                // creation fails.
                createCustomer(bill)



            }


        }
        ivBack.setOnClickListener { onBackPressed() }


    }

    private fun isValid(): Boolean {
        if (!card_multiline_widget.validateCardNumber()) {
            Utils.toastwithOk(this, getString(R.string.validate_card_number))
            return false
        }
        if (!card_multiline_widget.validateAllFields()) {
            Utils.toastwithOk(this, getString(R.string.validate_card_Details))
            return false
        }

        if (TextUtils.isEmpty(edBillingName.text.toString())) {
            Utils.toastwithOk(this, getString(R.string.validate_billing_name))
            return false
        }

        if (TextUtils.isEmpty(edAddress1.text.toString())) {
            Utils.toastwithOk(this, getString(R.string.validate_address_one))
            return false
        }

        if (TextUtils.isEmpty(edCity.text.toString())) {
            Utils.toastwithOk(this, getString(R.string.validate_city))
            return false
        }

        if (TextUtils.isEmpty(edPostalCode.text.toString())) {
            Utils.toastwithOk(this, getString(R.string.validate_postal_code))
            return false
        }
        return true
    }

    /**
     * Prefills the form from the stored billing address; the name and the address block are each
     * restored only when present.
     */
    private fun setCardBillData() {

        val billingAddress = PreferenceHelper.getInstance().getBillingAddress()
        if (billingAddress.name != null) {
            edBillingName.setText(billingAddress.name!!)
        }
        if (PreferenceHelper.getInstance().getBillingAddress().address != null) {
            edAddress1.setText(billingAddress.address!!.line1!!)
            edAddress2.setText(billingAddress.address!!.line2!!)
            edCity.setText(billingAddress.address!!.city!!)
            edPostalCode.setText(billingAddress.address!!.postal_code!!)
        }
    }

    /**
     * The dialog receives this activity as its listener and reports back through
     * onPaymentOptionSelection.
     */
    private fun showPaymentOptionDialog() {
        val paymentOptionDialogFragment = PaymentOptionDialogFragment(this)
        paymentOptionDialogFragment.show(this.supportFragmentManager, "fragment_payment_option")
    }

    /**
     * Order matters: the layout must exist before init wires the views, and the prefill runs last
     * so it fills views that are already set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stripe_billing_address)
        init()
        setCardBillData()
    }

    /**
     * Returns the launching intent itself under RESULT_OK with the change flag added; if the
     * gateway is still STRIPE, nothing happens and the screen stays open.
     */
    override fun onPaymentOptionSelection() {
        //Checking if the selected payment method is not STRIPE
        val paymemtGateway = PreferenceHelper.getInstance().paymemtGateway
        if (paymemtGateway != Constant.STRIPE) {
            intent.putExtra(Constant.IS_PAYMENT_METHOD_CHANGE, true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
