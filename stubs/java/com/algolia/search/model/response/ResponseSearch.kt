/* Stand-in for the Algolia search client 1.x search response (com.algolia.search.model.response). */
package com.algolia.search.model.response

import com.algolia.search.helper.AlgoliaJson
import com.algolia.search.model.Attribute
import com.algolia.search.model.search.Facet
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonObject

data class ResponseSearch(
    val hits: List<Hit>,
    val nbHits: Int,
    val page: Int,
    val nbPages: Int,
    val hitsPerPage: Int,
    val processingTimeMS: Long,
    val query: String,
    val facets: Map<Attribute, List<Facet>>,
) {
    /** One record found, with its "_highlightResult". */
    data class Hit(val json: JsonObject) {
        fun <T> deserialize(deserializer: DeserializationStrategy<T>): T =
            AlgoliaJson.decodeFromJsonElement(deserializer, json)
    }
}
