/*
 * Runs the sign-up step that collects a name, birth date, birth time with an optional uncertainty
 * margin, birth place and gender, then asks the server for existing profiles that match. Each
 * field is picked in its own bottom sheet, and its result is kept in the final* fields and
 * latitude/longitude, which Proceed validates and sends in a LinkedProfileRequest. When matches
 * come back, a fifth sheet lists them and steps through a small state machine kept in the tag of
 * layoutBtnLinkedProfile: "1" list, "2" email or phone entry, "3" OTP entry, "4" verifying. A
 * successful OTP check, a skip, or an empty match list each end by launching HangonActivity with a
 * serialized request. Every choice is also reported to both analytics APIs exposed by
 * BaseApplication.
 */
package com.valvinex.app.activity

import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.shawnlin.numberpicker.NumberPicker
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.adapter.LinkedProfileAdapter
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.ProfileOnItemClick
import com.valvinex.app.callbacks.RecyclerItemClickListener
import com.valvinex.app.clevertap.*
import com.valvinex.app.config.*
import com.valvinex.app.dataManager.DeleteProfileResponse
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.dataManager.request.DeviceInfo
import com.valvinex.app.dataManager.request.InitLinkAccountRequest
import com.valvinex.app.dataManager.request.LinkAccountRequest
import com.valvinex.app.dataManager.request.LinkedProfileRequest
import com.valvinex.app.dataManager.request.SkipProfileRequest
import com.valvinex.app.dataManager.response.LinkedProfileData
import com.valvinex.app.dataManager.response.LinkedProfileResponse
import com.valvinex.app.dataManager.response.LoginResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.*
import com.valvinex.app.view.GoEditText
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import java.util.Arrays
import java.util.Locale

import retrofit2.Call

/**
 * The activity is its own click listener for most views and is dispatched by view id in onClick.
 * It also receives the OK and cancel callbacks of the shared bottom-sheet dialog, and it receives
 * profile taps from LinkedProfileAdapter through ProfileOnItemClick.onItemClick.
 */
class CompleteSignUpActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick,
    ProfileOnItemClick {
    /**
     * The five sheet behaviors are set in initView and InitLinkedProfile and are later used with
     * !!. Any method that touches them, such as onBackPressed or collapseIfExpanded, therefore
     * needs onCreate to have finished.
     */
    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var linkedProfileBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * This value is year, 1-based month and day, joined by hyphens and each passed through
     * formatDateAndTime. It is filled in by the date sheet's Done button. Empty means the date has
     * not been picked yet.
     */
    private var finalBirthDate = ""
    /**
     * This value is hour, minute and a fixed "00" seconds part, joined by colons. It is set only
     * when the time sheet's Done button is pressed, so changing the switch alone never fills it.
     */
    private var finalBirthTime = ""
    /**
     * The margin is "0" while the uncertainty switch is off; otherwise it is one of the twelve
     * labels from "5" to "60" shown by the number picker.
     */
    private var finalDifferenceBirthTime = "0"
    /**
     * The name is the primary text of the chosen autocomplete prediction. The address is its full
     * text, and that address is the value the requests send as the place.
     */
    private var finalBirthPlaceName = ""
    private var finalBirthPlaceAddress = ""
    /**
     * Latitude and longitude stay empty until getPlacesById succeeds. Proceed treats both being
     * empty as a missing birth place, even when a name was picked.
     */
    private var latitude = ""
    private var longitude = ""
    private var timezone = ""
    /**
     * Each flag is true while its tile may still be selected. Selecting a tile clears its own flag
     * and sets the other, so a second tap on the already selected tile changes nothing.
     */
    private var femaleCheck = true
    private var maleCheck = true
    private var clickedDiff = false
    /**
     * This holds the displayed label of the tapped tile. It turns into finalSelectedGender only
     * when the gender sheet's Done button is pressed.
     */
    private var selectedGender = ""
    /**
     * The gender is sent as a numeric code: "2" for the female label and "1" for anything else.
     * ifUserNew converts it with toInt, so it must be non-empty there.
     */
    private var finalSelectedGender = ""
    /**
     * The list is shared with placeAdapter. getPlacesData replaces its contents on each successful
     * autocomplete response, and the row click reads from it by position.
     */
    private val placesList = ArrayList<PlacePOJO>()
    private lateinit var placeAdapter: PlacesAdapter
    /**
     * This records which dialog is open, so that positiveBtnClicked can tell the age-restriction
     * dialog apart from the session-expired one.
     */
    var dialogFor: String = ""
    /**
     * The timer drives the resend countdown; collapsing the linked-profile sheet cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var otp = ""
    private var otp1 = ""
    private var otpVia = "Manual"
    /**
     * Both values come from the server or the chosen profile: auth_medium from the init-link
     * response, and selected_auth_id from the tapped profile's user_id. They are sent back in the
     * later link requests.
     */
    private var auth_medium = ""
    private var selected_auth_id = ""
    /**
     * This flag is true when the chosen profile's username is not numeric once its asterisks are
     * stripped. It selects the email wording instead of the phone wording in the error messages.
     */
    var chekEmailPhone: Boolean = false
    /**
     * These start as "NA" and are passed unchanged into DeviceInfo by ifUserNew; nothing in this
     * class changes them.
     */
    private var city = "NA"
    private var country = "NA"
    private var state = "NA"
    private var REQUEST_HINT_PHONE_NUMBER = 1
    private val PERMISSION_CODE = 114
    private var TAG = CompleteSignUpActivity::class.java.simpleName
    /**
     * The adapter is created in InitLinkedProfile and is filled from linkProfileApi when the
     * server returns at least one match.
     */
    private var linkAdapeter: LinkedProfileAdapter? = null
    /**
     * initView runs before InitLinkedProfile. InitLinkedProfile creates the fifth sheet behavior,
     * which collapseIfExpanded and onBackPressed dereference.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_sign_up)
        initView()
        InitLinkedProfile()
    }

    /**
     * initView sets up the four field sheets, their pickers and the place search, then wires the
     * field rows and the name watcher. The adapter and the pickers are configured before the
     * listeners that read them are added.
     */
    private fun initView() {
        // All five sheet frames are made visible here, before the behaviors are attached below.
        findViewById<View>(R.id.frameBottomSheetGender).visibility = View.VISIBLE
        findViewById<View>(R.id.frameBottomSheetPlace).visibility = View.VISIBLE
        findViewById<View>(R.id.frameBottomSheetTime).visibility = View.VISIBLE
        findViewById<View>(R.id.frameBottomSheetDate).visibility = View.VISIBLE
        findViewById<View>(R.id.frameBottomSheetLinkedProfile).visibility = View.VISIBLE
        // Both single-card preference flags are set to true as soon as this screen opens.
        PreferenceHelper.getInstance().newUserForSingleCardFrequent = true
        PreferenceHelper.getInstance().newUserForSingleCard = true
        findViewById<ImageView>(R.id.ivback).setOnClickListener(View.OnClickListener {
            hideKeyboard(this)
            finishActivity(this)
        })
        // The cursor is put at the end of any text already in the place search field.
        findViewById<AppCompatEditText>(R.id.searchPlace).setSelection(
            findViewById<AppCompatEditText>(
                R.id.searchPlace
            ).getText()!!.length
        )

        // BottomSheetBehavior.from throws IllegalArgumentException when the frame's layout params
        // carry no BottomSheetBehavior, so each frame must be a bottom sheet child of a
        // CoordinatorLayout in the layout.
        birthDateBottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetDate))
        birthTimeBottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetTime))
        birthPlaceBottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetPlace))
        genderBottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetGender))

        // The adapter must exist before initRecyclerView and performSearchBirthPlace run, because
        // both use it and it is lateinit.
        placeAdapter = PlacesAdapter(this, placesList)

        // The same callback is attached to each sheet, so the dim overlay and the row clickability
        // behave the same whichever sheet moves.
        bottomSheetCallBack(birthDateBottomSheetBehavior)
        bottomSheetCallBack(birthTimeBottomSheetBehavior)
        bottomSheetCallBack(birthPlaceBottomSheetBehavior)
        bottomSheetCallBack(genderBottomSheetBehavior)
        // FOCUS_BLOCK_DESCENDANTS keeps focus off the pickers' inner child views.
        findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).descendantFocusability =
            DatePicker.FOCUS_BLOCK_DESCENDANTS
        findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).descendantFocusability =
            TimePicker.FOCUS_BLOCK_DESCENDANTS

        // The number picker must be configured before the switch listener below runs, because that
        // listener reads its displayedValues and value.
        initNumberPickerValues()
        initRecyclerView()
        performSearchBirthPlace()
        setDefaultDateAndTime()
        chooseGender()

        // The switch shows or hides the margin picker. When it turns on, it takes the picker's
        // current label right away, because the picker's change listener fires only on later
        // changes.
        findViewById<SwitchCompat>(R.id.ivRadioButton).setOnCheckedChangeListener { compoundButton, boolean ->
            clickedDiff = boolean
            changeViewBirthTimeDiffInterval(clickedDiff)
            if (clickedDiff) {
                val picker = findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime)
                // The picker values run from 1 to 12, so the label index is value - 1; for
                // example, value 3 gives "15".
                finalDifferenceBirthTime = picker.displayedValues[picker.value - 1]
                findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.linearBottomBirthTimeSheet).visibility =
                    View.VISIBLE
            } else {
                // Turning the switch off resets the margin to "0" and strips the margin label from
                // the birth-time text through changeViewBirthTimeDiffInterval.
                finalDifferenceBirthTime = "0"
                findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).visibility = View.GONE
                findViewById<LinearLayout>(R.id.linearBottomBirthTimeSheet).visibility = View.GONE
            }
        }

        // The tapping rows, the Proceed button, both Done buttons and the dim overlay all go to
        // onClick. The gender tiles are wired separately in chooseGender.
        findViewById<LinearLayout>(R.id.linearBirthDate).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearBirthTime).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearBirthPlace).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearGender).setOnClickListener(this)
        findViewById<SwitchCompat>(R.id.ivRadioButton).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnDoneBirthDateBottomSheet).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnDoneBirthTimeBottomSheet).setOnClickListener(this)
        findViewById<View>(R.id.viewCompleteSignUp).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.edYourName).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Typing any character clears the red error state that Proceed put on the name row;
            // deleting back to empty does not set it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.length > 0) {
                    errorCheck(
                        false,
                        findViewById<LinearLayout>(R.id.linearName),
                        findViewById(R.id.tvUsername),
                        findViewById(R.id.edYourName),
                        false
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * onBackClear puts the linked-profile sheet back to step "1". It shows the bottom bar and the
     * default header, hides the loader and the status banner, and empties the four OTP boxes and
     * the username field.
     */
    private fun onBackClear() {
        findViewById<LinearLayout>(R.id.llBottom).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgCustomLoader).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tvHeader1).text =
            getString(R.string.linked_profile_message)
        findViewById<AppCompatTextView>(R.id.tvHeader1).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llHeader2).visibility = View.GONE
        findViewById<GoEditText>(R.id.editFourEnterOtp).setText("")
        findViewById<GoEditText>(R.id.editOneEnterOtp).setText("")
        findViewById<GoEditText>(R.id.editThreeEnterOtp).setText("")
        findViewById<GoEditText>(R.id.editTwoEnterOtp).setText("")
        findViewById<AppCompatEditText>(R.id.edUserName).setText("")
        // Tag "1" with the skip label shows the profile list and hides both the username input and
        // the OTP section.
        linkedProfieVisibility("1", R.string.skip, View.VISIBLE, View.GONE, View.GONE)
        findViewById<AppCompatEditText>(R.id.edUserName).setBackgroundResource(R.drawable.linear_enter_mobile_back)
    }

    /**
     * setDefaultDateAndTime opens the date picker on a fixed default date, stops it from going
     * past now, and on API 23 and above opens the time picker at 12:00 in 12-hour mode.
     */
    private fun setDefaultDateAndTime() {
        // DatePicker months are 0-based, so 6 here stands for July, and the default is 15 July
        // 1985.
        findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).updateDate(1985, 6, 15)
        // Subtracting one second keeps the current instant itself out of reach, so no future date
        // can be picked.
        findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).maxDate =
            System.currentTimeMillis() - 1000
        // The hour and minute setters exist only from API 23; on older devices the time picker
        // keeps its own default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).hour = 12
            findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).minute = 0
            findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).setIs24HourView(false)
        }
    }

    /**
     * initNumberPickerValues maps the picker's values 1 to 12 onto twelve labels, 5 to 60 in steps
     * of 5. The labels are read back by index value - 1.
     */
    private fun initNumberPickerValues() {
        val mStringValues =
            arrayOf<String>("5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60")
        // The range starts at 1, not 0, which is why every lookup below subtracts one.
        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).minValue = 1
        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).maxValue = mStringValues.size
        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).displayedValues = mStringValues
        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).orientation =
            LinearLayout.HORIZONTAL
        // The listener fires when the user moves the picker. It receives the new value in i2,
        // rewrites the helper text, stores the label, and reports it to both analytics APIs.
        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).setOnValueChangedListener { numberPicker, i, i2 ->
            findViewById<AppCompatTextView>(R.id.tvErrorRateTimeBottomSheet).setText(
                getString(
                    R.string.birth_time_diff
                ) + mStringValues[i2 - 1] + " "
            )
            // For example, a new value of 4 stores "20" as the margin.
            finalDifferenceBirthTime = mStringValues[i2 - 1]
            signUpTimeDiff(
                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                finalDifferenceBirthTime
            )
            signUpTimeDiff(BaseApplication.getInstance().cleverTapAPI, finalDifferenceBirthTime)
        }
    }

    /**
     * bottomSheetCallBack ties the dim overlay to a sheet's movement and blocks the four field
     * rows while any sheet slides. The rows come back once the sheet settles collapsed. A null
     * behavior throws here because of !!.
     */
    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // The overlay's alpha follows the slide offset, so it fades in as the sheet rises.
            override fun onSlide(view: View, v: Float) {

                findViewById<View>(R.id.viewCompleteSignUp).visibility = View.VISIBLE
                findViewById<View>(R.id.viewCompleteSignUp).alpha = v
                // The rows are made unclickable so that a tap behind a moving sheet cannot open a
                // second sheet.
                findViewById<LinearLayout>(R.id.linearBirthDate).isClickable = false
                findViewById<LinearLayout>(R.id.linearBirthTime).isClickable = false
                findViewById<LinearLayout>(R.id.linearBirthPlace).isClickable = false
                findViewById<LinearLayout>(R.id.linearGender).isClickable = false

            }

            // Only collapsing undoes the overlay and the row blocking; other end states leave them
            // as they are.
            override fun onStateChanged(view: View, i: Int) {
                // 4 is the value of BottomSheetBehavior.STATE_COLLAPSED.
                if (i == 4) {
                    hideKeyboard(this@CompleteSignUpActivity)
                    findViewById<View>(R.id.viewCompleteSignUp).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.linearBirthDate).isClickable = true
                    findViewById<LinearLayout>(R.id.linearBirthTime).isClickable = true
                    findViewById<LinearLayout>(R.id.linearBirthPlace).isClickable = true
                    findViewById<LinearLayout>(R.id.linearGender).isClickable = true
                }
            }
        })
    }

    /**
     * initRecyclerView sets up the vertical results list for the place search, and handles a row
     * tap by filling in the place and starting the coordinate lookup.
     */
    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rvBirthPlaceBottomSheet).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rvBirthPlaceBottomSheet).itemAnimator =
            DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.rvBirthPlaceBottomSheet).addItemDecoration(
            ItemOffsetDecoration(this, R.dimen.dimen_5_dp)
        )
        findViewById<RecyclerView>(R.id.rvBirthPlaceBottomSheet).adapter = placeAdapter
        // RecyclerItemClickListener reports the tapped position. That position indexes placesList,
        // which the latest autocomplete response may have replaced.
        findViewById<RecyclerView>(R.id.rvBirthPlaceBottomSheet).addOnItemTouchListener(
            RecyclerItemClickListener(
                this,
                findViewById(R.id.rvBirthPlaceBottomSheet),
                object : RecyclerItemClickListener.OnItemClickListener {
                    // The name and address go to the search box, the visible field and the final*
                    // fields, and both analytics APIs get POB events. The coordinate fetch starts,
                    // and the sheet collapses. Any exception from the lookup is printed, and the
                    // sheet stays open.
                    override fun onItemClick(view: View, i: Int) {
                        try {
                            hideKeyboard(this@CompleteSignUpActivity)
                            placeAdapter.notifyDataSetChanged()
                            // Setting this text fires the search field's watcher, which starts
                            // another autocomplete request for the chosen name.
                            findViewById<AppCompatEditText>(R.id.searchPlace).setText(
                                placesList[i]?.getPlaceText.toString()
                            )
                            findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).text =
                                placesList[i]?.getPlaceAddress.toString()
                            finalBirthPlaceName = placesList[i]?.getPlaceText.toString()
                            signUpProcess(
                                BaseApplication.getInstance().fireBaseAnalyticalAPI, "POB",
                                finalBirthPlaceName
                            )
                            signUpProcess(
                                BaseApplication.getInstance().cleverTapAPI, "POB",
                                finalBirthPlaceName
                            )
                            signUpPob(
                                BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                finalBirthPlaceName
                            )
                            signUpPob(BaseApplication.getInstance().cleverTapAPI, finalBirthPlaceName)
                            finalBirthPlaceAddress =
                                placesList[i]?.getPlaceAddress.toString()
                            // Only the place id is passed on. Coordinates are cleared and filled in
                            // again when the fetch succeeds.
                            latitude = ""
                            longitude = ""
                            // The fetch is asynchronous; until it succeeds, latitude and longitude
                            // stay empty, and Proceed marks the place as missing.
                            getPlacesById(placesList[i]!!.placeId)
                            birthPlaceBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onLongItemClick(view: View, i: Int) {}
                })
        )
    }

    /**
     * bottomExpandAndCollapsed toggles a sheet: anything other than expanded becomes expanded, and
     * expanded becomes collapsed.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>) {

        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Only the place sheet takes the keyboard on opening, with focus in its search box.
            if (bottomSheetBehavior == birthPlaceBottomSheetBehavior) {
                findViewById<AppCompatEditText>(R.id.searchPlace).requestFocus()
                showKeyboard(this)
            }
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * onClick dispatches every click wired to this activity by view id. Ids with no case fall
     * through without effect.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            // Selecting female swaps both tile images and the small gender icon, then records the
            // label. The switch is not committed until Done is pressed.
            R.id.llGenderFemale -> if (femaleCheck) {
                findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
                findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female_selected)
                findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.female_small)
                femaleCheck = false
                maleCheck = true
                selectedGender = getString(R.string.title_female)
            }
            // Selecting male mirrors the female branch, with the flags reversed.
            R.id.llGenderMale -> if (maleCheck) {
                findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male_selected)
                findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female)
                findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.male_small)

                femaleCheck = true
                maleCheck = false
                selectedGender = getString(R.string.title_male)
            }
            // Done always collapses the gender sheet. The field, the code and the analytics events
            // change only when a tile has been selected.
            R.id.btnDoneGender -> {
                genderBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                if (selectedGender.length > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).text =
                            selectedGender
                    } else {
                        findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).text =
                            selectedGender
                    }
                    // The code is chosen by comparing the label with the female string, so any
                    // other label, including male, gives "1".
                    if (selectedGender == getString(R.string.title_female))
                        finalSelectedGender = "2"
                    else
                        finalSelectedGender = "1"
                    signUpProcess(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI, "Gender",
                        selectedGender
                    )
                    signUpProcess(
                        BaseApplication.getInstance().cleverTapAPI, "Gender",
                        selectedGender
                    )
                    signUpTob(BaseApplication.getInstance().fireBaseAnalyticalAPI, selectedGender)
                    signUpTob(BaseApplication.getInstance().cleverTapAPI, selectedGender)
                }
            }
            R.id.edUserName -> {
                findViewById<AppCompatEditText>(R.id.edYourName).requestFocus()
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(findViewById(R.id.edYourName), InputMethodManager.SHOW_IMPLICIT)
                errorCheck(
                    false,
                    findViewById<LinearLayout>(R.id.linearName),
                    findViewById(R.id.tvUsername),
                    findViewById(R.id.edYourName),
                    true
                )
            }
            // A tap on the dim overlay closes any open sheet and resets the linked-profile step.
            R.id.viewCompleteSignUp -> {
                collapseIfExpanded()
            }
            // Done on the date sheet collapses it and works out the age from the picker, using the
            // 0-based month. It reports the age and then either accepts the date or opens the
            // age-restriction dialog.
            R.id.btnDoneBirthDateBottomSheet -> {
                birthDateBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                val findAge = Constant.findAge(
                    findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).dayOfMonth,
                    findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).month,
                    findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).year

                )

                setAge(BaseApplication.getInstance().fireBaseAnalyticalAPI, findAge.toString())
                setAge(BaseApplication.getInstance().cleverTapAPI, findAge.toString())

                // The minimum age comes from the integer resource register_age_restriction. An age
                // equal to it is accepted.
                if (findAge >= resources.getInteger(R.integer.register_age_restriction)) {
                    // For example, year 1985, month index 6 and day 15 become 1985, 7 and 15, each
                    // formatted by formatDateAndTime and joined by hyphens.
                    finalBirthDate =
                        formatDateAndTime(findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).year) + "-" +
                                formatDateAndTime(findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).month + 1) + "-" +
                                formatDateAndTime(findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).dayOfMonth)
                    findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).setText(
                        finalBirthDate
                    )
                    signUpProcess(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI, "DOB",
                        finalBirthDate
                    )
                    signUpProcess(
                        BaseApplication.getInstance().cleverTapAPI, "DOB",
                        finalBirthDate
                    )
                    signUpDob(BaseApplication.getInstance().fireBaseAnalyticalAPI, finalBirthDate)
                    signUpDob(BaseApplication.getInstance().cleverTapAPI, finalBirthDate)
                } else {
                    // The restricted date is still stored because sendFlagOfBelowAge sends
                    // finalBirthDate once the dialog is confirmed. It is not written into the
                    // visible field.
                    finalBirthDate =
                        formatDateAndTime(findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).year) + "-" +
                                formatDateAndTime(findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).month + 1) + "-" +
                                formatDateAndTime(findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).dayOfMonth)
                    signUpDobAgeRestriction(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        finalBirthDate
                    )
                    signUpDobAgeRestriction(BaseApplication.getInstance().cleverTapAPI, finalBirthDate)
                    signUpProcess(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI, "DOB",
                        finalBirthDate
                    )
                    signUpProcess(
                        BaseApplication.getInstance().cleverTapAPI, "DOB",
                        finalBirthDate
                    )

                    // showDialog sets dialogFor, so the dialog's OK button routes to
                    // sendFlagOfBelowAge.
                    showDialog(getString(R.string.message_age_restriction))
                }
            }
            // Proceed checks all inputs at once. On any gap it marks each missing row in red;
            // otherwise it sends the match request and disables itself until a callback or
            // onResume enables it again.
            R.id.btnProceedCompleteSignUp -> {
                // A name of spaces or control characters only counts as empty, because trim drops
                // every character up to and including ' '.
                if (findViewById<AppCompatEditText>(R.id.edYourName).text!!.length == 0 || findViewById<AppCompatEditText>(
                        R.id.edYourName
                    ).text!!.toString().trim { it <= ' ' }.length == 0
                    || finalBirthDate.length == 0 || finalBirthTime.length == 0 || finalBirthPlaceName.length == 0
                    || finalSelectedGender.length == 0 || (latitude.length == 0 && longitude.length == 0)
                ) {
                    // Every failing row is marked, not just the first one, so the user sees all
                    // gaps together.
                    if ((TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.edYourName).text) || findViewById<AppCompatEditText>(
                            R.id.edYourName
                        ).text!!.toString().trim { it <= ' ' }.length == 0)
                    ) {
                        errorCheck(
                            false,
                            findViewById<LinearLayout>(R.id.linearName),
                            findViewById(R.id.tvUsername),
                            findViewById(R.id.edYourName),
                            true
                        )
                    }
                    if (finalBirthDate.length == 0) {
                        errorCheck(
                            false,
                            findViewById<LinearLayout>(R.id.linearBirthDate),
                            findViewById(R.id.tvBirthDate),
                            findViewById(R.id.edBirthDateCompleteSignUp),
                            true
                        )
                    }
                    if (finalBirthTime.length == 0) {
                        errorCheck(
                            false,
                            findViewById<LinearLayout>(R.id.linearBirthTime),
                            findViewById(R.id.tvBirthTime),
                            findViewById(R.id.edBirthTimeCompleteSignUp),
                            true
                        )
                    }
                    if (finalBirthPlaceName.length == 0) {
                        errorCheck(
                            false,
                            findViewById<LinearLayout>(R.id.linearBirthPlace),
                            findViewById(R.id.tvBirthPlace),
                            findViewById(R.id.edBirthPlaceCompleteSignUp),
                            true
                        )
                    }

                    // This reuses the place row, so a place name without fetched coordinates shows
                    // the same error as no place at all.
                    if (latitude.length == 0 && longitude.length == 0) {
                        errorCheck(
                            false,
                            findViewById<LinearLayout>(R.id.linearBirthPlace),
                            findViewById(R.id.tvBirthPlace),
                            findViewById(R.id.edBirthPlaceCompleteSignUp),
                            true
                        )
                    }
                    if (finalSelectedGender.length == 0) {
                        errorCheck(
                            false,
                            findViewById<LinearLayout>(R.id.linearGender),
                            findViewById(R.id.tvGender),
                            findViewById(R.id.edGenderCompleteSignUp),
                            true
                        )
                    }

                } else {
                    // The arguments must keep this order: date, place address, time, margin,
                    // gender code, a fixed "4", latitude and longitude.
                    val linkedProfileRequest = LinkedProfileRequest(
                        finalBirthDate,
                        finalBirthPlaceAddress,
                        finalBirthTime,
                        finalDifferenceBirthTime,
                        finalSelectedGender,
                        "4",
                        latitude,
                        longitude
                    )
                    // Disabling the button stops a second request while this one is in flight.
                    findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isClickable = false
                    findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isEnabled = false
                    linkProfileApi(linkedProfileRequest)


                }
            }

            // Each row tap clears that row's error styling and toggles its sheet.
            R.id.linearBirthDate -> {
                errorCheck(
                    false,
                    findViewById<LinearLayout>(R.id.linearBirthDate),
                    findViewById(R.id.tvBirthDate),
                    findViewById(R.id.edBirthDateCompleteSignUp),
                    false
                )
                bottomExpandAndCollapsed(birthDateBottomSheetBehavior!!)
            }
            R.id.linearBirthTime -> {
                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior!!)
                errorCheck(
                    false,
                    findViewById<LinearLayout>(R.id.linearBirthTime),
                    findViewById(R.id.tvBirthTime),
                    findViewById(R.id.edBirthTimeCompleteSignUp),
                    false
                )
            }
            R.id.linearBirthPlace -> {
                bottomExpandAndCollapsed(birthPlaceBottomSheetBehavior!!)
                errorCheck(
                    false,
                    findViewById<LinearLayout>(R.id.linearBirthPlace),
                    findViewById(R.id.tvBirthPlace),
                    findViewById(R.id.edBirthPlaceCompleteSignUp),
                    false
                )
                findViewById<AppCompatEditText>(R.id.searchPlace).setSelection(
                    findViewById<AppCompatEditText>(
                        R.id.searchPlace
                    ).getText()!!.length
                )
            }
            R.id.linearGender -> {
                bottomExpandAndCollapsed(genderBottomSheetBehavior!!)
                // Passing true as the first argument resets the gender row to a transparent
                // background instead of the bordered drawable.
                errorCheck(
                    true,
                    findViewById<LinearLayout>(R.id.linearGender),
                    findViewById(R.id.tvGender),
                    findViewById(R.id.edGenderCompleteSignUp),
                    false
                )
            }
            // Resend empties the OTP boxes and starts the link request again. This call sends
            // linkVerificationId, which the previous init response stored, whereas the first
            // request sends verificationId.
            R.id.tvResendEnterOtp -> {
                clearControlsOnResend()
                initLinkAccountApi(
                    InitLinkAccountRequest(
                        PreferenceHelper.getInstance().language.toString(),
                        findViewById<AppCompatEditText>(R.id.edUserName).text.toString(),
                        ConfigBuildType.INSTANCE!!.getDevcieId(this),
                        selected_auth_id, PreferenceHelper.getInstance().linkVerificationId
                    )
                )
                hideKeyboard(this@CompleteSignUpActivity)

            }
            // The tag on this button selects the step. The button is made unclickable first, and
            // every path that stays on screen makes it clickable again, directly or in a network
            // callback.
            R.id.layoutBtnLinkedProfile -> {
                findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = false
                // Step "1" skips linking: it builds a new-user request from the entered details
                // and leaves for HangonActivity.
                if (findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).tag == "1") {
                    ifUserNew(city, state, country)
                    matchedProfiles(BaseApplication.getInstance().cleverTapAPI)
                } else if (findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).tag == "2") {
                    // Step "2" needs a non-empty username before it asks the server to start
                    // linking. An empty field shows the email or phone error that matches the
                    // chosen profile.
                    if (findViewById<AppCompatEditText>(R.id.edUserName).text!!.length != 0) {
                        initLinkAccountApi(
                            InitLinkAccountRequest(
                                PreferenceHelper.getInstance().language.toString(),
                                findViewById<AppCompatEditText>(R.id.edUserName).text.toString(),
                                ConfigBuildType.INSTANCE!!.getDevcieId(this),
                                selected_auth_id,
                                PreferenceHelper.getInstance().verificationId
                            )
                        )
                    } else {
                        // The email and phone branches differ only in the error string.
                        if (chekEmailPhone) {
                            headerVisibility(false, false)
                            findViewById<AppCompatTextView>(R.id.tvError).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.tvError).text =
                                getString(R.string.error_valid_email)
                            findViewById<AppCompatEditText>(R.id.edUserName).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.tv_error_red
                                )
                            )
                            findViewById<AppCompatEditText>(R.id.edUserName).setBackgroundResource(R.drawable.shape_error_otp)
                        } else {
                            headerVisibility(false, false)
                            findViewById<AppCompatTextView>(R.id.tvError).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.tvError).text =
                                getString(R.string.error_valid_phone)
                            findViewById<AppCompatEditText>(R.id.edUserName).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.tv_error_red
                                )
                            )
                            findViewById<AppCompatEditText>(R.id.edUserName).setBackgroundResource(R.drawable.shape_error_otp)
                        }
                        linkingDetailsMisMatch()
                        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true
                    }

                } else if (findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).tag == "3") {
                    // Step "3" sends the four OTP digits only when every box holds a character.
                    // While the request runs, the step moves to "4" with the verifying label and
                    // the OTP section visible.
                    if (isValid()) {
                        linkedProfieVisibility(
                            "4",
                            R.string.verifying,
                            View.GONE,
                            View.GONE,
                            View.VISIBLE
                        )
                        LinkAccountApi(
                            LinkAccountRequest(
                                getOTP(), auth_medium, PreferenceHelper.getInstance().language,
                                Constant.countryCode, Constant.DEVICE_TYPE,
                                PreferenceHelper.getInstance().linkVerificationId,
                                ConfigBuildType.INSTANCE!!.getDevcieId(this),
                                PreferenceHelper.getInstance().fcmToken
                            )
                        )
                    } else {
                        // With some boxes empty, the header changes to the error banner and the
                        // boxes turn red.
                        headerVisibility(false, true)
                        failEffectToControl(R.string.error_empty_otp)
                        findViewById<AppCompatTextView>(R.id.tvErrorMessage).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true
                    }
                }
            }
            // Done on the time sheet collapses it, stores the time with seconds fixed at "00",
            // writes it to the field, and adds the margin label again if the switch is on.
            R.id.btnDoneBirthTimeBottomSheet -> {
                birthTimeBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                // TimePicker.hour and minute exist only from API 23, so older devices read
                // currentHour and currentMinute instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    finalBirthTime =
                        formatDateAndTime(findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).hour) + ":" +
                                formatDateAndTime(findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).minute) + ":" +
                                "00"
                    findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text =
                        finalBirthTime
                    signUpProcess(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI, "TOB",
                        finalBirthTime
                    )
                    signUpProcess(
                        BaseApplication.getInstance().cleverTapAPI, "TOB",
                        finalBirthTime
                    )
                    // The field text has just been replaced, so the margin label must be added
                    // again when the switch is on.
                    changeViewBirthTimeDiffInterval(clickedDiff)

                } else {
                    finalBirthTime =
                        formatDateAndTime(findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).currentHour) + ":" +
                                formatDateAndTime(findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).currentMinute) + ":" +
                                "00"
                    findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text =
                        finalBirthTime
                    changeViewBirthTimeDiffInterval(clickedDiff)
                }
                // These run on every Done press.
                signUpTob(BaseApplication.getInstance().fireBaseAnalyticalAPI, finalBirthTime)
                signUpTob(BaseApplication.getInstance().cleverTapAPI, finalBirthTime)


            }
        }
    }

    /**
     * performSearchBirthPlace sends a new autocomplete request for every edit of the place search
     * box, lowercased with the default locale.
     */
    private fun performSearchBirthPlace() {
        findViewById<AppCompatEditText>(R.id.searchPlace).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i2: Int,
                i3: Int
            ) {
                // The cursor is moved to the end before each change, so edits land after the
                // existing text.
                findViewById<AppCompatEditText>(R.id.searchPlace).setSelection(
                    findViewById<AppCompatEditText>(
                        R.id.searchPlace
                    ).getText()!!.length
                )
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // Without a connection, the internet dialog is shown and no request is made.
                if (NetInfo.isInternetConnected(this@CompleteSignUpActivity)) {

                    // The request is asynchronous; the list is refreshed again in getPlacesData
                    // once the response arrives.
                    getPlacesData(charSequence.toString().lowercase(Locale.getDefault()))
                    placeAdapter.notifyDataSetChanged()


                } else {
                    NetInfo.showInterNetDialog(
                        this@CompleteSignUpActivity,
                        object : OnRetryClicked {
                            override fun onRetryClicked() {

                            }
                        })
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * changeViewBirthTimeDiffInterval adds or removes the birth_time_diff label at the start of
     * the birth-time field text.
     */
    private fun changeViewBirthTimeDiffInterval(isChecked: Boolean) {
        if (isChecked) {
            // The contains check stops the label from being added twice. For example, "10:30:00"
            // becomes the label followed by "10:30:00" only once.
            if (!findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString()
                    .contains(getString(R.string.birth_time_diff))
            ) {
                findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text =
                    getString(R.string.birth_time_diff) + findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text
            }
        } else {
            // Switching off removes every copy of the label, leaving the bare time.
            findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text =
                findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString()
                    .replace(getString(R.string.birth_time_diff), "")
        }
    }

    /**
     * formatDateAndTime applies the pattern in R.string.zero_leading to one number. The same
     * helper formats the date parts, the time parts and the countdown.
     */
    private fun formatDateAndTime(inputText: Int): String {
        return String.format(getString(R.string.zero_leading), inputText)
    }

    /**
     * errorCheck is used for every row, whatever its parameter names say. The first view is the
     * row container, the second the title, and the third the value field.
     */
    private fun errorCheck(
        gender: Boolean,
        linearBirthDate: LinearLayout,
        tvBirthDate: TextView,
        edBirthDateCompleteSignUp: TextView,
        isError: Boolean,
    ) {
        // The error state colours the title, the value and the hint red and gives the row the
        // error shape.
        if (isError) {
            linearBirthDate.setBackgroundResource(R.drawable.shape_error_otp)
            tvBirthDate.setTextColor(ContextCompat.getColor(this, R.color.tv_error_red))
            edBirthDateCompleteSignUp.setTextColor(ContextCompat.getColor(this, R.color.tv_error_red))
            edBirthDateCompleteSignUp.setHintTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.tv_error_red
                )
            )
        } else {
            // The gender row is cleared to a transparent background, while the others get the
            // bordered drawable back.
            if (gender) linearBirthDate.setBackgroundColor(0) else linearBirthDate.setBackgroundResource(
                R.drawable.linear_enter_mobile_back
            )
            tvBirthDate.setTextColor(ContextCompat.getColor(this, R.color.tv_title_desc))
            edBirthDateCompleteSignUp.setTextColor(ContextCompat.getColor(this, R.color.tv_title_desc))
            edBirthDateCompleteSignUp.setHintTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.tv_title_desc
                )
            )
        }
    }

    /**
     * dialogFor is set before the dialog opens, because positiveBtnClicked reads it to decide what
     * OK does.
     */
    private fun showDialog(message: String) {
        dialogFor = Constant.AGE_RESTRICTION
        Utils.bottomSheetDialog("", message, getString(R.string.ok), "", this, this)
    }

    /**
     * getSeconds returns the part of blockTime before its first space, minus the last character of
     * that part. It returns an empty string when there is no space, or when the space is the first
     * character.
     */
    private fun getSeconds(blockTime: String): String {
        try {
            var index = blockTime.indexOf(" ")
            if (index > 0) {
                index--
                return blockTime.substring(0, index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * initLinkAccountApi asks the server to start linking the chosen profile to the entered email
     * or phone. On success it moves the sheet to the OTP step and starts the resend countdown.
     * Rejections colour the username field red, and a blocking error sends the user to
     * BlockActivity.
     */
    fun initLinkAccountApi(initLinkAccountRequest: InitLinkAccountRequest) {
        if (NetInfo.isInternetConnected(this)) {
            // The loader is shown here and hidden in each callback.
            showLoading(this)
            WebService.getInstance().initPorfileLink(
                initLinkAccountRequest,
                object : RemoteCallback<LoginResponse?>() {
                    override fun onSuccess(loginResponse: LoginResponse?) {
                        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true
                        hideLoading(this@CompleteSignUpActivity)
                        hideKeyboard(this@CompleteSignUpActivity)
                        // When the response is null, these toString calls store the text "null",
                        // following Kotlin's toString on a null receiver.
                        auth_medium = loginResponse?.auth_medium.toString()
                        // The verification id is kept in preferences, because both a resend and
                        // the final LinkAccountRequest read it from there.
                        PreferenceHelper.getInstance().linkVerificationId =
                            loginResponse?.verificationId.toString()
                        otp1 = loginResponse?.otp.toString()
                        findViewById<AppCompatTextView>(R.id.tvHeader1).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llHeader2).visibility = View.GONE
                        // Step "3" hides the list and the username input and shows the OTP boxes,
                        // with the verify label.
                        linkedProfieVisibility(
                            "3"
                            , R.string.Verify_connect
                            , View.GONE, View.GONE, View.VISIBLE
                        )
                        // The resend link stays disabled while this countdown runs.
                        setTimer()
                        headerVisibility(true, false)
                        findViewById<AppCompatTextView>(R.id.tvError).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.tvError).text =
                            getString(R.string.detail_match)
                        linkingDetailsMatched()

                    }


                    // A rejection keeps the user on step "2" with the field marked red. The red
                    // mismatch banner is drawn last, so it is what stays visible.
                    override fun onFailed(message: String, errorCode: Int) {
                        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true
                        if (chekEmailPhone) {
                            headerVisibility(false, false)
                            findViewById<AppCompatTextView>(R.id.tvError).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.tvError).text =
                                getString(R.string.error_valid_email)
                            findViewById<AppCompatEditText>(R.id.edUserName).setTextColor(
                                ContextCompat.getColor(
                                    this@CompleteSignUpActivity,
                                    R.color.tv_error_red
                                )
                            )
                            findViewById<AppCompatEditText>(R.id.edUserName).setBackgroundResource(R.drawable.shape_error_otp)
                        } else {
                            headerVisibility(false, false)
                            findViewById<AppCompatTextView>(R.id.tvError).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.tvError).text =
                                getString(R.string.error_valid_phone)
                            findViewById<AppCompatEditText>(R.id.edUserName).setTextColor(
                                ContextCompat.getColor(
                                    this@CompleteSignUpActivity,
                                    R.color.tv_error_red
                                )
                            )
                            findViewById<AppCompatEditText>(R.id.edUserName).setBackgroundResource(R.drawable.shape_error_otp)
                        }
                        linkingDetailsMisMatch()
                        hideLoading(this@CompleteSignUpActivity)
                        hideKeyboard(this@CompleteSignUpActivity)
                    }

                    // A transport failure only releases the button and the loader, without any
                    // message.
                    override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true
                        hideLoading(this@CompleteSignUpActivity)
                        hideKeyboard(this@CompleteSignUpActivity)
                    }

                    // A server error offers a retry that repeats the same request.
                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@CompleteSignUpActivity) {
                            initLinkAccountApi(initLinkAccountRequest)
                        }
                    }

                    // The server's block duration is saved in preferences. The activity then
                    // launches BlockActivity with that duration and clears the existing screens.
                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true
                        hideLoading(this@CompleteSignUpActivity)
                        hideKeyboard(this@CompleteSignUpActivity)
                        PreferenceHelper.getInstance().block = true
                        PreferenceHelper.getInstance().blockTime = getSeconds(blockTime).toLong()
                        val bundle = Bundle()
                        bundle.putString(Constant.KEY_INTENT_DURATION, getSeconds(blockTime))
                        launchWithDataClear(
                            this@CompleteSignUpActivity,
                            BlockActivity::class.java,
                            bundle
                        )
                    }

                    // An unauthorized reply is handled like a rejection: the field is marked in
                    // the matching wording, and the mismatch banner is shown.
                    override fun onUnauthorized(message: String) {
                        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true
                        hideLoading(this@CompleteSignUpActivity)
                        hideKeyboard(this@CompleteSignUpActivity)
                        if (chekEmailPhone) {
                            headerVisibility(false, false)
                            findViewById<AppCompatTextView>(R.id.tvError).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.tvError).text =
                                getString(R.string.error_valid_email)
                            findViewById<AppCompatEditText>(R.id.edUserName).setTextColor(
                                ContextCompat.getColor(
                                    this@CompleteSignUpActivity,
                                    R.color.tv_error_red
                                )
                            )
                            findViewById<AppCompatEditText>(R.id.edUserName).setBackgroundResource(R.drawable.shape_error_otp)
                        } else {
                            headerVisibility(false, false)
                            findViewById<AppCompatTextView>(R.id.tvError).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.tvError).text =
                                getString(R.string.error_valid_phone)
                            findViewById<AppCompatEditText>(R.id.edUserName).setTextColor(
                                ContextCompat.getColor(
                                    this@CompleteSignUpActivity,
                                    R.color.tv_error_red
                                )
                            )
                            findViewById<AppCompatEditText>(R.id.edUserName).setBackgroundResource(R.drawable.shape_error_otp)
                        }
                        linkingDetailsMisMatch()
                    }


                }
            )
        } else {
            // When offline, the retry button repeats the same request.
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    initLinkAccountApi(initLinkAccountRequest)
                }
            })
        }
    }

    /**
     * sendFlagOfBelowAge runs after the age dialog's OK. It sends finalBirthDate with the parent
     * token; on success it logs out and opens EnterMobileNumberActivity with a logout marker,
     * clearing the existing screens.
     */
    fun sendFlagOfBelowAge() {
        if (NetInfo.isInternetConnected(this)) {
            showLoading(this)
            WebService.getInstance().belowAgeUser(
                finalBirthDate, PreferenceHelper.INSTANCE!!.parentToken,
                object : RemoteCallback<DeleteProfileResponse?>() {

                    override fun onSuccess(response: DeleteProfileResponse?) {
                        hideLoading(this@CompleteSignUpActivity)
                        doLogout(this@CompleteSignUpActivity)
                        val bundle = Bundle()
                        bundle.putString(Constant.KEY_FROM_LOGOUT, Constant.VALUE_FROM_LOGOUT)
                        launchWithDataClear(
                            this@CompleteSignUpActivity,
                            EnterMobileNumberActivity::class.java, bundle
                        )
                    }

                    // An unauthorized reply switches dialogFor to SESSION_EXPIRED before the
                    // dialog opens, so its OK logs out.
                    override fun onUnauthorized(message: String) {
                        hideLoading(this@CompleteSignUpActivity)
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()

                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        hideLoading(this@CompleteSignUpActivity)
                    }

                    override fun onFailure(call: Call<DeleteProfileResponse?>, t: Throwable) {
                        hideLoading(this@CompleteSignUpActivity)
                    }

                    // A server error offers a retry that calls this method again.
                    override fun onFiveHundredServerError(errorCode: Int) {
                        showAPIFailError(this@CompleteSignUpActivity) {
                            sendFlagOfBelowAge()
                        }
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        hideLoading(this@CompleteSignUpActivity)
                    }
                })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    sendFlagOfBelowAge()
                }
            })
        }

    }

    /**
     * linkedProfieVisibility sets one step of the linked-profile sheet: the tag the button click
     * reads, the button label, and which of the list, the username input and the OTP section are
     * visible.
     */
    private fun linkedProfieVisibility(
        tag: String, header: Int,
        rvVisibility: Int, lvVisibility: Int, vcVisibility: Int,
    ) {
        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).tag = tag
        findViewById<AppCompatTextView>(R.id.btnLinkedProfile).setText(header)
        findViewById<RecyclerView>(R.id.rvLinkedprofile).visibility = rvVisibility
        findViewById<LinearLayout>(R.id.llLinkedProfileUserInput).visibility = lvVisibility
        findViewById<LinearLayout>(R.id.llProfileLinkedOtp).visibility = vcVisibility
    }

    /**
     * InitLinkedProfile builds the linked-profile sheet: its behavior, the first step, the profile
     * list, and the OTP and username listeners. It must run after initView, because
     * collapseIfExpanded needs every behavior set.
     */
    private fun InitLinkedProfile() {
        linkedProfileBottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetLinkedProfile))
        bottomSheetCallBack(linkedProfileBottomSheetBehavior)

        // The sheet starts on step "1", with the list showing.
        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).tag = "1"
        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).setOnClickListener(this)
        // The adapter gets this activity as its ProfileOnItemClick, so a tapped profile arrives in
        // onItemClick.
        linkAdapeter = LinkedProfileAdapter(this, this)
        val manager = LinearLayoutManager(applicationContext)
        findViewById<RecyclerView>(R.id.rvLinkedprofile).setLayoutManager(manager)
        findViewById<RecyclerView>(R.id.rvLinkedprofile).setItemAnimator(DefaultItemAnimator())
        findViewById<RecyclerView>(R.id.rvLinkedprofile).setAdapter(linkAdapeter)

        // Each OTP box and the username field get their own watcher, which handles focus and error
        // reset, and their own key listener, which resets the styling when delete is pressed.
        val otpOne = findViewById<GoEditText>(R.id.editOneEnterOtp)
        otpOne.addTextChangedListener(EditAddTextChangeListener(otpOne))
        val otpTwo = findViewById<GoEditText>(R.id.editTwoEnterOtp)
        otpTwo.addTextChangedListener(EditAddTextChangeListener(otpTwo))
        val otpThree = findViewById<GoEditText>(R.id.editThreeEnterOtp)
        otpThree.addTextChangedListener(EditAddTextChangeListener(otpThree))
        val otpFour = findViewById<GoEditText>(R.id.editFourEnterOtp)
        otpFour.addTextChangedListener(EditAddTextChangeListener(otpFour))

        val otpUserName = findViewById<AppCompatEditText>(R.id.edUserName)
        otpUserName.addTextChangedListener(EditAddTextChangeListener(otpUserName))
        otpUserName.setOnKeyListener(EditOnKeyListener(otpUserName))
        otpFour.setOnKeyListener(EditOnKeyListener(otpFour))
        otpThree.setOnKeyListener(EditOnKeyListener(otpThree))
        otpTwo.setOnKeyListener(EditOnKeyListener(otpTwo))
        otpOne.setOnKeyListener(EditOnKeyListener(otpOne))

        findViewById<AppCompatTextView>(R.id.tvResendEnterOtp).setOnClickListener(this)
        // Clicks and touches on the input fields bring back the neutral header and box styling.
        findViewById<AppCompatEditText>(R.id.edUserName).setOnClickListener {
            defaultEffectToControl()
        }
        findViewById<GoEditText>(R.id.editOneEnterOtp).setOnClickListener {
            defaultEffectToControl()
        }
        findViewById<GoEditText>(R.id.editTwoEnterOtp).setOnClickListener {
            defaultEffectToControl()
        }
        findViewById<GoEditText>(R.id.editThreeEnterOtp).setOnClickListener {
            defaultEffectToControl()
        }
        findViewById<GoEditText>(R.id.editFourEnterOtp).setOnClickListener {
            defaultEffectToControl()
        }

        // The touch listeners return false, so the normal touch handling, such as focus and cursor
        // placement, still runs.
        findViewById<GoEditText>(R.id.editOneEnterOtp).setOnTouchListener { view, event ->
            defaultEffectToControl()
            false
        }
        findViewById<GoEditText>(R.id.editTwoEnterOtp).setOnTouchListener { view, event ->
            defaultEffectToControl()
            false
        }
        findViewById<GoEditText>(R.id.editThreeEnterOtp).setOnTouchListener { view, event ->
            defaultEffectToControl()
            false
        }
        findViewById<GoEditText>(R.id.editFourEnterOtp).setOnTouchListener { view, event ->
            defaultEffectToControl()
            false
        }

        // The callback registered through GoEditText.addListener on each box calls pasteOTP.
        findViewById<GoEditText>(R.id.editOneEnterOtp).addListener {
            pasteOTP()
        }
        findViewById<GoEditText>(R.id.editTwoEnterOtp).addListener {
            pasteOTP()
        }
        findViewById<GoEditText>(R.id.editThreeEnterOtp).addListener {
            pasteOTP()
        }
        findViewById<GoEditText>(R.id.editFourEnterOtp).addListener {
            pasteOTP()
        }


    }

    /**
     * collapseIfExpanded collapses every sheet that is fully expanded and cancels the resend
     * countdown when the linked sheet was open. It always finishes by resetting the linked sheet
     * to step "1".
     */
    private fun collapseIfExpanded() {
        if (birthDateBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthDateBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (birthTimeBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthTimeBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (birthPlaceBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthPlaceBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (genderBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            genderBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // Closing the linked sheet stops the countdown, so its ticks no longer update the hidden
        // timer text.
        if (linkedProfileBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            linkedProfileBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            countDownTimer?.cancel()
        }
        onBackClear()
    }

    /**
     * Back leaves the screen only when all five sheets are collapsed; otherwise it collapses the
     * open ones and resets the linked-profile step.
     */
    override fun onBackPressed() {

        // Any state other than collapsed, including dragging or settling, counts as open here.
        if (birthDateBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED && birthTimeBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED && birthPlaceBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED && genderBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED && linkedProfileBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
            finishActivity(this)
        } else {
            collapseIfExpanded()
            onBackClear()
        }
    }

    /**
     * chooseGender routes the two gender tiles and the gender Done button to onClick.
     */
    private fun chooseGender() {
        findViewById<LinearLayout>(R.id.llGenderMale).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llGenderFemale).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnDoneGender).setOnClickListener(this)
    }

    /**
     * ifUserNew builds a new-profile request from the entered details, the device info and a
     * country ISO code, then hands it to HangonActivity as a serialized extra with the skip flag
     * set. Both callers are reached only after Proceed has validated every field, so the gender
     * code is set.
     */
    private fun ifUserNew(city: String, state: String, country: String) {
        var iso2 = ""
        // When the stored country or its iso2 is missing, the thrown exception is caught and "IN"
        // is used instead.
        try {
            iso2 = PreferenceHelper.getInstance().country.iso2!!
        } catch (e: Exception) {
            iso2 = "IN"
        }
        // The order of arguments must match the SkipProfileRequest constructor. The username from
        // the linking step is passed as it stands, so it may be empty when the user skipped.
        val skipProfileRequest = SkipProfileRequest(
            findViewById<AppCompatEditText>(R.id.edYourName).text.toString(),
            finalSelectedGender.toInt(), finalBirthDate, finalBirthTime,
            finalDifferenceBirthTime, finalBirthPlaceAddress, latitude, longitude
            , Constant.DEVICE_TYPE, PreferenceHelper.getInstance().verificationId,
            ConfigBuildType.getInstance().getDevcieId(this),
            PreferenceHelper.getInstance().language.toString(),
            findViewById<AppCompatEditText>(R.id.edUserName).text.toString(),
            PreferenceHelper.getInstance().fcmToken,
            DeviceInfo(
                city, state, country, Build.MODEL, Build.MANUFACTURER
                , Constant.appVersion, "" + Build.VERSION.SDK_INT,
                ConfigBuildType.getInstance().getDevcieId(this)
            )
            , iso2
        )
        val bundle = Bundle()
        bundle.putSerializable(Constant.skip, skipProfileRequest)
        bundle.putBoolean(Constant.SKIP_PROFILE, true)
        // The final true argument is passed on to launchNewSign.
        launchNewSign(this, HangonActivity::class.java, bundle, true)
    }

    /**
     * failEffectToControl swaps the plain header for the red banner titled otp_mismatch. It shows
     * the given message below the boxes and turns all four boxes red.
     */
    private fun failEffectToControl(message: Int) {
        findViewById<AppCompatTextView>(R.id.tvHeader1).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llHeader2).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llHeader2).setBackgroundResource(R.drawable.bottom_layout_design_red)
        findViewById<TextView>(R.id.tvMessageError).setText(R.string.otp_mismatch)
        findViewById<ImageView>(R.id.ivErrorSucces).setImageResource(R.drawable.cancel)
        findViewById<AppCompatTextView>(R.id.tvErrorMessage).setText(message)
        findViewById<AppCompatTextView>(R.id.tvErrorMessage).visibility = View.VISIBLE
        findViewById<GoEditText>(R.id.editOneEnterOtp).setBackgroundResource(R.drawable.shape_error_otp)
        findViewById<GoEditText>(R.id.editTwoEnterOtp).setBackgroundResource(R.drawable.shape_error_otp)
        findViewById<GoEditText>(R.id.editThreeEnterOtp).setBackgroundResource(R.drawable.shape_error_otp)
        findViewById<GoEditText>(R.id.editFourEnterOtp).setBackgroundResource(R.drawable.shape_error_otp)
        findViewById<GoEditText>(R.id.editOneEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.tv_error_mobile))
        findViewById<GoEditText>(R.id.editTwoEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.tv_error_mobile))
        findViewById<GoEditText>(R.id.editThreeEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.tv_error_mobile))
        findViewById<GoEditText>(R.id.editFourEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.tv_error_mobile))

    }

    /**
     * successEffectToControl shows the green banner titled otp_match with a tick and recolours the
     * digits. The box backgrounds are left as they are.
     */
    private fun successEffectToControl() {
        findViewById<AppCompatTextView>(R.id.tvHeader1).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llHeader2).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llHeader2).setBackgroundResource(R.drawable.bottom_layout_design_green)
        findViewById<TextView>(R.id.tvMessageError).setText(R.string.otp_match)
        findViewById<ImageView>(R.id.ivErrorSucces).setImageResource(R.drawable.tick_inside_circle)
        findViewById<GoEditText>(R.id.editOneEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.btn_triadic_phone_back))
        findViewById<GoEditText>(R.id.editTwoEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.btn_triadic_phone_back))
        findViewById<GoEditText>(R.id.editThreeEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.btn_triadic_phone_back))
        findViewById<GoEditText>(R.id.editFourEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.btn_triadic_phone_back))
    }

    /**
     * headerVisibility tints the banner background and sets its text to the enter-OTP title with
     * the entered username. check decides whether the plain header text is updated as well, and
     * showHeader decides whether the banner replaces the header.
     */
    private fun headerVisibility(check: Boolean, showHeader: Boolean) {
        // Only the check branch rewrites tvHeader1. That is why the init-link success passes true
        // here before showing its own text.
        if (check) {
            if (showHeader) {
                findViewById<AppCompatTextView>(R.id.tvHeader1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llHeader2).visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.llHeader2).setBackgroundResource(R.drawable.bottom_layout_design)
            // SRC_ATOP keeps the drawable's shape and replaces its colour with
            // linked_profile_back_color.
            findViewById<LinearLayout>(R.id.llHeader2).background.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.linked_profile_back_color
                ), PorterDuff.Mode.SRC_ATOP
            )
            findViewById<AppCompatTextView>(R.id.tvHeader1).text =
                getString(
                    R.string.title_enter_otp,
                    "",
                    findViewById<AppCompatEditText>(R.id.edUserName).text.toString()
                )
            findViewById<TextView>(R.id.tvMessageError).setText(
                getString(
                    R.string.title_enter_otp, "",
                    findViewById<AppCompatEditText>(R.id.edUserName).text.toString()
                )
            )
        } else {
            if (showHeader) {
                findViewById<AppCompatTextView>(R.id.tvHeader1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llHeader2).visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.llHeader2).setBackgroundResource(R.drawable.bottom_layout_design)
            findViewById<LinearLayout>(R.id.llHeader2).background.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.linked_profile_back_color
                ), PorterDuff.Mode.SRC_ATOP
            )
            findViewById<TextView>(R.id.tvMessageError).setText(
                getString(
                    R.string.title_enter_otp, "",
                    findViewById<AppCompatEditText>(R.id.edUserName).text.toString()
                )
            )
        }
    }

    /**
     * isValid returns true only when all four OTP boxes are non-empty; otherwise it shows the
     * message line below the boxes.
     */
    private fun isValid(): Boolean {
        if (!TextUtils.isEmpty(findViewById<GoEditText>(R.id.editOneEnterOtp).text) && !TextUtils.isEmpty(
                findViewById<GoEditText>(R.id.editTwoEnterOtp).text
            ) &&
            !TextUtils.isEmpty(findViewById<GoEditText>(R.id.editThreeEnterOtp).text) && !TextUtils.isEmpty(
                findViewById<GoEditText>(R.id.editFourEnterOtp).text
            )
        ) {
            return true
        } else {
            findViewById<AppCompatTextView>(R.id.tvErrorMessage).visibility = View.VISIBLE
        }
        return false
    }

    /**
     * defaultEffectToControl restores the plain header and black digits on neutral boxes, and
     * hides the message line.
     */
    private fun defaultEffectToControl() {
        findViewById<AppCompatTextView>(R.id.tvHeader1).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llHeader2).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tvErrorMessage).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tvErrorMessage).visibility = View.GONE
        findViewById<GoEditText>(R.id.editOneEnterOtp).setBackgroundResource(R.drawable.linear_enter_mobile_back)
        findViewById<GoEditText>(R.id.editTwoEnterOtp).setBackgroundResource(R.drawable.linear_enter_mobile_back)
        findViewById<GoEditText>(R.id.editThreeEnterOtp).setBackgroundResource(R.drawable.linear_enter_mobile_back)
        findViewById<GoEditText>(R.id.editFourEnterOtp).setBackgroundResource(R.drawable.linear_enter_mobile_back)
        findViewById<GoEditText>(R.id.editOneEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.black))
        findViewById<GoEditText>(R.id.editTwoEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.black))
        findViewById<GoEditText>(R.id.editThreeEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.black))
        findViewById<GoEditText>(R.id.editFourEnterOtp).setTextColor(ContextCompat.getColor(this,R.color.black))
    }

    /**
     * The same watcher class serves the four OTP boxes and the username field. It moves focus
     * forward after a digit and backward on a clear, and it drops error styling as soon as text
     * appears.
     */
    inner class EditAddTextChangeListener(private var editText: AppCompatEditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * The message line is hidden on every change; the red field styling goes only once there
         * is text.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            findViewById<AppCompatTextView>(R.id.tvErrorMessage).visibility = View.GONE
            if (s.length > 0) {
                editText.setBackgroundResource(R.drawable.linear_enter_mobile_back)
                findViewById<AppCompatTextView>(R.id.tvError).visibility = View.GONE
                editText.setTextColor(ContextCompat.getColor(this@CompleteSignUpActivity,R.color.black))
            }
        }

        /**
         * For the username field, none of the box comparisons match, so only the empty-text reset
         * below applies.
         */
        override fun afterTextChanged(s: Editable) {
            otpVia = "Manual"
            val length = editText.text.toString().length
            // Move focus forward once a digit is entered
            if (length >= 1) {
                // Filling box one focuses box two, and so on. Box four has no next box, so focus
                // stays there.
                if (editText == findViewById<GoEditText>(R.id.editOneEnterOtp)) {
                    findViewById<GoEditText>(R.id.editTwoEnterOtp).requestFocus()
                } else if (editText == findViewById<GoEditText>(R.id.editTwoEnterOtp)) {
                    findViewById<GoEditText>(R.id.editThreeEnterOtp).requestFocus()
                } else if (editText == findViewById<GoEditText>(R.id.editThreeEnterOtp)) {
                    findViewById<GoEditText>(R.id.editFourEnterOtp).requestFocus()
                }
            }
            // Move focus back once the field is cleared
            if (editText.text.toString().length == 0) {
                // Clearing any field restores the neutral styling. For example, clearing box three
                // sends focus back to box two.
                defaultEffectToControl()
                if (editText == findViewById<GoEditText>(R.id.editFourEnterOtp)) {
                    findViewById<GoEditText>(R.id.editThreeEnterOtp).requestFocus()
                } else if (editText == findViewById<GoEditText>(R.id.editThreeEnterOtp)) {
                    findViewById<GoEditText>(R.id.editTwoEnterOtp).requestFocus()
                } else if (editText == findViewById<GoEditText>(R.id.editTwoEnterOtp)) {
                    findViewById<GoEditText>(R.id.editOneEnterOtp).requestFocus()
                }
            }
        }
    }

    /**
     * EditOnKeyListener resets the styling on every delete key event, both down and up.
     */
    inner class EditOnKeyListener(private var editText: AppCompatEditText) : View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                defaultEffectToControl()
            }
            // Returning false leaves the key unhandled, so delete still edits the text.
            return false
        }
    }

    /**
     * getOTP joins the four boxes in order and keeps the result in otp; for example, boxes "4",
     * "7", "1" and "9" give "4719".
     */
    private fun getOTP(): String {
        otp =
            "" + findViewById<GoEditText>(R.id.editOneEnterOtp).text + findViewById<GoEditText>(R.id.editTwoEnterOtp)
                .text + findViewById<GoEditText>(
                R.id.editThreeEnterOtp
            ).text + findViewById<GoEditText>(
                R.id.editFourEnterOtp
            ).text
        return otp
    }

    /**
     * The boxes are cleared from the last one back to the first, so the watchers' backward focus
     * moves end at the first box.
     */
    private fun clearControlsOnResend() {
        findViewById<GoEditText>(R.id.editFourEnterOtp).setText("")
        findViewById<GoEditText>(R.id.editThreeEnterOtp).setText("")
        findViewById<GoEditText>(R.id.editTwoEnterOtp).setText("")
        findViewById<GoEditText>(R.id.editOneEnterOtp).setText("")
    }

    /**
     * clearOtp empties the given box and every box before it; for example, box three clears three,
     * two and one.
     */
    private fun clearOtp(editText: AppCompatEditText) {
        if (editText == findViewById<GoEditText>(R.id.editTwoEnterOtp)) {
            findViewById<GoEditText>(R.id.editTwoEnterOtp).setText("")
            findViewById<GoEditText>(R.id.editOneEnterOtp).setText("")
        } else if (editText == findViewById<GoEditText>(R.id.editThreeEnterOtp)) {
            findViewById<GoEditText>(R.id.editThreeEnterOtp).setText("")
            findViewById<GoEditText>(R.id.editTwoEnterOtp).setText("")
            findViewById<GoEditText>(R.id.editOneEnterOtp).setText("")
        } else if (editText == findViewById<GoEditText>(R.id.editFourEnterOtp)) {
            findViewById<GoEditText>(R.id.editFourEnterOtp).setText("")
            findViewById<GoEditText>(R.id.editThreeEnterOtp).setText("")
            findViewById<GoEditText>(R.id.editTwoEnterOtp).setText("")
            findViewById<GoEditText>(R.id.editOneEnterOtp).setText("")
        }
    }

    /**
     * setTimer runs a 25-second countdown with one-second ticks. It keeps resend disabled and
     * dimmed while it runs, and enables it again when it ends.
     */
    private fun setTimer() {
        // CountDownTimer calls onTick once as soon as it starts, so the resend link is disabled at
        // once.
        countDownTimer = object : CountDownTimer(25000, 1000) {
            override fun onFinish() {
                findViewById<AppCompatTextView>(R.id.tvResendEnterOtp).alpha = 1.0f
                findViewById<AppCompatTextView>(R.id.tvResendEnterOtp).isEnabled = true
                findViewById<AppCompatTextView>(R.id.tvTimer).text = ""
            }

            // onTick splits the remaining time into minutes and seconds. For example, 24000 ms
            // gives 24 seconds, which is 0 minutes and 24 seconds, each formatted with
            // zero_leading and joined by a colon.
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                findViewById<AppCompatTextView>(R.id.tvResendEnterOtp).isEnabled = false
                findViewById<AppCompatTextView>(R.id.tvResendEnterOtp).alpha = 0.5f
                val minuteText =
                    String.format(getString(R.string.zero_leading), minutes)
                val secondText =
                    String.format(getString(R.string.zero_leading), seconds)
                findViewById<AppCompatTextView>(R.id.tvTimer).text =
                    "" + minuteText + ":" + secondText
            }
        }
        countDownTimer!!.start()
    }

    /**
     * getPlacesData asks the Places SDK for autocomplete predictions for the query. On success it
     * replaces placesList with one entry per prediction, holding the place id, the primary text
     * and the full text.
     */
    private fun getPlacesData(searchQuery: String?) {
        // A new Places client is created for each search; Places must already be initialized for
        // createClient to work.
        val placesClient = Places.createClient(this)
        val request = FindAutocompletePredictionsRequest.builder().setQuery(searchQuery).build()
        // Perform autocomplete predictions request
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener(OnSuccessListener { response: FindAutocompletePredictionsResponse ->
                placesList.clear()
                // getPrimaryText(null) and getFullText(null) return the text without any styling
                // spans.
                for (prediction in response.autocompletePredictions) {
                    Log.i(TAG, prediction.getPrimaryText(null).toString())
                    val placePOJO = PlacePOJO(
                        prediction.placeId,
                        prediction.getPrimaryText(null).toString(),
                        prediction.getFullText(null).toString()
                    )
                    placesList.add(placePOJO)
                    // The adapter is notified after each item is added; an empty response leaves
                    // the cleared list empty.
                    placeAdapter.notifyDataSetChanged()
                }
            }).addOnFailureListener(OnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    Log.e(TAG, Constant.place_not_found + exception.message)
                }
            })
    }

    /**
     * getPlacesById fetches only the id and the coordinates of the chosen place. On success it
     * stores them as strings; on failure it only logs an ApiException, so latitude and longitude
     * stay empty.
     */
    private fun getPlacesById(placeId: String?) {
        // Specify the fields to return.
        val placeFields = Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG)

        // Construct a request object, passing the place ID and fields array.
        val request = FetchPlaceRequest.builder(placeId!!, placeFields).build()
        val placesClient = Places.createClient(this)
        // Add a listener to handle the response
        placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place
            Log.i(
                TAG,
                Constant.place_not_found + place.latLng!!.latitude
            )
            // Double.toString gives the values, for example 28.6139 becomes "28.6139".
            latitude = place.latLng!!.latitude.toString()
            longitude = place.latLng!!.longitude.toString()
        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                Log.e(TAG, Constant.place_not_found + exception.message)
            }
        }
    }

    /**
     * The dialog interface requires onScreenTouch; nothing happens here.
     */
    override fun onScreenTouch() {}

    /**
     * positiveBtnClicked uses dialogFor to decide what OK does: log out for an expired session, or
     * send the below-age flag for the age restriction.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == Constant.SESSION_EXPIRED)
            doLogout(this)
        else if (dialogFor == Constant.AGE_RESTRICTION) {
            sendFlagOfBelowAge()
        }
    }

    /**
     * The cancel button does nothing for either dialog.
     */
    override fun negativeBtnClicked() {

    }

    /**
     * bottomSheetDialogSessionExpired shows the session-expired dialog with only an OK button,
     * which an empty negative label gives. Its callbacks come back to this activity.
     */
    private fun bottomSheetDialogSessionExpired() {
        Utils.bottomSheetDialog(
            getString(R.string.title_session_header),
            getString(R.string.message_session_expired), getString(R.string.ok), "", this, this
        )
    }

    /**
     * pasteOTP reads the first clipboard item and fills the four boxes when that item is all
     * digits and at least four long.
     */
    private fun pasteOTP() {
        otpVia = "Copy/Paste"
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        clipboard.primaryClip!!.getItemAt(0)

        val clip = clipboard.primaryClip!!
        if (clip.getItemCount() > 0) {
            otp = clip.getItemAt(0).getText().toString()
            val check = "[0-9]+"
            // The regex already rejects empty text. For example, "583920" fills the boxes with 5,
            // 8, 3 and 9, and the rest is dropped.
            if (otp.matches(check.toRegex()) && !TextUtils.isEmpty(otp) && otp.length >= 4) {

                // Each setText fires that box's watcher, so focus moves forward and ends on box
                // four.
                findViewById<GoEditText>(R.id.editOneEnterOtp).setText(otp.get(0).toString())
                findViewById<GoEditText>(R.id.editTwoEnterOtp).setText(otp.get(1).toString())
                findViewById<GoEditText>(R.id.editThreeEnterOtp).setText(otp.get(2).toString())
                findViewById<GoEditText>(R.id.editFourEnterOtp).setText(otp.get(3).toString())
            }
        }


    }

    /**
     * Resuming enables Proceed and the linked-profile button again, including after Proceed
     * disabled itself and then left the screen.
     */
    override fun onResume() {
        super.onResume()
        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isClickable = true
        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isEnabled = true
        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true

    }

    /**
     * While paused, both buttons ignore taps.
     */
    override fun onPause() {
        super.onPause()
        findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = false
        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isClickable = false
        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isEnabled = false
    }

    // Shows whether the entered linking details matched
    fun linkingDetailsMatched() {
        findViewById<AppCompatTextView>(R.id.tvHeader1).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llHeader2).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llHeader2).setBackgroundResource(R.drawable.bottom_layout_design_green)
        findViewById<TextView>(R.id.tvMessageError).setText(R.string.detail_match)
        findViewById<ImageView>(R.id.ivErrorSucces).setImageResource(R.drawable.tick_inside_circle)
    }

    /**
     * linkingDetailsMisMatch shows the red banner with the detail-mismatch text and a cancel icon
     * in place of the plain header.
     */
    fun linkingDetailsMisMatch() {
        findViewById<AppCompatTextView>(R.id.tvHeader1).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llHeader2).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llHeader2).setBackgroundResource(R.drawable.bottom_layout_design_red)
        findViewById<TextView>(R.id.tvMessageError).setText(R.string.detail_mismatch)
        findViewById<ImageView>(R.id.ivErrorSucces).setImageResource(R.drawable.cancel)
    }

    /**
     * linkProfileApi sends the collected details and either opens the matched-profile sheet or,
     * when nothing matches, goes straight to the new-user flow. Every callback except the server
     * error enables Proceed again.
     */
    fun linkProfileApi(b: LinkedProfileRequest) {
        if (NetInfo.isInternetConnected(this)) {
            showLoading(this)
            WebService.getInstance()
                .profileLink(b, object : RemoteCallback<LinkedProfileResponse?>() {
                    override fun onSuccess(response: LinkedProfileResponse?) {
                        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isClickable =
                            true
                        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isEnabled =
                            true

                        hideLoading(this@CompleteSignUpActivity)
                        hideKeyboard(this@CompleteSignUpActivity)
                        // A null response only enables the button again and hides the loader.
                        if (response != null) {
                            // A positive count reports the number of matches to both analytics
                            // APIs. It then hides the bottom bar, opens the linked sheet and hands
                            // the results to the adapter.
                            if (response.count > 0) {
                                viewMatchedProfiles(
                                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                    response.count
                                )
                                viewMatchedProfiles(
                                    BaseApplication.getInstance().cleverTapAPI,
                                    response.count
                                )
                                findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
                                bottomExpandAndCollapsed(linkedProfileBottomSheetBehavior!!)
                                linkAdapeter?.setLinkedProfileList(response.results)

                                linkAdapeter?.notifyDataSetChanged()
                            } else {
                                // With no matches, the user goes on as a new user with the entered
                                // details.
                                ifUserNew(city, state, country)
                            }
                        }
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        hideLoading(this@CompleteSignUpActivity)
                        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isClickable =
                            true
                        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isEnabled =
                            true
                        hideKeyboard(this@CompleteSignUpActivity)
                    }

                    // A server error hides the loader and offers a retry. Proceed stays disabled
                    // until the retry finishes or onResume runs.
                    override fun onFiveHundredServerError(errorCode: Int) {
                        hideLoading(this@CompleteSignUpActivity)
                        showAPIFailError(this@CompleteSignUpActivity) {
                            linkProfileApi(b)
                        }
                    }

                    // A blocking error stores the server's duration and opens BlockActivity,
                    // clearing the existing screens.
                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        hideLoading(this@CompleteSignUpActivity)
                        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isClickable =
                            true
                        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isEnabled =
                            true
                        PreferenceHelper.getInstance().block = true
                        PreferenceHelper.getInstance().blockTime = getSeconds(blockTime).toLong()
                        val bundle = Bundle()
                        bundle.putString(Constant.KEY_INTENT_DURATION, getSeconds(blockTime))
                        launchWithDataClear(
                            this@CompleteSignUpActivity,
                            BlockActivity::class.java,
                            bundle
                        )
                    }

                    override fun onUnauthorized(message: String) {
                        hideLoading(this@CompleteSignUpActivity)
                        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isClickable =
                            true
                        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isEnabled =
                            true
                        hideKeyboard(this@CompleteSignUpActivity)
                    }

                    override fun onFailure(call: Call<LinkedProfileResponse?>, t: Throwable) {
                        hideLoading(this@CompleteSignUpActivity)
                        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isClickable =
                            true
                        findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isEnabled =
                            true
                        hideKeyboard(this@CompleteSignUpActivity)
                    }
                })
        } else {
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    linkProfileApi(b)
                }
            })
        }
    }

    /**
     * LinkAccountApi checks the entered OTP for the chosen profile. On success it saves the
     * profile id as the parent, marks the user as main, and launches HangonActivity with the user
     * data. Failures return to step "3" for another try.
     */
    private fun LinkAccountApi(b: LinkAccountRequest) {
        // The neutral styling is restored before the request, so the old error state does not show
        // during verifying.
        defaultEffectToControl()
        if (NetInfo.isInternetConnected(this)) {
            showLoading(this)
            WebService.getInstance().linkAccountProfile(b, object : RemoteCallback<UserData?>() {
                // The profile id is saved as parentId when present, and saved again
                // unconditionally a few lines below.
                override fun onSuccess(userData: UserData?) {
                    if (userData!!.profile_id != null) {
                        PreferenceHelper.getInstance().parentId =
                            userData.profile_id.toString()
                    }
                    headerVisibility(true, true)
                    findViewById<ImageView>(R.id.imgCustomLoader).visibility = View.VISIBLE
                    successEffectToControl()
                    // is_main is set on the object before it is put into the bundle, so
                    // HangonActivity receives it with is_main true.
                    userData.is_main = true
                    PreferenceHelper.getInstance().parentId =
                        userData.profile_id.toString()
                    // The user data goes in under LINKACCOUNTREQUEST, and LINKACCOUNT true marks
                    // this as the linking path.
                    val bundle = Bundle()
                    bundle.putSerializable(Constant.LINKACCOUNTREQUEST, userData)
                    bundle.putBoolean(Constant.LINKACCOUNT, true)
                    verifiedOTPMatchedProfile(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        PreferenceHelper.getInstance().user
                    )
                    verifiedOTPMatchedProfile(BaseApplication.getInstance().cleverTapAPI)
                    matchedProfilesSuccessfully(
                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                        PreferenceHelper.getInstance().user
                    )
                    matchedProfilesSuccessfully(BaseApplication.getInstance().cleverTapAPI)
                    launchNewSign(this@CompleteSignUpActivity, HangonActivity::class.java, bundle, true)
                }

                // A wrong OTP returns to step "3", hides the loader image, enables the button
                // again, and turns the boxes red with the mismatch message.
                override fun onFailed(message: String, errorCode: Int) {
                    hideKeyboard(this@CompleteSignUpActivity)
                    linkedProfieVisibility("3"
                        , R.string.Verify_connect
                        , View.GONE, View.GONE, View.VISIBLE
                    )
                    findViewById<ImageView>(R.id.imgCustomLoader).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true
                    headerVisibility(false, true)
                    failEffectToControl(R.string.otp_mismatch)
                }

                // A server error or a transport failure returns to step "3" and enables the button
                // again, without changing the box styling.
                override fun onFiveHundredServerError(errorCode: Int) {
                    hideKeyboard(this@CompleteSignUpActivity)
                    hideLoading(this@CompleteSignUpActivity)
                    linkedProfieVisibility("3", R.string.Verify_connect, View.GONE, View.GONE, View.VISIBLE)
                    findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true
                }

                // A blocking error stores the duration and opens BlockActivity, clearing the
                // existing screens.
                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                    hideKeyboard(this@CompleteSignUpActivity)
                    PreferenceHelper.getInstance().block = true
                    PreferenceHelper.getInstance().blockTime = getSeconds(blockTime).toLong()
                    val bundle = Bundle()
                    bundle.putString(Constant.KEY_INTENT_DURATION, getSeconds(blockTime))
                    launchWithDataClear(
                        this@CompleteSignUpActivity,
                        BlockActivity::class.java,
                        bundle
                    )
                }

                // Unauthorized is styled like a wrong OTP, except that the message line below the
                // boxes is hidden again.
                override fun onUnauthorized(message: String) {
                    hideKeyboard(this@CompleteSignUpActivity)
                    findViewById<ImageView>(R.id.imgCustomLoader).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true
                    headerVisibility(false, true)
                    failEffectToControl(R.string.otp_mismatch)
                    findViewById<AppCompatTextView>(R.id.tvErrorMessage).visibility = View.GONE

                }

                override fun onFailure(call: Call<UserData?>, t: Throwable) {
                    hideKeyboard(this@CompleteSignUpActivity)
                    hideLoading(this@CompleteSignUpActivity)
                    linkedProfieVisibility("3", R.string.Verify_connect, View.GONE, View.GONE, View.VISIBLE)
                    findViewById<LinearLayout>(R.id.layoutBtnLinkedProfile).isClickable = true
                }
            })
        } else {
            // When offline, the retry button repeats the same request.
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {
                    LinkAccountApi(b)
                }
            })
        }
    }

    /**
     * onItemClick is called by LinkedProfileAdapter when a profile is tapped. It moves the sheet
     * to step "2", shows the masked username, and keeps the profile's user id for the link
     * requests.
     */
    override fun onItemClick(pos: LinkedProfileData) {
        linkedProfieVisibility("2", R.string.title_email_verify, View.GONE, View.VISIBLE, View.GONE)
        findViewById<TextView>(R.id.tvUserName).text = pos.username
        selected_auth_id = pos.user_id.toString()

        findViewById<AppCompatTextView>(R.id.tvError).visibility = View.GONE
        // After the asterisks are removed, a username that parses as an Int is treated as a phone
        // number. For example, "98****12" becomes "9812", a phone. toIntOrNull accepts only values
        // within Int range, so longer digit strings take the email branch.
        if (pos.username.replace("*", "").toIntOrNull() != null) {
            chekEmailPhone = false
            // The phone input allows 10 characters and opens the phone keypad.
            findViewById<AppCompatEditText>(R.id.edUserName).filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            findViewById<AppCompatEditText>(R.id.edUserName).hint =
                getResources().getString(R.string.title_enter_mobile)
            findViewById<AppCompatEditText>(R.id.edUserName).inputType = InputType.TYPE_CLASS_PHONE
            findViewById<AppCompatTextView>(R.id.tvHeader1).text = getString(R.string.linked_profile_select_phone)
            findViewById<AppCompatTextView>(R.id.tvLinkedOTPHeader).text = getString(R.string.verify_otp_mobile)
        } else {
            // The email input allows 50 characters and uses the email keyboard variation.
            chekEmailPhone = true
            findViewById<AppCompatEditText>(R.id.edUserName).filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(50))
            findViewById<AppCompatEditText>(R.id.edUserName).hint =
                getResources().getString(R.string.your_email_here)
            findViewById<AppCompatEditText>(R.id.edUserName).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            findViewById<AppCompatTextView>(R.id.tvHeader1).text = getString(R.string.linked_profile_select_email)
            findViewById<AppCompatTextView>(R.id.tvLinkedOTPHeader).text =
                getString(R.string.verify_otp_email)
        }
    }

}
