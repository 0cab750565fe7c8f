/*
 * Stand-in for InstantSearch Android 2.x filter state (com.algolia.instantsearch.helper.filter.state):
 * facet filters kept in named OR groups, with listeners told of each change.
 */
package com.algolia.instantsearch.helper.filter.state

import com.algolia.search.model.Attribute

data class FilterGroupID(val name: String)

/** A group whose facet filters are joined with OR. */
fun groupOr(attribute: Attribute) = FilterGroupID(attribute.raw)

class FilterState {
    val groups = linkedMapOf<FilterGroupID, MutableSet<Pair<Attribute, String>>>()
    val listeners = mutableListOf<() -> Unit>()

    fun notifyChange() = listeners.toList().forEach { it() }

    /** One "attribute:value" list per non-empty group, as a query's facet filters. */
    fun toFacetFilters(): List<List<String>> =
        groups.values.filter { it.isNotEmpty() }.map { group -> group.map { "${it.first.raw}:${it.second}" } }

    class Builder(val state: FilterState) {
        fun group(groupID: FilterGroupID, block: Group.() -> Unit) {
            Group(state.groups.getOrPut(groupID) { linkedSetOf() }).block()
        }
    }

    class Group(private val facets: MutableSet<Pair<Attribute, String>>) {
        fun facet(attribute: Attribute, value: String) {
            facets += attribute to value
        }
    }
}

fun filterState(block: FilterState.Builder.() -> Unit): FilterState = FilterState.Builder(FilterState()).apply(block).state
