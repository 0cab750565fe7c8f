/*
 * Describes one question template, used both as a JSON response item and as a Room table row keyed
 * by the template id; each property maps to its own wire key.
 */
package com.valvinex.app.dataManager.response

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.valvinex.app.roomdb.converter.TemplateQuestionListConverter
import java.io.Serializable

/**
 * Room cannot store a list column directly, so questions goes through
 * TemplateQuestionListConverter; createdTs stays raw text and is never parsed.
 */
@Entity
data class AskQuestionTemplate(
    @PrimaryKey @SerializedName("template_id") @Expose var templateId: Int?,
    @SerializedName("bg_color") @Expose var bgcolor: String? = null,
    @SerializedName("areacolor") @Expose var areacolor: String? = null,
    @SerializedName("image") @Expose var image: String? = null,
    @SerializedName("areaoflife") @Expose var areaoflife: String? = null,
    @SerializedName("questions") @Expose @TypeConverters(TemplateQuestionListConverter::class) var questions: List<Question>,
    @SerializedName("areaoflife_id") @Expose var areaoflifeId: Int? = null,
    @SerializedName("created_ts") @Expose var createdTs: String? = null
) : Serializable
