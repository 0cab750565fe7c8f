/*
 * Runs an as-you-type quote search and shows a chosen hit as a full-screen card that the user can
 * like or share. Keystrokes in edSearch feed the searcher, and the results are turned into Quote
 * items and handed to QuotesSearchAdapter. A tap on a hit comes back through onQuoteClick, which
 * fills the card and swaps it in for the result list. Sharing runs in a fixed order: clickShare
 * takes a delayed screenshot, generateDynamicLink fetches a short link once, and then the image
 * and link are handed to a share intent. isShareclicked and shortBitlyUrl carry state across these
 * asynchronous steps.
 */
package com.valvinex.app.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.core.hits.connectHitsView
import com.algolia.instantsearch.helper.android.highlighting.toSpannedString
import com.algolia.instantsearch.helper.searchbox.SearchBoxConnector
import com.algolia.instantsearch.helper.searchbox.SearchMode
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex
import com.algolia.search.client.ClientSearch
import com.algolia.search.helper.deserialize
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.bumptech.glide.Glide
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.algolia.configureRecyclerView
import com.valvinex.app.algolia.configureSearcher
import com.valvinex.app.algolia.OnQuoteClick
import com.valvinex.app.algolia.Quote
import com.valvinex.app.algolia.QuotesSearchAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Constant.Companion.CONTENT_TYPE_QUOTE
import com.valvinex.app.config.Constant.Companion.FROM_NOTIFICATION
import com.valvinex.app.config.Constant.Companion.LIKE
import com.valvinex.app.config.Constant.Companion.QUOTE_ID
import com.valvinex.app.config.Constant.Companion.SHARE
import com.valvinex.app.config.Constant.Companion.VIEW
import com.valvinex.app.config.Constant.Companion.prettyCount
import com.valvinex.app.config.Constant.Companion.quotes
import com.valvinex.app.config.CustomeShareLoadDialog
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.launchClear
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.ScreenshotUtils
import com.valvinex.app.dataManager.request.QuoteActionRequest
import com.valvinex.app.firebase.analytics.share
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.ktor.client.features.logging.LogLevel

import java.io.File
import java.io.UnsupportedEncodingException
import java.util.HashMap
import java.util.Random

import kotlinx.android.synthetic.main.activity_quotes_search.*

import okhttp3.ResponseBody

import retrofit2.Call

class QuotesSearchActivity : BaseActivity(), OnQuoteClick {
    val TAG = QuotesSearchActivity::class.java.simpleName
    private val PERMISSION_CODE = 102
    /**
     * The client is built when the activity object is created, so the application ID and key must
     * already be set on BaseApplication by then.
     */
    val client = ClientSearch(
        ApplicationID(BaseApplication.instance.algoliaApplicationID),
        APIKey(BaseApplication.instance.algoliaApiKey), LogLevel.ALL
    )


