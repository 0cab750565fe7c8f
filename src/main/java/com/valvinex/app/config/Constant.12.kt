package com.valvinex.app.config

// Companion-level settable constants for payment, offers, premium, profile, matching and onboarding.
class Constant {

    /**
     * Every member here exists once per process and starts over when the process restarts; nothing
     * in this class persists a value.
     */
    companion object {

    var NO_ACTION = 0

    var not_set_boolean = false
    var not_set_int = 0

    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so each must be set before its first read.
     */
    lateinit var PAYMENT_METHOD_ID: String
    lateinit var PAYMENT_CARD_LAST_4: String
    lateinit var PAYMENT_CARD_BRAND: String
    lateinit var PAYMENT_CARD_EXPIRY_MONTH: String
    lateinit var PAYMENT_CARD_EXPIRY_YEAR: String
    lateinit var PAYMENT_CARD_FUNDING: String

    lateinit var LIKE: String
    lateinit var MONEY_BACK: String
    lateinit var OFFER_DATE: String
    lateinit var OFFER_PRICE: String
    lateinit var OFFER_STAR_POINT: String
    lateinit var OFFER_DESCRIPTION: String

    lateinit var PREMIUM_ID: String

    lateinit var PREMIUM_TYPE: String
    lateinit var PREMIUM_PRICE: String
    lateinit var PREMIUM_PRICE_CURRENT: String
    lateinit var PREMIUM_MAX_REDEEM: String
    lateinit var PREMIUM_WYG: String
    lateinit var PREMIUM_PFC: String
    lateinit var PARTNERSHIP: String

    /**
     * All three start at 0, so they compare equal until distinct values are assigned.
     */
    var PREMIUM: Int = 0
    var MATCH: Int = 0
    var PAID: Int = 0

    lateinit var Paid: String

    lateinit var PROFILE: String
    lateinit var LINKACCOUNT: String
    lateinit var LOGIN: String
    var LIKE_DISLIKE: Int = 0
    var NETURAL: Int = 0
    lateinit var PHONEBOOK: String
    lateinit var PHONE_NUMBERS_DELIMITER: String

    /**
     * These four also all start at 0, so a check against one of them matches the others until they
     * are set.
     */
    var Open: Int = 0
    var PaymentPending: Int = 0
    var Like: Int = 0
    var Neutral: Int = 0

    lateinit var LikeStr: String
    lateinit var NeutralStr: String

    lateinit var MONTHLY: String
    lateinit var LIFEINSIGHTS: String

    lateinit var LAST_ONBOARDNING: String
    lateinit var PRIMARY_PHONE: String
    lateinit var PRIMARY_EMAIL: String
    lateinit var PRIMARY_BOTH: String



    /**
     * Until assigned, MIN_HEIGHT..MAX_HEIGHT holds only 0; if MIN_HEIGHT is greater than
     * MAX_HEIGHT, the range is empty.
     */
    var MIN_HEIGHT: Int = 0

    var MAX_HEIGHT: Int = 0

    lateinit var PAYMENT_ORDER_ID: String

    lateinit var PURCHASE_REQUEST: String

  lateinit var PROFILE_ID: String

    lateinit var NewProfileActivity: String

    lateinit var MyAccountFragment: String

    lateinit var Match: String

    lateinit var MatchFragment: String
 lateinit var Notification:String

 lateinit var language:String

    lateinit var my_account: String

    lateinit var Menu: String

    lateinit var legal_tag: String

    lateinit var offer_tag: String

    lateinit var PROVIDER_STRIPE: String

    lateinit var PROVIDER_RAZOR:String

    lateinit var Online: String

    lateinit var Mix_Payment: String

    lateinit var Not_Edited_type: String

    lateinit var Manual_Type: String
    lateinit var Paid_Status: String
    lateinit var Not_Verified: String

    lateinit var Oops_Image_could_not_be_saved: String

    lateinit var MonthlyType: String

    lateinit var Life_InsightsType: String
    lateinit var Male: String

    lateinit var Name: String

    lateinit var POB:String

    lateinit var Latitude: String

    lateinit var Longitude: String

    lateinit var not_set: String

    /**
     * Unlike the other strings, this one has a value from the start, but as a var it can still be
     * replaced.
     */
    var OnAskQuestionClcik = "ON_ASK_QUESTION_ANSWER_CHANGED"

    lateinit var Mobile_Number_Screen: String
    lateinit var Otp_Verified: String
    lateinit var Otp_Resend_Clicked: String
    lateinit var Otp_Blocked: String
    lateinit var Logout: String

    lateinit var Matched_Profiles: String
    lateinit var Matched_Profiles_Successfully: String

    var minimumDisplayQuestionCount: Int = 0
    var minimumDisplayQuestionTemplateCount: Int = 0


    lateinit var NewProfileQuestionFragment: String
    lateinit var Open_Offer: String
    lateinit var Open_Premium: String

    lateinit var Package_Id: String

    lateinit var Open_Offer_Details: String
    lateinit var Open_Premium_Details: String

    lateinit var Open_Offer_Buy: String
    lateinit var Open_Premium_Buy: String
    lateinit var OPENHISTORY: String

    }

}
