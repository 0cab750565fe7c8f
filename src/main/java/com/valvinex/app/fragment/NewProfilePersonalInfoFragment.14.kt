package com.valvinex.app.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.loadProfilePic
import com.valvinex.app.dataManager.response.Profile_percentage_bifurcation
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.question.common.BootomSheet_ButtonClick

class NewProfilePersonalInfoFragment : BaseFragment(), BootomSheet_ButtonClick, FragmentBackButtonClick, View.OnClickListener, BootomSheet_ButtonClick_ImgPicker{

    var resendClicked = false
     var secondaryVerifyBottomSheetBehavior: BottomSheetBehavior<*>? = null

     var previous_state = ""
     val profile_percentage_bifurcation = ArrayList<Profile_percentage_bifurcation>()
     private var finalDifferenceBirthTime = ""
     private var finalBirthPlaceAddress = ""
     var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
     var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
     var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
     var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var gender: Int = 0
    var dialogFor: String = ""
    var isBirthDetailsChange: Boolean = false
    var isBirthDetailsEditable: Boolean = false
    var imFor: String = ""
    var user: UserData = UserData()
    var userImg: String = ""
    var reomoveProfileTitle: String = ""
    var added_complete_pro_point = false

    fun setBirthDetailsEnaledetails() {
        if (isBirthDetailsEditable) {
            changeColorToEnable();
        } else {
            changeColorToDisable();
        }
    }
    fun setBottomSheetVisible() {
        frameBottomSheetDate.visibility = View.VISIBLE
        frameBottomSheetTime.visibility = View.VISIBLE
        frameBottomSheetPlace.visibility = View.VISIBLE
        frameBottomSheetPlace.visibility = View.VISIBLE
        frameBottomSheetGender.visibility = View.VISIBLE
        frameSecondayVerify.visibility = View.VISIBLE
        viewProfile.visibility = View.VISIBLE
    }
    fun setProfileCompleteness() {

        layoutEmailVerify.setOnClickListener { view ->

        }
        layoutProfileMore.setOnClickListener{

        }

        // The title names the contact type the user did not sign in with: a phone login asks for
        // email, an email login for mobile.
        if (PreferenceHelper.instance.user.primaryLoginType == Constant.PRIMARY_PHONE) {
            txtPCEmailOrMobileTitle.text = getString(R.string.email)
        } else if (PreferenceHelper.instance.user.primaryLoginType == Constant.PRIMARY_EMAIL) {
            txtPCEmailOrMobileTitle.text = getString(R.string.mobile)
        } else if (PreferenceHelper.instance.user.primaryLoginType == Constant.PRIMARY_BOTH) {
            // With both login types, the username decides: an email username means the mobile is
            // still to be shown.
            if (isEmailValid(PreferenceHelper.instance.user.username)) {
                txtPCEmailOrMobileTitle.text = getString(R.string.mobile)
            } else {
                txtPCEmailOrMobileTitle.text = getString(R.string.email)
            }
        }
        // Indexes 1 to 3 are read, so the list must hold at least four entries, and each
        // percentage must be non-null or the !! throws.
        progressBarPCEmailOrMobile.setProgress(profile_percentage_bifurcation[1].percentage!!)
        progressBarPCMoreDetails.setProgress(profile_percentage_bifurcation[2].percentage!!)
        progressBarPCProfilePhoto.setProgress(profile_percentage_bifurcation[3].percentage!!)
        // The tick appears only at exactly 100; any other value keeps its space as INVISIBLE so
        // the row layout does not shift.
        if (profile_percentage_bifurcation[1].percentage!! == 100) {
            imgPCEmailOrMobileCompleted.visibility = View.VISIBLE
        } else {
            imgPCEmailOrMobileCompleted.visibility = View.INVISIBLE
        }
        if (profile_percentage_bifurcation[2].percentage!! == 100) {
            imgPCMoreDetailsCompleted.visibility = View.VISIBLE
        } else {
            imgPCMoreDetailsCompleted.visibility = View.INVISIBLE
        }
        if (profile_percentage_bifurcation[3].percentage!! == 100) {
            imgPCProfileCompletePhoto.visibility = View.VISIBLE
        } else {
            imgPCProfileCompletePhoto.visibility = View.INVISIBLE
        }
        txtAlsoEarn.text = getString(R.string.also_earn, PreferenceHelper.instance.onProfileComplete)
        // Once the completion points have been added, the reward prompt and star are hidden.
        if (added_complete_pro_point) {
            txtCompleteYourProfile.visibility = View.GONE
            txtAlsoEarn.visibility = View.GONE
            starIcon.visibility = View.GONE
        } else {
            txtCompleteYourProfile.visibility = View.VISIBLE
            txtAlsoEarn.visibility = View.VISIBLE
            starIcon.visibility = View.VISIBLE
        }
    }

