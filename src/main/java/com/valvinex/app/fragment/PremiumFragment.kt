/*
 * Shows the premium packages a user can buy, starts the purchase and payment for a chosen package,
 * and lists past purchases in a collapsible section. onViewCreated loads the profile image,
 * fetches packages and history through WebService, and wires the profile row and the history
 * header. A buy tap in PremiumAdapter reaches onBuyClick, then purchasePremium asks the server for
 * an order, and the returned order id goes to startPayment, which opens Razorpay Checkout. Both
 * lists are bound to RecyclerViews in the inflated layout, so the view must exist when the network
 * callbacks arrive.
 */
package com.valvinex.app.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.razorpay.Checkout
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.PremiumDetailsActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.PremiumAdapter
import com.valvinex.app.adapter.PremiumHistoryAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.PremiumCallbacks
import com.valvinex.app.clevertap.viewMultiProfileSelected as cleverTapViewMultiProfileSelected
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.getCurrencySymbol
import com.valvinex.app.config.launch
import com.valvinex.app.config.loadUserProfileImage
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.PointPurchaseResponse
import com.valvinex.app.dataManager.response.PremiumData
import com.valvinex.app.dataManager.response.PremiumHistory
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected as firebaseViewMultiProfileSelected
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import org.json.JSONObject
import retrofit2.Call

/**
 * Implements PremiumCallbacks so that PremiumAdapter rows can report buy and info taps back to
 * this fragment.
 */
class PremiumFragment : BaseFragment(), PremiumCallbacks {

    private var premiumAdapter: PremiumAdapter? = null

    private var historyAdpter: PremiumHistoryAdapter? = null

    /**
     * Holds the last package list from the server. initRecyclerView reads it with !!, so it must
     * be set before that call, and the success callback of getPremiumPackages sets it.
     */
    private var premiumList: ArrayList<PremiumData>? = null

    /**
     * Set only by newInstance, which returns this same object on every later call made on the same
     * instance.
     */
    private var frag: PremiumFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_premium, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Turns the profile row back on, because its click listener turns it off before opening
        // profile selection. Coming back to this screen therefore makes the row tappable again.
        requireView().findViewById<LinearLayout>(R.id.linearProfile).isClickable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUserImage()

