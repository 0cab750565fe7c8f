/*
 * Runs a paged Algolia search over quotes that a screen can observe. Property initializers create
 * the client, index, searcher and a paged list of Quote hits. Then init links the search box,
 * stats, category facet list and filter state to the searcher through one ConnectionHandler. A
 * query or filter change reaches the searcher, and the paged list is rebuilt from the new results.
 * onCleared cancels any pending search and removes every link made in init.
 */
package com.valvinex.app.algolia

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
import com.algolia.search.model.insights.UserToken
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.PreferenceHelper
import io.ktor.client.features.logging.LogLevel

class QuotesViewModel : ViewModel() {

    var TAG: String = QuotesViewModel::class.java.simpleName
    val client = ClientSearch(
        ApplicationID(BaseApplication.instance.algoliaApplicationID),
        APIKey(BaseApplication.instance.algoliaApiKey),
        logLevel = LogLevel.NONE
    )
    /**
     * The staging flag decides which quote index name is used.
     */
    val index =
        client.initIndex(IndexName(BaseApplication.instance.getQuoteIndices(BaseApplication.instance.isStagingBuild)))
    val searcher = SearcherSingleIndex(index)
    /**
     * Each hit is turned into a Quote through Quote's serializer.
     */
    private val dataSourceFactory =
        SearcherSingleIndexDataSource.Factory(searcher) { hit -> hit.deserialize(Quote.serializer()) }
    /**
     * Ten hits per page and no placeholders, so the list only grows by items that have actually
     * loaded.
     */
    val pagedListConfig = PagedList.Config.Builder()
        .setPageSize(10)
        .setEnablePlaceholders(false)
        .build()

    val products = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()

    val searchBox = SearchBoxConnectorPagedList(searcher, listOf(products))

    val stats = StatsConnector(searcher)

    private val groupCategory = groupOr(Attribute("category"))

    internal val category = Attribute("category")
    /**
     * Starts with "Discover Yourself" selected, so the first query is already filtered to that
     * category.
     */
    private val filterState = filterState {
        group(groupCategory) {
            facet(category, "Discover Yourself")
        }
    }

    /**
     * Single selection in the same OR group as the initial filter means picking a facet replaces
     * the current category rather than adding a second one.
     */
    val facetList = FacetListConnector(
        searcher,
        filterState,
        attribute = category,
        selectionMode = SelectionMode.Single,
        filterGroupID = groupCategory
    )

    /**
     * Shows at most 100 facet values, most frequent first.
     */
    val facetPresenter = FacetListPresenterImpl(listOf(FacetSortCriterion.CountDescending), 100)

    val connection = ConnectionHandler()

    init {
        val filterState = filterState
        val products = products
        // Personalize results and analytics for the logged-in user
        searcher.query.apply {
            enablePersonalization = true
            analytics = true
            userToken = UserToken("${PreferenceHelper.instance.user.id}")
        }
        // Links are made here, after every property above is initialized, and onCleared removes
        // them all with one clear call.
        connection += searchBox
        connection += stats
        connection += facetList
        // Filter changes are copied into the searcher's query, and the next line makes them
        // refresh the paged list.
        connection += searcher.connectFilterState(filterState)
        connection += filterState.connectPagedList(products)

    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling first stops an in-flight search from delivering results after teardown.
        searcher.cancel()
        connection.clear()
    }
}
