/*
 * Hosts a three-tab screen (home dashboard, quotes, videos) in a CustomViewPager with swiping
 * turned off. Tabs change only through the tab-bar clicks in onClick, which set CURRENT_TAB and
 * then call seletedTab to recolor icons, toggle the search icon and log analytics. Fragment
 * arguments pick the starting tab and an optional quote id. When an id is given, an Algolia lookup
 * on a background coroutine fills a full-screen quote card that hides the tab bar until it is
 * closed. From that card a like or share sends a QuoteActionRequest, and sharing also screenshots
 * the card, builds or reuses a Branch short link and hands both to Constant.shareQuotesWithFile,
 * with isShareclicked and mProgressLoadDialog shared across those steps.
 */
package com.valvinex.app.fragment.newdashboard

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.algolia.search.client.ClientSearch
import com.algolia.search.client.Index
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.bumptech.glide.Glide
import com.clevertap.android.sdk.Utils
import com.valvinex.app.R
import com.valvinex.app.activity.QuotesSearchActivity
import com.valvinex.app.activity.VideoSearchActivity
import com.valvinex.app.algolia.QuoteObj
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.clickonHomeTab
import com.valvinex.app.compatibility.customview.CustomViewPager
import com.valvinex.app.config.Constant
import com.valvinex.app.config.CustomeShareLoadDialog
import com.valvinex.app.config.launch
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.ScreenshotUtils
import com.valvinex.app.dataManager.request.QuoteActionRequest
import com.valvinex.app.firebase.analytics.clickonHomeTab
import com.valvinex.app.firebase.analytics.share
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.fragment.DashboardFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

import java.io.File
import java.io.UnsupportedEncodingException
import java.util.HashMap
import java.util.Random

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call

import timber.log.Timber

/**
 * The child fragments are created once in onViewCreated and kept in the three tab fields, so
 * clearCards, setUserName and setUserImage reach the same dashboard instance the pager shows.
 * Calling those methods before onViewCreated throws on the !!.
 */
class HomeTabFragment : BaseFragment(), View.OnClickListener {

    var dashboardFragmentTab: DashboardFragment? = null
    var quotesFragmentTab: QuotesFragment? = null
    var videoFragmentTab: VideoFragment? = null

    private var adapterViewPager: TabAdapter? = null

    /**
     * Tab ids equal the pager positions handled in TabAdapter.getItem, so they are passed straight
     * to setCurrentItem.
     */
    val HOME: Int = 0
    val QUOTES: Int = 1
    val VIDEOS: Int = 2

    var isShareclicked = false
    /**
     * Holds the quote fetched in onViewCreated. The like and share handlers read its quoteId with
     * !!, which works because setQuoteData only runs after this field is assigned.
     */
    var quotes: QuoteObj? = null
    /**
     * Screenshot source for clickShare. It is assigned on the share tap, just before clickShare
     * posts its delayed capture.
     */
    var shareLayoutNotification: RelativeLayout? = null

    private val PERMISSION_CODE = 102

    /**
     * The Algolia client and index are built when the fragment object is constructed, from
     * BaseApplication settings. The index name depends on isStagingBuild.
     */
    val appID = ApplicationID(BaseApplication.getInstance().algoliaApplicationID)
    val apiKey = APIKey(BaseApplication.getInstance().algoliaApiKey)
    val client = ClientSearch(appID, apiKey)
    val index =
        client.initIndex(IndexName(BaseApplication.getInstance().getQuoteIndices(BaseApplication.getInstance().isStagingBuild)))

    private var frag: HomeTabFragment? = null
    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    var SHOW_ALL = "Show All"
    var TAB = "TAB"
    private var QUOTE_ID = "QUOTE_ID"
    var CURRENT_TAB = 0;

    /**
     * Shown on the share tap and hidden again in clickShare or generateDynamicLink.
     */
    var mProgressLoadDialog = CustomeShareLoadDialog()

    var from = "";
    private var FROM_SHARE = "FROM_SHARE";

    /**
     * Branch short link cached after the first successful generateDynamicLink. When it is
     * non-empty, clickShare shares it at once instead of requesting a new link.
     */
    var shortBitlyUrl = ""

