/*
 * Holds one life area tied to a favourite card, stored in its own Room table under a generated
 * int_id key.
 */
package com.valvinex.app.dataManager.response

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A non-null card_id must match an existing FavouriteCard row, so the card has to be inserted
 * before its interests.
 */
@Entity(
    foreignKeys = [ForeignKey(entity = FavouriteCard::class, parentColumns = arrayOf("card_id"), childColumns = arrayOf("card_id"))]
)
data class FavouriteInterest(
    @PrimaryKey(autoGenerate = true)
    var int_id: Int?,
    var value: String?,
    var value_hi: String?,
    var id: Int?,
    @SerializedName("card_id")
    var card_id: Int?
) : Serializable {}
