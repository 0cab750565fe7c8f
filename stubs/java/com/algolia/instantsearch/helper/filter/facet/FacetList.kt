/*
 * Stand-in for InstantSearch Android 2.x facet lists (com.algolia.instantsearch.helper.filter.facet):
 * an attribute's values with their counts from the searcher's responses, selectable into a group of
 * the filter state.
 */
package com.algolia.instantsearch.helper.filter.facet

import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.connection.ConnectionImpl
import com.algolia.instantsearch.core.connection.connectionOf
import com.algolia.instantsearch.core.selectable.list.SelectionMode
import com.algolia.instantsearch.helper.filter.state.FilterGroupID
import com.algolia.instantsearch.helper.filter.state.FilterState
import com.algolia.instantsearch.helper.filter.state.groupOr
import com.algolia.instantsearch.helper.searcher.SearcherSingleIndex
import com.algolia.search.model.Attribute
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Facet

/** Shows facet values, each with whether it is selected, and reports the one the user picks. */
interface FacetListView {
    var onSelection: ((Facet) -> Unit)?
    fun setItems(items: List<Pair<Facet, Boolean>>)
}

enum class FacetSortCriterion { CountDescending }

class FacetListPresenterImpl(
    val sortBy: List<FacetSortCriterion> = listOf(FacetSortCriterion.CountDescending),
    val limit: Int = Int.MAX_VALUE,
) {
    fun present(items: List<Pair<Facet, Boolean>>): List<Pair<Facet, Boolean>> =
        (if (FacetSortCriterion.CountDescending in sortBy) items.sortedByDescending { it.first.count } else items).take(limit)
}

class FacetListConnector(
    val searcher: SearcherSingleIndex,
    val filterState: FilterState,
    val attribute: Attribute,
    val selectionMode: SelectionMode = SelectionMode.Multiple,
    val groupID: FilterGroupID = groupOr(attribute),
) : ConnectionImpl() {
    var facets: List<Facet> = emptyList()
        private set
    val listeners = mutableListOf<() -> Unit>()
    private val onChange = { listeners.toList().forEach { it() } }
    private val onResponse = { r: ResponseSearch -> facets = r.facets[attribute].orEmpty(); onChange() }

    val selections: Set<String>
        get() = filterState.groups[groupID].orEmpty().filter { it.first == attribute }.map { it.second }.toSet()

    override fun connect() {
        super.connect()
        searcher.query.facets = searcher.query.facets.orEmpty() + attribute
        searcher.responseListeners += onResponse
        filterState.listeners += onChange
        searcher.response?.let(onResponse)
    }

    override fun disconnect() {
        super.disconnect()
        searcher.responseListeners -= onResponse
        filterState.listeners -= onChange
    }

    /** Picking a selected value clears it; in Single mode a new pick replaces the group's value. */
    fun select(value: String) {
        val group = filterState.groups.getOrPut(groupID) { linkedSetOf() }
        val entry = attribute to value
        val selected = entry in group
        if (selectionMode == SelectionMode.Single) group.removeAll { it.first == attribute }
        if (selected) group -= entry else group += entry
        filterState.notifyChange()
    }
}

/** The same connector, with its group given under the name filterGroupID (G keeps it apart from the constructor). */
fun <G : FilterGroupID> FacetListConnector(
    searcher: SearcherSingleIndex,
    filterState: FilterState,
    attribute: Attribute,
    selectionMode: SelectionMode,
    filterGroupID: G,
) = FacetListConnector(searcher, filterState, attribute, selectionMode, groupID = filterGroupID)

fun FacetListConnector.connectView(view: FacetListView, presenter: FacetListPresenterImpl = FacetListPresenterImpl()): Connection {
    val update = { view.setItems(presenter.present(facets.map { it to (it.value in selections) })) }
    val connection = listeners.connectionOf(update) {
        view.onSelection = { select(it.value) }
        update()
    }
    return object : Connection by connection {
        override fun disconnect() {
            connection.disconnect()
            view.onSelection = null
        }
    }
}
