/*
 * One language entry. The class is open to subclassing, and is_selected defaults to false.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.SerializedName

open class LanguageListResponse(@SerializedName("id") val id: Int, @SerializedName("value") val value: String?, @SerializedName("is_selected") val is_selected: Boolean = false)
