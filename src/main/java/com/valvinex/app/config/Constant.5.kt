package com.valvinex.app.config

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import kotlin.math.sqrt

open class Constant {

    /**
     * Members are read as Constant.X. Those declared var can be reassigned at runtime, and the new
     * value is seen by every reader in the process.
     */
    companion object {

        var FULLSCREEN = "FULLSCREEN"
        var FALSE = false
        var FAVOURITE_FALSE = false
        val GOOGLE = "google"
        val FROM_NOTIFICATION = "from_noti"
        val FROM_DAILOG = "from_dialog"
        val FROM_MANAUL_COMP_LIST = "from_Manual"
        var GENERAL = 1
        var FROM_LANGUAGE = "from_language"
        var FROM_HANGON = "from_hangon"
        var FROM_PROFILE_DELETE = "Delete"
        var FROM_NAME_INPUT = "from_name_input"
        /**
         * FULLY_USED, FROM_MATCH and FROM_NEW_MATCH are distinct codes, 2 to 4. GENERAL,
         * COMPLETED, DEVICE_TYPE_INT and FROM_INVITE all share 1.
         */
        val FULLY_USED = 2
        val FROM_MATCH = 3
        val FROM_NEW_MATCH = 4
        val GENDER = "Gender"
        var forceUpdate = "force_update"
        var FinalResponse = 0
        var Failed = "Failed"
        /**
         * The gender codes 1, 2 and 3 must stay distinct. They are separate from the Female string
         * label.
         */
        var GENDER_MALE = 1
        var GENDER_FEMALE = 2
        var GENDER_OTHER = 3
        var FROM_PROFILE_PURCHASE = "from_profile_purchase"
        val HOW_EARN_REWARDS = "HowEarnRewards"


        var favourite = "favourite"
        var feedback = "feedback"
        var getAllCards_onUnauthorized_tag = "onUnauthorized"
        var getAllCards_onFailed_tag = "OnFailed"
        var getAllCards_onUnExpectedError_tag = "onUnExpectedError"
        var getAllCards_onFailure_tag = "onFailure"
        var From_Drawer_Tag = "From_Drawer_Tag"
        var firstUsage_onUnauthorized = "firstUsage_onUnauthorized"
        var firstUsage_onFailed = "firstUsage_onFailed"
        var firstUsage_onUnExpectedError = "firstUsage_onUnExpectedError"
        var firstUsage_onFailure = "firstUsage_onFailure"
        var getDevcieId_onUnauthorized_tag = "getDevcieId_onUnauthorized"
        var getDevcieId_onFailed_tag = "getDevcieId_onFailed"
        var getDevcieId_onUnExpectedError_tag = "getDevcieId_onUnExpectedError"
        var getDevcieId_onFailure_tag = "getDevcieId_onFailure"
        var Google_Dialog = "Google_Dialog"
        var First = "First"
        var Getting_Started = "Getting_Started"
        var Favourite_Cards = "Favourite_Cards"
        var getRelations_onUnauthorized = "getRelations_onUnauthorized"
        var getRelations_OnFailed = "getRelations_OnFailed"
        var getRelations_onUnExpectedError = "getRelations_onUnExpectedError"
        var getRelations_onFailure = "getRelations_onFailure"
        var Female = "Female"
        var From = "From"
        var Feeback_Rating_Cards = "Feeback_Rating_Cards"
        var Free_Profile_Limit_Reached = "Free_Profile_Limit_Reached"
        var Filter_Favourite_Screen = "Filter_Favourite_Screen"

        var FROM_PREMIUM = "FROM_PREMIUM"

        var DOWNLOAD = "Download"

        var CONTENT_TYPE_VIDEO = "CONTENT_TYPE_VIDEO"
        var CONTENT_TYPE_QUOTE = "CONTENT_TYPE_QUOTE"
        val COMPATIBILITY_USER_NAME = "COMPATIBILITY_USER_NAME"
        val FROM_COMP_LIST = "FROM_COMP_LIST"
        val COMPATIBILITY_USER_ID = "COMPATIBILITY_USER_ID"
        val CONNECTION_ID = "CONNECTION_ID"
        var DIAMOND = "DIAMOND"
        var DIAMOND_NAME = "DIAMOND_NAME"
        val CONTACT_RESPONSE = "CONTACT_RESPONSE"
        val COMP_MATCH_RESULT = "COMP_MATCH_RESULT"
        var FRIENDSHIP = "FRIENDSHIP"


        //int
        var COMPLETED = 1
        /**
         * Close, DisLike and DisAgree all equal 0, so an int comparison cannot tell them apart.
         */
        var Close = 0
        var DisLike = 0
        var DisAgree = 0

        //String
        val dashboard = "dashboard"
        val DELETE_QUESTION = "DELETE_QUESTION"
        val DELETE_ACCOUNT = "DELETE_ACCOUNT"
        val EXIT_APP = "EXIT_APP"
        val FAILED_DIALOG = "FAILED_DIALOG"
        val DELETE_DIALOG = "DELETE_DIALOG"
        val Dismiss = "Dismiss"
        var CountryCode = "CountryCode"
        var Closed = "Closed"
        var COUNTRY = "COUNTRY"

        var COUNTRY_CODE = "COUNTRY_CODE"
        var COUNTRY_CODE_NAME = "COUNTRY_CODE_NAME"


        var DEVICE_TYPE = "DEVICE_TYPE"
        var DEVICE_ID = "DEVICE_ID"
        var DEVICE_TYPE_INT = 1
        val FROM_INVITE = 1
        var FORCECLOSED = "FORCECLOSED"
        var END_TIME = "END_TIME"

        var FAVOURITE_TRUE = true
        var DisLikeStr = "DisLikeStr"
        var DisAgreeStr = "DisAgreeStr"
        var DAILY = "DAILY"
        var FREE_TEXT = "FREE_TEXT"
        var DROP_DOWN = "DROP_DOWN"
        /**
         * The two grouping modes are told apart only by these values, so they must differ.
         */
        var FAVOURITE_GROUP_BY_DATE = 1
        var FAVOURITE_GROUP_BY_INTEREST = 2
        /**
         * This is only the source text of the platform email Pattern, built once when the
         * companion is first loaded. Use a full match, because a find() would accept any string
         * that merely contains an address.
         */
        val EMAIL_REGEX: String = Patterns.EMAIL_ADDRESS.pattern()
        var DrawerActivity = "DrawerActivity"
        var CustomerSupportFragment = "CustomerSupportFragment"
        var cards = "cards"
        var Edited_Type = "Edited_Type"
        var Email = "Email"
        var Can_create_directory_to_save_the_image = "Can_create_directory_to_save_the_image"
        var Drawing_saved_to_the_gallery = "Drawing_saved_to_the_gallery"
        var DailyType = "DailyType"
        var English = "English"
        var Close_ = "Close_"
        var DOB = "DOB"
        var DBT = "DBT"
        var Child_Profile = "Child_Profile"
        var Changed_Language = "Changed_Language"
        var Card_Type = "Card_Type"
        var Count = "Count"
        var Card_Action = "Card_Action"
        var Card_ID = "Card_ID"
        var Email_Verify_Clicked = "Email_Verify_Clicked"
        var Clicked_Ask_Us_Anything_Btn = "Clicked_Ask_Us_Anything_Btn"
        var Clicked_Earn_Star_Points_Link = "Clicked_Earn_Star_Points_Link"
        var Clicked_Earned_Tab = "Clicked_Earned_Tab"
        var Clicked_Redeemed_Tab = "Clicked_Redeemed_Tab"
        var Clicked_AAQ_Btn_From_Wallet = "Clicked_AAQ_Btn_From_Wallet"
        var Clicked = "Clicked"
        var Create_Child_Profile = "Create_Child_Profile"
        var Deleted_Child_Profile = "Deleted_Child_Profile"
        var Change_DOB = "Change_DOB"
        var Change_TOB = "Change_TOB"
        var Change_Time = "Change_Time"
        var Change_POB = "Change_POB"
        var Change_Name = "Change_Name"
        var Change_Gender = "Change_Gender"
        var Clicked_Add_More_Details = "Clicked_Add_More_Details"
        var Child_Relation = "Child_Relation"
        var Child_DOB = "Child_DOB"
        var Child_TOB = "Child_TOB"
        var Child_Diff_Time = "Child_Diff_Time"
        var Child_POB = "Child_POB"
        var Child_Birth_Details_Added = "Child_Birth_Details_Added"
        var Child_Name = "Child_Name"
        var Child_Gender = "Child_Gender"
        var Deleted_Question = "Deleted_Question"
        var Delete_Account = "Delete_Account"
        var Cancel = "Cancel"
        var Delete = "Delete"
        var dashboardFragment = "dashboardFragment"

        var DEEPLINK = "DEEPLINK"
        var DASHBOARD = "DASHBOARD"


        var FROM_ASK_QUESTION = "FROM_ASK_QUESTION"

        // Screen diagonal in inches, from pixel size and pixel density
        fun getDeviceInches(activity: Activity):Double {
            val aDisplayMetrics = DisplayMetrics()
            // These metrics follow the current orientation, so width and height swap on rotation,
            // but the diagonal stays the same.
            val aDM: DisplayMetrics = activity.resources.displayMetrics
            // Width and height are converted with their own densities because xdpi and ydpi can
            // differ. For example, 1080 px / 400 dpi is 2.7 in.
            val widthInches = aDM.widthPixels / aDM.xdpi
            // For example, 1920 px / 400 dpi is 4.8 in, giving a diagonal of sqrt(2.7² + 4.8²) ≈
            // 5.51 in.
            val heightInches = aDM.heightPixels / aDM.ydpi
            val screenInches =
                sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
            Log.e("getDeviceInches", "getDeviceInches: " + screenInches)
            return screenInches

        }

        fun getDeviceHeight(activity: Activity): Int {

            val displayMetrics = DisplayMetrics()
            val displayMetrics1: DisplayMetrics = activity.resources.displayMetrics

            // This is the height in pixels for the current orientation, so it changes when the
            // device rotates.
            return displayMetrics1.heightPixels
        }


    }


}
