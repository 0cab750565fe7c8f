/*
 * Room data access for the AskQuestionTemplate table: read all templates, bulk insert with replace
 * on key conflict, or empty the table.
 */
package com.valvinex.app.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valvinex.app.dataManager.response.AskQuestionTemplate

@Dao
interface QuestionTemplateDao {

    @Query("SELECT templateId, bgcolor, areacolor, image, areaoflife, questions,areaoflifeId FROM AskQuestionTemplate")
    fun getAllQuestionTemplate(): List<AskQuestionTemplate>

    //Insert with override to update data
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllQuestionTemplate(cards: List<AskQuestionTemplate>)

    /**
     * InsertTemplateQuestions calls this before inserting, so the table ends up holding only the
     * newly supplied templates.
     */
    @Query("DELETE FROM AskQuestionTemplate")
    fun deleteAllQuestionTemplate()

}
