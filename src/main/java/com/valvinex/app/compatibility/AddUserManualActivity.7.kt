package com.valvinex.app.compatibility

import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.showKeyboard
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.question.common.BootomSheet_ButtonClick

class AddUserManualActivity : BaseActivity(), View.OnClickListener,
    BootomSheet_ButtonClick, MatchCompCallbacks {
    private var IS_DATA_CHANGES = false
    private var IS_EDIT_MODE = false
    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var changeBack = false
    private var clickedDiff = false
    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var selectedCompMatchResult: CompMatchResult? = null
    private var selectedsendNewMatchRequest: SendNewMatchRequest? = null
    private var dialogFor = ""
    private var selectedGender = ""
    private var finalSelectedGender = ""
    private var finalBirthPlaceName = ""
    private var finalBirthDate = ""
    private var finalBirthTime = ""
    private var finalDifferenceBirthTime = ""
    private var latitude = ""
    private var longitude = ""
    private var editMatchId = ""

    override fun onClick(v: View?) {
        // A null view throws here. Every listener is expected to pass the clicked view.
        when (v!!.id) {
            R.id.ivCloseCompleteSignUp -> {
                collapseIfExpanded()
            }

            R.id.goCompleteSignUp -> {
                if (findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text!!.isNotEmpty() &&
                    finalBirthDate.isNotEmpty() &&
                    finalBirthTime.isNotEmpty() &&
                    finalBirthPlaceName.isNotEmpty() &&
                    finalSelectedGender.isNotEmpty()
                ) {
                    val sendNewMatchRequest = SendNewMatchRequest()
                    sendNewMatchRequest.dob = finalBirthDate
                    sendNewMatchRequest.gender = finalSelectedGender
                    sendNewMatchRequest.pob = finalBirthPlaceName
                    // Coordinates longer than 10 characters are cut to their first 9, so
                    // "12.9715987654" is sent as "12.971598". A value of 10 characters or fewer is
                    // sent unchanged.
                    if (latitude.length > 10) {
                        sendNewMatchRequest.latitude = latitude.substring(0, 9)
                    } else {
                        sendNewMatchRequest.latitude = latitude
                    }
                    if (longitude.length > 10) {
                        sendNewMatchRequest.longitude = longitude.substring(0, 9)
                    } else {
                        sendNewMatchRequest.longitude = longitude
                    }
                    sendNewMatchRequest.name = findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString()
                    sendNewMatchRequest.tob = finalBirthTime
                    sendNewMatchRequest.birthTimeDiffrence = finalDifferenceBirthTime
                    if (findViewById<AppCompatCheckBox>(R.id.ckSaveContact).isChecked) {
                        // The save flag is sent as the string "1" or "0", not as a boolean.
                        sendNewMatchRequest.save_score = "1"
                    } else {
                        sendNewMatchRequest.save_score = "0"
                    }
                    if (IS_EDIT_MODE) {
                        dialogFor = "UpdateComp"
                        val relation = ArrayList<Int>()
                        // Edit mode needs selectedCompMatchResult and its friend, relation and
                        // partner entries to be non-null, or these !! calls throw. Each relation
                        // type with a non-empty score is requested again, in the order friendship,
                        // relationship, partnership.
                        if (!TextUtils.isEmpty(selectedCompMatchResult!!.relation_type!!.friend!!.score)) {
                            relation.add(Constant.FRIENDSHIP.toInt())
                        }
                        if (!TextUtils.isEmpty(selectedCompMatchResult!!.relation_type!!.relation!!.score)) {
                            relation.add(Constant.RELATIONSHIP.toInt())
                        }
                        if (!TextUtils.isEmpty(selectedCompMatchResult!!.relation_type!!.partner!!.score)) {
                            relation.add(Constant.PARTNERSHIP.toInt())
                        }
                        sendNewMatchRequest.requestType = relation
                        // The confirmation dialog gets only text and listeners, so the built
                        // request and dialogFor are kept in fields for when the user answers.
                        selectedsendNewMatchRequest = sendNewMatchRequest
                        // IS_DATA_CHANGES is set only when a birth date or time is confirmed.
                        // Edits made only to name, place or gender update the match without asking
                        // first.
                        if (IS_DATA_CHANGES) {
                            Utils.bottomSheetDialog("", getString(R.string.edit_comp_message), getString(R.string.update), getString(R.string.cancel), this, this)
                        } else {
                            editCompatibility(editMatchId, sendNewMatchRequest)
                        }
                    } else {
                        bottomSheetToRequest(this, sendNewMatchRequest)
                    }
                } else {
                    if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString())) {
                        editInputErrorCheck(findViewById<LinearLayout>(R.id.linearInput), findViewById<AppCompatEditText>(R.id.edNameSignUpInput), true)
                    }
                    // The name can be flagged twice: once when empty and again when isValidName
                    // rejects it.
                    if (!isValidName(findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString())) {
                        editInputErrorCheck(findViewById<LinearLayout>(R.id.linearInput), findViewById<AppCompatEditText>(R.id.edNameSignUpInput), true)
                    }
                    if (finalBirthDate.isEmpty()) {
                        errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthDate), findViewById<AppCompatTextView>(R.id.tvBirthDate), findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthDatTimeError), R.string.error_empty_birth_date, true, Gravity.LEFT)
                    }
                    if (finalBirthTime.isEmpty()) {
                        errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthTime), findViewById<AppCompatTextView>(R.id.tvBirthTime), findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthDatTimeError), R.string.error_empty_birth_time, true, Gravity.RIGHT)
                    }
                    if (finalBirthPlaceName.isEmpty()) {
                        errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthPlace), findViewById<AppCompatTextView>(R.id.tvBirthPlace), findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthPlaceError), R.string.error_empty_birth_place, true, Gravity.LEFT)
                    }
                    if (finalSelectedGender.isEmpty()) {
                        errorCheck(false, findViewById<LinearLayout>(R.id.linearGender), findViewById<AppCompatTextView>(R.id.tvGender), findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvGenderError), R.string.error_empty_gender, true, Gravity.LEFT)
                    }
                }
            }
            R.id.linearGender -> {
                genderBottomSheetBehavior!!.let {
                    bottomExpandAndCollapsed(it)
                }
                errorCheck(true, findViewById<LinearLayout>(R.id.linearGender), findViewById<AppCompatTextView>(R.id.tvGender), findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvGenderError), R.string.error_empty_gender, false, Gravity.LEFT)
                changeBack = true
            }
            R.id.bt_woman -> {
                selectFemale()
            }
            R.id.bt_man -> {
                selectMale()
            }
            R.id.linearBirthDate -> {
                bottomExpandAndCollapsed(birthDateBottomSheetBehavior)
                errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthDate), findViewById<AppCompatTextView>(R.id.tvBirthDate), findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthDatTimeError), R.string.error_empty_birth_date, false, Gravity.LEFT)
                changeBack = true
            }
            R.id.linearBirthTime -> {
                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior)
                errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthTime), findViewById<AppCompatTextView>(R.id.tvBirthTime), findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthDatTimeError), R.string.error_empty_birth_time, false, Gravity.RIGHT)
                changeBack = true
            }
            R.id.linearBirthPlace -> {
                // Focus and the cursor are moved to the end of the search text before the place
                // sheet opens, so typing continues after any earlier query.
                findViewById<AppCompatEditText>(R.id.searchPlace).requestFocus()
                findViewById<AppCompatEditText>(R.id.searchPlace).setSelection(findViewById<AppCompatEditText>(R.id.searchPlace).text!!.length)
                showKeyboard(this)
                bottomExpandAndCollapsed(birthPlaceBottomSheetBehavior)
                errorCheck(true, findViewById<LinearLayout>(R.id.linearBirthPlace), findViewById<AppCompatTextView>(R.id.tvBirthPlace), findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthPlaceError), R.string.error_empty_birth_place, false, Gravity.LEFT)
                changeBack = true
            }

            R.id.btnBirthDateOk -> {
                bottomExpandAndCollapsed(birthDateBottomSheetBehavior)
                IS_DATA_CHANGES = true
                // DatePicker months run 0 to 11, so +1 is needed for the calendar month. For
                // example, picking 5 January 1990 gives year 1990, month 1 and day 5, joined as
                // year-month-day.
                finalBirthDate = formatDateAndTime(findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).getYear()) +
                        "-" + formatDateAndTime((findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).getMonth() + 1)) +
                        "-" + formatDateAndTime(findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).getDayOfMonth())
                findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).text = finalBirthDate
                collapseIfExpanded()
            }

            R.id.btnBirthTimeOk -> {
                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior)
                // getHour and getMinute exist only from API 23. On older devices the stored birth
                // time is left unchanged, but the data is still marked as changed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    finalBirthTime = formatDateAndTime(findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).getHour()) +
                            ":" + formatDateAndTime(findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).getMinute()) +
                            ":" + "00"
                    findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text = finalBirthTime
                    changeViewBirthTimeDiffInterval(clickedDiff)
                }
                IS_DATA_CHANGES = true
                collapseIfExpanded()
            }

            R.id.btnGenderOk -> {
                bottomExpandAndCollapsed(genderBottomSheetBehavior)
                // If no gender was picked in the sheet, the sheet just closes and the shown gender
                // stays as it was.
                if (selectedGender.isNotEmpty()) {
                    findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).text = selectedGender
                    // selectedGender holds the localized title text, so it is matched against the
                    // same string resources.
                    if (selectedGender == getString(R.string.title_male)) {
                        findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.male_small)
                        selectMale()
                    } else if (selectedGender == getString(R.string.title_female)) {
                        findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.female_small)
                        selectFemale()
                    }
                }
                collapseIfExpanded()
            }
            R.id.tvBack -> {
                onBackPressed()
            }

            R.id.ivSearch -> {

                // Search runs only after contacts have been synced. Otherwise the sync prompt is
                // shown, tagged "SyncContact" so its answer can be told apart from the update
                // prompt.
                if (PreferenceHelper.getInstance().isContactSync()) {
                    // An empty query does not search. It focuses the field and raises the keyboard
                    // instead.
                    if (!TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.edtSearch).text.toString())) {
                        hideKeyboard(this)
                        searchUser(findViewById<AppCompatEditText>(R.id.edtSearch).text.toString())
                    } else {

                        findViewById<AppCompatEditText>(R.id.edtSearch).requestFocus()
                        showKeyboard(this)
                    }
                } else {
                    dialogFor = "SyncContact"
                    Utils.bottomSheetDialog("", getString(R.string.sync_message), getString(R.string.ok), "", this, this)
                }

            }

            // Closing the search restores the form, hides the no-result view and clears the query.
            R.id.ivClose -> {
                findViewById<FrameLayout>(R.id.ivClose).visibility = View.GONE
                findViewById<FrameLayout>(R.id.ivSearch).visibility = View.VISIBLE
                findViewById<NestedScrollView>(R.id.scrollAdd).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llNoResult).visibility = View.GONE
                findViewById<AppCompatEditText>(R.id.edtSearch).setText("")

            }

            2131363648 -> {
                collapseIfExpanded()
            }
        }
    }
}
