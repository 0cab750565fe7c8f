/*
 * Paints page dots on top of a RecyclerView after its items are drawn. Each pass reads the adapter
 * count for the number of dots and the layout manager's visible position for the lit dot.
 */
package com.valvinex.app.helpSection.core

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one dot a page along the bottom of a horizontal pager, the current page's dot opaque.
 */
class CircleIndicatorDecoration : RecyclerView.ItemDecoration() {
    /**
     * Sizes come from the system density, not from the RecyclerView's own context.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val radius = 4 * density
    private val spacing = 16 * density
    private val bottomMargin = 24 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val count = parent.adapter?.itemCount ?: 0
        if (count == 0) return
        val layoutManager = parent.layoutManager as? LinearLayoutManager
        var current = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
        // Mid-swipe no item may be fully visible, so the first partly visible one is used instead.
        // Without a LinearLayoutManager, the first dot is lit.
        if (current == RecyclerView.NO_POSITION) current = layoutManager?.findFirstVisibleItemPosition() ?: 0
        // Centres the row. At width 1080 and density 3, three dots 48 px apart sit at x 492, 540
        // and 588.
        val startX = (parent.width - spacing * (count - 1)) / 2
        val y = parent.height - bottomMargin
        for (i in 0 until count) {
            paint.color = if (i == current) Color.WHITE else Color.argb(102, 255, 255, 255)
            c.drawCircle(startX + i * spacing, y, radius, paint)
        }
    }
}
