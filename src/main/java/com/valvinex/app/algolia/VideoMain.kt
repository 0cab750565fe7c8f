/*
 * Holds one video search hit with its fields and the raw highlight JSON. Because it is
 * Highlightable, it can read the marked-up title from _highlightResult.
 */
package com.valvinex.app.algolia

import com.algolia.instantsearch.core.highlighting.HighlightedString
import com.algolia.instantsearch.helper.highlighting.Highlightable
import com.algolia.search.model.Attribute

import kotlinx.serialization.json.JsonObject

data class VideoMain(
    var title: String,
    var thumbnailUrl: String,
    var videoId: String,
    var videoUrl: String,
    var author: String,
    var viewCount: String,
    var publishDate: String,
    var videoDuration: String,
    var category: List<String>,
    var order: String,
    var description: String,
    override val _highlightResult: JsonObject?,
) :
    Highlightable {

    /**
     * Returns a nullable value, so callers must handle a hit that has no title highlight.
     */
    fun getHighlightedName(): HighlightedString? = getHighlight(Attribute("title"))
}
