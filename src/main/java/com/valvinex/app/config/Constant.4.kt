package com.valvinex.app.config

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.valvinex.app.config.PreferenceHelper.Companion.getInstance
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Holds event names, keys and small helpers in a companion object, so callers use Constant.getX()
 * without an instance. The fields are private, so code outside the class reads them only through
 * the get… functions below.
 */
open class Constant {

    companion object {

        private var AMOUNT: String = "AMOUNT"

        private var ALGOLIA_QUOTE_VIEWED: String = "ALGOLIA_QUOTE_VIEWED"
        private var ALGOLIA_QUOTE_LIKED: String = "ALGOLIA_QUOTE_LIKED"
        private var ALGOLIA_QUOTE_SHARED: String = "ALGOLIA_QUOTE_SHARED"
        private var ALGOLIA_VIDEO_PLAYED: String = "ALGOLIA_VIDEO_PLAYED"
        private var ALGOLIA_VIDEO_SHARED: String = "ALGOLIA_VIDEO_SHARED"


        private var ADDRESS_CHANGED: String = "ADDRESS_CHANGED"
        private var BROADCAST_509: String = "BROADCAST_509"
        private val APPBAZZAR: String = "APPBAZZAR"
        private val BOARDCAST_RECEVICE_REQUEST: String = "BOARDCAST_RECEVICE_REQUEST"

        private val BOARDCAST_BLOCK: String = "BOARDCAST_BLOCK"
        private val BOARDCAST_REVOKE: String = "BOARDCAST_REVOKE"
        private val ACCEPT: String = "ACCEPT"
        private val ask: String = "ASK"


        private val BIRTH_DETAILS_CANNOT_CHANGE: String = "BIRTH_DETAILS_CANNOT_CHANGE"
        private val BIRTH_DETAILS_CHANGES: String = "BIRTH_DETAILS_CHANGES"
        private val BIRTH_DETAILS_CHANGES_CONFIRMATION: String =
            "BIRTH_DETAILS_CHANGES_CONFIRMATION"

        private val ACCOUNT_DELETED: String = "ACCOUNT_DELETED"
        private val APP_MAINTENANCE: String = "APP_MAINTENANCE"
        private val BACKUP: String = "BACKUP"
        private val AGE_RESTRICTION: String = "AGE_RESTRICTION"


        private val BTN_CLICK_DELAY = 2000L

        private val AccountItemClcik = "ACTION_SETTINGS_ITEM"
        private val AccountScreenViewed = "SETTINGS_SCREEN"

        private var AI_KEYWORD_ONE:String = "analysis"
        private var AI_KEYWORD_TWO:String = "kundli analysis"
        private var AI_KEYWORD_THREE:String = "reason for birth"
        private var AI_KEYWORD_FOUR:String = "challenges in the current phase of life"
        private var AI_KEYWORD_FIVE:String = "strengths of the chart"
        private var AI_KEYWORD_SIX:String = "mind with emotional well-being"
        private var AI_KEYWORD_SEVEN:String = "education and career"
        private var AI_KEYWORD_EIGHT:String = "main areas of weaknesses in the current phase of life"
        private var AI_KEYWORD_NINE:String = "areas of relationship and friends"
        private var AI_KEYWORD_TEN:String = "taking care of health in the current phase"
        private var AI_KEYWORD_ELEVEN:String = "How to take care of property and vehicles in the current phase of life"
        private var AI_KEYWORD_TWELEVE:String = "spirituality"
        private var AI_KEYWORD_THIRTEEN:String = "lucky colours"
        private var AI_KEYWORD_FOURTEEN:String = "strength of the chart"

        // Analysis

        private var AnalyzingCharts: String = "AnalyzingCharts"
        private var CITY: String ="CITY"
        private var AGREE_DISAGREE: Int = 1 // AGREE 2 DIS AGREE

        // COMMON
        private var ADD: String = "ADD"
        private var BLOCK_TIME: String  = "BLOCK_TIME"
        private var BLOCK_TIME_THROTTLING: String  = "BLOCK_TIME_THROTTLING"
        private val BLANK_PROFILE: String = "BLANK_PROFILE"
        private val BIRTH_DATE: String="BIRTH_DATE"
        private val BIRTH_TIME: String="BIRTH_TIME"
        private val BIRTH_PLACE: String="BIRTH_PLACE"
        private var Admin = 1
        private var AdminQuestion = 1
        private var AdminResponse = 2
        private var Agree = 1 // AGREE
        private var AgreeStr = "1" // AGREE
        private var ALL = "All"


        private val APP_DATE_FORMAT = "dd MMM yyyy"

        private val SEVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private val SEVER_DATE_FORMAT_TWO = "yyyy-MM-dd"

        private var Ask_Questions: String     = "Ask_Questions"
        private var AppInformation: String     = "App_information"

        //Acknowledgement
        private var acknowledge_onUnauthorized: String    = "acknowledge_onUnauthorized"
        private var acknowledge_onFailed: String      = "acknowledge_onFailed"
        private var acknowledge_onUnExpectedError: String     = "acknowledge_onUnExpectedError"



        //Area of Life

        private var Area_of_Life: String     = "Area_of_Life"
        private var app_information: String     = "app_information"


//      AskQuestionTemplateFragment
        private var askQuestionTemplates_onUnauthorized: String   =
            "askQuestionTemplates_onUnauthorized"
        private var askQuestionTemplates_onFailed: String      = "askQuestionTemplates_onFailed"
        private var askQuestionTemplates_onUnExpectedError: String    =
            "askQuestionTemplates_onUnExpectedError"
        private var askQuestionTemplates_onFailure: String      = "askQuestionTemplates_onFailure"


//      Ask a Question
        private var Area_of_Life_Tag: String = "AREA_OF_LIFE"
        private var Added: String = "Content_Added"

        private var Ask_a_Que_Cat_List: String     = "ASK_A_QUESTION_CATEGORY_LIST"
        private var Auto_Read: String     = "AUTO_READ"
        private var Auto_Read_Successful: String     = "AUTO_READ_SUCCESSFUL"
        private var Action: String     = "ACTION"
        private var Answer: String    = "ANSWER"

//      Ask a Question Category
        private var Ask_a_Que_Cat_List_Viewed: String     = "ASK_A_QUESTION_CATEGORY_LIST_VIEWED"

//      Ask a Question Template
        private var Ask_a_Que_Template: String     = "ASK_A_QUESTION_TEMPLATE"
        private var Ask_a_Que_Template_Question: String     = "ASK_A_QUESTION_WITH_TEMPLATE"


       private var Add_Child_Profile_Btn_Clicked: String     = "ADD_CHILD_PROFILE_BTN_CLICKED"
 private var Account_Deteled: String     = "ACCOUNT_DELETED"
 private var Blocked_User: String     = "BLOCKED_USER"


        private var appVersion: String      = "appVersion"

        /**
         * Builds the common analytics parameters from the clock, Build and the stored
         * PreferenceHelper data. Every getInstance()!! call throws if no instance exists. Only the
         * country lookup is guarded, so that failure ends the whole call.
         */
        fun commonBundle(): Bundle {
            val d = Calendar.getInstance().time

            println("Current time => $d")

            // The month name follows the device locale, so the same day is formatted differently
            // on devices with different languages.
            val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            val formattedDate = df.format(d)

            // hh is the 12-hour field and the pattern has no am/pm marker, so 14:05 and 02:05 both
            // give "02:05".
            val dfTime = SimpleDateFormat("hh:mm", Locale.getDefault())
            val formattedTime = dfTime.format(d)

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
            // This is the zone ID, such as "Asia/Kolkata", not an offset.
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
            // commonMap writes the same literal. Change both places together.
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
            TARAKA_BUNDLE.putString(
                "userId",
                getInstance()!!.user.userId.toString()
            )
            // A user with no country throws at the !! and is caught here. The "country" key is
            // then left out of the bundle rather than set to an empty value, and the other keys
            // are still sent.
            try {

                TARAKA_BUNDLE.putString(

                    "country",
                    getInstance()!!.user.country!!.name
                )

            } catch (e: Exception) {
                // no country on the user
            }

            // Only an exact match with the Hindi language ID reports Hindi. Every other value,
            // including an unset one, reports English.
            val user_language =
                if (getLANGUAGE_ID_HINDI() == getInstance()!!.language) getHindi() else getEnglish()

            var user_Gender: String
            // The result is getMale() only when the stored gender equals getGENDER_MALE() as a
            // string. Any other value, including null, reports getFemale().
            val isMale =
                getInstance()!!.user.gender != getGENDER_MALE().toString()
            user_Gender = if (isMale) getFemale() else getMale()

            TARAKA_BUNDLE.putString(
                "language",
                user_language
            )
            TARAKA_BUNDLE.putString(
                "gender",
                user_Gender
            )
            return TARAKA_BUNDLE
        }



        /**
         * Builds the same keys and values as commonBundle, as a map for APIs that take a HashMap.
         * All values are strings. Keep the two builders in step when adding or renaming a key.
         */
        fun commonMap(): HashMap<String, Any> {


            val d = Calendar.getInstance().time
            println("Current time => $d")

            val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())

            val formattedDate = df.format(d)

            val dfTime = SimpleDateFormat("hh:mm", Locale.getDefault())

            val formattedTime = dfTime.format(d)

            val deviceMan = Build.MANUFACTURER
            val deviceModel = Build.MODEL
            val version = Build.VERSION.SDK_INT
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

            // As in commonBundle, a missing country leaves the key out, and the rest of the map is
            // still filled.
            try {
                rechargeInfoMap["country"] =
                    getInstance()!!.user.country!!.name.toString()
            } catch (e: Exception) {
                // no country on the user
            }
            val user_language =
                if (getLANGUAGE_ID_HINDI() == getInstance()!!.language) getHindi() else getEnglish()

            var user_Gender: String
            val isMale =
                getInstance()!!.user.gender != getGENDER_MALE().toString()
            user_Gender = if (isMale) getFemale() else getMale()

            rechargeInfoMap["language"] = user_language
            rechargeInfoMap["gender"] = user_Gender


            return rechargeInfoMap
        }






