/* Stand-in for the Algolia search client 1.x hit decoding helpers (com.algolia.search.helper). */
package com.algolia.search.helper

import com.algolia.search.model.response.ResponseSearch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Records may hold attributes the app's classes don't declare. */
val AlgoliaJson = Json { ignoreUnknownKeys = true }

fun <T> List<ResponseSearch.Hit>.deserialize(deserializer: DeserializationStrategy<T>): List<T> =
    map { it.deserialize(deserializer) }
