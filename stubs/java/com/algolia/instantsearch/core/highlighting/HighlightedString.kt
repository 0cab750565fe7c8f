/* Stand-in for InstantSearch Android 2.x HighlightedString (com.algolia.instantsearch.core.highlighting). */
package com.algolia.instantsearch.core.highlighting

/** A text as the parts it is made of, each marked true where it matched the query. */
data class HighlightedString(val original: String, val tokens: List<Pair<String, Boolean>>)
