package com.valvinex.app.custom_component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow

object ToolTipHelper {

    /**
     * A popup window holding layout; a touch outside it dismisses it. The caller sizes and shows
     * it.
     */
    fun create(context: Context, layout: ToolTipLayout): PopupWindow {
        val window = PopupWindow(context)
        window.contentView = layout
        window.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOutsideTouchable = true
        window.isFocusable = false
        return window
    }
}
