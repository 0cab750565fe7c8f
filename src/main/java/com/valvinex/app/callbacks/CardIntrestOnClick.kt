/*
 * Two click callbacks: one receives a position index, the other a whole FavoriteCardResponse.
 */
package com.valvinex.app.callbacks

import com.valvinex.app.dataManager.response.FavoriteCardResponse

interface CardIntrestOnClick {
    fun onItemClick(position:Int)
    fun  onAreaClick(cards:FavoriteCardResponse)
}
