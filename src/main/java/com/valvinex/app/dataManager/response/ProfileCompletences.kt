/*
 * Gson fills these profile completion counts and a list of breakdown entries, and Serializable
 * lets the object be serialized with its list.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProfileCompletences: Serializable
{
    // Initial values remain when the JSON omits a key, because Gson builds this object through its
    // no-argument constructor.
    @SerializedName("favourite_count")
    @Expose
    var favourite_count: Int? = 0

    @SerializedName("profile_percentage_bifurcation")
    @Expose
    var profile_percentage_bifurcation: List<Profile_percentage_bifurcation>? = emptyList()

    @SerializedName("rated_count")
    @Expose
    var rated_count: Int? = 0

    @SerializedName("star_points")
    @Expose
    var star_points: Int? = 0

    @SerializedName("completeness")
    @Expose
    var completeness: Int? = 0

    @SerializedName("added_complete_pro_point")
    @Expose
    var added_complete_pro_point:Boolean?=false

}
