/*
 * Mutable holder: nullable id plus name, image and colour-code strings.
 */
package com.valvinex.app.dataManager

class InterestBackGroundImages(var id: Int?, var name: String, var image: String,var colorCode:String)
