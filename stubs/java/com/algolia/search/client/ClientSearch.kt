/*
 * Stand-in for the Algolia search client 1.x (com.algolia.search.client). The hosted service can't
 * be had here, so the client's requests go over HTTP to the search endpoint on this machine
 * (algolia.SearchService, stubs/java/algolia/), which searches each index's data file for real.
 */
package com.algolia.search.client

import algolia.SearchService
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The application ID, API key and log level are only kept here; the library's client sends the ID
 * and key with each request and logs at that level.
 */
class ClientSearch(
    val applicationID: ApplicationID,
    val apiKey: APIKey,
    val logLevel: LogLevel = LogLevel.NONE,
) {
    fun initIndex(indexName: IndexName) = Index(indexName)
}

class Index(val indexName: IndexName) {

    /** One request to the index on the search endpoint; its JSON answer, or a throw with the endpoint's message. */
    private fun request(method: String, path: String, body: JsonObject? = null): JsonObject {
        val connection = URL(SearchService.url + URLEncoder.encode(indexName.raw, "UTF-8") + "/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val ok = connection.responseCode == 200
        val answer = (if (ok) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
        val json = AlgoliaJson.parseToJsonElement(answer).jsonObject
        // A failed request throws NoSuchElementException with the endpoint's message, where the
        // library's client raises its own request exception.
        if (!ok) throw NoSuchElementException(json["message"]?.jsonPrimitive?.content)
        return json
    }

    suspend fun <T> getObject(serializer: KSerializer<T>, objectID: ObjectID): T = withContext(Dispatchers.IO) {
        AlgoliaJson.decodeFromJsonElement(serializer, request("GET", URLEncoder.encode(objectID.raw, "UTF-8")))
    }

    /**
     * This blocks its thread until the answer comes, whereas the library's search is a suspend
     * function.
     */
    fun search(query: Query = Query()): ResponseSearch {
        val answer = request("POST", "query", buildJsonObject {
            query.query?.let { put("query", it) }
            query.facetFilters?.let { groups -> put("facetFilters", JsonArray(groups.map { g -> JsonArray(g.map { JsonPrimitive(it) }) })) }
            query.facets?.let { facets -> put("facets", JsonArray(facets.map { JsonPrimitive(it.raw) })) }
            query.page?.let { put("page", it) }
            query.hitsPerPage?.let { put("hitsPerPage", it) }
            query.offset?.let { put("offset", it) }
            query.length?.let { put("length", it) }
        })
        fun number(name: String) = answer[name]!!.jsonPrimitive
        return ResponseSearch(
            hits = (answer["hits"] as JsonArray).map { ResponseSearch.Hit(it.jsonObject) },
            nbHits = number("nbHits").int,
            page = number("page").int,
            nbPages = number("nbPages").int,
            hitsPerPage = number("hitsPerPage").int,
            processingTimeMS = number("processingTimeMS").long,
            query = number("query").content,
            facets = answer["facets"]!!.jsonObject.entries.associate { (attribute, counts) ->
                Attribute(attribute) to counts.jsonObject.map { (value, count) -> Facet(value, count.jsonPrimitive.int) }
            },
        )
    }
}
