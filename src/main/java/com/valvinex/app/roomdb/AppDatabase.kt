/*
 * Declares the Room database: seven entity tables at schema version 14, with one DAO getter for
 * each feature area. The four listed type converters let Room store the list and metadata fields
 * of those entities as JSON text columns. Room generates the concrete subclass, so DAOs are taken
 * from a built database instance, not constructed directly.
 */
package com.valvinex.app.roomdb

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valvinex.app.compatibility.db.ContactDao
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.dataManager.response.AreaofLifeResponse
import com.valvinex.app.dataManager.response.AskQuestionTemplate
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.FavouriteCard
import com.valvinex.app.dataManager.response.FavouriteInterest
import com.valvinex.app.dataManager.response.chatMessage.QuestionModelList
import com.valvinex.app.roomdb.converter.AreaofLifeConveter
import com.valvinex.app.roomdb.converter.CardDataConverter
import com.valvinex.app.roomdb.converter.MessageTypeConverter
import com.valvinex.app.roomdb.converter.TemplateQuestionListConverter
import com.valvinex.app.roomdb.dao.AreaofInterestDao
import com.valvinex.app.roomdb.dao.CardDao
import com.valvinex.app.roomdb.dao.ChatDao
import com.valvinex.app.roomdb.dao.QuestionTemplateDao

/**
 * Room compares this version with the schema already stored on the device, so an entity change
 * needs a higher number and a migration or fallback.
 */
@Database(entities = [Card::class, FavouriteCard::class, FavouriteInterest::class, AreaofLifeResponse::class, QuestionModelList::class, AskQuestionTemplate::class, ContactResponse::class], version = 14)
@TypeConverters(
    AreaofLifeConveter::class, MessageTypeConverter::class,
    CardDataConverter::class, TemplateQuestionListConverter::class
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room's generated subclass implements each abstract DAO getter.
     */
    abstract fun cardDao(): CardDao
    abstract fun areaofInterestDao(): AreaofInterestDao
    abstract fun chatDao(): ChatDao
    abstract fun questionTemplateDao(): QuestionTemplateDao
    abstract fun contactDao(): ContactDao

    override fun clearAllTables() {}

}
