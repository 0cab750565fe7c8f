/*
 * Runs the sign-in entry screen: the user types an email, or in "IN" mode an email or a mobile
 * number, accepts the terms, and submits a login request whose success opens the OTP screen. The
 * country code and code name come from preferences in onCreate, and that mode decides the hint,
 * the error text, the length filter and which inputs isValid accepts. On submit, the country list
 * that getCountries filled in the background is searched so the matching country is saved. The
 * login callbacks then route to the OTP screen, a session-expired sheet, the block screen or a
 * retry dialog. Controls disabled on tap are re-enabled in onResume and in most of the failure
 * callbacks.
 */
package com.valvinex.app.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.IntroCardClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.AppSignatureHelper
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showKeyboard
import com.valvinex.app.config.showLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.launch
import com.valvinex.app.config.launchNewSign
import com.valvinex.app.config.launchWithDataClear
import com.valvinex.app.config.finishActivity
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.isPhone
import com.valvinex.app.dataManager.request.DeviceInfo
import com.valvinex.app.dataManager.request.LoginRequest
import com.valvinex.app.dataManager.response.CountryReponse
import com.valvinex.app.dataManager.response.LoginResponse
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import kotlinx.android.synthetic.main.activity_enter_mobile_number.*

import retrofit2.Call

/**
 * Acts as its own click listener, as the IntroCardClick target (goToLogin) and as the bottom-sheet
 * button callback (positiveBtnClicked/negativeBtnClicked).
 */
