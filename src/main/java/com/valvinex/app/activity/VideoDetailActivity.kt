/*
 * Plays one chosen video in an embedded YouTube player and lists videos from an Algolia index in a
 * paged list below it. onCreate reads the video id, and for dashboard launches a category, from
 * the intent, reports a view to the server, then calls getData to wire a searcher, paged list and
 * filter state together through the shared ConnectionHandler. When a page of hits arrives, the
 * observer picks the hit whose id matches the intent, or else the first hit, and passes it to
 * setVideo. setVideo either attaches the player listener, whose onReady loads the video, or loads
 * it straight into the ready player. currentvideo is shared state read with !! by the share
 * button, the player callbacks and the fullscreen listener, so they rely on a video having been
 * chosen first.
 */
package com.valvinex.app.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.core.selectable.list.SelectionMode
import com.algolia.instantsearch.helper.android.filter.state.connectPagedList
import com.algolia.instantsearch.helper.android.highlighting.toSpannedString
import com.algolia.instantsearch.helper.android.list.autoScrollToStart
import com.algolia.instantsearch.helper.android.list.SearcherSingleIndexDataSource
import com.algolia.instantsearch.helper.android.searchbox.SearchBoxConnectorPagedList
import com.algolia.instantsearch.helper.filter.facet.FacetListConnector
import com.algolia.instantsearch.helper.filter.state.FilterState
import com.algolia.instantsearch.helper.filter.state.filterState
import com.algolia.instantsearch.helper.filter.state.groupOr
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex
import com.algolia.instantsearch.helper.searcher.connectFilterState
import com.algolia.instantsearch.helper.stats.StatsConnector
import com.algolia.instantsearch.insights.Insights
import com.algolia.search.client.ClientSearch
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.InsightsEvent
import com.algolia.search.model.insights.UserToken
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.algolia.OnVideoClick
import com.valvinex.app.algolia.Video
import com.valvinex.app.algolia.VideoAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.videoInteraction as cleverTapVideoInteraction
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FullScreenHelper
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.launchClear
import com.valvinex.app.dataManager.request.QuoteActionRequest
import com.valvinex.app.firebase.analytics.videoInteraction
import com.valvinex.app.firebase.analytics.share
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import io.ktor.client.features.logging.LogLevel
import java.io.UnsupportedEncodingException
import kotlinx.android.synthetic.main.activity_video_detail_con.*
import okhttp3.ResponseBody
import retrofit2.Call

class VideoDetailActivity : BaseActivity(), OnVideoClick {


