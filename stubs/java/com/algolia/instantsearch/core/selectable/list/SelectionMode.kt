/* Stand-in for InstantSearch Android 2.x SelectionMode (com.algolia.instantsearch.core.selectable.list). */
package com.algolia.instantsearch.core.selectable.list

enum class SelectionMode { Single, Multiple }
