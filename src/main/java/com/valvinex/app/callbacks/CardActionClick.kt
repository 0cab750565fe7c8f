/*
 * Card callbacks: one passes an Int position, one hands over share views, three pass nothing.
 */
package com.valvinex.app.callbacks

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView

interface CardActionClick {
     fun onActionPerform(pos:Int)
    fun onAskQuestion()
    fun onShareClicked(layout: LinearLayout, ivShare: AppCompatImageView)
    fun onSelectCategories()
    fun onProfileClick()
}