    /**
     * Builds a short referral link that carries the signed-in user's username, refer id and user
     * key, caches it in shortBitlyUrl, then opens the share flow with the YouTube URL and that
     * link. Link generation is asynchronous. On error a toast shows the message and nothing is
     * cached, so the next share tap tries again. Exceptions thrown while the link is being built
     * are printed and swallowed.
     */
    private fun generateDynamicLink() {
        try {


            val phone_number = PreferenceHelper.getInstance().user.username
            val userId = PreferenceHelper.getInstance().verifyReferID.toString()
            val metaData = java.util.HashMap<String, String>()
            metaData[Constant.KEY_REF_PHONE_NO] = phone_number
            metaData[Constant.KEY_REF_USER_ID] = userId
            metaData[Constant.KEY_TYPE] = Constant.KEY_USER_TYPE_FRIENDS
            metaData[Constant.KEY_REF_REFERRAL_CODE] = PreferenceHelper.getInstance().userKey


            // The metadata map travels with the link. The canonical identifier is the same fixed
            // value for every video.
            var buo = BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

                .setCanonicalIdentifier("item/valvinex")
                .addContentMetadata(
                    metaData
                )
            var lp = LinkProperties()
                .setChannel(Constant.KEY_REF_CHANNEL_ANDROID)
                .setFeature(
                    Constant.KEY_REF_FEATURE_SHARING

                )
            // The callback runs when the request completes, so currentvideo is read then, not at
            // the moment share was tapped.
            buo.generateShortUrl(
                this, lp
            ) { url, error ->
                if (error == null) {
                    // Once cached, later share taps in this activity instance skip link generation
                    // and go straight to shareVideos.
                    shortBitlyUrl = url

                    Constant.shareVideos(
                        "https://www.youtube.com/watch?v=" + currentvideo!!.videoId + " \n\n" + getString(
                            R.string.share_videos
                        ) + " \n" + shortBitlyUrl, this, "Videos"
                    )
                } else {
                    Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Created in onCreate and reused by every list emission. It also holds the highlighted current
     * video.
     */
    private var adapterProduct: VideoAdapter? = null
    private var currentvideoPos: Int? = null
    /**
     * Null until the first page of hits arrives or the user taps a list item.
     */
    private var currentvideo: Video? = null
    var videoId = ""
    var videoCategory = ""
    /**
     * Collects every InstantSearch connection made in getData so onDestroy can clear them all at
     * once.
     */
    val connection = ConnectionHandler()
    private val TAG = VideoDetailActivity::class.java.simpleName
    /**
     * Set in onReady. While it is null, setVideo attaches the listener instead of loading
     * directly.
     */
    private var currentyouTubePlayer: YouTubePlayer? = null
    private var fullScreenHelper = FullScreenHelper(this)
    var shortBitlyUrl = ""
    var DASHBOARD = "Dashboard"

    var NOTIFICATION = "Notification"

    /**
     * Source label passed to every Firebase and CleverTap interaction event. onCreate sets it from
     * the notification flag.
     */
    var FROM = DASHBOARD

    /**
     * Built during construction, so PreferenceHelper's user must already be available when the
     * activity is instantiated.
     */
    val configuration = Insights.Configuration(
        5000,
        5000,
        UserToken(
            PreferenceHelper.getInstance().user.id.toString()
        )
    )

    /**
     * The order matters. Insights is registered before any event is sent, and videoId and
     * videoCategory are set before getData, which reads them to pick the filter and the starting
     * video.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail_con)
        adapterProduct = VideoAdapter(this)
        ivBack.setOnClickListener {
            onBackPressed()
        }
        // Registration is what lets Insights.shared() return an instance later. Events are sent
        // through a safe call, so they are skipped whenever shared() yields null.
        Insights.register(
            applicationContext,
            BaseApplication.getInstance().algoliaApplicationID,
            BaseApplication.getInstance().algoliaApiKey,
            BaseApplication.getInstance()
                .getVideoIndices(BaseApplication.getInstance().isStagingBuild),
            configuration
        )

        // The player view observes the activity lifecycle, so it follows pause and destroy without
        // manual calls.
        lifecycle.addObserver(youTubePlayerView)
        ivShare.setOnClickListener {
            // Tapping share before any video is chosen does nothing. Past this guard, the !! reads
            // of currentvideo cannot fail.
            val video = currentvideo ?: return@setOnClickListener

            // The Insights timestamp is in milliseconds since the epoch.
            val click = InsightsEvent.Click(
                eventName = EventName(Constant.ALGOLIA_VIDEO_SHARED),

                indexName = IndexName(
                    BaseApplication.getInstance().getVideoIndices(
                        BaseApplication.getInstance().isStagingBuild
                    )
                ),
                userToken = UserToken(PreferenceHelper.getInstance().user.id.toString()),
                timestamp = System.currentTimeMillis(),
                resources = InsightsEvent.Resources.ObjectIDs(listOf(video.objectID))
            )
            val insights = Insights.shared()
            insights?.clicked(click)

            // Share is recorded three ways: on the server, in Firebase and in CleverTap. The
            // Firebase and CleverTap events both pass "NA" and the FROM label.
            setActionQuote(video.videoId, Constant.SHARE)
            BaseApplication.getInstance().fireBaseAnalyticalAPI.videoInteraction(
                Constant.SHARE,
                currentvideo!!.videoId,
                currentvideo!!.category.toString(),
                "NA",
                currentvideo!!.title,FROM
            )
            BaseApplication.getInstance().cleverTapAPI.cleverTapVideoInteraction(
                Constant.SHARE,
                currentvideo!!.videoId,
                currentvideo!!.category.toString(),
                "NA",
                currentvideo!!.title,FROM
            )
            BaseApplication.getInstance().fireBaseAnalyticalAPI.share(
                Constant.videos,
                currentvideo!!.videoId


            )
            // Generate the link only the first time. Afterwards the cached link is reused.
            if (TextUtils.isEmpty(shortBitlyUrl)) {
                generateDynamicLink()
            } else {
                Constant.shareVideos(
                    "https://www.youtube.com/watch?v=" + currentvideo!!.videoId + " \n\n" + getString(
                        R.string.share_videos
                    ) + " \n" + shortBitlyUrl, this, "Videos"
                )
            }
        }
        // Both branches require the VIDEO_ID extra, and !! throws if it is missing. Only dashboard
        // launches read the category, which falls back to an empty string.
        if (intent != null) {
            var fromNotfication =
                intent?.getBooleanExtra(Constant.FROM_NOTIFICATION, false) ?: false
            if (!fromNotfication) {
                FROM=DASHBOARD
                videoId = intent.getStringExtra(Constant.VIDEO_ID)!!
                videoCategory = intent.getStringExtra(Constant.VIDEO_CATEGORY) ?: ""

            } else {
                FROM=NOTIFICATION

                videoId = intent.getStringExtra(Constant.VIDEO_ID)!!


            }
            // The view is reported for the intent's id before the list loads. The matching VIEW
            // analytics events are sent later, from the list observer.
            setActionQuote(videoId, Constant.VIEW)
            getData()

        }

    }

    /**
     * Creates a new client and searcher on each call. Hits are deserialized into Video in pages of
     * 50. Five connections make a filter change re-run the search and invalidate the paged list,
     * which then refetches from the first page.
     */
    private fun getData() {


        val client = ClientSearch(
            applicationID = ApplicationID(BaseApplication.getInstance().algoliaApplicationID),
            apiKey = APIKey(BaseApplication.getInstance().algoliaApiKey),
            logLevel = LogLevel.ALL
        )
        val index =
            client.initIndex(IndexName(BaseApplication.getInstance().getVideoIndices(BaseApplication.getInstance().isStagingBuild)))




        val searcher = SearcherSingleIndex(index)

        val factory = SearcherSingleIndexDataSource.Factory(searcher) { hit ->
            hit.deserialize(
                Video.serializer()
            )
        }
        // With placeholders off, the list size counts only the items already loaded.
        val config = PagedList.Config.Builder()
            .setPageSize(50)
            .setEnablePlaceholders(false)
            .build()
        val pagedProducts = LivePagedListBuilder(factory, config).build()


        val textConnector = SearchBoxConnectorPagedList(searcher, listOf(pagedProducts))

        val connectorStats = StatsConnector(searcher)

        // The OR group on "category" is shared with FacetListConnector through groupID, so the
        // facet selection and the initial filter edit the same group.
        val group = groupOr(Attribute("category"))
        var filterState: FilterState

        // The notification flag is re-read from the intent here instead of reusing FROM. For
        // example, a dashboard launch with category "A" searches only hits where category is "A".
        // A notification launch, or an empty category, uses an empty FilterState and searches the
        // whole index.
        var fromNotfication =
            intent?.getBooleanExtra(Constant.FROM_NOTIFICATION, false) ?: false
        // Videos opened from the dashboard are limited to their category
        filterState = if (!fromNotfication && videoCategory.isNotEmpty()) {
            // Dashboard opens show only videos in the same category. Notification opens and videos
            // without a category have no category extra, so they search with an empty filter state.
            filterState {
                group(group) {
                    facet(
                        Attribute("category"),
                        videoCategory
                    )
                }
            }
        } else {
            FilterState()
        }


        // SelectionMode.Single keeps at most one category selected in the group at a time.
        val connectorFacets = FacetListConnector(
            searcher,
            filterState,
            Attribute("category"),
            SelectionMode.Single,
            groupID = group
        )
        connection += textConnector
        connection += connectorStats
        connection += connectorFacets
        connection += searcher.connectFilterState(filterState)
        connection += filterState.connectPagedList(pagedProducts)

        // Runs for every new PagedList. The scan covers only the items loaded so far, so an id
        // beyond the first page is not found. On each emission that contains the id, the VIEW
        // events fire again.
        pagedProducts.observe(this) {
            Log.e(TAG, "onViewCreated: " + it.size)
            if (it.size > 0) {

                for (video in it) {
                    if (videoId.equals(video.videoId)) {
                        currentvideo = video
                        BaseApplication.getInstance().fireBaseAnalyticalAPI.videoInteraction(
                            Constant.VIEW,
                            currentvideo!!.videoId,
                            currentvideo!!.category.toString(),
                            "NA",
                            currentvideo!!.title,FROM
                        )
                        BaseApplication.getInstance().cleverTapAPI.cleverTapVideoInteraction(
                            Constant.VIEW,
                            currentvideo!!.videoId,
                            currentvideo!!.category.toString(),
                            "NA",
                            currentvideo!!.title,FROM
                        )
                        // The adapter is told which video is current so it can mark that video in
                        // the list.
                        adapterProduct!!.setcurrentVideo(currentvideo!!)
                        break
                    }

                }

                // Fallback example: if the intent's id is not among the loaded hits, the first hit
                // becomes currentvideo and starts playing.
                if (currentvideo != null) {
                    setVideo(currentvideo!!)
                } else {
                    currentvideo = it.get(0)
                    setVideo(currentvideo!!)
                }
            }



            // Submitted even when the list is empty, so the adapter always shows the latest
            // result.
            adapterProduct!!.submitList(it)
        }
        rvVideos.adapter = adapterProduct

        val layoutManager = LinearLayoutManager(this)
        rvVideos.layoutManager = layoutManager
        // Scrolls the list back to the top when new results are inserted at the start.
        rvVideos.autoScrollToStart(adapterProduct!!)
        rvVideos.setHasFixedSize(true)

    }

    /**
     * Called from onReady, so the listener is added only after the player exists. Entering
     * fullscreen forces landscape and logs a FULLSCREEN event. Exiting restores portrait.
     */
    private fun addFullScreenListenerToPlayer() {
        youTubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                fullScreenHelper.enterFullScreen()
                BaseApplication.getInstance().fireBaseAnalyticalAPI.videoInteraction(
                    Constant.FULLSCREEN,
                    currentvideo!!.videoId,
                    currentvideo!!.category.toString(),
                    "NA",
                    currentvideo!!.title,FROM
                )
                BaseApplication.getInstance().cleverTapAPI.cleverTapVideoInteraction(
                    Constant.FULLSCREEN,
                    currentvideo!!.videoId,
                    currentvideo!!.category.toString(),
                    "NA",
                    currentvideo!!.title,FROM
                )
            }

            override fun onYouTubePlayerExitFullScreen() {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                fullScreenHelper.exitFullScreen()

            }
        })

    }

    /**
     * Despite its name it returns nothing. It hides the back button only while the video is
     * PLAYING and shows it in every other state.
     */
    private fun playerStateToString(state: PlayerConstants.PlayerState) {
        when (state) {
            PlayerConstants.PlayerState.UNKNOWN -> {
                ivBack.visibility = View.VISIBLE
            }
            PlayerConstants.PlayerState.UNSTARTED -> {
                ivBack.visibility = View.VISIBLE
            }
            PlayerConstants.PlayerState.ENDED -> {

                ivBack.visibility = View.VISIBLE
            }
            PlayerConstants.PlayerState.PLAYING -> {
                ivBack.visibility = View.GONE

            }
            PlayerConstants.PlayerState.PAUSED -> {
                ivBack.visibility = View.VISIBLE
            }
            PlayerConstants.PlayerState.BUFFERING -> {
                ivBack.visibility = View.VISIBLE
            }
            PlayerConstants.PlayerState.VIDEO_CUED -> {
                ivBack.visibility = View.VISIBLE
            }
            else -> {
                ivBack.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Attached by setVideo only after currentvideo has been assigned. This is what lets onReady
     * use currentvideo!!.
     */
    var youTubePlayerListener = object : AbstractYouTubePlayerListener() {
        override fun onApiChange(youTubePlayer: YouTubePlayer) {
            super.onApiChange(youTubePlayer)
            Log.e(TAG, "onApiChange: ")
        }

        override fun onReady(youTubePlayer: YouTubePlayer) {
            Log.e(TAG, "onReady: ")
            currentyouTubePlayer = youTubePlayer
            // Plays the video from 0 seconds when the lifecycle is resumed, or only cues it
            // otherwise.
            youTubePlayer.loadOrCueVideo(
                lifecycle,
                currentvideo!!.videoId, 0f
            )
            addFullScreenListenerToPlayer()

        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            super.onStateChange(youTubePlayer, state)
            playerStateToString(state)

        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
            super.onVideoId(youTubePlayer, videoId)
            Log.e(TAG, "onVideoId: ")

        }
    }

    /**
     * Clearing the connections stops the searcher and filter state from pushing updates after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        connection.clear()
    }

    /**
     * Adapter callback for a tapped item. It re-marks the current video across the whole list,
     * then plays the tapped video.
     */
    override fun onVideoClick(video: Video) {
        this.currentvideo = video
        adapterProduct!!.setcurrentVideo(currentvideo!!)
        adapterProduct!!.notifyDataSetChanged()
        setVideo(video)


    }


    /**
     * Loads currentvideo rather than its parameter, so callers assign currentvideo to the same
     * video before calling. Each call sends a "played" Insights click event and then fills the
     * title, date and view count.
     */
    fun setVideo(video: Video) {
        if (currentyouTubePlayer == null) {
            // The player is not ready yet, so the actual load happens later in onReady.
            youTubePlayerView.addYouTubePlayerListener(youTubePlayerListener)
        } else {
            currentyouTubePlayer!!.loadOrCueVideo(
                lifecycle,
                currentvideo!!.videoId, 0f
            )

        }

        val click = InsightsEvent.Click(
            eventName = EventName(Constant.ALGOLIA_VIDEO_PLAYED),
            indexName = IndexName(
                BaseApplication.getInstance().getVideoIndices(
                    BaseApplication.getInstance().isStagingBuild
                )
            ),
            userToken = UserToken(PreferenceHelper.getInstance().user.id.toString()),
            timestamp = System.currentTimeMillis(),
            resources = InsightsEvent.Resources.ObjectIDs(listOf(video.objectID))
        )
        val insights = Insights.shared()
        insights?.clicked(click)



        // Uses the search-highlighted title when there is one, otherwise the plain title.
        tvMainVideoName.text = video.highlightedTitle?.toSpannedString() ?: video.title
        tvDate.text = Constant.getAppDateTimeFromServerDateTime(video.publishDate).toString()
        // The count is formatted by prettyCount and then inserted into the viewanddate string
        // resource.
        val stringVideoViewCount = Constant.prettyCount(video.viewCount)
        tvViews.text = BaseApplication.context.getString(
            R.string.viewanddate,
            stringVideoViewCount
        )
    }

    /**
     * Reports an action (view or share) on the given video to the server
     */
    private fun setActionQuote(
        content_id: String,
        action: String
    ) {
        // Fire-and-forget. Every callback below is empty, so success, failures and server errors
        // are all ignored and nothing reaches the user.
        val request = QuoteActionRequest()
        request.contentId = content_id
        request.content_type = Constant.CONTENT_TYPE_VIDEO
        request.action = action

        val call = WebService.getInstance().setActionQuote(request)
        call.enqueue(object : RemoteCallback<ResponseBody>() {
            override fun onSuccess(response: ResponseBody?) {
            }

            override fun onFailed(message: String, errorCode: Int) {

            }

            override fun onUnExpectedError(
                errorCode: Int,
                message: String,
                blockTime: String
            ) {

            }

            override fun onUnauthorized(message: String) {
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }

            override fun onFiveHundredServerError(errorCode: Int) {
            }
        })
    }

    /**
     * A notification launch may have no screen behind it, so back goes to DrawerActivity through
     * launchClear. Every other launch uses normal back navigation.
     */
    override fun onBackPressed() {
        if (intent != null) {
            var fromNotfication =
                intent?.getBooleanExtra(Constant.FROM_NOTIFICATION, false) ?: false
            if (!fromNotfication) {
                super.onBackPressed()
            } else {
                this@VideoDetailActivity.launchClear(DrawerActivity::class.java)
            }
        } else {
            super.onBackPressed()
        }


    }

}