    private val TAG = "HomeTabFragment"

    /**
     * Caches the result in frag on the receiver, so repeated calls on the same receiver return the
     * first fragment with its first arguments. onViewCreated reads all three keys, and QUOTE_ID
     * must be non-null there.
     */
    fun newInstance(showAll: Boolean, tab: Int, quoteId: String): HomeTabFragment {
        if (frag == null) {
            frag = HomeTabFragment()
            val args = Bundle()
            args.putBoolean(SHOW_ALL, showAll)
            args.putInt(TAB, tab)
            args.putString(QUOTE_ID, quoteId)
            frag!!.arguments = args
        }
        return frag!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These four visibility calls put the screen in tab mode. setQuoteData flips them once a
        // quote loads, and its close button flips them back.
        var id = requireArguments().getString(QUOTE_ID)
        requireView().findViewById<View>(R.id.ivSearch).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.tabs).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.ivCloseQuote).visibility = View.GONE
        requireView().findViewById<View>(R.id.frameQuoteNotification).visibility = View.GONE

        // An empty or missing id skips the lookup. The fetch runs in GlobalScope, outside the
        // fragment lifecycle, and any exception, such as an object that is not found, is only
        // logged and leaves the quote card hidden.
        if (!TextUtils.isEmpty(id)) {
            val objectID = ObjectID(id!!)
            GlobalScope.launch {
                try {
                    quotes = index.getObject(QuoteObj.serializer(), objectID)
                    Utils.runOnUiThread {
                        // The fetch may finish after the view is destroyed. This check skips
                        // setQuoteData in that case, because its requireView calls would throw.
                        if (this@HomeTabFragment.view != null) {
                            setQuoteData(quotes!!)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e("Exception: ${e.localizedMessage}")
                }
            }
        }

        dashboardFragmentTab = DashboardFragment().newInstance(
            requireArguments().getBoolean(
                SHOW_ALL
            )
        )
        // The !! makes the QUOTE_ID argument required, even though the lookup above accepts an
        // empty one; an empty string is passed through to QuotesFragment.
        quotesFragmentTab =
            QuotesFragment().newInstance(requireArguments().getString(QUOTE_ID)!!)
        videoFragmentTab = VideoFragment().newInstance()

        // The count 3 must match the positions handled in TabAdapter.getItem.
        adapterViewPager = TabAdapter(
            requireActivity(),
            childFragmentManager,
            3,
            dashboardFragmentTab!!,
            quotesFragmentTab!!,
            videoFragmentTab!!
        )

        requireView().findViewById<CustomViewPager>(R.id.viewPager).adapter = adapterViewPager
        // With paging off, swipes cannot move the pager, so the visible page only changes through
        // setCurrentItem here and in onClick, together with CURRENT_TAB.
        requireView().findViewById<CustomViewPager>(R.id.viewPager).setPagingEnabled(false)

        requireView().findViewById<LinearLayout>(R.id.llHome).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llQuotes).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llVideos).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.ivSearch).setOnClickListener(this)

        // Example: TAB = 2 selects VIDEOS and jumps there without animation. HOME and any unknown
        // value leave the pager on its default item 0, so no setCurrentItem call is needed.
        if (requireArguments().getInt(
                TAB
            ) == HOME
        ) {
            CURRENT_TAB = HOME
        } else if (requireArguments().getInt(TAB) == QUOTES) {
            CURRENT_TAB = QUOTES
            requireView().findViewById<CustomViewPager>(R.id.viewPager).setCurrentItem(
                QUOTES,
                false
            )
        } else if (requireArguments().getInt(TAB) == VIDEOS) {
            CURRENT_TAB = VIDEOS
            requireView().findViewById<CustomViewPager>(R.id.viewPager).setCurrentItem(
                VIDEOS,
                false
            )
        } else {
            CURRENT_TAB = HOME
        }
        // seletedTab also runs here, so the starting tab logs a click event as well.
        seletedTab(CURRENT_TAB)
    }

    /**
     * Event labels passed to clickonHomeTab: the first argument names the chosen tab and the
     * second names its source.
     */
    var Quote_Str = "Quote"
    var Video_Str = "Video"
    var Home_Str = "Home"
    var Insights_Str = "Insights"
    var Search_Str = "Search"

    var FromDashboard = "Dashboard"
    var FromQuote = "Quote"
    var FromVideo = "Video"
    var FromMenu = "Menu"


    /**
     * Styles the tab bar for tab and logs the choice to Firebase and to CleverTap through
     * same-named clickonHomeTab functions from two packages. The local from shadows the field and
     * is derived from CURRENT_TAB, not tab. Callers set CURRENT_TAB to tab first, so from names
     * the new tab. Example: tapping Quotes gives from = "Quote" and logs ("Quote", "Quote"),
     * unless the dashboard has a card, in which case the source becomes "Insights".
     */
    private fun seletedTab(tab: Int) {
        var from = ""
        from = if (CURRENT_TAB == HOME) {
            FromDashboard
        } else if (CURRENT_TAB == QUOTES) {
            FromQuote
        } else if (CURRENT_TAB == VIDEOS) {
            FromVideo
        } else {
            ""
        }

        // Each branch paints the selected icon and label white and the other two white80, using
        // SRC_IN tinting. A tab outside 0 to 2 matches no branch, so nothing is restyled or
        // logged.
        if (tab == HOME) {
            // cardAvailable is reached through !!, so dashboardFragmentTab must already be set by
            // onViewCreated.
            if (dashboardFragmentTab!!.cardAvailable()) {
                clickonHomeTab(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    Home_Str,
                    Insights_Str
                )
                clickonHomeTab(BaseApplication.getInstance().cleverTapAPI, Home_Str, Insights_Str)
            } else {
                clickonHomeTab(BaseApplication.getInstance().fireBaseAnalyticalAPI, Home_Str, from)
                clickonHomeTab(BaseApplication.getInstance().cleverTapAPI, Home_Str, from)
            }

            // Search is hidden on Home because onClick has no search screen for that tab.
            requireView().findViewById<AppCompatImageView>(R.id.ivSearch).visibility = View.GONE
            requireView().findViewById<View>(R.id.viewwGradient).visibility = View.GONE

            requireView().findViewById<AppCompatImageView>(R.id.ivHome).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN
            )
            requireView().findViewById<TextView>(R.id.tvHome)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

            requireView().findViewById<AppCompatImageView>(R.id.ivQuotes).setColorFilter(
                ContextCompat.getColor(
                    requireContext(), R.color.white80
                ), PorterDuff.Mode.SRC_IN
            )
            requireView().findViewById<TextView>(R.id.tvQuotes)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white80))
            requireView().findViewById<AppCompatImageView>(R.id.ivVideos).setColorFilter(
                ContextCompat.getColor(
                    requireContext(), R.color.white80
                ), PorterDuff.Mode.SRC_IN
            )
            requireView().findViewById<TextView>(R.id.tvVideos)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white80))

        } else if (tab == QUOTES) {
            if (dashboardFragmentTab!!.cardAvailable()) {
                clickonHomeTab(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    Quote_Str,
                    Insights_Str
                )
                clickonHomeTab(BaseApplication.getInstance().cleverTapAPI, Quote_Str, Insights_Str)
            } else {
                clickonHomeTab(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    Quote_Str,
                    from
                )
                clickonHomeTab(BaseApplication.getInstance().cleverTapAPI, Quote_Str, from)
            }
            requireView().findViewById<AppCompatImageView>(R.id.ivSearch).visibility = View.VISIBLE
            // Of the three tabs, only Quotes shows the gradient overlay.
            requireView().findViewById<View>(R.id.viewwGradient).visibility = View.VISIBLE

            requireView().findViewById<AppCompatImageView>(R.id.ivHome).setColorFilter(
                ContextCompat.getColor(
                    requireContext(), R.color.white80
                ), PorterDuff.Mode.SRC_IN
            )
            requireView().findViewById<TextView>(R.id.tvHome)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white80))

            requireView().findViewById<AppCompatImageView>(R.id.ivQuotes).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN
            )
            requireView().findViewById<TextView>(R.id.tvQuotes)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<AppCompatImageView>(R.id.ivVideos).setColorFilter(
                ContextCompat.getColor(
                    requireContext(), R.color.white80
                ), PorterDuff.Mode.SRC_IN
            )
            requireView().findViewById<TextView>(R.id.tvVideos)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white80))
        } else if (tab == VIDEOS) {
            if (dashboardFragmentTab!!.cardAvailable()) {
                clickonHomeTab(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    Video_Str,
                    Insights_Str
                )
                clickonHomeTab(BaseApplication.getInstance().cleverTapAPI, Video_Str, Insights_Str)
            } else {
                clickonHomeTab(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    Video_Str,
                    from
                )
                clickonHomeTab(BaseApplication.getInstance().cleverTapAPI, Video_Str, from)
            }
            requireView().findViewById<AppCompatImageView>(R.id.ivSearch).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.viewwGradient).visibility = View.GONE

            requireView().findViewById<AppCompatImageView>(R.id.ivHome).setColorFilter(
                ContextCompat.getColor(
                    requireContext(), R.color.white80
                ), PorterDuff.Mode.SRC_IN
            )
            requireView().findViewById<TextView>(R.id.tvHome)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white80))

            requireView().findViewById<AppCompatImageView>(R.id.ivQuotes).setColorFilter(
                ContextCompat.getColor(
                    requireContext(), R.color.white80
                ), PorterDuff.Mode.SRC_IN
            )
            requireView().findViewById<TextView>(R.id.tvQuotes)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white80))
            requireView().findViewById<AppCompatImageView>(R.id.ivVideos).setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white), PorterDuff.Mode.SRC_IN
            )
            requireView().findViewById<TextView>(R.id.tvVideos)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    override fun onClick(v: View?) {
        // v!! assumes the click always carries a view. Ids that are not listed here are ignored.
        when (v!!.id) {
            R.id.ivSearch -> {
                // On HOME a search tap does nothing, which matches the icon being hidden on that
                // tab.
                if (CURRENT_TAB == QUOTES) {
                    launch(QuotesSearchActivity::class.java)
                } else if (CURRENT_TAB == VIDEOS) {
                    launch(VideoSearchActivity::class.java)
                }
            }
            R.id.llHome -> {
                requireView().findViewById<CustomViewPager>(R.id.viewPager)
                    .setCurrentItem(HOME, false)
                CURRENT_TAB = HOME
                seletedTab(CURRENT_TAB)
                // Going back to Home also clears the dashboard cards. The Boolean result is not
                // used here.
                clearCards()
            }
            R.id.llQuotes -> {
                requireView().findViewById<CustomViewPager>(R.id.viewPager)
                    .setCurrentItem(QUOTES, false)
                CURRENT_TAB = QUOTES
                seletedTab(CURRENT_TAB)
            }
            R.id.llVideos -> {
                requireView().findViewById<CustomViewPager>(R.id.viewPager)
                    .setCurrentItem(VIDEOS, false)
                CURRENT_TAB = VIDEOS
                seletedTab(CURRENT_TAB)
            }
        }
    }


    /**
     * Returns the prebuilt fragments by position instead of creating new ones, so the pager shows
     * the same instances HomeTabFragment holds. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
     * the visible page reaches RESUMED; the others stop at STARTED.
     */
    class TabAdapter(
        var activity: Activity,
        fm: FragmentManager,
        internal var totalTabs: Int,
        var dashboardFragment: DashboardFragment,
        var quotesFragment: QuotesFragment,
        var videoFragment: VideoFragment
    ) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return totalTabs
        }

        /**
         * Positions 0, 1 and 2 match HOME, QUOTES and VIDEOS. Any other position falls back to the
         * dashboard.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return dashboardFragment
                1 -> return quotesFragment
                2 -> return videoFragment
            }
            return dashboardFragment
        }
    }

    /**
     * Forwards to the dashboard child and returns its result. Like setUserName and setUserImage,
     * it needs onViewCreated to have run first.
     */
    fun clearCards(): Boolean {
        return dashboardFragmentTab!!.clearCards()
    }

    fun setUserName() {
        dashboardFragmentTab!!.setUserName()
    }

    /**
     * Toggles the same tabs bar that setQuoteData hides and the close button restores.
     */
    fun showTabs(show: Boolean) {
        if (show) {
            requireView().findViewById<LinearLayout>(R.id.tabs).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.tabs).visibility = View.GONE
        }
    }

    override fun onScreenTouch() {
    }

    fun setUserImage() {
        dashboardFragmentTab!!.setUserImage()
    }

    //region NEW Notication Dialog

    private fun setActionQuote(content_id: String, action: String) {
        // Records a LIKE or SHARE action on the server for content_id as quote content. Every
        // callback is empty, so success or failure has no effect on the screen.
        val request = QuoteActionRequest()
        request.contentId = content_id
        request.content_type = Constant.CONTENT_TYPE_QUOTE
        request.action = action
        WebService.getInstance().setActionQuote(request).enqueue(object :
            RemoteCallback<ResponseBody>() {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }

            override fun onUnauthorized(message: String) {
            }

            override fun onSuccess(response: ResponseBody?) {
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
            }

            override fun onFiveHundredServerError(errorCode: Int) {
            }

            override fun onFailed(message: String, errorCode: Int) {
            }
        })
    }

    /**
     * Replaces tab mode with the full-screen quote card. It hides search and tabs, shows the close
     * icon and the card, and fills the text and counts from item.
     */
    private fun setQuoteData(item: QuoteObj) {
        requireView().findViewById<View>(R.id.ivSearch).visibility = View.GONE
        requireView().findViewById<View>(R.id.tabs).visibility = View.GONE
        requireView().findViewById<View>(R.id.ivCloseQuote).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.frameQuoteNotification).visibility = View.VISIBLE

        requireView().findViewById<AppCompatTextView>(R.id.tvQuotesCard).text = item.quote
        requireView().findViewById<TextView>(R.id.tvTagLine).text = item.tagLine
        requireView().findViewById<TextView>(R.id.tvAuthor).text = "- " + item.author
        requireView().findViewById<TextView>(R.id.tvView).text = Constant.prettyCount(item.views)
        // Picks a background index from 1 to 17 inclusive, the last of quotesImaegs' 18 entries.
        // Index 0 is never chosen. For example, nextInt(17) returning 16 loads quotesImaegs[17].
        var position = Random().nextInt(17) + 1

        // Closing sets the four visibilities back to the tab-mode state from the start of
        // onViewCreated.
        requireView().findViewById<AppCompatImageView>(R.id.ivCloseQuote).setOnClickListener {
            requireView().findViewById<View>(R.id.ivSearch).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tabs).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.ivCloseQuote).visibility = View.GONE
            requireView().findViewById<View>(R.id.frameQuoteNotification).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tvFav).text = Constant.prettyCount(item.likes)
        requireView().findViewById<TextView>(R.id.tvShare).text = Constant.prettyCount(item.shares)

        // quotesImaegs is indexed by the random position chosen above, and Glide loads that entry
        // into the card background.
        Glide.with(requireContext())
            .load(BaseApplication.getInstance().quotesImaegs[position])
            .into(requireView().findViewById<ImageView>(R.id.ivBg))

        // isFav lives only in this closure. It starts false on each setQuoteData call and is not
        // read from item, so the first tap always switches to ic_heart_fill. Each tap flips it and
        // sends the same LIKE action in both directions.
        var isFav = false
        requireView().findViewById<AppCompatImageView>(R.id.ivLikeNotification).setOnClickListener {
            if (!isFav) {
                isFav = true
                requireView().findViewById<AppCompatImageView>(R.id.ivLikeNotification)
                    .setImageResource(R.drawable.ic_heart_fill)
            } else {
                isFav = false
                requireView().findViewById<AppCompatImageView>(R.id.ivLikeNotification)
                    .setImageResource(R.drawable.ic_fav_quotes)
            }
            setActionQuote(quotes!!.quoteId, Constant.LIKE)
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivShare).setOnClickListener {
            // isShareclicked ignores repeat taps while a share is in progress. It is cleared
            // when the share sheet is about to open or the screenshot fails.
            if (!isShareclicked) {
                isShareclicked = true
                // Captured here so clickShare screenshots only the notification background layout
                // rather than the whole view.
                shareLayoutNotification = requireView().findViewById(R.id.llBackgroundNotification)
                setActionQuote(quotes!!.quoteId, Constant.SHARE)
                from = FROM_SHARE
                mProgressLoadDialog.showDialog(requireActivity() as AppCompatActivity)
                share(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    Constant.quotes,
                    quotes!!.quoteId
                )
                clickShare()
            }
        }
    }

    private fun clickShare() {
        // A Handler on the main looper keeps the capture and the share UI on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        // The screenshot of shareLayoutNotification is taken 1000 ms later on the main thread,
        // after the progress dialog has been shown. If the bitmap is null, the dialog is hidden and
        // the share ends there.
        handler.postDelayed({
            // If the fragment left its activity during the delay, requireContext and
            // requireActivity below would throw. The share is therefore dropped, and the dialog
            // and flag are reset.
            if (!isAdded) {
                mProgressLoadDialog.hideDialog()
                isShareclicked = false
                return@postDelayed
            }
            val bitmap = ScreenshotUtils.getScreenShot(shareLayoutNotification)
            if (bitmap != null) {
                // Stores the bitmap as Lumen_Quote.jpg in the directory from getMainDirectoryName.
                // A null file resets the flag and the dialog, then stops.
                val file = ScreenshotUtils.store(
                    bitmap,
                    "Lumen_Quote.jpg",
                    ScreenshotUtils.getMainDirectoryName(requireContext())
                ) ?: run {
                    isShareclicked = false
                    mProgressLoadDialog.hideDialog()
                    return@postDelayed
                }
                // Example: the first share finds shortBitlyUrl empty and goes to
                // generateDynamicLink. A second share in the same fragment reuses the cached link
                // straight away.
                if (TextUtils.isEmpty(shortBitlyUrl)) {
                    generateDynamicLink(file)
                } else {
                    // short link already generated, share it directly
                    isShareclicked = false
                    mProgressLoadDialog.hideDialog()
                    val shareBody: String =
                        getString(R.string.share_quotes) + " \n" + shortBitlyUrl
                    Constant.shareQuotesWithFile(shareBody, requireActivity(), file)
                }
            } else {
                isShareclicked = false
                mProgressLoadDialog.hideDialog()
            }
        }, 1000)
    }


    /**
     * Requests a Branch short link for the sharing channel and feature. The link is tagged with
     * the username, verifyReferID as text, the user key and a friends type, and file is shared
     * with it once the link arrives.
     */
    private fun generateDynamicLink(file: File) {
        try {
            val properties =
                LinkProperties().setChannel(Constant.KEY_REF_CHANNEL_ANDROID)
                    .setFeature(Constant.KEY_REF_FEATURE_SHARING)

            val user_id = PreferenceHelper.getInstance().user.username
            val userid: String = PreferenceHelper.getInstance().verifyReferID.toString()
            val metaData: HashMap<String, String> = HashMap()
            metaData[Constant.KEY_REF_PHONE_NO] = user_id
            metaData[Constant.KEY_REF_USER_ID] = userid
            metaData[Constant.KEY_TYPE] = Constant.KEY_USER_TYPE_FRIENDS
            metaData[Constant.KEY_REF_REFERRAL_CODE] = PreferenceHelper.getInstance().getUserKey()

            val branchUniversalObject =
                BranchUniversalObject()
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .setCanonicalIdentifier("item/lumen")
                    .addContentMetadata(metaData)
            // generateShortUrl answers through the callback, so the dialog stays up and the share
            // waits until Branch responds.
            branchUniversalObject.generateShortUrl(
                requireActivity(),
                properties
            ) { url, error ->
                if (error == null) {
                    // Caching the url lets clickShare skip this request on later shares.
                    shortBitlyUrl = url
                    isShareclicked = false
                    mProgressLoadDialog.hideDialog()
                    val shareBody: String =
                        getString(R.string.share_quotes) + " \n" + shortBitlyUrl
                    Constant.shareQuotesWithFile(shareBody, requireActivity(), file)
                } else {
                    mProgressLoadDialog.hideDialog()
                }
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            mProgressLoadDialog.hideDialog()
        } catch (e: Exception) {
            e.printStackTrace()
            mProgressLoadDialog.hideDialog()
        }
    }

//endregion
}
