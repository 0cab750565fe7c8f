/*
 * Holds extra booking details as strings: the event, an end timestamp, cancel and video URLs and a
 * WhatsApp number, each left null when its key is missing.
 */
package com.valvinex.app.dataManager.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExtraBooking {
    @SerializedName("event")
    @Expose
    var event: String? = null

    @SerializedName("end_ts")
    @Expose
    var endTs: String? = null

    @SerializedName("cancel_url")
    @Expose
    var cancelUrl: String? = null

    @SerializedName("zoom_url")
    @Expose
    var zoomUrl: String? = null

    @SerializedName("whatsapp_number")
    @Expose
    var whatsappNumber: String? = null
}
