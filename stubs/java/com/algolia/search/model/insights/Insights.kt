/*
 * Stand-in for the Algolia search client 1.x insights model (com.algolia.search.model.insights):
 * the click and view events the app reports about search results.
 */
package com.algolia.search.model.insights

import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID

data class UserToken(val raw: String)

data class EventName(val raw: String)

sealed class InsightsEvent {
    abstract val eventName: EventName
    abstract val indexName: IndexName
    abstract val userToken: UserToken?
    abstract val timestamp: Long?
    abstract val resources: Resources?

    sealed class Resources {
        data class ObjectIDs(val objectIDs: List<ObjectID>) : Resources()
    }

    class Click(
        override val eventName: EventName,
        override val indexName: IndexName,
        override val userToken: UserToken? = null,
        override val timestamp: Long? = null,
        override val resources: Resources? = null,
    ) : InsightsEvent() {
        /** The same event, with its objects given under the name objectIDs. */
        constructor(eventName: EventName, indexName: IndexName, userToken: UserToken?, timestamp: Long?, objectIDs: Resources.ObjectIDs) :
            this(eventName, indexName, userToken, timestamp, objectIDs as Resources)
    }

    class View(
        override val eventName: EventName,
        override val indexName: IndexName,
        override val userToken: UserToken? = null,
        override val timestamp: Long? = null,
        val objectIDs: Resources.ObjectIDs? = null,
    ) : InsightsEvent() {
        override val resources: Resources? get() = objectIDs
    }
}
