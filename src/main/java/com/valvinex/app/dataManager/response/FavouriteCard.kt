/*
 * Describes a favourited card that Room stores in its own table and Gson can fill from JSON. The
 * life_area list and the meta_data object cannot be plain columns, so each is stored in one column
 * through its named type converter.
 */
package com.valvinex.app.dataManager.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.valvinex.app.roomdb.converter.AreaofLifeConveter
import com.valvinex.app.roomdb.converter.CardDataConverter

import java.io.Serializable

/**
 * card_id is the primary key with autoGenerate off, so every card must come with its own id.
 * isShown and isLast default to false when left out.
 */
@Entity
data class FavouriteCard(
    var content: String?,
    var content_hi: String?,
    var cue: String?,
    var cue_hi: String?,
    var type: Int?,
    @Expose
    @TypeConverters(AreaofLifeConveter::class)
    @SerializedName("life_area")
    var life_area: List<FavouriteInterest>,
    var context: String?,
    var context_hi: String?,
    var sentiment: Int?,
    var is_favorite: Boolean?,
    @PrimaryKey(autoGenerate = false)
    @Expose
    @SerializedName("card_id")
    var card_id: Int?,
    var isShown: Boolean? = false,
    var isLast: Boolean? = false,
    var favorite_ts: String?,
    @Expose
    @SerializedName("card_option")
    var cardOption: Int,
    @Expose
    var cardColor: Int?,
    @TypeConverters(CardDataConverter::class)
    @Expose
    @SerializedName("meta_data")
    var meta_data: CardMetadata
) : Serializable {}
