/* Stand-in for the Algolia search client 1.x Indexable (com.algolia.search.model.indexing). */
package com.algolia.search.model.indexing

import com.algolia.search.model.ObjectID

interface Indexable {
    val objectID: ObjectID
}
