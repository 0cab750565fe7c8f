/*
 * Lets Room keep a list of FavouriteInterest in one JSON text column and rebuild it on read, using
 * Gson. A null value passes through as null in both directions.
 */
package com.valvinex.app.roomdb.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvinex.app.dataManager.response.FavouriteInterest

class AreaofLifeConveter {

    @TypeConverter
    fun fromStringList(lifeArea: List<FavouriteInterest>?): String? {
        if (lifeArea == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<FavouriteInterest>>() {
        }.type
        return gson.toJson(lifeArea, type)
    }
    @TypeConverter
    fun toLifeArea(vertexString: String?): List<FavouriteInterest>? {
        if (vertexString == null) {
            return null
        }
        val gson = Gson()
        // The TypeToken keeps the element type that erasure would drop, so Gson builds
        // FavouriteInterest objects, not generic maps.
        val type = object : TypeToken<List<FavouriteInterest>>() {
        }.type
        return gson.fromJson(vertexString, type)
    }
}
