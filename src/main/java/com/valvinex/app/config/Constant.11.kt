package com.valvinex.app.config

/**
 * The class holds no instance state. All members live in the companion object and are read as
 * Constant.NAME.
 */
class Constant {

    companion object {
        /**
         * These are var, not const val, so any code can reassign them at runtime. Kotlin does not
         * allow lateinit on Int, which is why these numbers are given initial values.
         */
        var GENDER_MALE: Int = 1
        /**
         * The values do not follow declaration order: female is 0, male 1 and other 2. Compare
         * against the names rather than relying on order.
         */
        var GENDER_FEMALE: Int = 0
        var GENDER_OTHER: Int = 2
        /**
         * Every String here is lateinit and has no initializer in this file, so each one must be
         * assigned before it is first read. Reading one earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var KEY_INTENT_DURATION: String
        lateinit var KEY_INTENT_BIRTH_DATE: String
        lateinit var KEY_INTENT_BIRTH_TIME: String
        lateinit var KEY_INTENT_BIRTH_TIME_DIFF: String
        lateinit var KEY_INTENT_BIRTH_PLACE_NAME: String
        lateinit var KEY_INTENT_BIRTH_PLACE_ADDRESS: String

        lateinit var IS_RAZOR_PAY: String
        lateinit var KEY_RAZOR_TRANSACTION_ID: String
        lateinit var KEY_PAYMENT_TYPE: String
        lateinit var IS_STAR_POINT: String

        /**
         * GENERAL and INSIGHT reuse 0 and 1, the same numbers as the gender values. An Int alone
         * cannot show which group it came from.
         */
        var GENERAL: Int = 0
        var INSIGHT: Int = 1

        lateinit var KEY_CHAT_ID: String
        lateinit var KEY_CHAT_STATUS: String
        lateinit var KEY_CHAT_TITLE: String
        lateinit var KEY_CHAT_MESSAGES: String
        lateinit var KEY_BUNDLE: String
        lateinit var KEY_COMPATIBILITY_REQUEST: String

        lateinit var InReview: String
        lateinit var getAllCards_onUnauthorized_tag: String
        lateinit var getAllCards_onFailed_tag: String
        lateinit var getAllCards_onUnExpectedError_tag: String
        lateinit var getAllCards_onFailure_tag: String
        lateinit var From_Drawer_Tag: String
        lateinit var Insight_Cards: String

        lateinit var firstUsage_onUnauthorized: String

        lateinit var firstUsage_onUnExpectedError: String

        lateinit var firstUsage_onFailure: String
        lateinit var getDevcieId_onUnauthorized_tag: String
        lateinit var getDevcieId_onFailed_tag: String
        lateinit var getDevcieId_onUnExpectedError_tag: String
        lateinit var getDevcieId_onFailure_tag: String
        lateinit var From: String

        lateinit var KEY_INSTALL_TYPE: String
        lateinit var KEY_FROM_LOGOUT: String

        // ReferrerCode
        lateinit var KEY_REF_USER_ID: String
        lateinit var KEY_REF_PHONE_NO: String
        lateinit var KEY_REF_REFERRAL_CODE: String
        lateinit var KEY_REF_CHANNEL_ANDROID: String
        lateinit var KEY_REF_FEATURE_SHARING: String
        lateinit var IMAGE_TYPE_1: String

        lateinit var forceUpdate: String

        lateinit var Getting_Started: String

        lateinit var KEY_INTENT_RELATION: String
        lateinit var KEY_INTENT_ADD_NEW_PROFILE: String
        lateinit var IS_PAYMENT_METHOD_CHANGE: String
        lateinit var getRelations_onUnauthorized: String
        lateinit var getRelations_OnFailed: String
        lateinit var getRelations_onUnExpectedError: String
        lateinit var getRelations_onFailure: String
        lateinit var Google_Dialog: String
        lateinit var Is_Profile_Editable: String
        lateinit var Is_Deleted_Child_User: String

        lateinit var Insight_Action: String
        lateinit var Identity: String

        lateinit var Is_Favourite: String
        lateinit var Insight_Favourite: String
        lateinit var Is_Uploaded: String
        lateinit var Is_Paid: String
        lateinit var Free_Profile_Limit_Reached: String
        lateinit var Interest: String
        lateinit var Hindi: String
        lateinit var hash_NoSuchAlgorithm: String
        lateinit var IS_BLANK_PROFILE: String
        lateinit var IS_PROFILE_SWITCH: String
        lateinit var KEY_INTENT_BIRTH_PLACE_LATITUDE: String
        lateinit var KEY_INTENT_BIRTH_PLACE_LONGITUDE: String
        lateinit var KEY_INTENT_BIRTH_PLACE_TIMEZONE: String
        lateinit var help: String
        lateinit var KEY_INTENT_CARD_TYPE: String
        lateinit var KEY_INTENT_CARD_VALUE: String
        lateinit var imFrom: String
        lateinit var imFor: String
        lateinit var KEY_BOOKING_URL: String
        lateinit var Intro_Screen_Action: String

    }
}
