/*
 * Shows the user's redeemed wallet transactions grouped by month. Each time the fragment resumes,
 * it fetches all wallet transactions and keeps only those of the redeemed type. It buckets them in
 * haspMapData under a "MMM yyyy" month label, sums their absolute values into a total sent to both
 * analytics helpers, and passes the month labels, sorted newest first, with the map to
 * RedeemExpandAdapter. onCreateView must run first, because the callbacks read rootView and rely
 * on the layout manager that initView installs. A session-expired response sets dialogFor, so the
 * bottom sheet's positive button then logs the user out.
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
import com.valvinex.app.adapter.RedeemExpandAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.clickedRedeemed as clickedRedeemedCleverTap
import com.valvinex.app.clevertap.setTotalStarPointsRedeemed as setCleverTapStarPointsRedeemed
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.Utils
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.GetWalletTransactionResponse
import com.valvinex.app.dataManager.response.GetWalletTransactionsList
import com.valvinex.app.firebase.analytics.clickedRedeemed as clickedRedeemedFirebase
import com.valvinex.app.firebase.analytics.setTotalStarPointsRedeemed as setFirebaseStarPointsRedeemed
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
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

class RedeemedFragment : BaseFragment(), BootomSheet_ButtonClick {
    /**
     * Cached instance handed out by newInstance; it lives on the fragment object that newInstance
     * is called on, so only callers reusing that same object get the same instance back.
     */
    private var frag: RedeemedFragment? = null
    private lateinit var rootView: View
    private lateinit var redeemExpandAdapter: RedeemExpandAdapter
    private var TAG = "RedeemedFragment"
    /**
     * The redeemed rows of the latest response, used only to choose whether the empty-state text
     * is shown.
     */
    private var transactionWalletList = ArrayList<GetWalletTransactionsList>()
    /**
     * Records which bottom sheet is open, so positiveBtnClicked can tell a session-expired dialog
     * from others.
     */
    var dialogFor = ""
    /**
     * Maps each month label to its redeemed transactions, kept in the order the server returned
     * them.
     */
    var haspMapData: HashMap<String, ArrayList<GetWalletTransactionsList>>? = HashMap()
    var arrayList: ArrayList<String> = ArrayList()

    private fun bottomSheetDialogSessionExpired() {
        Utils.bottomSheetDialog(
            getString(R.string.title_session_header),
            getString(R.string.message_session_expired),
            getString(R.string.ok), "", requireActivity(), this
        )
    }

    /**
     * Shows the loader and requests transactions; when offline it shows the internet dialog
     * instead, whose retry calls this method again.
     */
    fun getWalletTransactions() {
        if (NetInfo.isInternetConnected(requireActivity())) {
            if (view?.findViewById<View>(R.id.progressLoader) != null)
                view?.findViewById<ProgressBar>(R.id.progressLoader)?.visibility = View.VISIBLE
            // Captured by the callback and reset on every call, so each response's total starts
            // from zero.
            var starPointRedeemed: Int = 0
            WebService.instance.getWalletTransactions(object :
                RemoteCallback<GetWalletTransactionResponse>() {
                override fun onSuccess(response: GetWalletTransactionResponse?) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null)
                        view?.findViewById<ProgressBar>(R.id.progressLoader)?.visibility =
                            View.GONE
                    // Both collections are cleared because onResume calls this repeatedly; without
                    // it, rows from earlier responses would be duplicated.
                    transactionWalletList.clear()
                    haspMapData!!.clear()
                    Log.d(TAG, "this is it")
                    for (i in response!!.results.indices) {
                        val results = response.results
                        if (results[i].type == Constant.WALLET_TRANSACTION_REDEEMED) {
                            transactionWalletList.add(results[i])
                            // Rows whose timestamp fails to parse all land under the same fallback
                            // key that dateForWalletTransactions returns.
                            val dateVal = dateForWalletTransactions(results[i].created_ts)
                            var transactionListRedeemed: ArrayList<GetWalletTransactionsList>? =
                                haspMapData!![dateVal]
                            if (transactionListRedeemed == null) transactionListRedeemed =
                                ArrayList()
                            transactionListRedeemed.add(results[i])
                            haspMapData!![dateVal] = transactionListRedeemed
                        }
                    }

                    Log.d("HASHMAP", haspMapData.toString())
                    val sorted = ArrayList<String>()
                    // Redeemed values are summed as absolute numbers, so rows of -50 and -30 add
                    // up to a total of 80.
                    haspMapData!!.keys.forEach {
                        sorted.add(it)
                        haspMapData!!.get(it)!!.forEach { value ->
                            starPointRedeemed += abs(value.value)
                        }
                    }

                    // newest month first
                    Collections.sort(sorted, { d1: String, d2: String -> compareByServerDate(d1, d2) })
                    sorted.reverse()
                    // If the fragment is no longer attached, processing stops here, so neither the
                    // adapter nor the analytics totals are updated.
                    val currentActivity = activity ?: return
                    redeemExpandAdapter =
                        RedeemExpandAdapter(currentActivity, sorted, haspMapData!!)

                    setFirebaseStarPointsRedeemed(
                        BaseApplication.instance.fireBaseAnalyticalAPI,
                        starPointRedeemed.toString()
                    )
                    setCleverTapStarPointsRedeemed(BaseApplication.instance.cleverTapAPI, starPointRedeemed.toString())
                    rootView.findViewById<RecyclerView>(R.id.rvAllTransactionsWallet).adapter =
                        redeemExpandAdapter
                    // The adapter is still replaced when nothing was redeemed, which clears rows
                    // left from an earlier load before the empty text is shown.
                    if (transactionWalletList.size == 0) {
                        rootView.findViewById<AppCompatTextView>(R.id.tvEmptyRedeemed).visibility =
                            View.VISIBLE
                    } else
                        rootView.findViewById<AppCompatTextView>(R.id.tvEmptyRedeemed).visibility =
                            View.GONE
                }

                // Parses both month labels back into millis using the same pattern that produced
                // them.
                private fun compareByServerDate(d1: String, d2: String): Int {
                    val dateVal = getTimeInMillisFromServerDate(d1)
                    val dateVal2 = getTimeInMillisFromServerDate(d2)
                    return dateVal.compareTo(dateVal2)
                }

                // The loader is hidden before the isAdded check, because view is simply null when
                // detached, while the dialog needs requireActivity and getString.
                override fun onUnauthorized(message: String) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null)
                        view?.findViewById<ProgressBar>(R.id.progressLoader)?.visibility =
                            View.GONE
                    Log.d(TAG, "un authorized")
                    if (!isAdded) return
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                // A network failure only hides the loader and logs; the user gets no retry prompt
                // here.
                override fun onFailure(call: Call<GetWalletTransactionResponse?>, t: Throwable) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null)
                        view?.findViewById<ProgressBar>(R.id.progressLoader)?.visibility =
                            View.GONE
                    if (!isAdded) return
                    Log.d(TAG, getString(R.string.title_connection_failure))
                }

                // Unexpected errors are only logged; the previous list stays on screen.
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null)
                        view?.findViewById<ProgressBar>(R.id.progressLoader)?.visibility =
                            View.GONE
                    Log.d(TAG, "un expected")
                }

                override fun onFailed(message: String, errorCode: Int) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null)
                        view?.findViewById<ProgressBar>(R.id.progressLoader)?.visibility =
                            View.GONE
                    Log.d(TAG, "on failed")
                }

                // On a server 500 error, an error prompt is shown whose retry runs the whole fetch
                // again.
                override fun onFiveHundredServerError(errorCode: Int) {
                    if (view?.findViewById<View>(R.id.progressLoader) != null)
                        view?.findViewById<ProgressBar>(R.id.progressLoader)?.visibility =
                            View.GONE
                    if (!isAdded) return
                    showAPIFailError(this@RedeemedFragment, object : OnRetryClicked {
                        override fun onRetryClicked() {
                            getWalletTransactions()
                        }

                    })
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    getWalletTransactions()
                }
            })
        }
    }

    /**
     * Fires the redeemed-click analytics events every time the view is created, and sets up a
     * vertical list; the adapter itself is only attached after data arrives.
     */
    private fun initView() {
        /*add and send the event to firebase*/
        clickedRedeemedFirebase(BaseApplication.instance.fireBaseAnalyticalAPI)
        clickedRedeemedCleverTap(BaseApplication.instance.cleverTapAPI)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rootView.findViewById<RecyclerView>(R.id.rvAllTransactionsWallet).isNestedScrollingEnabled =
            true
        rootView.findViewById<RecyclerView>(R.id.rvAllTransactionsWallet).layoutManager =
            linearLayoutManager

    }

    /**
     * Lazily creates and then reuses one RedeemedFragment held in frag.
     */
    fun newInstance(): RedeemedFragment {
        if (frag == null) {
            frag = RedeemedFragment()
        }
        return frag!!
    }

    /**
     * Parses a UTC timestamp with milliseconds and a literal Z, then formats it as month and year
     * using android DateFormat in the device's default time zone. A transaction close to a month
     * boundary can therefore be grouped under a different month depending on the device zone.
     * Returns an empty label when parsing fails.
     */
    fun dateForWalletTransactions(serverDate: String): String {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val value: Date = dateFormat.parse(serverDate)
            val timeInMilliseconds: Long = value.time
            return DateFormat.format("MMM yyyy", Date(timeInMilliseconds)).toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Reverses the month label back to millis at the start of that month, in the default locale
     * and time zone; any parse failure yields 0 instead of throwing.
     */
    fun getTimeInMillisFromServerDate(serverDate: String): Long {
        return try {
            val dateFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())
            // The non-null assertion turns a null parse result into an exception, which the catch
            // below converts to 0.
            val value: Date = dateFormat.parse(serverDate)!!
            value.time
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the fragment for options-menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_redeemed, container, false)
        initView()
        return rootView
    }

    /**
     * Reloads on every resume, so the list refreshes whenever the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        getWalletTransactions()
    }

    override fun onScreenTouch() {
    }

    /**
     * Only the session-expired dialog leads to a logout; other dialogs that use this fragment as
     * their listener do nothing here.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SESSION_EXPIRED)
            doLogout(this)
    }

    override fun negativeBtnClicked() {

    }

}
