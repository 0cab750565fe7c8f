/*
 * Stand-in for InstantSearch Android 2.x Highlightable (com.algolia.instantsearch.helper.highlighting):
 * reads a hit's "_highlightResult", where matched words stand between <em> and </em>.
 */
package com.algolia.instantsearch.helper.highlighting

import com.algolia.instantsearch.core.highlighting.HighlightedString
import com.algolia.search.model.Attribute
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

interface Highlightable {
    val _highlightResult: JsonObject?

    fun getHighlight(attribute: Attribute): HighlightedString? =
        (_highlightResult?.get(attribute.raw) as? JsonObject)?.let { highlighted(it) }

    /** For an attribute that is a list: one highlighted string per element. */
    fun getHighlights(attribute: Attribute): List<HighlightedString>? =
        (_highlightResult?.get(attribute.raw) as? JsonArray)?.mapNotNull { (it as? JsonObject)?.let { e -> highlighted(e) } }
}

private fun highlighted(entry: JsonObject): HighlightedString? {
    val value = (entry["value"] as? JsonPrimitive)?.content ?: return null
    val tokens = value.split("<em>").flatMapIndexed { i, part ->
        if (i == 0) listOf(part to false)
        else part.split("</em>", limit = 2).let { listOf(it[0] to true, it.getOrElse(1) { "" } to false) }
    }.filter { it.first.isNotEmpty() }
    return HighlightedString(tokens.joinToString("") { it.first }, tokens)
}
