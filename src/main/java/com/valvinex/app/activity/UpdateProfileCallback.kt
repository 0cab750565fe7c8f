/*
 * Handles the outcome of a profile update started from HangonActivity, reports each outcome to
 * CleverTap and saves the returned user on success. The event depends on two bundle flags: when
 * FROM_NAME_INPUT and KEY_INTENT_ADD_NEW_PROFILE are both set it is createChildProfile under the
 * stored parent id, and otherwise it is register. Every handler except onFiveHundredServerError
 * clears the activity's isUpdateProfileAPIRunning flag. That path shows the API failure dialog
 * with an UpdateProfileRetry built from the same token and request. All handlers read
 * activity.bundle with !!, so the activity must hold a bundle before any response arrives.
 */
package com.valvinex.app.activity

import android.text.TextUtils
import android.util.Log
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.createChildProfile
import com.valvinex.app.clevertap.register
import com.valvinex.app.clevertap.setUserLoginChild
import com.valvinex.app.clevertap.setUserLoginParent
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.setPeopleProperty
import com.valvinex.app.webservice.RemoteCallback
import retrofit2.Call

/**
 * The token is stored as the session token on success, and together with the request it is handed
 * to the retry on a server error; the request is used for nothing else here.
 */
class UpdateProfileCallback(private val token:String,
                                 private val activity: HangonActivity,
                                 private val request: UpdateProfileRequest) :
            RemoteCallback<UserData?>() {
    /**
     * Besides logging the failure event, this shows the server message as a toast and then opens
     * the session-expired bottom sheet.
     */
    override fun onUnauthorized(message: String) {
        activity.isUpdateProfileAPIRunning = false
        Utils.toast(activity, message)
        if (activity.bundle!!.getBoolean(Constant.FROM_NAME_INPUT)) {
            if (activity.bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                createChildProfile(BaseApplication.getInstance().cleverTapAPI, "Failed", PreferenceHelper.getInstance().parentId)
            } else {
                register(BaseApplication.getInstance().cleverTapAPI, "Failed")
            }
        } else {
            register(BaseApplication.getInstance().cleverTapAPI, "Failed")
        }
        activity.setDialogFor(Constant.SESSION_EXPIRED)
        activity.bottomSheetDialogSessionExpired()
    }

    /**
     * On a transport failure only the failure event is logged and the running flag cleared, and
     * nothing is shown to the user.
     */
    override fun onFailure(call: Call<UserData?>, t: Throwable) {
        if (activity.bundle!!.getBoolean(Constant.FROM_NAME_INPUT)) {
            if (activity.bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                createChildProfile(BaseApplication.getInstance().cleverTapAPI, Constant.failed, PreferenceHelper.getInstance().parentId)
            } else {
                register(BaseApplication.getInstance().cleverTapAPI, Constant.failed)
            }
        } else {
            register(BaseApplication.getInstance().cleverTapAPI, Constant.failed)
        }
        activity.isUpdateProfileAPIRunning = false
    }

    override fun onFailed(message: String, errorCode: Int) {
        if (activity.bundle!!.getBoolean(Constant.FROM_NAME_INPUT)) {
            if (activity.bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                createChildProfile(BaseApplication.getInstance().cleverTapAPI, Constant.failed, PreferenceHelper.getInstance().parentId)
            } else {
                register(BaseApplication.getInstance().cleverTapAPI, Constant.failed)
            }
        } else {
            register(BaseApplication.getInstance().cleverTapAPI, Constant.failed)
        }
        activity.isUpdateProfileAPIRunning = false
        // Unlike the other failure paths, this one passes the server's message to backPopUp so the
        // user sees it.
        activity.backPopUp(message)
    }

    /**
     * The errorCode, message and blockTime are all ignored here; only the event and the flag are
     * handled.
     */
    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
        if (activity.bundle!!.getBoolean(Constant.FROM_NAME_INPUT)) {
            if (activity.bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                createChildProfile(BaseApplication.getInstance().cleverTapAPI, Constant.failed, PreferenceHelper.getInstance().parentId)
            } else {
                register(BaseApplication.getInstance().cleverTapAPI, Constant.failed)
            }
        } else {
            register(BaseApplication.getInstance().cleverTapAPI, Constant.failed)
        }
        activity.isUpdateProfileAPIRunning = false
    }

    override fun onFiveHundredServerError(errorCode: Int) {
        if (activity.bundle!!.getBoolean(Constant.FROM_NAME_INPUT)) {
            if (activity.bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                createChildProfile(BaseApplication.getInstance().cleverTapAPI, Constant.failed, PreferenceHelper.getInstance().parentId)
            } else {
                register(BaseApplication.getInstance().cleverTapAPI, Constant.failed)
            }
        } else {
            register(BaseApplication.getInstance().cleverTapAPI, Constant.failed)
        }
        // Instead of clearing the running flag, this path offers a retry that calls
        // activity.updateProfile again with the same token and request.
        showAPIFailError(activity, UpdateProfileRetry(activity, token, request))
    }

    override fun onSuccess(response: UserData?) {
        // A null body throws at response!!. The response's token is replaced with the stored
        // user's token before saveUser, so the saved record does not take its token from the
        // response body.
        response!!.token = PreferenceHelper.getInstance().user.token
        // The separately stored token is then set to the one this callback was built with.
        PreferenceHelper.INSTANCE!!.token = token
        // The main_profile field is filled from is_main before saving, so the saved user has that
        // value under main_profile.
        response.main_profile = response.is_main
        activity.isUpdateProfileAPIRunning = false
        val isProfileEditable = response.is_profile_editable
        // A null is_profile_editable is skipped here, so the user is still saved.
        if (isProfileEditable != null) PreferenceHelper.getInstance().profileEditable = isProfileEditable
        PreferenceHelper.getInstance().saveUser(response)
        // This second assignment runs after saveUser. When is_profile_editable is null, the !!
        // throws and the exception is printed; the first assignment was skipped too, so the
        // previously stored value stays.
        try {
            PreferenceHelper.getInstance().profileEditable = response.is_profile_editable!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The referral source is sent to Firebase as a user property only when refType is
        // non-empty; for example, an empty or null refType skips this step.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().refType)) {
            setPeopleProperty(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    PreferenceHelper.getInstance().user, "Refer Via ",
                    PreferenceHelper.getInstance().refType)
            Log.d("SignUpNameInputActivity", "Refer Via " + PreferenceHelper.getInstance().refType)
        }
        // When a child profile is being added, the child events are logged and
        // clearAllPreviousData(0) is called. Every other case sends the stored referral fields
        // through sendReferralCode, then logs the parent login and a successful register.
        if (activity.bundle!!.getBoolean(Constant.FROM_NAME_INPUT)) {
            if (activity.bundle!!.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)) {
                createChildProfile(BaseApplication.getInstance().cleverTapAPI, "Successful", PreferenceHelper.getInstance().parentId)
                setUserLoginChild(BaseApplication.getInstance().cleverTapAPI, response, PreferenceHelper.getInstance().parentId)
                activity.clearAllPreviousData(0)
            } else {
                activity.sendReferralCode(PreferenceHelper.getInstance().refUserId, PreferenceHelper.getInstance().refUserReferralCode, PreferenceHelper.getInstance().verifyReferID, PreferenceHelper.getInstance().refType)
                setUserLoginParent(BaseApplication.getInstance().cleverTapAPI, response)
                register(BaseApplication.getInstance().cleverTapAPI, "Successful")
            }
        } else {
            activity.sendReferralCode(PreferenceHelper.getInstance().refUserId, PreferenceHelper.getInstance().refUserReferralCode, PreferenceHelper.getInstance().verifyReferID, PreferenceHelper.getInstance().refType)
            setUserLoginParent(BaseApplication.getInstance().cleverTapAPI, response)
            register(BaseApplication.getInstance().cleverTapAPI, "Successful")
        }
    }

}
