package com.valvinex.app.helpSection.core

/** The scroll state of a RecyclerView pager, named after RecyclerView's SCROLL_STATE_* values. */
enum class RVPageScrollState {
    IDLE, DRAGGING, SETTLING
}
