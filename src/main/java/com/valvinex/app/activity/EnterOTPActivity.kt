/*
 * Runs the one-time-password step of sign-in. The user puts a four-digit code into four
 * single-character fields by typing, pasting from the clipboard, or automatically from an SMS
 * retriever broadcast. The code is sent to the verify endpoint together with the verificationId
 * from the earlier login response. onCreate unpacks that LoginResponse and the location strings
 * from the intent bundle, wires the field listeners and starts a 60-second resend countdown.
 * Submit fetches the messaging token and calls verify; resend calls login, which brings back a
 * fresh verificationId and restarts the countdown. A verify result either writes tokens, user data
 * and onboarding flags into PreferenceHelper and moves on (directly through navigate, or first
 * through revertDeleteAccount for an archived profile), or restyles the fields, shows a
 * session-expired sheet, or opens BlockActivity.
 */
package com.valvinex.app.activity

import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.FirebaseMessaging
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.ApiFailErrorCallBack
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.login
import com.valvinex.app.clevertap.setOtpVerification
import com.valvinex.app.clevertap.setLastLogin
import com.valvinex.app.clevertap.isEmailVerified
import com.valvinex.app.clevertap.setCurrency
import com.valvinex.app.clevertap.otpVerification
import com.valvinex.app.clevertap.otpResendClicked
import com.valvinex.app.clevertap.autoReadSuccessful
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Constant.Companion.BTN_CLICK_DELAY
import com.valvinex.app.config.Constant.Companion.CITY
import com.valvinex.app.config.Constant.Companion.COUNTRY
import com.valvinex.app.config.Constant.Companion.COUNTRY_CODE
import com.valvinex.app.config.Constant.Companion.DEVICE_TYPE
import com.valvinex.app.config.Constant.Companion.KEY_BUNDLE
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_DURATION
import com.valvinex.app.config.Constant.Companion.LOGIN
import com.valvinex.app.config.Constant.Companion.SESSION_EXPIRED
import com.valvinex.app.config.Constant.Companion.STATE
import com.valvinex.app.config.Constant.Companion.failed
import com.valvinex.app.config.Constant.Companion.success
import com.valvinex.app.config.NetInfo.Companion.isInternetConnected
import com.valvinex.app.config.NetInfo.Companion.showInterNetDialog
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.Utils.Companion.currentdate
import com.valvinex.app.config.Utils.Companion.showSnackBar
import com.valvinex.app.config.showLoading
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.launchClear
import com.valvinex.app.config.launchNewSign
import com.valvinex.app.config.launchWithDataClear
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.finishActivity
import com.valvinex.app.config.doLogout
import com.valvinex.app.dataManager.request.ArchivedDeleteAccountRequest
import com.valvinex.app.dataManager.request.DeviceInfo
import com.valvinex.app.dataManager.request.LoginRequest
import com.valvinex.app.dataManager.request.VerifyRequest
import com.valvinex.app.dataManager.response.LoginResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.setCustomUserProperty
import com.valvinex.app.firebase.analytics.setOtpVerification
import com.valvinex.app.firebase.analytics.login
import com.valvinex.app.firebase.analytics.setLastLogin
import com.valvinex.app.firebase.analytics.isEmailVerified
import com.valvinex.app.firebase.analytics.setPeopleProperty
import com.valvinex.app.firebase.analytics.setCurrency
import com.valvinex.app.firebase.analytics.otpResendClicked
import com.valvinex.app.firebase.analytics.autoReadSuccessful
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import kotlinx.android.synthetic.main.activity_enter_otp.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own click listener for the back arrow, the submit layout and the resend
 * text, which initControls registers. It is also the BootomSheet_ButtonClick receiver for the
 * session-expired sheet, which is how positiveBtnClicked gets called.
 */
class EnterOTPActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick {

    companion object {
        /**
         * Set in onCreate to the instance being created, so it always points at the most recently
         * created screen. Reading it before any onCreate has run throws
         * UninitializedPropertyAccessException, because it is lateinit.
         */
        lateinit var ins: EnterOTPActivity

        /**
         * Used by the static MySMSBroadcastReceiver, which has no reference of its own to the
         * activity, to reach putOtpAfterReceive on the running screen.
         */
        fun getInstance(): EnterOTPActivity {
            return ins
        }
    }

    /**
     * Created by setTimer during onCreate. login restarts it, while navigate, onBackPressed and
     * the back arrow cancel it. login and navigate dereference it with !!, so setTimer must have
     * run before either of them is called.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Supplies verificationId to every VerifyRequest and mobileNumber to the title and to resend.
     * It starts as the bundle's LOGIN entry and is replaced whenever a resend login succeeds, so
     * later submits use the newest verificationId.
     */
    private var loginResponse: LoginResponse? = null
    /**
     * Scratch value that getOTP and pasteOTP overwrite. putOtpAfterReceive uses its own parameter
     * and does not touch this field.
     */
    private var otp: String = ""
    /**
     * Replaced in onCreate by the intent's KEY_BUNDLE extra. The initial empty Bundle is never
     * read before that happens.
     */
    internal var bundle: Bundle? = Bundle()
    /**
     * Incremented by one on each onFailed or onUnExpectedError result from verify or
     * revertDeleteAccount. ?.inc() keeps it null if it were ever set to null.
     */
    private var failureCount: Int? = 0
    /**
     * Label for how the code got into the fields: "Manual", "Copy/Paste" or "Automatic". Every
     * text change resets it to "Manual", so only a label written after the fields are filled
     * survives.
     */
    private var otpVia: String = "Manual"
    /**
     * Set to SESSION_EXPIRED right before the session sheet is shown. positiveBtnClicked checks
     * it, so the sheet's OK button only logs out when this value matches.
     */
    var dialogFor: String = ""
    /**
     * city, state, country and countryCode are copied from the intent bundle once in onCreate.
     * Resend reuses them to rebuild the LoginRequest, and navigate forwards city, state and
     * country to the next screen.
     */
    private var city: String = ""
    private var country: String = ""
    private var state: String = ""
    private var countryCode: String = ""

