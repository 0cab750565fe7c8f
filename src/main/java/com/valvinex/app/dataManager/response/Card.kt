/*
 * Defines one card record that serves both as a Room table row, keyed by cardId with no
 * auto-generation, and as a Gson response model. When Gson is built to honour @Expose, only the
 * annotated fields are read or written, and SerializedName maps them to snake_case JSON keys. The
 * lifeArea list and the meta_data object are stored in a single column each through the named type
 * converters.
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
 * Defaults let the flags isShown, isImage and isServed start false and the ratings start at 0.0
 * when a caller omits them.
 */
@Entity
data class Card(
    var content: String?,
    var content_hi: String?,
    var cue: String?,
    var cue_hi: String?,
    var type: Int?,
    var context: String?,
    var context_hi: String?,
    var sentiment: Int?,
    @Expose
    @SerializedName("card_id")
    @PrimaryKey(autoGenerate = false)
    var cardId: Int?,
    var isShown: Boolean = false,
    var isLast: Boolean? = false,
    @Expose
    @SerializedName("life_area")
    @TypeConverters(AreaofLifeConveter::class)
    var lifeArea: List<FavouriteInterest>,
    @Expose
    @SerializedName("is_favorite")
    var isfavorite: Boolean?,
    @Expose
    @SerializedName("updated_ts")
    var updatedTs: String?,
    @Expose
    @SerializedName("card_option")
    var cardOption: Int,
    var isImage: Boolean = false,
    @Expose
    @SerializedName("active_ts")
    var activeTs: String?,
    @Expose
    var cardColor: Int?,
    @Expose
    @SerializedName("meta_data")
    @TypeConverters(CardDataConverter::class)
    var meta_data: CardMetadata,
    var cardType: String,
    @Expose
    @SerializedName("allow_rating")
    var allowRating: Boolean?,
    @Expose
    @SerializedName("current_rating")
    var currentRating: Double? = 0.0,
    @Expose
    @SerializedName("release_date")
    var releaseDate: String?,
    @Expose
    @SerializedName("is_served")
    var isServed: Boolean = false,
    @Expose
    @SerializedName("favorite_ts")
    var favoriteTs: String?,
    @Expose
    @SerializedName("feedback_rating")
    var feedback_rating: Double? = 0.0
) : Serializable {
    // Reads and writes isServed with no field of its own; the setter is renamed because a plain
    // setServed(Boolean) would clash on the JVM with the setter already generated for isServed.
    var served get() = isServed; @JvmName("servedOf") set(value) { isServed = value }
}
