package com.valvinex.app.helpSection.core

import android.view.View

/**
 * A page on screen: its adapter index and view, the x of its centre in the RecyclerView, and how
 * far that centre is from the RecyclerView's centre, as a fraction of the width and in pixels.
 */
data class VisiblePageState(
    val index: Int,
    val view: View,
    val viewCenterX: Int,
    val distanceToSettled: Float,
    val distanceToSettledPixels: Int
)
