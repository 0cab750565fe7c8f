/*
 * Stand-in for InstantSearch Android 2.x SearcherSingleIndex (com.algolia.instantsearch.helper.searcher):
 * runs the query over one index (see com.algolia.search.client.Index, a request to the search endpoint)
 * and hands each response to its listeners on the main thread.
 */
package com.algolia.instantsearch.helper.searcher

import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.connection.connectionOf
import com.algolia.instantsearch.helper.filter.state.FilterState
import com.algolia.search.client.Index
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearcherSingleIndex(val index: Index, val query: Query = Query()) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val responseListeners = mutableListOf<(ResponseSearch) -> Unit>()
    var response: ResponseSearch? = null
        private set

    /** Sets the text searched for. */
    fun setQuery(text: String?) {
        query.query = text
    }

    fun search(): ResponseSearch = index.search(query.copy())

    private var searching: Job? = null

    /** Searches off the main thread and hands the response on on it; a newer search cancels the one before. */
    fun searchAsync(): Job {
        searching?.cancel()
        return scope.launch { publish(withContext(Dispatchers.IO) { search() }) }.also { searching = it }
    }

    /** Hands a response to the listeners; call on the main thread. */
    fun publish(response: ResponseSearch) {
        this.response = response
        responseListeners.toList().forEach { it(response) }
    }

    fun cancel() = scope.coroutineContext.cancelChildren()
}

/** The searcher's queries carry the filter state's filters; each change of them searches again. */
fun SearcherSingleIndex.connectFilterState(filterState: FilterState): Connection {
    val apply = { query.facetFilters = filterState.toFacetFilters() }
    return filterState.listeners.connectionOf({ apply(); searchAsync(); Unit }, apply)
}
