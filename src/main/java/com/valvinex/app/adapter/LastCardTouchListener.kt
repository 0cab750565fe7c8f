/*
 * Forwards touches on a card typed LAST_INVISIBLE to the adapter's linearLast view. It returns
 * true for every touch, so the touch is consumed for any card type.
 */
package com.valvinex.app.adapter

import android.view.MotionEvent
import android.view.View
import com.valvinex.app.config.Constant
import com.valvinex.app.dataManager.response.Card

class LastCardTouchListener(private val card: Card?, private val adapter: CardRecyclerAdapter) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (card!!.cardType == Constant.LAST_INVISIBLE) {
            adapter.linearLast!!.dispatchTouchEvent(event)
        }
        return true
    }

}
