/*
 * Holds time zone fields, each nullable, so readers must handle absent values.
 */
package com.valvinex.app.dataManager.response

data class GetTimeZoneResponse(
     var dstOffset: Int?,
     var rawOffset: String?,
     var status: String?,
     var timeZoneId: String?,
     var timeZoneName: String?,
)
