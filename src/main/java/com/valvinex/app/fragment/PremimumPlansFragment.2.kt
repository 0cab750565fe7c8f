package com.valvinex.app.fragment

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import com.stripe.android.CustomerSession
import com.valvinex.app.R
import com.valvinex.app.adapter.ReviewAdapter
import com.valvinex.app.callbacks.OnContactFetchClick
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoading
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.dataManager.response.PremiumData
import com.valvinex.app.dataManager.response.ReviewResponse
import com.valvinex.app.stripePayment.ExampleEphemeralKeyProvider
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import kotlin.jvm.JvmStatic
import retrofit2.Call

class PremimumPlansFragment : Fragment(), View.OnClickListener, ViewPager.OnPageChangeListener,
    OnContactFetchClick, PaymentOptionDialogFragment.DialogListener {

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PremimumPlansFragment().apply {

            }
    }
    private var whatYougetRuby: ArrayList<String> = ArrayList()
    private var preparingForcallRuby: ArrayList<String> = ArrayList()
    private var whatYougetDiamond: ArrayList<String> = ArrayList()
    private var preparingForcallDiamond: ArrayList<String> = ArrayList()
    private var diamondId: String = ""
    private var diamondPrice: String = ""
    private var diamondPriceCurrent: String = ""
    private var rubyId: String = ""
    private var rubyPrice: String = ""
    private var rubyPriceCurrent: String = ""


    /**
     * The review call is kept in a field, while the premium and star-point calls are not.
     */
    private var callback: Call<ReviewResponse>? = null
    private fun getPremiumPlans() {
        showLoading()
        WebService.getInstance().getPremiumPackages(object : RemoteCallback<ArrayList<PremiumData>>() {
            override fun onSuccess(premiumResponse: ArrayList<PremiumData>?) {
                hideLoading()
                // Each plan is handled in its own try block, so a missing field (any `!!`) or a
                // price that does not parse as a number skips only the rest of that plan.
                // Preference values already written for it stay saved, and the other plans are
                // still processed.
                premiumResponse!!.forEach {

                    try {
                        // The name match is case-sensitive (ignoreCase is false), so only an exact
                        // match with the localized plan name is applied.
                        if (it.name.equals(getString(R.string.ruby), false)) {
                            view?.findViewById<AppCompatTextView>(R.id.tvRuby)!!.text = it.name

                            PreferenceHelper.instance.rubyId = it.id!!
                            PreferenceHelper.instance.rubyName = it.name!!
                            PreferenceHelper.instance.rubyMin = it.count!!
                            PreferenceHelper.instance.rubyPrice = it.price!!
                            PreferenceHelper.instance.rubyPriceCurrent = it.currentPrice!!
                            PreferenceHelper.instance.rubyMaxRedeem = it.maxPointRedeem!!

                            rubyId = it.id.toString()
                            view?.findViewById<AppCompatTextView>(R.id.tvRubyTime)!!.text =
                                coloredString(
                                    getString(
                                        R.string.minutes,
                                        it.count
                                    ), getString(R.string.consultation)
                                )
                            rubyPriceCurrent = it.currentPrice!!
                            rubyPrice = it.price!!
                            // The raw price is kept in preferences, while this field holds the
                            // decimal-less display form produced from the parsed Double.
                            rubyPrice = Utils.makeAmonutDecimalLess(rubyPrice.toDouble())
                            rubyPriceCurrent =
                                Utils.makeAmonutDecimalLess(rubyPriceCurrent.toDouble())
                            // The lists are cleared before filling so that a repeated success,
                            // such as after a retry, does not duplicate the entries.
                            whatYougetRuby.clear()
                            preparingForcallRuby.clear()
                            whatYougetRuby.addAll(it.whatYouGet!!)
                            preparingForcallRuby.addAll(it.prepareYourCall!!)
                            // This runs only after the prices and lists above are set, so setPrice
                            // sees the current Ruby data.
                            setPrice(Constant.RUBY)

                        } else if (it.name.equals(getString(R.string.diamond), false)) {
                            view?.findViewById<AppCompatTextView>(R.id.tvDiamond)!!.text =
                                it.name

                            PreferenceHelper.instance.daimondId = it.id!!
                            PreferenceHelper.instance.daimondName = it.name!!
                            PreferenceHelper.instance.daimondMin = it.count!!
                            PreferenceHelper.instance.daimondPrice = it.price!!
                            PreferenceHelper.instance.daimondPriceCurrent = it.currentPrice!!
                            PreferenceHelper.instance.daimondMaxRedeem = it.maxPointRedeem!!

                            view?.findViewById<AppCompatTextView>(R.id.tvDiamondTime)!!.text =
                                coloredString(getString(R.string.minutes, it.count), getString(R.string.consultation))
                            diamondId = it.id.toString()
                            diamondPrice = it.price!!
                            diamondPrice = Utils.makeAmonutDecimalLess(diamondPrice.toDouble())
                            diamondPriceCurrent = it.currentPrice!!
                            diamondPriceCurrent =
                                Utils.makeAmonutDecimalLess(diamondPriceCurrent.toDouble())
                            whatYougetDiamond.clear()
                            preparingForcallDiamond.clear()
                            whatYougetDiamond.addAll(it.whatYouGet!!)
                            preparingForcallDiamond.addAll(it.prepareYourCall!!)
                            setPrice(Constant.DIAMOND)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(call: Call<ArrayList<PremiumData>>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                hideLoading()
                Log.d("onUnExpectedError", message)
            }

            override fun onFailed(message: String, errorCode: Int) {
                hideLoading()
            }

            override fun onUnauthorized(message: String) {
                hideLoading()
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                hideLoading()
                // Only server errors offer a retry. Every other failure just hides the loader.
                showAPIFailError { getPremiumPlans() }
            }

        })
    }


    private lateinit var mCardAdapter: ReviewAdapter
    private fun getReviews() {
        callback = WebService.getInstance().getReviews(Constant.PREMIUM)
        callback!!.enqueue(object : RemoteCallback<ReviewResponse>() {
            override fun onSuccess(response: ReviewResponse?) {
                Log.d("PremiumPlans", "Success")
                mCardAdapter = ReviewAdapter(this@PremimumPlansFragment)
                // The count is capped so the page indicator, the offscreen limit and auto-scroll
                // all use the same number of pages as the adapter holds.
                if (response!!.count > Constant.SHOW_REVIEW_COUNT)
                    response.count = Constant.SHOW_REVIEW_COUNT
                // Add reviews only until the display limit is reached
                for (item in response.results) {
                    mCardAdapter.addCardItem(item)
                    if (mCardAdapter.count == Constant.SHOW_REVIEW_COUNT)
                        break
                }
                view?.findViewById<ViewPager>(R.id.viewPager)!!.adapter = mCardAdapter
                // This keeps every review page alive, one less than the page count, so
                // auto-scrolling does not rebuild pages.
                view?.findViewById<ViewPager>(R.id.viewPager)!!.offscreenPageLimit = response.count - 1

                view?.findViewById<ViewPager>(R.id.viewPager)!!.addOnPageChangeListener(this@PremimumPlansFragment)
                view?.findViewById<PageIndicatorView>(R.id.pageIndicatorView)!!
                    .count = (response.count)
                view?.findViewById<PageIndicatorView>(R.id.pageIndicatorView)!!.selection = (0)
                // Auto-scroll receives the capped count so it wraps at the last page that actually
                // exists.
                startAutoScroll(response.count)
            }

            override fun onFailure(call: Call<ReviewResponse>, t: Throwable) {
            }


            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)

            }

            override fun onFailed(message: String, errorCode: Int) {
            }

            override fun onUnauthorized(message: String) {
            }

            override fun onFiveHundredServerError(errorCode: Int) {
            }

        })
    }

    private fun getStarPoints() {
        try {
            // Without a connection nothing is requested, and the premium plans are not loaded
            // either.
            if(NetInfo.isInternetConnected(requireActivity())) {
                WebService.getInstance().getStarPoints(object : RemoteCallback<GetStarPointsResponse>() {
                    override fun onSuccess(response: GetStarPointsResponse?) {
                        // The wallet and point value are stored before the plans are fetched. The
                        // plans are requested only after star points succeed, so any star-points
                        // failure leaves the plans unloaded.
                        PreferenceHelper.instance.childwallet = response!!.star_points
                        PreferenceHelper.instance.starPointValue = response.star_point_value
                        getPremiumPlans()
                    }

                    override fun onFailure(call: Call<GetStarPointsResponse>, t: Throwable) {
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    }


                    override fun onFailed(message: String, errorCode: Int) {
                    }

                    override fun onUnauthorized(message: String) {
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                    }

                })
            }
        }catch (e:Exception){}

    }


    private fun initPaymentMethod() {
        // Stripe's CustomerSession must be initialized before CustomerSession.getInstance() is
        // used. The provider supplies the ephemeral keys that the session uses.
        CustomerSession.initCustomerSession(
            requireContext(),
            ExampleEphemeralKeyProvider()
        )
    }

}
