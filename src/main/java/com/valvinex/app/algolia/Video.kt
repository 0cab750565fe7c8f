/*
 * Models one search hit as a serializable record whose object ID and highlight data let a
 * marked-up title be read from the result.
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
 * Fields are matched to the hit's JSON keys by name.
 */
@Serializable
data class Video(
    var title: String,
    var thumbnailUrl: String,
    var videoId: String,
    var videoUrl: String,
    var viewCount: Int,
    var publishDate: String,
    var speaker: String,
    var videoDuration: String,
    var category: List<String>,
    override val objectID: ObjectID,
    override val _highlightResult: JsonObject?,
) : Indexable, Highlightable {

    /**
     * Recomputed on each read from _highlightResult; "title" must match the title field's JSON
     * key.
     */
    val highlightedTitle: HighlightedString?
        get() = getHighlight(Attribute("title"))

}
