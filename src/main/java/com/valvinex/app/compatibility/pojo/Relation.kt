/*
 * Relation maps a relation's request time and its numeric status from JSON.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.SerializedName

data class Relation(
    @SerializedName("request_time")
    val requestTime: String,
    @SerializedName("status")
    val status: Int
)
