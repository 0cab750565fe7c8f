package com.valvinex.app.config

class Constant {

    /**
     * A companion object holds one instance per process, so every assignment here is shared
     * app-wide. Nothing here is saved, so all values are lost when the process ends.
     */
    companion object {

        //KEYS
        lateinit var DOWNLOAD: String
        /**
         * Each lateinit String throws UninitializedPropertyAccessException if it is read before it
         * is assigned. The code that fills these must run before any reader touches them.
         */
        lateinit var FULLSCREEN: String
        lateinit var CONTENT_TYPE_VIDEO: String
        lateinit var CONTENT_TYPE_QUOTE: String
        lateinit var DIAMOND: String
        lateinit var DIAMOND_NAME: String
        lateinit var FRIENDSHIP: String
        /**
         * Kotlin allows lateinit only on non-primitive types, so the Int and Boolean fields start
         * with values instead. Reading them never fails, and an unassigned 0 looks the same as an
         * assigned 0.
         */
        var COMPLETED = 0

        /**
         * These flags are var, so a single write anywhere changes what every reader sees.
         */
        var FALSE = false
        lateinit var CountryCode: String
        lateinit var Closed: String
        lateinit var FROM_LANGUAGE: String
        lateinit var FROM_HANGON: String
        lateinit var FROM_PROFILE_DELETE: String
        lateinit var FROM_NAME_INPUT: String
        lateinit var CITY: String
        lateinit var COUNTRY: String
        lateinit var COUNTRY_CODE: String
        lateinit var COUNTRY_CODE_NAME: String
        lateinit var DEVICE_TYPE: String
        lateinit var DEVICE_ID: String
        /**
         * This stays 0 until it is assigned, whereas reading DEVICE_TYPE before assignment throws.
         */
        var DEVICE_TYPE_INT: Int = 0
        lateinit var CLEVERTAP: String
        lateinit var FORCECLOSED: String
        lateinit var END_TIME: String
        var Close: Int = 0
        var FinalResponse: Int = 0
        var FAVOURITE_TRUE = true
        var FAVOURITE_FALSE = false
        var DisLike: Int = 0
        var DisAgree: Int = 0
        lateinit var DisLikeStr: String
        lateinit var DisAgreeStr: String

        //STATUS
        lateinit var Failed: String

        //REVIEW AND RATING
        lateinit var DAILY: String

        //DROPDOWN ENUMS
        lateinit var FREE_TEXT: String
        lateinit var DROP_DOWN: String

        //FAVOURITE
        var FAVOURITE_GROUP_BY_DATE = 0
        /**
         * The distinct values 0 and 1 keep the two grouping modes apart. Giving both the same
         * number would make them indistinguishable.
         */
        var FAVOURITE_GROUP_BY_INTEREST = 1

        //DRAWER ACTIVITY
        lateinit var FROM_PROFILE_PURCHASE: String
        lateinit var DrawerActivity: String


        //FRAGMENT NAME
        lateinit var CustomerSupportFragment: String

        //EVENT
        lateinit var favourite: String
        lateinit var feedback: String
        lateinit var cards: String

        lateinit var Edited_Type: String
        lateinit var Email: String
        lateinit var Favourite_Cards: String
        lateinit var Can_create_directory_to_save_the_image: String
        lateinit var Drawing_saved_to_the_gallery: String
        lateinit var DailyType: String
        lateinit var English: String
        lateinit var Close_: String
        lateinit var Female: String
        lateinit var DOB: String
        lateinit var DBT: String
        lateinit var Child_Profile: String
        lateinit var Changed_Language: String
        lateinit var Card_Type: String
        lateinit var Count: String
        lateinit var Card_Action: String
        lateinit var Card_ID: String
        lateinit var Feeback_Rating_Cards: String
        lateinit var Email_Verify_Clicked: String
        lateinit var Clicked_Ask_Us_Anything_Btn: String
        lateinit var Clicked_Earn_Star_Points_Link: String
        lateinit var Clicked_Earned_Tab: String
        lateinit var Clicked_Redeemed_Tab: String
        lateinit var Clicked_AAQ_Btn_From_Wallet: String
        lateinit var Clicked: String
        lateinit var Create_Child_Profile: String
        lateinit var Deleted_Child_Profile: String
        lateinit var Change_DOB: String
        lateinit var Change_TOB: String
        lateinit var Change_Time: String
        lateinit var Change_POB: String
        lateinit var Change_Name: String
        lateinit var Change_Gender: String
        lateinit var Clicked_Add_More_Details: String
        lateinit var Child_Relation: String
        lateinit var Child_DOB: String
        lateinit var Child_TOB: String
        lateinit var Child_Diff_Time: String
        lateinit var Child_POB: String
        lateinit var Child_Birth_Details_Added: String
        lateinit var Child_Name: String
        lateinit var Child_Gender: String


        // Ask A Question Scenario Name
        lateinit var Deleted_Question: String


        //ERROR
        lateinit var firstUsage_onFailed: String

        //FILTER
        lateinit var Filter_Favourite_Screen: String

        // PROFILE
        lateinit var Delete_Account: String

        //ACTION
        lateinit var Cancel: String

        lateinit var Delete: String

        //BUNDLE DATA
        lateinit var dashboardFragment: String

        // DynamicLinks
        lateinit var DEEPLINK: String
        lateinit var DASHBOARD: String

        lateinit var FROM_PREMIUM: String

        lateinit var FROM_ASK_QUESTION: String


        //DRAW_VIEW
        lateinit var First: String

    }
}
