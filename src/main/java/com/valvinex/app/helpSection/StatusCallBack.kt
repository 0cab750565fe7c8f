/*
 * Contract that page holders implement so the pager can start or stop playback and pass scroll
 * offsets, with horizOffsetPx in pixels.
 */
package com.valvinex.app.helpSection

import androidx.annotation.Px

interface StatusCallBack {
    fun onSelected(selected: Boolean)
    fun setRealtimeAttr(
        index: Int,
        centerXText: String,
        horizOffsetRate: Float,
        @Px horizOffsetPx: Int
    )
}
