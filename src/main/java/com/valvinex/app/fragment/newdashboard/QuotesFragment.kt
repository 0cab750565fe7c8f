/*
 * Shows a stack of quote cards and a horizontal list of category facets, both fed by a view model
 * shared across the activity. Each card action is reported to Algolia Insights, Firebase Analytics
 * and CleverTap, and is posted to the backend through setActionQuote. onViewCreated registers
 * Insights, observes the product list, installs the stack layout manager and connects the facet
 * list. The layout manager's item-changed listener records each card as viewed. Card taps arrive
 * through QuotesCardCallback: onShareQuote sets a guard flag and shows a progress dialog, then
 * createView waits one second, screenshots the card and hands the image to the share helper.
 */
package com.valvinex.app.fragment.newdashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.helper.android.filter.facet.FacetListAdapter
import com.algolia.instantsearch.helper.android.list.autoScrollToStart
import com.algolia.instantsearch.helper.filter.facet.connectView
import com.algolia.instantsearch.insights.Insights
import com.algolia.search.model.IndexName
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.InsightsEvent
import com.algolia.search.model.insights.UserToken
import com.google.firebase.perf.metrics.AddTrace
import com.valvinex.app.R
import com.valvinex.app.StackLayoutManager
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.algolia.MyFacetListViewHolder
import com.valvinex.app.algolia.Quote
import com.valvinex.app.algolia.QuotesAdapter
import com.valvinex.app.algolia.QuotesViewModel
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.QuotesCardCallback
import com.valvinex.app.clevertap.quoteIntrection
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomeShareLoadDialog
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.ScreenshotUtils
import com.valvinex.app.dataManager.request.QuoteActionRequest
import com.valvinex.app.firebase.analytics.quoteIntrection
import com.valvinex.app.firebase.analytics.share
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.Random

class QuotesFragment:BaseFragment() , QuotesCardCallback {

    /**
     * Holds the facet-list-to-adapter connection made at the end of onViewCreated; onDestroyView
     * clears it so the facet list stops updating an adapter whose view is gone.
     */
    private val connectionFacet = ConnectionHandler()

    /**
     * Created in onViewCreated; onLikeQuote and the item-changed listener dereference it with !!,
     * so they assume the view has been created.
     */
    var adapterProduct: QuotesAdapter? = null

    /**
     * Cached by newInstance, so repeated calls on the same object return the same fragment and
     * ignore any later quoteId.
     */
    private var frag: QuotesFragment? = null

    private var TAG: String = QuotesFragment::class.java.simpleName

    private var mStackLayoutManager: StackLayoutManager? = null

    var number=0
    var quote:Quote?=null
    /**
     * True from the first accepted share tap until the delayed capture in createView runs; while
     * it is true, onShareQuote ignores taps.
     */
    var isShareclicked=false

    var handler = Handler()

    private var shareCosLayout: ConstraintLayout? = null

    /**
     * The user token is built from the stored user's id when the fragment is constructed, so a
     * user must be present in PreferenceHelper before this fragment is instantiated.
     */
    val configuration = Insights.Configuration(
        5000,
        5000,
        UserToken(PreferenceHelper.getInstance().user.id.toString())
    )

    /**
     * Key under which newInstance stores the quote id in the arguments bundle.
     */
    private var QUOTE_ID:String = "QUOTE_ID"

    /**
     * Shown by onShareQuote and hidden in both branches of createView's delayed block, so it
     * covers the one-second wait before the capture.
     */
    var mProgressLoadDialog: CustomeShareLoadDialog =
        CustomeShareLoadDialog()



