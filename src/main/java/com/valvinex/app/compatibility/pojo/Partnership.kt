/*
 * Holds a partnership record as nullable strings and mirrors Friendship field for field, so a
 * change to one usually needs the same change in the other.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Partnership {

    @SerializedName("status")
    @Expose
    var status: String? = null


    @SerializedName("request_id")
    @Expose
    var requestId: String? = null

    @SerializedName("action_ts")
    @Expose
    var actionTs: String? = null

    /**
     * The score is text here, as in Friendship.
     */
    @SerializedName("score")
    @Expose
    var score: String? = null
    @SerializedName("score_id")
    @Expose
    var scoreId: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

}
