package com.valvinex.app.fragment

import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.clevertap.changeGender
import com.valvinex.app.clevertap.changeName
import com.valvinex.app.clevertap.changePob
import com.valvinex.app.clevertap.changeTimeDiff
import com.valvinex.app.clevertap.changeTob
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.isPhone
import com.valvinex.app.firebase.analytics.changeDob
import com.valvinex.app.firebase.analytics.changeGender
import com.valvinex.app.firebase.analytics.changeName
import com.valvinex.app.firebase.analytics.changePob
import com.valvinex.app.firebase.analytics.changeTimeDiff
import com.valvinex.app.firebase.analytics.changeTob
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlinx.android.synthetic.main.fragment_new_profile_personal_info.*

class NewProfilePersonalInfoFragment : BaseFragment(), BootomSheet_ButtonClick,
    FragmentBackButtonClick,View.OnClickListener,
    BootomSheet_ButtonClick_ImgPicker {

    private lateinit var finalBirthDate: String
    private lateinit var finalBirthTime: String
    private lateinit var finalDifferenceBirthTime: String
    private lateinit var finalBirthPlaceName: String
    private var gender: Int =0

    // When email is the primary login, this field holds the phone number. The branches are checked
    // in order, so the length-10 branch only sees non-empty text that isPhone() accepts.
    private fun checkingForEmailAsPrimary() {
        setIconToEditText()
        // primary==email
        edEmailSignUpInput.filters = arrayOf(InputFilter.LengthFilter(10))
        when {
            edEmailSignUpInput.text.toString().isEmpty() -> {

                tvEmailVerifyLink.visibility = View.GONE
                imgSecondaryVerified.visibility = View.GONE

            }
            // Returns early, skipping the input-type line at the end, so the phone keyboard must
            // be set here as well.
            edEmailSignUpInput.text.toString().isNotEmpty() && !edEmailSignUpInput.text.toString().isPhone() -> {
                tvEmailVerifyLink.visibility = View.GONE
                imgSecondaryVerified.visibility = View.GONE
                edEmailSignUpInput.inputType = InputType.TYPE_CLASS_PHONE
                return
            }
            edEmailSignUpInput.text.toString().length == 10 -> {
                // Only an exact match with the stored phone uses the stored verified flag. Any
                // other 10-character number goes through setVerify().
                if (edEmailSignUpInput.text.toString() == PreferenceHelper.getInstance().getUser().phone) {
                    if (PreferenceHelper.getInstance().getUser().isSecondaryVerified) {
                        imgSecondaryVerified.visibility = View.VISIBLE
                        tvEmailVerifyLink.visibility = View.GONE
                    } else {
                        imgSecondaryVerified.visibility = View.GONE
                        tvEmailVerifyLink.visibility = View.VISIBLE
                    }
                } else {
                    setVerify()
                }
            }
            else ->{
                tvEmailVerifyLink.visibility = View.GONE
                imgSecondaryVerified.visibility = View.GONE

            }
        }
        edEmailSignUpInput.inputType = InputType.TYPE_CLASS_PHONE
    }
    // When phone is the primary login, this field holds an email. An empty or malformed address
    // hides both the verify link and the verified icon.
    private fun checkingForPhoneAsPrimary() {
        setIconToEditText()
        when {
            edEmailSignUpInput.text.toString().isEmpty() -> {
                tvEmailVerifyLink.visibility = View.GONE
                imgSecondaryVerified.visibility = View.GONE
            }
            !Patterns.EMAIL_ADDRESS.matcher(edEmailSignUpInput.text.toString()).matches() -> {
                tvEmailVerifyLink.visibility = View.GONE
                imgSecondaryVerified.visibility = View.GONE
            }
            // A valid address that differs from the stored one has not been verified yet, so the
            // link is offered.
            edEmailSignUpInput.text.toString() != PreferenceHelper.getInstance().getUser().email -> {
                imgSecondaryVerified.visibility = View.GONE
                tvEmailVerifyLink.visibility = View.VISIBLE
            }
            edEmailSignUpInput.text.toString() == PreferenceHelper.getInstance().getUser().email -> {
                if(PreferenceHelper.getInstance().getUser().isSecondaryVerified) {
                    imgSecondaryVerified.visibility = View.VISIBLE
                    tvEmailVerifyLink.visibility = View.GONE
                }else{
                    imgSecondaryVerified.visibility = View.GONE
                    tvEmailVerifyLink.visibility = View.VISIBLE
                }
            }
            else ->{
                setVerify()
            }
        }
        edEmailSignUpInput.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
    // Clearing a box also clears every box before it and restores the first header. Any other
    // view, including the first box, changes nothing.
    private fun clearOtp(editText: AppCompatEditText) {
        if (editText == editTwoEnterOtp) {
            editTwoEnterOtp.setText("")
            editOneEnterOtp.setText("")
            tvHeader1.visibility = View.VISIBLE
            llHeader2.visibility = View.GONE
        } else if (editText == editThreeEnterOtp) {
            editThreeEnterOtp.setText("")
            editTwoEnterOtp.setText("")
            editOneEnterOtp.setText("")
            tvHeader1.visibility = View.VISIBLE
            llHeader2.visibility = View.GONE
        } else if (editText == editFourEnterOtp) {
            editFourEnterOtp.setText("")
            editThreeEnterOtp.setText("")
            editTwoEnterOtp.setText("")
            editOneEnterOtp.setText("")
            tvHeader1.visibility = View.VISIBLE
            llHeader2.visibility = View.GONE
        }
    }
    // Fires the Firebase and CleverTap events only for fields that differ from the stored user.
    // All four lateinit values must be assigned before this runs, or reading them throws
    // UninitializedPropertyAccessException.
    private fun cleverTapChangeDetails() {
        // Name changes ignore letter case and surrounding whitespace, so "Asha " and "asha" count
        // as unchanged.
        if (PreferenceHelper.getInstance().getUser().name.lowercase().trim() != edNameSignUpInput.text.toString().lowercase().trim()) {
            BaseApplication.getInstance().fireBaseAnalyticalAPI.changeName(edNameSignUpInput.text.toString())
            BaseApplication.getInstance().cleverTapAPI.changeName(edNameSignUpInput.text.toString())
        }
        if (PreferenceHelper.getInstance().getUser().dateOfBirth != finalBirthDate) {
            BaseApplication.getInstance().fireBaseAnalyticalAPI.changeDob(finalBirthDate)
            BaseApplication.getInstance().cleverTapAPI.changePob(edNameSignUpInput.text.toString())
        }
        if (PreferenceHelper.getInstance().getUser().timeOfBirth != finalBirthTime) {
            BaseApplication.getInstance().fireBaseAnalyticalAPI.changeTob(finalBirthTime)
            BaseApplication.getInstance().cleverTapAPI.changeTob(finalBirthTime)
        }
        // The stored difference is compared as its toString() form, so finalDifferenceBirthTime
        // must be built in that same text form or every save reports a change.
        if (PreferenceHelper.getInstance().getUser().difference_of_birth_time.toString() != finalDifferenceBirthTime) {
            BaseApplication.getInstance().fireBaseAnalyticalAPI.changeTimeDiff(finalDifferenceBirthTime)
            BaseApplication.getInstance().cleverTapAPI.changeTimeDiff(
                finalDifferenceBirthTime
            )
        }
        if (PreferenceHelper.getInstance().getUser().placeOfBirth != finalBirthPlaceName) {
            BaseApplication.getInstance().fireBaseAnalyticalAPI.changePob(finalBirthPlaceName)
            BaseApplication.getInstance().cleverTapAPI.changePob(finalBirthPlaceName)
        }
        // The gender Int is compared as text against the stored value, so 1 matches "1" only.
        if(PreferenceHelper.getInstance().getUser().gender != gender.toString()){
            BaseApplication.getInstance().fireBaseAnalyticalAPI.changeGender(PreferenceHelper.getInstance().getUser().gender)
            BaseApplication.getInstance().cleverTapAPI.changeGender(PreferenceHelper.getInstance().getUser().gender)
        }
    }
    // Resets all four OTP boxes and the header to their normal, non-error look.
    private fun defaultEffectToControl() {
        tvHeader1.visibility = View.VISIBLE
        llHeader2.visibility = View.GONE
        tvErrorMessage.visibility = View.GONE
        editOneEnterOtp.setBackgroundResource(R.drawable.linear_enter_mobile_back)
        editTwoEnterOtp.setBackgroundResource(R.drawable.linear_enter_mobile_back)
        editThreeEnterOtp.setBackgroundResource(R.drawable.linear_enter_mobile_back)
        editFourEnterOtp.setBackgroundResource(R.drawable.linear_enter_mobile_back)
        editOneEnterOtp.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        editTwoEnterOtp.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        editThreeEnterOtp.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        editFourEnterOtp.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
    }

    // Shows or clears the error state of one field row. msg is a string resource id and is set
    // even when the error is hidden. gravity is applied only in the error state.
    private fun errorCheck(
        gender: Boolean, linearBirthDate: LinearLayout,
        tvBirthDate: TextView,
        edBirthDateCompleteSignUp: TextView,
        tvBirthDatTimeError: TextView,
        msg: Int,
        isError: Boolean
        ,gravity:Int
    ) {
        if (isError) {
            linearBirthDate.setBackgroundResource(R.drawable.shape_error_otp)
            tvBirthDate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_error_red))
            edBirthDateCompleteSignUp.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_error_red))
            tvBirthDatTimeError.visibility = View.VISIBLE
            tvBirthDatTimeError.gravity = gravity
            tvBirthDatTimeError.setText(msg)
        } else {
            // When clearing an error, the gender flag selects a transparent background. Otherwise
            // the row gets the default bordered drawable back.
            if (gender) {
                linearBirthDate.setBackgroundColor(Color.TRANSPARENT)
            } else {
                linearBirthDate.setBackgroundResource(R.drawable.linear_enter_mobile_back)
            }
            tvBirthDate.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))
            edBirthDateCompleteSignUp.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            tvBirthDatTimeError.visibility = View.GONE
            tvBirthDatTimeError.setText(msg)
        }

    }
    // Uses the zero_leading string resource as the format pattern, with the default locale.
    private fun formatDateAndTime(inputText: Int): String {
        return java.lang.String.format(getString(R.string.zero_leading), inputText)
    }

}