    /**
     * The share is logged to Firebase and CleverTap right away, while the capture runs one second
     * later on the main looper. If the fragment is detached by then, only the dialog and the guard
     * flag are reset, and no SHARE action or share intent is sent.
     */
    private fun createView(quote: Quote,shareLayout:ConstraintLayout) {
        val customShareLayout = shareLayout
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) {
                mProgressLoadDialog.hideDialog()
                isShareclicked = false
                return@postDelayed
            }
            val quoteId = quote.quoteId
            setActionQuote(quoteId, Constant.SHARE)
            // hide the card controls while the screenshot is taken
            customShareLayout.findViewById<Group>(R.id.group).visibility = View.INVISIBLE
            // The Group is hidden just for the capture, so the controls it holds are left out of
            // the shared image.
            val bitmap = ScreenshotUtils.getScreenShot(customShareLayout)
            // The controls are restored before any early return below, so a failed store never
            // leaves the card without its controls.
            customShareLayout.findViewById<Group>(R.id.group).visibility = View.VISIBLE
            mProgressLoadDialog.hideDialog();
            // The flag is cleared before storing and sharing, so a null bitmap or a failed store
            // still lets the user tap share again.
            isShareclicked = false
            if (bitmap != null) {
                // Every share is written under the same file name in the directory named by
                // ScreenshotUtils; a null result ends the block without sharing.
                val file = ScreenshotUtils.store(
                    bitmap,
                    "Valvinex_Quote.jpg",
                    ScreenshotUtils.getMainDirectoryName(requireContext())
                ) ?: return@postDelayed

                // The message is the share_quotes string, then a space and a newline, then the
                // short link from DrawerActivity.
                val shareText =
                    (getString(R.string.share_quotes) + " \n" + DrawerActivity.getShortBitlyUrl()).toString()
                Constant.shareQuotesWithFile(shareText, requireActivity(), file)

            }

        }, 1000)

        // These run outside the delayed block, so the share is counted even when the capture later
        // aborts.
        quoteIntrection(
            BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
            Constant.SHARE,
            quote.quoteId,
            quote.category.toString(),
            quote.quote,
            "Dashboard"
        )

        quoteIntrection(
            BaseApplication.getInstance().getCleverTapAPI(),
            Constant.SHARE,
            quote.quoteId,
             quote.category.toString(),
            quote.quote,
            "Dashboard"
        )
    }



    /**
     * Fire-and-forget: the request is enqueued and every callback is empty, so success and every
     * failure path are ignored. Used for the SHARE, LIKE and VIEW actions.
     */
    private fun setActionQuote(content_id:String,action:String) {
        val request = QuoteActionRequest()
        request.contentId = content_id
        request.content_type = Constant.CONTENT_TYPE_QUOTE
        request.action = action
        WebService.instance.setActionQuote(request).enqueue(object : RemoteCallback<ResponseBody>() {
            override fun onFailure(call: Call<ResponseBody>,t: Throwable) {
            }

            override fun onFailed(message: String, errorCode: Int) {
            }

            override fun onSuccess(response: ResponseBody?) {
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
            }

            override fun onFiveHundredServerError(errorCode: Int) {
            }

            override fun onUnauthorized(message: String) {
            }
        })
    }

    /**
     * Arguments are set only when the fragment is first created here; later calls return the
     * cached fragment unchanged.
     */
    fun newInstance(quoteId: String): QuotesFragment {
        if (frag==null) {
            frag = QuotesFragment()
            val b = Bundle()
            b.putString(QUOTE_ID, quoteId)
            frag!!.setArguments(b)
        }
        return frag!!
    }



    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_quotes, container, false)
    }

    /**
     * Analytics and the Algolia click fire on every tap, but the LIKE request is sent only when
     * the adapter's item at position is not yet liked. For example, tapping an already liked quote
     * logs three events and sends nothing to the backend. The icon is then handed to the adapter's
     * updateLikedItem.
     */
    override fun onLikeQuote(quote: Quote, position: Int, ivLike: AppCompatImageView) {

        val insight=  InsightsEvent.Click(
            eventName = EventName(Constant.ALGOLIA_QUOTE_LIKED),
            indexName = IndexName(BaseApplication.getInstance().getQuoteIndices(BaseApplication.getInstance().isStagingBuild)),
            userToken = UserToken(PreferenceHelper.getInstance().user.id.toString()),
            timestamp = System.currentTimeMillis(),
            objectIDs =  InsightsEvent.Resources.ObjectIDs(listOf(quote.objectID))

            )
        Insights.shared()?.clicked(insight)


        quoteIntrection(
            BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
            Constant.LIKE,
            quote.quoteId,
            quote.category.toString(),
            quote.quote,
            "Dashboard"
        )
        quoteIntrection(
            BaseApplication.getInstance().getCleverTapAPI(),
            Constant.LIKE,
            quote.quoteId,
             quote.category.toString(),
            quote.quote,
            "Dashboard"
        )
        // Reads the like state from the adapter's current list at position rather than from the
        // quote argument, and throws if the list is null or shorter than position.
        val quoteDetail =adapterProduct!!.getCurrentList()!![position]!!

        if (!quoteDetail.isLiked){
            setActionQuote(quote.quoteId, Constant.LIKE)
        }
        adapterProduct!!.updateLikedItem(position,ivLike)

    }

    override fun onShareQuote(
        number: Int,
        quote: Quote,
        shareLayout: ConstraintLayout
    ) {

        // The flag blocks repeat taps from queueing a second screenshot and share. It is cleared
        // in createView once the delayed capture runs.
        if (!isShareclicked){
            val insight=  InsightsEvent.Click(
                eventName = EventName(Constant.ALGOLIA_QUOTE_SHARED),
                indexName = IndexName(BaseApplication.getInstance().getQuoteIndices(BaseApplication.getInstance().isStagingBuild)),
                userToken = UserToken(PreferenceHelper.getInstance().user.id.toString()),
                timestamp = System.currentTimeMillis(),
                objectIDs =  InsightsEvent.Resources.ObjectIDs(listOf(quote.objectID))

            )
            Insights.shared()?.clicked(insight)
            isShareclicked=true
            this.number=number
            this.quote=quote
            shareCosLayout=shareLayout
            share(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), Constant.quotes, quote.quoteId)

            // The dialog is shown before createView schedules the delayed capture, so it stays up
            // for the whole second.
            mProgressLoadDialog.showDialog(requireActivity() as AppCompatActivity)
            createView(quote,shareLayout)
        }
    }


    /**
     * Firebase Performance records this method as a trace named quotesOnViewCreated.
     */
    @AddTrace(enabled = true,name = "quotesOnViewCreated")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Registration runs each time the view is created. minBatchSize of 1 makes each event
        // eligible for upload without waiting for others to batch.
        Insights.register(
            requireContext(),
            BaseApplication.getInstance().getAlgoliaApplicationID(),
            BaseApplication.getInstance().getAlgoliaApiKey(),
            BaseApplication.getInstance().getQuoteIndices(BaseApplication.getInstance().isStagingBuild),
            configuration
        )
        Insights.shared()?.minBatchSize = 1
        Insights.shared()?.userToken = UserToken(PreferenceHelper.getInstance().user.id.toString())
        Insights.shared()?.loggingEnabled = true


        // If any setup step below throws, the remaining steps are skipped silently by the outer
        // catch.
        try {


            // Scoped to the activity, so the product list and facet state outlive this fragment's
            // view and are shared with anything else using the same activity.
            val viewModel: QuotesViewModel =
                ViewModelProvider(requireActivity()).get(QuotesViewModel::class.java)

            adapterProduct = QuotesAdapter(this)
            viewModel.products.observe(viewLifecycleOwner, Observer { mProductList ->
                try {
                    Log.d("Quotes Size : ", "" + mProductList.size)
                    // nextInt(18) gives 0 to 17, so cardNumber is 1 to 18 and is passed to the
                    // adapter before each list submission.
                    val cardNumber =  Random().nextInt(18)+1
                    adapterProduct!!.updateRandomPos(cardNumber)
                    adapterProduct!!.submitList(mProductList)
                    if (mProductList.size > 0) {
                        // After each non-empty submission the stack returns to its first card, and
                        // a view event is sent for that first quote.
                        requireView().findViewById<RecyclerView>(R.id.rvQuotes).scrollToPosition(0)

                        val quote: Quote = mProductList[0]!!
                        Insights.shared()?.viewed(
                            InsightsEvent.View(
                                eventName = EventName(Constant.ALGOLIA_QUOTE_VIEWED),
                                indexName = IndexName(BaseApplication.getInstance().getQuoteIndices(BaseApplication.getInstance().isStagingBuild)),
                                userToken = UserToken(PreferenceHelper.getInstance().user.id.toString()),
                                timestamp = System.currentTimeMillis(),
                                objectIDs = InsightsEvent.Resources.ObjectIDs(listOf(quote.objectID))
                            )
                        )
                    }
                }
                catch (e: java.lang.ArrayIndexOutOfBoundsException){

                }


            })

            // Cards stack from bottom to top; this instance is also the source of the item-changed
            // events registered below.
            mStackLayoutManager =
                StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP, 3)
            requireView().findViewById<RecyclerView>(R.id.rvQuotes).apply {
                adapter = adapterProduct
                layoutManager = mStackLayoutManager
                // The Algolia helper scrolls the list back to its start when the adapter's data
                // changes.
                autoScrollToStart(adapterProduct!!)
                setHasFixedSize(true)
                mStackLayoutManager!!.requestLayout()
            }
            val adapter = FacetListAdapter<MyFacetListViewHolder>(MyFacetListViewHolder.Factory)
            mStackLayoutManager!!.setItemChangedListener(object : StackLayoutManager.ItemChangedListener {
                override fun onItemChanged(position: Int) {
                    // A position of -1 means no current card, so nothing is logged. Otherwise the
                    // view is recorded in Algolia, Firebase, CleverTap and the backend.
                    if (position!=-1){
                        val quote =  adapterProduct!!.currentList!![position] as Quote
                        Insights.shared()?.viewed(
                            InsightsEvent.View(
                                eventName = EventName(Constant.ALGOLIA_QUOTE_VIEWED),
                                indexName = IndexName(BaseApplication.getInstance().getQuoteIndices(BaseApplication.getInstance().isStagingBuild)),
                                userToken = UserToken(PreferenceHelper.getInstance().user.id.toString()),
                                timestamp = System.currentTimeMillis(),
                                objectIDs = InsightsEvent.Resources.ObjectIDs(listOf(quote.objectID))
                            )
                        )
                        quoteIntrection(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), Constant.VIEW,
                            quote.quoteId,quote.category.toString(), quote.quote,"Dashboard")
                        quoteIntrection(
                            BaseApplication.getInstance().getCleverTapAPI(),
                            Constant.VIEW,
                            quote.quoteId,
                             quote.category.toString(),
                            quote.quote,
                            "Dashboard"
                        )
                        setActionQuote(quote.quoteId, Constant.VIEW)
                    }

                }
            })
            // Category facets scroll horizontally and use the facet adapter created above, which
            // is not the quotes adapter.
            requireView().findViewById<RecyclerView>(R.id.rvCategory).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            autoScrollToStart(adapter)
            }

            // uses '+=' operator
            connectionFacet += viewModel.facetList.connectView(adapter, viewModel.facetPresenter)

        }
        catch (e:java.lang.Exception){}

    }

    /**
     * Touches on the card stack need no handling here.
     */
    override fun onScreenTouch() {
    }

    override fun onDestroyView() {
        // Disconnecting before super.onDestroyView stops facet updates from reaching the view that
        // is being torn down.
        connectionFacet.clear()
        super.onDestroyView()
    }

}
