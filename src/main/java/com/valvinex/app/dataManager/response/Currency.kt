/*
 * Describes a currency as Gson reads it: symbol, name, code, a Double conversion rate and a star
 * point display string, all null until set.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Currency : Serializable {

    @SerializedName("symbol")
    @Expose
    var symbol: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null
    /**
     * Returns the same value as code. It is named getCodeOf on the JVM because the code property's
     * getter is already getCode.
     */
    @JvmName("getCodeOf") fun getCode() = code

    @SerializedName("conversion_rate")
    @Expose
    var conversionRate: Double? = null

    @SerializedName("star_point_display")
    @Expose
    var starPointDisplay: String? = null

}
