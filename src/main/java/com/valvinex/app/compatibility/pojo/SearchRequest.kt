package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SearchRequest {

    @SerializedName("search_user")
    var searchUser: String? = null

    @SerializedName("search_in_db")
    var searchInDb: String? = null

    /**
     * With default naming the keys are "numbers" and "emails". Null lists are omitted.
     */
    var numbers: ArrayList<String>? = null

    var emails: ArrayList<String>? = null

}
