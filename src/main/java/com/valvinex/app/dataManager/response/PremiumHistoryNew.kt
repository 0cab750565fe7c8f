/*
 * Plain holder for one premium history entry's texts, date, status and image.
 */
package com.valvinex.app.dataManager.response

data class PremiumHistoryNew(
     var title: String?,
     var subTitle: String?,
     var date: String?,
     var paymentStatus:Int?,
     var image:Int?,
     var isPremiumHistory: Boolean
)
