package com.valvinex.app.config

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

open class Constant {

 companion object {

    // Parses a UTC server timestamp into epoch milliseconds; returns 0 when it cannot be parsed.
    @SuppressLint("SimpleDateFormat")
  fun getMillis( serverDate:String):Long {
     var millis:Long=0
     try {
         // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
         var sdf: SimpleDateFormat? = null
         sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
         // The pattern quotes 'Z' as a plain character, so no zone is read from the text; without
         // this UTC setting the time would be read in the device's zone.
         sdf.timeZone = TimeZone.getTimeZone("UTC")
         // Input must include the three millisecond digits or parsing fails and 0 is returned;
         // trailing text after the pattern is ignored.
         millis = sdf.parse(serverDate).time
     }catch (e:Exception){
         e.printStackTrace()
         // Failure gives 0, which is also the result for the epoch instant itself, so callers
         // cannot tell the two apart.
         millis=0
     }

     return millis

 }


 var not_set_int = -1
 var not_set_boolean = false
     val NO_CONNECTION: String = ""
 /**
  * Every lateinit value here must be assigned before first read, or the read throws
  * UninitializedPropertyAccessException.
  */
 lateinit var PREMIUM_ID: String
 lateinit var PREMIUM_MAX_REDEEM: String
 lateinit var PREMIUM_PFC: String
 lateinit var PARTNERSHIP: String
 lateinit var OFFER_DATE: String
 lateinit var OFFER_PRICE: String
 lateinit var OFFER_STAR_POINT: String
 lateinit var OFFER_DESCRIPTION: String

 var PREMIUM = 1
 var PAID = 2
 val PAYMENT: String = ""
 val PAYMENT_PAYTM: String = ""
 val PAYMENT_STAR_POINTS: String = ""
 val NewProfileSubActivity: String = ""
 var NETURAL = 4

 lateinit var PHONEBOOK: String
 val PICK_CONTACT_REQUEST = 1
 val PAYMENT_OPTION_ONLINE = 0
 val PAYMENT_OPTION_STAR_POINTS = 1
 val PAYMENT_MIX_PAYTM = 2
 val PAYMENT_FREE_QUESTION = 3

 val NOT_USED = 4
 val PARTIALLY_USED = 5
 var NO_ACTION = 6
 val NOTIFICATION_TYPE_REQUEST_RECEVICE: String = ""
 val NOTIFICATION_TYPE_BLOCK: String = ""
 val NOTIFICATION_ACCEPT_REJECT: String = ""
 val NOTIFICATION_REVOKE: String = ""
 val NAME: String = ""
 lateinit var PHONE_NUMBERS_DELIMITER: String

 var Open = 9
 var PendingUser = 10
 var Neutral = 11
 lateinit var NeutralStr: String

 lateinit var PAYMENT_ORDER_ID: String

 //Paytm
 val PAYTM_TRANSACTION_URL_STAGING: String = ""
 val PAYTM_TRANSACTION_URL_LIVE: String = ""
 val PAYTM_INDUSTRY_TYPE_STAGING: String = ""
 val PAYTM_INDUSTRY_TYPE_LIVE: String = ""
 val PAYTM_WEBSITE_STAGING: String = ""
 val PAYTM_WEBSITE_LIVE: String = ""
 val PAYTM_CHANNEL_ID_STAGING: String = ""
 val PAYTM_CHANNEL_ID_LIVE: String = ""
 // ----------- Screen Tags -----------
 lateinit var NewProfileActivity: String
 lateinit var MyAccountFragment: String
 lateinit var Match: String
 lateinit var MatchFragment: String
 lateinit var Notification: String
 lateinit var my_account: String
 lateinit var Menu: String
 lateinit var offer_tag: String
 lateinit var Online: String
 lateinit var Mix_Payment: String
 lateinit var Not_Edited_type: String

 lateinit var Manual_Type: String


 lateinit var Not_Verified: String
 lateinit var Oops_Image_could_not_be_saved: String

 lateinit var MonthlyType: String
 lateinit var Name: String
 lateinit var POB: String
 lateinit var not_set: String

 // ----------- Analytics -----------
 lateinit var OnAskQuestionClcik: String
  lateinit var Mobile_Number_Screen: String
  lateinit var Otp_Verified: String
  lateinit var Otp_Resend_Clicked: String
  lateinit var Otp_Blocked: String
  lateinit var Matched_Profiles: String
  lateinit var Matched_Profiles_Successfully: String
  var minimumDisplayQuestionCount = 20
  var minimumDisplayQuestionTemplateCount = 20
  lateinit var NewProfileQuestionFragment: String

  lateinit var Open_Offer: String
  lateinit var Open_Premium: String
  lateinit var Open_Offer_Details: String
  lateinit var Open_Premium_Details: String
  lateinit var Open_Offer_Buy: String
  lateinit var Open_Premium_Buy: String

lateinit var OPENHISTORY: String

 }
 }