    /**
     * Cancels the countdown before leaving so that its onTick no longer updates views of a
     * finishing activity.
     */
    override fun onBackPressed() {
        countDownTimer?.cancel()
        finishActivity(this)
    }

    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id. Only the three views that initControls registers
        // reach this method.
        when (v!!.id) {
            R.id.ivBackEnterOtp -> {
                hideKeyboard(this)
                countDownTimer?.cancel()
                finish()
            }
            R.id.layOutBtnNextSubmitEnterOtp -> {
                hideKeyboard(this)
                // Blocks a second submit while the token fetch and the verify call are
                // outstanding. It is made clickable again when isValid fails, in every verify
                // error callback, in the no-internet retry, and in onResume.
                layOutBtnNextSubmitEnterOtp.isClickable = false
                try {
                    if (isInternetConnected(this)) {
                        // The token fetch is asynchronous and both outcomes send the same request.
                        // If the fetch fails, the request carries whatever fcmToken
                        // PreferenceHelper already holds; if it succeeds, the new token is stored
                        // first so the request built after it includes that token.
                        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                // isValid styles the fields as errors and re-enables the button
                                // when any field is empty, so nothing is sent in that case.
                                if (isValid()) {
                                    val verifyRequestbody = VerifyRequest(
                                        getOTP(),
                                        loginResponse?.verificationId!!,
                                        PreferenceHelper.getInstance().language,
                                        PreferenceHelper.getInstance().fcmToken,
                                        DEVICE_TYPE,
                                        ConfigBuildType.INSTANCE!!.getDevcieId(this)
                                    )
                                    // Switches the button label to the verifying text and shows
                                    // the loader before the network call. Each verify error
                                    // callback reverses this through addButtonLoader(false).
                                    addButtonLoader(true)
                                    verify(verifyRequestbody)
                                }
                                // Ends the failure branch so that the lines below, which read
                                // task.result, run only for a successful task.
                                return@addOnCompleteListener
                            }
                            val token = task.result
                            // Written before the VerifyRequest below is built, because the request
                            // reads fcmToken back from PreferenceHelper.
                            PreferenceHelper.getInstance().fcmToken = token
                            if (isValid()) {
                                val verifyRequestbody = VerifyRequest(
                                    getOTP(),
                                    loginResponse?.verificationId!!,
                                    PreferenceHelper.getInstance().language,
                                    PreferenceHelper.getInstance().fcmToken,
                                    DEVICE_TYPE,
                                    ConfigBuildType.INSTANCE!!.getDevcieId(this)
                                )
                                addButtonLoader(true)
                                verify(verifyRequestbody)
                            }
                        }
                    } else {
                        // With no connection, no request is made. The button is re-enabled so the
                        // user can try again once online.
                        showSnackBar(this, getString(R.string.message_no_internet))
                        layOutBtnNextSubmitEnterOtp.isClickable = true
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
            R.id.tvResendEnterOtp -> {
                // Clearing the fields fires each field's text watcher with empty text, which
                // resets the styling and moves focus back. The fields are empty when the new code
                // arrives.
                clearOTPEditFields()
                otpResendClicked(BaseApplication.getInstance().fireBaseAnalyticalAPI)
                otpResendClicked(BaseApplication.getInstance().cleverTapAPI)
                // Removes any error styling left from a failed verify before a new code is
                // requested.
                defaultEffectToControl()
                hideKeyboard(this)
                // Rebuilds the original login request from the values saved in onCreate and the
                // current device details. The device id is passed both at top level and inside
                // DeviceInfo. A null mobileNumber in loginResponse throws here.
                val loginRequestBody = LoginRequest(
                    countryCode,
                    loginResponse?.mobileNumber!!,
                    ConfigBuildType.getInstance().getDevcieId(this),
                    DeviceInfo(
                        city,
                        state,
                        country,
                        Build.MODEL,
                        Build.MANUFACTURER,
                        Constant.appVersion,
                        android.os.Build.VERSION.SDK_INT.toString(),
                        ConfigBuildType.getInstance().getDevcieId(this)
                    )
                )
                // login restarts the 60-second countdown and, on success, replaces loginResponse,
                // which gives the next submit a fresh verificationId.
                login(loginRequestBody)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view property such as
        // layOutBtnNextSubmitEnterOtp is read below.
        setContentView(R.layout.activity_enter_otp)
        ins = this
        // The submit button starts disabled and unclickable, and the delayed post further down
        // enables it after BTN_CLICK_DELAY milliseconds. This keeps it from being pressed as the
        // screen opens.
        layOutBtnNextSubmitEnterOtp.isClickable = false
        layOutBtnNextSubmitEnterOtp.isEnabled = false
        bundle = intent.getBundleExtra(KEY_BUNDLE)
        // Precondition: the launching intent must carry a KEY_BUNDLE extra that holds a
        // LoginResponse under LOGIN. A missing bundle or entry makes this cast of null to a
        // non-null type throw, and onCreate fails.
        loginResponse = bundle?.getSerializable(LOGIN) as LoginResponse
        // getString with a default of "" returns "" for a missing key, so the !! only fails when
        // the bundle itself is null.
        city = bundle?.getString(CITY,"")!!
        state = bundle?.getString(STATE,"")!!
        country = bundle?.getString(COUNTRY,"")!!
        countryCode = bundle?.getString(COUNTRY_CODE,"")!!
        // initControls reads loginResponse!!.mobileNumber for the title, so it must come after the
        // bundle is unpacked. setTimer then starts the first countdown, which keeps resend
        // disabled for 60 s.
        initControls()
        setTimer()
        // Each field gets pasteOTP through its addListener hook, so the clipboard-fill path can
        // start from any of the four fields.
        editOneEnterOtp.addListener { pasteOTP() }
        editTwoEnterOtp.addListener { pasteOTP() }
        editThreeEnterOtp.addListener { pasteOTP() }
        editFourEnterOtp.addListener { pasteOTP() }

        // The no-argument Handler uses the looper of the thread running onCreate, which is the
        // main thread. The enabling runnable therefore runs on the UI thread after the delay.
        Handler().postDelayed({
            layOutBtnNextSubmitEnterOtp.isClickable = true
            layOutBtnNextSubmitEnterOtp.isEnabled = true
        }, BTN_CLICK_DELAY)
    }

    /**
     * Runs on first show and whenever the user returns to the screen. It resets the button to its
     * idle, clickable state and empties all four fields, so a partly entered code does not survive
     * leaving the screen.
     */
    override fun onResume() {
        super.onResume()
        layOutBtnNextSubmitEnterOtp.isClickable = true
        imgCustomLoader.visibility = View.GONE
        btnNextSubmitEnterOtpLabel.text = resources.getString(R.string.title_continue)
        clearOTPEditFields()
    }

    /**
     * Touches that no child view consumes reach this method. The keyboard is hidden and true is
     * returned, so the activity treats the event as handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        hideKeyboard(this)
        return true
    }

    /**
     * The only switch between the idle and verifying looks of the submit button. true shows the
     * verifying text and loader; false restores the continue text and hides the loader.
     */
    private fun addButtonLoader(loader: Boolean) {
        if (loader) {
            btnNextSubmitEnterOtpLabel.text = resources.getString(R.string.verifying)
            imgCustomLoader.visibility = View.VISIBLE
        } else {
            btnNextSubmitEnterOtpLabel.text = resources.getString(R.string.title_continue)
            imgCustomLoader.visibility = View.GONE
        }
    }

    /**
     * Shows a one-button sheet; the empty string is the negative-button label. The activity is
     * passed both as the context and as the click receiver, so OK arrives at positiveBtnClicked,
     * which logs out when dialogFor is SESSION_EXPIRED.
     */
    private fun bottomSheetDialogSessionExpired() {
        Utils.bottomSheetDialog(
            getString(R.string.title_session_header),
            getString(R.string.message_session_expired),
            getString(R.string.ok),
            "",
            this, this
        )
    }

    /**
     * Sends the post-verify analytics for the user. It reads PreferenceHelper.getInstance().user,
     * so it has to run after saveUser has stored the response, which verify does on the line
     * before calling it.
     */
    private fun callEvents(response: UserData) {
        // Existing accounts are reported as "Registered" with their country, login, profile id and
        // last-login date. Accounts that do not exist yet are only reported as "New User".
        if (response.isExists) {
            // country!! throws for an existing user whose response has no country. verify calls
            // this method inside its try block, so that exception ends the success handling there.
            PreferenceHelper.getInstance().saveCountry(response.country!!)
            val fireBaseAnalyticalAPI = BaseApplication.getInstance().fireBaseAnalyticalAPI
            setCustomUserProperty(fireBaseAnalyticalAPI, response)
            login(
                fireBaseAnalyticalAPI, PreferenceHelper.getInstance().user.id.toString(),
                PreferenceHelper.getInstance().user, ConfigBuildType.getInstance().getDevcieId(this)
            )
            login(BaseApplication.getInstance().cleverTapAPI, response)
            // Stores profile_id as a string, which turns a null id into the text "null".
            PreferenceHelper.getInstance().parentId = response.profile_id.toString()
            setOtpVerification(
                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                "Registered", success
            )
            setOtpVerification(
                BaseApplication.getInstance().cleverTapAPI,
                "Registered", success
            )
            setLastLogin(BaseApplication.getInstance().fireBaseAnalyticalAPI, currentdate)
            setLastLogin(BaseApplication.getInstance().cleverTapAPI, currentdate)
        } else {
            setOtpVerification(
                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                "New User", success
            )
            setOtpVerification(
                BaseApplication.getInstance().cleverTapAPI,
                "New User", success
            )
        }
        // Email verification status is sent to both analytics handles only when verified. The
        // people property is set to verified or not_Verified in either case.
        if (response.is_verified) {
            isEmailVerified(BaseApplication.getInstance().fireBaseAnalyticalAPI, "true")
            isEmailVerified(BaseApplication.getInstance().cleverTapAPI, "true")
            setPeopleProperty(BaseApplication.getInstance().fireBaseAnalyticalAPI,
                PreferenceHelper.getInstance().user, Constant.email, Constant.verified)
        } else {
            setPeopleProperty(BaseApplication.getInstance().fireBaseAnalyticalAPI,
                PreferenceHelper.getInstance().user, Constant.email, Constant.not_Verified)
        }
    }

    /**
     * setText("") fires each field's text watcher with length 0, which restyles the field and
     * pulls focus back one field. The final requestFocus makes sure focus ends on the first field.
     */
    private fun clearOTPEditFields() {
        editOneEnterOtp?.setText("")
        editTwoEnterOtp?.setText("")
        editThreeEnterOtp?.setText("")
        editFourEnterOtp?.setText("")
        editOneEnterOtp?.requestFocus()
    }

    /**
     * Backspace in a field clears that field and every field before it. For example, deleting in
     * field three empties three, two and one, while field four keeps its digit. The when has no
     * branch for field one, so deleting there clears nothing here.
     */
    private fun clearOtp(editText: AppCompatEditText) {
        when (editText) {
            editTwoEnterOtp -> {
                editTwoEnterOtp.setText("")
                editOneEnterOtp?.setText("")
            }
            editThreeEnterOtp -> {
                editThreeEnterOtp.setText("")
                editTwoEnterOtp.setText("")
                editOneEnterOtp.setText("")
            }
            editFourEnterOtp -> {
                editFourEnterOtp.setText("")
                editThreeEnterOtp.setText("")
                editTwoEnterOtp.setText("")
                editOneEnterOtp.setText("")
            }
        }
    }

    /**
     * Removes the error message and returns all four fields to the normal background and black
     * text. verify calls it at the start of each attempt, and resend calls it too.
     */
    private fun defaultEffectToControl() {
        tvErrorMessage?.visibility = View.GONE
        editOneEnterOtp?.setBackgroundResource(R.drawable.linear_enter_mobile_back)
        editTwoEnterOtp?.setBackgroundResource(R.drawable.linear_enter_mobile_back)
        editThreeEnterOtp?.setBackgroundResource(R.drawable.linear_enter_mobile_back)
        editFourEnterOtp?.setBackgroundResource(R.drawable.linear_enter_mobile_back)
        editOneEnterOtp?.setTextColor(ContextCompat.getColor(this,R.color.black))
        editTwoEnterOtp?.setTextColor(ContextCompat.getColor(this,R.color.black))
        editThreeEnterOtp?.setTextColor(ContextCompat.getColor(this,R.color.black))
        editFourEnterOtp?.setTextColor(ContextCompat.getColor(this,R.color.black))
    }

    /**
     * Shows the given message and paints all four fields with the error background and error text
     * colour. It is used by isValid and by the onFailed and onUnExpectedError callbacks.
     */
    private fun failEffectToControl(message: String) {
        tvErrorMessage?.text = message
        tvErrorMessage?.visibility = View.VISIBLE
        editOneEnterOtp?.setBackgroundResource(R.drawable.shape_error_otp)
        editTwoEnterOtp?.setBackgroundResource(R.drawable.shape_error_otp)
        editThreeEnterOtp?.setBackgroundResource(R.drawable.shape_error_otp)
        editFourEnterOtp?.setBackgroundResource(R.drawable.shape_error_otp)
        editOneEnterOtp?.setTextColor(ContextCompat.getColor(this, R.color.tv_error_mobile))
        editTwoEnterOtp?.setTextColor(ContextCompat.getColor(this, R.color.tv_error_mobile))
        editThreeEnterOtp?.setTextColor(ContextCompat.getColor(this, R.color.tv_error_mobile))
        editFourEnterOtp?.setTextColor(ContextCompat.getColor(this, R.color.tv_error_mobile))
    }

    /**
     * Joins the trimmed field texts in order. For example, fields "1", "2", "3" and "4" give
     * "1234". The result is also kept in otp.
     */
    private fun getOTP(): String {
        otp = editOneEnterOtp.text.toString().trim() +
                editTwoEnterOtp.text.toString().trim() +
                editThreeEnterOtp.text.toString().trim() +
                editFourEnterOtp.text.toString().trim()
        return otp
    }

    /**
     * Strips the word "seconds" and trims the rest. For example, "120 seconds" becomes "120",
     * which the callers then pass to toLong. A value that contains other text would make toLong
     * throw.
     */
    private fun getSeconds(blockTime: String): String {
        var temp = blockTime.replace("seconds", "", false)
        temp = temp.trim()
        return temp
    }

    /**
     * Called during verify's existing-user success handling. Without a connection it shows the
     * retry dialog, which calls this method again until a connection is available.
     */
    private fun getStaticData() {
        if (isInternetConnected(this)) {
            WebService.getInstance().getStaticData().enqueue(StaticDataCallback())
        } else {
            showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    getStaticData()
                }
            })
        }
    }

    private fun <T> staticDataCallback(): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
        }
    }

    private fun initControls() {
        // A text watcher and a key listener are attached to each field. The watchers move focus
        // forward and back; the key listeners handle backspace through clearOtp.
        editOneEnterOtp?.addTextChangedListener(EditAddTextChangeListener(editOneEnterOtp))
        editTwoEnterOtp?.addTextChangedListener(EditAddTextChangeListener(editTwoEnterOtp))
        editThreeEnterOtp?.addTextChangedListener(EditAddTextChangeListener(editThreeEnterOtp))
        editFourEnterOtp?.addTextChangedListener(EditAddTextChangeListener(editFourEnterOtp))
        // The title is formatted from the title_enter_otp string with an empty first argument and
        // the mobile number. loginResponse must already be set, or the !! throws.
        tvTitleEnterOtp?.text = getString(R.string.title_enter_otp, "", loginResponse!!.mobileNumber)
        editFourEnterOtp?.setOnKeyListener(EditOnKeyListener(editFourEnterOtp))
        editThreeEnterOtp?.setOnKeyListener(EditOnKeyListener(editThreeEnterOtp))
        editTwoEnterOtp?.setOnKeyListener(EditOnKeyListener(editTwoEnterOtp))
        editOneEnterOtp?.setOnKeyListener(EditOnKeyListener(editOneEnterOtp))
        layOutBtnNextSubmitEnterOtp?.setOnClickListener(this)
        ivBackEnterOtp?.setOnClickListener(this)
        tvResendEnterOtp?.setOnClickListener(this)
    }

    /**
     * Treats the stored profile as complete only when dateOfBirth, timeOfBirth, latitude and
     * longitude are all non-empty. Any exception while reading them, such as no stored user, gives
     * false. navigate uses the result to choose the next screen.
     */
    private fun isUserExist(): Boolean {
        try {
            return if (PreferenceHelper.getInstance().user.dateOfBirth.isNotEmpty() && PreferenceHelper.getInstance().user.timeOfBirth.isNotEmpty() && PreferenceHelper.getInstance().user.latitude.isNotEmpty() && PreferenceHelper.getInstance().user.longitude.isNotEmpty()) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun isValid(): Boolean {
        // All four fields must hold a character after trimming. If any one is empty, the fields
        // get the empty-code error styling and the button is re-enabled, since onClick disabled it
        // before calling here.
        if (TextUtils.isEmpty(editOneEnterOtp.text.toString().trim()) || TextUtils.isEmpty(
                editTwoEnterOtp.text.toString().trim()
            ) || TextUtils.isEmpty(editThreeEnterOtp.text.toString().trim()) || TextUtils.isEmpty(
                editFourEnterOtp.text.toString().trim()
            )
        ) {
            tvErrorMessage?.visibility = View.VISIBLE
            failEffectToControl(getString(R.string.error_empty_otp))
            layOutBtnNextSubmitEnterOtp.isClickable = true
            return false
        }
        return true
    }

    /**
     * Requests a new code for the same number. The countdown restarts at once, before the network
     * reply, and resend stays disabled for another 60 s. On success the new LoginResponse replaces
     * loginResponse and its verificationId is saved, so the next submit uses it.
     */
    fun login(b: LoginRequest?) {
        if (isInternetConnected(this)) {
            showLoading(this)
            countDownTimer!!.start()
            WebService.getInstance().login(b!!, object : RemoteCallback<LoginResponse?>() {
                override fun onSuccess(response: LoginResponse?) {
                    // Any exception during success handling, for example a null response, is
                    // swallowed. In that case loginResponse keeps its earlier value.
                    try {
                        hideLoading(this@EnterOTPActivity)
                        loginResponse = response!!
                        PreferenceHelper.getInstance().verificationId = response.verificationId.toString()
                    } catch (e : Exception) {

                    }
                }

                // Network failure, onFailed and onUnExpectedError only hide the loader and show
                // nothing else. The countdown keeps running.
                override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                    hideLoading(this@EnterOTPActivity)
                }

                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@EnterOTPActivity)
                }

                // An unauthorized reply marks the dialog as a session expiry, so the sheet's OK
                // button logs the user out.
                override fun onUnauthorized(message: String) {
                    hideLoading(this@EnterOTPActivity)
                    dialogFor = SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading(this@EnterOTPActivity)
                }

                // On a server error, retry sends the same LoginRequest again through this method.
                // That restarts the countdown and shows the loader once more.
                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(
                        this@EnterOTPActivity,
                        object : ApiFailErrorCallBack {
                            override fun onRetryClicked() {
                                login(b)
                            }
                        }
                    )
                }
            })
        } else {
            // Without a connection, the dialog's retry calls login again with the same request,
            // and the connection is checked again.
            showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    login(b)
                }
            })
        }
    }

    /**
     * Ends the OTP step. The countdown is cancelled and the resend controls are reset before
     * leaving. The forwarded bundle carries city, state and country but not countryCode.
     */
    private fun navigate() {
        countDownTimer!!.cancel()
        tvResendEnterOtp?.alpha = 1f
        tvResendEnterOtp?.isEnabled = true
        tvTimer?.text = ""
        val bundle = Bundle()
        bundle.putString(CITY, city)
        bundle.putString(STATE, state)
        bundle.putString(COUNTRY,country)
        // Both the existing-user and the new-user branch make the same choice. A complete stored
        // profile (see isUserExist) goes to HangonActivity through launchClear; otherwise
        // CompleteSignUpActivity opens with the location bundle.
        if (PreferenceHelper.getInstance().user.isExists) {
            if (isUserExist()) {
                launchClear(this, HangonActivity::class.java)
            } else {
                launchNewSign(this, CompleteSignUpActivity::class.java, bundle, false)
            }
        } else if (!PreferenceHelper.getInstance().user.isExists) {
            if (isUserExist()) {
                launchClear(this, HangonActivity::class.java)
            } else {
                launchNewSign(this, CompleteSignUpActivity::class.java, bundle, false)
            }
        } else {
            launchNewSign(this, CompleteSignUpActivity::class.java, bundle, false)
        }
    }

    private fun pasteOTP() {
        // Set first, but the setText calls below fire the text watchers, which reset otpVia to
        // "Manual" whenever a fill happens.
        otpVia = "Copy/Paste"
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.primaryClip!!.getItemAt(0)
        // Only the first clip item is read. It is used only if it is all digits and has at least
        // four characters, and then its first four digits fill the fields. For example, "567890"
        // fills 5, 6, 7, 8, while "12a4" or "123" leave the fields unchanged.
        if (clipboard.primaryClip!!.itemCount > 0) {
            otp = clipboard.primaryClip!!.getItemAt(0).text.toString()
            if (otp.matches("[0-9]+".toRegex()) && !TextUtils.isEmpty(otp) && otp.length >= 4) {
                editOneEnterOtp.setText(otp[0].toString())
                editTwoEnterOtp.setText(otp[1].toString())
                editThreeEnterOtp.setText(otp[2].toString())
                editFourEnterOtp.setText(otp[3].toString())
            }
        }
    }

    /**
     * Called from the SMS receiver. Work is posted to the UI thread because the views may only be
     * changed there.
     */
    private fun putOtpAfterReceive(otp: String) {
        runOnUiThread { // Stuff that updates the UI
            // The regex accepts only a string of one or more digits. Four characters are then read
            // from it, so the receiver always passes a four-character substring.
            if (otp.matches("[0-9]+".toRegex()) && !TextUtils.isEmpty(otp)) {
                editOneEnterOtp.setText(otp[0].toString())
                editTwoEnterOtp.setText(otp[1].toString())
                editThreeEnterOtp.setText(otp[2].toString())
                editFourEnterOtp.setText(otp[3].toString())
                // Set after the four setText calls, because each of those fires a text watcher
                // that resets otpVia to "Manual". Setting it earlier would be overwritten.
                otpVia = "Automatic"
                // Simulates a tap on submit, which runs the same token fetch, validation and
                // verify path as a manual submit.
                layOutBtnNextSubmitEnterOtp.performClick()
            }
        }
    }

    /**
     * Restores an archived account. verify calls it when the verify reply names a non-zero
     * archivedProfileId. Its success handling does the same preference writes as verify's
     * existing-user branch and ends in navigate; its error callbacks work like verify's, and a
     * block reply also opens BlockActivity.
     */
    fun revertDeleteAccount(b: ArchivedDeleteAccountRequest?) {
        if (isInternetConnected(this)) {
            showLoading(this)
            WebService.getInstance().revertDelete(b!!, object : RemoteCallback<UserData?>() {
                override fun onSuccess(response: UserData?) {
                    try {
                        hideLoading(this@EnterOTPActivity)
                        // The user is saved first. The analytics calls further down read
                        // PreferenceHelper.getInstance().user and depend on it.
                        PreferenceHelper.getInstance().saveUser(response!!)
                        // All onboarding flags are set to true as a default. Each branch of the
                        // isExists check below then rewrites them.
                        PreferenceHelper.getInstance().spotLightShownSwipeUp = true
                        PreferenceHelper.getInstance().spotLightShownInsightsSwipeUp = true
                        PreferenceHelper.getInstance().spotLightShownAction = true
                        PreferenceHelper.getInstance().spotLightShownFav = true
                        PreferenceHelper.getInstance().spotLightShownShare = true
                        PreferenceHelper.getInstance().spotLightShownAskQuestion = true
                        PreferenceHelper.getInstance().spotLightShownProfile = true
                        PreferenceHelper.getInstance().spotLightAskQuestion = true
                        PreferenceHelper.getInstance().spotLightCategory = true
                        PreferenceHelper.getInstance().spotLightQuestionTemplate = true
                        PreferenceHelper.getInstance().spotLightAddMoreProfile = true
                        PreferenceHelper.getInstance().cardFavourite = true
                        PreferenceHelper.getInstance().cardAction = true
                        // For an existing account, the login flag and tokens are stored. For a
                        // non-existing account, only the onboarding flags are cleared and no
                        // tokens are written.
                        if (response?.isExists!!) {
                            PreferenceHelper.getInstance().login = true
                            // The same refresh token is stored as both the parent and the child
                            // refresh token. Likewise, the access token is stored as both token
                            // and parentToken below.
                            PreferenceHelper.getInstance().parentRefreshToken =
                                response.token!!.refresh
                            PreferenceHelper.getInstance().childRefreshToken =
                                response.token!!.refresh
                            response.is_main = true
                            PreferenceHelper.getInstance().token = response.token!!.access
                            PreferenceHelper.getInstance().parentToken = response.token!!.access
                            PreferenceHelper.getInstance().verifyReferID = response.id!!
                            val isNewUser = response.is_new_user!!
                            PreferenceHelper.getInstance().newUser = isNewUser
                            val isNewUserForSingleCard = response.is_new_user!!
                            PreferenceHelper.getInstance()
                                .isNewUserForSingleCard = isNewUserForSingleCard
                            // A new user gets every onboarding flag set to false and
                            // newUserForSingleCardFrequent set to true. A returning user gets the
                            // opposite.
                            if (PreferenceHelper.getInstance()
                                    .isNewUserForSingleCard
                            ) {
                                PreferenceHelper.getInstance().spotLightShownSwipeUp = false
                                PreferenceHelper.getInstance().spotLightShownInsightsSwipeUp = false
                                PreferenceHelper.getInstance().spotLightShownAction = false
                                PreferenceHelper.getInstance().spotLightShownFav = false
                                PreferenceHelper.getInstance().spotLightShownShare = false
                                PreferenceHelper.getInstance().spotLightShownAskQuestion = false
                                PreferenceHelper.getInstance().spotLightShownProfile = false
                                PreferenceHelper.getInstance().spotLightAskQuestion = false
                                PreferenceHelper.getInstance().spotLightCategory = false
                                PreferenceHelper.getInstance().spotLightQuestionTemplate = false
                                PreferenceHelper.getInstance().spotLightAddMoreProfile = false
                                PreferenceHelper.getInstance().newUserForSingleCardFrequent = true
                                PreferenceHelper.getInstance().cardFavourite = false
                                PreferenceHelper.getInstance().cardAction = false
                            } else {
                                PreferenceHelper.getInstance().spotLightShownSwipeUp = true
                                PreferenceHelper.getInstance().spotLightShownInsightsSwipeUp = true
                                PreferenceHelper.getInstance().spotLightShownAction = true
                                PreferenceHelper.getInstance().cardFavourite = true
                                PreferenceHelper.getInstance().spotLightShownFav = true
                                PreferenceHelper.getInstance().spotLightShownShare = true
                                PreferenceHelper.getInstance().spotLightShownAskQuestion = true
                                PreferenceHelper.getInstance().spotLightShownProfile = true
                                PreferenceHelper.getInstance().spotLightAskQuestion = true
                                PreferenceHelper.getInstance().spotLightCategory = true
                                PreferenceHelper.getInstance().spotLightQuestionTemplate = true
                                PreferenceHelper.getInstance().spotLightAddMoreProfile = true
                                PreferenceHelper.getInstance().newUserForSingleCardFrequent = false
                                PreferenceHelper.getInstance().cardFavourite = true
                                PreferenceHelper.getInstance().cardAction = true
                            }
                            PreferenceHelper.getInstance().userKey = response.username
                            val isProfileEditable = response.is_profile_editable!!
                            PreferenceHelper.getInstance().profileEditable = isProfileEditable
                            Log.d(
                                "EnterOTP", "SendReferralCode has been started"
                            )
                        } else {
                            PreferenceHelper.getInstance().spotLightShownSwipeUp = false
                            PreferenceHelper.getInstance().spotLightShownInsightsSwipeUp = false
                            PreferenceHelper.getInstance().spotLightShownAction = false
                            PreferenceHelper.getInstance().spotLightShownFav = false
                            PreferenceHelper.getInstance().spotLightShownShare = false
                            PreferenceHelper.getInstance().spotLightShownAskQuestion = false
                            PreferenceHelper.getInstance().spotLightShownProfile = false
                            PreferenceHelper.getInstance().spotLightAskQuestion = false
                            PreferenceHelper.getInstance().spotLightCategory = false
                            PreferenceHelper.getInstance().spotLightQuestionTemplate = false
                            PreferenceHelper.getInstance().spotLightAddMoreProfile = false
                            PreferenceHelper.getInstance().cardFavourite = false
                            PreferenceHelper.getInstance().cardAction = false
                        }
                        // Reports success, then sends the login analytics only for existing
                        // accounts. The email verification property is set in every case.
                        otpVerification(BaseApplication.getInstance().cleverTapAPI, "Success")
                        if (response.isExists) {
                            setCustomUserProperty(
                                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                response
                            )
                            login(
                                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                PreferenceHelper.getInstance().user.id.toString(),
                                PreferenceHelper.getInstance().user,
                                ConfigBuildType.getInstance().getDevcieId(this@EnterOTPActivity)
                            )
                            login(BaseApplication.getInstance().cleverTapAPI, response)
                            PreferenceHelper.getInstance().parentId =
                                response.profile_id.toString()
                        }
                        if (response.is_verified) {
                            setPeopleProperty(BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                PreferenceHelper.getInstance().user, Constant.email, Constant.verified)
                        } else {
                            setPeopleProperty(BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                PreferenceHelper.getInstance().user, Constant.email, Constant.not_Verified)
                        }
                        // navigate picks the next screen from the stored profile. It is reached
                        // only if nothing above threw, because the catch below swallows any
                        // exception without navigating.
                        navigate()
                    }catch (e : Exception) {

                    }
                }

                // A network failure clears the button loader and records a failed verification.
                // The button stays unclickable here, unlike in the other error callbacks.
                override fun onFailure(call: Call<UserData?>, t: Throwable) {
                    addButtonLoader(false)
                    hideLoading(this@EnterOTPActivity)
                    otpVerification(BaseApplication.getInstance().cleverTapAPI, failed)
                }

                override fun onFailed(message: String, errorCode: Int) {
                    hideLoading(this@EnterOTPActivity)
                    addButtonLoader(false)
                    otpVerification(BaseApplication.getInstance().cleverTapAPI, failed)
                    layOutBtnNextSubmitEnterOtp.isClickable = true
                    failEffectToControl(message)
                    // Counts this failed result. onUnExpectedError and verify's failures add to
                    // the same counter.
                    failureCount = failureCount?.inc()
                }

                override fun onUnauthorized(message: String) {
                    addButtonLoader(false)
                    hideLoading(this@EnterOTPActivity)
                    layOutBtnNextSubmitEnterOtp.isClickable = true
                    otpVerification(BaseApplication.getInstance().cleverTapAPI, "Failed")
                    dialogFor = SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                // A blocking reply saves the block flag and the block length in seconds. It then
                // opens BlockActivity with the same seconds string through launchWithDataClear.
                // For example, a blockTime of "300 seconds" stores 300 and passes "300".
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading(this@EnterOTPActivity)
                    addButtonLoader(false)
                    otpVerification(BaseApplication.getInstance().cleverTapAPI, failed)
                    layOutBtnNextSubmitEnterOtp.isClickable = true
                    failEffectToControl(message)
                    failureCount = failureCount?.inc()
                    PreferenceHelper.getInstance().setBlock(true)
                    PreferenceHelper.getInstance()
                        .setBlockTime(getSeconds(blockTime).toLong())
                    val bundle = Bundle()
                    bundle.putString(
                        KEY_INTENT_DURATION,
                        getSeconds(blockTime)
                    )
                    launchWithDataClear(
                        this@EnterOTPActivity,
                        BlockActivity::class.java,
                        bundle
                    )
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    addButtonLoader(false)
                    otpVerification(BaseApplication.getInstance().cleverTapAPI, failed)
                    hideLoading(this@EnterOTPActivity)
                    // Retry resends the same ArchivedDeleteAccountRequest.
                    showAPIFailError(this@EnterOTPActivity, object : ApiFailErrorCallBack {
                        override fun onRetryClicked() {
                            revertDeleteAccount(b)
                        }
                    })
                }
            })
        } else {
            showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    // Re-enables the button before retrying, so that it is usable again whatever
                    // the retry's result.
                    layOutBtnNextSubmitEnterOtp.isClickable = true
                    revertDeleteAccount(b)
                }
            })
        }
    }

    private fun setTimer() {
        // Counts down 60 000 ms with a 1 000 ms tick. At 59 000 ms left, seconds = 59000/1000 % 60
        // = 59 and minutes = 59000/1000/60 = 0, each formatted through the zero_leading string.
        // Each tick disables and dims resend; finishing re-enables it and clears the timer text.
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000 % 60
                val minutes = millisUntilFinished / 1000 / 60
                tvResendEnterOtp?.isEnabled = false
                tvResendEnterOtp?.alpha = 0.5f
                val timerLeft = String.format(getString(R.string.zero_leading),minutes) + ":" + String.format(getString(R.string.zero_leading),seconds)
                tvTimer?.text = timerLeft
            }

            override fun onFinish() {
                tvResendEnterOtp?.alpha = 1f
                tvResendEnterOtp?.isEnabled = true
                tvTimer?.text = ""
            }
        }
        // start() also resets a running countdown to the full 60 s, which is how login restarts
        // it.
        countDownTimer?.start()
    }

    /**
     * Turns the digits to the success colour at the start of successful verify handling. The
     * backgrounds are left as they are.
     */
    private fun successEffectToControl() {
        editOneEnterOtp?.setTextColor(ContextCompat.getColor(this,R.color.btn_triadic_phone_back))
        editTwoEnterOtp?.setTextColor(ContextCompat.getColor(this,R.color.btn_triadic_phone_back))
        editThreeEnterOtp?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.btn_triadic_phone_back
            )
        )
        editFourEnterOtp?.setTextColor(ContextCompat.getColor(this,R.color.btn_triadic_phone_back))
    }

    /**
     * Sends the entered code. On success it writes the session and onboarding state and, depending
     * on the reply, calls navigate or revertDeleteAccount. Errors restyle the fields, show the
     * session sheet, or open BlockActivity. The earlier error styling is cleared first, so every
     * attempt starts from the neutral look.
     */
    fun verify(b: VerifyRequest?) {
        defaultEffectToControl()
        if (isInternetConnected(this)) {
            WebService.getInstance().verify(b!!, object : RemoteCallback<UserData?>() {
                override fun onSuccess(response: UserData?) {
                    try {
                        successEffectToControl()
                        // All onboarding flags get true as a default before the reply is examined.
                        // The branches below rewrite them for existing and new accounts.
                        PreferenceHelper.getInstance().spotLightShownSwipeUp = true
                        PreferenceHelper.getInstance().spotLightShownInsightsSwipeUp = true
                        PreferenceHelper.getInstance().spotLightShownAction = true
                        PreferenceHelper.getInstance().spotLightShownFav = true
                        PreferenceHelper.getInstance().spotLightShownShare = true
                        PreferenceHelper.getInstance().spotLightShownAskQuestion = true
                        PreferenceHelper.getInstance().spotLightShownProfile = true
                        PreferenceHelper.getInstance().spotLightAskQuestion = true
                        PreferenceHelper.getInstance().spotLightCategory = true
                        PreferenceHelper.getInstance().spotLightQuestionTemplate = true
                        PreferenceHelper.getInstance().spotLightAddMoreProfile = true
                        PreferenceHelper.getInstance().cardFavourite = true
                        PreferenceHelper.getInstance().cardAction = true
                        PreferenceHelper.getInstance().spotLightAqkQuestion = true
                        PreferenceHelper.getInstance().spotLightAqkQuestionJump = true
                        otpVerification(BaseApplication.getInstance().cleverTapAPI, "Success")
                        // isExists!! throws for a null response or a null flag. The catch at the
                        // end then prints the exception, and the screen stays on its verifying
                        // label.
                        if (response?.isExists!!) {
                            // A zero archivedProfileId means an active account, which is signed in
                            // here. Any other value means an archived profile, and the reply is
                            // handed to revertDeleteAccount instead of navigating.
                            if (response.archivedProfileId == 0) {
                                // saveUser must come before callEvents, because callEvents reads
                                // the stored user from PreferenceHelper.
                                PreferenceHelper.getInstance().saveUser(response)
                                callEvents(response)
                                PreferenceHelper.getInstance().login = true
                                // The same refresh token is stored as parent and child refresh
                                // token, and the access token as both token and parentToken.
                                PreferenceHelper.getInstance().parentRefreshToken =
                                    response.token!!.refresh
                                PreferenceHelper.getInstance().childRefreshToken =
                                    response.token!!.refresh
                                response.is_main = true
                                PreferenceHelper.getInstance().token = response.token!!.access
                                PreferenceHelper.getInstance().parentToken = response.token!!.access
                                PreferenceHelper.getInstance().verifyReferID = response.id!!
                                // The static-data request is sent without waiting; navigate runs
                                // further down regardless of its result.
                                getStaticData()
                                val isNewUser = response.is_new_user!!
                                PreferenceHelper.getInstance().newUser = isNewUser
                                val isNewUserForSingleCard = response.is_new_user!!
                                PreferenceHelper.getInstance().isNewUserForSingleCard = isNewUserForSingleCard
                                // A null country, currency or currency name throws at the !!, and
                                // the rest of this branch, including navigate, is skipped.
                                setCurrency(BaseApplication.getInstance().fireBaseAnalyticalAPI,response.country?.currency?.name!!)
                                setCurrency(BaseApplication.getInstance().cleverTapAPI,response.country?.currency?.name!!)
                                // isNewUserForSingleCard was just set from is_new_user. true turns
                                // every onboarding flag off and newUserForSingleCardFrequent on;
                                // false does the reverse.
                                if (PreferenceHelper.getInstance().isNewUserForSingleCard) {
                                    PreferenceHelper.getInstance().spotLightShownSwipeUp = false
                                    PreferenceHelper.getInstance().spotLightShownInsightsSwipeUp = false
                                    PreferenceHelper.getInstance().spotLightShownAction = false
                                    PreferenceHelper.getInstance().spotLightShownFav = false
                                    PreferenceHelper.getInstance().spotLightShownShare = false
                                    PreferenceHelper.getInstance().spotLightShownAskQuestion = false
                                    PreferenceHelper.getInstance().spotLightShownProfile = false
                                    PreferenceHelper.getInstance().spotLightAskQuestion = false
                                    PreferenceHelper.getInstance().spotLightCategory = false
                                    PreferenceHelper.getInstance().spotLightQuestionTemplate = false
                                    PreferenceHelper.getInstance().spotLightAddMoreProfile = false
                                    PreferenceHelper.getInstance().newUserForSingleCardFrequent = true
                                    PreferenceHelper.getInstance().cardFavourite = false
                                    PreferenceHelper.getInstance().cardAction = false
                                    PreferenceHelper.getInstance().spotLightAqkQuestion = false
                                    PreferenceHelper.getInstance().spotLightAqkQuestionJump = false
                                } else {
                                    PreferenceHelper.getInstance().spotLightShownSwipeUp = true
                                    PreferenceHelper.getInstance().spotLightShownInsightsSwipeUp = true
                                    PreferenceHelper.getInstance().spotLightShownAction = true
                                    PreferenceHelper.getInstance().cardFavourite = true
                                    PreferenceHelper.getInstance().spotLightShownFav = true
                                    PreferenceHelper.getInstance().spotLightShownShare = true
                                    PreferenceHelper.getInstance().spotLightShownAskQuestion = true
                                    PreferenceHelper.getInstance().spotLightShownProfile = true
                                    PreferenceHelper.getInstance().spotLightAskQuestion = true
                                    PreferenceHelper.getInstance().spotLightCategory = true
                                    PreferenceHelper.getInstance().spotLightQuestionTemplate = true
                                    PreferenceHelper.getInstance().spotLightAddMoreProfile = true
                                    PreferenceHelper.getInstance().newUserForSingleCardFrequent = false
                                    PreferenceHelper.getInstance().cardFavourite = true
                                    PreferenceHelper.getInstance().cardAction = true
                                    PreferenceHelper.getInstance().spotLightAqkQuestion = true
                                    PreferenceHelper.getInstance().spotLightAqkQuestionJump = true
                                }
                                PreferenceHelper.getInstance().userKey = response.username
                                val isProfileEditable = response.is_profile_editable!!
                                PreferenceHelper.getInstance().profileEditable = isProfileEditable
                                Log.d("EnterOTP", "SendReferralCode has been started")
                                navigate()
                            } else {
                                // Builds the restore request from the archived profile id, the
                                // user id, the device id, the language and the device type. It
                                // then passes control to revertDeleteAccount, which does its own
                                // storing and navigation.
                                val archivedDeleteAccountRequest = ArchivedDeleteAccountRequest(
                                    response.archivedProfileId,
                                    response.userId,
                                    ConfigBuildType.INSTANCE!!
                                        .getDevcieId(this@EnterOTPActivity),
                                    PreferenceHelper.getInstance().language,
                                    DEVICE_TYPE
                                )
                                revertDeleteAccount(archivedDeleteAccountRequest)
                            }
                        } else {
                            // For an account that does not exist yet, every onboarding flag is
                            // cleared and no tokens are saved before navigate. navigate then opens
                            // the next screen through isUserExist.
                            PreferenceHelper.getInstance().spotLightShownSwipeUp = false
                            PreferenceHelper.getInstance().spotLightShownInsightsSwipeUp = false
                            PreferenceHelper.getInstance().spotLightShownAction = false
                            PreferenceHelper.getInstance().spotLightShownFav = false
                            PreferenceHelper.getInstance().spotLightShownShare = false
                            PreferenceHelper.getInstance().spotLightShownAskQuestion = false
                            PreferenceHelper.getInstance().spotLightShownProfile = false
                            PreferenceHelper.getInstance().spotLightAskQuestion = false
                            PreferenceHelper.getInstance().spotLightCategory = false
                            PreferenceHelper.getInstance().spotLightQuestionTemplate = false
                            PreferenceHelper.getInstance().spotLightAddMoreProfile = false
                            PreferenceHelper.getInstance().cardFavourite = false
                            PreferenceHelper.getInstance().cardAction = false
                            PreferenceHelper.getInstance().spotLightAddMoreProfile = false
                            PreferenceHelper.getInstance().spotLightAqkQuestion = false
                            PreferenceHelper.getInstance().spotLightAqkQuestionJump = false
                            navigate()
                        }
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                }

                // Any transport failure is shown with the no-internet snackbar. The button becomes
                // clickable again and the failure is reported to both analytics handles.
                override fun onFailure(call: Call<UserData?>, t: Throwable) {
                    addButtonLoader(false)
                    layOutBtnNextSubmitEnterOtp.isClickable = true
                    showSnackBar(this@EnterOTPActivity, getString(R.string.message_no_internet))
                    setOtpVerification(BaseApplication.getInstance().fireBaseAnalyticalAPI, "", failed)
                    setOtpVerification(BaseApplication.getInstance().cleverTapAPI, "", failed)
                    otpVerification(BaseApplication.getInstance().cleverTapAPI, failed)
                }

                // A rejected code shows the server message on the fields in error style and counts
                // the failure. The user can then edit the code and submit again.
                override fun onFailed(message: String, errorCode: Int) {
                    addButtonLoader(false)
                    otpVerification(BaseApplication.getInstance().cleverTapAPI, failed)
                    layOutBtnNextSubmitEnterOtp.isClickable = true
                    failEffectToControl(message)
                    setOtpVerification(BaseApplication.getInstance().fireBaseAnalyticalAPI, "", failed)
                    setOtpVerification(BaseApplication.getInstance().cleverTapAPI, "", failed)
                    failureCount = failureCount?.inc()
                }

                // An unauthorized reply re-enables the button, records the failure, and shows the
                // session sheet whose OK button logs out.
                override fun onUnauthorized(message: String) {
                    addButtonLoader(false)
                    layOutBtnNextSubmitEnterOtp.isClickable = true
                    otpVerification(BaseApplication.getInstance().cleverTapAPI, "Failed")
                    dialogFor = SESSION_EXPIRED
                    setOtpVerification(BaseApplication.getInstance().fireBaseAnalyticalAPI, "", failed)
                    setOtpVerification(BaseApplication.getInstance().cleverTapAPI, "", failed)
                    bottomSheetDialogSessionExpired()
                }

                // A blocking reply stores the block state and the duration in seconds from
                // getSeconds. It then opens BlockActivity with the same duration through
                // launchWithDataClear.
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    addButtonLoader(false)
                    otpVerification(BaseApplication.getInstance().cleverTapAPI, failed)
                    layOutBtnNextSubmitEnterOtp.isClickable = true
                    failEffectToControl(message)
                    setOtpVerification(BaseApplication.getInstance().fireBaseAnalyticalAPI, "", failed)
                    setOtpVerification(BaseApplication.getInstance().cleverTapAPI, "", failed)
                    failureCount = failureCount?.inc()
                    PreferenceHelper.getInstance().setBlock(true)
                    PreferenceHelper.getInstance().setBlockTime(getSeconds(blockTime).toLong())
                    val bundle = Bundle()
                    bundle.putString(KEY_INTENT_DURATION, getSeconds(blockTime))
                    setOtpVerification(BaseApplication.getInstance().fireBaseAnalyticalAPI, "", failed)
                    setOtpVerification(BaseApplication.getInstance().cleverTapAPI, "", failed)
                    launchWithDataClear(this@EnterOTPActivity, BlockActivity::class.java, bundle)
                }

                // Retry from the server-error dialog calls verify again with the same request,
                // which clears the error styling and resends it. The button stays unclickable
                // until another callback re-enables it.
                override fun onFiveHundredServerError(errorCode: Int) {
                    addButtonLoader(false)
                    otpVerification(BaseApplication.getInstance().cleverTapAPI, failed)
                    var fiveHundredRetry: ApiFailErrorCallBack? = null
                        fiveHundredRetry = object : ApiFailErrorCallBack {
                            override fun onRetryClicked() {
                                verify(b)
                            }
                        }
                        showAPIFailError(this@EnterOTPActivity, fiveHundredRetry)
                }
            }
            )
        } else {
            // Without a connection, the dialog's retry re-enables the button and runs verify
            // again, which checks the connection again.
            showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    layOutBtnNextSubmitEnterOtp.isClickable = true
                    verify(b)
                }
            })
        }
    }

    /**
     * One watcher per field, each holding its own field. It moves focus forward once a character
     * is entered and backward once the field is emptied, so typing four digits walks focus from
     * the first field to the fourth.
     */
    inner class EditAddTextChangeListener(editText: AppCompatEditText) : TextWatcher {
        private var editText: AppCompatEditText

        override fun afterTextChanged(s: Editable) {
            // Every text change, including programmatic setText from paste or SMS fill, resets the
            // source label to "Manual".
            otpVia = "Manual"
            // A non-empty field passes focus to the next one. The fourth field has no next field
            // and keeps focus.
            if (editText.text.toString().length >= 1) {
                if (editText === editOneEnterOtp) {
                    editTwoEnterOtp.requestFocus()
                } else if (editText === editTwoEnterOtp) {
                    editThreeEnterOtp.requestFocus()
                } else if (editText === editThreeEnterOtp) {
                    editFourEnterOtp.requestFocus()
                } else if (editText === editFourEnterOtp) {
                }
            }
            when (editText.text.toString().length) {
                // An empty field clears the error styling on all fields and sends focus back one
                // field. The first field keeps focus.
                0 -> {
                    defaultEffectToControl()
                    if (editText === editFourEnterOtp) {
                        editThreeEnterOtp.requestFocus()
                    } else if (editText === editThreeEnterOtp) {
                        editTwoEnterOtp.requestFocus()
                    } else if (editText === editTwoEnterOtp) {
                        editOneEnterOtp.requestFocus()
                    }
                }
            }
        }

        override fun beforeTextChanged(
            s: CharSequence, start: Int, count: Int,
            after: Int
        ) {
        }

        /**
         * Hides the error message as soon as any field's text changes, while the fields keep their
         * error colouring until afterTextChanged resets it.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            tvErrorMessage?.visibility = View.GONE
        }

        init {
            this.editText = editText
        }
    }

    /**
     * Backspace handling for one field. The key code is checked without checking the key action,
     * so both the press and the release call clearOtp; clearing already-empty fields again changes
     * nothing.
     */
    inner class EditOnKeyListener(editTextView: AppCompatEditText) : View.OnKeyListener {
        private var editText: AppCompatEditText
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                try {
                    clearOtp(editText)
                } catch (e: Exception) {
                }
            }
            // Returning false leaves the key event unconsumed, so the field's own delete handling
            // still runs after clearOtp.
            return false
        }

        init {
            editText = editTextView
        }
    }

    /**
     * The session sheet's OK button. dialogFor is set to SESSION_EXPIRED before every session
     * sheet, so OK logs out.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == SESSION_EXPIRED) {
            doLogout(this)
        }
    }

    override fun negativeBtnClicked() {

    }

    override fun onScreenTouch() {
    }

    /**
     * Receiver for the Play services SMS retriever broadcast. It reads the retrieval status and,
     * on success, cuts a code out of the message and passes it to the running activity through the
     * companion's instance.
     */
    class MySMSBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    // The status extra is read with !! and cast to Status. If it is missing or of
                    // another type, the exception is caught below and printed.
                    val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status
                    when (smsRetrieverStatus.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            autoReadSuccessful(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Successful")
                            autoReadSuccessful(BaseApplication.getInstance().cleverTapAPI, "Successful")

                            // Get SMS message contents
                            val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                            // Takes the four characters at indices 38 to 41. A message shorter
                            // than 42 characters throws StringIndexOutOfBoundsException, which the
                            // surrounding catch prints, and no fill happens.
                            val otp = message.substring(38, 42)
                            // Goes through the companion's ins, the most recently created
                            // activity. putOtpAfterReceive then fills the fields on the UI thread
                            // and triggers submit.
                            getInstance().putOtpAfterReceive(otp)
                        }
                        // A timed-out wait only records a failed auto-read, and the fields are
                        // left for manual entry.
                        CommonStatusCodes.TIMEOUT -> {
                            // Waiting for SMS timed out
                            autoReadSuccessful(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Failed")
                            autoReadSuccessful(BaseApplication.getInstance().cleverTapAPI, "Failed")
                        }
                    }
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }
}
