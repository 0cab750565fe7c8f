package com.valvinex.app.dataManager.response

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One area of life (interest) from all-details' life_areas, cached in Room. Java code reads the
 * flag through getIsSelected().
 */
@Entity
class AreaofLifeResponse : Serializable {
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @get:JvmName("getIsSelected")
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean = false

    @SerializedName("value")
    @Expose
    var value: String = ""

    @SerializedName("value_hi")
    @Expose
    var value_hi: String? = null
}