        requireView().findViewById<LinearLayout>(R.id.linearProfile).setOnClickListener {
            // A profile_count above 1 opens profile selection. An empty count, or a count of 0 or
            // 1, opens new-profile creation. For example, "3" parses to 3 and opens selection. A
            // count that is not numeric makes parseInt throw.
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getUser().getProfile_count()) && (Integer.parseInt(PreferenceHelper.getInstance().getUser().getProfile_count()) > 1)) {
                // Turned off so that further taps do nothing until onResume turns it back on.
                requireView().findViewById<LinearLayout>(R.id.linearProfile).isClickable = false
                firebaseViewMultiProfileSelected(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), "Ask a Que Screen")
                cleverTapViewMultiProfileSelected(BaseApplication.getInstance().getCleverTapAPI(), "Ask a Que Screen")
                launch(ProfileSelectionActivity::class.java)
            } else {
                launch(NewProfileActivity::class.java)
            }
        }

        // Both requests are started here and complete on their own. The package callback fills
        // rvOffers and the history callback fills rvHistory.
        getPremiumPackages()
        setHistory()

        // Toggles the purchase history list and rotates the header arrow
        requireView().findViewById<FrameLayout>(R.id.llHistoryHeader).setOnClickListener {
            // The visibility of rvHistory is the open state. If it is visible, the tap hides it
            // and rotates the arrow back to 0 degrees. Otherwise the arrow turns to -180 degrees
            // and the list is shown.
            if (requireView().findViewById<RecyclerView>(R.id.rvHistory).visibility == View.VISIBLE) {
                requireView().findViewById<RecyclerView>(R.id.rvHistory).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivArrowHistory).animate().rotation(0F).start()
            } else {
                requireView().findViewById<ImageView>(R.id.ivArrowHistory).animate().rotation(-180F).start()
                requireView().findViewById<RecyclerView>(R.id.rvHistory).visibility = View.VISIBLE
            }
        }
    }

    /**
     * The adapter must be attached before the request starts, because the success callback of
     * getPremiumHistory fills historyAdpter through ?. and skips the fill if the adapter is null.
     */
    fun setHistory() {
        setPremiumHistory()
        getPremiumHistory()
    }

    fun setPremiumHistory() {
        historyAdpter = PremiumHistoryAdapter(requireContext())
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvHistory).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvHistory).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rvHistory).adapter = historyAdpter
    }

    fun setUserImage() {
        // Loads the stored user's image through the loadUserProfileImage extension, passing both
        // avatar views that it takes.
        requireView().findViewById<ImageView>(R.id.ivUserImage)
            .loadUserProfileImage(
                PreferenceHelper.getInstance().getUser().getImage(),

                requireView().findViewById(R.id.ivUserImage),
                requireView().findViewById(R.id.ivUserImage1))

    }

    /**
     * On success the list is stored and the offers list is rebuilt. A 500 error shows the shared
     * failure prompt, and its retry calls this method again. Other failures are only logged or
     * ignored, which leaves the current list in place.
     */
    fun getPremiumPackages() {
        WebService.getInstance().getPremiumPackages(object : RemoteCallback<ArrayList<PremiumData>>() {
            override fun onSuccess(response: ArrayList<PremiumData>?) {
                premiumList = response
                initRecyclerView()
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }

            override fun onUnauthorized(message: String) {

            }

            override fun onFiveHundredServerError(errorCode: Int) {
                showAPIFailError(this@PremiumFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {
                        getPremiumPackages()
                    }
                })
            }

            override fun onFailed(message: String, errorCode: Int) {

            }

            override fun onFailure(call: Call<ArrayList<PremiumData>>, t: Throwable) {

            }

        })
    }

    private fun initRecyclerView() {
        // A new adapter and a new ItemOffsetDecoration are created on each call, with the currency
        // symbol passed in for display. premiumList must be non-null at this point.
        premiumAdapter = PremiumAdapter(requireContext(), premiumList!!, this, getCurrencySymbol())
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvOffers).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvOffers).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rvOffers).addItemDecoration(ItemOffsetDecoration(requireActivity(), R.dimen.dimen_5_dp))
        requireView().findViewById<RecyclerView>(R.id.rvOffers).adapter = premiumAdapter
        // An empty list shows the no-data card instead of the offers list. Any other size shows
        // the list and hides the card.
        if (premiumList!!.size == 0) {
            requireView().findViewById<RecyclerView>(R.id.rvOffers).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.noDataCard).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvOffers).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.noDataCard).visibility = View.GONE
        }
    }

    private fun purchasePremium(pacakgeId: String) {

        // The server creates an order for the package id. Its order_id must be non-null. It is
        // stored on DrawerActivity through setORDER_ID and then passed to startPayment, in that
        // order.
        WebService.getInstance().purchasePremium(pacakgeId, object : RemoteCallback<PointPurchaseResponse>() {
            override fun onSuccess(response: PointPurchaseResponse?) {
                DrawerActivity.setORDER_ID(response!!.order_id!!)
                startPayment(response.order_id!!)
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }

            override fun onUnauthorized(message: String) {

            }

            override fun onFiveHundredServerError(errorCode: Int) {
                showAPIFailError(this@PremiumFragment, object : OnRetryClicked {
                    override fun onRetryClicked() {
                    }
                })
            }

            override fun onFailed(message: String, errorCode: Int) {

            }

            override fun onFailure(call: Call<PointPurchaseResponse>, t: Throwable) {

            }

        })
    }

    // Opens the Razorpay checkout for the given order, prefilled with the user's contact details
    private fun startPayment(order_id: String) {
        val checkout = Checkout()
        checkout.setImage(R.mipmap.ic_launcher)
        try {
            // Builds the options object that Checkout.open takes: the server order id, a display
            // name and description, the launcher icon, and a prefill block holding the stored
            // user's email and phone.
            val obj = JSONObject()
            obj.put("order_id", order_id)
            obj.put("name", "Example Company")
            obj.put("description", "Premium Package Charges")
            obj.put("image", R.mipmap.ic_launcher)
            val preFill = JSONObject()
            preFill.put("email", PreferenceHelper.getInstance().getUser().getEmail())
            preFill.put("contact", PreferenceHelper.getInstance().getUser().getPhone())
            obj.put("prefill", preFill)
            // Checkout opens against the host activity. Any exception raised while building the
            // JSON or opening checkout is shown as a toast and logged, not rethrown.
            checkout.open(getActivity(), obj)
        } catch (e: Exception) {
            Utils.toast(requireActivity(), e.message.toString())
            e.printStackTrace()
        }

    }

    override fun onBuyClick(offerData: PremiumData) {
        // The package id must be non-null, because it is sent to the server as the package to buy.
        purchasePremium(offerData.id!!)
    }

    override fun onInfoClick(offerData: PremiumData) {

        // Opens the details screen without passing the selected package.
        startActivity(Intent(context, PremiumDetailsActivity::class.java))
    }

    fun getPremiumHistory() {
        // With no connection, nothing is requested and no dialog is shown.
        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.getInstance().getPremiumHistory(object : RemoteCallback<ArrayList<PremiumHistory>>() {
                override fun onSuccess(response: ArrayList<PremiumHistory>?) {
                    // A non-empty response shows the history card and replaces the adapter's
                    // contents. An empty list hides the whole card. Failure callbacks leave the
                    // card as it was.
                    if (response!!.size > 0) {
                        requireView().findViewById<CardView>(R.id.cardOfferHistory).visibility = View.VISIBLE
                        historyAdpter?.removeAll()
                        historyAdpter?.addAllItems(response)
                    } else {
                        requireView().findViewById<CardView>(R.id.cardOfferHistory).visibility = View.GONE
                    }
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {

                }

                override fun onUnauthorized(message: String) {

                }

                override fun onFiveHundredServerError(errorCode: Int) {

                }

                override fun onFailed(message: String, errorCode: Int) {

                }

                override fun onFailure(call: Call<ArrayList<PremiumHistory>>, t: Throwable) {

                }

            })
        }
    }

    /**
     * Returns the instance cached in frag and creates it on the first call. Later calls on the
     * same object return that same fragment.
     */
    fun newInstance(): PremiumFragment {
        if (frag == null) {
            frag = PremiumFragment()
        }
        return frag!!
    }

    /**
     * Overrides the BaseFragment hook without any action for this screen.
     */
    override fun onScreenTouch() {

    }


}
