/*
 * Orders contacts by name with compareValues. Every item must be a ContactResponse with a non-null
 * name, or the cast or !! throws.
 */
package com.valvinex.app.fragment

import com.valvinex.app.compatibility.pojo.ContactResponse

class InviteFragmentValvinexContactNameComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        val name1 = (first as ContactResponse).name!!
        val name2 = (second as ContactResponse).name!!
        return compareValues(name1, name2)
    }
}
