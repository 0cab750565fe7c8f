/* Stand-in for InstantSearch Android 2.x filter state and paged lists (com.algolia.instantsearch.helper.android.filter.state). */
package com.algolia.instantsearch.helper.android.filter.state

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.core.connection.connectionOf
import com.algolia.instantsearch.helper.filter.state.FilterState

/** Each change of the filters makes the paged lists load again from their first page. */
fun FilterState.connectPagedList(vararg pagedList: LiveData<out PagedList<*>>): Connection =
    listeners.connectionOf({ pagedList.forEach { it.value?.dataSource?.invalidate() } })
