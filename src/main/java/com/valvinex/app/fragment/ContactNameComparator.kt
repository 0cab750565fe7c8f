/*
 * Orders contacts by name; each element is cast to ContactResponse, and a null name throws.
 */
package com.valvinex.app.fragment

import com.valvinex.app.compatibility.pojo.ContactResponse

import java.util.Comparator

class ContactNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ContactResponse).name!!, (o2 as ContactResponse).name!!)
    }
}
