/*
 * SearchResponse reads a fetched user key together with that user's data.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchResponse {

    @Expose
    @SerializedName("fetch_user")
    var fetchUser: String? = null

    /**
     * This is null when the reply has no "user_data" key.
     */
    @Expose
    @SerializedName("user_data")
    var userData: ContactResponse? = null
}
