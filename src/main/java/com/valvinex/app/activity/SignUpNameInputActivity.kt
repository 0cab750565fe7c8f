/*
 * Collects a name, a gender and an optional email address or ten-digit mobile number during
 * sign-up or when adding another profile, then forwards everything to HangonActivity in a Bundle.
 * onCreate reads the incoming Bundle into fields, initView picks email or phone mode from a stored
 * preference, and getRelationGender may lock the gender choice from the relation extra. The
 * proceed click validates the fields in order, logs events to two analytics APIs, and builds
 * either an UpdateProfileRequest for the add-profile flow or a SkipProfileRequest through
 * ifUserNew. A nested SMS receiver reaches the most recently created instance through the
 * companion's ins to fill four OTP fields.
 */
package com.valvinex.app.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.autoReadSuccessful
import com.valvinex.app.clevertap.childGender
import com.valvinex.app.clevertap.signUpEmail
import com.valvinex.app.clevertap.signUpGender
import com.valvinex.app.clevertap.signUpName
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.finishActivity
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.isEmail
import com.valvinex.app.config.launchNewSign
import com.valvinex.app.dataManager.request.DeviceInfo
import com.valvinex.app.dataManager.request.SkipProfileRequest
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.app.firebase.analytics.autoReadSuccessful
import com.valvinex.app.firebase.analytics.childGender
import com.valvinex.app.firebase.analytics.signUpEmail
import com.valvinex.app.firebase.analytics.signUpGender
import com.valvinex.app.firebase.analytics.signUpName
import com.valvinex.app.view.GoEditText
import java.util.regex.Pattern

/**
 * Implements View.OnClickListener itself, so one onClick handles the two gender buttons, proceed
 * and verify by view id.
 */
