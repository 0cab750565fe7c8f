/*
 * Point awards for user actions, such as card interaction, completing the profile, login streaks
 * and referrals, each held as a nullable String.
 */
package com.valvinex.app.dataManager.response

class AllPoints {
    var credit_for_card_interaction: String? = null
    var on_profile_complete: String? = null
    var on_paytm_payment: String? = null
    var on_five_continuous_logins: String? = null
    var on_ten_continuous_logins: String? = null
    var on_fifteen_continuous_logins: String? = null
    var on_twenty_continuous_logins: String? = null
    var on_twenty_five_continuous_logins: String? = null
    var on_thirty_continuous_logins: String? = null
    var on_referral_completed: String? = null
}
