/*
 * Holds the app's shared keys and codes in one companion object: analytics event and property
 * names, intent extra keys, status and type codes, page links and date patterns. It also has
 * helpers that build analytics property sets, convert dates and sizes, and launch share sheets.
 * commonBundle and commonMap read the same device and user fields from PreferenceHelper and write
 * the same keys, one into a Bundle and one into a HashMap. getServerDateTimeFormat writes the UTC
 * pattern that getMillis parses, and getAppDateTimeFromServerDateTime turns either server date
 * pattern into APP_DATE_FORMAT. Every share helper builds an ACTION_SEND intent, and shareFile and
 * share(message, ...) pass their from value to both imported shareCard functions before the
 * chooser opens.
 */
package com.valvinex.app.config

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import androidx.core.content.FileProvider
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.shareCard as cleverTapShareCard
import com.valvinex.app.config.PreferenceHelper.Companion.getInstance
import com.valvinex.app.firebase.analytics.shareCard as firebaseShareCard
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sqrt

class Constant {
    companion object {
        /**
         * Paid holds the same text as Paid_Status, so the two compare equal. PAID further down is
         * the Int 1, and a String never equals it.
         */
        val Paid: String = "Paid"


        val Not_Edited_type: String = "Not Edited"
        val Edited_Type: String = "Edited"
        val Manual_Type: String = "Manual"
        val Paid_Status: String = "Paid"
        val UnPaid_status: String = "UnPaid"


        val Google_Dialog: String = "Google Dialog"
        val Viewed: String = "Viewed"
        val Skip: String = "Skip"
        val First: String = "First"
        val Getting_Started: String = "Getting Started"
        val Second: String = "Second"

        /**
         * Email
         */
        val Email: String = "Email"


        val Verified: String = "Verified"
        val Not_Verified: String = "Not Verified"

        val Favourite_Cards: String = "Favourite Cards"


        /**
         * These four messages are String literals, not string resources, so wherever they are
         * shown they read the same whichever language id is stored.
         */
        val Can_create_directory_to_save_the_image = "Can't create directory to save the image"

        val There_was_an_issue_saving_the_image = "There was an issue saving the image."

        val Drawing_saved_to_the_gallery = "Drawing saved to the gallery!"
        val Oops_Image_could_not_be_saved = "Oops! Image could not be saved."


        /**
         * Insight Tab
         */


        val DailyType: String = "Daily"
        /**
         * These are text labels. The codes DAILY, WEEKLY, MONTHLY and LIFEINSIGHTS further down
         * are separate Strings '1' to '4', so a label never equals a code.
         */
        val WeeklyType: String = "Weekly"
        val MonthlyType: String = "Monthly"
        val Life_InsightsType: String = "Life Insights"


        /**
         * These hold the same text as LANGUAGE_TAG_ENGLISH and LANGUAGE_TAG_HINDI. commonBundle
         * and commonMap report one of these two under the "language" key.
         */
        val English: String = "English"
        val Hindi: String = "Hindi"

        /**
         * Each tag joins a request name and an outcome name with one space. The getAllCards,
         * askQuestionTemplates, firstUsage, getDevcieId and acknowledge groups further down follow
         * the same shape.
         */
        val getRelations_onUnauthorized = "getRelations onUnauthorized"
        val getRelations_OnFailed = "getRelations OnFailed"
        val getRelations_onUnExpectedError = "getRelations onUnExpectedError"
        val getRelations_onFailure = "getRelations onFailure"
        val Added: String = "Added"
        val Removed: String = "Removed"

        val Ask_a_Que_Cat_List = "Ask a Que - Cat List"

        val Seen = "Seen"
        /**
         * Named Close_ because the name Close is taken by the Int chat status 6 further down. The
         * lower-case alias close also takes that Int, not this String.
         */
        val Close_ = "Close"

        /**
         * Profile
         */
        val Identity = "Identity"
        val Profile_Type = "Profile Type"
        val Male = "Male"
        val Female = "Female"
        val Name = "Name"
        val DOB = "Date Of Birth"
        val TOB = "TOB"
        val POB = "POB"
        val Photo = "Photo"


        /**
         * User Properties
         */

        val DBT = "DBT"
        val Latitude = "Latitude"
        val Longitude = "Longitude"
        val Timezone = "Timezone"
        val Wallet_Balance = "Wallet Balance"
        val Profile_Completeness = "Profile Completeness"
        val Is_Profile_Editable = "Is Profile Editable"
        val Child_Profile = "Child Profile"
        val Parent_User_ID = "Parent User ID"
        val Parent_Profile = "Parent Profile"
        val Phone = "Phone"

        /**
         * This is the text placeholder. The numeric and boolean placeholders, not_set_int (-1) and
         * not_set_boolean (false), are vars near the end.
         */
        val not_set = "not set"

        val Viewed_Splash_Screen = "Viewed - Splash Screen"
        val Viewed_Help_Section_Screen = "Viewed - Help Section Screen"
        /**
         * This value ends with 'on ' and a trailing space, so text appended to it reads as one
         * phrase. OnAskQuestionClcik, AccountItemClcik and SettingItemClcik have the same shape.
         */
        val Viewed_Help_Section_Onclick = "Help-Section Clicked on "
        val OnAskQuestionClcik = "AskQuestion Clicked on "
        val QuestionSatus = "Question Status"

        val Registered = "Registered"
        val SignUp_Language = "SignUp Language"
        val Status = "Status"
        val Payment_Status = "Payment Status"
        val Mobile_Number_Screen = "Mobile Number Screen"
        val Otp_Verified = "Otp Verified"
        val Otp_Resend_Clicked = "Otp Resend Clicked"
        val Otp_Blocked = "Otp Blocked"




        /**
         * Language
         */
        val From = "From"
        val Viewed_Language_Screen = "Viewed - Language Screen"

        /**
         * Favourite
         */
        val Viewed_Favourite_Screen = "Viewed - Favourite Screen"
        val Viewed_Add_More_Screen = "Viewed - Add More Screen"


        /**
         * Cards
         */
        val Changed_Language = "Changed Language"
        val Auto_Read = "Auto Read"
        val Auto_Read_Successful = "Auto Read Successful"

        val Card_Type = "Card Type"
        val Served_Insight_After_Sign_Up = "Served - Insight After Sign Up"
        val Viewed_Welcome_Screen = "Viewed - Welcome Screen"
        val Count = "Count"
        val Action = "Action"
        val Card_Action = "Card Action"
        val Card_ID = "Card ID"
        val Insight_Action = "Insight Action"
        val Is_Favourite = "Is Favourite"
        val Insight_Favourite = "Insight Favourite"

        /**
         * Questions
         */
        val Viewed_Ask_a_Question_Screen = "Viewed - Ask a Question Screen"
        val Que_ID = "Que ID"
        val Que_Title = "Que Title"
        val Question_Seen = "Question - Seen"
        val Stars = "Stars"
        val Question_Feedback = "Question - Feedback"
        val Payment_With = "Payment With"
        val Question_Payment = "Question Payment"
        val Viewed_Profile_Question_Screen = "Viewed - Profile Question Screen"

        /**
         * User properties
         */

        val Updated_Profile = "Updated Profile"
        val Served_Insight_Cards = "Served - Insight Cards"
        val Viewed_Cards = "Viewed - Cards"
        val Rating = "Rating"
        val Feeback_Rating_Cards = "Feeback Rating - Cards"
        val Is_Uploaded = "Is Uploaded"
        val Source = "Source"
        val Updated_Profile_Photo = "Updated Profile Photo"
        val Email_Verify_Clicked = "Email Verify Clicked"


        /**
         * Menu
         */
        val Viewed_Menu_Favourite_By_Date = "Viewed - Menu Favourite By Date"
        val Viewed_Menu_Favourite_By_Interest = "Viewed - Menu Favourite By Interest"
        val Viewed_Menu_Wallet = "Viewed - Menu Wallet"
        /**
         * Viewed_Menu_Offer holds the same text as Open_Offer further down. An event sent under
         * either name therefore arrives under one identical name.
         */
        val Viewed_Menu_Offer = "Viewed - Offer"
        val Viewed_Menu_Refer_Earn = "Viewed - Menu Refer Earn"
        val Viewed_Menu_Survey = "Viewed - Menu Survey"
        val Viewed_Menu_Interest = "Viewed - Menu Interest"
        val Viewed_Menu_Legal = "Viewed - Menu Legal"
        val Viewed_Menu_Help = "Viewed - Menu Help"
        val Viewed_Menu_My_Account = "Viewed - Menu My Account"
        val Viewed_Menu_Feedback = "Viewed - Menu Feedback"
        val Viewed_Menu_Rate = "Viewed - Menu Rate"
        val Viewed_Menu_App_Information = "Viewed - Menu App Information"
        val Viewed_Multi_Profile_Screen = "Viewed - Multi Profile Screen"

        val Viewed_Insight_Dashboard_Screen = "Viewed - Insight Dashboard Screen"
        val Viewed_Version_Check_Screen = "Viewed - Version Check Screen"
        val Screen = "Screen"
        val Intro_Screen_Action = "Intro Screen Action"
        val Ask_a_Que_Cat_List_Viewed = "Ask a Que - Cat List Viewed"
        val Viewed_Profile_Screen = "Viewed - Profile Screen"
        val Question = "Question"
        val Answer = "Answer"
        val Submit_Profile_Question_Answer = "Submit Profile Question Answer"
        val Clicked_Ask_Us_Anything_Btn = "Clicked - Ask Us Anything Btn"
        val Title = "Title"
        val Ask_a_Que_Template = "Ask a Que Template"
        val Ask_a_Que_Template_Question = "Ask a Que Template Question"
        val Is_Paid = "Is Paid"
        val Status_Added_Question = "Status Added Question"
        val Clicked_Earn_Star_Points_Link = "Clicked - Earn Star Points Link"
        val Clicked_Earned_Tab = "Clicked - Earned Tab"
        val Clicked_Redeemed_Tab = "Clicked - Redeemed Tab"
        val Clicked_AAQ_Btn_From_Wallet = "Clicked - AAQ Btn From Wallet"
        /**
         * Logout holds the same text as the dialog id LOGOUT further down.
         */
        val Logout = "Logout"
        val Clicked = "Clicked"
        val Free_Profile_Limit_Reached = "Free Profile Limit Reached"
        val Viewed_Notification_For_Update_Profile = "Viewed - Notification For Update Profile"
        val Viewed_Notification_For_Insight = "Viewed - Notification For Insight"
        val Viewed_Notification_For_Favourite_Card = "Viewed - Notification For Favourite Card"
        val Viewed_Notification_For_Wallet_Credited = "Viewed - Notification For Wallet Credited"
        val Viewed_Notification_For_Wallet_Debited = "Viewed - Notification For Wallet Debited"
        val Viewed_Notification_For_Ask_a_Que = "Viewed - Notification For Ask a Que"
        val Viewed_Notification_For_Email_Verified = "Viewed - Notification For Email Verified"
        val Add_Child_Profile_Btn_Clicked = "Add Child Profile Btn Clicked"
        val Create_Child_Profile = "Create Child Profile"
        val Paid_Via = "Paid Via"
        val Purchase_Child_Profile = "Purchase Child Profile"
        val Deleted_Child_Profile = "Deleted Child Profile"
        val Is_Deleted_Child_User = "Is Deleted Child User"
        val Yes = "Yes"
        val SignUp = "Sign Up"
        val SignUp_DOB = "SignUp DOB"
        val SignUp_DOB_Below_18_Years = "SignUp DOB - Below 18 Years"
        val SignUp_TOB = "SignUp TOB"
        val Time_Diff = "Time Diff"
        val SignUp_Diff_Time = "SignUp Diff Time"
        val SignUp_POB = "SignUp POB"
        val SignUp_Birth_Details_Added = "SignUp Birth Details Added"
        val SignUp_Name = "SignUp Name"
        val SignUp_Gender = "SignUp Gender"
        val SignUp_Email = "SignUp Email"
        val Interest = "Interest"
        val Change_DOB = "Change DOB"
        val Change_TOB = "Change TOB"
        val Change_Time = "Change Time"
        val Change_POB = "Change POB"
        val Change_Name = "Change Name"
        val Change_Gender = "Change Gender"


        val Clicked_Add_More_Details = "Clicked - Add More Details"
        val Profile_Switched = "Profile Switched"
        val Relation = "Relation"
        val Child_Relation = "Child Relation"
        val Child_DOB = "Child DOB"
        val Child_TOB = "Child TOB"
        val Child_Diff_Time = "Child Diff Time"
        val Child_POB = "Child POB"
        val Child_Birth_Details_Added = "Child Birth Details Added"
        val Child_Name = "Child Name"
        val Child_Gender = "Child Gender"
        val Deleted_Question = "Deleted Question"
        val Share_Card_Clicked = "Share Card Clicked"
        val Share_Btn_Clicked = "Share Btn Clicked"
        val Viewed_Survey_List = "Viewed - Survey List"

        /**
         * The identifier spells Deteled, while the stored text reads 'Account Deleted'. Only the
         * text reaches whatever receives it.
         */
        val Account_Deteled = "Account Deleted"

        val Filter_Favourite_Screen = "Filter - Favourite Screen"

        val Unable_to_find_package_to_obtain_hash: String = "Unable to find package to obtain hash."
        val hash_NoSuchAlgorithm: String = "hash:NoSuchAlgorithm"

        val View_Matched_Profiles: String = "View Matched Profiles"
        val Matched_Profiles: String = "Matched Profiles"
        val Selected_Matched_Profile: String = "Selected Matched Profile"
        val Verified_OTP_Matched_Profile: String = "Verified OTP Matched Profile"
        val Matched_Profiles_Successfully: String = "Matched Profiles Successfully"

        val Delete_Account: String = "Delete Account"


        val View: String = "View"
        val Cancel: String = "Cancel"
        val Delete: String = "Delete"
        val Successful: String = "Successful"
        val Viewed_Dashboard: String = "Viewed Dashboard"
        val Viewed_Favourite_Coachmark: String = "Viewed Favourite Coachmark"
        val Viewed_Add_Profile_Coachmark: String = "Viewed Add Profile Coachmark"

        val Removed_Profile_Photo: String = "Removed Profile Photo"
        val Blocked_User: String = "Blocked User"
        const val QUESTIONS_EMPTY: Int = 0

        /**
         * SHOW_REVIEW_COUNT and the other vars in this block are mutable companion state. An
         * assignment anywhere changes the value for every reader in the process. The initializer
         * only applies again after the process restarts.
         */
        var SHOW_REVIEW_COUNT: Int = 15
        var AMOUNT: String = "AMOUNT"
        /**
         * Request codes 108 and 109 are set here, and 112 and 101 further down. Each must differ
         * from any other code handled by the same result callback, or that callback cannot tell
         * the results apart.
         */
        var REQUEST_FOR_ADDRESS_CHANGE: Int = 108
        var REQUEST_FOR_EDIT_PROFILE: Int = 109
        /**
         * These provider names are lower case. RAZORPAY and STRIPE further down are capitalized,
         * and PROVIDER_RAZOR is a shorter spelling. String equality is case-sensitive, so a value
         * taken from one set only matches its own set.
         */
        var razorpay: String = "razorpay"
        var stripe: String = "stripe"
        var paypal: String = "paypal"
        val minimumDisplayQuestionCount: Int = 2
        val minimumDisplayQuestionTemplateCount: Int = 6
        val NewProfileQuestionFragment: String = "NewProfileQuestionFragment"


        val SettingFragment = "SettingFragment"
        val CustomerSupportFragment = "CustomerSupportFragment"
        val MyAccountFragment = "MyAccountFragment"


        /**
         * appVersion ('v 2.2.1') is a literal separate from the "app_version" value ('2.2.1')
         * written in commonBundle and commonMap. Editing one leaves the others unchanged.
         */
        val appVersion = "v 2.2.1"

        val imFrom = "imFrom"
        val dashboardFragment = "dashboardFragment"

        val imFor = "imFor"


        val DEEPLINK = "deepLink"
        val Open_Offer = "Viewed - Offer"
        val Open_Premium = "Viewed - Premium"
        val Package_Id = "Package Id"
        val Open_Offer_Details = "Clicked - Offer Details"
        val Open_Premium_Details = "Clicked - Premium Details"
        val Open_Offer_Buy = "Clicked - Offer Buy"
        val Open_Premium_Buy = "Clicked - Premium Buy"

        var RAZORPAY: String = "Razorpay"
        var STRIPE: String = "Stripe"

        /**
         * These event names are vars like their neighbours, so a reassignment changes the name for
         * every later event that reads them.
         */
        var ALGOLIA_QUOTE_VIEWED = "Quote Viewed"
        var ALGOLIA_QUOTE_LIKED = "Quote Liked"
        var ALGOLIA_QUOTE_SHARED = "Quote Shared"

        var ALGOLIA_VIDEO_PLAYED = "Video Played"
        var ALGOLIA_VIDEO_SHARED = "Video Shared"
        val Payment_For = "Payment For"

        var QUOTE_ID = "QUOTE_ID"

        var PAYMENT_METHOD_ID = "PAYMENT_METHOD_ID"
        var PAYMENT_CARD_LAST_4 = "PAYMENT_CARD_LAST_4"
        var PAYMENT_CARD_BRAND = "PAYMENT_CARD_BRAND"
        var PAYMENT_CARD_EXPIRY_MONTH = "PAYMENT_CARD_EXPIRY_MONTH"
        var PAYMENT_CARD_EXPIRY_YEAR = "PAYMENT_CARD_EXPIRY_YEAR"
        var PAYMENT_CARD_FUNDING = "PAYMENT_CARD_FUNDING"
        var ADDRESS_CHANGED = "ADDRESS_CHANGED"
        /**
         * The action words here are lower case. They differ from LikeStr and its neighbours by
         * case, and from the Int actions Like to Neutral by type, so each comparison must stay
         * within one family.
         */
        var LIKE = "like"
        var SEARCH = "search"
        var VIEW = "view"
        var DOWNLOAD = "download"
        var SHARE = "share"
        var FULLSCREEN = "fullscreen"
        var MONEY_BACK = "Money Back"
        var SAMPLE_ANSWERS = "Sample Answers"

        var VIDEO_ID = "VIDEO_ID"
        var VIDEO_CATEGORY = "VIDEO_CATEGORY"
        /**
         * The stored text reads BRODCAST_509, which differs from the identifier. Anything that
         * compares against this member compares that text.
         */
        var BROADCAST_509 = "BRODCAST_509"


        var REQUEST_ID = "REQUEST_ID"
        val DASHBOARD: String = "Dashboard"
        val OPENHISTORY = "OPENHISTORY"
        val FROM_PREMIUM = "FROM_PREMIUM"
        val FROM_ASK_QUESTION = "FROM_ASK_QUESTION"
        /**
         * The content type codes are Strings, not Ints, so they must be compared as text ('1' and
         * '2').
         */
        var CONTENT_TYPE_VIDEO = "1"
        var CONTENT_TYPE_QUOTE = "2"
        val GOOGLE = "com.android.vending"
        val SAMSUNG = "com.sec.android.app.samsungapps"
        val APPBAZZAR = "com.mofirst.playstore"

        /**
         * These key texts keep BOARDCAST and RECEVICE exactly as written, and any code matching
         * them must use these members rather than retyped strings.
         */
        val BOARDCAST_RECEVICE_REQUEST = "BOARDCAST_RECEVICE_REQUEST"
        val BOARDCAST_BLOCK = "BOARDCAST_BLOCK"
        val BOARDCAST_REVOKE = "BOARDCAST_REVOKE"
        val FROM_NOTIFICATION = "FROM_NOTIFICATION"

        /**
         * MODUEL_QUESTION equals SOURCE_QUESTION, and MODUEL_PREMIUM equals both the const premium
         * and SOURCE_PREMIUM. The different names compare equal wherever they meet.
         */
        val MODUEL_QUESTION: String = "question"
        val MODUEL_PREMIUM: String = "premium"


        var KEY_COMPATIBILITY_REQUEST = "Compatibility Request"
        val SAVE_CONECTION = "SAVE_CONECTION"
        val COMPATIBILITY_USER_NAME = "COMPATIBILITY_USER_NAME"
        val SCORE_PRECENTAGE = "SCORE_PRECENTAGE"
        val REQUEST_TYPE = "REQUEST_TYPE"
        val FROM_COMP_LIST = "FROM_COMP_LIST"
        val FROM_DAILOG = "FROM_DAILOG"
        val SELECTED_REQUEST = "SELECTED_REQUEST"

        val FROM_MANAUL_COMP_LIST = "FROM_MANAUL_COMP_LIST"
        val COMPATIBILITY_USER_ID = "COMPATIBILITY_USER_ID"

        val CONNECTION_ID = "CONNECTION_ID"
        val NO_CONNECTION = "NO_CONNECTION"
        val ISBLOCK = "ISBLOCK"
        /**
         * ACCEPT and REJECT repeat the texts of REQUEST_ACCEPTED and REQUEST_REJECTED ('1' and
         * '2'), so a value taken from either pair compares equal to the other.
         */
        val ACCEPT: String = "1"
        val REJECT: String = "2"
        var OFFER_DATE: String = "OFFER_DATE"
        var OFFER_PRICE: String = "OFFER_PRICE"
        var OFFER_STAR_POINT: String = "OFFER_STAR_POINT"
        var OFFER_DESCRIPTION: String = "OFFER_DESCRIPTION"

        var PREMIUM_ID: String = "PREMIUM_ID"
        var PREMIUM_TYPE: String = "PREMIUM_TYPE"
        /**
         * DIAMOND and RUBY are the String codes '1' and '2', with DIAMOND_NAME and RUBY_NAME as
         * their display texts. All of them are vars.
         */
        var DIAMOND: String = "1"
        var RUBY: String = "2"
        var PREMIUM_PRICE: String = "PREMIUM_PRICE"
        var PREMIUM_PRICE_CURRENT: String = "PREMIUM_PRICE_CURRENT"
        var PREMIUM_MAX_REDEEM: String = "PREMIUM_MAX_REDEEM"
        var PREMIUM_WYG: String = "PREMIUM_WYG"
        var PREMIUM_PFC: String = "PREMIUM_PFC"
        var RUBY_NAME: String = "Ruby"
        var DIAMOND_NAME: String = "Diamond"
        val CONTACT_RESPONSE = "CONTACT_RESPONSE"
        val COMP_MATCH_RESULT = "COMP_MATCH_RESULT"
        val MOVE_TO_COMP: String = "MOVE_TO_COMP"
        val MOVE_TO_PREMIUM: String = "MOVE_TO_PREMIUM"
        var MOVE_TO_PREMIUM_HISTORY: String = "MOVE_TO_PREMIUM_HISTORY"
        val MOVE_TO_REFER: String = "MOVE_TO_REFER"
        var MOVE_TO_OFFER: String = "MOVE_TO_OFFER"
        var MOVE_TO_NEW_MATCH: String = "MOVE_TO_NEW_MATCH"
        var MOVE_TO_SUPPORT: String = "MOVE_TO_SUPPORT"
        var MOVE_TO_STAR_POINT: String = "MOVE_TO_STAR_POINT"


        /**
         * RELATIONSHIP, FRIENDSHIP and PARTNERSHIP are const Strings '1' to '3'. FRIENDS and
         * RELATIONSHIPS near the end return the first two through getters.
         */
        const val RELATIONSHIP: String = "1"
        const val FRIENDSHIP: String = "2"
        const val PARTNERSHIP: String = "3"

        /**
         * These are Int codes 1 to 5. QUESTION and PREMIUM here are Ints, while Question
         * ('Question') and premium ('premium') elsewhere are Strings, so the similar names are not
         * interchangeable.
         */
        const val GENERAL = 1
        const val QUESTION = 2
        const val PREMIUM = 3
        const val MATCH = 4
        const val INSIGHT = 5

        /**
         * PAID, COMPLETED and UNPAID are Ints 1 to 3. Paid, Paid_Status and UnPaid_status at the
         * top are text, so a status held as text never equals one of these.
         */
        const val PAID = 1
        const val COMPLETED = 2
        const val UNPAID = 3


        /**
         * The request states are const Strings '1' to '6'. CONTACT_SENT near the end reads
         * REQUEST_PENDING, so it is '3'.
         */
        const val REQUEST_ACCEPTED = "1"
        const val REQUEST_REJECTED = "2"
        const val REQUEST_PENDING = "3"
        const val REQUEST_ACKNOWLEDGE = "4"
        const val REQUEST_RECEVIED = "5"
        const val REQUEST_REMIND = "6"



        /**
         * These are lower-case const Strings. dashboard differs from DASHBOARD ('Dashboard') only
         * by case, so the two never compare equal.
         */
        const val ask = "ask"
        const val premium = "premium"
        const val dashboard = "dashboard"
        const val insights = "insights"
        const val quotes = "quotes"
        const val videos = "videos"


        val BIRTH_DETAILS_CANNOT_CHANGE = "birthDetailsCannotChange"

        val RATING_INFO = "ratingInfoDialog"


        /**
         * These are dialog identifiers, each distinct from the others. LOGOUT shares its text with
         * the event name Logout, so a check on the text alone cannot tell which family a value
         * came from.
         */
        val SHOW_MESSAGE: String = "ShowMessage"
        val SHOW_DIALOG: String = "ShowDialog"
        val SESSION_EXPIRED: String = "SessionExpired"
        val PROFILE_TITLE: String = "ProfileTitle"
        val DELETE_QUESTION: String = "DeleteQuestion"
        val MULTIPLE_QUESTION: String = "MultipleQuestion"
        val BIRTH_DETAILS_CHANGES: String = "BirthDetailsChanges"
        val BIRTH_DETAILS_CHANGES_CONFIRMATION: String = "BirthDetailsChangesConfirmation"
        val LOGOUT: String = "Logout"
        val ACCOUNT_DELETED: String = "AccountDeleted"
        val DELETE_ACCOUNT: String = "DeleteAccount"
        val EXIT_APP: String = "ExitApp"
        val APP_MAINTENANCE: String = "AppMaintenance"
        val BACKUP: String = "Backup"
        val FAILED_DIALOG: String = "FailedDialogue"
        val PAYMENT: String = "Payment"
        val AGE_RESTRICTION: String = "AgeRestriction"
        val PAYMENT_PAYTM: String = "PaymentPaytm"
        val PAYMENT_STAR_POINTS: String = "PaymentStarPoints"
        val TOTAL_LIMIT_REACHED: String = "TotalLimitReached"
        val LIMIT_REACHED: String = "LimitReached"
        val DELETE_DIALOG: String = "DeleteDialog"
        val CALL_DELETE_ACCOUNT_WESERVIE = "CallDeleteAccountWebService"
        /**
         * This is a Long literal, so it can go wherever a Long is expected without conversion.
         */
        const val BTN_CLICK_DELAY = 500L

        val ProfileScreenViewed: String = "Profile Screen Viewed"
        val TermConditionScreenViewed: String = "Term Condition Screen Viewed"
        val AccountItemClcik: String = "Account Item Clicked on "
        val AccountScreenViewed: String = "Account Screen Viewed"
        val SettingItemClcik: String = "Setting Item Clicked on "
        val SettingScreenViewed: String = "Setting Screen Viewed"
        val NewProfileSubActivity = "NewProfileSubActivity"
        val Dismiss: String = "dismiss"
        val SKIP_PROFILE: String = "SKIP_PROFILE"
        val LINKACCOUNTREQUEST: String = "LINKACCOUNTREQUEST"
        val SURVEY_HASH: String = "YOUR_SURVEY_HASH"

        /**
         * There are fourteen phrases, ONE to FOURTEEN. The twelfth is declared as TWELEVE, and
         * code must refer to it by that name.
         */
        val AI_KEYWORD_ONE: String = "astrology app"
        val AI_KEYWORD_TWO: String = "astrology online"
        val AI_KEYWORD_THREE: String = "astrology predictions"
        val AI_KEYWORD_FOUR: String = "free astrology"
        val AI_KEYWORD_FIVE: String = "prediction for marriage"
        val AI_KEYWORD_SIX: String = "vedic Astrology"
        val AI_KEYWORD_SEVEN: String = "astrology for today"
        val AI_KEYWORD_EIGHT: String = "daily astrology"
        val AI_KEYWORD_NINE: String = "marriage astrology"
        val AI_KEYWORD_TEN: String = "scientific astrology"
        val AI_KEYWORD_ELEVEN: String = "career astrology"
        val AI_KEYWORD_TWELEVE: String = "online astrology prediction"
        val AI_KEYWORD_THIRTEEN: String = "astrology app in hindi"
        val AI_KEYWORD_FOURTEEN: String = "astrology consultation"

        val CountryCode: String = "+91"


        /**
         * The question states are the Strings '1', '2', '4', '7', '6' and '8'. Closed is the
         * String '6' while Close further down is the Int 6, so the two never compare equal.
         */
        val QuestionReceived: String = "1"
        val AnalyzingCharts: String = "2"

        val QuestionAsked: String = "4"
        val PreparingResponse: String = "7"
        val Closed: String = "6"
        val InReview: String = "8"

        val KEY_GIFT: String = "gift"

        val FROM_LANGUAGE: String = "FROM_LANGUAGE"
        val LANGUAGE_ID: String = "LANGUAGE_ID"
        val FROM_HANGON: String = "FROM_HANGON"
        val CARDS: String = "CARDS"
        val CARD_TYPE: String = "CARD_TYPE"
        val USER: String = "USER"
        val FROM_PROFILE_DELETE: String = "FROM_PROFILE_DELETE"
        val FROM_NAME_INPUT: String = "FROM_NAME_INPUT"
        val PROFILE: String = "PROFILE"
        val LINKACCOUNT: String = "LINKACCOUNT"
        val IMAGE_TYPE_1: String = "1"
        val IS_PAYMENT_METHOD_CHANGE: String = "IS_PAYMENT_METHOD_CHANGE"
        val LOGIN: String = "login"
        val CITY: String = "city"
        val STATE: String = "state"
        val COUNTRY: String = "country"
        val COUNTRY_CODE: String = "country_code"
        val COUNTRY_CODE_NAME: String = "country_cod_name"
        val DEVICE_TYPE: String = "android"
        val DEVICE_ID: String = "device_id"
        val DEVICE_TYPE_INT: Int = 1
        /**
         * LIKE_DISLIKE, AGREE_DISAGREE and NETURAL number 1 to 3. That is a different scale from
         * the Int actions Like (1) to Neutral (5), so 3 means NETURAL here but Agree there.
         */
        val LIKE_DISLIKE: Int = 1
        val AGREE_DISAGREE: Int = 2
        val NETURAL: Int = 3
        val PHONEBOOK: String = "PhoneBook"
        val ADD: String = "Add"
        val REMOVE: String = "Remove"
        val BLOCK_TIME: String = "300"
        val BLOCK_TIME_THROTTLING: String = "60"


        /**
         * Pick contact Constant
         */

        val SELECTED_POSTTION: String = "SELECTED_POSTTION"
        val SELECTED_PHONE_NO: String = "SELECTED_PHONE_NO"
        /**
         * PICK_CONTACT_REQUEST (112) and REQUEST_PROFILE_UPDATE (101) join 108 and 109 above.
         * OFFER near the end is also 101, the same number as REQUEST_PROFILE_UPDATE.
         */
        const val PICK_CONTACT_REQUEST = 112
        const val REQUEST_PROFILE_UPDATE = 101
        const val WALLET_TRANSACTION_EARNED = 1
        const val WALLET_TRANSACTION_REDEEMED = 2
        const val WALLET_TRANSACTION_EXPIRED = 3

        /**
         * payment option
         */
        const val PAYMENT_OPTION_ONLINE = 1
        const val PAYMENT_OPTION_STAR_POINTS = 2
        const val PAYMENT_MIX_PAYTM = 3
        const val PAYMENT_FREE_QUESTION = 5

        const val NOT_USED = 1
        const val PARTIALLY_USED = 2
        const val FULLY_USED = 3

        /**
         * Match Screen Keys
         */
        const val FROM_MATCH = 1
        const val FROM_INVITE = 2
        const val FROM_NEW_MATCH = 3

        /**
         * Daily Insight Notification data
         */
        const val TWENTY_FOUR_HOURS_IN_MILISECONDS = 86580000
        val SILENT_REDIRECTION: String = "redirect"

        /**
         * silent notification keys
         * Open
         *      1 = Open New Window and Fetch Data for Cards
         *     Close
         *      2 = Call Update Profile API
         *      3 = Insert or Remove Favourite Card
         *      4 = Update Action Of Card
         *      5 = User Action of Card and Questions
         *      6 = User Referral Completed
         * Close & Update
         *      7 = User Wallet Credited
         *      8 = User Wallet Debited
         *      9 = Question Admin Question
         *      10 = Question Admin Response
         *      11 = User Email Updated
         *      12 = sub profile added
         *      13 = profile payment  completed
         * Open & Update
         *      14 = Call Add Blank Profile
         */


        val SILENT_NOTIFICATION_KEY_TYPE: String = "type"
        /**
         * These codes are Strings '1' to '14', in the order of the list above, so a received type
         * must be compared as text. SILENT_NOTIFICATION_KEY_TYPE and KEY_TYPE further down are
         * both the key 'type'.
         */
        val SILENT_NOTIFICATION_TYPE_GET_CARDS: String = "1"
        val SILENT_NOTIFICATION_TYPE_UPDATE_PROFILE: String = "2"
        val SILENT_NOTIFICATION_TYPE_UPDATE_FVOURITE: String = "3"
        val SILENT_NOTIFICATION_TYPE_UPDATE_ACTION: String = "4"
        val SILENT_NOTIFICATION_TYPE_USER_ACTION_ON_CARD: String = "5"
        val SILENT_NOTIFICATION_TYPE_USER_REFERAL_COMPLETED: String = "6"
        val SILENT_NOTIFICATION_TYPE_USER_WALLET_CREDITED: String = "7"
        val SILENT_NOTIFICATION_TYPE_USER_WALLET_DEBITED: String = "8"
        /**
         * QUESTION_ADMIN_QUESTION through BLANK_PROFILE continue the same numbering, without the
         * SILENT_NOTIFICATION_TYPE_ prefix.
         */
        val QUESTION_ADMIN_QUESTION: String = "9"
        val QUESTION_ADMIN_RESPONSE: String = "10"
        val USER_EMAIL_UPDATED: String = "11"
        val SUB_PROFILE_ADDED: String = "12"
        val PROFILE_PAYMENT_COMPLETED: String = "13"
        val BLANK_PROFILE: String = "14"

        /**
         * Notification Type
         */

        val NOTIFICATION_TYPE_REQUEST_RECEVICE: String = "17"
        /**
         * The further notification types '17' to '20' are also Strings and are compared the same
         * way.
         */
        val NOTIFICATION_TYPE_BLOCK: String = "18"
        val NOTIFICATION_ACCEPT_REJECT: String = "19"
        val NOTIFICATION_REVOKE: String = "20"


        val CLEVERTAP: String = "cleverTap"

        /**
         * The question edit states are Ints 1 to 3. Not_Edited_type, Edited_Type and Manual_Type
         * at the top are text and never equal them.
         */
        const val QUESTIONS_NON_EDITED = 1
        const val QUESTIONS_EDITED = 2
        const val QUESTIONS_MANUAL = 3
        val KEY_SPECIFIC: String = "KEY_SPECIFIC"
        val KEY_SPECIFIC_POSITION = "KEY_SPECIFIC_POSITION"
        /**
         * The key text 'not_nav_fav' differs from the identifier, and so does 'not_nav_wallet'
         * below. Only the text matters to whatever reads the extra.
         */
        val KEY_NAVIGATE_TO_FAV: String = "not_nav_fav"
        val KEY_NAVIGATE_TO_WALLET: String = "not_nav_wallet"
        val KEY_REDEEM: String = "KEY_REDEEM"
        val KEY_WALLET_TYPE: String = "KEY_WALLET_TYPE"
        val KEY_ASK_QUESTION: String = "KEY_ASK_QUESTION"
        val CHANGE_SETTINGS: String = "CHANGE_SETTINGS"

        val INTREST_AREA: String = "INTREST_AREA"
        val KEY_PAYMENT_OPTION: String = "KEY_PAYMENT_OPTION"


        /**
         * The backslash escapes the dollar sign, so the value is the five characters $name.
         * Without it, the literal would be a string template reading a variable called name.
         */
        val NAME = "\$name"
        val BIRTH_DATE = "Birth Date"
        val BIRTH_TIME = "Birth Time"
        val BIRTH_PLACE = "Birth Place"
        val PROFILE_COMPLETE = "Profile Complete"
        /**
         * WALLET_BALANCE holds the same text as Wallet_Balance at the top.
         */
        val WALLET_BALANCE = "Wallet Balance"
        val LANGUAGE = "Language"
        val GENDER = "Gender"

        /**
         * From logout
         */
        val KEY_FROM_LOGOUT: String = "from_logout"
        val VALUE_FROM_LOGOUT: String = "yes_from_logout"

        val KEY_CARD_ID: String = "card_id"
        val KEY_CARD_IS_FAVORITE: String = "is_favorite"
        val KEY_CARD_OPTION: String = "card_option"
        val KEY_QUESTION_ID: String = "question_id"
        val KEY_TYPE: String = "type"
        val KEY_BOOKING_URL: String = "KEY_BOOKING_URL"
        val KEY_INSTALL_TYPE: String = "install_type"



        /**
         * Referral Info
         */

        val KEY_USER_TYPE_FRIENDS: String = "Friends"
        val KEY_USER_TYPE_FACEBOOK: String = "Facebook"
        val KEY_USER_TYPE_INFLUENCER: String = "influencer"

        /**
         * The delimiter is a single comma with no space. Splitting on it leaves any surrounding
         * spaces inside each part.
         */
        val PHONE_NUMBERS_DELIMITER: String = ","
        val KEY_REF_PHONE_NO: String = "phoneNo"
        val KEY_REF_USER_ID: String = "userId"
        val KEY_REF_REFERRAL_CODE: String = "referralCode"

        val supported: String = "supported"
        val forceUpdate: String = "forceUpdate"
        val KEY_REF_CHANNEL_ANDROID: String = "Android"
        val KEY_REF_FEATURE_SHARING: String = "Sharing"

        /**
         * User Info
         */
        val KEY_ID: String = "id"
        val KEY_NAME: String = "name"
        val KEY_EMAIL: String = "email"
        val KEY_USERNAME: String = "username"
        val KEY_PHONE: String = "phone"
        val KEY_GENDER: String = "gender"
        val KEY_DOB: String = "date_of_birth"
        val KEY_TOB: String = "time_of_birth"
        val KEY_IMAGE: String = "image"
        val KEY_POB: String = "place_of_birth"
        val KEY_LATITUDE: String = "latitude"
        val KEY_DIFF_TIME: String = "difference_of_birth_time"
        val KEY_LONGITUDE: String = "longitude"
        val KEY_TIMEZONE: String = "timezone"
        val KEY_LANGUAGE: String = "language"
        val KEY_CREATED_TS: String = "created_ts"
        val KEY_UPDATED_TS: String = "updated_ts"
        val KEY_IS_EXIST: String = "is_exist"
        val KEY_TOKEN: String = "token"

        val KEY_CHAT_ID: String = "KEY_CHAT_ID"
        val KEY_CHAT_STATUS: String = "KEY_CHAT_STATUS"
        val KEY_CHAT_TITLE: String = "KEY_CHAT_TITLE"
        val KEY_CHAT_MESSAGES: String = "KEY_CHAT_MESSAGES"
        val KEY_USER_STATUS_MESSAGE: String = "KEY_USER_STATUS_MESSAGE"
        val FORCECLOSED: String = "FORCECLOSED"
        val END_TIME: String = "END_TIME"

        val KEY_THREAD: String = "KEY_THREAD"
        const val THREAD_NEW = 1
        const val THREAD_EXISTS = 2

        /**
         * Chat API Send type
         */

        const val Admin = 1
        const val User = 2

        /**
         * These are chat status Ints 1 to 7. The aliases open, read, pendingUser, pendingAdmin,
         * close and unpaid point at these Ints, not at any String.
         */
        const val Open = 1
        const val Read = 2
        const val PaymentPending = 3
        const val PendingUser = 4
        const val PendingAdmin = 5
        const val Close = 6
        const val Unpaid = 7

        /**
         * Chat API Type
         */

        const val UserQuestion = 1
        const val AdminQuestion = 2
        const val UserResponse = 3
        const val AdminResponse = 4
        const val FinalResponse = 5

        /**
         * Chat API Favorite
         */
        const val FAVOURITE_TRUE = true
        /**
         * TRUE and FAVOURITE_TRUE are const. FALSE and FAVOURITE_FALSE near the end are vars that
         * any code may reassign.
         */
        const val TRUE = true

        /**
         * Action Type
         */
        const val Like = 1
        /**
         * The action Ints run from Like (1) to Neutral (5), and NO_ACTION near the end continues
         * with 6. The Str members hold the text forms, which never equal these Ints.
         */
        const val DisLike = 2
        const val Agree = 3
        const val DisAgree = 4
        const val Neutral = 5
        val LikeStr: String = "Like"
        val DisLikeStr: String = "DisLike"
        val AgreeStr: String = "Agree"
        val DisAgreeStr: String = "DisAgree"
        val NeutralStr: String = "Neutral"
        /**
         * Successed and Success are different texts. A check must use the exact member it expects,
         * or it will not match.
         */
        val Successed: String = "Successed"
        val Failed: String = "Failed"
        val Success: String = "Success"

        /**
         * The insight type codes are Strings '1' to '5', with ALL as '5'. SELECTED_TYPE below
         * starts as '1', the value of DAILY.
         */
        val DAILY: String = "1"
        val WEEKLY: String = "2"
        val MONTHLY: String = "3"
        val LIFEINSIGHTS: String = "4"
        val ALL: String = "5"

        /**
         * SELECTED_TYPE is mutable and starts at DAILY's text. It keeps any assigned value for the
         * rest of the process, for every reader.
         */
        var SELECTED_TYPE: String = "1"

        /**
         * WELCOME_FREQUENT to LAST_ONBOARDNING continue the numbering as '6' to '9'. PRIMARY_PHONE
         * to PRIMARY_BOTH start again at '1'.
         */
        val WELCOME_FREQUENT: String = "6"
        val WELCOME_INSIGHTS: String = "7"
        val LAST_INVISIBLE: String = "8"
        val LAST_ONBOARDNING: String = "9"
        val PRIMARY_PHONE: String = "1"
        val PRIMARY_EMAIL: String = "2"
        val PRIMARY_BOTH: String = "3"
        val KEY_BUNDLE: String = "bundle"
        /**
         * commonBundle and commonMap use GENDER_MALE through toString(). The resulting text '1' is
         * what they compare with the stored user gender.
         */
        val GENDER_MALE: Int = 1
        val GENDER_FEMALE: Int = 2
        val GENDER_OTHER: Int = 3


        /**
         * Profile Question Template
         */
        val FREE_TEXT: String = "1"
        val SINGLE_SELECTION: String = "2"
        val DROP_DOWN: String = "3"


        /**
         * Content Layout
         */
        val MIN_HEIGHT = 2000
        val MAX_HEIGHT = 2600

        /**
         * Favorite Group By
         */
        const val FAVOURITE_GROUP_BY_DATE = 1
        const val FAVOURITE_GROUP_BY_INTEREST = 2

        /**
         * Child Profile Keys
         */
        val KEY_INTENT_DURATION: String = "duration"
        val KEY_INTENT_BIRTH_DATE: String = "birth_date"
        val KEY_INTENT_BIRTH_TIME: String = "birth_time"
        val KEY_INTENT_BIRTH_TIME_DIFF: String = "birth_time_difference"
        val KEY_INTENT_BIRTH_PLACE_NAME: String = "birth_place_name"
        val KEY_INTENT_BIRTH_PLACE_ADDRESS: String = "birth_place_address"
        val KEY_INTENT_BIRTH_PLACE_LATITUDE: String = "birth_place_latitude"
        val KEY_INTENT_BIRTH_PLACE_LONGITUDE: String = "birth_place_longitude"
        val KEY_INTENT_BIRTH_PLACE_TIMEZONE: String = "birth_place_timezone"
        val KEY_INTENT_RELATION: String = "relation"
        val KEY_INTENT_ADD_NEW_PROFILE: String = "add_new_profile"

        val IS_RAZOR_PAY: String = "is_razor_pay"
        val KEY_RAZOR_TRANSACTION_ID: String = "key_razor_transactionId"
        val KEY_PAYMENT_TYPE: String = "key_payment_type"
        val IS_STAR_POINT: String = "is_star_pay"
        val STAR_POINTS: String = "STAR_POINTS"
        val PAYMENT_ORDER_ID: String = "PAYMENT_ORDER_ID"
        val IS_BLANK_PROFILE: String = "IS_BLANK_PROFILE"
        val IS_PROFILE_SWITCH = "IS_PROFILE_SWITCH"
        val PURCHASE_REQUEST = "PURCHASE_REQUEST"
        val FROM_PROFILE_PURCHASE = "FROM_PROFILE_PURCHASE"
        val PROFILE_ID = "PROFILE_ID"


        /**
         * Card Detail Keys
         */
        val KEY_INTENT_CARD_TYPE: String = "card_type"
        val KEY_INTENT_CARD_VALUE: String = "card_value"
        /**
         * The Kotlin text "\\." reaches the regex engine as an escaped dot. Against a whole
         * string, the part before "@" may hold letters, digits, dot, underscore and hyphen. The
         * part after "@" is two or more labels of letters, digits and hyphens, separated by
         * single dots.
         */
        val EMAIL_REGEX: String = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"
        /**
         * commonBundle and commonMap test the stored language against LANGUAGE_ID_HINDI (2). Any
         * other stored value, including English's 1, reports English.
         */
        val LANGUAGE_ID_ENGLISH: Int = 1
        val LANGUAGE_ID_HINDI: Int = 2


        val LANGUAGE_TAG_ENGLISH: String = "English"
        val LANGUAGE_TAG_HINDI: String = "Hindi"

        /**
         * 'en' and 'hi' are two-letter ISO 639-1 language codes, the form a Locale uses for its
         * language.
         */
        val LANGUAGE_LOCALE_ENGLISH: String = "en"
        val LANGUAGE_LOCALE_HINDI: String = "hi"

        /**
         * Staging and live values come in pairs. The industry-type and channel-id pairs hold the
         * same text on both sides, so only the URL and website values tell the two apart.
         */
        val PAYTM_TRANSACTION_URL_STAGING: String =
            "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID="
        val PAYTM_TRANSACTION_URL_LIVE: String = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID="

        val PAYTM_INDUSTRY_TYPE_STAGING: String = "Retail"
        val PAYTM_INDUSTRY_TYPE_LIVE: String = "Retail"

        val PAYTM_WEBSITE_STAGING: String = "WEBSTAGING"
        val PAYTM_WEBSITE_LIVE: String = "DEFAULT"

        val PAYTM_CHANNEL_ID_STAGING: String = "WAP"
        val PAYTM_CHANNEL_ID_LIVE: String = "WAP"

        /**
         * Each page has an English link and a Hindi link. Nothing in this class chooses between
         * them, so the caller picks by language.
         */
        val TERMS_LINK: String = "https://app-site.example/pages/terms.html"
        val TERMS_LINK_HINDI: String = "https://app-site.example/pages/terms-hindi.html"

        val PRIVACY_LINK: String = "https://app-site.example/pages/privacy.html"
        val PRIVACY_LINK_HINDI: String = "https://app-site.example/pages/privacy-hindi.html"

        val HOW_USE_REFERRAL: String = "https://app-site.example/pages/how-to-use-referrals.html"
        val HOW_USE_REFERRAL_HINDI: String =
            "https://app-site.example/pages/how-to-use-referrals-hindi.html"

        val HOW_EARN_REWARDS: String = "https://app-site.example/pages/how-to-earn-rewards.html"
        val HOW_EARN_REWARDS_HINDI: String =
            "https://app-site.example/pages/how-to-earn-rewards-hindi.html"

        /**
         * APP_DATE_FORMAT is what getAppDateTimeFromServerDateTime writes. Its two inputs are
         * SEVER_DATE_FORMAT (month first, four-digit year, ten characters when filled) and
         * SEVER_DATE_FORMAT_TWO (day first, two-digit year, eight characters), told apart by
         * length alone.
         */
        val APP_DATE_FORMAT: String = "MMM dd yyyy"
        val SEVER_DATE_FORMAT: String = "MM/dd/yyyy"
        val SEVER_DATE_FORMAT_TWO: String = "dd/MM/yy"

        val DrawerActivity = "DrawerActivity"
        val NewProfileActivity = "NewProfileActivity"

        val Ask_Questions = "ask questions"
        val Match = "Match"
        val MatchFragment = "MatchFragment"
        val WalletFragment = "WalletFragment"
        val PaymentOption = "PaymentOption"
        val favourite = "favourite"
        val Notification = "Notification"
        val AppInformation = "AppInformation"
        val language = "language"
        val help = "help"
        val my_account = "my account"
        val feedback = "feedback"
        val acknowledge_onUnauthorized = "acknowledge onUnauthorized"
        val acknowledge_onFailed = "acknowledge onFailed"
        val acknowledge_onUnExpectedError = "acknowledge onUnExpectedError"
        val getAllCards_onUnauthorized_tag = "getAllCards onUnauthorized"
        val getAllCards_onFailed_tag = "getAllCards onFailed"
        val getAllCards_onUnExpectedError_tag = "getAllCards onUnExpectedError"
        val getAllCards_onFailure_tag = "getAllCards onFailure"

        val cards = "cards"
        val Menu = "Menu"
        val Terms = "Terms"
        val Privacy = "Privacy"
        val Area_of_Life = "Area of Life"
        val Survey_List = "Survey List"
        val legal_tag = "legal"
        val rate_tag = "rate"
        val app_information = "app information"
        val From_Drawer_Tag = "From Drawer"
        val wallet_tag = "wallet"
        val offer_tag = "offer"
        /**
         * The SOURCE_ and PROVIDER_ values are lower-case text. PROVIDER_STRIPE equals stripe
         * above, while PROVIDER_RAZOR ('razor') equals neither razorpay nor RAZORPAY.
         */
        val SOURCE_PREMIUM = "premium"
        val SOURCE_QUESTION = "question"
        val PROVIDER_STRIPE = "stripe"
        val PROVIDER_RAZOR = "razor"
        val refer_and_earn_tag = "refer and earn"
        val Insight_Cards = "Insight Cards"
        val askQuestionTemplates_onUnauthorized = "askQuestionTemplates onUnauthorized"
        val askQuestionTemplates_onFailed = "askQuestionTemplates onFailed"
        val askQuestionTemplates_onUnExpectedError = "askQuestionTemplates onUnExpectedError"
        val askQuestionTemplates_onFailure = "askQuestionTemplates onFailure"
        val firstUsage_onUnauthorized = "firstUsage onUnauthorized"
        val firstUsage_onFailed = "firstUsage onFailed"
        val firstUsage_onUnExpectedError = "firstUsage onUnExpectedError"
        val firstUsage_onFailure = "firstUsage onFailure"
        val getDevcieId_onUnauthorized_tag = "getDevcieId onUnauthorized"
        val getDevcieId_onFailed_tag = "getDevcieId onFailed"
        val getDevcieId_onUnExpectedError_tag = "getDevcieId onUnExpectedError"
        val getDevcieId_onFailure_tag = "getDevcieId onFailure"
        val Area_of_Life_Tag = "Area of Life"
        val Star_Points = "Star-Points"
        val Online = "Online"
        val Mix_Payment = "Mix Payment"
        val PlaceSerach_tag = "PlaceSerach"
        /**
         * The text ends with a colon and two spaces, so a place name appended to it stays
         * separated.
         */
        val Place_not_found = "Place not found:  "
        val Que_BeforeTextChanged = "Que: BeforeTextChanged"
        val Que_OnTextChanged = "Que: OnTextChanged"
        val bubbleColor_tag = "bubbleColor : "

        /**
         * EXTRA_DATA and DATA further down are both the key 'DATA'. An extra written under one
         * name is therefore read under the other.
         */
        const val EXTRA_DATA = "DATA"
        const val SAMPLE_QUESTION = "SAMPLE_QUESTION"
        const val SAMPLE_ANS = "SAMPLE_ANS"
        /**
         * From here to index, the members are vars. Code anywhere may set these flags and numbers
         * and later read them; they are shared by all screens for the life of the process. After a
         * restart they are back at these initial values.
         */
        var NO_ACTION = 6
        var FAVOURITE_FALSE = false
        var FALSE = false
        var not_set_int = -1
        var not_set_boolean = false
        /**
         * These nullable Strings start as null and stay null until something assigns them. Every
         * reader must allow for null.
         */
        var KEY_INTENT_USER_ID: String? = null
        var KEY_INTENT_DEVICE_ID: String? = null
        var KEY_INTENT_TOKEN: String? = null
        var KEY_INTENT_FIREBASE_ID: String? = null
        var KEY_INTENT_NAME: String? = null
        var KEY_INTENT_GENDER: String? = null
        var KEY_INTENT_EMAIL: String? = null
        var KEY_INTENT_BIRTH_LAT_LON: String? = null
        var KEY_INTENT_BIRTH_PLACE: String? = null
        /**
         * isFavouriteChanged, isDobChanged, isFirstFragmentChanged and isQuestionEdited start
         * false. Because they live in the companion, a value set by one screen is seen by every
         * other until something resets it.
         */
        var isFavouriteChanged: Boolean = false
        var GRADIENT_BUBBLE_ID: Int = 1
        var SOLID_COLOR_BUBBLE_ID: Int = 2
        var isDobChanged: Boolean = false
        var isFirstFragmentChanged: Boolean = false
        var NOTIFICATION_INSIGHT: Int = 1
        var NOTIFICATION_FREE_PROFILE: Int = 2
        var NOTIFICATION_ASK_QUESTION: Int = 3
        var NOTIFICATION_MATCHED_USER: Int = 4
        var isQuestionEdited: Boolean = false
        var OFFER: Int = 101
        var PROFILE_SERVER: Int = 14
        var PROFILE_SERVER_DOWNLOADED: Int = 15
        /**
         * FEEDBACK_QUESTION_OBJ starts null and is nullable, so readers must handle null until a
         * value is assigned.
         */
        var FEEDBACK_QUESTION_OBJ: String? = null
        var SALE_PACKAGE: Boolean = false
        var index: Int = 0

        /**
         * Intent extras and JSON keys read by one screen each.
         */
        val ALLOW_MULTIPLE_CODE_REDEEM = "ALLOW_MULTIPLE_CODE_REDEEM"
        val OBJECT_ID = "OBJECT_ID"
        val DATA = "DATA"
        val REQUEST = "REQUEST"
        /**
         * FRIENDS, RELATIONSHIPS and CONTACT_SENT have only getters and no backing field. Each
         * read returns FRIENDSHIP ('2'), RELATIONSHIP ('1') or REQUEST_PENDING ('3'), and as
         * consts those never change.
         */
        val FRIENDS get() = FRIENDSHIP
        val RELATIONSHIPS get() = RELATIONSHIP
        val CONTACT_SENT get() = REQUEST_PENDING

        /**
         * The same values under the names some callers spell with a lower-case first letter.
         */
        @JvmField val accountItemClcik = AccountItemClcik
        @JvmField val account_Deteled = Account_Deteled
        @JvmField val action = Action
        @JvmField val add_Child_Profile_Btn_Clicked = Add_Child_Profile_Btn_Clicked
        @JvmField val added = Added
        @JvmField val agree = Agree
        @JvmField val analyzingCharts = AnalyzingCharts
        @JvmField val answer = Answer
        @JvmField val appInformation = AppInformation
        @JvmField val area_of_Life = Area_of_Life
        @JvmField val area_of_Life_Tag = Area_of_Life_Tag
        @JvmField val ask_Questions = Ask_Questions
        @JvmField val ask_a_Que_Cat_List_Viewed = Ask_a_Que_Cat_List_Viewed
        @JvmField val ask_a_Que_Template = Ask_a_Que_Template
        @JvmField val ask_a_Que_Template_Question = Ask_a_Que_Template_Question
        @JvmField val auto_Read = Auto_Read
        @JvmField val auto_Read_Successful = Auto_Read_Successful
        @JvmField val blocked_User = Blocked_User
        @JvmField val card_Action = Card_Action
        @JvmField val card_ID = Card_ID
        @JvmField val card_Type = Card_Type
        @JvmField val change_DOB = Change_DOB
        @JvmField val change_Gender = Change_Gender
        @JvmField val change_Name = Change_Name
        @JvmField val change_POB = Change_POB
        @JvmField val change_TOB = Change_TOB
        @JvmField val change_Time = Change_Time
        @JvmField val changed_Language = Changed_Language
        @JvmField val child_Gender = Child_Gender
        @JvmField val child_Profile = Child_Profile
        @JvmField val clicked_AAQ_Btn_From_Wallet = Clicked_AAQ_Btn_From_Wallet
        @JvmField val clicked_Add_More_Details = Clicked_Add_More_Details
        @JvmField val clicked_Ask_Us_Anything_Btn = Clicked_Ask_Us_Anything_Btn
        @JvmField val clicked_Earn_Star_Points_Link = Clicked_Earn_Star_Points_Link
        @JvmField val clicked_Earned_Tab = Clicked_Earned_Tab
        @JvmField val clicked_Redeemed_Tab = Clicked_Redeemed_Tab
        /**
         * close takes the Int status Close (6), not the String Close_. closed takes the String
         * Closed ('6'). The two aliases differ in type even though both hold six.
         */
        @JvmField val close = Close
        @JvmField val closed = Closed
        @JvmField val count = Count
        @JvmField val countryCode = CountryCode
        @JvmField val create_Child_Profile = Create_Child_Profile
        @JvmField val customerSupportFragment = CustomerSupportFragment
        @JvmField val dailyType = DailyType
        @JvmField val delete_Account = Delete_Account
        @JvmField val deleted_Child_Profile = Deleted_Child_Profile
        @JvmField val deleted_Question = Deleted_Question
        /**
         * disAgree, disLike, like and agree take the action Ints from Like to Neutral, not the Str
         * texts.
         */
        @JvmField val disAgree = DisAgree
        @JvmField val disLike = DisLike
        @JvmField val dismiss = Dismiss
        @JvmField val drawerActivity = DrawerActivity
        @JvmField val edited_Type = Edited_Type
        @JvmField val email = Email
        @JvmField val email_Verify_Clicked = Email_Verify_Clicked
        @JvmField val english = English
        @JvmField val failed = Failed
        @JvmField val favourite_Cards = Favourite_Cards
        @JvmField val feeback_Rating_Cards = Feeback_Rating_Cards
        @JvmField val female = Female
        @JvmField val free_Profile_Limit_Reached = Free_Profile_Limit_Reached
        @JvmField val from = From
        @JvmField val from_Drawer_Tag = From_Drawer_Tag
        @JvmField val hindi = Hindi
        @JvmField val identity = Identity
        @JvmField val inReview = InReview
        @JvmField val insight_Action = Insight_Action
        @JvmField val insight_Cards = Insight_Cards
        @JvmField val insight_Favourite = Insight_Favourite
        @JvmField val interest = Interest
        @JvmField val intro_Screen_Action = Intro_Screen_Action
        @JvmField val is_Deleted_Child_User = Is_Deleted_Child_User
        @JvmField val is_Favourite = Is_Favourite
        @JvmField val is_Paid = Is_Paid
        @JvmField val is_Profile_Editable = Is_Profile_Editable
        @JvmField val latitude = Latitude
        @JvmField val life_InsightsType = Life_InsightsType
        @JvmField val like = Like
        @JvmField val logout = Logout
        @JvmField val longitude = Longitude
        @JvmField val male = Male
        @JvmField val manual_Type = Manual_Type
        /**
         * match takes the text Match ('Match'), not the Int MATCH (4).
         */
        @JvmField val match = Match
        @JvmField val matched_Profiles = Matched_Profiles
        @JvmField val matched_Profiles_Successfully = Matched_Profiles_Successfully
        @JvmField val mobile_Number_Screen = Mobile_Number_Screen
        @JvmField val monthlyType = MonthlyType
        /**
         * name takes Name ('Name'), not NAME ('$name').
         */
        @JvmField val name = Name
        @JvmField val newProfileActivity = NewProfileActivity
        @JvmField val newProfileQuestionFragment = NewProfileQuestionFragment
        @JvmField val newProfileSubActivity = NewProfileSubActivity
        @JvmField val not_Edited_type = Not_Edited_type
        @JvmField val not_Verified = Not_Verified
        @JvmField val onAskQuestionClcik = OnAskQuestionClcik
        @JvmField val online = Online
        /**
         * open takes the chat status Int 1, and read further down takes 2, not text.
         */
        @JvmField val open = Open
        @JvmField val open_Offer = Open_Offer
        @JvmField val open_Offer_Buy = Open_Offer_Buy
        @JvmField val open_Offer_Details = Open_Offer_Details
        @JvmField val open_Premium = Open_Premium
        @JvmField val open_Premium_Buy = Open_Premium_Buy
        @JvmField val open_Premium_Details = Open_Premium_Details
        @JvmField val otp_Blocked = Otp_Blocked
        @JvmField val otp_Resend_Clicked = Otp_Resend_Clicked
        @JvmField val otp_Verified = Otp_Verified
        @JvmField val package_Id = Package_Id
        @JvmField val paid_Status = Paid_Status
        @JvmField val paid_Via = Paid_Via
        @JvmField val parent_Profile = Parent_Profile
        @JvmField val parent_User_ID = Parent_User_ID
        @JvmField val paymentOption = PaymentOption
        @JvmField val payment_For = Payment_For
        @JvmField val payment_Status = Payment_Status
        @JvmField val payment_With = Payment_With
        @JvmField val pendingAdmin = PendingAdmin
        @JvmField val pendingUser = PendingUser
        @JvmField val phone = Phone
        @JvmField val photo = Photo
        @JvmField val placeSerach_tag = PlaceSerach_tag
        @JvmField val place_not_found = Place_not_found
        @JvmField val preparingResponse = PreparingResponse
        @JvmField val profileScreenViewed = ProfileScreenViewed
        @JvmField val profile_Completeness = Profile_Completeness
        @JvmField val profile_Switched = Profile_Switched
        @JvmField val profile_Type = Profile_Type
        @JvmField val purchase_Child_Profile = Purchase_Child_Profile
        @JvmField val que_ID = Que_ID
        @JvmField val que_Title = Que_Title
        /**
         * question takes the text Question ('Question'), not the Int QUESTION (2).
         */
        @JvmField val question = Question
        @JvmField val questionAsked = QuestionAsked
        @JvmField val questionReceived = QuestionReceived
        @JvmField val questionSatus = QuestionSatus
        @JvmField val question_Feedback = Question_Feedback
        @JvmField val question_Payment = Question_Payment
        @JvmField val question_Seen = Question_Seen
        @JvmField val rating = Rating
        @JvmField val read = Read
        @JvmField val registered = Registered
        @JvmField val removed = Removed
        @JvmField val screen = Screen
        @JvmField val served_Insight_After_Sign_Up = Served_Insight_After_Sign_Up
        @JvmField val served_Insight_Cards = Served_Insight_Cards
        @JvmField val settingFragment = SettingFragment
        @JvmField val settingItemClcik = SettingItemClcik
        @JvmField val settingScreenViewed = SettingScreenViewed
        @JvmField val share_Btn_Clicked = Share_Btn_Clicked
        @JvmField val share_Card_Clicked = Share_Card_Clicked
        @JvmField val signUp = SignUp
        @JvmField val signUp_Birth_Details_Added = SignUp_Birth_Details_Added
        @JvmField val signUp_DOB = SignUp_DOB
        @JvmField val signUp_DOB_Below_18_Years = SignUp_DOB_Below_18_Years
        @JvmField val signUp_Diff_Time = SignUp_Diff_Time
        @JvmField val signUp_Email = SignUp_Email
        @JvmField val signUp_Gender = SignUp_Gender
        @JvmField val signUp_Language = SignUp_Language
        @JvmField val signUp_Name = SignUp_Name
        @JvmField val signUp_POB = SignUp_POB
        @JvmField val signUp_TOB = SignUp_TOB
        @JvmField val skip = Skip
        @JvmField val star_Points = Star_Points
        @JvmField val stars = Stars
        @JvmField val status = Status
        @JvmField val status_Added_Question = Status_Added_Question
        @JvmField val submit_Profile_Question_Answer = Submit_Profile_Question_Answer
        @JvmField val success = Success
        @JvmField val successed = Successed
        @JvmField val survey_List = Survey_List
        @JvmField val termConditionScreenViewed = TermConditionScreenViewed
        @JvmField val time_Diff = Time_Diff
        @JvmField val timezone = Timezone
        @JvmField val unPaid_status = UnPaid_status
        @JvmField val unable_to_find_package_to_obtain_hash = Unable_to_find_package_to_obtain_hash
        /**
         * unpaid is the Int 7 from Unpaid, while unPaid_status above is the text 'UnPaid'.
         */
        @JvmField val unpaid = Unpaid
        @JvmField val updated_Profile_Photo = Updated_Profile_Photo
        @JvmField val verified = Verified
        @JvmField val verified_OTP_Matched_Profile = Verified_OTP_Matched_Profile
        @JvmField val view_Matched_Profiles = View_Matched_Profiles
        @JvmField val viewed = Viewed
        @JvmField val viewed_Add_Profile_Coachmark = Viewed_Add_Profile_Coachmark
        @JvmField val viewed_Ask_a_Question_Screen = Viewed_Ask_a_Question_Screen
        @JvmField val viewed_Cards = Viewed_Cards
        @JvmField val viewed_Dashboard = Viewed_Dashboard
        @JvmField val viewed_Favourite_Coachmark = Viewed_Favourite_Coachmark
        @JvmField val viewed_Help_Section_Onclick = Viewed_Help_Section_Onclick
        @JvmField val viewed_Help_Section_Screen = Viewed_Help_Section_Screen
        @JvmField val viewed_Insight_Dashboard_Screen = Viewed_Insight_Dashboard_Screen
        @JvmField val viewed_Menu_App_Information = Viewed_Menu_App_Information
        @JvmField val viewed_Menu_Favourite_By_Date = Viewed_Menu_Favourite_By_Date
        @JvmField val viewed_Menu_Favourite_By_Interest = Viewed_Menu_Favourite_By_Interest
        @JvmField val viewed_Menu_Feedback = Viewed_Menu_Feedback
        @JvmField val viewed_Menu_Help = Viewed_Menu_Help
        @JvmField val viewed_Menu_Interest = Viewed_Menu_Interest
        @JvmField val viewed_Menu_Legal = Viewed_Menu_Legal
        @JvmField val viewed_Menu_My_Account = Viewed_Menu_My_Account
        @JvmField val viewed_Menu_Rate = Viewed_Menu_Rate
        @JvmField val viewed_Menu_Refer_Earn = Viewed_Menu_Refer_Earn
        @JvmField val viewed_Menu_Survey = Viewed_Menu_Survey
        @JvmField val viewed_Multi_Profile_Screen = Viewed_Multi_Profile_Screen
        @JvmField val viewed_Notification_For_Ask_a_Que = Viewed_Notification_For_Ask_a_Que
        @JvmField val viewed_Notification_For_Email_Verified = Viewed_Notification_For_Email_Verified
        @JvmField val viewed_Notification_For_Insight = Viewed_Notification_For_Insight
        @JvmField val viewed_Notification_For_Update_Profile = Viewed_Notification_For_Update_Profile
        @JvmField val viewed_Notification_For_Wallet_Credited = Viewed_Notification_For_Wallet_Credited
        @JvmField val viewed_Notification_For_Wallet_Debited = Viewed_Notification_For_Wallet_Debited
        @JvmField val viewed_Profile_Question_Screen = Viewed_Profile_Question_Screen
        @JvmField val viewed_Profile_Screen = Viewed_Profile_Screen
        @JvmField val viewed_Splash_Screen = Viewed_Splash_Screen
        @JvmField val viewed_Version_Check_Screen = Viewed_Version_Check_Screen
        @JvmField val viewed_Welcome_Screen = Viewed_Welcome_Screen
        @JvmField val wallet_Balance = Wallet_Balance
        @JvmField val weeklyType = WeeklyType
        @JvmField val yes = Yes

        /**
         * Builds a Bundle of device, app and user properties for an analytics event. The date and
         * time come from the device clock in the default time zone and locale, and device_timezone
         * carries that zone's id so both can be read together. PreferenceHelper.getInstance() must
         * already return an instance, because each !! throws NullPointerException otherwise. Only
         * the country read is guarded.
         */
        fun commonBundle(): Bundle {
            val d = Calendar.getInstance().time

            // println writes to standard output, which on Android ends up in the system log. It
            // runs on every call.
            println("Current time => $d")

            // A new formatter is made on each call, because SimpleDateFormat instances are not
            // thread-safe. With the default locale, 'MMM' gives the month abbreviation in the
            // device language.
            val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            val formattedDate = df.format(d)

            // HH is the 24-hour field, so 14:05 gives "14:05" and 02:05 gives "02:05".
            val dfTime = SimpleDateFormat("HH:mm", Locale.getDefault())
            val formattedTime = dfTime.format(d)

            // The Build fields are fixed for the device, so every call reports the same
            // manufacturer, model and SDK level.
            val deviceMan = Build.MANUFACTURER
            val deviceModel = Build.MODEL
            val version = Build.VERSION.SDK_INT

            val TARAKA_BUNDLE = Bundle()
            TARAKA_BUNDLE.putString(
                "platform",

                "Android"

            )
            TARAKA_BUNDLE.putString(
                "event_date",
                formattedDate
            )
            TARAKA_BUNDLE.putString(
                "device_timezone",
                TimeZone.getDefault().id.toString()
            )
            TARAKA_BUNDLE.putString(
                "ipn",
                PreferenceHelper.getInstance()!!.ipnName
            )
            TARAKA_BUNDLE.putString(
                "os_version",
                version.toString()
            )
            TARAKA_BUNDLE.putString("app_version", "2.2.1")
            TARAKA_BUNDLE.putString(
                "install_source",
                PreferenceHelper.getInstance()!!.installVia
            )
            TARAKA_BUNDLE.putString(
                "event_time",
                formattedTime
            )
            TARAKA_BUNDLE.putString(
                "mobile_manufacturer",
                deviceMan
            )
            TARAKA_BUNDLE.putString(
                "mobile_model",
                deviceModel
            )
            // userId goes through toString() before it is stored, so this key always holds a
            // String.
            TARAKA_BUNDLE.putString(
                "userId",
                getInstance()!!.user.userId.toString()
            )
            // When the user has no country, the !! on country throws and the catch swallows it.
            // The "country" key is then left out, and the language and gender keys are still
            // added.
            try {

                TARAKA_BUNDLE.putString(

                    "country",
                    getInstance()!!.user.country!!.name
                )

            } catch (e: Exception) {
                // no country on the user
            }

            // The stored language is compared with LANGUAGE_ID_HINDI (2). A stored 2 gives
            // 'Hindi', and 1, 0 or any other value gives 'English'.
            val user_language =
                if (LANGUAGE_ID_HINDI == getInstance()!!.language) Hindi else English

            var user_Gender: String
            // The result is Male only when the stored gender equals GENDER_MALE as a
            // string. Any other value, including null, reports Female.
            val isMale =
                getInstance()!!.user.gender != GENDER_MALE.toString()
            user_Gender = if (isMale) Female else Male

            TARAKA_BUNDLE.putString(
                "language",
                user_language
            )
            TARAKA_BUNDLE.putString(
                "gender",
                user_Gender
            )
            // Each call returns a new Bundle, so a caller can add event-specific keys without
            // affecting other events.
            return TARAKA_BUNDLE
        }

        /**
         * Builds the same properties as commonBundle in a HashMap<String, Any>: thirteen fixed
         * keys, plus country when the user has one. Keys, sources and fallbacks match commonBundle
         * one for one, so a change to either method must be copied to the other to keep the two
         * forms in step.
         */
        fun commonMap(): HashMap<String, Any> {


            val d = Calendar.getInstance().time
            println("Current time => $d")

            val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())

            val formattedDate = df.format(d)

            val dfTime = SimpleDateFormat("HH:mm", Locale.getDefault())

            val formattedTime = dfTime.format(d)

            val deviceMan = Build.MANUFACTURER
            val deviceModel = Build.MODEL
            val version = Build.VERSION.SDK_INT
            // The map's value type is Any, so a reader has to cast values back. Every value stored
            // here is a String.
            var rechargeInfoMap: HashMap<String, Any>
            rechargeInfoMap = HashMap()
            rechargeInfoMap["platform"] =
                "Android"

            rechargeInfoMap["event_date"] =
                formattedDate
            rechargeInfoMap["device_timezone"] =
                TimeZone.getDefault().id.toString()
            rechargeInfoMap["ipn"] =
                getInstance()!!.ipnName
            rechargeInfoMap["os_version"] =
                version.toString()
            rechargeInfoMap["app_version"] = "2.2.1"
            rechargeInfoMap["install_source"] =
                getInstance()!!.installVia
            rechargeInfoMap["event_time"] =
                formattedTime
            rechargeInfoMap["mobile_manufacturer"] =
               deviceMan
            rechargeInfoMap["mobile_model"] =
                deviceModel
            rechargeInfoMap["userId"] =
                getInstance()!!.user.userId.toString()

            // Unlike commonBundle, the country name passes through toString() before storing. If
            // anything on this line throws, country is left out and the map is still returned.
            try {
                rechargeInfoMap["country"] =
                    getInstance()!!.user.country!!.name.toString()
            } catch (e: Exception) {
                // no country on the user
            }
            val user_language =
                if (LANGUAGE_ID_HINDI == getInstance()!!.language) Hindi else English

            var user_Gender: String
            // This is the same gender test as in commonBundle. Every stored value other than the
            // text '1' sets isMale to true and stores Female.
            val isMale =
                getInstance()!!.user.gender != GENDER_MALE.toString()
            user_Gender = if (isMale) Female else Male

            rechargeInfoMap["language"] = user_language
            rechargeInfoMap["gender"] = user_Gender


            return rechargeInfoMap
        }