class SignUpNameInputActivity : BaseActivity(), View.OnClickListener {
    /**
     * Gender sent with the sign-up request. It starts as GENDER_MALE and changes when a gender
     * button is tapped or when getRelationGender forces female.
     */
    private var gender = Constant.GENDER_MALE
    private var profileId = ""
    private var city: String = ""
    private var state: String = ""
    private var country: String = ""
    /**
     * Gender looked up from the app's relation list for the relation extra. It stays 0 when no
     * relation matches or the extra can't be parsed, which leaves both gender buttons clickable.
     */
    private var relationGender = 0
    /**
     * Read from the incoming Bundle. When true, the screen switches to the add-profile flow: the
     * bottom section and email field are hidden, system back is allowed, and an
     * UpdateProfileRequest is built instead of a SkipProfileRequest.
     */
    private var isFromAddProfile = false
    /**
     * These payment and profile values are only copied from the incoming Bundle into the outgoing
     * one, and only in the add-profile flow.
     */
    private var isRazorPay = false
    private var isStarPoint = false
    private var razorTransactionId = ""
    private var starPoints = ""
    private var isBlankProfile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_name_input)
        // Published first so MySMSBroadcastReceiver can reach this instance through getInstance().
        // The reference is replaced on every onCreate, and lateinit throws if it is read before
        // the first one.
        ins = this
        // Proceed starts disabled. The runnable posted at the end of onCreate re-enables it after
        // Constant.BTN_CLICK_DELAY, so taps in the first moments after opening are ignored.
        findViewById<AppCompatButton>(R.id.btnProceedSignUpNameInput).isEnabled = false
        findViewById<AppCompatButton>(R.id.btnProceedSignUpNameInput).isClickable = false
        initView()
        try {
            // toInt throws NumberFormatException when the relation extra is empty or not numeric.
            // The catch then skips the lookup, and relationGender keeps 0.
            getRelationGender(Utils.getStringIntentValue(this, Constant.KEY_INTENT_RELATION).toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both !! calls throw if the activity was started without the KEY_BUNDLE extra, so every
        // caller must supply it.
        var bundle = intent!!.getBundleExtra(Constant.KEY_BUNDLE)!!
        isFromAddProfile = bundle.getBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE)
        if (isFromAddProfile) {
            findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llBottom).visibility = View.VISIBLE
        }
        // Location values default to an empty string when absent; ifUserNew later puts them into
        // DeviceInfo.
        city = bundle.getString(Constant.CITY, "")
        state = bundle.getString(Constant.STATE, "")
        country = bundle.getString(Constant.COUNTRY, "")

        isRazorPay = bundle.getBoolean(Constant.IS_RAZOR_PAY)
        isStarPoint = bundle.getBoolean(Constant.IS_STAR_POINT)
        isBlankProfile = bundle.getBoolean(Constant.IS_BLANK_PROFILE)
        try {
            // Order matters here. If one of these keys is missing, its !! throws, the catch
            // swallows the exception and the remaining assignments are skipped, leaving those
            // fields at their empty defaults. For example, a missing transaction id also leaves
            // starPoints and profileId empty.
            razorTransactionId = bundle.getString(Constant.KEY_RAZOR_TRANSACTION_ID)!!
            starPoints = bundle.getString(Constant.STAR_POINTS)!!
            profileId = bundle.getString(Constant.PROFILE_ID)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after initView, so in the add-profile flow this title overrides the email or mobile
        // title that initView chose, and the contact field is hidden.
        if (isFromAddProfile) {
            findViewById<AppCompatTextView>(R.id.tvDescSignUpNameInput).text = getString(R.string.title_name)
            findViewById<AppCompatTextView>(R.id.tvTitleEmailSignUpInput).visibility = View.GONE
            findViewById<LinearLayout>(R.id.linearEmailSignUpInput).visibility = View.GONE
        }
        // Handler() binds to the current thread's looper, which is the main thread in onCreate, so
        // the button is re-enabled on the UI thread.
        Handler().postDelayed({
            findViewById<AppCompatButton>(R.id.btnProceedSignUpNameInput).isClickable = true
            findViewById<AppCompatButton>(R.id.btnProceedSignUpNameInput).isEnabled = true
        }, Constant.BTN_CLICK_DELAY)
    }

    /**
     * Switches one input between error and normal styling. With isError true it sets the error
     * background and a red hint and shows msg; with false it restores the normal background and
     * the default hint colour and hides the message view. msg is written in both cases, and the
     * message text colour is set to red either way.
     */
    private fun errorCheck(linearError: LinearLayout, tvError: TextView, inputError: EditText, msg: String, isError: Boolean) {
        if (isError) {
            linearError.setBackgroundResource(R.drawable.shape_error_otp)
            tvError.setTextColor(ContextCompat.getColor(this, R.color.tv_error_red))
            inputError.setHintTextColor(ContextCompat.getColor(this, R.color.tv_error_red))
            tvError.visibility = View.VISIBLE
            tvError.text = msg
        } else {
            linearError.setBackgroundResource(R.drawable.linear_enter_mobile_back)
            tvError.setTextColor(ContextCompat.getColor(this, R.color.tv_error_red))
            inputError.setHintTextColor(ContextCompat.getColor(this, R.color.default_text))
            tvError.visibility = View.GONE
            tvError.text = msg
        }
    }

    /**
     * Builds the skip-profile request from the intent extras plus the typed name and contact and
     * the gender selected with the buttons, then hands it to HangonActivity with SKIP_PROFILE set.
     */
    private fun ifUserNew() {
        // Everything except the name, the contact text and the gender comes from this activity's
        // own intent extras through Utils.getStringIntentValue or from stored preferences.
        val edtName = findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString()
        val birthDate = Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_DATE)
        val birthTime = Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_TIME)
        val birthTimeDiff = Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_TIME_DIFF)
        val birthPlaceName = Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_PLACE_ADDRESS)
        val birthPlaceLatitude = Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_PLACE_LATITUDE)
        val birthPlaceLongitude = Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_PLACE_LONGITUDE)
        val deviceType = Constant.DEVICE_TYPE
        val verificationId = PreferenceHelper.getInstance().verificationId
        val deviceId = ConfigBuildType.getInstance().getDevcieId(this)
        val language = "${PreferenceHelper.getInstance().language}"
        val email = findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString()
        val fcmToken = PreferenceHelper.getInstance().fcmToken
        // DeviceInfo combines the location read from the incoming Bundle with the device model,
        // manufacturer, SDK level, app version and device id.
        var deviceInfo = DeviceInfo (city, state, country, Build.MODEL, Build.MANUFACTURER, Constant.appVersion, "${Build.VERSION.SDK_INT}", ConfigBuildType.getInstance().getDevcieId(this@SignUpNameInputActivity))
        // !! throws if the stored country has no iso2 code, and that stops the launch below.
        val cCode = PreferenceHelper.getInstance().country.iso2!!
        val skipRequest = SkipProfileRequest(edtName, gender, birthDate, birthTime, birthTimeDiff, birthPlaceName, birthPlaceLatitude, birthPlaceLongitude, deviceType, verificationId, deviceId, language, email, fcmToken, deviceInfo, cCode)
        var bundle = Bundle()
        bundle.putSerializable(Constant.skip, skipRequest)
        bundle.putBoolean(Constant.SKIP_PROFILE, true)
        launchNewSign(this,HangonActivity::class.java,bundle,true)
    }

    /**
     * Registers this activity as the click listener and configures the contact field. When
     * checkEmailORPHONE equals "1", the field becomes an email field; any other value makes it a
     * numeric field capped at 10 characters by LengthFilter.
     */
    private fun initView() {
        findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnProceedSignUpNameInput).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnVerify).setOnClickListener(this)
        if (PreferenceHelper.getInstance().checkEmailORPHONE.equals("1")) {
            findViewById<AppCompatTextView>(R.id.tvDescSignUpNameInput).text = getString(R.string.title_name_email)
            findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).hint = getResources().getString(R.string.your_email_here)
            findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            findViewById<ImageView>(R.id.ivImage).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.envelope))
        } else {
            findViewById<AppCompatTextView>(R.id.tvDescSignUpNameInput).text = getString(R.string.title_name_mobile)
            findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).hint = getResources().getString(R.string.title_enter_mobile)
            // LengthFilter stops typing beyond 10 characters, so in practice the proceed check
            // that rejects lengths other than 10 only catches shorter numbers.
            findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).filters = arrayOf(InputFilter.LengthFilter(10))
            findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).inputType = InputType.TYPE_CLASS_NUMBER
            findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).inputType = InputType.TYPE_CLASS_NUMBER
            findViewById<ImageView>(R.id.ivImage).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.contact))
        }
        // Both watchers only clear an error once their field has text; errors are shown only from
        // onClick.
        findViewById<AppCompatEditText>(R.id.edNameSignUpInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    errorCheck(findViewById<LinearLayout>(R.id.linearSignUpNameInput), findViewById(R.id.tvNameError), findViewById<AppCompatEditText>(R.id.edNameSignUpInput), getString(R.string.error_empty_name), false)
                }
            }
        })
        findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    errorCheck(findViewById<LinearLayout>(R.id.linearEmailSignUpInput), findViewById(R.id.tvEmailError), findViewById<AppCompatEditText>(R.id.edEmailSignUpInput), getString(R.string.error_valid_name), false)
                }
            }
        })
    }

    /**
     * Returns true when the text contains at least one Unicode letter anywhere, not only when it
     * consists entirely of letters. For example, "A1" passes, while "123" and an empty string
     * fail. The pattern is compiled on every call.
     */
    fun isValidName(name: String?): Boolean {
        val pattern = Pattern.compile("\\p{L}")
        return pattern.matcher(name).find()
    }

    /**
     * Dispatches by view id; a view whose id is not listed falls through with no effect.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Both gender branches set the field and restyle the two buttons as a pair. The chosen
            // button gets the selected background, a tick icon and white text; the other returns
            // to its normal background with no icon and black text.
            R.id.tvGenderMaleSignUpNameInput -> {
                hideKeyboard(this)
                gender = Constant.GENDER_MALE
                findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).background = ContextCompat.getDrawable(this, R.drawable.selected_male_back)
                findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_small_white, 0, 0, 0)
                findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).setTextColor(ContextCompat.getColor(this, R.color.white))

                findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).background = ContextCompat.getDrawable(this, R.drawable.normal_female_back)
                findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            R.id.tvGenderFemaleSignUpNameInput -> {
                hideKeyboard(this)
                gender = Constant.GENDER_FEMALE
                findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).background = ContextCompat.getDrawable(this, R.drawable.selected_female_back)
                findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_small_white, 0, 0, 0)
                findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).setTextColor(ContextCompat.getColor(this, R.color.white))

                findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).background = ContextCompat.getDrawable(this, R.drawable.normal_male_back)
                findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            // Checks run in order and stop at the first failure: empty name, then a name with no
            // letter, then the contact text only if it is non-empty. In email mode ("1") the
            // contact must pass isEmail; in phone mode ("0") it must be exactly 10 characters, so
            // "98765" fails and "9876543210" passes. An empty contact skips both contact checks.
            R.id.btnProceedSignUpNameInput -> {
                if (findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString().length == 0) {
                    errorCheck(findViewById<LinearLayout>(R.id.linearSignUpNameInput), findViewById(R.id.tvNameError), findViewById<AppCompatEditText>(R.id.edNameSignUpInput), getString(R.string.error_empty_name), true)
                } else if (!isValidName(findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString())) {
                    errorCheck(findViewById<LinearLayout>(R.id.linearSignUpNameInput), findViewById(R.id.tvNameError), findViewById<AppCompatEditText>(R.id.edNameSignUpInput), getString(R.string.error_valid_name), true)
                } else if (findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString().length > 0 && PreferenceHelper.getInstance().checkEmailORPHONE.equals("1") && !isEmail(findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString())) {
                    errorCheck(findViewById<LinearLayout>(R.id.linearEmailSignUpInput), findViewById(R.id.tvEmailError), findViewById<AppCompatEditText>(R.id.edEmailSignUpInput), getString(R.string.error_valid_email), true)
                } else if (findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString().length > 0 && PreferenceHelper.getInstance().checkEmailORPHONE.equals("0") && (findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString().length < 10 || findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString().length > 10)) {
                    errorCheck(findViewById<LinearLayout>(R.id.linearEmailSignUpInput), findViewById(R.id.tvEmailError), findViewById<AppCompatEditText>(R.id.edEmailSignUpInput), getString(R.string.error_valid_contact), true)
                } else {
                    // Add-profile flow. The gender sent in UpdateProfileRequest is the KEY_GENDER
                    // extra parsed as an Int, while the gender field is only logged as
                    // childGender. The name, contact and language come from this screen and from
                    // preferences.
                    if (isFromAddProfile) {
                        val fireBaseAnalyticalApi = BaseApplication.getInstance().fireBaseAnalyticalAPI
                        fireBaseAnalyticalApi.childGender(gender)
                        val cleverTapApi = BaseApplication.getInstance().cleverTapAPI
                        cleverTapApi.childGender(gender)
                        var updateProfileRequest = UpdateProfileRequest(findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString(), PreferenceHelper.getInstance().user.phone, Utils.getStringIntentValue(this, Constant.KEY_GENDER).toInt(), Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_DATE), Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_TIME), Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_TIME_DIFF), Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_PLACE_ADDRESS), Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_PLACE_TIMEZONE), Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_PLACE_LATITUDE), Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_PLACE_LONGITUDE), Utils.getStringIntentValue(this, Constant.KEY_INTENT_BIRTH_PLACE_ADDRESS), "", "", "", "", "", "", "", "", "", "", "", "${PreferenceHelper.getInstance().language}", findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString())
                        val bundle = Bundle()
                        // Payment and profile values read in onCreate are passed on unchanged, so
                        // HangonActivity receives the same flags this screen was given.
                        bundle.putSerializable(Constant.PROFILE, updateProfileRequest)
                        bundle.putBoolean(Constant.FROM_NAME_INPUT, true)
                        bundle.putBoolean(Constant.KEY_INTENT_ADD_NEW_PROFILE, isFromAddProfile)
                        bundle.putString(Constant.KEY_INTENT_RELATION, Utils.getStringIntentValue(this, Constant.KEY_INTENT_RELATION))
                        bundle.putString(Constant.PAYMENT_ORDER_ID, Utils.getStringIntentValue(this, Constant.PAYMENT_ORDER_ID))

                        bundle.putBoolean(Constant.IS_RAZOR_PAY, isRazorPay)
                        bundle.putBoolean(Constant.IS_STAR_POINT, isStarPoint)
                        bundle.putString(Constant.KEY_RAZOR_TRANSACTION_ID, razorTransactionId)
                        bundle.putString(Constant.STAR_POINTS, starPoints)
                        bundle.putBoolean(Constant.IS_BLANK_PROFILE, isBlankProfile)
                        bundle.putString(Constant.PROFILE_ID, profileId)

                        launchNewSign(this,HangonActivity::class.java,bundle,true)
                    } else {
                        // New-user flow. The name, contact text and gender are logged to both
                        // analytics APIs before ifUserNew builds and launches the skip-profile
                        // request.
                        val fireBaseAnalyticalApi = BaseApplication.getInstance().fireBaseAnalyticalAPI
                        fireBaseAnalyticalApi.signUpName(findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString())
                        val cleverTapApi = BaseApplication.getInstance().cleverTapAPI
                        cleverTapApi.signUpName(findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString())

                        fireBaseAnalyticalApi.signUpEmail(findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString())
                        cleverTapApi.signUpEmail(findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString())

                        fireBaseAnalyticalApi.signUpGender("$gender")
                        cleverTapApi.signUpGender(gender)
                        ifUserNew()
                    }
                    // Runs after either launch so that a second tap cannot start HangonActivity
                    // again. Nothing here makes the button clickable again, and onCreate's delayed
                    // enable runs only once.
                    findViewById<AppCompatButton>(R.id.btnProceedSignUpNameInput).isClickable = false
                }
            }
            // Applies isValidName to the contact field, so any text that contains a letter shows
            // the tick and hides the button. putOtpAfterReceive triggers this branch through
            // performClick.
            R.id.btnVerify -> {
                if (!isValidName(findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString())) {
                    errorCheck(findViewById<LinearLayout>(R.id.linearEmailSignUpInput), findViewById(R.id.tvEmailError), findViewById<AppCompatEditText>(R.id.edEmailSignUpInput), getString(R.string.error_valid_email), true)
                } else {
                    findViewById<ImageView>(R.id.ivTickImage).visibility = View.VISIBLE
                    findViewById<AppCompatButton>(R.id.btnVerify).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Hides the progress bar each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Declared nested rather than inner, so it holds no activity reference and reaches the screen
     * only through getInstance(), which requires onCreate to have run first. It reacts only to
     * SMS_RETRIEVED_ACTION, and every exception inside is caught and printed.
     */
    class MySMSBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                    val extras = intent.extras
                    val status: Status = requireNotNull(extras)[SmsRetriever.EXTRA_STATUS] as Status
                    // SUCCESS and TIMEOUT each log a result to both analytics APIs; any other
                    // status code is ignored.
                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val fireBaseAnalyticalApi = BaseApplication.getInstance().fireBaseAnalyticalAPI
                            fireBaseAnalyticalApi.autoReadSuccessful("Successful")
                            val cleverTapApi = BaseApplication.getInstance().cleverTapAPI
                            cleverTapApi.autoReadSuccessful("Successful")
                            val message: String = requireNotNull(extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String)
                            // Takes the four characters at indexes 38 to 41. A message shorter
                            // than 42 characters throws StringIndexOutOfBoundsException, which the
                            // outer catch swallows.
                            val finalMessage = message.substring(38, 42)
                            getInstance().putOtpAfterReceive(finalMessage)
                        }
                        CommonStatusCodes.TIMEOUT -> {
                            val fireBaseAnalyticalApi = BaseApplication.getInstance().fireBaseAnalyticalAPI
                            fireBaseAnalyticalApi.autoReadSuccessful("Failed")
                            val cleverTapApi = BaseApplication.getInstance().cleverTapAPI
                            cleverTapApi.autoReadSuccessful("Failed")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes the code into the four OTP fields on the UI thread, one character per field, then
     * clicks verify. Every character must be a digit, and the receiver always passes exactly four
     * characters. For example, "4821" fills the fields with 4, 8, 2 and 1, while "48a1" is dropped
     * without any message.
     */
    private fun putOtpAfterReceive(finalMessage: String) {
        runOnUiThread {
            if (finalMessage.matches("[0-9]+".toRegex()) && !TextUtils.isEmpty(finalMessage)) {
                findViewById<GoEditText>(R.id.editOneEnterOtp).setText(java.lang.String.valueOf(finalMessage[0]))
                findViewById<GoEditText>(R.id.editTwoEnterOtp).setText(java.lang.String.valueOf(finalMessage[1]))
                findViewById<GoEditText>(R.id.editThreeEnterOtp).setText(java.lang.String.valueOf(finalMessage[2]))
                findViewById<GoEditText>(R.id.editFourEnterOtp).setText(java.lang.String.valueOf(finalMessage[3]))
                findViewById<AppCompatButton>(R.id.btnVerify).performClick()
            }
        }
    }


    /**
     * The add-profile flow uses the default back behaviour; the sign-up flow instead closes the
     * screen through the finishActivity helper.
     */
    override fun onBackPressed() {
        if (isFromAddProfile) {
            super.onBackPressed()
        } else {
            finishActivity(this)
        }
    }

    /**
     * Scans every relation in BaseApplication and skips those with a null id or a null gender. If
     * several ids match, the last one's gender wins. relation.id is parsed with toInt, which
     * throws on a non-numeric id; the exception propagates to the catch in onCreate.
     */
    fun getRelationGender(relationId: Int) {
        for (relation in BaseApplication.getInstance().relations) {
            if (relation.id != null) {
                val relationIdAPI = relation.id!!.toInt()
                val relationInput = relationId
                if (relationIdAPI == relationInput) {
                    if (relation.gender != null) {
                        relationGender = relation.gender!!
                    }
                }
            }
        }
        // Female locks both buttons and selects female, including its visual state. Male locks
        // both buttons without changing the field or the styling, so gender stays at its
        // GENDER_MALE default. Any other value, such as 0 when nothing matched, keeps both buttons
        // clickable.
        if (relationGender == Constant.GENDER_FEMALE || relationGender == Constant.GENDER_MALE) {
            if (relationGender == Constant.GENDER_FEMALE) {
                findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).isClickable = false
                findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).isClickable = false
                gender = Constant.GENDER_FEMALE
                findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).background = ContextCompat.getDrawable(this, R.drawable.selected_female_back)
                findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_small_white, 0, 0, 0)
                findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).setTextColor(ContextCompat.getColor(this, R.color.white))

                findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).background = ContextCompat.getDrawable(this, R.drawable.normal_male_back)
                findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).setTextColor(ContextCompat.getColor(this, R.color.black))

            } else if (relationGender == Constant.GENDER_MALE) {
                findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).isClickable = false
                findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).isClickable = false
            }
        } else {
            findViewById<AppCompatTextView>(R.id.tvGenderMaleSignUpNameInput).isClickable = true
            findViewById<AppCompatTextView>(R.id.tvGenderFemaleSignUpNameInput).isClickable = true
        }
    }

    /**
     * Touches that no child view consumes hide the keyboard, and returning true reports the event
     * as handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        hideKeyboard(this)
        return true
    }

    /**
     * Static holder for the most recently created instance, read by MySMSBroadcastReceiver.
     */
    companion object {
        lateinit var ins: SignUpNameInputActivity
        fun getInstance() = ins
    }

}
