/*
 * Read-only holder for a place's id, text and address, all nullable and set once by the
 * constructor.
 */
package com.valvinex.app.dataManager

class PlacePOJO {
    val placeId: String?
    val getPlaceText: String?
    val getPlaceAddress: String?

    constructor(placeId: String?, getPlaceText: String?, getPlaceAddress: String?) {
        this.placeId = placeId
        this.getPlaceText = getPlaceText
        this.getPlaceAddress = getPlaceAddress
    }
}
