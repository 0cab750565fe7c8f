/*
 * Pairs a request time with an integer status; Gson parses both from JSON.
 */
package com.valvinex.app.compatibility.pojo

import com.google.gson.annotations.SerializedName

data class Friend (

	@SerializedName("request_time") val requestTime : String,
	@SerializedName("status") val status : Int
)
