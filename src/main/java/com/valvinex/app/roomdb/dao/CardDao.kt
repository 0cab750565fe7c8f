/*
 * Room data access that sets one card's favourite flag and empties whole tables; each drop or
 * delete method removes every row of its named table, and dropCard and deleteAllCards run the same
 * delete on Card.
 */
package com.valvinex.app.roomdb.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface CardDao {

    /**
     * If no card has this cardId, no row changes.
     */
    @Query("UPDATE Card SET isfavorite = :isFavourite WHERE cardId = :cardId ")
    fun updateFavouriteCard(cardId: Int, isFavourite: Boolean)

    @Query("Delete from FavouriteCard")
    fun dropFavouriteCard()

    @Query("Delete from Card")
    fun dropCard()

    @Query("Delete from FavouriteInterest")
    fun dropFavouriteInterest()

    @Query("Delete from QuestionModelList")
    fun dropAllMessageResponse()

    @Query("Delete from AreaofLifeResponse")
    fun dropAreaofLifeResponse()

    @Query("DELETE FROM Card")
    fun deleteAllCards()

}
