/*
 * Score reads three RelationType entries keyed "Friendship", "Relationship" and "Partnership".
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Score {

    @Expose
    @SerializedName("Friendship")
    var friendship: RelationType? = null
        /**
         * With a private setter, Kotlin callers can only read this property, while Gson still sets
         * the backing field by reflection.
         */
        private set

    @Expose
    @SerializedName("Relationship")
    var relationship: RelationType? = null
        private set

    @Expose
    @SerializedName("Partnership")
    var partnership: RelationType? = null
        private set

}
