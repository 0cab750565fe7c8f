package com.valvinex.app.activity

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.discountCodeApply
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
import com.valvinex.app.dataManager.response.VerifyCouponResponse
import com.valvinex.app.firebase.analytics.discountCodeApply
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import org.json.JSONObject
import retrofit2.Call

/**
 * Premium plan screen that verifies coupon codes against the server and takes payment through
 * Razorpay Checkout. The payment outcome comes back through PaymentResultListener.
 */
class PremiumTypeDetailActivity : BaseActivity(), View.OnClickListener,
    PaymentResultListener, PaymentOptionDialogFragment.DialogListener {
    var premiumId = ""
    var premiumPlan = ""
    var premiumPriceCurrent = ""
    var premiumType = ""
    var currancyLogo = ""
    var maxRedeem = 0
    var isOfferSelected = false
    var REQUEST_FOR_BILLING = 109
    var stripeorderId = ""
    var payment_method_id: String? = null
    var paymentConfirmationPopup: PaymentConfirmationPopup =
        PaymentConfirmationPopup()
    var mProgressLoadDialog = CustomPaymentLoadDialog()
    var mProgressDialog = CustomPaymentSuccessDialog()
    var premiumPrice = ""
    var realAmount = ""
    /**
     * codeCoupon and discountOffer stay empty until a coupon is accepted in verifyCoupon.
     */
    var codeCoupon = ""
    var discountOffer = ""
    var preparingForCAll = ArrayList<String>()
    var whatYouGet = ArrayList<String>()

    private fun startPayment(order_id: String) {
        // The load dialog is shown before Checkout opens, so it stays up while Razorpay's UI is on
        // screen.
        mProgressLoadDialog.showDialog(this)
        val activity = this
        val checkout = Checkout()
        checkout.setImage(R.mipmap.ic_launcher)
        try {
            val options = JSONObject()
            // Checkout is tied to an order id created beforehand, so the amount charged comes from
            // that order.
            options.put("order_id", order_id)
            options.put("name", "Example Merchant")
            options.put("description", "Premium Package Charges")
            options.put("image", R.mipmap.ic_launcher)
            // Prefill the checkout form with the signed-in user's contact details
            val retryObj = JSONObject()
            retryObj.put("email", PreferenceHelper.getInstance().user.email)
            retryObj.put("contact", PreferenceHelper.getInstance().user.phone)
            options.put("prefill", retryObj)
            // The catch covers both building the options and opening Checkout. Any exception here
            // only shows a toast and does not reach the payment callbacks.
            checkout.open(activity, options)
        } catch (e: Exception) {
            Utils.toast(this, e.message.toString())
            e.printStackTrace()
        }
    }

    private fun verifyCoupon(couponCode: String, module: String, totalAmount: String, planType: String) {
        // When offline, only the dialog is shown and no request is sent.
        if (NetInfo.isInternetConnected(applicationContext)) {
            showLoadingWithOutCheck(this@PremiumTypeDetailActivity)
            WebService.getInstance().verifyCoupon(couponCode, module, totalAmount)
                .enqueue(object : RemoteCallback<VerifyCouponResponse?>() {
                    override fun onSuccess(response: VerifyCouponResponse?) {
                        hideLoading(this@PremiumTypeDetailActivity)
                        // Once a coupon is accepted, the code field is locked and the apply button
                        // reads "clear".
                        findViewById<AppCompatEditText>(R.id.etOffercode).isEnabled = false
                        findViewById<AppCompatTextView>(R.id.tvApply).text = getString(R.string.clear)
                        isOfferSelected = true
                        codeCoupon = response!!.code
                        // Accepting a coupon always unchecks the tvDiscount box.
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
                        // Any planType other than Constant.DIAMOND is reported as "Ruby".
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

                    override fun onFailed(message: String, errorCode: Int) {
                        hideLoading(this@PremiumTypeDetailActivity)
                        Utils.toast(this@PremiumTypeDetailActivity, message)
                    }

                    // A network failure or an unauthorized reply only hides the loader, and the
                    // coupon state is left unchanged.
                    override fun onFailure(call: Call<VerifyCouponResponse?>, t: Throwable) {
                        hideLoading(this@PremiumTypeDetailActivity)
                    }

                    override fun onUnauthorized(message: String) {
                        hideLoading(this@PremiumTypeDetailActivity)
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        // The loader is left to showAPIFailError here and is not hidden directly.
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

}
