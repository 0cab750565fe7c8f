/*
 * SearchRequest builds a search body. Each property also has a set…Of function, because Kotlin
 * already generates setX for every var and a second setX with the same JVM signature would clash.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SearchRequest {

    @SerializedName("search_user")
    var searchUser: String? = null
    /**
     * From Kotlin, calling setSearchUser(v) has the same effect as assigning searchUser = v. Java
     * code sees this function as setSearchUserOf.
     */
    @JvmName("setSearchUserOf") fun setSearchUser(value: String?) { searchUser = value }

    @SerializedName("search_in_db")
    var searchInDb: String? = null
    @JvmName("setSearchInDbOf") fun setSearchInDb(value: String?) { searchInDb = value }

    var numbers: ArrayList<String>? = null
    @JvmName("setNumbersOf") fun setNumbers(value: ArrayList<String>?) { numbers = value }

    var emails: ArrayList<String>? = null
    @JvmName("setEmailsOf") fun setEmails(value: ArrayList<String>?) { emails = value }

}
