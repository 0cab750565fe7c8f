/*
 * Builds Branch analytics events for purchases and sign-up and logs them against the calling
 * Activity. Purchase methods first describe the bought item as a BranchUniversalObject with
 * commerce metadata (price, product, variant, quantity 1), then attach it to a standard PURCHASE
 * or custom-named BranchEvent carrying currency, revenue and sometimes tax. Every method reads the
 * current user or country from the PreferenceHelper singleton at call time. Most bodies sit in
 * try/catch, so a failure while building or logging is dropped and never reaches the caller.
 * Callers get the one shared object through getInstance() or instance.
 */
package com.valvinex.app.analytics

import android.app.Activity
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import java.util.Locale

/**
 * The private constructor leaves the companion's getInstance() as the only way to obtain an
 * object.
 */
class BranchIoEvent private constructor() {
    /**
     * Logs a standard PURCHASE for the question product, using the user's `id` as the customer
     * alias and the upper-cased currency code for both item price and event currency.
     */
    fun askQurstionPurchaseEvent(
        activity: Activity,
        amount: Double,
        currency: String
    ) {
        try {
            val branchUniversalObject = BranchUniversalObject()
                .setCanonicalIdentifier("askaques/1")
                .setTitle("Ask_a_Question_Purchase")
                .setContentMetadata(
                    ContentMetadata()
                        .setPrice(
                            amount,
                            CurrencyType.getValue(currency.uppercase(Locale.ROOT))
                        )
                        .setProductName("Ask_a_Question")
                        .setProductVariant("question")
                        .setQuantity(1.0)
                        .setContentSchema(BranchContentSchema.COMMERCE_SERVICE)
                )
            // Tax share of an INR price that already includes 18%
            var serviceTax = 0.0
            // For example, amount 118.0 in INR gives 118 - 118/1.18 = 18.0 as tax; every other
            // currency keeps tax at 0.0.
            if (currency == "INR") serviceTax = amount - (amount / 1.18)
            // Revenue is the full amount passed in, so for INR it still includes the tax value
            // sent alongside it.
            BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                .setCustomerEventAlias(PreferenceHelper.getInstance().user.id.toString())
                .setCurrency(CurrencyType.getValue(currency.uppercase(Locale.ROOT)))
                .setDescription("Customer purchased - Ask a Question")
                .setTax(serviceTax)
                .setRevenue(amount).addContentItems(branchUniversalObject).logEvent(activity)
        } catch (e: Exception) {
        }
    }

    /**
     * Same flow as the question purchase, but the plan name feeds the canonical identifier, title,
     * variant and description, e.g. plan "Ruby" gives identifier "premium/Ruby".
     */
    fun premiumPurchaseEvent(
        activity: Activity,
        premiumPlan: String,
        finalPayment: Double,
        currency: String
    ) {
        try {
            val branchUniversalObject = BranchUniversalObject()
                .setCanonicalIdentifier("premium/$premiumPlan")
                .setTitle("Premium_" + premiumPlan + "_Purchase")
                .setContentMetadata(
                    ContentMetadata()
                        .setPrice(
                            finalPayment,
                            CurrencyType.getValue(currency.uppercase(Locale.ROOT))
                        )
                        .setProductName("Premium")
                        .setProductVariant(premiumPlan)
                        .setQuantity(1.0)
                        .setContentSchema(BranchContentSchema.COMMERCE_SERVICE)
                )
            // Tax share of an INR price that already includes 18%
            var serviceTax = 0.0
            if (currency == "INR") serviceTax = finalPayment - (finalPayment / 1.18)
            BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                .setCustomerEventAlias(PreferenceHelper.getInstance().user.id.toString())
                .setCurrency(CurrencyType.getValue(currency.uppercase(Locale.ROOT)))
                .setDescription("Customer purchased - Premium $premiumPlan Package")
                .setTax(serviceTax)
                .setRevenue(finalPayment).addContentItems(branchUniversalObject).logEvent(activity)
        } catch (e: Exception) {
        }
    }

    /**
     * Logs a custom "question_purchase" event with user id and price as string properties. It has
     * no try/catch, so an exception from the preference lookup or logging reaches the caller.
     */
    fun askQuestionPurchaseSuccess(activity: Activity, amount: Double) {
        val event = BranchEvent("question_purchase")
        event.addCustomDataProperty(
            "user_id",
            PreferenceHelper.getInstance().user.userId.toString()
        )
            .addCustomDataProperty("price", amount.toString())
            .setCustomerEventAlias("question_purchase")
            .logEvent(activity)
    }

    /**
     * Logs a custom "premium_purchase" event tagged with the payment status constant; like the
     * question variant, this one is not wrapped in try/catch.
     */
    fun premiumPurchaseSuccess(activity: Activity) {
        val event2 = BranchEvent("premium_purchase")
        event2.addCustomDataProperty(Constant.payment_Status, Constant.success).addCustomDataProperty(
            "user_id",
            PreferenceHelper.getInstance().user.userId.toString()
        ).setCustomerEventAlias("premium_purchase").logEvent(activity)
    }

