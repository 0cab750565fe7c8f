package com.valvinex.app.fragment

import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.clickMatch
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.firebase.analytics.clickMatch
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlinx.android.synthetic.main.fragment_new_match.*

class NewMatchFragment : BaseFragment(), BootomSheet_ButtonClick, View.OnClickListener {

    // Set by every Done button press, whether or not the value actually differs. It decides
    // whether an edit needs confirmation.
    private var IS_DATA_CHANGES = false
    private var IS_EDIT_MODE = false

    /**
     * BottomSheetBehavior
     */
    private var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var changeBack = false
    private var clickedDiff = false
    private var isFriendship = false
    private var isPartnership = false
    private var isRelationship = false
    private var selectedsendNewMatchRequest: SendNewMatchRequest? = null

    private var dialogFor: String = ""

    private var selectedGender: String = ""
    private var finalSelectedGender: String = ""
    private var finalBirthPlaceName = ""
    private var finalBirthDate = ""
    private var finalBirthTime = ""
    private var finalDifferenceBirthTime = ""
    private var latitude: String = ""
    private var longitude: String = ""
    private var editMatchId: String = ""

    override fun onClick(v: View?) {
        // Throws if called with a null view.
        when (v!!.id) {
            R.id.ivClose -> {
                collapseIfExpanded()
            }

            R.id.linearBirthPlace -> {
                searchPlace.requestFocus()
                // Puts the cursor after any existing text so typing appends to it.
                searchPlace.setSelection(searchPlace.text!!.length)
                showKeyboard()
                bottomExpandAndCollapsed(birthPlaceBottomSheetBehavior)
                // Opening a field clears its error display. The last argument places the error
                // text under the left or right half of the shared row.
                errorCheck(
                    true, linearBirthPlace, tvBirthPlace,
                    edBirthPlaceCompleteSignUp, tvBirthPlaceError, R.string.error_empty_birth_place,
                    false, Gravity.LEFT
                )
                changeBack = true
            }

            R.id.linearBirthDate -> {
                bottomExpandAndCollapsed(birthDateBottomSheetBehavior)
                errorCheck(
                    false, linearBirthDate, tvBirthDate,
                    edBirthDateCompleteSignUp, tvBirthDatTimeError, R.string.error_empty_birth_date,
                    false, Gravity.LEFT
                )
                changeBack = true
            }

            R.id.linearBirthTime -> {
                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior)
                errorCheck(
                    false, linearBirthTime, tvBirthTime,
                    edBirthTimeCompleteSignUp, tvBirthDatTimeError, R.string.error_empty_birth_time,
                    false, Gravity.RIGHT
                )
                changeBack = true
            }

            R.id.ivSearch -> {
                // An empty query does not search. It refocuses the box and raises the keyboard
                // instead.
                if (!TextUtils.isEmpty(edtSearch.text.toString())) {
                    hideKeyboard()
                    searchUser(edtSearch.text.toString())
                } else {
                    edtSearch.requestFocus()
                    showKeyboard()
                }
            }

            R.id.linearGender -> {
                // Unlike the other sheets, this throws if the gender behavior was never set.
                bottomExpandAndCollapsed(genderBottomSheetBehavior!!)
                errorCheck(
                    true, linearGender, tvGender,
                    edGenderCompleteSignUp, tvGenderError, R.string.error_empty_gender,
                    false, Gravity.LEFT
                )
                changeBack = true
            }

            // Restores the add form and clears the query, hiding the no-result view and the close
            // icon.
            R.id.ivCancelToUpdate -> {
                ivClose.visibility = View.GONE
                ivSearch.visibility = View.VISIBLE
                scrollAdd.visibility = View.VISIBLE
                llNoResult.visibility = View.GONE
                edtSearch.setText("")
            }
            R.id.btnDoneBirthDateBottomSheet -> {

                bottomExpandAndCollapsed(birthDateBottomSheetBehavior)
                IS_DATA_CHANGES = true
                // DatePicker months are zero-based, hence the +1. The result is year, month and
                // day joined by hyphens, with each part passed through formatDateAndTime.
                finalBirthDate = formatDateAndTime(datePickerBirthDateBottomSheet.year)
                    .plus("-")
                finalBirthDate += formatDateAndTime(datePickerBirthDateBottomSheet.month + 1)
                    .plus("-")
                finalBirthDate += formatDateAndTime(datePickerBirthDateBottomSheet.dayOfMonth)
                edBirthDateCompleteSignUp.text = finalBirthDate
                collapseIfExpanded()
            }
            R.id.btnDoneBirthTimeBottomSheet -> {

                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior)
                // TimePicker.hour and .minute need API 23. Below that, finalBirthTime and its
                // field stay as they were, but IS_DATA_CHANGES is still set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Seconds are always sent as ":00". The picker only supplies hours and
                    // minutes.
                    finalBirthTime = formatDateAndTime(timePickerBirthTimeBottomSheet.hour).plus(":")
                    finalBirthTime += formatDateAndTime(timePickerBirthTimeBottomSheet.minute).plus(":00")

                    edBirthTimeCompleteSignUp.text = finalBirthTime
                    changeViewBirthTimeDiffInterval(clickedDiff)
                }
                IS_DATA_CHANGES = true
                collapseIfExpanded()
            }
            R.id.btnDoneGenderBottomSheet -> {
                bottomExpandAndCollapsed(genderBottomSheetBehavior)
                IS_DATA_CHANGES = true

                // An empty selection leaves the field and icon unchanged. Submit checks
                // finalSelectedGender, not selectedGender.
                if (selectedGender.length > 0) {
                    edGenderCompleteSignUp.text = selectedGender
                    if (selectedGender == getString(R.string.title_male)) {
                        ivGender.setImageResource(R.drawable.male_small)
                        selectMale()
                    } else if (selectedGender == getString(R.string.title_female)) {
                        ivGender.setImageResource(R.drawable.female_small)
                        selectFemale()
                    }
                }

                collapseIfExpanded()
            }
            R.id.llFemale -> {
                selectFemale()
            }
            R.id.llMale -> {
                selectMale()
            }
            R.id.ivOverlay -> {
                collapseIfExpanded()
            }

            R.id.btnSubmit -> {
                // All five fields must be non-empty to build a request. isValidName is only
                // consulted in the else branch, so a non-empty name passes this gate without it.
                if (edNameSignUpInput.text!!.isNotEmpty()
                    && finalBirthDate.isNotEmpty()
                    && finalBirthTime.isNotEmpty()
                    && finalBirthPlaceName.isNotEmpty()
                    && finalSelectedGender.isNotEmpty()
                ) {
                    val sendNewMatchRequestObj = SendNewMatchRequest()
                    sendNewMatchRequestObj.dob = finalBirthDate
                    sendNewMatchRequestObj.gender = finalSelectedGender
                    sendNewMatchRequestObj.pob = finalBirthPlaceName
                    // Long coordinates are cut down to their first 9 characters
                    if (latitude.length > 10) {
                        // Only strings longer than 10 characters are cut. "-73.98765432" (12
                        // chars) is sent as "-73.98765", while a 10-character value such as
                        // "12.3456789" is sent whole.
                        sendNewMatchRequestObj.latitude = latitude.substring(0, 9)
                    } else {
                        sendNewMatchRequestObj.latitude = latitude
                    }
                    if (longitude.length > 10) {
                        sendNewMatchRequestObj.longitude = longitude.substring(0, 9)
                    } else {
                        sendNewMatchRequestObj.longitude = longitude
                    }

                    sendNewMatchRequestObj.name = edNameSignUpInput.text.toString()
                    sendNewMatchRequestObj.tob = finalBirthTime
                    sendNewMatchRequestObj.birthTimeDiffrence = finalDifferenceBirthTime
                    sendNewMatchRequestObj.save_score = "1"

                    // At least one match type is required. With none ticked, only a dialog is
                    // shown and nothing is sent.
                    if (!isFriendship && !isRelationship && !isPartnership) {
                        Utils.bottomSheetDialog("", getString(R.string.validate_match_type), "", getString(R.string.ok), requireActivity(), this)
                    } else {
                        // Types are added in a fixed order: friendship, relationship, partnership.
                        // The list's toString, e.g. "[a, b]", is what analytics receives as the
                        // type label.
                        val requestType = ArrayList<Int>()
                        if (isFriendship) {
                            requestType.add(Constant.FRIENDSHIP.toInt())

                        }
                        if (isRelationship) {
                            requestType.add(Constant.RELATIONSHIP.toInt())
                        }
                        if (isPartnership) {
                            requestType.add(Constant.PARTNERSHIP.toInt())
                        }

                        sendNewMatchRequestObj.requestType = requestType
                        // The edit path rebuilds the same list and keeps the request and dialogFor
                        // on the fragment, so both outlive this click while the confirmation sheet
                        // is open.
                        if (IS_EDIT_MODE) {
                            this.dialogFor = "UpdateComp"
                            val requestTypeNew = ArrayList<Int>()
                            if (isFriendship) {
                                requestTypeNew.add(Constant.FRIENDSHIP.toInt())
                            }
                            if (isRelationship) {
                                requestTypeNew.add(Constant.RELATIONSHIP.toInt())
                            }
                            if (isPartnership) {
                                requestTypeNew.add(Constant.PARTNERSHIP.toInt())
                            }

                            sendNewMatchRequestObj.requestType = requestTypeNew
                            this.selectedsendNewMatchRequest = sendNewMatchRequestObj;

                            // If any Done button was pressed, the user must confirm before the
                            // edit is sent. Otherwise editCompatibility runs at once with the
                            // stored match id.
                            if (IS_DATA_CHANGES) {

                                Utils.bottomSheetDialog("", getString(R.string.edit_comp_message), getString(R.string.update), getString(R.string.cancel), requireActivity(), this)
                            } else {
                                editCompatibility(editMatchId, sendNewMatchRequestObj)
                            }
                        } else {
                            val getPrefsHelper = PreferenceHelper.instance

                            // Analytics takes the user's gender first and the match's gender
                            // second. Any value other than GENDER_MALE, on either side, is
                            // reported as female.
                            if (getPrefsHelper.getUser().gender == Constant.GENDER_MALE.toString()) {
                                if (sendNewMatchRequestObj.gender.equals(Constant.GENDER_MALE.toString())) {
                                    BaseApplication.instance.fireBaseAnalyticalAPI.clickMatch(requestType.toString(), Constant.male, Constant.male)

                                    BaseApplication.instance.cleverTapAPI.clickMatch(requestType.toString(), Constant.male, Constant.male);
                                } else {
                                    BaseApplication.instance.fireBaseAnalyticalAPI.clickMatch(requestType.toString(), Constant.male, Constant.female)

                                    BaseApplication.instance.cleverTapAPI.clickMatch(requestType.toString(), Constant.male, Constant.female);
                                }

                            } else {
                                if (sendNewMatchRequestObj.gender.equals(Constant.GENDER_MALE.toString())) {
                                    BaseApplication.instance.fireBaseAnalyticalAPI.clickMatch(requestType.toString(), Constant.female, Constant.male)

                                    BaseApplication.instance.cleverTapAPI.clickMatch(requestType.toString(), Constant.female, Constant.male);
                                } else {
                                    BaseApplication.instance.fireBaseAnalyticalAPI.clickMatch(requestType.toString(), Constant.female, Constant.female)

                                    BaseApplication.instance.cleverTapAPI.clickMatch(requestType.toString(), Constant.female, Constant.female);
                                }

                            }

                            addNewCompatibility(sendNewMatchRequestObj)
                        }


                    }
                } else {
                    // Each check runs on its own, so several fields can show errors at once. A
                    // blank name can be flagged by both this check and the isValidName check.
                    if (TextUtils.isEmpty(edNameSignUpInput.text.toString())) {
                        editInputErrorCheck(linearInput, edNameSignUpInput, true)
                    }
                    if (!isValidName(edNameSignUpInput.text.toString())) {
                        editInputErrorCheck(linearInput, edNameSignUpInput, true)
                    }
                    if (finalBirthDate.isEmpty()) {
                        errorCheck(
                            false, linearBirthDate, tvBirthDate,
                            edBirthDateCompleteSignUp, tvBirthDatTimeError, R.string.error_empty_birth_date,
                            true, Gravity.LEFT
                        )
                    }

                    if (finalBirthTime.isEmpty()) {
                        errorCheck(
                            false, linearBirthTime, tvBirthTime,
                            edBirthTimeCompleteSignUp, tvBirthDatTimeError, R.string.error_empty_birth_time,
                            true, Gravity.RIGHT
                        )

                    }

                    if (finalBirthPlaceName.isEmpty()) {
                        errorCheck(
                            false, linearBirthPlace, tvBirthPlace,
                            edBirthPlaceCompleteSignUp, tvBirthPlaceError, R.string.error_empty_birth_place,
                            true, Gravity.LEFT
                        )

                    }

                    if (finalSelectedGender.isEmpty()) {
                        errorCheck(
                            false, linearGender, tvGender,
                            edGenderCompleteSignUp, tvGenderError, R.string.error_empty_gender,
                            true, Gravity.LEFT
                        )

                    }
                }

            }
        }
    }
}
