package com.valvinex.app.config

import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

class Constant {
    companion object {
        /**
         * Each lateinit property here must be assigned before its first read, or that read throws
         * UninitializedPropertyAccessException.
         */
        lateinit var AMOUNT: String
        lateinit var ALGOLIA_QUOTE_VIEWED: String
        lateinit var ALGOLIA_QUOTE_LIKED: String
        lateinit var ALGOLIA_QUOTE_SHARED: String
        lateinit var ALGOLIA_VIDEO_PLAYED: String
        lateinit var ALGOLIA_VIDEO_SHARED: String
        lateinit var ADDRESS_CHANGED: String
        lateinit var AI_KEYWORD_ONE: String
        lateinit var AI_KEYWORD_TWO: String
        lateinit var AI_KEYWORD_THREE: String
        lateinit var AI_KEYWORD_FOUR: String
        lateinit var AI_KEYWORD_FIVE: String
        lateinit var AI_KEYWORD_SIX: String
        lateinit var AI_KEYWORD_SEVEN: String
        lateinit var AI_KEYWORD_EIGHT: String
        lateinit var AI_KEYWORD_NINE: String
        lateinit var AI_KEYWORD_TEN: String
        lateinit var AI_KEYWORD_ELEVEN: String
        lateinit var AI_KEYWORD_TWELEVE: String
        lateinit var AI_KEYWORD_THIRTEEN: String
        lateinit var AI_KEYWORD_FOURTEEN: String
        lateinit var AnalyzingCharts: String
        var AGREE_DISAGREE: Int = 0
        lateinit var ADD: String
        val WALLET_TRANSACTION_EARNED: Int = 0
        val WALLET_TRANSACTION_REDEEMED: Int = 0
        val WALLET_TRANSACTION_EXPIRED: Int = 0
        val WALLET_BALANCE = ""
        var Admin: Int = 0
        var AdminQuestion: Int = 0
        var AdminResponse: Int = 0
        var Agree: Int = 0
        lateinit var AgreeStr: String
        lateinit var WEEKLY: String
        lateinit var ALL: String
        lateinit var WELCOME_FREQUENT: String
        lateinit var WELCOME_INSIGHTS: String
        lateinit var WalletFragment: String
        lateinit var AppInformation: String
        lateinit var acknowledge_onUnauthorized: String
        lateinit var acknowledge_onFailed: String
        lateinit var acknowledge_onUnExpectedError: String
        lateinit var Area_of_Life: String
        lateinit var app_information: String
        lateinit var wallet_tag: String
        lateinit var Area_of_Life_Tag: String
        lateinit var WeeklyType: String
        lateinit var Added: String
        lateinit var Wallet_Balance: String
        lateinit var Viewed_Splash_Screen: String
        lateinit var Viewed_Welcome_Screen: String
        lateinit var Action: String
        lateinit var Viewed_Profile_Question_Screen: String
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
        lateinit var Viewed_Multi_Profile_Screen: String
        lateinit var Viewed_Version_Check_Screen: String
        lateinit var Viewed_Profile_Screen: String

        lateinit var Answer: String
        lateinit var Viewed_Notification_For_Update_Profile: String
        lateinit var Viewed_Notification_For_Insight: String
        lateinit var Viewed_Notification_For_Favourite_Card: String
        lateinit var Viewed_Notification_For_Wallet_Credited: String
        lateinit var Viewed_Notification_For_Wallet_Debited: String
        lateinit var Viewed_Notification_For_Ask_a_Que: String
        lateinit var Viewed_Notification_For_Email_Verified: String
        lateinit var Add_Child_Profile_Btn_Clicked: String
        lateinit var Yes: String
        lateinit var Viewed_Survey_List: String
        lateinit var Account_Deteled: String
        lateinit var appVersion: String

        // Shortens counts of a thousand and more to one decimal with a k/M/B/T/P/E suffix.
        fun prettyCount(number: Number): String? {
            val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
            // Fractions are dropped here, so 1999.9 is treated as 1999.
            val numValue = number.toLong()
            // Digit count minus one. For 0 this is Int.MIN_VALUE, and for negatives it is 0, so
            // both fall through to the plain format below.
            val value = floor(log10(numValue.toDouble())).toInt()
            val base = value / 3
            // The size check never fails for a Long, since its maximum gives value 18 and base 6
            // ('E'). The ' ' suffix is never used, because value >= 3 makes base at least 1.
            return if (value >= 3 && base < suffix.size) {
                // For 1,234,567, value is 6 and base is 2, so 1.234567 prints as "1.2M". Rounding
                // does not move up a suffix: 999,999 gives "1000.0k". The decimal separator
                // follows the default locale.
                DecimalFormat("#0.0").format(
                    numValue / 10.0.pow((base * 3).toDouble())
                ) + suffix[base]
            } else {
                // This branch only sees values under 1000, zero or negatives, so grouping only
                // shows on negatives of -1000 or below.
                DecimalFormat("#,##0").format(numValue)
            }
        }
    }
}
