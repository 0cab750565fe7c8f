/*
 * Describes one search record decoded with kotlinx.serialization, carrying counters and a local
 * like flag; objectID satisfies Indexable and _highlightResult feeds Highlightable, whose helpers
 * the computed properties use to pull matched fragments.
 */
package com.valvinex.app.algolia

import com.algolia.instantsearch.core.highlighting.HighlightedString
import com.algolia.instantsearch.helper.highlighting.Highlightable
import com.algolia.search.model.Attribute
import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * isLiked is the only field with a default, so records without it still decode; being var, it can
 * be toggled afterwards.
 */
@Serializable
data class Quote(
    val quoteId: String,
    val quote: String,
    val author: String,
    val category: List<String>,
    val imageUrl: String,
    val tagLine: String,
    val language: String,
    val views: Int,
    val shares: Int,
    val likes: Int,
    var isLiked: Boolean = false,
    override val _highlightResult: JsonObject?,
    override val objectID: ObjectID,
) : Indexable, Highlightable {
    /**
     * Recomputed from _highlightResult on every access rather than stored.
     */
    val highlightedAuthor: List<HighlightedString>?
        get() = getHighlights(attribute = Attribute("author"))
    /**
     * Uses the list form because category holds several strings.
     */
    val highlightedCategory: List<HighlightedString>?
        get() = getHighlights(attribute = Attribute("category"))
    /**
     * Reads the quote attribute as a single highlighted string despite the property's name.
     */
    val highlightedName: HighlightedString?
        get() = getHighlight(attribute = Attribute("quote"))}
