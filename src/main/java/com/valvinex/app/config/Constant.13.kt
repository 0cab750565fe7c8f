package com.valvinex.app.config

// Companion object holding shared configuration and UI-state values,
// each exposed as a mutable property.
class Constant {
    /**
     * Every member is a var, so any code can overwrite it at runtime. None of them is a
     * compile-time constant.
     */
    companion object{
        var SHOW_REVIEW_COUNT=1

        /**
         * These two codes differ from each other and from SHOW_REVIEW_COUNT, so callers can tell
         * them apart. Reassigning either could make them collide.
         */
        var REQUEST_FOR_ADDRESS_CHANGE=2
        var REQUEST_FOR_EDIT_PROFILE=3

        /**
         * Each lateinit String has no value until some code assigns it. Reading one before that
         * throws UninitializedPropertyAccessException.
         */
        lateinit var razorpay: String
        lateinit var stripe: String
        lateinit var paypal: String

        /**
         * These are separate properties from razorpay and stripe above and differ only in case.
         * Assigning one leaves the other unset.
         */
        lateinit var RAZORPAY: String
        lateinit var STRIPE: String

        lateinit var QUOTE_ID: String
        lateinit var SEARCH: String
        lateinit var SHARE: String
        lateinit var SAMPLE_ANSWERS: String
        lateinit var REQUEST_ID: String
        lateinit var RUBY: String
        lateinit var RUBY_NAME: String
        lateinit var RELATIONSHIP: String

        var QUESTION=9

        lateinit var SettingScreenViewed: String
        lateinit var QuestionReceived: String
        lateinit var QuestionAsked: String
        lateinit var PreparingResponse: String

        lateinit var STATE: String
        lateinit var REMOVE: String

        lateinit var SELECTED_POSTTION: String
        lateinit var SELECTED_PHONE_NO: String


        // 24 hours in milliseconds (24 hours * 60 minutes * 60 seconds * 1000 milliseconds)
        var TWENTY_FOUR_HOURS_IN_MILISECONDS = (24 * 60 * 60 * 1000)

        lateinit var supported: String

        /**
         * 0 and 1 must stay distinct for the two thread states to be told apart.
         */
        var THREAD_NEW=0
        var THREAD_EXISTS=1

        /**
         * Read, PendingUser and PendingAdmin take 2, 1 and 0 and must stay distinct. They reuse
         * the numbers of THREAD_NEW and THREAD_EXISTS, so a bare number cannot show which group it
         * came from.
         */
        var Read=2
        var PendingUser=0
        var PendingAdmin=1

        var TRUE = false

        lateinit var Successed: String
        lateinit var Success: String
        lateinit var SELECTED_TYPE: String
        lateinit var SINGLE_SELECTION: String
        lateinit var STAR_POINTS: String
        lateinit var SettingFragment: String
        lateinit var Terms: String
        lateinit var Privacy: String
        lateinit var Survey_List: String
        lateinit var rate_tag: String
        lateinit var SOURCE_PREMIUM: String
        lateinit var SOURCE_QUESTION: String
        lateinit var refer_and_earn_tag: String
        lateinit var Star_Points: String


        lateinit var PlaceSerach_tag: String
        lateinit var Place_not_found: String

        lateinit var Que_BeforeTextChanged: String
        lateinit var Que_OnTextChanged: String

        lateinit var Skip: String
        lateinit var Second: String
        lateinit var There_was_an_issue_saving_the_image: String
        lateinit var Removed: String
        lateinit var Seen: String

        lateinit var Profile_Type: String
        lateinit var TOB: String
        lateinit var Photo: String
        lateinit var Profile_Completeness: String
        lateinit var Phone: String
        lateinit var QuestionSatus: String
        lateinit var Registered: String
        lateinit var SignUp_Language: String
        lateinit var Status: String
        lateinit var Payment_Status: String
        lateinit var Served_Insight_After_Sign_Up: String
        lateinit var Que_ID: String
        lateinit var Que_Title: String
        lateinit var Question_Seen: String
        lateinit var Stars: String
        lateinit var Question_Feedback: String
        lateinit var Payment_With: String
        lateinit var Question_Payment: String
        lateinit var Served_Insight_Cards: String
        lateinit var Rating: String
        lateinit var Source: String
        lateinit var Screen: String

        lateinit var Question: String
        lateinit var Submit_Profile_Question_Answer: String
        lateinit var Status_Added_Question: String
        lateinit var Purchase_Child_Profile: String


        lateinit var SignUp: String
        lateinit var SignUp_DOB: String
        lateinit var SignUp_DOB_Below_18_Years: String


        lateinit var SignUp_TOB: String
        lateinit var SignUp_Diff_Time: String
        lateinit var SignUp_POB: String
        lateinit var SignUp_Birth_Details_Added: String
        lateinit var SignUp_Name: String
        lateinit var SignUp_Gender: String
        lateinit var SignUp_Email: String

        lateinit var Profile_Switched: String
        lateinit var Relation: String

        lateinit var Share_Card_Clicked: String
        lateinit var Share_Btn_Clicked: String

        lateinit var Selected_Matched_Profile: String
        lateinit var Successful: String

        lateinit var Removed_Profile_Photo: String
        lateinit var Payment_For: String

    }
}
