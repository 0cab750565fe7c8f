/*
 * SecondaryUser is a Serializable pairing of a name with a nested BirthDetail.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SecondaryUser : Serializable {

    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * This is read from the JSON key "birth_detail" and stays null if that key is absent.
     */
    @Expose
    @SerializedName("birth_detail")
    var birthDetail: BirthDetail? = null

}
