package com.valvinex.app.config

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds string keys and small Int codes behind getters on the companion object. Every field is
 * private and has no setter, so code outside this class can only read them. Even the fields
 * declared var could be changed only from inside this companion.
 */
open class Constant {


    /**
     * As a companion object these values are reached as Constant.getX() with no instance, and the
     * same values are shared by every caller.
     */
    companion object {
        /**
         * The Int codes 1 here, 2 below and 0 for REQUEST_PROFILE_UPDATE are all different. A
         * caller that tells results apart by these values depends on them staying distinct.
         */
        private var REQUEST_FOR_EDIT_PROFILE: Int = 1
        private var REQUEST_FOR_ADDRESS_CHANGE: Int = 2
        /**
         * This field and RAZORPAY hold the same text. getRazorpay() and getRAZORPAY() therefore
         * return equal strings, and either one compares equal to the other.
         */
        private var razorpay: String = "razorpay"
        private var SHOW_REVIEW_COUNT: Int = 5
        private var RAZORPAY: String = "razorpay"
        private var STRIPE: String = "stripe"
        private var SEARCH: String = "search"

        private val quotes = "quotes"
        private val RATING_INFO: String = "RatingInfo"

        private var SHARE: String = "Share"
        private var SAMPLE_ANSWERS: String = "SAMPLE_ANSWERS"
        private var REQUEST_ID: String = "REQUEST_ID"
        private val SAMSUNG: String = "SAMSUNG"
        private val SAVE_CONECTION: String = "save_connection"
        private val SCORE_PRECENTAGE: String = "SCORE_PRECENTAGE"

        private val REQUEST_TYPE: String = "REQUEST_TYPE"
        private val SELECTED_REQUEST: String = "SELECTED_REQUEST"
        private val REJECT: String = "reject"
        private var RUBY: String = "RUBY"
        private var RUBY_NAME: String = "RUBY_NAME"
        private var RELATIONSHIP: String = "RELATIONSHIP"
        private val REQUEST_ACCEPTED: String = "accepted"
        private val REQUEST_REJECTED: String = "rejected"
        private val REQUEST_PENDING: String = "pending"
        private val REQUEST_ACKNOWLEDGE: String = "acknowledged"
        private val REQUEST_RECEVIED: String = "received"
        private val REQUEST_REMIND: String = "remind"


        private val SHOW_MESSAGE: String = "show_message"
        private val SHOW_DIALOG: String = "show_dialog"
        private val SESSION_EXPIRED: String = "session_expired"
        private val SettingItemClcik = "SettingItemClcik"
        private val SKIP_PROFILE = "SkipProfile"
        private val SURVEY_HASH = "SURVEY_HASH"
        private var STATE: String = "STATE"
        private var REMOVE: String = "REMOVE"

        /**
         * Held as the String "0", not an Int, so a caller that needs a number has to parse it.
         */
        private var SELECTED_POSTTION: String = "0"
        private var SELECTED_PHONE_NO: String = ""
        private val REQUEST_PROFILE_UPDATE: Int = 0
        private val SILENT_REDIRECTION = "SilentRedirection"
        /**
         * The type values below mix camelCase, hyphens and underscores. Each one must stay exactly
         * as written, since changing a single character changes the string every caller receives.
         */
        private val SILENT_NOTIFICATION_KEY_TYPE = "notification"
        private val SILENT_NOTIFICATION_TYPE_GET_CARDS = "getCards"
        private val SILENT_NOTIFICATION_TYPE_UPDATE_PROFILE = "updateProfile"
        private val SILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE = "updateFvourite"
        private val SILENT_NOTIFICATION_TYPE_UPDATE_ACTION = "updateAction"
        private val SILENT_NOTIFICATION_TYPE_USER_ACTION_ON_CARD = "user-action-on-card"
        private val SILENT_NOTIFICATION_TYPE_USER_REFERAL_COMPLETED = "user_referral_complete"
        private val SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED = "user-wallet-amount-credited"
        private val SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED = "user-wallet-amount-debited"
        private var SettingScreenViewed = "SettingScreenViewed"
        private val SUB_PROFILE_ADDED = "SubProfileAdded"


        private var SELECTED_TYPE: String = "SELECTED_TYPE"
        private var SINGLE_SELECTION: String = "SINGLE_SELECTION"


        private var Rating: String = "Rating"
        private var Screen: String = "Screen"


        private var Removed: String = "Removed"

        private var Second: String = "Second"
        private var Selected_Matched_Profile: String = "Selected_Matched_Profile"

        private var SOURCE_PREMIUM: String = "viapremium"
        private var SOURCE_QUESTION: String = "viaquestion"
        private var Registered: String = "Registered"
        /**
         * Read is an Int code with the value 1, unlike the String values around it.
         */
        private var Read: Int = 1
        private var Seen: String = "Seen"
        private var Removed_Profile_Photo: String = "Removed_Profile_Photo"


        private var Served_Insight_Cards: String = "Served_Insight_Cards"
        private var Served_Insight_After_Sign_Up: String = "Served_Insight_After_Sign_Up"
        private var Relation: String = "Relation"
        private var Question_Seen: String = "Question_Seen"
        private var Share_Card_Clicked: String = "Share_Card_Clicked"
        private var Share_Btn_Clicked: String = "Share_Btn_Clicked"


        private var STAR_POINTS: String = "STAR_POINTS"


        /**
         * The getter returns the text "refer_and_earn_taag", not the field name. Renaming the
         * field leaves that text unchanged.
         */
        private var refer_and_earn_tag = "refer_and_earn_taag"


        /**
         * As with refer_and_earn_tag, the returned text is "rate_taag", which is independent of
         * the field name.
         */
        private var rate_tag = "rate_taag"
        private var SettingFragment = "SettingFragment"


        private var SignUp_Gender: String = "SignUp_Gender"
        private var SignUp_DOB: String = "SignUp_DOB"

        private var SignUp_DOB_Below_18_Years: String = "SignUp_DOB_Below_18_Years"
        private var SignUp_Diff_Time: String = "SignUp_Diff_Time"
        private var SignUp_Language: String = "SignUp_Language"
        private var SignUp_Email: String = "SignUp_Email"
        private var SignUp_Birth_Details_Added: String = "SignUp_Birth_Details_Added"

        private var SignUp = "SignUp"

        /**
         * Each getter returns its private field as it stands. No field is reassigned anywhere in
         * this object, so each getter always returns the field's initial value.
         */
        fun getQuestion_Seen(): String {
            return Question_Seen
        }

        fun getQuotes(): String {
            return quotes
        }

        fun getRATING_INFO(): String {
            return RATING_INFO
        }

        fun getRAZORPAY(): String {
            return RAZORPAY
        }

        fun getREJECT(): String {
            return REJECT;
        }

        fun getRELATIONSHIP(): String {
            return RELATIONSHIP;
        }


        fun getREMOVE(): String {
            return REMOVE
        }

        fun getREQUEST_ACCEPTED(): String {
            return REQUEST_ACCEPTED;
        }

        fun getREQUEST_ACKNOWLEDGE(): String {
            return REQUEST_ACKNOWLEDGE;
        }

        fun getREQUEST_FOR_ADDRESS_CHANGE(): Int {
            return REQUEST_FOR_ADDRESS_CHANGE
        }

        fun getREQUEST_FOR_EDIT_PROFILE(): Int {
            return REQUEST_FOR_EDIT_PROFILE
        }

        fun getREQUEST_ID(): String {
            return REQUEST_ID;
        }

        fun getREQUEST_PENDING(): String {
            return REQUEST_PENDING;
        }

        fun getREQUEST_PROFILE_UPDATE(): Int {
            return REQUEST_PROFILE_UPDATE;
        }

        fun getREQUEST_RECEVIED(): String {
            return REQUEST_RECEVIED;
        }

        fun getREQUEST_REJECTED(): String {
            return REQUEST_REJECTED;
        }

        fun getREQUEST_REMIND(): String {
            return REQUEST_REMIND;
        }

        fun getREQUEST_TYPE(): String {
            return REQUEST_TYPE;
        }

        fun getRUBY(): String {
            return RUBY
        }

        fun getRUBY_NAME(): String {
            return RUBY_NAME
        }

        fun getRate_tag(): String {
            return rate_tag
        }

        fun getRating(): String {
            return Rating
        }

        fun getRazorpay(): String {
            return razorpay
        }

        fun getRead(): Int {
            return Read
        }

        fun getRefer_and_earn_tag(): String {
            return refer_and_earn_tag
        }

        fun getRegistered(): String {
            return Registered
        }

        fun getRelation(): String {
            return Relation
        }

        fun getRemoved(): String {
            return Removed
        }

        fun getRemoved_Profile_Photo(): String {
            return Removed_Profile_Photo
        }

        fun getSAMPLE_ANSWERS(): String {
            return SAMPLE_ANSWERS
        }

        fun getSAMSUNG(): String {
            return SAMSUNG
        }

        fun getSAVE_CONECTION(): String {
            return SAVE_CONECTION;
        }

        fun getSCORE_PRECENTAGE(): String {
            return SCORE_PRECENTAGE;
        }

        fun getSEARCH(): String {
            return SEARCH
        }

        fun getSELECTED_PHONE_NO(): String {
            return SELECTED_PHONE_NO;
        }

        fun getSELECTED_POSTTION(): String {
            return SELECTED_POSTTION;
        }

        fun getSELECTED_REQUEST(): String {
            return SELECTED_REQUEST;
        }

        fun getSELECTED_TYPE(): String {
            return SELECTED_TYPE;
        }

        fun getSESSION_EXPIRED(): String {
            return SESSION_EXPIRED
        }

        fun getSHARE(): String {
            return SHARE
        }

        fun getSHOW_DIALOG(): String {
            return SHOW_DIALOG
        }

        fun getSHOW_MESSAGE(): String {
            return SHOW_MESSAGE
        }

        fun getSHOW_REVIEW_COUNT(): Int {
            return SHOW_REVIEW_COUNT
        }

        /**
         * These expression-bodied getters take their String return type from the private vals they
         * return.
         */
        fun getSILENT_NOTIFICATION_KEY_TYPE() = SILENT_NOTIFICATION_KEY_TYPE

        fun getSILENT_NOTIFICATION_TYPE_GET_CARDS() = SILENT_NOTIFICATION_TYPE_GET_CARDS

        fun getSILENT_NOTIFICATION_TYPE_UPDATE_ACTION() = SILENT_NOTIFICATION_TYPE_UPDATE_ACTION

        fun getSILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE() = SILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE

        fun getSILENT_NOTIFICATION_TYPE_UPDATE_PROFILE() = SILENT_NOTIFICATION_TYPE_UPDATE_PROFILE

        fun getSILENT_NOTIFICATION_TYPE_USER_ACTION_ON_CARD() =
            SILENT_NOTIFICATION_TYPE_USER_ACTION_ON_CARD

        fun getSILENT_NOTIFICATION_TYPE_USER_REFERAL_COMPLETED() =
            SILENT_NOTIFICATION_TYPE_USER_REFERAL_COMPLETED

        fun getSILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED() =
            SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED

        fun getSILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED() =
            SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED

        fun getSILENT_REDIRECTION(): String {
            return SILENT_REDIRECTION
        }

        fun getSINGLE_SELECTION(): String {
            return SINGLE_SELECTION
        }

        fun getSKIP_PROFILE(): String {
            return SKIP_PROFILE
        }

        fun getSOURCE_PREMIUM(): String {
            return SOURCE_PREMIUM
        }

        fun getSOURCE_QUESTION(): String {
            return SOURCE_QUESTION
        }

        fun getSTAR_POINTS(): String {
            return STAR_POINTS
        }

        fun getSTATE(): String {
            return STATE
        }

        fun getSTRIPE(): String {
            return STRIPE
        }

        fun getSUB_PROFILE_ADDED(): String {
            return SUB_PROFILE_ADDED
        }

        fun getSURVEY_HASH(): String {
            return SURVEY_HASH
        }

        fun getScreen(): String {
            return Screen
        }

        fun getSecond(): String {
            return Second
        }

        fun getSeen(): String {
            return Seen
        }

        fun getSelected_Matched_Profile(): String {
            return Selected_Matched_Profile
        }

        fun getServed_Insight_After_Sign_Up(): String {
            return Served_Insight_After_Sign_Up
        }

        fun getServed_Insight_Cards(): String {
            return Served_Insight_Cards
        }

        /**
         * Turns an epoch time in milliseconds into UTC text. For example, 0 gives
         * "1970-01-01T00:00:00.000Z" and 86400000 gives "1970-01-02T00:00:00.000Z". A new
         * SimpleDateFormat is built on each call because that class keeps mutable state and is not
         * safe to share between threads.
         */
        fun getServerDateTimeFormat(timeStamp:Long): String {
            // Locale.ENGLISH keeps the digits and separators the same whatever the device language
            // is, so the output text does not vary by locale.
            try {
                // Formats the epoch timestamp as an ISO-8601 string in UTC with milliseconds
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                // The trailing 'Z' in the pattern is literal text, not a zone field, so the
                // formatter has to be set to UTC here. Without this line the device's local wall
                // time would be printed under a UTC marker.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                return sdf.format(Date(timeStamp))
            }
            catch(e:Exception){
                // Any formatting failure returns an empty string instead of throwing, so callers
                // get "" rather than an exception.
                return ""
            }
        }

        fun getSettingFragment(): String {
            return SettingFragment
        }

        fun getSettingItemClcik(): String {
            return SettingItemClcik
        }

        fun getSettingScreenViewed(): String {
            return SettingScreenViewed
        }

        fun getShare_Btn_Clicked(): String {
            return Share_Btn_Clicked
        }

        fun getShare_Card_Clicked(): String {
            return Share_Card_Clicked
        }

        fun getSignUp(): String {
            return SignUp
        }

        fun getSignUp_Birth_Details_Added(): String {
            return SignUp_Birth_Details_Added
        }

        fun getSignUp_DOB(): String {
            return SignUp_DOB
        }

        fun getSignUp_DOB_Below_18_Years(): String {
            return SignUp_DOB_Below_18_Years
        }

        fun getSignUp_Diff_Time(): String {
            return SignUp_Diff_Time
        }

        fun getSignUp_Email(): String {
            return SignUp_Email
        }

        fun getSignUp_Gender(): String {
            return SignUp_Gender
        }

        fun getSignUp_Language(): String {
            return SignUp_Language
        }

        fun getSignUp_Name(): String {
            return SignUp_Name
        }

        fun getSignUp_POB(): String {
            return SignUp_POB
        }

        fun getSignUp_TOB(): String {
            return SignUp_TOB
        }

        fun getSkip(): String {
            return Skip
        }

        fun getSource(): String {
            return Source
        }

        fun getStar_Points(): String {
            return Star_Points
        }

        fun getStars(): String {
            return Stars
        }

        fun getStatus(): String {
            return Status
        }

        fun getStatus_Added_Question(): String {
            return Status_Added_Question
        }

        fun getStripe(): String {
            return stripe
        }

        fun getSubmit_Profile_Question_Answer(): String {
            return Submit_Profile_Question_Answer
        }

        fun getSuccess(): String {
            return Success
        }

        fun getSuccessed(): String {
            return Successed
        }

        fun getSuccessful(): String {
            return Successful
        }

        fun getSupported(): String {
            return supported
        }

        fun getSurvey_List(): String {
            return Survey_List
        }

        fun getTERMS_LINK(): String {
            return TERMS_LINK
        }

        fun getTERMS_LINK_HINDI(): String {
            return TERMS_LINK_HINDI
        }

        fun getTHREAD_EXISTS(): Int {
            return THREAD_EXISTS
        }

        fun getTHREAD_NEW(): Int {
            return THREAD_NEW
        }

        fun getTOB(): String {
            return TOB
        }

        fun getTOTAL_LIMIT_REACHED(): String {
            return TOTAL_LIMIT_REACHED
        }

        fun getTRUE(): Boolean {
            return TRUE
        }

        fun getTWENTY_FOUR_HOURS_IN_MILISECONDS(): Int {
            return TWENTY_FOUR_HOURS_IN_MILISECONDS
        }

        fun getTermConditionScreenViewed(): String {
            return TermConditionScreenViewed
        }

        fun getTerms(): String {
            return Terms
        }

        fun getThere_was_an_issue_saving_the_image(): String {
            return There_was_an_issue_saving_the_image
        }

        fun getTime_Diff(): String {
            return Time_Diff
        }

        fun getTimezone(): String {
            return Timezone
        }

        fun getTitle(): String {
            return Title
        }

        fun getUNPAID(): Int {
            return UNPAID
        }

        fun getUSER(): String {
            return USER
        }

        fun getUSER_EMAIL_UPDATED(): String {
            return USER_EMAIL_UPDATED
        }

        fun getUnPaid_status(): String {
            return UnPaid_status
        }

        fun getUnable_to_find_package_to_obtain_hash(): String {
            return Unable_to_find_package_to_obtain_hash
        }

        fun getUnpaid(): Int {
            return Unpaid
        }

        fun getUpdated_Profile(): String {
            return Updated_Profile
        }

        fun getUpdated_Profile_Photo(): String {
            return Updated_Profile_Photo
        }

        fun getUser(): Int {
            return User
        }

        fun getUserQuestion(): Int {
            return UserQuestion
        }

        fun getUserResponse(): Int {
            return UserResponse
        }

        fun getVALUE_FROM_LOGOUT(): String {
            return VALUE_FROM_LOGOUT
        }

        fun getVIDEO_CATEGORY(): String {
            return VIDEO_CATEGORY
        }

        fun getVIDEO_ID(): String {
            return VIDEO_ID
        }

        fun getVIEW(): String {
            return VIEW
        }

        fun getVerified(): String {
            return Verified
        }

        fun getVerified_OTP_Matched_Profile(): String {
            return Verified_OTP_Matched_Profile
        }

        fun getVideos(): String {
            return videos
        }

        fun getView(): String {
            return View
        }

        fun getView_Matched_Profiles(): String {
            return View_Matched_Profiles
        }

        fun getViewed(): String {
            return Viewed
        }

        fun getViewed_Add_More_Screen(): String {
            return Viewed_Add_More_Screen
        }

        fun getViewed_Add_Profile_Coachmark(): String {
            return Viewed_Add_Profile_Coachmark
        }

        fun getViewed_Ask_a_Question_Screen(): String {
            return Viewed_Ask_a_Question_Screen
        }

        fun getViewed_Cards(): String {
            return Viewed_Cards
        }

        fun getViewed_Dashboard(): String {
            return Viewed_Dashboard
        }

        fun getViewed_Favourite_Coachmark(): String {
            return Viewed_Favourite_Coachmark
        }

        fun getViewed_Favourite_Screen(): String {
            return Viewed_Favourite_Screen
        }

        fun getViewed_Help_Section_Onclick(): String {
            return Viewed_Help_Section_Onclick
        }

        fun getViewed_Help_Section_Screen(): String {
            return Viewed_Help_Section_Screen
        }

        fun getViewed_Insight_Dashboard_Screen(): String {
            return Viewed_Insight_Dashboard_Screen
        }

        fun getViewed_Language_Screen(): String {
            return Viewed_Language_Screen
        }

        fun getViewed_Menu_App_Information(): String {
            return Viewed_Menu_App_Information
        }



    }

}
