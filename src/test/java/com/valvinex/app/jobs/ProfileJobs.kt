package com.valvinex.app.jobs

import android.app.Dialog
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.RelationClass
import com.valvinex.app.dataManager.request.DeviceInfo
import com.valvinex.app.dataManager.request.LoginRequest
import com.valvinex.app.dataManager.request.SkipProfileRequest
import com.valvinex.app.dataManager.request.VerifyRequest
import com.valvinex.app.dataManager.response.LoginResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.webservice.WebService
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowDialog

/**
 * What the profile job tests (J27–J34) share: a signed-up user got through the app's own sign-in and
 * sign-up calls, stored as JobsSession stores a session.
 */
abstract class ProfileJobs {
    val state get() = backend.state

    @Before
    fun freshPreferences() {
        backend
        PreferenceHelper.INSTANCE = null
    }

    @After
    fun callsAnswered() = answered()

    /**
     * Signs up as the app does: auth/alternate-login, auth/alternate-verify with the OTP the
     * stand-in issued, auth/skip-matching with the birth details, then stores the session as
     * HangonActivity does (SkipAccountApi, and is_profile_editable as after its profile calls).
     * [editable] false stands for an account whose birth details the backend has locked.
     */
    fun signUp(phone: String, name: String = "Asha Rao", editable: Boolean = true): UserData {
        val deviceId = "device-$phone"
        val device = DeviceInfo("", "", "", "", "", "", "", deviceId)
        val login = call<LoginResponse> { WebService.getInstance().login(LoginRequest("91", phone, deviceId, device), it) }
        call<UserData> { WebService.getInstance().verify(VerifyRequest(state.lastOtp(phone)!!, login.verificationId!!, 1, "", "android", deviceId), it) }
        state.account(phone)!!.main.birthEditable = editable
        val user = call<UserData> {
            WebService.getInstance().SkipAccountProfile(SkipProfileRequest(name, 1, "1990-05-04", "10:30:00", "0", "Pune, Maharashtra, India",
                "18.52", "73.85", "", login.verificationId, deviceId, "1", "", "", device, "91"), it)
        }
        storeCountry()
        storeSession(user)
        BaseApplication.instance.relations = call<List<RelationClass>> { WebService.getInstance().getRelations(1, it) }
        return user
    }

    /** The newest dialog or sheet on screen showing [text], once it shows. */
    fun sheet(text: String): Dialog? {
        var found: Dialog? = null
        settle {
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).any { shown -> text in shown } }
            found != null
        }
        return found
    }
}
