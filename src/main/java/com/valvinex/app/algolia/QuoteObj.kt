/*
 * Serializable quote record with text, author, categories, image, language and view, share and
 * like counts, indexed by its objectID; only isLiked is mutable and defaults to false.
 */
package com.valvinex.app.algolia

import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.Serializable

@Serializable
data class QuoteObj (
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
    override val objectID: ObjectID
) : Indexable
