package com.valvinex.app.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.PaymentResultListener
import com.stripe.android.PaymentSession
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.setLastTransactionDate
import com.valvinex.app.clevertap.setPaymentWith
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
import com.valvinex.app.dataManager.request.ConfirmPaymentRequest
import com.valvinex.app.dataManager.request.GenericInitPaymentRequest
import com.valvinex.app.dataManager.response.GenericInitPaymentResponse
import com.valvinex.app.dataManager.response.PaymentSuccessResponse
import com.valvinex.app.firebase.analytics.setLastTransactionDate
import com.valvinex.app.firebase.analytics.setPaymentWith
import com.valvinex.app.fragment.PaymentOptionDialogFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import retrofit2.Call

/**
 * Keeps names such as payment_method_id, REQUEST_FOR_BILLING and TAG without naming-style
 * warnings.
 */
@Suppress("PropertyName")
class PremiumTypeDetailActivity : BaseActivity(), View.OnClickListener, PaymentResultListener, PaymentOptionDialogFragment.DialogListener {
    private var maxRedeem: Int = 0
    private var starPointoDeduct: Int = 0
    private lateinit var stripe: Stripe
    private lateinit var paymentSession: PaymentSession
    private var premiumId: String = ""
    var premiumPlan: String = ""
    private var premiumPrice: String = ""
    private var premiumPriceCurrent: String = ""
    private var premiumType: String = ""
    private var currancyLogo: String = ""
    private var whatYouGet: ArrayList<String> = ArrayList()
    private var preparingForCAll: ArrayList<String> = ArrayList()
    private var payment_method_id: String? = null
    /**
     * This request code marks results coming back from the billing address screen.
     */
    private var REQUEST_FOR_BILLING = 109
    private var finalPayment: Double = 0.0
    private var newselectPaymentBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isStripeLaunch = false
    private var isOfferSelected = false
    private var codeCoupon: String = ""

    private var discountOffer: String = ""

    var realAmount: String = ""
    var stripeorderId: String = ""
    private var TAG = "PremiumTypeDetailActivity"
    private var paymentOrderId = ""
    var mProgressLoadDialog: CustomPaymentLoadDialog = CustomPaymentLoadDialog()
    private var paymentConfirmationPopup: PaymentConfirmationPopup = PaymentConfirmationPopup()
    private var mProgressDialog: CustomPaymentSuccessDialog = CustomPaymentSuccessDialog()


