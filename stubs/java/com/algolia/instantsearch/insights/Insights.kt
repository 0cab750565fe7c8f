/*
 * Stand-in for InstantSearch Android 2.x Insights (com.algolia.instantsearch.insights): the click and
 * view events are recorded in memory, per index, and sent nowhere.
 */
package com.algolia.instantsearch.insights

import android.content.Context
import android.util.Log
import com.algolia.search.model.IndexName
import com.algolia.search.model.insights.InsightsEvent
import com.algolia.search.model.insights.UserToken

class Insights private constructor(val indexName: IndexName, val configuration: Configuration) {

    class Configuration(val connectTimeout: Long, val readTimeout: Long, val defaultUserToken: UserToken? = null)

    var minBatchSize = 10
    var userToken: UserToken? = configuration.defaultUserToken
    var loggingEnabled = false
    val events = mutableListOf<InsightsEvent>()

    fun clicked(event: InsightsEvent.Click) = track(event)

    fun viewed(event: InsightsEvent.View) = track(event)

    private fun track(event: InsightsEvent) {
        events += event
        if (loggingEnabled) Log.d("Insights", "${event.eventName.raw} on ${event.indexName.raw}: ${event.resources}")
    }

    companion object {
        private val registered = mutableMapOf<IndexName, Insights>()
        private var shared: Insights? = null

        /** The index's Insights, made on its first registration; it becomes the shared one. */
        fun register(context: Context, appId: String, apiKey: String, indexName: String, configuration: Configuration): Insights =
            registered.getOrPut(IndexName(indexName)) { Insights(IndexName(indexName), configuration) }.also { shared = it }

        fun shared(): Insights? = shared
    }
}
