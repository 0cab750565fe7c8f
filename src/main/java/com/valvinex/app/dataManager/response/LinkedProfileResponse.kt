/*
 * A page of linked profiles. results holds the LinkedProfileData items, count, next and previous
 * describe paging, and every field starts with a non-null default.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkedProfileResponse {
    @Expose
    @SerializedName("count")
    var count:Int = 0

    @Expose
    @SerializedName("next")
    var next:String = ""

    @Expose
    @SerializedName("previous")
    var previous:String = ""

    @Expose
    @SerializedName("results")
    var results:List<LinkedProfileData> = emptyList()
}
