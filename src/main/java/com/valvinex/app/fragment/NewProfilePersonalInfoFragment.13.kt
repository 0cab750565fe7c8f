package com.valvinex.app.fragment

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.clevertap.emailVerifyClick
import com.valvinex.app.clevertap.otpResendClicked as cleverTapOtpResendClicked
import com.valvinex.app.clevertap.setAge as cleverTapSetAge
import com.valvinex.app.clevertap.signUpTob as cleverTapSignUpTob
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.request.UpdateSecondary
import com.valvinex.app.dataManager.request.VerifySecondaryRequest
import com.valvinex.app.firebase.analytics.otpResendClicked as firebaseOtpResendClicked
import com.valvinex.app.firebase.analytics.setAge as firebaseSetAge
import com.valvinex.app.firebase.analytics.signUpTob as firebaseSignUpTob
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlinx.android.synthetic.main.fragment_new_profile_personal_info.*

class NewProfilePersonalInfoFragment : com.valvinex.app.fragment.BaseFragment(), BootomSheet_ButtonClick, FragmentBackButtonClick, View.OnClickListener, BootomSheet_ButtonClick_ImgPicker {

    private var countDownTimer: CountDownTimer? = null
    private lateinit var finalBirthDate: String
    private lateinit var finalBirthTime: String
    private var isBirthDetailsChange: Boolean = false
    private var isBirthDetailsEditable: Boolean = false

    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var dialogFor: String
    private lateinit var verificationId: String
    private var clickedDiff: Boolean = false

    private var resendClicked: Boolean = false

    private var maleCheck: Boolean = false
    private var femaleCheck: Boolean = false

