/*
 * Stand-in for the Algolia search client 1.x search parameters and facet values
 * (com.algolia.search.model.search).
 */
package com.algolia.search.model.search

import com.algolia.search.model.Attribute
import com.algolia.search.model.insights.UserToken

/**
 * One search: the text, the facet filters (groups of "attribute:value", OR inside a group, AND
 * between groups), the attributes to count facet values of, and the page (page/hitsPerPage, or
 * offset/length).
 */
data class Query(
    var query: String? = null,
    var facetFilters: List<List<String>>? = null,
    var facets: Set<Attribute>? = null,
    var page: Int? = null,
    var hitsPerPage: Int? = null,
    var offset: Int? = null,
    var length: Int? = null,
    var enablePersonalization: Boolean? = null,
    var analytics: Boolean? = null,
    var userToken: UserToken? = null,
)

data class Facet(val value: String, val count: Int)
