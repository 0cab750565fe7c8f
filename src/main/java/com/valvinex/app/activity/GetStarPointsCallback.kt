/*
 * On success, copies the star-points response into PreferenceHelper: the card-interaction credit,
 * the profile and question amounts, the wallet points and the two package-sale flags. Every error
 * handler is empty, so a failed request leaves the stored values as they were.
 */
package com.valvinex.app.activity

import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.response.GetStarPointsResponse
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

internal class GetStarPointsCallback : RemoteCallback<GetStarPointsResponse>() {
    override fun onFiveHundredServerError(errorCode: Int) {
    }

    override fun onUnauthorized(message: String) {
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
    }

    override fun onFailed(message: String, errorCode: Int) {
    }

    override fun onFailure(call: Call<GetStarPointsResponse>, t: Throwable) {
    }

    override fun onSuccess(response: GetStarPointsResponse?) {
        // The !! makes a null body throw here before any value is written. The credit and the two
        // amounts are stored as their toString text.
        PreferenceHelper.getInstance().favActionPoints = response!!.rpoints_table.credit_for_card_interaction.toString()
        PreferenceHelper.getInstance().profileAmount = response.amount_profile.toString()
        PreferenceHelper.getInstance().childwallet = response.star_points
        PreferenceHelper.getInstance().questionAmount = response.amount_question.toString()
        PreferenceHelper.getInstance().offerEnable = response.sell_star_point_packages
        PreferenceHelper.getInstance().premiumEnable = response.sell_premium_packages
    }
}
