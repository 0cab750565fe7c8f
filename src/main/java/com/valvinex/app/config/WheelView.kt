package com.valvinex.app.config

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A vertical wheel of text items: it shows the selected item with offset items above and below,
 * and setSeletion rolls the wheel to an item.
 */
class WheelView(context: Context?) : ScrollView(context) {
    private val column = LinearLayout(context)
    private var itemHeight = 0
    var offset = 1

    init {
        column.orientation = LinearLayout.VERTICAL
        isVerticalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        addView(column)
    }

    /** Blank rows above and below keep the first and last items selectable in the middle. */
    fun setItems(items: List<String?>) {
        column.removeAllViews()
        val blanks = List(offset) { "" }
        for (item in blanks + items + blanks) {
            val tv = TextView(context)
            tv.text = item ?: ""
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            column.addView(tv)
        }
        requestLayout()
    }

    fun setSeletion(position: Int) {
        post { smoothScrollTo(0, position * itemHeight) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (column.childCount > 0) {
            itemHeight = column.getChildAt(0).measuredHeight
            setMeasuredDimension(measuredWidth, itemHeight * (offset * 2 + 1))
        }
    }
}
