/*
 * Stand-in for the hosted Algolia search service, which can't be had here: a search endpoint on
 * this machine (127.0.0.1, a free port) that the Algolia client stand-in (com.algolia.search.client)
 * sends its requests to. Each index is loaded from the data file algolia/<index name>.json on the
 * class path (stubs/java/algolia/) and searched for real: query words over every text attribute,
 * facet filters, facet counts, paging and highlighting.
 *
 *   POST /1/indexes/{index}/query   body {query, facetFilters, facets, page, hitsPerPage, offset, length}
 *        → {hits, nbHits, page, nbPages, hitsPerPage, processingTimeMS, query, facets: {attribute: {value: count}}}
 *   GET  /1/indexes/{index}/{objectID}   → the record, 404 when the index holds no such object
 */
package algolia

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.net.URLDecoder

object SearchService {
    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/1/indexes/") { handle(it) }
            start()
        }
    }

    /** The endpoint's base URL; the first use starts it. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/1/indexes/"

    private val indices = mutableMapOf<String, List<JsonObject>>()

    private fun records(name: String): List<JsonObject> = synchronized(indices) {
        indices.getOrPut(name) {
            SearchService::class.java.classLoader?.getResourceAsStream("algolia/$name.json")
                ?.bufferedReader()?.use { r -> Json.parseToJsonElement(r.readText()).jsonArray.map { it.jsonObject } }
                ?: emptyList()
        }
    }

    private fun handle(exchange: HttpExchange) {
        val parts = exchange.requestURI.rawPath.removePrefix("/1/indexes/").split("/").map { URLDecoder.decode(it, "UTF-8") }
        val records = records(parts[0])
        val (status, answer) = when {
            exchange.requestMethod == "POST" && parts.getOrNull(1) == "query" ->
                200 to search(records, Json.parseToJsonElement(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).jsonObject)
            exchange.requestMethod == "GET" && parts.size == 2 ->
                records.firstOrNull { (it["objectID"] as? JsonPrimitive)?.content == parts[1] }?.let { 200 to it }
                    ?: (404 to buildJsonObject { put("message", "ObjectID ${parts[1]} does not exist") })
            else -> 404 to buildJsonObject { put("message", "Not found") }
        }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun search(records: List<JsonObject>, params: JsonObject): JsonObject {
        val start = System.currentTimeMillis()
        fun number(name: String) = (params[name] as? JsonPrimitive)?.intOrNull
        val text = (params["query"] as? JsonPrimitive)?.content.orEmpty()
        val words = words(text)
        val groups = (params["facetFilters"] as? JsonArray).orEmpty().map { g -> g.jsonArray.map { it.jsonPrimitive.content } }
        val found = records.filter { matchesText(it, words) }
        val hits = found.filter { r -> groups.all { g -> matchesGroup(r, g) } }
        val hitsPerPage = number("length") ?: number("hitsPerPage") ?: 20
        val from = number("offset") ?: ((number("page") ?: 0) * hitsPerPage)
        return buildJsonObject {
            put("hits", JsonArray(hits.drop(from).take(hitsPerPage).map { highlight(it, words) }))
            put("nbHits", hits.size)
            put("page", if (hitsPerPage > 0) from / hitsPerPage else 0)
            put("nbPages", if (hitsPerPage > 0) (hits.size + hitsPerPage - 1) / hitsPerPage else 0)
            put("hitsPerPage", hitsPerPage)
            put("query", text)
            put("facets", buildJsonObject {
                for (attribute in (params["facets"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }) {
                    // An attribute's own filter groups are left out of its counts, so its other values stay selectable.
                    val others = groups.filter { g -> g.none { it.substringBefore(':') == attribute } }
                    val counts = found.filter { r -> others.all { g -> matchesGroup(r, g) } }
                        .flatMap { values(it[attribute]) }.groupingBy { it }.eachCount()
                    put(attribute, JsonObject(counts.mapValues { JsonPrimitive(it.value) }))
                }
            })
            put("processingTimeMS", System.currentTimeMillis() - start)
        }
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

    private val WORD = Regex("[\\p{L}\\p{N}]+")
}
