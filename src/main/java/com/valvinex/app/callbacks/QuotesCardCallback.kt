/*
 * Quote card callbacks: share passes an Int, the quote and a layout; like passes the quote, a
 * position and an icon view.
 */
package com.valvinex.app.callbacks

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvinex.app.algolia.Quote

interface QuotesCardCallback {
    fun onShareQuote(number:Int, quote: Quote, shareLayout: ConstraintLayout)
    fun onLikeQuote(quote: Quote,position:Int, ivLike: AppCompatImageView)
}
