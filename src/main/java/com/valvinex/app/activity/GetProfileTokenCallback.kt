/*
 * Handles the result of the profile token request. On success it stores the returned access token
 * as both the current and the parent token and records the parent id. It then attaches the token
 * to the user taken from the activity's bundle, saves that user, and has the activity reload data,
 * log analytics and clear previous data. Network failures and server errors offer a retry that
 * reissues the request with the same ids.
 */
package com.valvinex.app.activity

import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.TokenResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.webservice.RemoteCallback

import retrofit2.Call

class GetProfileTokenCallback(private val parentId: String, private val activity: ProfileSelectionActivity, private val userId: String) :
    RemoteCallback<TokenResponse>() {
    override fun onSuccess(response: TokenResponse?) {
        // A new timestamp string gives each successful switch a distinct image signature.
        PreferenceHelper.getInstance().imageSignature = System.currentTimeMillis().toString()
        PreferenceHelper.INSTANCE!!.token = response!!.token!!.access
        PreferenceHelper.INSTANCE!!.parentToken = response.token!!.access
        PreferenceHelper.INSTANCE!!.parentId = parentId

        // The cast throws unless the bundle holds a UserData under Constant.USER.
        val data = activity.bundle.getSerializable(Constant.USER) as UserData

        data.token = response.token!!
        PreferenceHelper.getInstance().saveUser(data)


        activity.getAndSaveUserData(data.language!!)
        activity.analyticsAfterSwitchProfiles(data)
        try{
            // A null is_profile_editable throws here and is caught, so the stored editable flag
            // keeps its previous value.
            PreferenceHelper.getInstance().setProfileEditable(data.is_profile_editable!!)
        }catch (e: Exception){
            e.printStackTrace()
        }
        activity.clearAllPreviousData(0)
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {

    }

    override fun onFailed(message: String, errorCode: Int) {
        Utils.toast(activity, message)

    }

    override fun onUnauthorized(message: String) {
        Utils.toast(activity, message)
        activity.setDialogFor(Constant.SESSION_EXPIRED)
        activity.bottomSheetDialogSessionExpired()
    }

    override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
        activity.showAPIFailError(GetProfileTokenRetryClick(activity, parentId, userId))

    }

    override fun onFiveHundredServerError(errorCode: Int) {
        activity.showAPIFailError(GetProfileTokenRetryClick(activity, parentId, userId))
    }
}
