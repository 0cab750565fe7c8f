/*
 * Stores a list of chat Message objects as one JSON text column through Gson and rebuilds the list
 * on read. A null value stays null in both directions.
 */
package com.valvinex.app.roomdb.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvinex.app.dataManager.response.chatMessage.Message

class MessageTypeConverter {
    @TypeConverter
    fun fromStringList(lifeArea: List<Message>?): String? {
        if (lifeArea == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Message>?>() {
        }.type
        return gson.toJson(lifeArea, type)
    }

    @TypeConverter
    fun toLifeArea(vertexString: String?): List<Message>? {
        if (vertexString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Message>?>() {
        }.type
        // An empty list is written as "[]" and read back as an empty list, not as null, so empty
        // and absent stay distinct.
        return gson.fromJson<List<Message>>(vertexString, type)
    }
    }