    /**
     * The index name comes from getQuoteIndices, which is given the staging flag, so staging and
     * other builds can query different indices.
     */
    val index =
        client.initIndex(IndexName(BaseApplication.instance.getQuoteIndices(BaseApplication.instance.isStagingBuild)))
    private val searcher: SearcherSingleIndex = SearcherSingleIndex(index)
    private val searchBox = SearchBoxConnector(searcher, searchMode = SearchMode.AsYouType)
    /**
     * Holds every connection added in onCreate; onDestroy clears it so the searcher stops pushing
     * hits into a dead adapter.
     */
    private val connection = ConnectionHandler(searchBox)
    /**
     * Empty until the first link is made; after that, later shares reuse it and skip link
     * generation.
     */
    var shortBitlyUrl = ""
    var isShareclicked = false
    var quoteId = ""
    var shareLayout: RelativeLayout? = null
    private var currentQuote: Quote? = null
    var mProgressLoadDialog = CustomeShareLoadDialog()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quotes_search)
        // An incoming QUOTE_ID becomes the first search query below, so the screen opens filtered
        // to that quote.
        if (intent != null && intent.getStringExtra(QUOTE_ID) != null)
            quoteId = intent.getStringExtra(QUOTE_ID)!!
        frameQuote.visibility = View.GONE
        ivCloseQuote.visibility = View.GONE
        fabDrawer.setOnClickListener {
            onBackPressed()
        }
        ivCloseQuote.setOnClickListener {
            frameQuote.visibility = View.GONE
            ivCloseQuote.visibility = View.GONE
            llListData.visibility = View.VISIBLE
        }

        // Relies on currentQuote having been set by onQuoteClick, which is the only place that
        // shows the card holding this button.
        ivLike.setOnClickListener(View.OnClickListener {
            ivLike.setImageResource(R.drawable.ic_heart_fill)
            setActionQuote(currentQuote!!.quoteId, LIKE)
        })
        ivShare.setOnClickListener(View.OnClickListener {
            // This guard keeps one share in flight at a time. The flag is cleared on the link or
            // share completion paths, or when the screenshot cannot be taken.
            if (!isShareclicked) {
                isShareclicked = true
                // The background container is the view that clickShare captures as the shared
                // image.
                shareLayout = llBackground
                setActionQuote(currentQuote!!.quoteId, SHARE)
                share(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    quotes,
                    currentQuote!!.quoteId
                )
                clickShare()
            }
        })

        val hitsAdapter = QuotesSearchAdapter(this)
        ivClose.setOnClickListener {
            edSearch.setText("")
            hideKeyboard(this)
        }
        // Each response's raw hits are deserialized into Quote objects before they reach the
        // adapter.
        connection += searcher.connectHitsView(hitsAdapter) { it.hits.deserialize(Quote.serializer()) }
        configureSearcher(searcher)
        configureRecyclerView(rvQuotes, hitsAdapter)
        edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change, including clearing the box through ivClose, replaces the
                // query and fires a new request.
                searcher.setQuery(s.toString())
                searcher.searchAsync()
            }
        })
        // Without a quote ID the search still runs once, with no query set, so the list is filled
        // before any typing.
        if (!TextUtils.isEmpty(quoteId)) {
            searcher.setQuery(quoteId)
            searcher.searchAsync()
        } else
            searcher.searchAsync()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first drops in-flight requests before the connections are torn down.
        searcher.cancel()
        connection.clear()
    }


    /**
     * Fills the detail card from the tapped hit, records a VIEW action for it, and resets the like
     * icon to unfilled, since likes are not tracked per quote here.
     */
    override fun onQuoteClick(item: Quote) {
        hideKeyboard(this)
        currentQuote = item
        setActionQuote(item.quoteId, VIEW)
        ivLike.setImageResource(R.drawable.ic_fav_quotes)
        Log.e(
            TAG,
            "onQuoteClick: ${item?.highlightedName?.let { it.toSpannedString() }}" ?: item.quote
        )
        // Prefers the highlighted text, which marks the matched query terms, and falls back to the
        // plain quote when there is none.
        tvQuotesCard.text =
            item?.highlightedName?.let { it.toSpannedString() } ?: item.quote
        tvTagLine.text = item.tagLine
        tvAuthor.text = "- ${item.author}"
        tvView.text = prettyCount(item.views)
        val random = Random()
        // nextInt(17) returns 0..16, so index is 1..17, the last of quotesImaegs' 18 entries.
        // Entry 0 of quotesImaegs is never picked.
        var index: Int = random.nextInt(17) + 1
        tvFav.text = prettyCount(item.likes)
        tvShare.text = prettyCount(item.shares)
        // A random background is chosen on each open, so the same quote can show a different image
        // each time.
        Glide.with(this).load(BaseApplication.instance.quotesImaegs[index])
            .into(ivBg)
        llListData.visibility = View.GONE
        frameQuote.visibility = View.VISIBLE
        ivCloseQuote.visibility = View.VISIBLE
    }


    /**
     * Waits 1000 ms on the main thread before capturing shareLayout, so the capture happens after
     * the current UI updates are drawn. Every branch either shares or clears isShareclicked.
     */
    private fun clickShare() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val mFile = ScreenshotUtils.getScreenShot(shareLayout)
            mFile?.let {

                // When store returns null, return@let null makes the whole let yield null, so the
                // run block below also runs and clears the share flag.
                val file = ScreenshotUtils.store(
                    mFile,
                    "Valvinex_Quote".plus(".jpg"),
                    ScreenshotUtils.getMainDirectoryName(this)
                ) ?: return@let null

                // Example: the first share finds shortBitlyUrl empty and goes through
                // generateDynamicLink; a second share finds it set and shares the new screenshot
                // at once.
                if (TextUtils.isEmpty(shortBitlyUrl)) generateDynamicLink(file)
                else {
                    isShareclicked = false
                    mProgressLoadDialog.hideDialog()
                    Constant.shareQuotesWithFile(
                        "${getString(R.string.share_quotes)} \n$shortBitlyUrl",
                        this,
                        file
                    )

                }
            } ?: run {
                isShareclicked = false
                mProgressLoadDialog.hideDialog()
            }
        }, 1000)

    }


    /**
     * Builds a Branch content object carrying the user's phone, referral ID and referral code as
     * metadata, then requests a short URL asynchronously and shares the given file once it
     * arrives.
     */
    private fun generateDynamicLink(
        bitmapUri: File
    ) {
        try {
            val phone = PreferenceHelper.instance.user.username
            val userId = PreferenceHelper.instance.verifyReferID.toString()
            val branchUniversalObject: BranchUniversalObject


            val metaDataMap = HashMap<String, String>()

            metaDataMap[Constant.KEY_REF_PHONE_NO] = phone
            metaDataMap[Constant.KEY_REF_USER_ID] = userId
            metaDataMap[Constant.KEY_TYPE] = Constant.KEY_USER_TYPE_FRIENDS
            metaDataMap[Constant.KEY_REF_REFERRAL_CODE] = PreferenceHelper.instance.userKey

            branchUniversalObject = BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setCanonicalIdentifier("item/valvinex")
                .addContentMetadata(metaDataMap)


            val linkProperties = LinkProperties()
                .setChannel(Constant.KEY_REF_CHANNEL_ANDROID)
                .setFeature(Constant.KEY_REF_FEATURE_SHARING)

            // On error the share is dropped and only the flag and dialog are reset; on success the
            // URL is cached in shortBitlyUrl before sharing.
            branchUniversalObject.generateShortUrl(this, linkProperties) { url, error ->
                error?.let {
                    isShareclicked = false
                    mProgressLoadDialog.hideDialog()
                } ?: run {
                    shortBitlyUrl = url
                    isShareclicked = false
                    mProgressLoadDialog.hideDialog()
                    Constant.shareQuotesWithFile(
                        "${getString(R.string.share_quotes)} \n$shortBitlyUrl",
                        this,
                        bitmapUri
                    )
                }

            }

        } catch (ex: UnsupportedEncodingException) {
            // Both catch blocks reset the same state, so a failure before the async call still
            // allows another share attempt.
            ex.printStackTrace()
            isShareclicked = false
            mProgressLoadDialog.hideDialog()
        } catch (ex: Exception) {
            ex.printStackTrace()
            isShareclicked = false
            mProgressLoadDialog.hideDialog()
        }
    }

    /**
     * Records a VIEW, LIKE or SHARE event for the quote without waiting for it. Every callback is
     * empty, so the UI never reacts to success or failure.
     */
    private fun setActionQuote(content_id: String, action: String) {
        val request = QuoteActionRequest()
        request.setContentId(content_id)
        request.setContent_type(CONTENT_TYPE_QUOTE)
        request.setAction(action)
        WebService.instance.setActionQuote(request)
            .enqueue(object : RemoteCallback<ResponseBody>() {

                override fun onSuccess(response: ResponseBody?) {
                }

                override fun onFiveHundredServerError(errorCode: Int) {}
                override fun onUnauthorized(message: String) {}
                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }

                override fun onFailed(message: String, errorCode: Int) {}
            })
    }

    /**
     * A back press first closes an open quote card and returns to the list. Only when the list is
     * showing does it leave the screen: after opening from a notification it launches
     * DrawerActivity through launchClear, otherwise it takes the default back action.
     */
    override fun onBackPressed() {
        hideKeyboard(this)
        if (frameQuote.visibility == View.VISIBLE) {
            llListData.visibility = View.VISIBLE
            frameQuote.visibility = View.GONE
            ivCloseQuote.visibility = View.GONE
        } else {
            intent?.let {
                if (intent.getBooleanExtra(FROM_NOTIFICATION, false)) {
                    launchClear(this, DrawerActivity::class.java)
                } else
                    super.onBackPressed()
            } ?: run {
                super.onBackPressed()
            }
        }
    }
}
