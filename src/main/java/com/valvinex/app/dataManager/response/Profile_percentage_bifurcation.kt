/*
 * One breakdown entry in the ProfileCompletences list, pairing a name with a percentage and a
 * flag, and Serializable so the parent object can be serialized.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Profile_percentage_bifurcation: Serializable
{
    @SerializedName("percentage")
    @Expose
    var percentage: Int? = 0

    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("value")
    @Expose
    var value:Boolean?=false

}
