/*
 * Shows the star-point packages a user can buy and the offers they have bought before, and starts
 * payment for a chosen package. On view creation the fragment loads the profile image, fetches
 * packages into rvOffers, and attaches the history adapter before fetching history into rvHistory.
 * OfferAdapter calls back into onBuyClick or onInfoClick for each row. A buy stores the offer on
 * the hosting DrawerActivity, requests an order from the server, records the order id on
 * DrawerActivity's static fields, and then opens the Razorpay Checkout. The package and history
 * success callbacks return early once the fragment is detached or its view is gone.
 */
package com.valvinex.app.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.razorpay.Checkout
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.OfferDetailActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.OfferAdapter
import com.valvinex.app.adapter.OfferHistoryAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OfferCallbaks
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.interectWithOffer as ctInterectWithOffer
import com.valvinex.app.clevertap.openOfferBuy
import com.valvinex.app.clevertap.openOfferDetails
import com.valvinex.app.clevertap.viewMultiProfileSelected as ctViewMultiProfileSelected
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.response.OfferData
import com.valvinex.app.dataManager.response.OfferHistory
import com.valvinex.app.dataManager.response.PointPurchaseResponse
import com.valvinex.app.firebase.analytics.interectWithOffer
import com.valvinex.app.firebase.analytics.offerBuy
import com.valvinex.app.firebase.analytics.offerDetails
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import kotlinx.android.synthetic.main.fragment_offer.*
import org.json.JSONObject
import retrofit2.Call

/**
 * Implements OfferCallbaks so that OfferAdapter rows can report buy and detail taps back to this
 * fragment, which passes itself to the adapter in initRecyclerView.
 */
class OfferFragment : BaseFragment(), OfferCallbaks {

    /**
     * Cache used by newInstance; it is an instance field, so each OfferFragment holds its own
     * cached instance.
     */
    private var frag: OfferFragment? = null
    /**
     * Replaced with a fresh list on every successful package response; initRecyclerView
     * dereferences it with !!, so it must only run after that assignment.
     */
    private var offerList: ArrayList<OfferData>? = null
    private var offerAdapter: OfferAdapter? = null
    var imFrom="";
    private var historyAdpter: OfferHistoryAdapter? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUserImage()

        linearProfile.setOnClickListener {
            // profile_count is stored as a string: empty, or a value of 1 or less such as "1",
            // opens NewProfileActivity, while "3" logs the event and opens
            // ProfileSelectionActivity.
            val multiProfileCount = PreferenceHelper.getInstance().user.profile_count
            if (!TextUtils.isEmpty(multiProfileCount) && multiProfileCount!!.toInt() > 1) {
                // The row stays unclickable until onResume turns it back on, so a second tap
                // before the selection screen appears cannot launch it twice.
                linearProfile.isClickable = false
                BaseApplication.getInstance().fireBaseAnalyticalAPI.viewMultiProfileSelected("Ask a Que Screen")
                BaseApplication.getInstance().cleverTapAPI.ctViewMultiProfileSelected("Ask a Que Screen")
                launch(ProfileSelectionActivity::class.java)
            } else {
                launch(NewProfileActivity::class.java)
            }
        }

