/*
 * Relationship carries the same six keys as RelationType, but every key is named explicitly and
 * the class is not Serializable. All values are kept as nullable strings, including score and the
 * timestamp, so any conversion is left to the caller.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Relationship {

    @Expose
    @SerializedName("request_id")
    var requestId: String? = null

    @Expose
    @SerializedName("score_id")
    var scoreId: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("score")
    var score: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    /**
     * The timestamp stays as raw text and is not parsed into a date.
     */
    @Expose
    @SerializedName("action_ts")
    var actionTs: String? = null

}
