/*
 * Stand-in for the Algolia search client 1.x (com.algolia.search.client). The hosted service can't
 * be had here, so the search runs on this machine: each index is kept in memory, loaded from the
 * data file algolia/<index name>.json on the class path (stubs/java/algolia/), and a query is
 * run over it locally: query words over every text attribute, facet filters, facet counts, paging
 * and highlighting.
 */
package com.algolia.search.client

import com.algolia.search.helper.AlgoliaJson
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Facet
import com.algolia.search.model.search.Query
import io.ktor.client.features.logging.LogLevel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class ClientSearch(
    val applicationID: ApplicationID,
    val apiKey: APIKey,
    val logLevel: LogLevel = LogLevel.NONE,
) {
    fun initIndex(indexName: IndexName) = Index(indexName)
}

class Index(val indexName: IndexName) {

    private val records: List<JsonObject> by lazy {
        val stream = Index::class.java.classLoader?.getResourceAsStream("algolia/${indexName.raw}.json")
        if (stream == null) emptyList()
        else stream.bufferedReader().use { r -> AlgoliaJson.parseToJsonElement(r.readText()).jsonArray.map { it as JsonObject } }
    }

    suspend fun <T> getObject(serializer: KSerializer<T>, objectID: ObjectID): T {
        val record = records.firstOrNull { (it["objectID"] as? JsonPrimitive)?.content == objectID.raw }
            ?: throw NoSuchElementException("ObjectID ${objectID.raw} does not exist in ${indexName.raw}")
        return AlgoliaJson.decodeFromJsonElement(serializer, record)
    }

    fun search(query: Query = Query()): ResponseSearch {
        val start = System.currentTimeMillis()
        val words = words(query.query.orEmpty())
        val groups = query.facetFilters.orEmpty()
        val found = records.filter { matchesText(it, words) }
        val hits = found.filter { r -> groups.all { g -> matchesGroup(r, g) } }
        val facets = query.facets.orEmpty().associateWith { attribute ->
            // An attribute's own filter groups are left out of its counts, so its other values stay
            // selectable.
            val others = groups.filter { g -> g.none { it.substringBefore(':') == attribute.raw } }
            found.filter { r -> others.all { g -> matchesGroup(r, g) } }
                .flatMap { values(it[attribute.raw]) }
                .groupingBy { it }.eachCount()
                .map { (value, count) -> Facet(value, count) }
        }
        val hitsPerPage = query.length ?: query.hitsPerPage ?: 20
        val page = query.page ?: 0
        val from = query.offset ?: (page * hitsPerPage)
        val pageHits = hits.drop(from).take(hitsPerPage).map { ResponseSearch.Hit(highlight(it, words)) }
        return ResponseSearch(
            hits = pageHits,
            nbHits = hits.size,
            page = if (hitsPerPage > 0) from / hitsPerPage else 0,
            nbPages = if (hitsPerPage > 0) (hits.size + hitsPerPage - 1) / hitsPerPage else 0,
            hitsPerPage = hitsPerPage,
            processingTimeMS = System.currentTimeMillis() - start,
            query = query.query.orEmpty(),
            facets = facets,
        )
    }

    private fun words(text: String) = WORD.findAll(text.lowercase()).map { it.value }.toList()

    /** The strings of a text attribute, or of a list of texts. */
    private fun values(element: JsonElement?): List<String> = when (element) {
        is JsonPrimitive -> if (element.isString) listOf(element.content) else emptyList()
        is JsonArray -> element.flatMap { values(it) }
        else -> emptyList()
    }

    /** Every query word must start a word of some text attribute. */
    private fun matchesText(record: JsonObject, words: List<String>): Boolean {
        val recordWords = record.values.flatMap { values(it) }.flatMap { words(it) }
        return words.all { w -> recordWords.any { it.startsWith(w) } }
    }

    private fun matchesGroup(record: JsonObject, group: List<String>) = group.any { filter ->
        values(record[filter.substringBefore(':')]).contains(filter.substringAfter(':'))
    }

    /** The record with "_highlightResult": each text wrapped in <em></em> where a query word matched. */
    private fun highlight(record: JsonObject, words: List<String>) = JsonObject(record + ("_highlightResult" to buildJsonObject {
        fun one(text: String): JsonObject {
            val matched = mutableSetOf<String>()
            val value = WORD.replace(text) { m ->
                val w = words.filter { m.value.lowercase().startsWith(it) }.maxByOrNull { it.length }
                if (w == null) m.value else {
                    matched += w
                    "<em>" + m.value.substring(0, w.length) + "</em>" + m.value.substring(w.length)
                }
            }
            val level = when {
                matched.isEmpty() -> "none"
                matched.size == words.toSet().size -> "full"
                else -> "partial"
            }
            return buildJsonObject {
                put("value", value)
                put("matchLevel", level)
                put("matchedWords", buildJsonArray { matched.forEach { add(JsonPrimitive(it)) } })
            }
        }
        for ((key, element) in record) {
            when {
                element is JsonPrimitive && element.isString -> put(key, one(element.content))
                element is JsonArray && element.all { it is JsonPrimitive && it.isString } ->
                    put(key, JsonArray(values(element).map { one(it) }))
            }
        }
    }))

    private companion object {
        val WORD = Regex("[\\p{L}\\p{N}]+")
    }
}