    /**
     * Acts as a toggle. Any state other than expanded, including dragging or settling, expands the
     * sheet and resets the discount prompt. Otherwise the sheet collapses and both price buttons
     * are re-enabled.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            findViewById<TextView>(R.id.tvHaveDiscount).visibility =  View.VISIBLE
            findViewById<LinearLayout>(R.id.llDiscountlayout).visibility =  View.GONE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isClickable = true
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isEnabled = true

            findViewById<AppCompatTextView>(R.id.tvRubyPrice).isClickable = true
            findViewById<AppCompatTextView>(R.id.tvRubyPrice).isEnabled = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * The behavior must be non-null. The registered callback ignores every state change and slide.
     */
    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }
    /**
     * Does nothing unless the sheet is fully expanded. It throws if
     * newselectPaymentBottomSheetBehavior was never set.
     */
    private fun collapseIfExpanded() {
        if (newselectPaymentBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isClickable = true
            findViewById<AppCompatTextView>(R.id.tvDiamondPrice).isEnabled = true
            findViewById<AppCompatTextView>(R.id.tvRubyPrice).isClickable = true
            findViewById<AppCompatTextView>(R.id.tvRubyPrice).isEnabled = true
            newselectPaymentBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
    /**
     * Confirms the payment with the server. Every outcome hides mProgressLoadDialog, and only a
     * 5xx error offers a retry with the same request.
     */
    internal fun confirmPayment(b: ConfirmPaymentRequest){
        WebService.getInstance().confirmPayment(PreferenceHelper.INSTANCE!!.token,b,object: RemoteCallback<PaymentSuccessResponse> {
            override fun onSuccess(response: PaymentSuccessResponse?) {
                collapseIfExpanded()
                // The transaction date is recorded in both analytics services before the done
                // screen opens.
                BaseApplication.getInstance().fireBaseAnalyticalAPI.setLastTransactionDate(Utils.getCurrentdate(System.currentTimeMillis()))
                BaseApplication.getInstance().cleverTapAPI.setLastTransactionDate(Utils.getCurrentdate(System.currentTimeMillis()))
                mProgressLoadDialog.hideDialog()
                val intent = Intent(this@PremiumTypeDetailActivity, PremiumPaymentDoneActivity::class.java)
                // This is an exact, case-sensitive match. Any other premiumPlan, including an
                // empty one, is sent as diamond.
                if (premiumPlan == "Ruby") {
                    intent.putExtra(Constant.KEY_TYPE, getString(R.string.ruby))
                } else {
                    intent.putExtra(Constant.KEY_TYPE, getString(R.string.diamond))
                }
                // A null response or booking throws here, after the dialog is already hidden.
                intent.putExtra(Constant.KEY_ID, response!!.booking!!.id)
                intent.putExtra(Constant.KEY_BOOKING_URL, response.booking!!.bookingUrl)
                startActivity(intent)
            }
            override fun onFailed(message: String, errorCode: Int) {
                mProgressLoadDialog.hideDialog()
                Utils.toast(this@PremiumTypeDetailActivity ,message)
            }
            override fun onUnauthorized(message: String) {
                mProgressLoadDialog.hideDialog()
            }
            override fun onFiveHundredServerError(errorCode: Int) {
                mProgressLoadDialog.hideDialog()
                this@PremiumTypeDetailActivity.showAPIFailError { confirmPayment(b) }
            }
            override fun onFailure(call: Call<PaymentSuccessResponse>, t: Throwable) {
                mProgressLoadDialog.hideDialog()
            }
            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                mProgressLoadDialog.hideDialog()
                Utils.toast(this@PremiumTypeDetailActivity ,message)
            }
        })
    }
    private fun conformPayment(paymentMethodId:String?,clientSecret:String){
        // paymentMethodId.toString() turns null into the text "null".
        stripe.confirmPayment(this,ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId.toString(), clientSecret))
    }

    private fun getBilingAddress(){
        val intent = Intent(applicationContext, StripeBillingAddressActivity::class.java)
        if(!isOfferSelected)
            // The amount is rounded to two decimals through text. For example, 499.999 becomes
            // "500.00", which is 500.0.
            intent.putExtra(Constant.AMOUNT,String.format("%.2f", finalPayment).toDouble())
        else
            intent.putExtra(Constant.AMOUNT,String.format("%.2f", finalPayment - discountOffer.toDouble()).toDouble())
        startActivityForResult(intent,REQUEST_FOR_BILLING)
    }
    internal fun getBilingAddressChange(paymentMethodId:String){
        val intent = Intent(applicationContext, StripeBillingAddressActivity::class.java)
        intent.putExtra(Constant.ADDRESS_CHANGED,true)
        intent.putExtra(Constant.PAYMENT_METHOD_ID,paymentMethodId)
        // The address-change screen gets finalPayment rounded to two decimals, and discountOffer
        // is not subtracted here.
        intent.putExtra(Constant.AMOUNT,String.format("%.2f", finalPayment).toDouble())
        startActivityForResult(intent, Constant.REQUEST_FOR_ADDRESS_CHANGE)
    }
    /**
     * Starts a payment order for b.provider. c is the Stripe payment method id, and d is only
     * passed on to retries. Razorpay gets the loading overlay here; the Stripe path only hides
     * dialogs on failure.
     */
    internal fun getOrderIdQuestion(d: String, b: GenericInitPaymentRequest, c: String) {
        if(NetInfo.isInternetConnected(this)) {
            if (b.provider == Constant.PROVIDER_RAZOR)showLoadingWithOutCheck(this)
            WebService.getInstance().getGenericOrderId(PreferenceHelper.INSTANCE!!.token, b, object : RemoteCallback<GenericInitPaymentResponse> {
                override fun onSuccess(response: GenericInitPaymentResponse?) {
                    hideLoading(this@PremiumTypeDetailActivity)
                    // realAmount is set before the order id is checked, so it holds b.amount even
                    // when no payment is started.
                    realAmount = b.amount.toString()
                    // An empty or null orderId starts no payment and only shows the amount
                    // message.
                    if (!TextUtils.isEmpty(response!!.orderId)) {
                        paymentOrderId = response.orderId!!
                        if (b.provider == Constant.PROVIDER_RAZOR) {
                            // Razorpay's order id is also kept in the static
                            // DrawerActivity.ORDER_ID, so it outlives this activity instance.
                            DrawerActivity.ORDER_ID = response.orderId!!
                            startPayment(response.orderId!!)
                        } else if (b.provider == Constant.PROVIDER_STRIPE) {
                            BaseApplication.getInstance().fireBaseAnalyticalAPI.setPaymentWith(Constant.PROVIDER_STRIPE, PreferenceHelper.getInstance().user)
                            BaseApplication.getInstance().cleverTapAPI.setPaymentWith(Constant.PROVIDER_STRIPE, PreferenceHelper.getInstance().user)
                            // The Stripe confirmation is started before stripeorderId is stored,
                            // so the confirm call never sees this order's id through that field.
                            conformPayment(c, response.extra!!.clientSecret!!)
                            stripeorderId = response.orderId!!
                        }
                    } else {
                        Utils.toast(this@PremiumTypeDetailActivity ,getString(R.string.amount_message))
                    }
                }
                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@PremiumTypeDetailActivity)
                    mProgressLoadDialog.hideDialog()
                }

                override fun onUnauthorized(message: String) {
                    hideLoading(this@PremiumTypeDetailActivity)
                    mProgressLoadDialog.hideDialog()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    mProgressLoadDialog.hideDialog()
                    hideLoading(this@PremiumTypeDetailActivity)
                    this@PremiumTypeDetailActivity.showAPIFailError { getOrderIdQuestion(d, b, c) }
                }

                override fun onFailure(call: Call<GenericInitPaymentResponse>, t: Throwable) {
                    hideLoading(this@PremiumTypeDetailActivity)
                    mProgressLoadDialog.hideDialog()
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading(this@PremiumTypeDetailActivity)
                    mProgressLoadDialog.hideDialog()
                }
            })
        }
        else{
            // Without a connection nothing is sent. Retry re-runs the whole call with the same d,
            // b and c.
            NetInfo.showInterNetDialog(this, object:OnRetryClicked{
                override fun onRetryClicked() {
                    getOrderIdQuestion(d, b, c)
                }
            })
        }
    }

}
