/*
 * Lets Room store a RelationType by converting it to a JSON string with Gson and reading it back.
 * Null maps to null in both directions, so a nullable column round-trips unchanged.
 */
package com.valvinex.app.compatibility.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvinex.app.compatibility.pojo.RelationType
import java.lang.reflect.Type

class RelationTypeConverter {

    @TypeConverter
    fun fromStringList(lifeArea: RelationType?): String? {
        if (lifeArea == null) {
            return null
        }
        val gson = Gson()
        // The TypeToken fixes RelationType as the target type for Gson.
        val type: Type = object : TypeToken<RelationType>() {}.type
        return gson.toJson(lifeArea, type)
    }

    @TypeConverter
    fun toLifeArea(vertexString: String?): RelationType? {
        if (vertexString == null) {
            return null
        }
        val gson = Gson()
        val type: Type = object : TypeToken<RelationType>() {}.type
        // Malformed JSON makes Gson throw here instead of returning null.
        return gson.fromJson(vertexString, type)
    }
}
