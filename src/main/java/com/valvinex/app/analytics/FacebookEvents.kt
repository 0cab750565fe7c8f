/*
 * Reports sign-up and payment events to Facebook App Events through a fresh AppEventsLogger built
 * from the calling Activity each time. Each method fills a Bundle of string parameters and logs
 * either a named custom event, with the amount as the event's value to sum, or a standard purchase
 * via logPurchase with a BigDecimal amount and java.util.Currency. Some methods take the currency
 * from the caller, while others read the stored country's currency code from PreferenceHelper.
 * Exceptions are caught inside each method, so a failed log never interrupts the caller. The
 * companion's accessor forces SDK initialization before handing out the shared object.
 */
package com.valvinex.app.analytics

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.response.UserData
import java.math.BigDecimal
import java.util.Locale

class FacebookEvents private constructor() {
    fun addSignUpEvent(activity: Activity, username: String) {
        try {
            val logger = AppEventsLogger.newLogger(activity)
            val params = Bundle()
            // isDigitsOnly picks "phone" for values such as "9876543210" and "email" for anything
            // containing a non-digit; an empty username also counts as digits-only and is reported
            // as phone.
            if (TextUtils.isDigitsOnly(username)) {
                params.putString("fb_registration_method", "phone")
            } else {
                params.putString("fb_registration_method", "email")
            }
            logger.logEvent("fb_mobile_complete_registration", params)
        } catch (e: Exception) {
        }
    }

    /**
     * Logs the custom "ask_question_payment_success" event with the amount as its value and the
     * user id, question text and payment option as parameters.
     */
    fun askPaymentDone(activity: Activity, user: UserData, option: String, amount: Double, question: String, currency: String
    ) {
        try {
            val logger = AppEventsLogger.newLogger(activity)
            val params = Bundle()
            params.putString("fb_currency", currency.uppercase(Locale.ROOT))
            params.putString("user_id", user.id.toString())
            params.putString("question", question)
            params.putString("payment_option", option)
            params.putString("fb_content_type", "ask_a_ques")
            logger.logEvent("ask_question_payment_success", amount, params)
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike askPaymentDone, this logs a standard purchase and takes the currency from the stored
     * country instead of a parameter.
     */
    fun addAskQuestionPaymentDone(activity: Activity, amount: Double) {
        try {
            val logger = AppEventsLogger.newLogger(activity)
            val params = Bundle()
            params.putString("fb_currency", PreferenceHelper.getInstance().country.currency!!
                    .code!!.uppercase(Locale.ROOT))
            params.putString("fb_content_type", "ask_a_ques")
            // Currency.getInstance rejects codes that are not ISO 4217, and a null currency or
            // code fails the `!!` checks; either failure lands in the empty catch and nothing is
            // logged.
            logger.logPurchase(
                BigDecimal.valueOf(amount),
                java.util.Currency.getInstance(
                    PreferenceHelper.getInstance().country.currency!!
                        .code!!.uppercase(Locale.ROOT)
                ),
                params
            )
        } catch (e: Exception) {
        }
    }

    fun addPremiumPaymentDone(activity: Activity, premiumPlan: String, premiumAmount: String) {
        try {
            val logger = AppEventsLogger.newLogger(activity)
            val params = Bundle()
            params.putString("fb_currency", PreferenceHelper.getInstance().country.currency!!
                    .code!!.uppercase(Locale.ROOT))
            // Only the exact string "Ruby" maps to premium_ruby; any other plan name, including
            // "ruby", is reported as premium_diamond.
            when (premiumPlan) {
                "Ruby" -> {
                    params.putString("fb_content_type", "premium_ruby")
                }
                else -> {
                    params.putString("fb_content_type", "premium_diamond")
                }
            }
            logger.logPurchase(
                BigDecimal.valueOf(premiumAmount.toDouble()),
                java.util.Currency.getInstance(
                    PreferenceHelper.getInstance().country.currency!!
                        .code!!.uppercase(Locale.ROOT)
                ),
                params
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the custom "premium_payment_success" event with the plan name and payment medium,
     * tagged with the generic "premium" content type.
     */
    fun premiumPaymenttDone(activity: Activity, user: UserData, planname: String,
                            amount: Double, medium: String, currency: String
    ) {
        try {
            val logger = AppEventsLogger.newLogger(activity)
            val params = Bundle()
            params.putString("fb_currency", currency.uppercase(Locale.ROOT))
            params.putString("user_id", user.id.toString())
            params.putString("premium_plan", planname)
            params.putString("payment_medium", medium)
            params.putString("fb_content_type", "premium")
            logger.logEvent("premium_payment_success", amount, params)
        } catch (e: Exception) {
        }
    }

    /**
     * The Diamond and Ruby methods differ only in event name and share the same "premium" content
     * type.
     */
    fun purchaseDiamondSuccess(activity: Activity, option: String, amount: Double, currency: String
    ) {
        try {
            val logger = AppEventsLogger.newLogger(activity)
            val params = Bundle()
            params.putString("fb_currency", currency.uppercase(Locale.ROOT))
            params.putString("payment_option", option)
            params.putString("fb_content_type", "premium")
            logger.logEvent("purchase_diamond_success", amount, params)
        } catch (e: Exception) {
        }
    }

    fun purchaseRubySuccess(activity: Activity, option: String, amount: Double, currency: String
    ) {
        try {
            val logger = AppEventsLogger.newLogger(activity)
            val params = Bundle()
            params.putString("fb_currency", currency.uppercase(Locale.ROOT))
            params.putString("payment_option", option)
            params.putString("fb_content_type", "premium")
            logger.logEvent("purchase_ruby_success", amount, params)
        } catch (e: Exception) {
        }
    }

    /**
     * Logs "purchase_ques_intl_success" with the question text. Unlike the Branch counterpart, it
     * does not check the user's country itself.
     */
    fun purchaseQuestionInternaltionSuccess(
        activity: Activity, option: String, amount: Double, currency: String,
        question: String
    ) {
        try {
            val logger = AppEventsLogger.newLogger(activity)
            val params = Bundle()
            params.putString("fb_currency", currency.uppercase(Locale.ROOT))
            params.putString("payment_option", option)
            params.putString("question", question)
            params.putString("fb_content_type", "ask_a_ques")
            logger.logEvent("purchase_ques_intl_success", amount, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        var INSTANCE: FacebookEvents? = null
        val instance: FacebookEvents
            @JvmName("instance") get() {
                // These two SDK calls run on every access to `instance`, not only on first
                // creation, so each caller re-triggers SDK initialization before receiving the
                // object.
                FacebookSdk.setAutoInitEnabled(true)
                FacebookSdk.fullyInitialize()
                if (INSTANCE == null) {
                    INSTANCE = FacebookEvents()
                }
                return INSTANCE!!
            }
        /**
         * Function form of the `instance` property, so it also runs the SDK initialization calls.
         */
        fun getInstance() = instance
    }
}
