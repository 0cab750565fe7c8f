package com.valvinex.app.fragment

import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.github.dhaval2404.imagepicker.ImagePicker
import com.hbb20.CountryCodePicker
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.profilePhotoSuccessful
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.isPhone
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.request.UpdateSecondary
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.profilePhotoSuccessful
import com.valvinex.app.view.GoEditText
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import de.hdodenhof.circleimageview.CircleImageView
import java.io.IOException
import okhttp3.MultipartBody
import retrofit2.Call

class NewProfilePersonalInfoFragment : BaseFragment(),
    BootomSheet_ButtonClick,
    FragmentBackButtonClick,
    View.OnClickListener,
    BootomSheet_ButtonClick_ImgPicker {
    private var TAG = NewProfilePersonalInfoFragment::class.java.simpleName
    private var photoUploadingTask = false
    var dialogFor: String = ""
    private var gender = Constant.GENDER_FEMALE
    internal fun uploadProfileImage(imagePart: MultipartBody.Part, imagePath: String) {
        if (NetInfo.isInternetConnected(requireActivity()!!)) {
            // Cleared again by the success, failure, unexpected-error and onFailure callbacks.
            photoUploadingTask = true
            WebService.getInstance().uploadProfileImage(imagePart,
                    PreferenceHelper.getInstance().token,
                    object : RemoteCallback<UserData>() {
                        override fun onSuccess(response: UserData?) {
                            val userData = response

                            // The stored profile_id and is_main are copied onto the response
                            // before saveUser replaces the stored user, so the upload response
                            // never changes those two fields.
                            userData!!.profile_id =
                                    PreferenceHelper.getInstance().user.profile_id
                            // A new timestamp string on every successful upload, so each upload
                            // stores a different signature value.
                            PreferenceHelper.getInstance().imageSignature =
                                    System.currentTimeMillis().toString()
                            userData!!.is_main =
                                    PreferenceHelper.getInstance().user.is_main
                            PreferenceHelper.getInstance().saveUser(response!!)
                            PreferenceHelper.getInstance()
                                    .language = response!!.language!!
                            photoUploadingTask = false
                            Utils.toast(requireActivity(),
                                    getString(R.string.message_profile_image_upload_success))
                            // Only an exact match with GENDER_MALE's string form counts as male;
                            // any other stored value, including an unset one, is reported as
                            // female.
                            if (PreferenceHelper.getInstance().user.gender ==
                                            Constant.GENDER_MALE.toString()) {
                                profilePhotoSuccessful(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        "Add",
                                        previous_state,
                                        Constant.male)
                                profilePhotoSuccessful(
                                        BaseApplication.getInstance().cleverTapAPI,
                                        "Add",
                                        previous_state,
                                        Constant.male)
                            } else {
                                profilePhotoSuccessful(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        "Add",
                                        previous_state,
                                        Constant.female)
                                profilePhotoSuccessful(
                                        BaseApplication.getInstance().cleverTapAPI,
                                        "Add",
                                        previous_state,
                                        Constant.female)
                            }
                            // Set only after the analytics events are sent, so they report the
                            // state from before this upload.
                            previous_state = "picture present"
                            setUserImage(false)

                            getProfilePercentage()
                        }

                        override fun onUnauthorized(message: String) {
                            Log.d(TAG, "uploadProfileImage onUnauthorized")
                            setUserImage(true)
                            dialogFor =
                                    Constant.SESSION_EXPIRED
                            bottomSheetDialogSessionExpired()
                        }

                        override fun onUnExpectedError(
                                errorCode: Int,
                                message: String, blockTime: String) {
                            Log.d(TAG, "uploadProfileImage onUnExpectedError")
                            photoUploadingTask = false
                            Utils.toast(requireActivity(), message)
                            setUserImage(true)
                        }

                        override fun onFailed(message: String, errorCode: Int) {
                            Log.d(TAG, "uploadProfileImage onFailed")
                            photoUploadingTask = false
                            Utils.toast(requireActivity(), message)
                            setUserImage(true)
                        }

                        // The retry action sends the same image part again through this method, so
                        // the connection check is repeated before resending.
                        override fun onFiveHundredServerError(errorCode: Int) {
                            showAPIFailError(
                                    this@NewProfilePersonalInfoFragment) {
                                uploadProfileImage(imagePart, imagePath)
                            }
                        }

                        override fun onFailure(call: Call<UserData>, t: Throwable) {
                            Log.d(TAG, "uploadProfileImage onFailure")
                            photoUploadingTask = false
                            setUserImage(true)
                            // Only I/O failures get a message; any other throwable just restores
                            // the image view.
                            if (t is IOException) {
                                Utils.toast(requireActivity(),
                                        getString(R.string.image_format_error))
                            }
                        }
                    })
            // Re-enabled as soon as the request is queued, not when a callback arrives, so another
            // photo can be picked while this upload is still running.
            view!!.findViewById<CircleImageView>(R.id.imgSelectPhoto).setClickable(true)
            view!!.findViewById<CircleImageView>(R.id.imgSelectPhoto).setEnabled(true)
        } else {
            // Without a connection no request is sent; the dialog's retry runs this whole method
            // again.
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    uploadProfileImage(imagePart, imagePath)
                }

            })
        }
    }


    private fun verifyBottomSheetForEmail() {
        view!!.findViewById<AppCompatTextView>(R.id.tvLinkedOTPHeader).setText(getString(R.string.verify_otp_email))
       // An empty field skips the format check and still goes on to send the request.
       if(view!!.findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString().length!=0){
           if (!Patterns.EMAIL_ADDRESS.matcher(view!!.findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString()).matches()) {
               Utils.toast(requireActivity(), getString(R.string.error_valid_email))
               return
           }
       }

        // The same-value check applies only when the secondary contact is already verified;
        // otherwise an identical email is sent again.
        if (PreferenceHelper.getInstance().user.isSecondaryVerified) {
            if (view!!.findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString().equals(PreferenceHelper.getInstance().user.email)) {
                dialogFor = Constant.SHOW_MESSAGE
                bottomSheetShowDialog(getString(R.string.message_same_email))
                return
            }

        }
        // The same request type serves email and phone; the country code is sent even for an email
        // address.
        val updateSecondary = UpdateSecondary()
        updateSecondary.setAuth_medium(view!!.findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString())
        updateSecondary.setCountry_code(view!!.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode)
        updateSecondary.setDevice_id(ConfigBuildType.getInstance().getDevcieId(requireActivity()))

        updateEmail(updateSecondary)
    }

    private fun verifyBottomSheetForPhone() {
        view!!.findViewById<AppCompatTextView>(R.id.tvLinkedOTPHeader).setText(getString(R.string.verify_otp_mobile))
        val phone: String = view!!.findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString()
        // The digit check applies only to short input. For example, "98765" is rejected here,
        // "12345678901" is rejected by the next branch at any content, and an empty field or
        // exactly 10 characters passes through.
        if (!TextUtils.isEmpty(phone) && isPhone(phone) && phone.length < 10) {
            Utils.toast(
                    requireActivity(),
                    getString(R.string.error_valid_only_mobile_number))
            return
        } else if (phone.length > 10) {
            Utils.toast(
                    requireActivity(),
                    getString(R.string.error_valid_only_mobile_number))
            return
        } else {
            // As with email, an unchanged phone is blocked only once the secondary contact is
            // verified.
            if (PreferenceHelper.getInstance().user.isSecondaryVerified) {
                if (phone.equals(PreferenceHelper.getInstance().user.phone)) {
                    dialogFor = Constant.SHOW_MESSAGE
                    bottomSheetShowDialog(getString(R.string.phone_same_email))
                    return
                }

            }
            // The request carries the raw field text; no country prefix is added to the number.
            val updateSecondary = UpdateSecondary()
            updateSecondary.setAuth_medium(phone)
            updateSecondary.setCountry_code(view!!.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode)
            updateSecondary.setDevice_id(ConfigBuildType.getInstance().getDevcieId(requireActivity()))

            updateEmail(updateSecondary)
        }

    }
    /**
     * Shows the OTP mismatch state: the error header and message appear and all four OTP boxes get
     * the error background and text colour.
     */
    private fun wrongOtpValidation(message: String) {
        view!!.findViewById<AppCompatTextView>(R.id.tvHeader1).setVisibility(View.GONE)
        view!!.findViewById<LinearLayout>(R.id.llHeader2).setVisibility(View.VISIBLE)
        view!!.findViewById<LinearLayout>(R.id.llHeader2).setBackgroundResource(R.drawable.bottom_layout_design_red)
        view!!.findViewById<TextView>(R.id.tvMessageError).setText(R.string.otp_mismatch)
        view!!.findViewById<ImageView>(R.id.ivErrorSucces).setImageResource(R.drawable.cancel)
        // The verify button is enabled again so another code can be submitted after the mismatch.
        view!!.findViewById<AppCompatButton>(R.id.btnVerify).isClickable = true
        view!!.findViewById<AppCompatButton>(R.id.btnVerify).isEnabled = true
        view!!.findViewById<AppCompatTextView>(R.id.tvErrorMessage).setText(message)
        view!!.findViewById<AppCompatTextView>(R.id.tvErrorMessage).setVisibility(View.VISIBLE)
        view!!.findViewById<GoEditText>(R.id.editOneEnterOtp).setBackgroundResource(R.drawable.shape_error_otp)
        view!!.findViewById<GoEditText>(R.id.editTwoEnterOtp).setBackgroundResource(R.drawable.shape_error_otp)
        view!!.findViewById<GoEditText>(R.id.editThreeEnterOtp).setBackgroundResource(R.drawable.shape_error_otp)
        view!!.findViewById<GoEditText>(R.id.editFourEnterOtp).setBackgroundResource(R.drawable.shape_error_otp)
        view!!.findViewById<GoEditText>(R.id.editOneEnterOtp).setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_error_mobile))
        view!!.findViewById<GoEditText>(R.id.editTwoEnterOtp).setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_error_mobile))
        view!!.findViewById<GoEditText>(R.id.editThreeEnterOtp).setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_error_mobile))
        view!!.findViewById<GoEditText>(R.id.editFourEnterOtp).setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_error_mobile))

    }
    override fun BtnOneClicked() {
        // The sheet is collapsed before the picker opens so it does not stay expanded over the
        // picker's screen.
        collapseIfExpanded()
        // Camera capture with the same crop, size and resolution limits as the gallery option
        // below.
        ImagePicker.with(this)
                .cameraOnly()
                .crop(
                        1f,
                        1f
                )             //Crop image
                .compress(1024)            //Final image size will be less than 1 MB
                .maxResultSize(
                        1080,
                        1080
                )    //Final image resolution will be less than 1080 x 1080
                .start()
    }

    override fun BtnTwoClicked() {
        collapseIfExpanded()
        // Gallery pick; the picked image is limited in the same way as a camera capture.
        ImagePicker.with(this)
                .galleryOnly()
                .crop(
                        1f,
                        1f
                )             //Crop image
                .compress(1024)            //Final image size will be less than 1 MB
                .maxResultSize(
                        1080,
                        1080
                )    //Final image resolution will be less than 1080 x 1080
                .start()
    }

    override fun BtnThreeClicked() {
        collapseIfExpanded()
        // Deleting goes through the same collapse step as the two picker options.
        deleteProfileImage()
    }

}
