/*
 * Converts a single CardMetadata field to Gson JSON text for Room and back. A null value stays
 * null in both directions.
 */
package com.valvinex.app.roomdb.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvinex.app.dataManager.response.CardMetadata

class CardDataConverter {


    @TypeConverter
    fun fromCardMetadata(cardMetadata: CardMetadata?): String? {
        return if (cardMetadata == null) {
            null
        } else Gson().toJson(cardMetadata, object : TypeToken<CardMetadata?>() {}.getType())
    }

    @TypeConverter
    fun toCardMetadata(cardMetadata: String?): CardMetadata? {
        if (cardMetadata == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<CardMetadata?>() {}.type
        // Text that is not valid JSON for CardMetadata makes Gson throw from this read.
        return gson.fromJson<CardMetadata>(cardMetadata, type)
    }
}
