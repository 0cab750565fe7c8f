package com.valvinex.app.config

/**
 * The class has no members of its own, so an instance adds nothing; all state is in the companion.
 */
class Constant {
    /**
     * All members live in the companion object, so each is a single process-wide value read as
     * Constant.NAME. An assignment from any caller changes what every later reader sees, and only
     * a new process starts again from the defaults shown here.
     */
    companion object {

        //******************************************************************************************
        //*
        //*
        //*
        //*   VARIABLES
        //*
        //*
        //*
        //******************************************************************************************
        var KEY_INTENT_USER_ID: String? = null
        var KEY_INTENT_DEVICE_ID: String? = null
        var KEY_INTENT_TOKEN: String? = null
        var KEY_INTENT_FIREBASE_ID: String? = null
        var KEY_INTENT_NAME: String? = null
        var KEY_INTENT_GENDER: String? = null
        var KEY_INTENT_EMAIL: String? = null
        var KEY_INTENT_BIRTH_DATE: String? = null
        var KEY_INTENT_BIRTH_TIME: String? = null
        var KEY_INTENT_BIRTH_LAT_LON: String? = null
        var KEY_INTENT_BIRTH_PLACE: String? = null
        /**
         * Unlike the nullable keys above, which read as null until assigned, this and every other
         * lateinit property here throws UninitializedPropertyAccessException if read before its
         * first assignment. Assignment therefore has to come first on every path, including after
         * the process is recreated and the class loads again.
         */
        lateinit var KEY_INTENT_BIRTH_PLACE_TIMEZONE: String
        lateinit var KEY_INTENT_RELATION: String

        lateinit var KEY_INTENT_ADD_NEW_PROFILE: String


        lateinit var IS_RAZOR_PAY: String
        lateinit var KEY_RAZOR_TRANSACTION_ID: String
        lateinit var KEY_PAYMENT_TYPE: String

        lateinit var IS_STAR_POINT: String
        lateinit var STAR_POINTS: String
        lateinit var PAYMENT_ORDER_ID: String
        lateinit var IS_BLANK_PROFILE: String

        lateinit var IS_PROFILE_SWITCH: String

        lateinit var PURCHASE_REQUEST: String

        lateinit var FROM_PROFILE_PURCHASE: String


        lateinit var PROFILE_ID: String

        lateinit var KEY_INTENT_CARD_TYPE: String
        lateinit var KEY_INTENT_CARD_VALUE: String

        /**
         * This is lateinit with no value here, so any pattern built from it needs the string
         * assigned first. Reading it earlier throws instead of producing a pattern.
         */
        lateinit var EMAIL_REGEX: String

        /**
         * Both language ids start at 0, so until one of them is assigned a different value, a
         * comparison against either one matches the other as well. Checks that pick a language by
         * id only work once the two are set apart.
         */
        var LANGUAGE_ID_ENGLISH: Int = 0
        var LANGUAGE_ID_HINDI: Int = 0

        lateinit var LANGUAGE_TAG_ENGLISH: String
        lateinit var LANGUAGE_TAG_HINDI: String

        lateinit var LANGUAGE_LOCALE_ENGLISH: String
        lateinit var LANGUAGE_LOCALE_HINDI: String


        /**
         * Staging and live variants sit side by side, and each is lateinit. Whichever one is read
         * must have been assigned itself; assigning only the other variant is not enough.
         */
        lateinit var PAYTM_TRANSACTION_URL_STAGING: String

        lateinit var PAYTM_TRANSACTION_URL_LIVE: String

        lateinit var PAYTM_INDUSTRY_TYPE_STAGING: String

        lateinit var PAYTM_INDUSTRY_TYPE_LIVE: String

        lateinit var PAYTM_WEBSITE_STAGING: String


        lateinit var PAYTM_WEBSITE_LIVE: String


        lateinit var PAYTM_CHANNEL_ID_STAGING: String

        lateinit var PAYTM_CHANNEL_ID_LIVE: String

        lateinit var TERMS_LINK: String

        lateinit var TERMS_LINK_HINDI: String

        lateinit var PRIVACY_LINK: String
        lateinit var PRIVACY_LINK_HINDI: String

        lateinit var HOW_USE_REFERRAL: String
        lateinit var HOW_USE_REFERRAL_HINDI: String

        lateinit var HOW_EARN_REWARDS: String
        lateinit var HOW_EARN_REWARDS_HINDI: String

        /**
         * All three format patterns start unassigned. Formatting or parsing with any of them
         * before assignment throws instead of falling back to a default.
         */
        lateinit var APP_DATE_FORMAT: String

        lateinit var SEVER_DATE_FORMAT: String

        lateinit var SEVER_DATE_FORMAT_TWO: String

        lateinit var DrawerActivity: String

        lateinit var NewProfileActivity: String

        lateinit var SettingFragment: String

        lateinit var CustomerSupportFragment: String

        lateinit var MyAccountFragment: String

        lateinit var Ask_Questions: String

        lateinit var Match: String

        lateinit var MatchFragment: String

        lateinit var WalletFragment: String

        lateinit var PaymentOption: String

        lateinit var favourite: String

        lateinit var Notification: String

        lateinit var AppInformation: String

        lateinit var language: String

        lateinit var help: String

        lateinit var my_account: String

        lateinit var feedback: String
        lateinit var cards: String

        lateinit var acknowledge_onUnauthorized: String

        lateinit var acknowledge_onFailed: String

        lateinit var acknowledge_onUnExpectedError: String

        lateinit var getAllCards_onUnauthorized_tag: String

        lateinit var getAllCards_onFailed_tag: String

        lateinit var getAllCards_onUnExpectedError_tag: String

        lateinit var getAllCards_onFailure_tag: String

        lateinit var Menu: String

        lateinit var Terms: String
        lateinit var Privacy: String

        lateinit var Area_of_Life: String

        lateinit var Survey_List: String

        lateinit var legal_tag: String

        lateinit var rate_tag: String

        lateinit var app_information: String

        lateinit var From_Drawer_Tag: String

        /**
         * Starts false and keeps whatever was last assigned for the life of the process. Only a
         * new process brings it back to false.
         */
        var isFavouriteChanged: Boolean = false

        lateinit var wallet_tag: String

        lateinit var offer_tag: String


        lateinit var SOURCE_PREMIUM: String

        lateinit var SOURCE_QUESTION: String


        lateinit var PROVIDER_STRIPE: String

        lateinit var PROVIDER_RAZOR: String

        lateinit var refer_and_earn_tag: String

        lateinit var Insight_Cards: String

        lateinit var askQuestionTemplates_onUnauthorized: String

        lateinit var askQuestionTemplates_onFailed: String

        lateinit var askQuestionTemplates_onUnExpectedError: String

        lateinit var askQuestionTemplates_onFailure: String

        lateinit var firstUsage_onUnauthorized: String

        lateinit var firstUsage_onFailed: String

        lateinit var firstUsage_onUnExpectedError: String

        lateinit var firstUsage_onFailure: String

        lateinit var getDevcieId_onUnauthorized_tag: String

        lateinit var getDevcieId_onFailed_tag: String

        lateinit var getDevcieId_onUnExpectedError_tag: String

        lateinit var getDevcieId_onFailure_tag: String

        lateinit var Area_of_Life_Tag: String

        lateinit var Star_Points: String
        lateinit var Online: String
        lateinit var Mix_Payment: String

        lateinit var PlaceSerach_tag: String
        lateinit var Place_not_found: String

        lateinit var Que_BeforeTextChanged: String
        lateinit var Que_OnTextChanged: String

        lateinit var bubbleColor_tag: String

        /**
         * The default bubble ids are 1 and 2. They must stay different for a comparison to tell
         * the two apart, and since both are vars, either can be reassigned at runtime.
         */
        var GRADIENT_BUBBLE_ID: Int = 1
        var SOLID_COLOR_BUBBLE_ID: Int = 2

        lateinit var Not_Edited_type: String

        lateinit var Edited_Type: String

        lateinit var Manual_Type: String

        lateinit var Paid_Status: String

        lateinit var UnPaid_status: String

        lateinit var Google_Dialog: String


        //******************************************************************************************
        //*
        //*
        //*
        //*   EVENTS
        //*
        //*
        //*
        //******************************************************************************************
        lateinit var Viewed: String
        /**
         * Like the rest of this block, every event name is lateinit and has no value until
         * assigned. Reading one first throws.
         */
        lateinit var Skip: String
        lateinit var First: String
        lateinit var Getting_Started: String
        lateinit var Second: String
        lateinit var Email: String
        lateinit var Verified: String
        lateinit var Not_Verified: String
        lateinit var Favourite_Cards: String
        lateinit var Can_create_directory_to_save_the_image: String
        lateinit var There_was_an_issue_saving_the_image: String
        lateinit var Drawing_saved_to_the_gallery: String
        lateinit var Oops_Image_could_not_be_saved: String
        lateinit var DailyType: String
        lateinit var WeeklyType: String
        lateinit var MonthlyType: String
        lateinit var Life_InsightsType: String
        lateinit var English: String
        lateinit var Hindi: String
        lateinit var getRelations_onUnauthorized: String
        lateinit var getRelations_OnFailed: String
        lateinit var getRelations_onUnExpectedError: String
        lateinit var getRelations_onFailure: String
        lateinit var Added: String
        lateinit var Removed: String

        lateinit var Ask_a_Que_Cat_List: String


        lateinit var Seen: String
        lateinit var Close_: String
        lateinit var Identity: String
        lateinit var Profile_Type: String
        lateinit var Male: String
        lateinit var Female: String
        lateinit var Name: String
        lateinit var DOB: String
        lateinit var TOB: String
        lateinit var POB: String
        lateinit var Photo: String
        lateinit var DBT: String
        lateinit var Latitude: String
        lateinit var Longitude: String
        lateinit var Timezone: String
        lateinit var Wallet_Balance: String
        lateinit var Profile_Completeness: String
        lateinit var Is_Profile_Editable: String
        lateinit var Child_Profile: String
        lateinit var Parent_User_ID: String
        lateinit var Parent_Profile: String
        lateinit var Phone: String
        lateinit var not_set: String
        lateinit var Viewed_Splash_Screen: String
        lateinit var Viewed_Help_Section_Screen: String
        lateinit var Viewed_Help_Section_Onclick: String
        lateinit var OnAskQuestionClcik: String
        lateinit var QuestionSatus: String
        lateinit var Registered: String
        lateinit var SignUp_Language: String
        lateinit var Status: String
        lateinit var Payment_Status: String
        lateinit var Mobile_Number_Screen: String
        lateinit var Otp_Verified: String
        lateinit var Otp_Resend_Clicked: String
        lateinit var Otp_Blocked: String
        lateinit var From: String
        lateinit var Viewed_Language_Screen: String
        lateinit var Viewed_Favourite_Screen: String
        lateinit var Viewed_Add_More_Screen: String
        lateinit var Changed_Language: String
        lateinit var Auto_Read: String
        lateinit var Auto_Read_Successful: String
        lateinit var Card_Type: String
        lateinit var Served_Insight_After_Sign_Up: String
        lateinit var Viewed_Welcome_Screen: String
        lateinit var Count: String
        lateinit var Action: String
        lateinit var Card_Action: String
        lateinit var Card_ID: String
        lateinit var Insight_Action: String
        lateinit var Is_Favourite: String
        lateinit var Insight_Favourite: String
        lateinit var Viewed_Ask_a_Question_Screen: String
        lateinit var Que_ID: String
        lateinit var Que_Title: String
        lateinit var Question_Seen: String
        lateinit var Stars: String
        lateinit var Question_Feedback: String
        lateinit var Payment_With: String
        lateinit var Question_Payment: String
        lateinit var Viewed_Profile_Question_Screen: String
        lateinit var Updated_Profile: String
        lateinit var Served_Insight_Cards: String
        lateinit var Viewed_Cards: String
        lateinit var Rating: String
        lateinit var Feeback_Rating_Cards: String
        lateinit var Is_Uploaded: String
        lateinit var Source: String
        lateinit var Updated_Profile_Photo: String
        lateinit var Email_Verify_Clicked: String
        lateinit var Viewed_Menu_Favourite_By_Date: String
        lateinit var Viewed_Menu_Favourite_By_Interest: String
        lateinit var Viewed_Menu_Wallet: String
        lateinit var Viewed_Menu_Offer: String
        lateinit var Viewed_Menu_Refer_Earn: String
        lateinit var Viewed_Menu_Survey: String
        lateinit var Viewed_Menu_Interest: String
        lateinit var Viewed_Menu_Legal: String
        lateinit var Viewed_Menu_Help: String
        lateinit var Viewed_Menu_My_Account: String
        lateinit var Viewed_Menu_Feedback: String
        lateinit var Viewed_Menu_Rate: String
        lateinit var Viewed_Menu_App_Information: String
        lateinit var Viewed_Multi_Profile_Screen: String
        lateinit var Viewed_Insight_Dashboard_Screen: String
        lateinit var Viewed_Version_Check_Screen: String
        lateinit var Screen: String
        lateinit var Intro_Screen_Action: String
        lateinit var Ask_a_Que_Cat_List_Viewed: String
        lateinit var Viewed_Profile_Screen: String
        lateinit var Question: String
        lateinit var Answer: String
        lateinit var Submit_Profile_Question_Answer: String
        lateinit var Clicked_Ask_Us_Anything_Btn: String
        lateinit var Title: String
        lateinit var Ask_a_Que_Template: String
        lateinit var Ask_a_Que_Template_Question: String
        lateinit var Is_Paid: String
        lateinit var Status_Added_Question: String
        lateinit var Clicked_Earn_Star_Points_Link: String
        lateinit var Clicked_Earned_Tab: String
        lateinit var Clicked_Redeemed_Tab: String
        lateinit var Clicked_AAQ_Btn_From_Wallet: String
        lateinit var Logout: String
        lateinit var Clicked: String
        lateinit var Free_Profile_Limit_Reached: String
        lateinit var Viewed_Notification_For_Update_Profile: String
        lateinit var Viewed_Notification_For_Insight: String
        lateinit var Viewed_Notification_For_Favourite_Card: String
        lateinit var Viewed_Notification_For_Wallet_Credited: String
        lateinit var Viewed_Notification_For_Wallet_Debited: String
        lateinit var Viewed_Notification_For_Ask_a_Que: String
        lateinit var Viewed_Notification_For_Email_Verified: String
        lateinit var Add_Child_Profile_Btn_Clicked: String
        lateinit var Create_Child_Profile: String
        lateinit var Paid_Via: String
        lateinit var Purchase_Child_Profile: String
        lateinit var Deleted_Child_Profile: String
        lateinit var Is_Deleted_Child_User: String
        lateinit var Yes: String


        lateinit var SignUp: String
        lateinit var SignUp_DOB: String
        lateinit var SignUp_DOB_Below_18_Years: String
        lateinit var SignUp_TOB: String
        lateinit var Time_Diff: String
        lateinit var SignUp_Diff_Time: String
        lateinit var SignUp_POB: String
        lateinit var SignUp_Birth_Details_Added: String
        lateinit var SignUp_Name: String
        lateinit var SignUp_Gender: String
        lateinit var SignUp_Email: String
        lateinit var Interest: String
        lateinit var Change_DOB: String
        lateinit var Change_TOB: String
        lateinit var Change_Time: String
        lateinit var Change_POB: String
        lateinit var Change_Name: String
        lateinit var Change_Gender: String
        lateinit var Clicked_Add_More_Details: String
        lateinit var Profile_Switched: String
        lateinit var Relation: String
        lateinit var Child_Relation: String
        lateinit var Child_DOB: String
        lateinit var Child_TOB: String
        lateinit var Child_Diff_Time: String
        lateinit var Child_POB: String
        lateinit var Child_Birth_Details_Added: String
        lateinit var Child_Name: String
        lateinit var Child_Gender: String
        lateinit var Deleted_Question: String
        lateinit var Share_Card_Clicked: String
        lateinit var Share_Btn_Clicked: String
        lateinit var Viewed_Survey_List: String
        lateinit var Account_Deteled: String
        lateinit var Filter_Favourite_Screen: String
        lateinit var Unable_to_find_package_to_obtain_hash: String
        lateinit var hash_NoSuchAlgorithm: String
        lateinit var View_Matched_Profiles: String
        lateinit var Matched_Profiles: String
        lateinit var Selected_Matched_Profile: String
        lateinit var Verified_OTP_Matched_Profile: String
        lateinit var Matched_Profiles_Successfully: String
        lateinit var Delete_Account: String
        lateinit var View: String
        lateinit var Cancel: String
        lateinit var Delete: String
        lateinit var Successful: String

        lateinit var Viewed_Dashboard: String
        lateinit var Viewed_Favourite_Coachmark: String
        lateinit var Viewed_Add_Profile_Coachmark: String
        lateinit var Removed_Profile_Photo: String
        lateinit var Blocked_User: String


        /**
         * Starts at 5, and the template counterpart starts at 3. Both are vars, so a change to
         * either applies to every later reader in the process.
         */
        var minimumDisplayQuestionCount: Int = 5
        var minimumDisplayQuestionTemplateCount: Int = 3

        //******************************************************************************************
        //*
        //*
        //*
        //*   FRAGMENTS
        //*
        //*
        //*
        //******************************************************************************************

        lateinit var NewProfileQuestionFragment: String
        /**
         * Both flags start false and are process-wide, so a value set in one screen is still
         * visible in another until it is reassigned.
         */
        var isDobChanged: Boolean = false
        var isFirstFragmentChanged: Boolean = false

        lateinit var appVersion: String
        lateinit var imFrom: String
        lateinit var dashboardFragment: String

        /**
         * The four notification ids default to 1 through 4, one value each. While they stay
         * distinct, a received value maps back to at most one of them.
         */
        var NOTIFICATION_INSIGHT: Int = 1
        var NOTIFICATION_FREE_PROFILE: Int = 2
        var NOTIFICATION_ASK_QUESTION: Int = 3
        var NOTIFICATION_MATCHED_USER: Int = 4

        /**
         * Same lifetime as the other flags: false at process start, then whatever was last
         * assigned.
         */
        var isQuestionEdited: Boolean = false

        lateinit var imFor: String
        lateinit var DEEPLINK: String
        lateinit var Open_Offer: String
        lateinit var Open_Premium: String
        lateinit var Package_Id: String
        lateinit var Open_Offer_Details: String
        lateinit var Open_Premium_Details: String
        lateinit var Open_Offer_Buy: String
        lateinit var Open_Premium_Buy: String
        lateinit var Payment_For: String

        /**
         * Defaults are 101 and 102, distinct from each other, so the two can be told apart by
         * value.
         */
        var OFFER: Int = 101
        var PREMIUM: Int = 102

        lateinit var DASHBOARD: String
        lateinit var OPENHISTORY: String

        lateinit var FROM_PREMIUM: String
        lateinit var FROM_ASK_QUESTION: String

        /**
         * Defaults are 14 and 15, one apart and distinct.
         */
        var PROFILE_SERVER: Int = 14
        var PROFILE_SERVER_DOWNLOADED: Int = 15

        /**
         * Nullable and null by default, so a reader has to handle null until this is assigned.
         */
        var FEEDBACK_QUESTION_OBJ: String? = null

        /**
         * Starts false and is shared by every reader in the process.
         */
        var SALE_PACKAGE: Boolean = false

        /**
         * One shared Int starting at 0. Every reader sees the last assignment made from anywhere
         * in the process.
         */
        var index: Int = 0


    }
}
