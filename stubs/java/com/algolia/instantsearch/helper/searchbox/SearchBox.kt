/* Stand-in for InstantSearch Android 2.x search box parts (com.algolia.instantsearch.helper.searchbox). */
package com.algolia.instantsearch.helper.searchbox

import com.algolia.instantsearch.core.connection.ConnectionImpl
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex

enum class SearchMode { AsYouType, OnSubmit }

/** A search box's text changes or submissions, as a view reports them. */
interface SearchBoxView {
    var onQueryChanged: ((String?) -> Unit)?
    var onQuerySubmitted: ((String?) -> Unit)?
}

/** Runs the searcher on the texts of a search box while connected. */
open class SearchBoxConnector(
    val searcher: SearcherSingleIndex,
    val searchMode: SearchMode = SearchMode.AsYouType,
) : ConnectionImpl() {
    open fun search(text: String?) {
        if (!isConnected) return
        searcher.setQuery(text)
        searcher.searchAsync()
    }
}
