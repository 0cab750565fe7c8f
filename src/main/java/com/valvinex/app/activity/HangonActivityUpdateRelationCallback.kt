/*
 * Handles the server's reply to a relation update started from HangonActivity and drives that
 * screen's next step. On success it saves relationId as the current relation, but only if it
 * matches an id in the app's loaded relations. It then passes the stored profile request and value
 * on to activity.updateProfile. A server error offers a retry with the same arguments, and an
 * unauthorized reply opens the session-expired sheet.
 */
package com.valvinex.app.activity

import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.app.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

class HangonActivityUpdateRelationCallback(
    private val relationId: String,
    private val activity: HangonActivity, private val value: String, private val extra: String,
) : RemoteCallback<ResponseBody>() {
    override fun onSuccess(response: ResponseBody?) {
        try {
            // Ids are compared as strings. If no relation matches, the saved current relation is
            // left unchanged. A duplicate match just writes the same value again.
            BaseApplication.instance.relations.forEach {
                if (it.id.toString() == relationId) {
                    PreferenceHelper.getInstance().currentRelation = relationId
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The activity's bundle must be set and must hold an UpdateProfileRequest under
        // Constant.PROFILE. This line sits outside the try above, so a missing bundle or entry
        // throws here.
        val updateProfile = activity.bundle!!.getSerializable(Constant.PROFILE) as UpdateProfileRequest
        activity.updateProfile(value, updateProfile)

    }

    override fun onFailed(message: String, errorCode: Int) {
        activity.failedDialogue(message)
    }

    override fun onFiveHundredServerError(errorCode: Int) {
        // The retry carries the same value, extra and relationId, so retrying repeats the
        // identical update; extra is used only here.
        showAPIFailError(activity, UpdateRelationRetry(activity, value,extra,relationId))
    }

    override fun onUnauthorized(message: String) {
        Utils.toast(activity, message)
        activity.dialogFor = Constant.SESSION_EXPIRED
        activity.bottomSheetDialogSessionExpired()
    }

    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}
