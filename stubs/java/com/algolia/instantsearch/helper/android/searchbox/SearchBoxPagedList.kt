/*
 * Stand-in for InstantSearch Android 2.x search box on Android (com.algolia.instantsearch.helper.android.searchbox):
 * an AppCompat SearchView as search box, and a search box connector that reloads paged lists.
 */
package com.algolia.instantsearch.helper.android.searchbox

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.connection.ConnectionImpl
import com.algolia.instantsearch.helper.searchbox.SearchBoxConnector
import com.algolia.instantsearch.helper.searchbox.SearchBoxView
import com.algolia.instantsearch.helper.searchbox.SearchMode
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex

/** A new text sets the query and makes each paged list load again from its first page. */
class SearchBoxConnectorPagedList(
    searcher: SearcherSingleIndex,
    val pagedList: List<LiveData<out PagedList<*>>>,
    searchMode: SearchMode = SearchMode.AsYouType,
) : SearchBoxConnector(searcher, searchMode) {
    override fun search(text: String?) {
        if (!isConnected) return
        searcher.setQuery(text)
        pagedList.forEach { it.value?.dataSource?.invalidate() }
    }
}

class SearchBoxViewAppCompat(val searchView: SearchView) : SearchBoxView {
    override var onQueryChanged: ((String?) -> Unit)? = null
    override var onQuerySubmitted: ((String?) -> Unit)? = null

    init {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                onQueryChanged?.invoke(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                onQuerySubmitted?.invoke(query)
                return true
            }
        })
    }
}

fun SearchBoxConnectorPagedList.connectView(view: SearchBoxView): Connection = object : ConnectionImpl() {
    override fun connect() {
        super.connect()
        view.onQueryChanged = { if (searchMode == SearchMode.AsYouType) search(it) }
        view.onQuerySubmitted = { search(it) }
    }

    override fun disconnect() {
        super.disconnect()
        view.onQueryChanged = null
        view.onQuerySubmitted = null
    }
}
