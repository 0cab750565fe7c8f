/*
 * Stand-in for InstantSearch Android 2.x paged hits (com.algolia.instantsearch.helper.android.list):
 * a Paging 2 data source that loads the searcher's query page by page, and a list scroll helper.
 */
package com.algolia.instantsearch.helper.android.list

import android.os.Handler
import android.os.Looper
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import androidx.recyclerview.widget.RecyclerView
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex
import com.algolia.search.model.response.ResponseSearch

/** Keys are offsets into the results. The first page's response also goes to the searcher's listeners. */
class SearcherSingleIndexDataSource<T>(
    private val searcher: SearcherSingleIndex,
    private val transformer: (ResponseSearch.Hit) -> T,
) : PageKeyedDataSource<Int, T>() {

    private fun load(offset: Int, length: Int): Pair<List<T>, Int?> {
        val response = searcher.index.search(searcher.query.copy(offset = offset, length = length))
        if (offset == 0) Handler(Looper.getMainLooper()).post { searcher.publish(response) }
        val end = offset + response.hits.size
        return response.hits.map(transformer) to (if (response.hits.isNotEmpty() && end < response.nbHits) end else null)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        val (items, next) = load(0, params.requestedLoadSize)
        callback.onResult(items, null, next)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        val (items, next) = load(params.key, params.requestedLoadSize)
        callback.onResult(items, next)
    }

    /** Pages are only loaded forward from the first. */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) = callback.onResult(emptyList(), null)

    class Factory<T>(
        private val searcher: SearcherSingleIndex,
        private val transformer: (ResponseSearch.Hit) -> T,
    ) : DataSource.Factory<Int, T>() {
        override fun create(): DataSource<Int, T> = SearcherSingleIndexDataSource(searcher, transformer)
    }
}

/** Scrolls back to the first item whenever items arrive at the top of the adapter. */
fun RecyclerView.autoScrollToStart(adapter: RecyclerView.Adapter<*>) =
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) scrollToPosition(0)
        }
    })
