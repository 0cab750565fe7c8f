/*
 * Re-runs a card action when the user taps retry. It passes the stored card id, option, action
 * type, holder, card, position and flag back to adapter.setAction unchanged.
 */
package com.valvinex.app.adapter

import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.dataManager.response.Card

class RetryActionListener(private val adapter: CardRecyclerAdapter, private val cardId: Int, private val option: Int, private val actionType: String, private val holder: CardRecyclerAdapter.MyViewHolder, private val card: Card, private val position: Int, private val flag: Boolean) : OnRetryClicked {
    override fun onRetryClicked() {
        adapter.setAction(cardId, option, actionType, holder, card, position, flag)
    }

}
