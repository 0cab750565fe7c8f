/* Stand-in for InstantSearch Android 2.x stats (com.algolia.instantsearch.helper.stats): how many hits a search found. */
package com.algolia.instantsearch.helper.stats

import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.connection.ConnectionImpl
import com.algolia.instantsearch.core.connection.connectionOf
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex
import com.algolia.search.model.response.ResponseSearch

interface StatsView<T> {
    fun setText(text: T)
}

class StatsPresenterImpl : (ResponseSearch?) -> String {
    override fun invoke(response: ResponseSearch?) =
        if (response == null) "" else "${response.nbHits} hits in ${response.processingTimeMS}ms"
}

/** Keeps the searcher's last response while connected and tells its listeners of each one. */
class StatsConnector(val searcher: SearcherSingleIndex) : ConnectionImpl() {
    var response: ResponseSearch? = null
        private set
    val listeners = mutableListOf<(ResponseSearch?) -> Unit>()
    private val onResponse = { r: ResponseSearch -> response = r; listeners.toList().forEach { it(r) } }

    override fun connect() {
        super.connect()
        searcher.responseListeners += onResponse
        searcher.response?.let(onResponse)
    }

    override fun disconnect() {
        super.disconnect()
        searcher.responseListeners -= onResponse
    }
}

fun <T> StatsConnector.connectView(view: StatsView<T>, presenter: (ResponseSearch?) -> T): Connection =
    listeners.connectionOf({ r: ResponseSearch? -> view.setText(presenter(r)) }) { view.setText(presenter(response)) }
