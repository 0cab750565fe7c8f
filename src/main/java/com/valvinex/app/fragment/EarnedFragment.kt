/*
 * Shows the user's earned and expired wallet transactions grouped by month in an expandable list.
 * On each resume it checks connectivity, fetches transactions through WebService, keeps only the
 * earned or expired types, and puts them into haspMapData under a month-year key made by
 * dateForWalletTransactions. The month keys are then ordered newest first through
 * getTimeInMillisFromServerDate and passed with the map to EarnExpandAdapter, while the absolute
 * sum of all values goes to both analytics services. Every error callback hides the loader; an
 * unauthorized reply sets dialogFor before showing a bottom sheet whose positive button then logs
 * the user out.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvinex.app.R
import com.valvinex.app.adapter.EarnExpandAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.clickedEarned
import com.valvinex.app.clevertap.setTotalStarPointsEarned
import com.valvinex.app.config.Constant
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.response.GetWalletTransactionResponse
import com.valvinex.app.dataManager.response.GetWalletTransactionsList
import com.valvinex.app.firebase.analytics.clickedEarned as firebaseClickedEarned
import com.valvinex.app.firebase.analytics.setTotalStarPointsEarned as firebaseSetTotalStarPointsEarned
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

import retrofit2.Call

/**
 * Acts as the listener for its own bottom sheets, so the button callbacks below receive the
 * session-expired dialog's clicks.
 */
class EarnedFragment : BaseFragment(),BootomSheet_ButtonClick {

    private lateinit var earnExpandAdapter: EarnExpandAdapter
    private  var frag: EarnedFragment? = null
    private lateinit var rootView: View
    private var TAG = "EarnedFragment"
    /**
     * Holds the filtered transactions from the latest response; it is cleared on each success and
     * used only to decide whether the empty-state text shows.
     */
    private var transactionWalletList: ArrayList<GetWalletTransactionsList> = ArrayList()
    /**
     * Records which dialog is open, so positiveBtnClicked can tell the session-expired sheet apart
     * from any other.
     */
    private var dialogFor = ""
    /**
     * Maps a month-year key such as the output of dateForWalletTransactions to that month's
     * transactions; the adapter reads this same map instance.
     */
    private var haspMapData: HashMap<String, ArrayList<GetWalletTransactionsList>>? = HashMap()
    private var arrayList: ArrayList<String> = ArrayList()

    private fun bottomSheetDialogSessionExpired() {
        var headerText = getString(R.string.title_session_header)
        var descriptionText = getString(R.string.message_session_expired)
        var positiveBtn = getString(R.string.ok)
        // An empty negative label is passed so the sheet offers a single acknowledge button.
        var negativeBtn = ""
        Utils.bottomSheetDialog(headerText, descriptionText, positiveBtn, negativeBtn, requireActivity(), this)
    }

