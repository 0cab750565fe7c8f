/*
 * Carries the referrer id, referral code, referred user id and type as one value.
 */
package com.valvinex.app.dataManager.request

data class SendReferralDataRequest(var refered_by: Int, var code: String, var refered_to: Int,var type: String, ) {
}
