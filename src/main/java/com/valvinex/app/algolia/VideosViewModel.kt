/*
 * Sets up an Algolia search over one video index and exposes the results as LiveData of 20-item
 * pages with no placeholders. A search box, a hit-count stats connector, a single-choice category
 * facet list and a filter state all share one searcher. The init block registers every link in one
 * ConnectionHandler. The filter starts with the "Motivational" category selected. onCleared
 * cancels the searcher and clears every connection when the ViewModel is discarded.
 */
package com.valvinex.app.algolia

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.core.selectable.list.SelectionMode
import com.algolia.instantsearch.helper.android.filter.state.connectPagedList
import com.algolia.instantsearch.helper.android.list.SearcherSingleIndexDataSource
import com.algolia.instantsearch.helper.android.searchbox.SearchBoxConnectorPagedList
import com.algolia.instantsearch.helper.filter.facet.FacetListConnector
import com.algolia.instantsearch.helper.filter.facet.FacetListPresenterImpl
import com.algolia.instantsearch.helper.filter.facet.FacetSortCriterion
import com.algolia.instantsearch.helper.filter.state.filterState
import com.algolia.instantsearch.helper.filter.state.groupOr
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex
import com.algolia.instantsearch.helper.searcher.connectFilterState
import com.algolia.instantsearch.helper.stats.StatsConnector
import com.algolia.search.client.ClientSearch
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.valvinex.app.application.BaseApplication
import io.ktor.client.features.logging.LogLevel

class VideosViewModel : ViewModel() {

    var TAG = VideosViewModel::class.java.simpleName
    /**
     * LogLevel.ALL makes the Ktor client log every request and response.
     */
    val client = ClientSearch(
        ApplicationID(BaseApplication.instance.algoliaApplicationID),
        APIKey(BaseApplication.instance.algoliaApiKey),
        LogLevel.ALL
    )
    /**
     * The staging flag decides which video index name is used.
     */
    val index =
        client.initIndex(IndexName(BaseApplication.instance.getVideoIndices(BaseApplication.instance.isStagingBuild)))
    val searcher = SearcherSingleIndex(index)
    private val dataSourceFactory =
        SearcherSingleIndexDataSource.Factory(searcher) { it.deserialize(Video.serializer()) }
    val pagedListConfig = PagedList.Config.Builder()
        .setPageSize(20)
        .setEnablePlaceholders(false).build()

    val products = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()



    /**
     * Query changes from the search box restart the search and invalidate the products list, so
     * paging starts again from the first page.
     */
    val searchBox = SearchBoxConnectorPagedList(searcher, listOf(products))


    val stats = StatsConnector(searcher)

    /**
     * The OR group and the facet attribute both use "category", and the facet list below reuses
     * this group ID so its selections write into the same group.
     */
    val groupCategory = groupOr(Attribute("category"))
    val category: Attribute = Attribute("category")
    /**
     * Because of this starting facet, the first search returns only "Motivational" videos until
     * the user changes the selection.
     */
    private val filterState = filterState {
        group(groupCategory) {
            facet(category, "Motivational")

        }
    }
    /**
     * With single selection, choosing a category replaces the one already selected in the group.
     */
    val facetList = FacetListConnector(
        searcher = searcher,
        filterState = filterState,
        attribute = category,
        selectionMode = SelectionMode.Single,
        groupID = groupCategory
    )

    /**
     * Facets are sorted by hit count, highest first, and at most 100 are kept.
     */
    val facetPresenter = FacetListPresenterImpl(
        sortBy = listOf(FacetSortCriterion.CountDescending),
        limit = 100
    )



    val connection = ConnectionHandler()

    /**
     * This block runs after all the property initializers above, so every connector already exists
     * when it is connected.
     */
    init {
        connection += searchBox
        connection += stats
        connection += facetList
        // Each filter-state change is sent to the searcher and starts a new search.
        connection += searcher.connectFilterState(filterState)
        // Each filter-state change also invalidates the paged list, so the results reload with the
        // new filters.
        connection += filterState.connectPagedList(products)

    }

    override fun onCleared() {
        super.onCleared()
        Log.e(TAG, "onCleared: ")
        // Any search still running is cancelled before the connections are removed.
        searcher.cancel()
        connection.clear()
    }


}