    /**
     * Is public so the retry callbacks and onResume can rerun it; each successful call rebuilds
     * the list and adapter from scratch.
     */
    fun getWalletTransactions() {
        if (NetInfo.isInternetConnected(requireActivity())) {
            // The fragment's view can be null if the callback arrives after the view is gone, so
            // each loader toggle checks first.
            if (view?.findViewById<View>(R.id.progressLoader) != null) {
                view?.findViewById<ProgressBar>(R.id.progressLoader)!!.visibility = View.VISIBLE
            }
            var totalPoints = 0
            WebService.getInstance().getWalletTransactions(object : RemoteCallback<GetWalletTransactionResponse>() {
                override fun onUnauthorized(message: String) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null) {
                        view?.findViewById<ProgressBar>(R.id.progressLoader)!!.visibility = View.GONE
                    }
                    Log.d(TAG, "un authorized")
                    // Must run before the sheet is shown, because the positive-button handler
                    // reads dialogFor to decide on logout.
                    setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                }
                override fun onFailed(message: String, errorCode: Int) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null) {
                        view?.findViewById<ProgressBar>(R.id.progressLoader)!!.visibility = View.GONE
                    }
                    Log.d(TAG, "on failed")
                }
                override fun onSuccess(updateProfile: GetWalletTransactionResponse?) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null) {
                        view?.findViewById<ProgressBar>(R.id.progressLoader)!!.visibility = View.GONE
                    }
                    // Both collections are cleared first so repeated calls from onResume do not
                    // duplicate entries.
                    transactionWalletList.clear()
                    haspMapData!!.clear()
                    for (walletTranasction in updateProfile!!.results) {
                        // Any other transaction type is skipped entirely and never reaches the map
                        // or the totals.
                        if (walletTranasction.type == Constant.WALLET_TRANSACTION_EARNED || walletTranasction.type == Constant.WALLET_TRANSACTION_EXPIRED) {
                            transactionWalletList.add(walletTranasction)
                            val convertedDate: String =
                                dateForWalletTransactions(walletTranasction.created_ts)
                            // Reuses the month's existing list or starts a new one, so
                            // transactions from the same month end up under one key.
                            var list = haspMapData!![convertedDate] ?: ArrayList()
                            list.add(walletTranasction)
                            haspMapData!![convertedDate] = list
                        }

                    }

                    BaseApplication.getInstance()
                        .let { app ->
                            app.fireBaseAnalyticalAPI.firebaseSetTotalStarPointsEarned(totalPoints.toString())
                        }

                    BaseApplication.getInstance().let { app ->
                        app.cleverTapAPI.setTotalStarPointsEarned(totalPoints.toString())
                    }

                    Log.d("HASHMAP",""+haspMapData.toString())
                    var listDateSequence = ArrayList<String>()
                    // Collects each month key for sorting and adds the absolute value of every
                    // transaction, so values of 5 and -3 give a total of 8.
                    for (item in haspMapData!!){
                        listDateSequence.add(item.key)

                        var arrayList=haspMapData!!.get(item.key)
                        for (item in arrayList!!){
                            totalPoints+=abs(item.value)
                        }
                    }

                    // Newest month first
                    Collections.sort( listDateSequence ){ t, t1 ->  getTimeInMillisFromServerDate(t).compareTo(getTimeInMillisFromServerDate(t1))}

                    // The comparator above sorts ascending by parsed time, so reversing puts the
                    // latest month at index 0; a key that fails to parse counts as 0 and lands
                    // last.
                    Collections.reverse( listDateSequence )

                    // If the fragment is no longer attached to an activity, the callback returns
                    // here and leaves the views untouched.
                    earnExpandAdapter = EarnExpandAdapter(activity ?: return, listDateSequence, haspMapData!!)

                    // Runs after the loop, so the reported total includes every transaction in the
                    // map.
                    BaseApplication.getInstance().let { app ->
                        app.fireBaseAnalyticalAPI.firebaseSetTotalStarPointsEarned(totalPoints.toString())
                    }

                    BaseApplication.getInstance().let { app ->
                        app.cleverTapAPI.setTotalStarPointsEarned(totalPoints.toString())
                    }

                    rootView.findViewById<RecyclerView>(R.id.rvAllTransactionsWallet).adapter = earnExpandAdapter

                    // The adapter is set even when empty; only the visibility of the empty-state
                    // text changes.
                    if (transactionWalletList.size == 0) {
                        rootView.findViewById<AppCompatTextView>(R.id.tvEmptyEarned).visibility = View.VISIBLE

                    }else{
                        rootView.findViewById<AppCompatTextView>(R.id.tvEmptyEarned).visibility = View.GONE

                    }

                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null) {
                        view?.findViewById<ProgressBar>(R.id.progressLoader)!!.visibility = View.GONE
                    }
                    // Shows the API failure UI, whose retry reruns the whole fetch.
                    showAPIFailError(this@EarnedFragment, object : OnRetryClicked {
                        override fun onRetryClicked() {
                            getWalletTransactions()
                        }
                    })
                }

                override fun onFailure(call: Call<GetWalletTransactionResponse>, t: Throwable) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null) {
                        view?.findViewById<ProgressBar>(R.id.progressLoader)!!.visibility = View.GONE
                    }
                    // Only network I/O failures produce a toast, and only while the fragment is
                    // attached, since requireActivity would throw otherwise.
                    if (t is IOException && isAdded) Utils.toast(requireActivity(), getString(R.string.title_connection_failure))
                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null) {
                        view?.findViewById<ProgressBar>(R.id.progressLoader)!!.visibility = View.GONE
                    }
                    Log.d(TAG, "un expected")

                }

            })
        } else {

            // Without a connection no request is made; the dialog's retry checks connectivity
            // again by calling this method.
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    getWalletTransactions()
                }
            })
        }

    }

    private fun initView() {

        BaseApplication.getInstance().let { app ->
            app.fireBaseAnalyticalAPI.firebaseClickedEarned()
        }

        BaseApplication.getInstance().let { app ->
            app.cleverTapAPI.clickedEarned()
        }


        val layoutManager =
            LinearLayoutManager(requireActivity())
        // Nested scrolling is enabled so the list can scroll together with any scrolling parent.
        rootView.findViewById<RecyclerView>(R.id.rvAllTransactionsWallet).isNestedScrollingEnabled = true

        layoutManager.orientation = RecyclerView.VERTICAL

        rootView.findViewById<RecyclerView>(R.id.rvAllTransactionsWallet).layoutManager = layoutManager



    }
    /**
     * Parses a month-year key back into epoch milliseconds so keys sort by time rather than
     * alphabetically; any parse failure returns 0.
     */
    fun getTimeInMillisFromServerDate(serverDate: String): Long {
        try {
            // Uses the default locale, the same one used when the keys were formatted, so month
            // names round-trip.
            val format = SimpleDateFormat("MMM yyyy", Locale.getDefault())
            val date: Date = format.parse(serverDate)!!
            return date.time
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return 0
    }

    /**
     * Turns a server timestamp into the month-year key used for grouping; an unparseable value
     * returns an empty string, so those transactions share one key.
     */
    fun dateForWalletTransactions(serverDate: String): String {
        try {
            val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            val format = SimpleDateFormat(inputPattern, Locale.getDefault())
            // The input pattern ends in a literal Z, so the zone is set to UTC explicitly; the
            // formatting below uses the device's zone, so the month follows local time.
            format.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date = format.parse(serverDate)
            val timeInMilliSeconds: Long = date.time
            return DateFormat.format("MMM yyyy", Date(timeInMilliSeconds)).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        }
        return ""
    }
    /**
     * Creates a fragment only on the first call on this instance and returns that same object
     * afterward.
     */
    fun newInstance(): EarnedFragment {

        if (frag == null) {
            frag = EarnedFragment()

        }
        return frag!!
    }
    fun getHaspMapData(): HashMap<String, ArrayList<GetWalletTransactionsList>>? {
        return haspMapData
    }
    /**
     * Replaces the map the next fetch will fill; passing null makes the next success throw at the
     * clear call.
     */
    fun setHaspMapData(haspMapData: HashMap<String, ArrayList<GetWalletTransactionsList>>?) {
        this.haspMapData = haspMapData
    }
    fun getArrayList(): ArrayList<String> {
        return arrayList
    }
    fun setArrayList(arrayList: ArrayList<String>) {
        this.arrayList = arrayList
    }
    fun getDialogFor(): String {
        return dialogFor
    }
    fun setDialogFor(dialogFor: String) {
        this.dialogFor = dialogFor
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_earned, container, false)
        // Must follow inflation because initView looks up the RecyclerView through rootView.
        initView()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Refetches every time the screen returns to the foreground, so the list reflects the
        // latest server state.
        getWalletTransactions()
    }

    /**
     * Logs out only for the session-expired sheet; other values of dialogFor leave this click with
     * no effect.
     */
    override fun positiveBtnClicked() {
        if (dialogFor.equals(Constant.SESSION_EXPIRED)) {
            doLogout(this@EarnedFragment)
        }
    }

    override fun negativeBtnClicked() {

    }
    override  fun onScreenTouch(){

    }

}
