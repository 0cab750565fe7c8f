/*
 * Lets Room keep a list of template Question objects in one JSON text column and restore it with
 * Gson. A null value stays null both ways.
 */
package com.valvinex.app.roomdb.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvinex.app.dataManager.response.Question

class TemplateQuestionListConverter {
    @TypeConverter
    fun fromStringList(lifeArea: List<Question>?): String? {
        if (lifeArea == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Question>>() {
        }.type
        // Room picks converters by their parameter and return types, not by their names, so the
        // method names shared with the other converters do not clash.
        return gson.toJson(lifeArea, type)
    }
    @TypeConverter
    fun toLifeArea(vertexString: String?): List<Question>? {
        if (vertexString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Question>>() {
        }.type
        return gson.fromJson(vertexString, type)
    }
    }
