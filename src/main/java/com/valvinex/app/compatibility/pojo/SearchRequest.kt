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

    /** The setter forms AddUserManualActivity calls. */
    @JvmName("numbersSet") fun setNumbers(value: ArrayList<String>?) { numbers = value }
    @JvmName("emailsSet") fun setEmails(value: ArrayList<String>?) { emails = value }
    @JvmName("searchUserSet") fun setSearchUser(value: String?) { searchUser = value }
    @JvmName("searchInDbSet") fun setSearchInDb(value: String?) { searchInDb = value }
}