class EnterMobileNumberActivity : BaseActivity(), View.OnClickListener, IntroCardClick,
    BootomSheet_ButtonClick {

    /**
     * Set to 1 when isValid accepted a phone number in "IN" mode and to 0 for an email; login
     * success stores it as a string in preferences.
     */
    private var checkEmailPhone = 0
    /**
     * Reset to false in onCreate just before getIntentFromLogout, which sets it to true only when
     * the launch bundle carries the logout marker value.
     */
    private var fromLogout: Boolean = false
    /**
     * Set to true when the privacy link is tapped.
     */
    private var privacyViews = false
    /**
     * Set to true when the terms link is tapped.
     */
    private var tocViews = false
    private var logTag = "EnterMobileNumberActivity"
    /**
     * No code in this class reassigns city, state or country, so the device info and the OTP
     * bundle carry "NA" for them.
     */
    private var city = "NA"
    private var country = "NA"
    /**
     * Created in init and filled on each login success before being handed to EnterOTPActivity, so
     * a second success reuses and overwrites the same Bundle.
     */
    internal var bundle: Bundle? = null
    private var state = "NA"
    /**
     * Starts as "+91" from init and is replaced by the preference value in onCreate; isValid
     * refuses to submit when it is empty, and the login request reads it with !!.
     */
    private var strCountryCode: String? = null
    /**
     * Set to Constant.SESSION_EXPIRED before the session sheet is shown, so positiveBtnClicked
     * knows that OK means log out.
     */
    var dialogFor: String = ""
    /**
     * The value "IN" switches the screen to email-or-phone mode; any other value means email only.
     */
    var countryCodeName = "IN"

    /**
     * Runs during construction, before onCreate, so both fields have values even before
     * preferences are read.
     */
    init {
        bundle = Bundle()
        strCountryCode = "+91"
    }

    /**
     * Stays empty until getCountries succeeds; a submit before then finds no match in either loop
     * in onClick, so no country is saved.
     */
    var countryList: ArrayList<CountryReponse> = ArrayList()
    /**
     * Scrolls the scroll view to its bottom coordinate so the field and button stay in view once
     * the keyboard opens; it is posted with a 500 ms delay to give the keyboard time to resize the
     * window.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            if (findViewById<ScrollView>(R.id.scrollViewEnterMobile) != null) {
                findViewById<ScrollView>(R.id.scrollViewEnterMobile).smoothScrollTo(
                    0,
                    findViewById<ScrollView>(R.id.scrollViewEnterMobile).bottom
                )
            }
        }
    }

    /**
     * setContentView must come before every findViewById here, and the preferences must be read
     * before the mode check picks the message and hint.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_mobile_number)
        strCountryCode = PreferenceHelper.getInstance().countryCode
        countryCodeName = PreferenceHelper.getInstance().countryCodeName
        // For example, with "IN" the hint offers email or mobile number; for "US" it offers email
        // only.
        if (countryCodeName.equals("IN")) {
            findViewById<TextView>(R.id.tv_message_login).setText(getString(R.string.existing_users_enter_your_registered_email_or_mobile_number_to_continue))
            findViewById<AppCompatEditText>(R.id.etMobileEnterMobileNumber).hint =
                getString(R.string.sign_up_with_email_or_mobile_number)
        } else {
            findViewById<TextView>(R.id.tv_message_login).setText(getString(R.string.existiog_user_mobile_only_message))
            findViewById<AppCompatEditText>(R.id.etMobileEnterMobileNumber).hint =
                getString(R.string.sign_up_with_email)
        }
        // Starts the request without waiting; the result is read only when the user submits.
        getCountries()
        PreferenceHelper.getInstance().newUserForSingleCardFrequent = true
        PreferenceHelper.getInstance().newUserForSingleCard = true

        findViewById<ImageView>(R.id.ivback).setOnClickListener {
            hideKeyboard(this@EnterMobileNumberActivity)
            finishActivity(this)
        }
        // The app signature hash is logged so it can be read from logcat; SMS Retriever only
        // delivers messages that end with this app's hash.
        val appSignatureHelper = AppSignatureHelper(this)
        val appSignature = appSignatureHelper.appSignatures
        Log.d(logTag, "" + appSignature)
        initControls()
        fromLogout = false
        // Clears any error styling before the logout check may focus the field.
        setError(false)
        getIntentFromLogout()
    }

    private fun setUpViewPager() {}

    /**
     * Caps input at 10 characters while the text is all digits, and removes every filter otherwise
     * so emails can be longer; for example "98765" gets LengthFilter(10), while "a9" gets no
     * filter.
     */
    private fun checkMobileLength(toString: String) {

        if (TextUtils.isDigitsOnly(toString)) {
            findViewById<AppCompatEditText>(R.id.etMobileEnterMobileNumber).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        } else {
            findViewById<AppCompatEditText>(R.id.etMobileEnterMobileNumber).filters = arrayOf()
        }
    }

    /**
     * Only onSuccess changes state, by replacing countryList; every other outcome leaves the list
     * as it was, with at most a log line.
     */
    private fun getCountries() {
        WebService.getInstance().getCountries(object : RemoteCallback<List<CountryReponse>>() {
            override fun onSuccess(response: List<CountryReponse>?) {
                countryList = response as ArrayList<CountryReponse>
            }

            override fun onFailed(message: String, errorCode: Int) {

            }

            override fun onUnauthorized(message: String) {

            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError",message)
            }

            override fun onFiveHundredServerError(errorCode: Int) {

            }

            override fun onFailure(call: Call<List<CountryReponse>>, t: Throwable) {

            }
        })
    }

    /**
     * A launch without the bundle or the key throws on a !! and is caught, so normal launches
     * simply skip this. When the value equals VALUE_FROM_LOGOUT, the field is focused with the
     * keyboard open and fromLogout becomes true.
     */
    private fun getIntentFromLogout() {
        try {
            if (intent.getBundleExtra(Constant.KEY_BUNDLE)!!.containsKey(Constant.KEY_FROM_LOGOUT)) {
                val b: Bundle = intent.getBundleExtra(Constant.KEY_BUNDLE)!!
                if (b.getString(Constant.KEY_FROM_LOGOUT)!!.equals(Constant.VALUE_FROM_LOGOUT)) {
                    doSwipeUp()
                    fromLogout = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a one-button sheet, since the negative text is empty; this activity is passed both as
     * the context and as the button callback.
     */
    private fun bottomSheetDialogSessionExpired() {

        val heading = getString(R.string.title_session_header)
        val message = getString(R.string.message_session_expired)
        val positiveText = getString(R.string.ok)
        val negativeText = ""

        Utils.bottomSheetDialog(
                heading,
                message,
                positiveText,
                negativeText,
                this,
                this
        )

    }

    /**
     * The IntroCardClick callback reuses the same focus-and-keyboard routine as the return from
     * logout.
     */
    override fun goToLogin() {
        doSwipeUp()

    }

    /**
     * Makes the field focusable by touch, focuses it and opens the keyboard, then scrolls to the
     * bottom 500 ms later through runnable.
     */
    private fun doSwipeUp() {
        swipeUp = true
        findViewById<AppCompatEditText>(R.id.etMobileEnterMobileNumber).isFocusableInTouchMode = true
        findViewById<AppCompatEditText>(R.id.etMobileEnterMobileNumber).requestFocus()
        showKeyboard(this@EnterMobileNumberActivity)
        Handler().postDelayed(runnable, 500)
    }

    private var swipeUp: Boolean = false

    /**
     * Only the session-expired sheet triggers doLogout; any other dialogFor value makes OK do
     * nothing.
     */
    override fun positiveBtnClicked() {

        if (dialogFor.equals(Constant.SESSION_EXPIRED))
            doLogout(this)

    }

    override fun negativeBtnClicked() {

    }

    /**
     * Wires the submit button and both links to onClick, adds live error clearing on the field,
     * and sets the checkbox colour feedback.
     */
    private fun initControls() {
        findViewById<AppCompatButton>(R.id.btnNextSubmitEnterMobileNumber).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvTnCEnterMobileNumber).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvPrivacy).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.etMobileEnterMobileNumber).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every edit clears the error styling; in "IN" mode the length cap is re-evaluated, so
            // typing a letter lifts the 10-character limit and deleting it restores the limit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setError(false)

                if (countryCodeName.equals("IN")) {
                    checkMobileLength(s.toString())
                }
            }

        })

        // A checked box turns black and hides the keyboard; an unchecked box turns red, while
        // isValid uses a different error colour for the same box.
        findViewById<CheckBox>(R.id.cbTOC).setOnCheckedChangeListener { compoundButton, b ->


            if (b) {
                hideKeyboard(this)
                findViewById<CheckBox>(R.id.cbTOC).setTextColor(ContextCompat.getColor(this, R.color.black))
            } else {
                findViewById<CheckBox>(R.id.cbTOC).setTextColor(ContextCompat.getColor(this, R.color.tv_error_red))

            }
        }

        Handler().postDelayed(runnable, 500)
        // The listener returns false so the field still handles the touch itself (focus, cursor);
        // it only schedules the scroll.
        findViewById<AppCompatEditText>(R.id.etMobileEnterMobileNumber).setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                Handler().postDelayed(runnable, 500)
                return false
            }

        })

    }


    /**
     * Hides the keyboard first so it does not stay open over the previous screen.
     */
    override fun onBackPressed() {
        hideKeyboard(this)
        finishActivity(this)
    }

    /**
     * The links make themselves unclickable before launching, so a double tap opens only one
     * screen; onResume makes them clickable again.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvTnCEnterMobileNumber -> {
                findViewById<AppCompatTextView>(R.id.tvTnCEnterMobileNumber).isClickable = false
                tocViews = true
                launch(this@EnterMobileNumberActivity, TermsAndConditionActivity::class.java)
            }

            R.id.tvPrivacy -> {
                findViewById<AppCompatTextView>(R.id.tvPrivacy).isClickable = false
                privacyViews = true
                launch(this@EnterMobileNumberActivity, PrivacyActivity::class.java)
            }
            R.id.btnNextSubmitEnterMobileNumber -> {

                hideKeyboard(this)

                if (isValid()) {
                    // The analytics events are sent with the raw entered text before the button is
                    // disabled.
                    com.valvinex.app.clevertap.signUpMobile(BaseApplication.getInstance().cleverTapAPI, etMobileEnterMobileNumber.text.toString(), "Yes")
                    com.valvinex.app.firebase.analytics.signUpMobile(BaseApplication.getInstance().fireBaseAnalyticalAPI, etMobileEnterMobileNumber.text.toString())
                    // Stays disabled until a failure callback, the no-internet retry or onResume
                    // makes it clickable again.
                    findViewById<AppCompatButton>(R.id.btnNextSubmitEnterMobileNumber).isClickable = false
                    for (reponse in countryList) {
                        if (reponse.iso2.equals(countryCodeName)) {
                            Log.d("CCP: ", "" + reponse.name)
                            reponse.currency!!.symbol = reponse.currency!!.symbol!!.replace("U+", "\\u")
                            PreferenceHelper.getInstance().saveCountry(reponse)
                            break
                        }
                    }
                    // Fall back to the US entry when no country matched the selected code
                    if (PreferenceHelper.getInstance().country.iso2 == null) {
                        for (reponse in countryList) {
                            if (reponse.iso2.equals("US")) {
                                reponse.currency!!.symbol = reponse.currency!!.symbol!!.replace("U+", "\\u")
                                PreferenceHelper.getInstance().saveCountry(reponse)
                                break
                            }
                        }
                    }

                    // The device id appears twice, once as the request field and once inside
                    // DeviceInfo, next to the placeholder location, the model, the manufacturer,
                    // the app version and the SDK level.
                    login(
                            LoginRequest(
                                    strCountryCode!!,
                                    findViewById<AppCompatEditText>(R.id.etMobileEnterMobileNumber).text.toString(),
                                    ConfigBuildType.getInstance().getDevcieId(this),
                                    DeviceInfo(
                                            city,
                                            state,
                                            country,
                                            Build.MODEL,
                                            Build.MANUFACTURER,
                                            Constant.appVersion,
                                            Build.VERSION.SDK_INT.toString(),
                                            ConfigBuildType.getInstance().getDevcieId(this))))
                }
            }

        }
    }




    /**
     * true paints the text and background as errors and shows a mode-specific message ("IN" asks
     * for email or mobile, other modes for email); false restores the normal colours and hides the
     * message.
     */
    fun setError(error: Boolean) {
        if (error) {
            findViewById<AppCompatEditText>(R.id.etMobileEnterMobileNumber).setTextColor(ContextCompat.getColor(this, R.color.tv_error_mobile))
            findViewById<LinearLayout>(R.id.linearEnterMobileNumber).setBackgroundResource(R.drawable.shape_error)
            findViewById<AppCompatTextView>(R.id.tvErrorMessage).visibility = View.VISIBLE
            if (countryCodeName.equals("IN")) {
                findViewById<AppCompatTextView>(R.id.tvErrorMessage).text = getString(R.string.validate_both_email_password)
            } else {
                findViewById<AppCompatTextView>(R.id.tvErrorMessage).text = getString(R.string.error_valid_email)
            }
        } else {
            findViewById<AppCompatEditText>(R.id.etMobileEnterMobileNumber).setTextColor(ContextCompat.getColor(this, R.color.et_enter_mobile_text))
            findViewById<LinearLayout>(R.id.linearEnterMobileNumber).setBackgroundResource(R.drawable.linear_enter_mobile_back)
            findViewById<AppCompatTextView>(R.id.tvErrorMessage).visibility = View.GONE
        }
    }

    private fun isValid(): Boolean {

        // An empty country code fails silently, without any error styling.
        if (TextUtils.isEmpty(strCountryCode)) return false
        if (TextUtils.isEmpty(etMobileEnterMobileNumber.text.toString())) {
            setError(true)
            return false
        } else if (!TextUtils.isEmpty(etMobileEnterMobileNumber.text.toString())) {
            if (countryCodeName.equals("IN")) {
                if (etMobileEnterMobileNumber.text.toString().isPhone()) {
                    checkEmailPhone = 1
                    // The length filter already caps digit input at 10, so this mainly rejects
                    // numbers that are too short.
                    if (etMobileEnterMobileNumber.text.toString().length < 10 || etMobileEnterMobileNumber.text.toString().length > 10) {
                        setError(true)
                        // Both branches return false; an unchecked box is also turned red so both
                        // problems show at once.
                        if (!cbTOC.isChecked) {
                            cbTOC.setTextColor(ContextCompat.getColor(this, R.color.tv_error_mobile))
                            return false
                        } else {
                            return false
                        }
                    } else if (!cbTOC.isChecked) {
                        cbTOC.setTextColor(ContextCompat.getColor(this, R.color.tv_error_mobile))
                        return false
                    } else {
                        return true
                    }
                } else if (TextUtils.isEmpty(etMobileEnterMobileNumber.text.toString()) || !Patterns.EMAIL_ADDRESS.matcher(etMobileEnterMobileNumber.text.toString()).matches()) {
                    setError(true)
                    checkEmailPhone = 0
                } else {
                    if (!cbTOC.isChecked) {
                        cbTOC.setTextColor(ContextCompat.getColor(this, R.color.tv_error_mobile))
                        return false
                    }
                    checkEmailPhone = 0
                    return true
                }
            } else {
                if (TextUtils.isEmpty(etMobileEnterMobileNumber.text.toString()) || !Patterns.EMAIL_ADDRESS.matcher(etMobileEnterMobileNumber.text.toString()).matches()) {
                    setError(true)
                } else {
                    if (!cbTOC.isChecked) {
                        cbTOC.setTextColor(ContextCompat.getColor(this, R.color.tv_error_mobile))
                        return false
                    } else {
                        checkEmailPhone = 0
                        return true
                    }
                }
                checkEmailPhone = 0
            }


        } else if (!cbTOC.isChecked) {
            cbTOC.setTextColor(ContextCompat.getColor(this, R.color.tv_error_mobile))
            return false
        } else {
            return true
        }
        // The branches with a failed email pattern reach this line.
        return false
    }

    /**
     * Starts the SMS retriever before the connectivity check so that it can receive the OTP
     * message. Offline, it shows the internet dialog instead, whose retry re-enables the button
     * and calls login again with the same request.
     */
    fun login(b: LoginRequest) {

        startSmsRetriverListener()
        if (NetInfo.isInternetConnected(this)) {
            showLoading(this)
            WebService.getInstance().login(b, object : RemoteCallback<LoginResponse>() {
                override fun onSuccess(response: LoginResponse?) {
                    hideLoading(this@EnterMobileNumberActivity)
                    hideKeyboard(this@EnterMobileNumberActivity)

                    // Kotlin turns a null verificationId into the text "null", so a null response
                    // still writes a value here.
                    PreferenceHelper.getInstance().verificationId = response?.verificationId.toString()
                    PreferenceHelper.getInstance().checkEmailORPHONE = checkEmailPhone.toString()

                    // The OTP screen receives the whole response plus the location fields and the
                    // country code through this bundle.
                    bundle!!.putSerializable(Constant.LOGIN, response)

                    bundle!!.putString(Constant.CITY, city)
                    bundle!!.putString(Constant.STATE, state)
                    bundle!!.putString(Constant.COUNTRY, country)
                    bundle!!.putString(Constant.COUNTRY_CODE, strCountryCode)
                    launchNewSign(this@EnterMobileNumberActivity, EnterOTPActivity::class.java, bundle!!, false)
                }

                // dialogFor must be set before the sheet opens, because positiveBtnClicked reads
                // it.
                override fun onUnauthorized(message: String) {
                    hideLoading(this@EnterMobileNumberActivity)
                    findViewById<AppCompatButton>(R.id.btnNextSubmitEnterMobileNumber).isClickable = true
                    hideKeyboard(this@EnterMobileNumberActivity)
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                // Treated as a block: a blockTime of "30 seconds" becomes "30", stored as 30L and
                // passed as the duration. Non-numeric text makes toLong throw after block has
                // already been set to true; the catch swallows it, so the block screen never
                // opens.
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    hideLoading(this@EnterMobileNumberActivity)
                    findViewById<AppCompatButton>(R.id.btnNextSubmitEnterMobileNumber).isClickable = true
                    hideKeyboard(this@EnterMobileNumberActivity)
                    try {
                        PreferenceHelper.getInstance().block = true
                        PreferenceHelper.getInstance().blockTime = getSeconds(blockTime).toLong()
                        val bn = Bundle()
                        bn.putString(Constant.KEY_INTENT_DURATION, getSeconds(blockTime))
                        // The identifier goes in the phone slot when it passes isPhone and in the
                        // email slot otherwise.
                        if (b.auth_medium.isPhone()) {
                            com.valvinex.app.firebase.analytics.blockedUser(BaseApplication.getInstance().fireBaseAnalyticalAPI, b.auth_medium, "")
                            com.valvinex.app.clevertap.blockedUser(BaseApplication.getInstance().cleverTapAPI, b.auth_medium, "")
                        } else {
                            com.valvinex.app.firebase.analytics.blockedUser(BaseApplication.getInstance().fireBaseAnalyticalAPI, "", b.auth_medium)
                            com.valvinex.app.clevertap.blockedUser(BaseApplication.getInstance().cleverTapAPI, "", b.auth_medium)
                        }

                        // Opens the block screen through launchWithDataClear.
                        launchWithDataClear(this@EnterMobileNumberActivity, BlockActivity::class.java, bn)
                    } catch (e: Exception) {
                    }
                }

                // Re-enables the button and offers a retry that sends the identical request again.
                override fun onFiveHundredServerError(errorCode: Int) {
                    findViewById<AppCompatButton>(R.id.btnNextSubmitEnterMobileNumber).isClickable = true
                    showAPIFailError(this@EnterMobileNumberActivity, object : OnRetryClicked {
                        override fun onRetryClicked() {
                            login(b)
                        }
                    })
                }

                // A transport failure restores the controls but shows no message.
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    hideLoading(this@EnterMobileNumberActivity)
                    findViewById<AppCompatButton>(R.id.btnNextSubmitEnterMobileNumber).isClickable = true
                    hideKeyboard(this@EnterMobileNumberActivity)
                }

                // A rejection by the server is shown as an input error on the field.
                override fun onFailed(message: String, errorCode: Int) {
                    setError(true)
                    hideLoading(this@EnterMobileNumberActivity)
                    findViewById<AppCompatButton>(R.id.btnNextSubmitEnterMobileNumber).isClickable = true
                    hideKeyboard(this@EnterMobileNumberActivity)
                }
            })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    findViewById<AppCompatButton>(R.id.btnNextSubmitEnterMobileNumber).isClickable = true
                    login(b)
                }

            })
        }
    }

    /**
     * Strips the word "seconds" and the surrounding spaces, for example "45 seconds" becomes "45";
     * other text passes through unchanged.
     */
    private fun getSeconds(blockTime: String): String {
        return blockTime.replace("seconds", "").trim()
    }

    /**
     * Starts the SMS retriever and logs whether starting succeeded.
     */
    private fun startSmsRetriverListener() {
        // Get an instance of SmsRetrieverClient, used to start listening for a matching SMS message
        val client = SmsRetriever.getClient(this)
        // Starts SmsRetriever, which waits for ONE matching SMS message until timeout
        val task = client.startSmsRetriever()
        // The start result is only logged; login continues either way.
        task.addOnSuccessListener {
            Log.d(logTag, "Successfully started retriever, expect broadcast intent")

        }
        task.addOnFailureListener {
            Log.d(logTag, "Failed to start retriever, inspect Exception for more details")

        }
    }

    /**
     * Restores the three controls that onClick disables, so they work again after returning from
     * the terms, privacy or OTP screens.
     */
    override fun onResume() {
        super.onResume()
        findViewById<AppCompatButton>(R.id.btnNextSubmitEnterMobileNumber).isClickable = true
        findViewById<AppCompatTextView>(R.id.tvTnCEnterMobileNumber).isClickable = true
        findViewById<AppCompatTextView>(R.id.tvPrivacy).isClickable = true
    }

    companion object {

        val TAG = EnterMobileNumberActivity::class.java.simpleName

        /**
         * NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK together with
         * CLEAR_TOP removes the existing task so this screen becomes its root.
         */
        fun startWithClearTop(context: Context) {
            val intent = Intent(context, EnterMobileNumberActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Touches that no child view consumes hide the keyboard, and returning true marks them as
     * handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        hideKeyboard(this@EnterMobileNumberActivity)
        return true
    }

    override fun onScreenTouch() {

    }
}
