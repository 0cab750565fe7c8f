/*
 * Sorts contacts newest first by their updated server time, which the fragment converts to
 * milliseconds.
 */
package com.valvinex.app.compatibility

import com.valvinex.app.compatibility.pojo.ContactResponse

class DescendingUpdatedTsComparator<T>(private val fragment: CompatibilityFragment):Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Swapping o and o1 reverses the natural order; a null updatedTs throws.
        return compareValues((o1 as ContactResponse).updatedTs!!.let { fragment.getTimeInMillisFromServerDate(it) }, (o as ContactResponse).updatedTs!!.let { fragment.getTimeInMillisFromServerDate(it) })
    }

}

typealias ContactSortComparator = DescendingUpdatedTsComparator<ContactResponse>
