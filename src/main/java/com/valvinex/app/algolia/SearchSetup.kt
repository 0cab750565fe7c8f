package com.valvinex.app.algolia

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex
import com.algolia.search.model.insights.UserToken
import com.valvinex.app.config.PreferenceHelper

/** Personalizes the searcher's results and analytics for the logged-in user, as the view models do. */
fun configureSearcher(searcher: SearcherSingleIndex) {
    searcher.query.apply {
        enablePersonalization = true
        analytics = true
        userToken = UserToken("${PreferenceHelper.instance.user.id}")
    }
}

/** Shows the search hits of adapter as a vertical list. */
fun configureRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = adapter
}