    fun setUserImage(setImage: Boolean) {
        // The picture state is recorded even when setImage is false and no image is loaded.
        previous_state = if (TextUtils.isEmpty(PreferenceHelper.instance.user.image))
                "picture not set"
            else "picture present"
        if (setImage) ivUserPic.loadProfilePic(PreferenceHelper.instance.user.image)
    }

    /**
     * Percentages are fetched again each time the page becomes visible, so the completeness bars
     * stay current.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            getProfilePercentage()
        }
    }

    fun setValuesToView() {
        // Capitalize the first letter of every word of the stored name
        val s: Array<String> = PreferenceHelper.instance.user.name.replace("\\s+".toRegex(), " ").split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray();
        var s2: String = ""
        for (s1 in s) {
            s2 += s1.substring(0, 1).toUpperCase() + s1.substring(1) +" "
        }
        edNameSignUpInput.setText(s2)
        if (PreferenceHelper.INSTANCE!!.user.is_main()) {
            setSecondaryValues()
        } else {
            edPhoneSignUpInput.setHint(getString(R.string.relation))
            var name2: String = ""
            var gender2: Int = 0
            // If several relations share the id, the last one wins; with no match the name stays
            // empty and the gender 0.
            for (rc in BaseApplication.instance.relations) {
                if (rc.id == PreferenceHelper.instance.currentRelation.toInt()) {
                    name2 = rc.value!!
                    gender2 = rc.gender!!
                }
            }
            edPhoneSignUpInput.setText(name2)
            edPhoneSignUpInput.setHint(getString(R.string.relation))
            getRelationGender(PreferenceHelper.instance.currentRelation.toInt())

            imgPhoneSignUpInput.setImageResource(R.drawable.relation);
            edPhoneSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc));
            linearEmailInput.visibility = View.GONE
            edPhoneSignUpInput.isEnabled = false
            // The gender row can be tapped only when the relation's gender is GENDER_OTHER.
            linearGender.isClickable = gender2 == Constant.GENDER_OTHER
        }
        edBirthDateCompleteSignUp.text = if (PreferenceHelper.instance.user.dateOfBirth.isEmpty()) getString(R.string.three_dot) else PreferenceHelper.instance.user.dateOfBirth
        edBirthTimeCompleteSignUp.text = if (PreferenceHelper.instance.user.timeOfBirth.isEmpty()) getString(R.string.three_dot) else PreferenceHelper.instance.user.timeOfBirth
        if (PreferenceHelper.instance.user.placeOfBirth.isEmpty()) {
            edBirthPlaceCompleteSignUp.text = getString(R.string.three_dot)
        } else {
            edBirthPlaceCompleteSignUp.text = finalBirthPlaceAddress
        }
        // Any stored gender other than the male value, including an empty one, selects female.
        if (PreferenceHelper.instance.user.gender.equals(Constant.GENDER_MALE.toString()))
            selectMale() else
            selectFemale()
        // A positive difference turns the interval option on and presets the picker; zero or less
        // leaves it off, and null throws.
        if (PreferenceHelper.instance.user.difference_of_birth_time!! > 0) {
            ivRadioButton.isChecked = true
            changeViewBirthTimeDiffInterval(true)
            numberPickerBottomSheetTime.visibility = View.VISIBLE
            linearBottomBirthTimeSheet.visibility = View.VISIBLE
            numberPickerSetSelectedValue(PreferenceHelper.instance.user.difference_of_birth_time!!.toInt())
        } else {
            ivRadioButton.isChecked = false
            changeViewBirthTimeDiffInterval(false)
        }

        // This flag must be set before setBirthDetailsEnaledetails below, which reads it to pick
        // the enabled or disabled colours.
        isBirthDetailsEditable = PreferenceHelper.instance.isProfileEditable

        tvErrorRateTimeBottomSheet.text = getString(R.string.birth_time_diff) + finalDifferenceBirthTime

        setBirthDetailsEnaledetails();

    }

}
