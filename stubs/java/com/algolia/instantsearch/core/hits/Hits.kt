/* Stand-in for InstantSearch Android 2.x hits (com.algolia.instantsearch.core.hits). */
package com.algolia.instantsearch.core.hits

import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.connection.connectionOf
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex
import com.algolia.search.model.response.ResponseSearch

interface HitsView<T> {
    fun setHits(hits: List<T>)
}

/** Each response of the searcher goes to the view, as the items the presenter makes of it. */
fun <T> SearcherSingleIndex.connectHitsView(view: HitsView<T>, presenter: (ResponseSearch) -> List<T>): Connection =
    responseListeners.connectionOf({ response: ResponseSearch -> view.setHits(presenter(response)) })