        /**
         * Multiplies dips by the screen density and adds 0.5 before toInt(). toInt() truncates
         * toward zero, so positive results round to the nearest pixel. For example, 10 dips at
         * density 2.625 give 26.25 + 0.5 = 26.75, which becomes 26, and 10.2 dips at density 3.0
         * give 31.1, which becomes 31. A negative input such as -10 dips at density 2 gives -19.5,
         * which becomes -19.
         */
        fun convertDipToPixels(context: Context, dips: Float): Int {
            return (dips * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Returns the whole years from the given birth date to now. month uses Calendar numbering,
         * where January is 0, because GregorianCalendar's constructor takes it that way; day and
         * year are ordinary. A birth date after today gives a negative number instead of an error.
         */
        fun findAge(day: Int, month:Int, year: Int): Int {
            var age = 0
            // GregorianCalendar is lenient by default, so an out-of-range day or month rolls over
            // instead of throwing: day 32 of month 0 becomes the first day of month 1. The catch
            // returns 0 only for failures the calendar does raise.
            try {
                // Define the end date
                val endDate = GregorianCalendar(year, month, day)

                // Get the current date and time
                val now = Calendar.getInstance()

                // Calculate the difference in years
                age = now.get(Calendar.YEAR) - endDate.get(Calendar.YEAR)

                // Adjust age if the current date is before the birth date in the current year
                endDate.add(Calendar.YEAR, age)
                // endDate is first moved forward by the year difference, onto this year's
                // birthday. Its time is midnight while now carries the current time, so on the
                // birthday itself now is after endDate and the full year counts. If the difference
                // is 24 and this year's birthday is still ahead, the result is 23. A 29 February
                // birth in a non-leap year lands on 28 February, because add clamps the day.
                if (now.before(endDate)) {
                    age--
                }
            }catch (e: Exception){
                e.printStackTrace()
                age = 0
            }

            return age
        }

        /**
         * Turns a server date into APP_DATE_FORMAT text and returns the argument unchanged if
         * parsing fails, so callers always get text back. Output month names follow the default
         * locale, so a device set to Hindi gets Hindi month abbreviations.
         */
        fun getAppDateTimeFromServerDateTime(serverDateTime:String):String{
            try {
                val inputFormat = SimpleDateFormat()
                // The pattern is chosen by length: 8 characters or fewer means day-first with a
                // two-digit year, and anything longer means month-first with a four-digit year.
                // The test runs on the raw argument before trimming, so padding can push an
                // eight-character date into the ten-character pattern, which then fails and
                // returns the input.
                val inputSimpleDateFormat = if(serverDateTime.length <=8) SimpleDateFormat(SEVER_DATE_FORMAT_TWO, Locale.getDefault()) else SimpleDateFormat(
                    SEVER_DATE_FORMAT, Locale.getDefault())
                val outputSimpleDateFormat = SimpleDateFormat(APP_DATE_FORMAT, Locale.getDefault())
                // strip leading and trailing whitespace and control characters
                var start = 0
                var end = serverDateTime.length - 1
                var startFound = false
                // The loop moves start forward past leading characters with code 32 or less. Once
                // it finds a visible character, it moves end back past trailing ones. For '  xy ',
                // start stops at 2 and end at 3, giving 'xy'. All-blank input drives start past
                // end, so subSequence(start, end + 1) is empty and the parse then fails.
                while (start <= end) {
                    val charOfStart =
                        if (!startFound) serverDateTime[start].code <= 32 else serverDateTime[end].code <= 32
                    if (!startFound) {
                        if (!charOfStart) startFound = true else start++
                    } else {
                        if (!charOfStart) break
                        end--
                    }
                }
                // parse reads from the start of the text and the format is lenient, so text after
                // a complete date may be ignored and out-of-range fields roll over rather than
                // fail.
                return outputSimpleDateFormat.format(inputSimpleDateFormat.parse(serverDateTime.subSequence(start, end + 1).toString()))
            }catch (e:Exception){
                return serverDateTime
            }


        }

        // Screen diagonal in inches, from pixel size and pixel density
        fun getDeviceInches(activity: Activity):Double {
            val aDisplayMetrics = DisplayMetrics()
            val aDM: DisplayMetrics = activity.resources.displayMetrics
            // Dividing pixels by the dpi for each axis gives physical inches, and the diagonal
            // follows from Pythagoras. For example, 1080 by 2400 pixels at 400 dpi on both axes
            // gives 2.7 and 6.0 inches, and sqrt(7.29 + 36) is about 6.58. The result is only as
            // exact as the xdpi and ydpi the device reports.
            val widthInches = aDM.widthPixels / aDM.xdpi
            val heightInches = aDM.heightPixels / aDM.ydpi
            val screenInches =
                sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
            Log.e("getDeviceInches", "getDeviceInches: " + screenInches)
            return screenInches

        }

        /**
         * Returns heightPixels from the activity's resources. That value follows the current
         * orientation, so the same device reports different heights in portrait and landscape.
         */
        fun getDeviceHeight(activity: Activity): Int {

            val displayMetrics = DisplayMetrics()
            val displayMetrics1: DisplayMetrics = activity.resources.displayMetrics

            return displayMetrics1.heightPixels
        }

    // Parses a UTC server timestamp into epoch milliseconds; returns 0 when it cannot be parsed.
    @SuppressLint("SimpleDateFormat")
  fun getMillis( serverDate:String):Long {
     var millis:Long=0
     try {
         var sdf: SimpleDateFormat? = null
         // The pattern expects a date, a literal T, a time with a dotted fraction, and a literal
         // Z. Because Z is quoted text and not a zone field, the UTC zone set on the next line is
         // what anchors the result. A value without the fraction fails to parse and returns 0.
         sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
         sdf.timeZone = TimeZone.getTimeZone("UTC")
         millis = sdf.parse(serverDate).time
     }catch (e:Exception){
         e.printStackTrace()
         millis=0
     }

     // 0 is the result both on failure and for a value that names the epoch instant itself.
     return millis

 }

        /**
         * Writes the same pattern getMillis reads, also in UTC, so
         * getMillis(getServerDateTimeFormat(t)) gives back t for an ordinary timestamp. On an
         * exception it returns an empty String, while getMillis returns 0.
         */
        fun getServerDateTimeFormat(timeStamp:Long): String {
            try {
                // Formats the epoch timestamp as an ISO-8601 string in UTC with milliseconds
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                return sdf.format(Date(timeStamp))
            }
            catch(e:Exception){
                return ""
            }
        }

        // Shortens counts of a thousand and more to one decimal with a k/M/B/T/P/E suffix.
        fun prettyCount(number: Number): String? {
            // The suffix index is the number of three-digit groups. Index 0 holds a space, but it
            // is never used, because the short form starts at four digits.
            val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
            val numValue = number.toLong()
            // number is first truncated by toLong(), so 1500.9 counts as 1500. value is the digit
            // count minus one: floor(log10(1500)) is 3 and floor(log10(999)) is 2. For 0, log10
            // gives negative infinity, which toInt() turns into Int.MIN_VALUE; a negative count
            // gives NaN, which becomes 0. Both cases then take the plain branch.
            val value = floor(log10(numValue.toDouble())).toInt()
            // base picks the suffix, one step for every three digits, and the count is divided by
            // 10 to the power base × 3. For 1,234,567, value is 6 and base is 2, so 1.234567 is
            // formatted as '1.2' and followed by 'M'.
            val base = value / 3
            // A Long has at most 19 digits, so value is at most 18, base is at most 6, and the
            // suffix index stays in range for any input. DecimalFormat rounds half to even, so
            // 1250 gives '1.2k'.
            return if (value >= 3 && base < suffix.size) {
                DecimalFormat("#0.0").format(
                    numValue / 10.0.pow((base * 3).toDouble())
                ) + suffix[base]
            } else {
                // Counts below a thousand, and negative counts, are printed whole with grouping:
                // 999 gives '999' and -1500 gives '-1,500'. The grouping separator comes from the
                // default locale.
                DecimalFormat("#,##0").format(numValue)
            }
        }

        /**
         * Sends a fixed invitation text to an app that handles ACTION_SEND for plain text. It
         * calls startActivity directly, without createChooser. If no app handles the intent,
         * startActivity throws ActivityNotFoundException, which this method does not catch.
         */
        fun share(context: Context) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            // The invitation is a literal and not a string resource, so it is sent in English
            // whichever language is stored.
            intent.putExtra(Intent.EXTRA_TEXT, "Hey, I am using Valvinex App which provides brilliant life insights. You should try this: ")
            intent.type = "text/plain"
            context.startActivity(intent)
        }

        /**
         * Shares a file as a PNG with a caption. getUriForFile turns the file into a content URI
         * under the given authority, which must match a provider declared for the app. A file
         * outside that provider's configured paths makes it throw IllegalArgumentException before
         * anything else runs, so no share is counted. The from value is then passed to both
         * shareCard functions, so a share is counted even if the user cancels the chooser.
         */
        fun shareFile(message: String, context: Context, file: File, from: String) {
            val uri = FileProvider.getUriForFile(BaseApplication.context, "com.valvinex.app.provider", file)
            /** firebase analytics */
            firebaseShareCard(BaseApplication.instance.fireBaseAnalyticalAPI, from)
            cleverTapShareCard(BaseApplication.instance.cleverTapAPI, from)
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the content URI, which it could not
            // otherwise read.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/png"
            // The chooser title comes from the share_vai string resource, so it follows the app's
            // language resources.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_vai)))
        }

        /**
         * Builds the same intent as share(message, context, bmpUri, from) but reports nothing to
         * analytics. The read grant only helps if bmpUri is a content URI the app can grant, such
         * as one from FileProvider.
         */
        fun shareQuotes(message: String, context: Context, bmpUri: Uri) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.putExtra(Intent.EXTRA_STREAM, bmpUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/png"
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_vai)))
        }

        fun shareQuotesWithFile(message: String, context: Context, file: File) {
            val uri = FileProvider.getUriForFile(BaseApplication.context, "com.valvinex.app.provider", file)
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_vai)))
        }

        /**
         * Shares text only: the message goes as EXTRA_TEXT with a fixed subject. The chooser title
         * is the literal 'Share URL', not the share_vai resource the other share methods use.
         */
        fun shareVideos(message: String, context: Context, from: String) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Share")
            shareIntent.putExtra(Intent.EXTRA_TEXT, message)
            context.startActivity(Intent.createChooser(shareIntent, "Share URL"))
        }

        /**
         * Passes from to both shareCard functions first, then sends bmpUri as a PNG with the
         * message. Unlike shareFile, there is no FileProvider step, so the caller's URI is used as
         * given.
         */
        fun share(message: String, context: Context, bmpUri: Uri, from: String) {
            /** firebase analytics */firebaseShareCard(BaseApplication.instance.fireBaseAnalyticalAPI, from)
            cleverTapShareCard(BaseApplication.instance.cleverTapAPI, from)
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.putExtra(Intent.EXTRA_STREAM, bmpUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/png"
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_vai)))
        }
    }
}