        getStarPointPackages()
        setHistory()
        // Toggles the history list. A visible list is hidden and the arrow rotates back to 0
        // degrees, while a hidden list is shown with the arrow turned to -180.
        llHistoryHeader.setOnClickListener {
            if (rvHistory.visibility == View.VISIBLE) {
                rvHistory.visibility = View.GONE
                ivArrowHistory.animate().rotation(0f).start()
            } else {
                ivArrowHistory.animate().rotation(-180f).start()
                rvHistory.visibility= View.VISIBLE
            }


        }
    }

    /**
     * The adapter is attached before the fetch so that onSuccess in getOfferHistory has a non-null
     * historyAdpter; without it, the ?. calls would drop the items silently.
     */
    fun setHistory() {
        setOfferHistory()
        getOfferHistory()
    }

    fun setOfferHistory() {
        // A new adapter is built on every call, so any rows held by the previous adapter are
        // discarded.
        historyAdpter = OfferHistoryAdapter(requireContext(), getCurrencySymbol(this))
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvHistory.layoutManager = linearLayoutManager
        rvHistory.itemAnimator = DefaultItemAnimator()
        rvHistory.adapter = historyAdpter

    }


    fun setUserImage() {
        loadUserProfileImage(ivUserImage, PreferenceHelper.getInstance().user.image, ivUserImage, ivUserImage1)
    }

    private fun getStarPointPackages() {

        // The package list arrives asynchronously. A success builds the list and the recycler
        // view, and a failure or a thrown call shows the no-data card with the message.
        WebService.getInstance().getStarPointPackages(object : RemoteCallback<ArrayList<OfferData>>() {
            override fun onSuccess(response: ArrayList<OfferData>?) {
                // Skips all view work when the response arrives after the fragment has left its
                // activity or lost its view.
                if (!isAdded || view == null) return
                offerList = ArrayList()
                offerList!!.addAll(response!!)
                initRecyclerView()
            }

            override fun onFailed(message: String, errorCode: Int) {
                showPackagesError(message)
            }

            override fun onUnauthorized(message: String) {

            }

            override fun onFailure(call: Call<ArrayList<OfferData>>, t: Throwable) {
                showPackagesError(t.message.toString())
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                if (!isAdded) return
                // On a server 500 error, shows the shared API failure prompt, but only while the
                // fragment is still added.
                showAPIFailError(this@OfferFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {

                    }
                })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }
        })
    }

    /**
     * Hides the package list, shows the no-data card and toasts the message. It does nothing when
     * the view is gone, so late callbacks cannot touch destroyed views.
     */
    private fun showPackagesError(message: String) {
        if (!isAdded || view == null) return
        rvOffers.visibility = View.GONE
        noDataCard.visibility = View.VISIBLE
        Utils.toast(requireActivity(), message)
    }

    private fun initRecyclerView() {

        offerAdapter = OfferAdapter(requireContext(), offerList!!, this@OfferFragment, getCurrencySymbol(this@OfferFragment))
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvOffers.layoutManager = linearLayoutManager
        rvOffers.itemAnimator = DefaultItemAnimator()
        rvOffers.addItemDecoration(ItemOffsetDecoration(requireActivity(), R.dimen.dimen_5_dp));
        rvOffers.adapter = offerAdapter

        // An empty package response still builds the adapter but shows the no-data card instead of
        // the list.
        if (offerList!!.size == 0) {
            rvOffers.visibility = View.GONE
            noDataCard.visibility = View.VISIBLE
        } else {
            rvOffers.visibility = View.VISIBLE
            noDataCard.visibility = View.GONE
        }


        // Only the locale value "en" shows the English title and description; any other locale
        // shows the Hindi pair.
        if (PreferenceHelper.getInstance().locale == "en") {
            tvEngTitle.visibility = View.VISIBLE
            tvEngDes.visibility = View.VISIBLE
            tvHindiTitle.visibility = View.GONE
            tvHindiDes.visibility = View.GONE
        } else {
            tvEngTitle.visibility = View.GONE
            tvEngDes.visibility = View.GONE
            tvHindiTitle.visibility = View.VISIBLE
            tvHindiDes.visibility = View.VISIBLE
        }
    }

    /**
     * Requires the host to be a DrawerActivity, and requires name, price and id to be non-null,
     * since each is read with a cast or with !!. Name and price are stored on the activity before
     * the order request starts.
     */
    override fun onBuyClick(offerData: OfferData) {
        (activity as DrawerActivity).offerType = offerData.name!!
        (activity as DrawerActivity).offerAmount = offerData.price!!
        BaseApplication.getInstance().fireBaseAnalyticalAPI.interectWithOffer(offerData.name.toString(), "Buy")
        BaseApplication.getInstance().cleverTapAPI.ctInterectWithOffer(offerData.name.toString(), "Buy")
        BaseApplication.getInstance().fireBaseAnalyticalAPI.offerBuy(offerData.id.toString())
        BaseApplication.getInstance().cleverTapAPI.openOfferBuy(offerData.id.toString())
        getPurchasePackage(offerData.id!!)
    }

    /**
     * Shows a loading indicator that every callback below hides again, so the screen is never left
     * loading after any outcome.
     */
    private fun getPurchasePackage(pacakgeId: String) {
        showLoadingWithOutCheck(this@OfferFragment)
        WebService.getInstance().getPurchasePackage(pacakgeId, object : RemoteCallback<PointPurchaseResponse>() {
            override fun onSuccess(response: PointPurchaseResponse?) {
                hideLoading(this@OfferFragment)
                // The order id and the purchase flag go into DrawerActivity's static fields before
                // startPayment, so they are already set when the checkout opens. A null response
                // or order id throws here.
                DrawerActivity.ORDER_ID = response!!.order_id!!
                DrawerActivity.IS_OFFER_PURCHASE = true
                startPayment(response.order_id!!)
            }

            override fun onFailed(message: String, errorCode: Int) {
                hideLoading(this@OfferFragment)
            }

            override fun onUnauthorized(message: String) {
                hideLoading(this@OfferFragment)
            }

            override fun onFailure(call: Call<PointPurchaseResponse>, t: Throwable) {
                hideLoading(this@OfferFragment)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                hideLoading(this@OfferFragment)
                showAPIFailError(this@OfferFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {

                    }
                })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                hideLoading(this@OfferFragment)
                Log.d("onUnExpectedError", message)
            }
        })
    }

    /**
     * Builds the checkout options from the server order id and prefills email and phone from the
     * stored user. Any exception from building the JSON or opening the checkout is shown as a
     * toast and printed, instead of being thrown.
     */
    private fun startPayment(orderId: String) {
        val co = Checkout()
        co.setImage(R.mipmap.ic_launcher)
        try {
            val options = JSONObject()
            options.put("order_id", orderId)
            options.put("name", "Example Merchant")
            options.put("description", "Package Charges")
            options.put("image", R.mipmap.ic_launcher)
            val preFill = JSONObject()
            preFill.put("email", PreferenceHelper.getInstance().user.email)
            preFill.put("contact", PreferenceHelper.getInstance().user.phone)
            options.put("prefill", preFill)
            co.open(activity, options)
        } catch (ex: java.lang.Exception) {
            Utils.toast(requireActivity(), ex.message.toString())
            ex.printStackTrace()
        }
    }

    /**
     * Logs the detail tap to both analytics APIs, then passes expiry, price, star points and
     * description to OfferDetailActivity as extras under the Constant keys.
     */
    override fun onInfoClick(offerData: OfferData) {
        BaseApplication.getInstance().fireBaseAnalyticalAPI.interectWithOffer(offerData.name.toString(), "Detail")
        BaseApplication.getInstance().cleverTapAPI.ctInterectWithOffer(offerData.name.toString(), "Detail")
        BaseApplication.getInstance().fireBaseAnalyticalAPI.offerDetails(offerData.id.toString())
        BaseApplication.getInstance().cleverTapAPI.openOfferDetails(offerData.id.toString())
        val intent = Intent(context, OfferDetailActivity::class.java)
        intent.putExtra(Constant.OFFER_DATE, offerData.expireOn)
        intent.putExtra(Constant.OFFER_PRICE, offerData.price)
        intent.putExtra(Constant.OFFER_STAR_POINT, offerData.starPoints)
        intent.putExtra(Constant.OFFER_DESCRIPTION, offerData.description)
        startActivity(intent)
    }

    /**
     * Creates the fragment on the first call and returns the same instance on later calls made on
     * this object.
     */
    fun newInstance(): OfferFragment {
        if (frag == null) {
            frag = OfferFragment()
        }
        return frag!!
    }

    override fun onScreenTouch() {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_offer, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Restores the profile row's click that the listener in onViewCreated disables before it
        // launches ProfileSelectionActivity.
        linearProfile.isClickable = true
    }

    fun getOfferHistory() {
        // Makes no request when offline, so the history card keeps whatever visibility it already
        // had.
        if (NetInfo.isInternetConnected(requireContext())) {
            WebService.getInstance().getOfferHistory(object : RemoteCallback<ArrayList<OfferHistory>>() {
                override fun onSuccess(response: ArrayList<OfferHistory>?) {
                    if (!isAdded || view == null) return
                    // A non-empty list replaces the adapter's items and shows the card, while an
                    // empty list hides the card. Every error callback below leaves the view
                    // unchanged.
                    if (response!!.isNotEmpty()) {
                        cardOfferHistory.visibility = View.VISIBLE
                        historyAdpter?.removeAll()
                        historyAdpter?.addAllItems(response)
                    } else {
                        cardOfferHistory.visibility = View.GONE
                    }
                }

                override fun onFailed(message: String, errorCode: Int) {

                }

                override fun onFailure(call: Call<ArrayList<OfferHistory>>, t: Throwable) {
                }

                override fun onFiveHundredServerError(errorCode: Int) {

                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                }

                override fun onUnauthorized(message: String) {
                }

            })
        }
    }
}