        /**
         * Adding 0.5 before the truncating toInt() rounds to the nearest pixel. For example, 10dp
         * at density 1.75 is 17.5, plus 0.5 gives 18.0, so the result is 18. Since toInt()
         * truncates toward zero, this rounding holds only for non-negative values.
         */
        fun convertDipToPixels(context: Context, dips: Float): Int {
            return (dips * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * month is passed straight to GregorianCalendar, so it is 0-based (January = 0). The
         * calendar is lenient, so out-of-range day or month values roll over into the next unit
         * instead of throwing.
         */
        fun findAge(day: Int, month:Int, year: Int): Int {
            var age = 0
            try {
                // Define the end date
                val endDate = GregorianCalendar(year, month, day)

                // Get the current date and time
                val now = Calendar.getInstance()

                // Calculate the difference in years
                age = now.get(Calendar.YEAR) - endDate.get(Calendar.YEAR)

                // Adjust age if the current date is before the birth date in the current year
                endDate.add(Calendar.YEAR, age)
                // endDate is at midnight while now carries the time of day, so on the birthday
                // itself now is not before endDate and the full age is kept. A birth date after
                // today yields a negative age.
                if (now.before(endDate)) {
                    age--
                }
            }catch (e: Exception){
                e.printStackTrace()
                age = 0
            }

            return age
        }




        fun getACCEPT(): String {
            return ACCEPT
        }

        fun getACCOUNT_DELETED(): String {
            return ACCOUNT_DELETED
        }

        fun getADD(): String {
            return ADD
        }

        fun getADDRESS_CHANGED(): String {
            return ADDRESS_CHANGED
        }

        fun getAGE_RESTRICTION(): String {
            return AGE_RESTRICTION
        }

        fun getAGREE_DISAGREE(): Int {
            return AGREE_DISAGREE
        }

        fun getAI_KEYWORD_EIGHT(): String {
            return AI_KEYWORD_EIGHT
        }

        fun getAI_KEYWORD_ELEVEN(): String {
            return AI_KEYWORD_ELEVEN
        }

        fun getAI_KEYWORD_FIVE(): String {
            return AI_KEYWORD_FIVE
        }

        fun getAI_KEYWORD_FOUR(): String {
            return AI_KEYWORD_FOUR
        }

        fun getAI_KEYWORD_FOURTEEN(): String {
            return AI_KEYWORD_FOURTEEN
        }

        fun getAI_KEYWORD_NINE(): String {
            return AI_KEYWORD_NINE
        }

        fun getAI_KEYWORD_ONE(): String {
            return AI_KEYWORD_ONE
        }

        fun getAI_KEYWORD_SEVEN(): String {
            return AI_KEYWORD_SEVEN
        }

        fun getAI_KEYWORD_SIX(): String {
            return AI_KEYWORD_SIX
        }

        fun getAI_KEYWORD_TEN(): String {
            return AI_KEYWORD_TEN
        }

        fun getAI_KEYWORD_THIRTEEN(): String {
            return AI_KEYWORD_THIRTEEN
        }

        fun getAI_KEYWORD_THREE(): String {
            return AI_KEYWORD_THREE
        }

        fun getAI_KEYWORD_TWELEVE(): String {
            return AI_KEYWORD_TWELEVE
        }

        fun getAI_KEYWORD_TWO(): String {
            return AI_KEYWORD_TWO
        }

        fun getALGOLIA_QUOTE_LIKED(): String {
            return ALGOLIA_QUOTE_LIKED
        }

        fun getALGOLIA_QUOTE_SHARED(): String {
            return ALGOLIA_QUOTE_SHARED
        }

        fun getALGOLIA_QUOTE_VIEWED(): String {
            return ALGOLIA_QUOTE_VIEWED
        }

        fun getALGOLIA_VIDEO_PLAYED(): String {
            return ALGOLIA_VIDEO_PLAYED
        }

        fun getALGOLIA_VIDEO_SHARED(): String {
            return ALGOLIA_VIDEO_SHARED
        }

        fun getALL(): String {
            return ALL
        }

        fun getAMOUNT(): String {
            return AMOUNT
        }

        fun getAPPBAZZAR(): String {
            return APPBAZZAR
        }

        fun getAPP_MAINTENANCE(): String {
            return APP_MAINTENANCE
        }

        fun getAccountItemClcik(): String {
            return AccountItemClcik
        }

        fun getAccountScreenViewed(): String {
            return AccountScreenViewed
        }

        fun getAccount_Deteled(): String {
            return Account_Deteled
        }

        fun getAcknowledge_onFailed(): String {
            return acknowledge_onFailed
        }

        fun getAcknowledge_onUnExpectedError(): String {
            return acknowledge_onUnExpectedError
        }

        fun getAcknowledge_onUnauthorized(): String {
            return acknowledge_onUnauthorized
        }

        fun getAction(): String {
            return Action
        }

        fun getAdd_Child_Profile_Btn_Clicked(): String {
            return Add_Child_Profile_Btn_Clicked
        }

        fun getAdded(): String {
            return Added
        }

        fun getAdmin(): Int {
            return Admin
        }

        fun getAdminQuestion(): Int {
            return AdminQuestion
        }

        fun getAdminResponse(): Int {
            return AdminResponse
        }

        fun getAgree(): Int {
            return Agree
        }

        fun getAgreeStr(): String {
            return AgreeStr
        }

        fun getAnalyzingCharts(): String {
            return AnalyzingCharts
        }

        fun getAnswer(): String {
            return Answer
        }



        /**
         * Converts a server timestamp to the APP_DATE_FORMAT display form. If the value cannot be
         * parsed, the input is returned untouched, including any surrounding whitespace.
         */
        fun getAppDateTimeFromServerDateTime(serverDateTime:String):String{
            try {
                val inputFormat = SimpleDateFormat()
                // The pattern is picked by length before trimming. Inputs of 8 characters or fewer
                // use the date-only pattern, and anything longer uses the date-time pattern.
                val inputSimpleDateFormat = if(serverDateTime.length <=8) SimpleDateFormat(SEVER_DATE_FORMAT_TWO, Locale.getDefault()) else SimpleDateFormat(
                    SEVER_DATE_FORMAT, Locale.getDefault())
                val outputSimpleDateFormat = SimpleDateFormat(APP_DATE_FORMAT, Locale.getDefault())
                // strip leading and trailing whitespace and control characters
                var start = 0
                var end = serverDateTime.length - 1
                var startFound = false
                // For an empty or all-whitespace input, start passes end. The substring is then
                // empty, so parse throws and the original text is returned.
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
                // parse(String) does not need to consume the whole text, so anything after the
                // last pattern field, such as fractional seconds, is ignored. The parser is
                // lenient by default, so out-of-range fields roll over instead of failing. Month
                // names in the output follow the device locale.
                return outputSimpleDateFormat.format(inputSimpleDateFormat.parse(serverDateTime.subSequence(start, end + 1).toString()))
            }catch (e:Exception){
                // Returning the raw value lets callers show something even when the format does
                // not match.
                return serverDateTime
            }


        }

        fun getAppInformation(): String {
            return AppInformation
        }

        fun getAppVersion(): String {
            return appVersion
        }

        fun getApp_information(): String {
            return app_information
        }

        fun getArea_of_Life(): String {
            return Area_of_Life
        }

        fun getArea_of_Life_Tag(): String {
            return Area_of_Life_Tag
        }

        fun getAsk(): String {
            return ask
        }

        fun getAskQuestionTemplates_onFailed(): String {
            return askQuestionTemplates_onFailed
        }

        fun getAskQuestionTemplates_onFailure(): String {
            return askQuestionTemplates_onFailure
        }

        fun getAskQuestionTemplates_onUnExpectedError(): String {
            return askQuestionTemplates_onUnExpectedError
        }

        fun getAskQuestionTemplates_onUnauthorized(): String {
            return askQuestionTemplates_onUnauthorized
        }

        fun getAsk_Questions(): String {
            return Ask_Questions
        }

        fun getAsk_a_Que_Cat_List(): String {
            return Ask_a_Que_Cat_List
        }

        fun getAsk_a_Que_Cat_List_Viewed(): String {
            return Ask_a_Que_Cat_List_Viewed
        }

        fun getAsk_a_Que_Template(): String {
            return Ask_a_Que_Template
        }

        fun getAsk_a_Que_Template_Question(): String {
            return Ask_a_Que_Template_Question
        }

        fun getAuto_Read(): String {
            return Auto_Read
        }

        fun getAuto_Read_Successful(): String {
            return Auto_Read_Successful
        }

        fun getBACKUP(): String {
            return BACKUP
        }

        fun getBIRTH_DATE(): String {
            return BIRTH_DATE
        }

        fun getBIRTH_DETAILS_CANNOT_CHANGE(): String {
            return BIRTH_DETAILS_CANNOT_CHANGE
        }

        fun getBIRTH_DETAILS_CHANGES(): String {
            return BIRTH_DETAILS_CHANGES
        }

        fun getBIRTH_DETAILS_CHANGES_CONFIRMATION(): String {
            return BIRTH_DETAILS_CHANGES_CONFIRMATION
        }

        fun getBIRTH_PLACE(): String {
            return BIRTH_PLACE
        }

        fun getBIRTH_TIME(): String {
            return BIRTH_TIME
        }

        fun getBLANK_PROFILE(): String {
            return BLANK_PROFILE
        }

        fun getBLOCK_TIME(): String {
            return BLOCK_TIME
        }

        fun getBLOCK_TIME_THROTTLING(): String {
            return BLOCK_TIME_THROTTLING
        }

        fun getBOARDCAST_BLOCK(): String {
            return BOARDCAST_BLOCK
        }

        fun getBOARDCAST_RECEVICE_REQUEST(): String {
            return BOARDCAST_RECEVICE_REQUEST
        }

        fun getBOARDCAST_REVOKE(): String {
            return BOARDCAST_REVOKE
        }

        fun getBROADCAST_509(): String {
            return BROADCAST_509
        }

        fun getBTN_CLICK_DELAY(): Long {
            return BTN_CLICK_DELAY
        }

        fun getBlocked_User(): String {
            return Blocked_User
        }

        fun getBubbleColor_tag(): String {
            return bubbleColor_tag
        }

        fun getCALL_DELETE_ACCOUNT_WESERVIE(): String {
            return CALL_DELETE_ACCOUNT_WESERVIE
        }

        fun getCARDS(): String {
            return CARDS
        }

        fun getCARD_TYPE(): String {
            return CARD_TYPE
        }

        fun getCHANGE_SETTINGS(): String {
            return CHANGE_SETTINGS
        }

        fun getCITY(): String {
            return CITY
        }

        fun getCLEVERTAP(): String {
            return CLEVERTAP
        }




    }






}
