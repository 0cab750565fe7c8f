package com.valvinex.app.config

/**
 * Every member lives in the companion object, so it is read as Constant.NAME without an instance.
 * Only EXTRA_DATA, SAMPLE_QUESTION, SAMPLE_ANS, FROM_NOTIFICATION, BTN_CLICK_DELAY and
 * PAYMENT_OPTION_ONLINE are public. Every private member is visible only inside Constant.
 */
class Constant {

    companion object {

        /**
         * A const val is inlined into each caller at compile time, so changing its text requires
         * rebuilding every module that uses it. The string itself, not the constant name, is what
         * gets matched.
         */
        const val EXTRA_DATA = "DATA"


        const val SAMPLE_QUESTION = "SAMPLE_QUESTION"
        const val SAMPLE_ANS = "SAMPLE_ANS"



        /**
         * NO_ACTION and not_set_int share -1 as the "not set" marker, so a real value of -1 in
         * these slots would read as unset.
         */
        private var NO_ACTION = -1

        /**
         * These are declared var, so code inside Constant could reassign them. The private val
         * entries below cannot change after initialization.
         */
        private var FAVOURITE_FALSE = false
        private var FAVOURITE_TRUE = true

        private var TRUE = true
        private var FALSE = false


        private var not_set_int = -1
        private var not_set_boolean = false
        private var SHOW_REVIEW_COUNT = 1

        /**
         * None of the lateinit properties in this object has an initializer here. Reading one
         * before it is assigned throws UninitializedPropertyAccessException. ::name.isInitialized
         * is the only check that doesn't throw.
         */
        private lateinit var AMOUNT: String
        /**
         * REQUEST_FOR_ADDRESS_CHANGE and REQUEST_FOR_EDIT_PROFILE are 1 and 2, the same pair of
         * numbers as PICK_CONTACT_REQUEST and REQUEST_PROFILE_UPDATE.
         */
        private var REQUEST_FOR_ADDRESS_CHANGE = 1
        private var REQUEST_FOR_EDIT_PROFILE = 2


        private lateinit var razorpay: String
        private lateinit var stripe: String
        private lateinit var paypal: String

        private lateinit var RAZORPAY: String
        private lateinit var STRIPE: String


        private lateinit var ALGOLIA_QUOTE_VIEWED: String
        private lateinit var ALGOLIA_QUOTE_LIKED: String
        private lateinit var ALGOLIA_QUOTE_SHARED: String

        private lateinit var ALGOLIA_VIDEO_PLAYED: String
        private lateinit var ALGOLIA_VIDEO_SHARED: String

        private lateinit var QUOTE_ID: String

        private lateinit var PAYMENT_METHOD_ID: String
        private lateinit var PAYMENT_CARD_LAST_4: String
        private lateinit var PAYMENT_CARD_BRAND: String
        private lateinit var PAYMENT_CARD_EXPIRY_MONTH: String
        private lateinit var PAYMENT_CARD_EXPIRY_YEAR: String
        private lateinit var PAYMENT_CARD_FUNDING: String
        private lateinit var ADDRESS_CHANGED: String

        private lateinit var LIKE: String
        private lateinit var SEARCH: String
        private lateinit var VIEW: String
        private lateinit var DOWNLOAD: String
        private lateinit var SHARE: String
        private lateinit var FULLSCREEN: String
        private lateinit var MONEY_BACK: String
        private lateinit var SAMPLE_ANSWERS: String

        private lateinit var VIDEO_ID: String
        private lateinit var VIDEO_CATEGORY: String

        private lateinit var BROADCAST_509: String
        private lateinit var REQUEST_ID: String

        private lateinit var CONTENT_TYPE_VIDEO: String
        private lateinit var CONTENT_TYPE_QUOTE: String

        private val GOOGLE = "GOOGLE"
        private val SAMSUNG = "SAMSUNG"
        private val APPBAZZAR = "APPBAZZAR"

        /**
         * Each string value here equals its own constant name. Renaming the constant leaves the
         * value unchanged, but editing the value changes what is matched wherever it is stored or
         * compared. Values must stay unique across this object.
         */
        private val BOARDCAST_RECEVICE_REQUEST = "BOARDCAST_RECEVICE_REQUEST"
        private val BOARDCAST_BLOCK = "BOARDCAST_BLOCK"
        private val BOARDCAST_REVOKE = "BOARDCAST_REVOKE"
        val FROM_NOTIFICATION: String = ""

        private val MODUEL_QUESTION = "MODUEL_QUESTION"
        private val MODUEL_PREMIUM = "MODUEL_PREMIUM"

        private lateinit var KEY_COMPATIBILITY_REQUEST: String

        private val SAVE_CONECTION = "SAVE_CONECTION"
        private val COMPATIBILITY_USER_NAME = "COMPATIBILITY_USER_NAME"
        private val SCORE_PRECENTAGE = "SCORE_PRECENTAGE"
        private val REQUEST_TYPE = "REQUEST_TYPE"
        private val FROM_COMP_LIST = "FROM_COMP_LIST"
        private val FROM_DAILOG = "FROM_DAILOG"
        private val SELECTED_REQUEST = "SELECTED_REQUEST"
        private val FROM_MANAUL_COMP_LIST = "FROM_MANAUL_COMP_LIST"

        private val COMPATIBILITY_USER_ID = "COMPATIBILITY_USER_ID"
        private val CONNECTION_ID = "CONNECTION_ID"
        private val NO_CONNECTION = "NO_CONNECTION"
        private val ISBLOCK = "ISBLOCK"
        private val ACCEPT = "ACCEPT"
        private val REJECT = "REJECT"

        private lateinit var OFFER_DATE: String
        private lateinit var OFFER_PRICE: String
        private lateinit var OFFER_STAR_POINT: String
        private lateinit var OFFER_DESCRIPTION: String

        private lateinit var PREMIUM_ID: String
        private lateinit var PREMIUM_TYPE: String
        private lateinit var DIAMOND: String
        private lateinit var RUBY: String
        private lateinit var PREMIUM_PRICE: String
        private lateinit var PREMIUM_PRICE_CURRENT: String
        private lateinit var PREMIUM_MAX_REDEEM: String
        private lateinit var PREMIUM_WYG: String
        private lateinit var PREMIUM_PFC: String
        private lateinit var RUBY_NAME: String
        private lateinit var DIAMOND_NAME: String

        private val CONTACT_RESPONSE = "CONTACT_RESPONSE"

        private val COMP_MATCH_RESULT = "COMP_MATCH_RESULT"

        private val MOVE_TO_COMP = "MOVE_TO_COMP"
        private val MOVE_TO_PREMIUM = "MOVE_TO_PREMIUM"
        private val MOVE_TO_PREMIUM_HISTORY = "MOVE_TO_PREMIUM_HISTORY"
        private val MOVE_TO_REFER = "MOVE_TO_REFER"
        private val MOVE_TO_OFFER = "MOVE_TO_OFFER"
        private val MOVE_TO_NEW_MATCH = "MOVE_TO_NEW_MATCH"

        private val MOVE_TO_SUPPORT = "MOVE_TO_SUPPORT"
        private val MOVE_TO_STAR_POINT = "MOVE_TO_STAR_POINT"
        private lateinit var RELATIONSHIP: String
        private lateinit var FRIENDSHIP: String
        private lateinit var PARTNERSHIP: String

        /**
         * GENERAL through INSIGHT use 1–5, and PAID through UNPAID reuse 1–3. These codes only
         * have meaning once it is known which group a field belongs to.
         */
        private var GENERAL = 1
        private var QUESTION = 2
        private var PREMIUM = 3
        private var MATCH = 4
        private var INSIGHT = 5

        private var PAID                           = 1
        private var COMPLETED                      = 2
        private var UNPAID                         = 3

        private val REQUEST_ACCEPTED = "REQUEST_ACCEPTED"
        private val REQUEST_REJECTED = "REQUEST_REJECTED"
        private val REQUEST_PENDING = "REQUEST_PENDING"
        private val REQUEST_ACKNOWLEDGE = "REQUEST_ACKNOWLEDGE"
        private val REQUEST_RECEVIED = "REQUEST_RECEVIED"
        private val REQUEST_REMIND = "REQUEST_REMIND"

        private val ask = "ask"
        private val premium = "premium"
        private val dashboard = "dashboard"
        private val insights = "insights"
        private val quotes = "quotes"
        private val videos = "videos"


        private val BIRTH_DETAILS_CANNOT_CHANGE = "BIRTH_DETAILS_CANNOT_CHANGE"
        private val RATING_INFO = "RATING_INFO"
        private val SHOW_MESSAGE = "SHOW_MESSAGE"
        private val SHOW_DIALOG = "SHOW_DIALOG"
        private val SESSION_EXPIRED = "SESSION_EXPIRED"
        private val PROFILE_TITLE = "PROFILE_TITLE"
        private val DELETE_QUESTION = "DELETE_QUESTION"
        private val MULTIPLE_QUESTION = "MULTIPLE_QUESTION"
        private val BIRTH_DETAILS_CHANGES = "BIRTH_DETAILS_CHANGES"
        private val BIRTH_DETAILS_CHANGES_CONFIRMATION = "BIRTH_DETAILS_CHANGES_CONFIRMATION"
        private val LOGOUT = "LOGOUT"
        private val ACCOUNT_DELETED = "ACCOUNT_DELETED"
        private val DELETE_ACCOUNT = "DELETE_ACCOUNT"
        private val EXIT_APP = "EXIT_APP"
        private val APP_MAINTENANCE = "APP_MAINTENANCE"
        private val BACKUP = "BACKUP"
        private val FAILED_DIALOG = "FAILED_DIALOG"
        private val PAYMENT = "PAYMENT"

        private val AGE_RESTRICTION = "AGE_RESTRICTION"
        private val PAYMENT_PAYTM = "PAYMENT_PAYTM"
        private val PAYMENT_STAR_POINTS = "PAYMENT_STAR_POINTS"
        private val TOTAL_LIMIT_REACHED = "TOTAL_LIMIT_REACHED"
        private val LIMIT_REACHED = "LIMIT_REACHED"
        private val DELETE_DIALOG = "DELETE_DIALOG"
        private val CALL_DELETE_ACCOUNT_WESERVIE = "CALL_DELETE_ACCOUNT_WESERVIE"


        /**
         * This is a plain val of type Long, not const, so callers read it through the companion at
         * run time. The Long type means no conversion is needed where a Long is expected.
         */
        val BTN_CLICK_DELAY: Long = 1000

        private val ProfileScreenViewed = "ProfileScreenViewed"
        private val TermConditionScreenViewed = "TermConditionScreenViewed"
        private val AccountItemClcik = "AccountItemClcik"
        private val AccountScreenViewed = "AccountScreenViewed"
        private val SettingItemClcik = "SettingItemClcik"
        private lateinit var SettingScreenViewed: String
        private val NewProfileSubActivity = "NewProfileSubActivity"
        private val Dismiss = "Dismiss"
        private val SKIP_PROFILE = "SKIP_PROFILE"
        private val LINKACCOUNTREQUEST = "LINKACCOUNTREQUEST"
        private val SURVEY_HASH = "SURVEY_HASH"
        private lateinit var AI_KEYWORD_ONE: String
        private lateinit var AI_KEYWORD_TWO: String
        private lateinit var AI_KEYWORD_THREE: String
        private lateinit var AI_KEYWORD_FOUR: String
        private lateinit var AI_KEYWORD_FIVE: String
        private lateinit var AI_KEYWORD_SIX: String
        private lateinit var AI_KEYWORD_SEVEN: String
        private lateinit var AI_KEYWORD_EIGHT: String
        private lateinit var AI_KEYWORD_NINE: String
        private lateinit var AI_KEYWORD_TEN: String
        private lateinit var AI_KEYWORD_ELEVEN: String
        private lateinit var AI_KEYWORD_TWELEVE: String
        private lateinit var AI_KEYWORD_THIRTEEN: String
        private lateinit var AI_KEYWORD_FOURTEEN: String

        private lateinit var CountryCode: String
        private lateinit var Paid: String
        private lateinit var QuestionReceived: String
        private lateinit var AnalyzingCharts: String
        private lateinit var QuestionAsked: String
        private lateinit var PreparingResponse: String
        private lateinit var Closed: String
        private lateinit var InReview: String

        private val KEY_GIFT = "KEY_GIFT"
        private lateinit var FROM_LANGUAGE: String
        private lateinit var LANGUAGE_ID: String

        private lateinit var FROM_HANGON: String

        private lateinit var CARDS: String

        private lateinit var CARD_TYPE: String


        private lateinit var USER: String

        private lateinit var FROM_PROFILE_DELETE: String

        private lateinit var FROM_NAME_INPUT: String

        private lateinit var PROFILE: String
        private lateinit var LINKACCOUNT: String
        private lateinit var IMAGE_TYPE_1: String

        private lateinit var IS_PAYMENT_METHOD_CHANGE: String


        private lateinit var LOGIN: String
        private lateinit var CITY: String
        private lateinit var STATE: String
        private lateinit var COUNTRY: String
        private lateinit var COUNTRY_CODE: String
        private lateinit var COUNTRY_CODE_NAME: String
        private lateinit var DEVICE_TYPE: String
        private lateinit var DEVICE_ID: String

        private var DEVICE_TYPE_INT = 0


        /**
         * LIKE_DISLIKE through NETURAL use 1–3. They are kept apart from the per-reaction codes
         * Like through Neutral at 21–25.
         */
        private var LIKE_DISLIKE = 1
        private var AGREE_DISAGREE = 2
        private var NETURAL = 3

        private lateinit var PHONEBOOK: String
        private lateinit var ADD: String
        private lateinit var REMOVE: String

        private lateinit var BLOCK_TIME: String
        private lateinit var BLOCK_TIME_THROTTLING: String


        private lateinit var SELECTED_POSTTION: String
        private lateinit var SELECTED_PHONE_NO: String
        /**
         * These use the same numbers 1 and 2 as REQUEST_FOR_ADDRESS_CHANGE and
         * REQUEST_FOR_EDIT_PROFILE. Where both pairs are checked in one place, the number alone
         * can't distinguish them.
         */
        private val PICK_CONTACT_REQUEST = 1
        private val REQUEST_PROFILE_UPDATE = 2


        /**
         * Wallet transaction kinds are numbered 1–3 with no 0. They share numbers with FROM_MATCH
         * through FROM_NEW_MATCH and GENDER_MALE through GENDER_OTHER, so a bare number is only
         * meaningful together with its field.
         */
        private val WALLET_TRANSACTION_EARNED = 1
        private val WALLET_TRANSACTION_REDEEMED = 2
        private val WALLET_TRANSACTION_EXPIRED = 3

        /**
         * Payment options are numbered 1–4 with no gaps. Only option 1 can be reached from outside
         * Constant.
         */
        val PAYMENT_OPTION_ONLINE = 1
        private val PAYMENT_OPTION_STAR_POINTS = 2
        private val PAYMENT_MIX_PAYTM = 3
        private val PAYMENT_FREE_QUESTION = 4


        /**
         * The numbers rise with usage, from NOT_USED at 0 to FULLY_USED at 2, so numeric order
         * matches the order of these states.
         */
        private val NOT_USED = 0
        private val PARTIALLY_USED = 1
        private val FULLY_USED = 2


        private val FROM_MATCH = 1
        private val FROM_INVITE = 2
        private val FROM_NEW_MATCH = 3


        /**
         * Evaluated in Int arithmetic: 24 * 60 * 60 * 1000 = 86,400,000, well under Int.MAX_VALUE
         * (2,147,483,647). Multiplying this by 25 or more overflows Int, so convert it to Long
         * before scaling it to several days.
         */
        private var TWENTY_FOUR_HOURS_IN_MILISECONDS = 24 * 60 * 60 * 1000


        private val SILENT_REDIRECTION = "SILENT_REDIRECTION"
        private val SILENT_NOTIFICATION_KEY_TYPE = "SILENT_NOTIFICATION_KEY_TYPE"
        private val SILENT_NOTIFICATION_TYPE_GET_CARDS = "SILENT_NOTIFICATION_TYPE_GET_CARDS"
        private val SILENT_NOTIFICATION_TYPE_UPDATE_PROFILE = "SILENT_NOTIFICATION_TYPE_UPDATE_PROFILE"
        private val SILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE = "SILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE"
        private val SILENT_NOTIFICATION_TYPE_UPDATE_ACTION = "SILENT_NOTIFICATION_TYPE_UPDATE_ACTION"
        private val SILENT_NOTIFICATION_TYPE_USER_ACTION_ON_CARD = "SILENT_NOTIFICATION_TYPE_USER_ACTION_ON_CARD"
        private val SILENT_NOTIFICATION_TYPE_USER_REFERAL_COMPLETED = "SILENT_NOTIFICATION_TYPE_USER_REFERAL_COMPLETED"
        private val SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED = "SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED"
        private val SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED = "SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED"

        private val QUESTION_ADMIN_QUESTION = "QUESTION_ADMIN_QUESTION"
        private val QUESTION_ADMIN_RESPONSE = "QUESTION_ADMIN_RESPONSE"
        private val USER_EMAIL_UPDATED = "USER_EMAIL_UPDATED"
        private val SUB_PROFILE_ADDED = "SUB_PROFILE_ADDED"
        private val PROFILE_PAYMENT_COMPLETED = "PROFILE_PAYMENT_COMPLETED"
        private val BLANK_PROFILE = "BLANK_PROFILE"

        private val NOTIFICATION_TYPE_REQUEST_RECEVICE = "NOTIFICATION_TYPE_REQUEST_RECEVICE"
        private val NOTIFICATION_TYPE_BLOCK = "NOTIFICATION_TYPE_BLOCK"
        private val NOTIFICATION_ACCEPT_REJECT = "NOTIFICATION_ACCEPT_REJECT"
        private val NOTIFICATION_REVOKE = "NOTIFICATION_REVOKE"
        private lateinit var CLEVERTAP: String

        /**
         * Numbering starts at 0 and skips 1, so a value of 1 matches none of these four names.
         */
        private val QUESTIONS_EMPTY = 0
        private val QUESTIONS_NON_EDITED = 2
        private val QUESTIONS_EDITED = 3
        private val QUESTIONS_MANUAL = 4

        private val KEY_SPECIFIC = "KEY_SPECIFIC"
        private val KEY_SPECIFIC_POSITION = "KEY_SPECIFIC_POSITION"
        private val KEY_NAVIGATE_TO_FAV = "KEY_NAVIGATE_TO_FAV"
        private val KEY_NAVIGATE_TO_WALLET = "KEY_NAVIGATE_TO_WALLET"
        private val KEY_REDEEM = "KEY_REDEEM"
        private val KEY_WALLET_TYPE = "KEY_WALLET_TYPE"
        private val KEY_ASK_QUESTION = "KEY_ASK_QUESTION"
        private val CHANGE_SETTINGS = "CHANGE_SETTINGS"
        private val INTREST_AREA = "INTREST_AREA"
        private val KEY_PAYMENT_OPTION = "KEY_PAYMENT_OPTION"


        private val NAME = "NAME"
        private val BIRTH_DATE = "BIRTH_DATE"
        private val BIRTH_TIME = "BIRTH_TIME"
        private val BIRTH_PLACE = "BIRTH_PLACE"
        private val PROFILE_COMPLETE = "PROFILE_COMPLETE"
        private val WALLET_BALANCE = "WALLET_BALANCE"
        private val LANGUAGE = "LANGUAGE"
        private val GENDER = "GENDER"

        private lateinit var KEY_FROM_LOGOUT: String
        private lateinit var VALUE_FROM_LOGOUT: String

        private val KEY_CARD_ID = "KEY_CARD_ID"
        private val KEY_CARD_IS_FAVORITE = "KEY_CARD_IS_FAVORITE"
        private val KEY_CARD_OPTION = "KEY_CARD_OPTION"
        private val KEY_QUESTION_ID = "KEY_QUESTION_ID"
        private lateinit var KEY_TYPE: String

        private lateinit var KEY_BOOKING_URL: String

        private lateinit var KEY_INSTALL_TYPE: String

        private lateinit var KEY_USER_TYPE_FRIENDS: String
        private lateinit var KEY_USER_TYPE_FACEBOOK: String
        private lateinit var KEY_USER_TYPE_INFLUENCER: String

        private lateinit var PHONE_NUMBERS_DELIMITER: String
        private lateinit var KEY_REF_PHONE_NO: String
        private lateinit var KEY_REF_USER_ID: String
        private lateinit var KEY_REF_REFERRAL_CODE: String

        private lateinit var supported: String
        private lateinit var forceUpdate: String
        private lateinit var KEY_REF_CHANNEL_ANDROID: String
        private lateinit var KEY_REF_FEATURE_SHARING: String

        private val KEY_ID = "KEY_ID"
        private val KEY_NAME = "KEY_NAME"
        private val KEY_EMAIL = "KEY_EMAIL"
        private val KEY_USERNAME = "KEY_USERNAME"
        private val KEY_PHONE = "KEY_PHONE"
        private val KEY_GENDER = "KEY_GENDER"
        private val KEY_DOB = "KEY_DOB"
        private val KEY_TOB = "KEY_TOB"
        private val KEY_IMAGE = "KEY_IMAGE"
        private val KEY_POB = "KEY_POB"
        private val KEY_LATITUDE = "KEY_LATITUDE"
        private val KEY_DIFF_TIME = "KEY_DIFF_TIME"
        private val KEY_LONGITUDE = "KEY_LONGITUDE"
        private val KEY_TIMEZONE = "KEY_TIMEZONE"
        private val KEY_LANGUAGE = "KEY_LANGUAGE"
        private val KEY_CREATED_TS = "KEY_CREATED_TS"
        private val KEY_UPDATED_TS = "KEY_UPDATED_TS"
        private val KEY_IS_EXIST = "KEY_IS_EXIST"
        private val KEY_TOKEN = "KEY_TOKEN"


        private lateinit var KEY_CHAT_ID: String
        private lateinit var KEY_CHAT_STATUS: String
        private lateinit var KEY_CHAT_TITLE: String
        private lateinit var KEY_CHAT_MESSAGES: String


        private lateinit var KEY_USER_STATUS_MESSAGE: String
        private lateinit var FORCECLOSED: String
        private lateinit var END_TIME: String


        private lateinit var KEY_THREAD: String

        /**
         * THREAD_NEW and THREAD_EXISTS reuse 2 and 3, the same numbers as User and Open. A value
         * of 2 or 3 alone can't tell which group it came from.
         */
        private var THREAD_NEW = 2
        private var THREAD_EXISTS = 3

        /**
         * Admin through Unpaid take 1–9, UserQuestion through FinalResponse take 16–20, and Like
         * through Neutral take 21–25. These ranges don't overlap, so one Int can be compared
         * against all three groups without a false match. New values should stay outside the other
         * ranges.
         */
        private var Admin = 1
        private var User = 2
        private var Open = 3
        private var Read = 4
        private var PaymentPending = 5
        private var PendingUser = 6
        private var PendingAdmin = 7
        private var Close = 8
        private var Unpaid = 9

        private var UserQuestion = 16
        private var AdminQuestion = 17
        private var UserResponse = 18
        private var AdminResponse = 19
        private var FinalResponse = 20


        /**
         * Grouping options are 1 and 2; no grouping value here is 0.
         */
        private var FAVOURITE_GROUP_BY_DATE = 1
        private var FAVOURITE_GROUP_BY_INTEREST = 2


        private var Like = 21
        private var DisLike = 22
        private var Agree = 23
        private var DisAgree = 24
        private var Neutral = 25


        private lateinit var LikeStr: String
        private lateinit var DisLikeStr: String
        private lateinit var AgreeStr: String
        private lateinit var DisAgreeStr: String
        private lateinit var NeutralStr: String
        private lateinit var Successed: String
        private lateinit var Failed: String
        private lateinit var Success: String


        private lateinit var DAILY: String
        private lateinit var WEEKLY: String
        private lateinit var MONTHLY: String
        private lateinit var LIFEINSIGHTS: String
        private lateinit var ALL: String
        private lateinit var SELECTED_TYPE: String
        private lateinit var WELCOME_FREQUENT: String
        private lateinit var WELCOME_INSIGHTS: String
        private lateinit var LAST_INVISIBLE: String
        private lateinit var LAST_ONBOARDNING: String
        private lateinit var PRIMARY_PHONE: String
        private lateinit var PRIMARY_EMAIL: String
        private lateinit var PRIMARY_BOTH: String

        private lateinit var KEY_BUNDLE: String

        private var GENDER_MALE = 1
        private var GENDER_FEMALE = 2
        private var GENDER_OTHER = 3

        private lateinit var FREE_TEXT: String
        private lateinit var SINGLE_SELECTION: String
        private lateinit var DROP_DOWN: String

        /**
         * MIN_HEIGHT (3) must stay no greater than MAX_HEIGHT (8) for the pair to describe a
         * non-empty range.
         */
        private var MIN_HEIGHT = 3
        private var MAX_HEIGHT = 8


        private lateinit var KEY_INTENT_DURATION: String
        private lateinit var KEY_INTENT_BIRTH_DATE: String
        private lateinit var KEY_INTENT_BIRTH_TIME: String
        private lateinit var KEY_INTENT_BIRTH_TIME_DIFF: String
        private lateinit var KEY_INTENT_BIRTH_PLACE_NAME: String
        private lateinit var KEY_INTENT_BIRTH_PLACE_ADDRESS: String
        private lateinit var KEY_INTENT_BIRTH_PLACE_LATITUDE: String
        private lateinit var KEY_INTENT_BIRTH_PLACE_LONGITUDE: String


    }
}
