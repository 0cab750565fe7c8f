/*
 * Holds one booking's timestamp, URL and location text, plus an id and extra details.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Booking {

    @SerializedName("booking_ts")
    @Expose
    var bookingTs: String? = null


    @SerializedName("booking_url")
    @Expose
    var bookingUrl: String? = null

    @SerializedName("location")
    @Expose
    var location: String? = null

    var id: String? = null

    var extra: ExtraBooking? = null
}
