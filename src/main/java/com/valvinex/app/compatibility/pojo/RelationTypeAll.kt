/*
 * RelationTypeAll groups three RelationType entries under the JSON keys "Partner", "Friend" and
 * "Relation".
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RelationTypeAll {

    @Expose
    @SerializedName("Partner")
    var partner: RelationType? = null

    @Expose
    @SerializedName("Friend")
    var friend: RelationType? = null

    /**
     * Any of the three keys absent from the response leaves its property null.
     */
    @Expose
    @SerializedName("Relation")
    var relation: RelationType? = null
}
