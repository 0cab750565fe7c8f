package com.valvinex.app.config

// String and int constants used across the app as keys, names and labels.
@Suppress("unused")
open class Constant {
    companion object {
        /**
         * Members declared var can be reassigned at runtime, which changes the key for every later
         * reader and writer; val members stay fixed.
         */
        var KEY_COMPATIBILITY_REQUEST: String = "compatibilityRequest"
        val ISBLOCK: String = "isBlock"
        var INSIGHT: Int = 1
        val insights: String = "insights"
        var Insight_Cards: String = "Insight_Cards"
        var Intro_Screen_Action: String = "Intro_Screen_Action"
        var Insight_Favourite: String = "Insight_Favourite"
        var Insight_Action: String = "Insight_Action"
        var InReview: String = "InReview"
        val KEY_GIFT: String = "gift"
        var IMAGE_TYPE_1: String = "image"
        var IS_PAYMENT_METHOD_CHANGE: String = "isPaymentMethodChange"
        val KEY_NAVIGATE_TO_FAV: String = "navigateToFav"
        val KEY_NAVIGATE_TO_WALLET: String = "navigateToWallet"
        val KEY_ASK_QUESTION: String = "askQuestion"
        val INTREST_AREA: String = "intrestArea"
        val KEY_PAYMENT_OPTION: String = "paymentOption"
        var KEY_FROM_LOGOUT: String = "fromLogout"
        val KEY_CARD_ID: String = "cardId"
        val KEY_CARD_IS_FAVORITE: String = "cardIsFavorite"
        val KEY_CARD_OPTION: String = "cardOption"
        val KEY_QUESTION_ID: String = "questionId"
        var KEY_BOOKING_URL: String = "bookingUrl"
        var KEY_INSTALL_TYPE: String = "installType"
        val KEY_EMAIL: String = "email"
        val KEY_ID: String = "id"
        val KEY_NAME: String = "name"
        val KEY_PHONE: String = "phone"
        val KEY_GENDER: String = "gender"
        val KEY_DOB: String = "dob"
        /**
         * The stored key is "icon", not "image"; readers and writers must go through this constant
         * to agree on it.
         */
        val KEY_IMAGE: String = "icon"
        val KEY_POB: String = "pob"
        val KEY_LATITUDE: String = "latitude"
        val KEY_DIFF_TIME: String = "diffTime"
        val KEY_LONGITUDE: String = "longitude"
        val KEY_LANGUAGE: String = "language"
        val KEY_CREATED_TS: String = "created_ts"
        val KEY_IS_EXIST: String = "isExist"
        var KEY_CHAT_ID: String = "chatId"
        var KEY_CHAT_STATUS: String = "chatStatus"
        var KEY_CHAT_TITLE: String = "chatTitle"
        var KEY_CHAT_MESSAGES: String = "chatMessages"
        /**
         * Like and INSIGHT are both the int 1, so a check against one also matches the other.
         */
        var Like: Int = 1
        var KEY_BUNDLE: String = "bundle"
        var KEY_INTENT_DURATION: String = "duration"
        /**
         * Same string as KEY_DOB, so a bundle or map that gets both entries keeps only the one
         * written last.
         */
        var KEY_INTENT_BIRTH_DATE: String = "dob"
        var KEY_INTENT_BIRTH_TIME: String = "birthTime"
        var KEY_INTENT_BIRTH_TIME_DIFF: String = "birthDiff"
        var KEY_INTENT_BIRTH_PLACE_NAME: String = "placeName"
        var KEY_INTENT_BIRTH_PLACE_ADDRESS: String = "placeAddress"
        var KEY_INTENT_BIRTH_PLACE_LATITUDE: String = "placeLat"
        var KEY_INTENT_BIRTH_PLACE_LONGITUDE: String = "placeLong"
        var KEY_INTENT_BIRTH_PLACE_TIMEZONE: String = "placeTimeZone"
        var KEY_INTENT_RELATION: String = "relation"
        var KEY_INTENT_ADD_NEW_PROFILE: String = "addNewProfile"
        var IS_RAZOR_PAY: String = "isRazorPay"
        var KEY_RAZOR_TRANSACTION_ID: String = "razorTransactionId"
        var KEY_PAYMENT_TYPE: String = "paymentType"
        var IS_STAR_POINT: String = "isStarPoint"
        var IS_BLANK_PROFILE: String = "isBlankProfile"
        var IS_PROFILE_SWITCH: String = "isProfileSwitch"
        var KEY_INTENT_CARD_TYPE: String = "card_code"
        var KEY_INTENT_CARD_VALUE: String = "card_value"
        val HOW_USE_REFERRAL: String = "how_use_referral"
        val HOW_USE_REFERRAL_HINDI: String = "how_use_referral_hindi"
        val HOW_EARN_REWARDS_HINDI: String = "how_earn_rewards_hindi"
        var help: String = "help"
        var Hindi: String = "Hindi"
        /**
         * Identity and Is_Paid hold the value "1" rather than a key name, so they are compared
         * against stored data, not used for lookup.
         */
        var Identity: String = "1"
        var Is_Profile_Editable: String = "Is_Profile_Editable"
        var Is_Favourite: String = "Is_Favourite"
        var Is_Uploaded: String = "Is_Uploaded"
        var Is_Paid: String = "1"
        var Is_Deleted_Child_User: String = "Is_Deleted_Child_User"
        var Interest: String = "YOUR_INTEREST_KEY"
        /**
         * A text message rather than a lookup key.
         */
        var hash_NoSuchAlgorithm: String = "No Such Algorithm"
        var imFrom:String = "imFrom"
            var imFor:String = "imFor"
    }
}
