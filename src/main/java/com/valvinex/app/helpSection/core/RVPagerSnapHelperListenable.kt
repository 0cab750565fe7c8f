/*
 * Couples a PagerSnapHelper with one scroll listener on the same RecyclerView. The listener turns
 * RecyclerView scroll states into RVPageScrollState values. Once scrolling stops, it asks the snap
 * helper which view it snapped to and reports that adapter position if it differs from the last
 * one. On every scroll step it measures each attached child against the RecyclerView's centre.
 */
package com.valvinex.app.helpSection.core

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes a horizontal RecyclerView page one item at a time and reports to an RVPagerStateListener:
 * the scroll state, the pages on screen while it scrolls, and the page it settles on when that
 * page changes.
 */
class RVPagerSnapHelperListenable {
    private val snapHelper = PagerSnapHelper()
    /**
     * The last page reported. It starts at NO_POSITION, so the first settled page is always
     * reported.
     */
    private var selectedPage = RecyclerView.NO_POSITION

    fun attachToRecyclerView(recyclerView: RecyclerView, listener: RVPagerStateListener) {
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                listener.onScrollStateChanged(
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> RVPageScrollState.DRAGGING
                        RecyclerView.SCROLL_STATE_SETTLING -> RVPageScrollState.SETTLING
                        else -> RVPageScrollState.IDLE
                    }
                )
                // Every state change reaches the listener, but the settled page is only looked up
                // once the state is idle.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snapView = rv.layoutManager?.let { snapHelper.findSnapView(it) } ?: return
                val page = rv.getChildAdapterPosition(snapView)
                // Settling again on the same page, or on a view without an adapter position,
                // reports nothing.
                if (page != RecyclerView.NO_POSITION && page != selectedPage) {
                    selectedPage = page
                    listener.onPageSelected(page)
                }
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Integer division, so an odd width rounds the centre down.
                val rvCenterX = rv.width / 2
                val pages = ArrayList<VisiblePageState>()
                for (i in 0 until rv.childCount) {
                    val view = rv.getChildAt(i)
                    val index = rv.getChildAdapterPosition(view)
                    if (index == RecyclerView.NO_POSITION) continue
                    val centerX = (view.left + view.right) / 2
                    val distance = centerX - rvCenterX
                    // A negative distance means left of centre. Example: in a 1080-wide
                    // RecyclerView, a child from 810 to 1890 has centre 1350, distance 810 and
                    // fraction 0.75. coerceAtLeast keeps a zero-width child from dividing by zero.
                    pages.add(VisiblePageState(index, view, centerX, distance / view.width.coerceAtLeast(1).toFloat(), distance))
                }
                listener.onPageScroll(pages)
            }
        })
    }
}
