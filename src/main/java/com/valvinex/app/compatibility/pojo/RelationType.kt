/*
 * RelationType is one relation entry read from JSON. It is Serializable, so whole instances can go
 * through Java serialization. Every property is nullable, so any key missing from the JSON leaves
 * its property null.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RelationType : Serializable{

    @Expose
    @SerializedName("request_id")
    var requestId: String? = null

    @Expose
    @SerializedName("score_id")
    var scoreId: String? = null

    var type: String? = null

    var score: String? = null

    var status: String? = null

    @Expose
    @SerializedName("action_ts")
    var actionTs: String? = null

}
