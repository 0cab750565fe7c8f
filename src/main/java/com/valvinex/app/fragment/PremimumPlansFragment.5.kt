package com.valvinex.app.fragment

import android.os.Handler
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.razorpay.Checkout
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnContactFetchClick
import com.valvinex.app.clevertap.discountCodeApply
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PaymentConfirmationPopup
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.response.ReviewResponse
import com.valvinex.app.dataManager.response.VerifyCouponResponse
import com.valvinex.app.firebase.analytics.discountCodeApply
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import org.json.JSONObject
import retrofit2.Call
import java.util.Timer
import java.util.TimerTask

class PremimumPlansFragment : Fragment(), View.OnClickListener,
    ViewPager.OnPageChangeListener,
    OnContactFetchClick, PaymentOptionDialogFragment.DialogListener {

    private var timer: Timer? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    var callback: Call<ReviewResponse>? = null
    var stripeorderId: String = ""
     var payment_method_id : String? = null

    var REQUEST_FOR_BILLING = 1

    var isOfferSelected = false

    var paymentConfirmationPopup = PaymentConfirmationPopup()
    lateinit var filter: InputFilter
    var mProgressLoadDialog = CustomPaymentLoadDialog()

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PremimumPlansFragment().apply { }
    }

    private fun startAutoScroll(count : Int) {
        runnable = Runnable {
            try {
                if (currentPage == count) {
                    currentPage = 0
                }
                // currentPage++ shows the current index and then advances it, so with count 3 the
                // pages run 0, 1, 2, then wrap back to 0.
                view?.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = currentPage++
            } catch (ex: Exception) {
                handler!!.removeCallbacks(runnable!!)
            }
        }
        try {
            // If timer is null, nothing is scheduled. A Timer that stopScroll has cancelled
            // rejects new tasks, and that error is swallowed below.
            timer?.schedule(object : TimerTask() {

                override fun run() {
                    // The Timer thread must not touch the ViewPager, so each tick is posted to
                    // handler.
                    handler!!.post(runnable!!)
                }
            }, DELAY_MS, PERIOD_MS)
        } catch (ignored: Exception) {
        }

    }


    private fun startPayment(order_id: String) {
        val checkout = Checkout()
        checkout.setImage(R.mipmap.ic_launcher)
        try {
            val options = JSONObject()
            options.put("order_id", order_id)
            options.put("name", "Example Corp")
            options.put("description", "Premium Package Charges")
            // Passes the resource id, not an image URL. setImage above sets the logo for Checkout.
            options.put("image", R.mipmap.ic_launcher)
            val preFill = JSONObject()
            // Prefills the checkout form with the stored user's email and phone.
            preFill.put("email", PreferenceHelper.getInstance().user.email)
            preFill.put("contact", PreferenceHelper.getInstance().user.phone)
            options.put("prefill", preFill)
            checkout.open(activity, options)
        } catch (e: Exception) {
            // Any failure while building or opening checkout only shows a toast. No order state is
            // changed.
            Utils.toast(requireActivity(), e.message.toString())
            e.printStackTrace()
        }
    }

    private fun stopScroll(){
        // Stops any pending review request as well as the auto-scroll.
        callback?.cancel()
        try {
            if (handler != null) {
                // runnable!! throws if scrolling never started, and the catch ignores it. That
                // also skips timer.cancel().
                handler!!.removeCallbacks(runnable!!)
                timer!!.cancel()
                Log.d("TIMNER_STOP", "STOP")
            }
        } catch (e1: Exception) {
        }
    }


    private fun verifyCoupon(d: String, fromwhere: String,baseCurrencyPrise : String,plan : String) {
        if (NetInfo.isInternetConnected(requireActivity())) {
            showLoadingWithOutCheck(this@PremimumPlansFragment)
            WebService.getInstance().verifyCoupon(d, fromwhere, baseCurrencyPrise).enqueue(object : RemoteCallback<VerifyCouponResponse>() {
                override fun onSuccess(response: VerifyCouponResponse?) {
                    hideLoading(this@PremimumPlansFragment)
                    // Locks the code field and turns Apply into Clear, so only one coupon is
                    // active at a time.
                    view!!.findViewById<AppCompatEditText>(R.id.etOffercode).isEnabled  = false
                    view!!.findViewById<AppCompatTextView>(R.id.tvApply).text =context!!.getString(R.string.clear)
                    isOfferSelected = true
                    // The code is kept both here and on DrawerActivity.
                    codeCoupon = response!!.code
                    (activity as DrawerActivity).setCodeCoupon(response.code)
                    // Unticks the other discount option so it is not combined with the coupon.
                    view!!.findViewById<AppCompatCheckBox>(R.id.tvDiscount).isChecked = false
                    discountOffer = response.amount
                    view!!.findViewById<AppCompatTextView>(R.id.tvOfferPrice).text = "$currancyLogo${Utils.makeAmonutDecimalLess(response.amount.toDouble())}"
                    // The amount to pay is the base price minus the coupon amount, e.g. 999 − 200
                    // shows 799.
                    view!!.findViewById<AppCompatTextView>(R.id.tvTopay).text = "$currancyLogo${Utils.makeAmonutDecimalLess(baseCurrencyPrise.toDouble() - response.amount.toDouble())}"
                    view!!.findViewById<AppCompatTextView>(R.id.tvPaynow).text = getString(R.string.bill_section_pay)+" $currancyLogo${Utils.makeAmonutDecimalLess(baseCurrencyPrise.toDouble() - response.amount.toDouble())}"
                    // Any plan other than Constant.DIAMOND is reported to analytics as "Ruby".
                    if (plan == Constant.DIAMOND ){
                        BaseApplication.getInstance().fireBaseAnalyticalAPI.discountCodeApply("Diamond",d,baseCurrencyPrise,
                            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,response.amount)
                        BaseApplication.getInstance().cleverTapAPI.discountCodeApply("Diamond",d,baseCurrencyPrise,
                            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,response.amount)
                    }else {
                        BaseApplication.getInstance().fireBaseAnalyticalAPI.discountCodeApply("Ruby",d,baseCurrencyPrise,
                            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,response.amount)
                        BaseApplication.getInstance().cleverTapAPI.discountCodeApply("Ruby",d,baseCurrencyPrise,
                            PreferenceHelper.getInstance().user.country!!.currency!!.name!!,response.amount)
                    }
                }

                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@PremimumPlansFragment)
                    Utils.toast(requireActivity(), message)
                }

                override fun onUnauthorized(message: String) {
                    hideLoading(this@PremimumPlansFragment)
                }

                override fun onFailure(call: Call<VerifyCouponResponse>, t: Throwable) {
                    hideLoading(this@PremimumPlansFragment)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@PremimumPlansFragment) { }
                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                    hideLoading(this@PremimumPlansFragment)
                    Utils.toast(requireActivity(), message)
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity()) { }
        }
    }

    private val DELAY_MS: Long = 200 //delay in milliseconds before task is to be executed

    private val PERIOD_MS: Long = 30 // time in milliseconds between successive task executions.

    private var currentPage = 0
    var codeCoupon = ""

     fun coloredString(yellowStr: String, whiteStr: String):Spannable{
        val spannable: Spannable = SpannableString(
            "$yellowStr $whiteStr"
        )
        // Colours only the first word. The span ends before the joining space, so whiteStr keeps
        // its default colour.
        spannable.setSpan(ForegroundColorSpan(requireContext().resources.getColor(R.color.dandelion)), 0, yellowStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable
    }

    var discountOffer = ""
    var currancyLogo = ""
}
