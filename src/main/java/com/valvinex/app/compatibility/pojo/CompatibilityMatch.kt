/*
 * Gson builds one match from JSON, with the nested card object read from the key "card".
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CompatibilityMatch {

    @SerializedName("duration")
    @Expose
    var duration: Int? = null
    @SerializedName("rating")
    @Expose
    var rating: Int? = null
    /**
     * Boolean? stays null when the key is absent, so callers must tell null apart from false.
     */
    @SerializedName("is_allocated")
    @Expose
    var isAllocated: Boolean? = null
    @SerializedName("card")
    @Expose
    var compatibilityCard: CompatibilityCard? = null
    @SerializedName("is_acknowledged")
    @Expose
    var isAcknowledged: Boolean? = null
    @SerializedName("is_favorite")
    @Expose
    var isFavorite: Boolean? = null
    @SerializedName("id")
    @Expose
    var id: Int? = null
}
