/*
 * Searches videos with Algolia InstantSearch. A client built from the application's Algolia
 * credentials opens the video index, a single-index searcher queries it, and the hits are
 * deserialized into Video objects and fed to VideosSearchAdapter through the connection handler.
 * Each text change in edSearch sets the query and starts an async search, and onCreate also runs
 * one search before any text is typed. Tapping a result opens VideoDetailActivity and logs the
 * interaction to both analytics back ends; onDestroy cancels pending searches and clears the
 * connections.
 */
package com.valvinex.app.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.core.hits.connectHitsView
import com.algolia.instantsearch.helper.searchbox.SearchBoxConnector
import com.algolia.instantsearch.helper.searchbox.SearchMode
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex
import com.algolia.search.client.ClientSearch
import com.algolia.search.helper.deserialize
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.valvinex.app.R
import com.valvinex.app.algolia.OnVideoClick
import com.valvinex.app.algolia.Video
import com.valvinex.app.algolia.VideosSearchAdapter
import com.valvinex.app.algolia.configureRecyclerView
import com.valvinex.app.algolia.configureSearcher
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.videoInteraction
import com.valvinex.app.config.Constant
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.firebase.analytics.videoInteraction
import io.ktor.client.features.logging.LogLevel
import kotlinx.android.synthetic.main.activity_video_search.*

class VideoSearchActivity : BaseActivity() , OnVideoClick {

    val TAG = VideoSearchActivity::class.java.simpleName
    // Built when the activity instance is constructed, before onCreate, so BaseApplication must
    // already hold the Algolia ID, key and index names. LogLevel.ALL makes the ktor client log
    // every request.
    val client = ClientSearch(
        ApplicationID(BaseApplication.getInstance().algoliaApplicationID),
            APIKey(BaseApplication.getInstance().algoliaApiKey),
            LogLevel.ALL)

    // The index name comes from getVideoIndices, chosen by isStagingBuild.
    val index = client.initIndex(IndexName(BaseApplication.getInstance().getVideoIndices(BaseApplication.getInstance().isStagingBuild)))
    private val searcher = SearcherSingleIndex(index)
    // The box connector is held only by the connection; the queries themselves are set directly by
    // the TextWatcher below.
    private val searchBox = SearchBoxConnector(searcher, searchMode = SearchMode.AsYouType)
    private val connection = ConnectionHandler(searchBox)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_search)

        val videoSearchAdapter = VideosSearchAdapter(this)

        // Clearing the text fires onTextChanged, so a search with an empty query runs again.
        ivClose.setOnClickListener {
            edSearch.setText("")
            hideKeyboard(this)
        }

        fabDrawer.setOnClickListener {
            hideKeyboard(this)
            finish()
        }

        // Adding to connection links the hits view, so connection.clear in onDestroy unlinks it
        // together with the search box.
        connection += searcher.connectHitsView(videoSearchAdapter) { it.hits.deserialize(Video.serializer()) }

        configureSearcher(searcher)

        configureRecyclerView(rvVideos, videoSearchAdapter)

        edSearch.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each change issues its own search with the full current text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searcher.setQuery(s.toString())
                searcher.searchAsync()
            }

        })

        searcher.searchAsync()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first stops in-flight searches before the adapter is disconnected by
        // connection.clear.
        searcher.cancel()
        connection.clear()
    }

    override fun onVideoClick(video: Video) {
        hideKeyboard(this)
        val intent = Intent(this, VideoDetailActivity::class.java)
        intent.putExtra(Constant.VIDEO_ID, video.videoId)
        // With more than one category, the second is passed, otherwise the first. An empty
        // category list passes no category.
        if(video.category.size>1){
            intent.putExtra(Constant.VIDEO_CATEGORY, video.category.get(1))
        }else if(video.category.isNotEmpty()){
            intent.putExtra(Constant.VIDEO_CATEGORY, video.category.get(0))
        }
        // The same event goes to Firebase and CleverTap with Constant.SEARCH as the source, the
        // category list as text, and fixed "NA" and page-label values.
        videoInteraction(BaseApplication.getInstance().fireBaseAnalyticalAPI,
                Constant.SEARCH, video.videoId, video.category.toString(),
                "NA",video.title,"Dashboad"/*viewedFromPage*/)

        videoInteraction(BaseApplication.getInstance().cleverTapAPI,
            Constant.SEARCH, video.videoId, video.category.toString(),
            "NA",video.title,"Dashboad"/*viewedFromPage*/)
        startActivity(intent)
        // The detail screen slides up while this one stays in place.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }
}
