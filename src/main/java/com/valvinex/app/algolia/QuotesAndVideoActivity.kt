/*
 * Builds a search screen with a result list, a search box, a hit-count label and a horizontal
 * facet list, all driven by one activity-scoped view model. Paged results from viewModel.products
 * go straight into the result adapter, which receives this activity as its QuotesCardCallback. The
 * search box and stats links are kept in one handler and the facet link in another. Both handlers
 * are cleared in onDestroy, so the view model stops updating views that no longer exist.
 */
package com.valvinex.app.algolia

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.helper.android.filter.facet.FacetListAdapter
import com.algolia.instantsearch.helper.android.item.StatsTextView
import com.algolia.instantsearch.helper.android.list.autoScrollToStart
import com.algolia.instantsearch.helper.android.searchbox.SearchBoxViewAppCompat
import com.algolia.instantsearch.helper.android.searchbox.connectView
import com.algolia.instantsearch.helper.filter.facet.connectView
import com.algolia.instantsearch.helper.stats.StatsPresenterImpl
import com.algolia.instantsearch.helper.stats.connectView
import com.valvinex.app.R
import com.valvinex.app.callbacks.QuotesCardCallback

class QuotesAndVideoActivity : AppCompatActivity(), QuotesCardCallback {
    /**
     * Holds the links made with += in onCreate until onDestroy clears them.
     */
    private val connection = ConnectionHandler()
    private val connectionFacet = ConnectionHandler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quotes_and_video)

        // The view model is scoped to this activity and can outlive a recreated view tree, which
        // is why the view links are rebuilt on each onCreate and dropped on each onDestroy.
        val viewModel = ViewModelProvider(this).get(QuotesViewModel::class.java)

        val adapter = QuotesAdapter(this)
        // Observing with the activity as lifecycle owner means list updates stop once it is
        // destroyed.
        viewModel.products.observe(this) { pagedList ->
            adapter.submitList(pagedList)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.productList).apply {
            // With no item animator, each submitted list is drawn directly without change
            // animations.
            itemAnimator = null
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@QuotesAndVideoActivity)
            // Returns the list to its first item when new results arrive, so a fresh query does
            // not open part-way down.
            autoScrollToStart(adapter)
        }


        val searchBoxView = SearchBoxViewAppCompat(findViewById<SearchView>(R.id.searchView))
        // The += operator connects the link and keeps it so clear() can undo it later.
        connection += viewModel.searchBox.connectView(searchBoxView)

        val statsTextView = StatsTextView(findViewById<TextView>(R.id.stats))
        // StatsPresenterImpl turns the search stats into the label text.
        connection += viewModel.stats.connectView(statsTextView, StatsPresenterImpl())


        val eventsFacetAdapter =
            FacetListAdapter(MyFacetListViewHolder.Factory)
        findViewById<RecyclerView>(R.id.facetList).apply {
            this.adapter = eventsFacetAdapter
            layoutManager = LinearLayoutManager(
                this@QuotesAndVideoActivity, LinearLayoutManager.HORIZONTAL, false
            )
            autoScrollToStart(eventsFacetAdapter)
        }
        // The view model's facetPresenter decides which facet values reach the adapter and in what
        // order.
        connectionFacet += viewModel.facetList.connectView(eventsFacetAdapter, viewModel.facetPresenter)


    }

    override fun onLikeQuote(quote: Quote, position: Int, ivLike: AppCompatImageView) {

    }

    override fun onShareQuote(num: Int, quote: Quote, shareLayout: ConstraintLayout) {

    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing disconnects every stored link, so later searches no longer write into these
        // destroyed views.
        connection.clear();
        connectionFacet.clear()
    }
}
