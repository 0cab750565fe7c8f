/*
 * Room data access for the QuestionModelList chat table, with each row keeping its messages in a
 * single column. getAllLiveChats returns LiveData, so observers get a new list whenever the table
 * changes, including after the inserts, message updates and deletes below.
 */
package com.valvinex.app.roomdb.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valvinex.app.dataManager.response.chatMessage.Message
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList

@Dao
interface ChatDao {

    //MessageResponse Table
    //Get All Offline Questions
    @Query("SELECT id,user,title,status,lastMessage,updatedTs,isPaid,messages,feedback, paidOn, bubbleColor,userStatusMessage,force_closed,createdTs FROM QuestionModelList")
    fun getAllLiveChats(): LiveData<List<QuestionModelList>>

    /**
     * Overwrites the whole stored messages list for this chat rather than appending, so callers
     * must pass the full list.
     */
    @Query("UPDATE QuestionModelList SET messages = :messages WHERE id = :id ")
    fun updateMessages(id: Int, messages: List<Message>)

    //Insert MessageResponse
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllChat(chat: QuestionModelList)

    /**
     * A chat whose key already exists replaces the stored row, so refreshing from the server does
     * not create duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllChats(chats: List<QuestionModelList>)

    /**
     * Removes only the chat with this id; an unknown id deletes nothing.
     */
    @Query("DELETE FROM QuestionModelList WHERE id = :chatId")
    fun deleteQuestion(chatId: Int)



}
