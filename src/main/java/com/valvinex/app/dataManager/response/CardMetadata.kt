/*
 * Holds one card's planet and zodiac names, degrees and minutes, along with its colours and URLs.
 * Because it is a data class, equality and copy() cover all eleven nullable properties.
 */
package com.valvinex.app.dataManager.response

import java.io.Serializable

data class CardMetadata(var planet_name : String?,
var zodiac_name : String?,
var planet_degree : Int?,
var zodiac_degree : Int?,
var planet_minutes : Int?,
var zodiac_minutes : Int?,
var background_color : String?,
var context_color : String?,
var template_url : String?,
var planet_url : String?,
var zodiac_url : String?) : Serializable