    private lateinit var selectedGender: String
    private lateinit var userImg: String
    private lateinit var reomoveProfileTitle: String

    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {

            R.id.edNameSignUpInput -> {
                edNameSignUpInput.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))
                collapseIfExpanded()
            }

            R.id.btnCompleteSignup -> {
                // An empty name only turns the hint red, and nothing is sent.
                if (edNameSignUpInput.text.isNullOrEmpty()) {
                    edNameSignUpInput.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_error_red))
                } else {
                    // The flag is read right after this call, so the call must stay before the
                    // check.
                    checkBirthDetailsChangedOrNot()
                    if (isBirthDetailsChange) {
                        bottomSheetDialogBirthDetailsChanged()
                    } else {
                        callUpdateProfile()
                    }
                }
            }

            R.id.tvResendEnterOtp -> {
                onBackClear()
                tvErrorMessage.visibility = View.GONE
                // This send is marked as a resend before the request goes out.
                resendClicked = true
                firebaseOtpResendClicked(BaseApplication.instance.fireBaseAnalyticalAPI)
                cleverTapOtpResendClicked(BaseApplication.instance.cleverTapAPI)
                val updateSecondary = UpdateSecondary()
                updateSecondary.auth_medium = edEmailSignUpInput.text.toString()
                updateSecondary.country_code = ccp.selectedCountryCode
                updateSecondary.device_id = ConfigBuildType.instance.getDevcieId(requireActivity())
                updateEmail(updateSecondary)
            }

            R.id.btnVerify -> {
                if (isValid()) {
                    // Verify is disabled before the request so repeated taps cannot send the code
                    // twice. verificationId must already hold a value from an earlier send, or
                    // reading it throws.
                    btnVerify.isClickable = false
                    btnVerify.isEnabled = false
                    val verifySecondaryRequest = VerifySecondaryRequest()
                    verifySecondaryRequest.code = getOTP()
                    verifySecondaryRequest.verification_id = verificationId
                    verifySecondary(verifySecondaryRequest)
                }
            }

            R.id.tvEmailVerifyLink -> {
                hideKeyboard()
                // The link is disabled before the send so a second tap cannot start another
                // request and timer.
                tvEmailVerifyLink.isClickable = false
                tvEmailVerifyLink.isEnabled = false
                setTimer()
                emailVerifyClick(BaseApplication.instance.cleverTapAPI)
                onBackClear()
                callUpdateEmail()
            }

            R.id.linearGender -> {
                // Gender, birth date, place and time open their sheets only while birth details
                // are editable. Otherwise the cannot-change message is shown.
                if (isBirthDetailsEditable) {
                    bottomExpandAndCollapsed(genderBottomSheetBehavior!!)
                    errorCheck(true, linearGender, tvGender, edGenderCompleteSignUp, tvGenderError, R.string.error_empty_gender, false, Gravity.LEFT)
                } else {
                    birthDetailsCannotChange()
                }
            }

            R.id.btnGenderNext -> {
                bottomExpandAndCollapsed(genderBottomSheetBehavior)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    edGenderCompleteSignUp.text = selectedGender
                } else {
                    edGenderCompleteSignUp.text = selectedGender
                }

                /*Firebase Analytic-SignUp*/
                firebaseSignUpTob(BaseApplication.instance.fireBaseAnalyticalAPI, selectedGender)

                /*CleverTap - Analytic*/
                cleverTapSignUpTob(BaseApplication.instance.cleverTapAPI, selectedGender)
                collapseIfExpanded()
            }

            R.id.btnGenderCloseSignUp -> {
                collapseIfExpanded()
            }

            R.id.flMale -> {
                // A tap selects male only while maleCheck is set, and the same rule applies to
                // female with femaleCheck.
                if (maleCheck) {
                    selectMale()
                }
            }

            R.id.flFeMale -> {
                if (femaleCheck) {
                    selectFemale()
                }
            }

            R.id.linearBirthDate -> {
                if (isBirthDetailsEditable) {
                    bottomExpandAndCollapsed(birthDateBottomSheetBehavior)
                } else {
                    birthDetailsCannotChange()
                }
            }

            R.id.linearPlaceOfBirth -> {
                if (isBirthDetailsEditable) {
                    searchPlace.isFocusable = true
                    searchPlace.setText(PreferenceHelper.getInstance().getUser().placeOfBirth)
                    searchPlace.setSelection(searchPlace?.text!!.length)
                    bottomExpandAndCollapsed(birthPlaceBottomSheetBehavior)
                } else {
                    birthDetailsCannotChange()
                }
            }

            R.id.linearBirthTime -> {
                if (isBirthDetailsEditable) {
                    bottomExpandAndCollapsed(birthTimeBottomSheetBehavior)
                } else {
                    birthDetailsCannotChange()
                }
            }

            R.id.btnBirthTimeNext -> {
                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior)
                // TimePicker.hour and minute exist from API 23; older versions use currentHour and
                // currentMinute. Seconds are always written as 00.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    finalBirthTime = "${formatDateAndTime(timePickerBirthTimeBottomSheet.hour)}:${formatDateAndTime(timePickerBirthTimeBottomSheet.minute)}:00"
                    edBirthTimeCompleteSignUp.text = finalBirthTime
                    changeViewBirthTimeDiffInterval(clickedDiff)
                } else {
                    finalBirthTime = "${formatDateAndTime(timePickerBirthTimeBottomSheet.currentHour)}:${formatDateAndTime(timePickerBirthTimeBottomSheet.currentMinute)}:00"
                    edBirthTimeCompleteSignUp.text = finalBirthTime
                    changeViewBirthTimeDiffInterval(clickedDiff)
                }
                collapseIfExpanded()
            }

            R.id.btnBirthTimeCloseSignUp -> {
                collapseIfExpanded()
            }

            R.id.btnBirthDateCloseSignUp -> {
                collapseIfExpanded()
            }

            R.id.btnBirthDateNext -> {
                bottomExpandAndCollapsed(birthDateBottomSheetBehavior)
                // PreferenceHelper.INSTANCE must already exist, or this throws.
                val parentToken = PreferenceHelper.INSTANCE!!.getParentToken()
                // The age restriction applies only to the parent account
                if (parentToken == PreferenceHelper.INSTANCE!!.getToken()) {
                    // The picker is looked up through the view, which must still exist when this
                    // runs.
                    val findAge = Constant.findAge(getView()?.findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)!!.dayOfMonth, getView()?.findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)!!.month, getView()?.findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)!!.year)
                    firebaseSetAge(BaseApplication.instance.fireBaseAnalyticalAPI, findAge.toString())
                    cleverTapSetAge(BaseApplication.instance.cleverTapAPI, findAge.toString())
                    // Below register_age_restriction, finalBirthDate and the shown date stay as
                    // they were. A message sheet opens instead, and positiveBtnClicked has no case
                    // naming SHOW_MESSAGE.
                    if (findAge >= resources.getInteger(R.integer.register_age_restriction)) {
                        // DatePicker months are zero-based, so 1 is added. Picking 5 March reads
                        // month 2 and is written as month 3, in year-month-day order.
                        finalBirthDate = "${formatDateAndTime(datePickerBirthDateBottomSheet.year)}-${formatDateAndTime(datePickerBirthDateBottomSheet.month + 1)}-${formatDateAndTime(datePickerBirthDateBottomSheet.dayOfMonth)}"
                        edBirthDateCompleteSignUp.text = finalBirthDate
                    } else {
                        dialogFor = Constant.SHOW_MESSAGE
                        val message = getString(R.string.message_age_restriction_profile)
                        bottomSheetShowDialog(message)
                    }
                } else {
                    finalBirthDate = "${formatDateAndTime(datePickerBirthDateBottomSheet.year)}-${formatDateAndTime(datePickerBirthDateBottomSheet.month + 1)}-${formatDateAndTime(datePickerBirthDateBottomSheet.dayOfMonth)}"
                    edBirthDateCompleteSignUp.text = finalBirthDate
                }
                collapseIfExpanded()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The instance survives configuration changes but its view does not, so the timer is also
        // cancelled in onDestroyView.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // userImg is lateinit and must be assigned before the view is created, or this throws. An
        // empty image path leaves the remove-image title empty.
        reomoveProfileTitle = if (userImg == "") "" else getString(R.string.remove_profile_image)
        return inflater.inflate(R.layout.fragment_new_profile_personal_info, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared bottom-sheet flag is cleared so back handling does not treat a sheet as open
        // after this fragment is gone.
        FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops the countdown, so onResume re-enables resend and clears the
        // timer text rather than waiting for a finish that will never come.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        layoutFavourite.isClickable = true
        layoutFavourite.isEnabled = true

        layoutRated.isClickable = true
        layoutRated.isEnabled = true

        layoutStarPoint.isClickable = true
        layoutStarPoint.isEnabled = true

        setValuesToView()
        tvResendEnterOtp?.alpha = 1f
        tvResendEnterOtp?.isEnabled = true
        tvTimer?.text = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getProfilePercentage()
    }

    override fun positiveBtnClicked() {
        when {
            dialogFor == Constant.SESSION_EXPIRED -> {
                doLogout()
            }
            dialogFor == Constant.PROFILE_TITLE -> {
                callUpdateProfile()
            }
            // Changing birth details takes two confirmations. The first positive answer only opens
            // the confirmation sheet, and the profile update is sent only from the second.
            dialogFor == Constant.BIRTH_DETAILS_CHANGES -> {
                bottomSheetDialogBirthDetailsChangesConfirmation()
            }
            dialogFor == Constant.BIRTH_DETAILS_CHANGES_CONFIRMATION -> {
                callUpdateProfile()
            }
        }
    }
}
