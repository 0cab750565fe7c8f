/*
 * Paints the tooltip bubble underneath its children. Each onDraw pass rebuilds one path: a rounded
 * rectangle covering all but the bottom arrowSize pixels, plus a triangle reaching down to the
 * bottom edge. It fills that path before the children draw.
 */
package com.valvinex.app.custom_component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The tooltip's body: a rounded dark bubble with an arrow at the bottom centre, behind its
 * children (the tvToolTip text).
 */
class ToolTipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val density = resources.displayMetrics.density
    private val arrowSize = 8 * density
    private val radius = 6 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E6333333") }
    private val bubble = Path()

    init {
        // FrameLayout skips onDraw by default, so without this the bubble is never painted.
        setWillNotDraw(false)
        val pad = (8 * density).toInt()
        // The extra bottom padding keeps children above the arrow. At density 2: padding is 16 px,
        // and 32 px at the bottom.
        setPadding(pad, pad, pad, pad + arrowSize.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val bottom = height - arrowSize
        bubble.reset()
        bubble.addRoundRect(RectF(0f, 0f, width.toFloat(), bottom), radius, radius, Path.Direction.CW)
        // For a 200 by 100 view at density 2, the body ends at y 84 and the arrow runs from x 84
        // to 116, meeting at (100, 100).
        bubble.moveTo(width / 2f - arrowSize, bottom)
        bubble.lineTo(width / 2f, height.toFloat())
        bubble.lineTo(width / 2f + arrowSize, bottom)
        bubble.close()
        canvas.drawPath(bubble, paint)
        super.onDraw(canvas)
    }
}
