package com.valvinex.app.view

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/**
 * One drawable a phase of a PhasedSeekBar, in the order of the resource ids given.
 */
class SimplePhasedAdapter(resources: Resources, drawableIds: IntArray) {
    private val items: List<Drawable> = drawableIds.map { ResourcesCompat.getDrawable(resources, it, null)!! }

    fun getCount(): Int = items.size

    fun getItem(position: Int): Drawable = items[position]
}