    /**
     * Logs the Diamond purchase as a custom event whose item still carries product name "Premium"
     * with variant "Diamond"; the payment option is passed through as a custom property.
     */
    fun purchase_diamond_success(activity: Activity, option: String, amount: Double, currency: String) {
        try {

            val contentItem = BranchUniversalObject()
                .setCanonicalIdentifier("Diamond")
                .setTitle("Diamond_Purchase")
                .setContentMetadata(
                    ContentMetadata()
                        .setPrice(
                            amount,
                            CurrencyType.getValue(currency.uppercase(Locale.ROOT))
                        )
                        .setProductName("Premium")
                        .setProductVariant("Diamond")
                        .setQuantity(1.0)
                        .setContentSchema(BranchContentSchema.COMMERCE_SERVICE)
                )

            // Custom events here set revenue and currency but no tax, unlike the standard PURCHASE
            // events above.
            BranchEvent("PURCHASE_DIAMOND") // (Custom Event Name)
                .addCustomDataProperty("payment_option", option)
                .setCustomerEventAlias("PURCHASE_DIAMOND")
                .setCurrency(CurrencyType.getValue(currency.uppercase(Locale.ROOT)))
                .setRevenue(amount)
                .addContentItems(contentItem)
                .logEvent(activity)
        } catch (e: Exception) {
        }
    }

    /**
     * Mirrors the Diamond method with Ruby names and the "PURCHASE_RUBY" event.
     */
    fun purchase_ruby_success(activity: Activity, option: String, amount: Double, currency: String) {
        try {
            val contentItem = BranchUniversalObject()
                .setCanonicalIdentifier("Ruby")
                .setTitle("Ruby_Purchase")
                .setContentMetadata(
                    ContentMetadata()
                        .setPrice(
                            amount,
                            CurrencyType.getValue(currency.uppercase(Locale.ROOT))
                        )
                        .setProductName("Premium")
                        .setProductVariant("Ruby")
                        .setQuantity(1.0)
                        .setContentSchema(BranchContentSchema.COMMERCE_SERVICE)
                )
            BranchEvent("PURCHASE_RUBY") // (Custom Event Name)
                .addCustomDataProperty("payment_option", option)
                .setCustomerEventAlias("PURCHASE_RUBY")
                .setCurrency(CurrencyType.getValue(currency.uppercase(Locale.ROOT)))
                .setRevenue(amount)
                .addContentItems(contentItem)
                .logEvent(activity)
        } catch (e: Exception) {
        }
    }

    /**
     * Logs the international question purchase, including the question text as a custom property,
     * but only for users whose stored country is not India.
     */
    fun purchase_ques_intl_success(activity: Activity, option: String, amount: Double, currency: String,question:String
    ) {
        // This check runs outside the try, so a null `iso2` throws to the caller instead of being
        // caught; "in" and "IN" both count as India because of the upper-casing.
        if (PreferenceHelper.getInstance().country.iso2!!.uppercase(
                Locale.ROOT
            ) != "IN"
        ) {
            try {
                val contentItem = BranchUniversalObject()
                    .setCanonicalIdentifier("intl_ques")
                    .setTitle("International_Question_Purchase")
                    .setContentMetadata(
                        ContentMetadata()
                            .setPrice(
                                amount,
                                CurrencyType.getValue(currency.uppercase(Locale.ROOT))
                            )
                            .setProductName("Question")
                            .setProductVariant("International")
                            .setQuantity(1.0)
                            .setContentSchema(BranchContentSchema.COMMERCE_SERVICE)
                    )
                BranchEvent("PURCHASE_QUES_INTL") // (Custom Event Name)
                    .addCustomDataProperty("payment_option", option)
                    .addCustomDataProperty("question", question)
                    .setCustomerEventAlias("PURCHASE_QUES_INTL")
                    .setCurrency(CurrencyType.getValue(currency.uppercase(Locale.ROOT)))
                    .setRevenue(amount)
                    .addContentItems(contentItem)
                    .logEvent(activity)
            } catch (e: Exception) {
                // Unlike the other catches in this class, this one prints the stack trace.
                e.printStackTrace()
            }
        }
    }

    /**
     * Logs the standard COMPLETE_REGISTRATION event, attaching the stored user key and the device
     * id obtained from ConfigBuildType for this Activity.
     */
    fun signUpEvent(activity: Activity) {
        try {
            BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                .setCustomerEventAlias("complete_registration")
                .setDescription("A Unique user just completed his/her registration successfully")
                .addCustomDataProperty("Username", PreferenceHelper.getInstance().userKey)
                .addCustomDataProperty("Device Id", ConfigBuildType.getInstance().getDevcieId(activity))
                .logEvent(activity)
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Holds the lazily created shared object; it stays null until the first getInstance()
         * call.
         */
        var INSTANCE: BranchIoEvent? = null
        fun getInstance(): BranchIoEvent {
            if (INSTANCE == null) {
                INSTANCE = BranchIoEvent()
            }
            return INSTANCE!!
        }
        val instance @JvmName("instance") get() = getInstance()
    }
}
