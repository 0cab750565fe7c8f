package com.valvinex.app.helpSection.core

/**
 * Events of a RecyclerView used as a pager: the page that was selected, the scroll state, and the
 * visible pages while scrolling.
 */
interface RVPagerStateListener {
    fun onPageSelected(index: Int)
    fun onScrollStateChanged(state: RVPageScrollState)
    fun onPageScroll(pagesState: List<VisiblePageState>)
}
