package com.valvinex.app.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.firebase.database.DatabaseReference
import com.rd.PageIndicatorView
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionConfig
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnContactFetchClick
import com.valvinex.app.clevertap.intreactWithReviews as cleverTapIntreactWithReviews
import com.valvinex.app.config.CustomPaymentLoadDialog
import com.valvinex.app.config.PaymentConfirmationPopup
import com.valvinex.app.dataManager.response.ReviewResponse
import com.valvinex.app.firebase.analytics.intreactWithReviews as firebaseIntreactWithReviews
import retrofit2.Call

class PremimumPlansFragment : Fragment(), View.OnClickListener, ViewPager.OnPageChangeListener,
    OnContactFetchClick, PaymentOptionDialogFragment.DialogListener {

    var REQUEST_FOR_BILLING = 0
    private lateinit var paymentSession: PaymentSession
    lateinit var stripeorderId: String
    lateinit var codeCoupon: String
    lateinit var discountOffer: String
    lateinit var mProgressLoadDialog: CustomPaymentLoadDialog
    lateinit var paymentConfirmationPopup: PaymentConfirmationPopup
    var payment_method_id: String? = null
    var moduleHelper: ModuleHelper? = null
    var callback: Call<ReviewResponse>? = null
    var isOffersOpened = false
    var currancyLogo = ""
    var isCouponVerified = false
    var isOfferSelected = false
    lateinit var filter: InputFilter

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvPaynow ->
                activity?.openPayOptionDialog { paymentDone ->
                    if (paymentDone) {
                        // Only a completed payment option closes the confirmation popup and
                        // continues to payNow. A false result leaves the screen as it is.
                        paymentConfirmationPopup.dismiss()
                        payNow()
                    }
                }
            R.id.ivFacebook ->
                facebookLink?.let { activity?.openBrowser(it) }
            R.id.ivInstagram ->
                instagramLink?.let { activity?.openBrowser(it) }
            R.id.ivTwitter ->
                twitterLink?.let { activity?.openBrowser(it) }
        }
    }

    override fun onContactClicked(position: Int) {
        Log.d("OnItemClick", "stopScroll")
        // The review interaction is reported to both Firebase Analytics and CleverTap before
        // scrolling stops.
        firebaseIntreactWithReviews(BaseApplication.instance.fireBaseAnalyticalAPI)
        cleverTapIntreactWithReviews(BaseApplication.instance.cleverTapAPI)
        stopScroll()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_premium_plans, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopScroll()
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling stops a pending reviews request from reaching its error handler after detach,
        // where activity!! would throw.
        callback?.cancel()
        stopScroll()
    }

    override fun onPageSelected(position: Int) {
        // Keeps the indicator dot in step with the selected pager page.
        view?.findViewById<PageIndicatorView>(R.id.pageIndicatorView)!!.setSelection(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPaymentOptionSelection() {
        // Choosing an option re-runs the same path as tapping Pay now. This throws if the view is
        // already gone.
        view?.findViewById<AppCompatTextView>(R.id.tvPaynow)!!.performClick()
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated already loads plans and reviews, so the first display requests each twice:
        // once there and once here.
        getPremiumPlans()
        getReviews()
    }

    lateinit var refPlans: DatabaseReference
    var plansData =
        PremiumPlansResponse()

    fun getPremiumPlans() {
        // Prices come from fixed amounts. For free plans, value repeats the amount passed to the
        // formatter, so free_by_week is formatUnitCurrency(1) with value 1. A missing stripeConfig
        // leaves stripe_plan_id as "".
        plansData = PremiumPlansResponse(
            freePlan = FreePlan(
                free_by_week = FreeInfo(
                    price = moduleHelper?.formatUnitCurrency(1)!!,
                    value = 1,
                    plan_name = "one_week_plan",
                    stripe_plan_id = stripeConfig?.freePlanIdOneWeek ?: ""
                ),
                free_3_month = FreeInfo(
                    price = moduleHelper?.formatUnitCurrency(10)!!,
                    value = 10,
                    plan_name = "three_month_plan",
                    stripe_plan_id = stripeConfig?.freePlanIdThreeMonth ?: ""
                ),
                free_1_year = FreeInfo(
                    price = moduleHelper?.formatUnitCurrency(35)!!,
                    value = 35,
                    plan_name = "one_year_plan",
                    stripe_plan_id = stripeConfig?.freePlanIdOneYear ?: ""
                ),
                free_life_time_plan = FreeInfo(
                    price = moduleHelper?.formatUnitCurrency(100)!!,
                    value = 100,
                    plan_name = "life_time_plan",
                    stripe_plan_id = stripeConfig?.freePlanIdLifetime ?: ""
                )
            ),
            primiumPlan = PrimumPlan(
                primium_plan_free_by_week = PrimiumInfo(price = formatUnitCurrency(2)!!),
                primium_plan_3_month = PrimiumInfo(price = formatUnitCurrency(15)!!),
                primium_plan_1_year = PrimiumInfo(price = formatUnitCurrency(55)!!),
                primium_plan_life_time_plan = PrimiumInfo(price = formatUnitCurrency(135)!!)
            ),
            proPlan = ProPlan(
                pro_plan_free_by_week = ProInfo(price = formatUnitCurrency(6.99)!!),
                pro_plan_3_month = ProInfo(price = formatUnitCurrency(20.99)!!),
                pro_plan_1_year = ProInfo(price = formatUnitCurrency(83.99)!!),
                pro_plan_life_time_plan = ProInfo(price = formatUnitCurrency(201.99)!!)
            )
        )
        val holder = Holder()
        moduleHelper?.hideProgressDialog()
        holder.price = plansData
        holder.isCouponVerified = isCouponVerified
        holder.isOffersOpened = isOffersOpened
        holder.discountOffer = discountOffer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()


    }

    @SuppressLint("HardwareIds")
    private fun initView() {
        // moduleHelper and socialConfig must both be set before the view is created, or these !!
        // calls throw.
        currancyLogo = moduleHelper?.currencySymbol(socialConfig?.currencyLogo!!)!!
        refPlans = moduleHelper?.getDBReference()!!.child("plans")

        Log.d("SocialConfigData", "" + socialConfig.toString())
        getPremiumPlans()
        getReviews()

        try {
            // Accepts a single space, rejects any input containing non-alphanumeric characters
            filter = InputFilter { source, start, end, dest, dstart, dend ->
                if (source.toString().equals(" ", ignoreCase = true))
                    " "
                else {
                    // Returning "" replaces the whole inserted chunk, so one bad character drops
                    // all of it: pasting "ab-1" inserts nothing, and pasting "ab c" is dropped too
                    // because the space is neither letter nor digit.
                    for (i in start until end) {
                        if (!Character.isLetterOrDigit(source[i])) {
                            return@InputFilter ""
                        }
                    }
                }
                // Null keeps the typed or pasted text unchanged.
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun isDetachedFromActivity(): Boolean {
        // From API 17 the fragment also counts as detached while it is being removed or is
        // detached; below that only a missing host activity counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity() == null
        }

        return this.activity == null
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun activity(): Activity? {
        // This branch is reached only by calling activity() directly, because
        // isDetachedFromActivity skips it below API 17.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1) {
            null
        } else if (this.isRemoving || this.isDetached) {
            null
        } else context as Activity?

    }

    private fun stopScroll() {
    }

    private fun startPayment() {
        // Shipping methods are not required for this payment session.
        paymentSession = PaymentSession(
            this,
            PaymentSessionConfig.Builder().setShippingMethodsRequired(false).build()
        )
        setupPaymentSession()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PremimumPlansFragment()
    }


    private fun getReviews() {
        // The call is kept so onDetach can cancel it. Each onResume replaces it, so only the
        // latest request can be cancelled.
        callback = dataManager?.getReviews()!!
        apiPost(
            callback = callback,
            onSuccess = {
            }, onError = {
                in406Error(activity!!, RetrofitException)
            }
        )
    }

    private fun setupPaymentSession() {
    }

}
