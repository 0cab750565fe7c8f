package com.valvinex.app.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.activity.EmailVerifySuccess
import com.valvinex.app.activity.UserNameUpdate
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.profilePhotoSuccessful
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.response.Profile_percentage_bifurcation
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.profilePhotoSuccessful
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.util.regex.Pattern
import okhttp3.ResponseBody
import retrofit2.Call

class NewProfilePersonalInfoFragment(private var emailVerifySuccess: EmailVerifySuccess, private var userNameUpdate: UserNameUpdate) :
    BaseFragment(), BootomSheet_ButtonClick, FragmentBackButtonClick, View.OnClickListener, BootomSheet_ButtonClick_ImgPicker {
    lateinit var user: UserData
    val profile_percentage_bifurcation = ArrayList<Profile_percentage_bifurcation>()
    var resendClicked = false
    var imFor: String = ""
    var added_complete_pro_point = false
    var previous_state: String = ""
    private var relationGender: Int = Constant.GENDER_FEMALE
    private var TAG: String = ""
    private var gender: Int = 0
    private var timezone: String = ""
    var dialogFor: String = ""
    var verificationId: String = ""
    var userImg: String = ""
    var reomoveProfileTitle: String = ""
    private var fromProfileQuestions = false
    private var photoUploadingTask = false
    var isBirthDetailsChange = false
    var isBirthDetailsEditable = false


    private var frag: NewProfilePersonalInfoFragment? = null
    var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var profileCompleteInfoBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var secondaryVerifyBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var countDownTimer: CountDownTimer? = null

    fun collapseIfExpanded() {

        // Each sheet is collapsed only when fully expanded; other states are left alone, and a
        // behavior is null until its sheet is set up.
        if (birthDateBottomSheetBehavior != null) {
            if (birthDateBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                birthDateBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton!!.isBottomSheetOpen = false
            }
        }

// complete profile bottom sheet
        if (profileCompleteInfoBottomSheetBehavior != null) {
            if (profileCompleteInfoBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                profileCompleteInfoBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton!!.isBottomSheetOpen = false
            }
        }
// complete profile bottom sheet


// Birth Time Bottom sheet
        if (birthTimeBottomSheetBehavior != null) {
            if (birthTimeBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                birthTimeBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton!!.isBottomSheetOpen = false
            }
        }
// Birth Time Bottom sheet


// Birth Place Bottom sheet
        if (birthPlaceBottomSheetBehavior != null) {
            if (birthPlaceBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                birthPlaceBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton!!.isBottomSheetOpen = false
            }
        }
// Birth Place Bottom sheet

// Gender Bottom sheet
        if (genderBottomSheetBehavior != null) {
            if (genderBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                genderBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton!!.isBottomSheetOpen = false
            }
        }
// Gender Bottom sheet

// Secondary Verify Bottom sheet
        if (secondaryVerifyBottomSheetBehavior != null) {
            if (secondaryVerifyBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                secondaryVerifyBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                // The resend countdown is stopped only when the verify sheet is actually closed
                // here.
                if (countDownTimer != null)
                    countDownTimer!!.cancel()
                FragmentBackButtonSingleton!!.isBottomSheetOpen = false
            }
        }
// Secondary Verify Bottom sheet

        checkBirthDetailsChangedOrNot()

    }
    fun deleteProfileImage() {
        if (NetInfo.isInternetConnected(requireContext())) {
            photoUploadingTask = true
            WebService.instance.deleteProfileImage(PreferenceHelper.instance!!.token, object : RemoteCallback<ResponseBody> {
                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, "uploadProfileImage onFailed")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d(TAG, "uploadProfileImage onFailure")
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    // A server error offers a retry that runs the whole delete again, including
                    // the connection check.
                    showAPIFailError(this@NewProfilePersonalInfoFragment) { deleteProfileImage() }
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG, "uploadProfileImage onUnExpectedError")
                }

                override fun onUnauthorized(message: String) {
                    Log.d(TAG, "uploadProfileImage onUnauthorized")
                }

                override fun onSuccess(response: ResponseBody?) {

                    // Gender is stored as a string; any value other than the male constant,
                    // including an unset one, is reported as female.
                    if (PreferenceHelper.instance!!.user.gender==Constant.GENDER_MALE.toString())
                    {
                        profilePhotoSuccessful(BaseApplication.instance.fireBaseAnalyticalAPI, "Add",previous_state,Constant.male)
                        profilePhotoSuccessful(BaseApplication.instance.cleverTapAPI, "Add",previous_state,Constant.male)
                    }
                    else{
                        profilePhotoSuccessful(BaseApplication.instance.fireBaseAnalyticalAPI, "Add",previous_state,Constant.female)
                        profilePhotoSuccessful(BaseApplication.instance.cleverTapAPI, "Add",previous_state,Constant.female)
                    }
                    // Updated after both analytics events, so those events carry the state from
                    // before the deletion.
                    previous_state = "picture not set"
                    // Gives the image signature a fresh value, taken from the current time in
                    // milliseconds, so it differs from any earlier one.
                    PreferenceHelper.instance!!.setImageSignature(System.currentTimeMillis().toString())
                    val user = PreferenceHelper.instance!!.user
                    user.image = ""
                    // Removing the photo lowers stored completeness by 10 points, e.g. "80"
                    // becomes "70". The value is kept as a string, so it is parsed and written
                    // back as text.
                    user.setProfile_completeness((user.profile_completeness.toInt() - 10).toString())
                    reomoveProfileTitle = ""
                    PreferenceHelper.instance!!.saveUser(user)
                    // The user is saved before the view refresh, so the progress bar and label
                    // below read the reduced completeness from PreferenceHelper.
                    setUserImage(true)
                    // The response can arrive after the fragment's view is gone; view!! then
                    // throws and the catch leaves the progress views untouched.
                    try {
                        view!!.findViewById<RoundCornerProgressBar>(R.id.progressBarProfileCompleted).setProgress(PreferenceHelper.instance!!.getcompleteness().toFloat())
                        view!!.findViewById<AppCompatTextView>(R.id.txtProfileCompleteness).setText(PreferenceHelper.instance!!.getcompleteness().toString() + "%")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    photoUploadingTask = false
                    Utils.toast(requireActivity(), getString(R.string.message_profile_image_delete_success))
                    getProfilePercentage()
                }

            })

        } else {
            // With no connection nothing is sent; retry re-enters this method and checks the
            // connection again.
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    deleteProfileImage()
                }
            })
        }
    }

    override fun fragmentBackBtnClicked() {
        // Both flags are read before collapsing, so the birth-details dialog decision uses the
        // value from before collapseIfExpanded, which also calls checkBirthDetailsChangedOrNot.
        val isBottomSheetOpen = FragmentBackButtonSingleton!!.isBottomSheetOpen
        val isBirthDetailsChanged = FragmentBackButtonSingleton!!.isBirthDetailsChanged
        if (isBottomSheetOpen) {
            collapseIfExpanded()
        }

        if (isBirthDetailsChanged) {
            bottomSheetDialogBirthDetailsChanged()
        }


    }

    fun getRelationGender(relationName: Int) {
        for (rc in BaseApplication.instance.getRelations()) {
            // Relation ids are compared as ints. The last matching relation with a gender wins;
            // with no match relationGender keeps its earlier value, female by default.
            if (rc.id != null && relationName == rc.id!!.toInt()) {
                if (rc.gender != null) {
                    relationGender = rc.gender!!
                }
            }
        }
        if (relationGender == Constant.GENDER_FEMALE || relationGender == Constant.GENDER_MALE) {
            if (relationGender != Constant.GENDER_FEMALE) {
                Constant.GENDER_MALE
            }

        }
    }

    override fun negativeBtnClicked() {
        // dialogFor tells which dialog the negative button came from. Both birth-details dialogs
        // clear the changed flag; the profile title dialog restores the shown values.
        if (dialogFor.equals(Constant.PROFILE_TITLE)) {
            setValuesToView()
        } else if (dialogFor.equals(Constant.BIRTH_DETAILS_CHANGES)) {
            FragmentBackButtonSingleton!!.isBirthDetailsChanged = false
        } else if (dialogFor.equals(Constant.BIRTH_DETAILS_CHANGES_CONFIRMATION)) {
            FragmentBackButtonSingleton!!.isBirthDetailsChanged = false
        }
    }

    /**
     * Creates the fragment once and returns that same instance on later calls, built with this
     * fragment's callbacks.
     */
    fun newInstance(): NewProfilePersonalInfoFragment {
        if (frag == null) {
            frag = NewProfilePersonalInfoFragment(emailVerifySuccess,userNameUpdate)
        }
        return frag!!
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Timezone is set before initializeDefaultValue and initView run.
        timezone = PreferenceHelper.INSTANCE!!.getUser().timezone
        initializeDefaultValue()
        initView()
       InitSecondaryVerify()

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Profile update results are handled here; every other request code is treated as an image
        // picker result.
        if (requestCode == Constant.REQUEST_PROFILE_UPDATE) {
            // The profile is fetched again only when profile questions were changed.
            if (BaseApplication.instance.isProfileQuestionUpdated) {
                fromProfileQuestions = true
                getProfile()
            }
        } else {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A RESULT_OK result is expected to carry the picked file's uri.
                    val fileUri = data?.data!!
                    // No disk or memory cache, so a new pick at a reused path is not shown from
                    // cache.
                    Glide.with(requireActivity())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .load(fileUri)
                        .into(view!!.findViewById<ImageView>(R.id.ivUserPic))
                    photoUploadingTask = true
                    uploadProfileImage(prepareBody("image", fileUri.path!!), "Camera")
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun isValidName(name: String?): Boolean {

        // True when the name has at least one Unicode letter anywhere, e.g. "a1" passes and "123"
        // fails.
        return Pattern.compile("\\p{L}").matcher(name).find()
    }

    fun String.isEmailValid(): Boolean {
        // Empty strings fail before the pattern is tried; the pattern must match the whole string.
        return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }
}
