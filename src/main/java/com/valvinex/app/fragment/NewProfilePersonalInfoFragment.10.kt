package com.valvinex.app.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.valvinex.app.R
import com.valvinex.app.activity.UserNameUpdate
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.firebase.analytics.changeBirthDetails
import com.valvinex.app.firebase.analytics.setCustomUserProperty
import com.valvinex.app.firebase.analytics.setPeopleProperty
import com.valvinex.app.firebase.analytics.updateProfile as updateProfileAnalytics
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.io.IOException
import java.util.Locale
import retrofit2.Call

class NewProfilePersonalInfoFragment : BaseFragment(), BootomSheet_ButtonClick, FragmentBackButtonClick,
    View.OnClickListener, BootomSheet_ButtonClick_ImgPicker {

    /**
     * When true, a successful save takes the profile-questions path: it saves the user and
     * reformats the name without comparing birth details. The flag is cleared after that one use.
     */
    private var fromProfileQuestions: Boolean = false
    private lateinit var userNameUpdate: UserNameUpdate
    /**
     * lateinit: reading these before a successful update or another assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var finalBirthDate: String
    private lateinit var finalBirthTime: String
    private lateinit var finalBirthPlaceName: String

    // Sends the profile update to the web service, then updates the screen, preferences
    // and analytics from the result.
    private fun updateProfile(updateProfileRequest: UpdateProfileRequest) {
        if (NetInfo.isInternetConnected(requireActivity())) {

            // The loading indicator is shown only while isProfileQuestionUpdated() is false.
            if (!BaseApplication.getInstance().isProfileQuestionUpdated()) {
                BaseApplication.getInstance().setProfileQuestionUpdated(false)
                showLoadingWithOutCheck(this)
            }
            WebService.getInstance().updateProfile(
                updateProfileRequest,
                PreferenceHelper.getInstance().token,
                object : RemoteCallback<UserData>() {
                    override fun onSuccess(data: UserData?) {
                        cleverTapChangeDetails()
                        // The button is re-enabled in every outcome except
                        // onFiveHundredServerError, which retries instead.
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isClickable = true
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isEnabled = true
                        // A successful save clears the pending birth-details change flag, so later
                        // back presses do not treat the details as unsaved.
                        FragmentBackButtonSingleton.setIsBirthDetailsChanged(false)
                        PreferenceHelper.getInstance().setProfileEditable(data!!.is_profile_editable!!)
                        setBirthDetailsEditable(data.is_profile_editable!!)
                        setBirthDetailsEnaledetails()
                        userNameUpdate.setUserNameUpdate()
                        if (fromProfileQuestions) {
                            PreferenceHelper.getInstance().saveUser(data)

                            // Capitalises the first letter of each space-separated word, e.g.
                            // "first last" becomes "First Last " with a trailing space;
                            // dropLastWhile removes only trailing empty pieces, not empty pieces
                            // between two spaces.
                            val listName = PreferenceHelper.getInstance().user.name.split(" ".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            var name1 = ""
                            for (x in listName) {
                                val dummye = x.substring(0, 1).uppercase(Locale.getDefault()) + x.substring(1)
                                name1 = "$name1$dummye "
                            }
                            view?.findViewById<AppCompatEditText>(R.id.edNameSignUpInput)!!.setText(name1)
                            // Resetting the flag sends the next successful update through the
                            // normal path, which compares birth details and shows the success
                            // toast.
                            DrawerActivity.isFromProfile = false
                            fromProfileQuestions = false
                        } else {

                            if (fromProfileQuestions) {
                                setCustomUserProperty(
                                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                    PreferenceHelper.getInstance().user
                                )
                                if (data.is_verified) {
                                    setPeopleProperty(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        PreferenceHelper.getInstance().user,
                                        "Email",
                                        "Verified"
                                    )
                                } else {
                                    setPeopleProperty(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        PreferenceHelper.getInstance().user,
                                        "Email",
                                        "Not Verified"
                                    )
                                }
                                view?.findViewById<AppCompatEditText>(R.id.edNameSignUpInput)!!
                                    .setText(PreferenceHelper.getInstance().user.name)
                                finalBirthDate = PreferenceHelper.getInstance().user.dateOfBirth
                                finalBirthTime = PreferenceHelper.getInstance().user.timeOfBirth
                                finalBirthPlaceName = PreferenceHelper.getInstance().user.placeOfBirth
                                Utils.toast(
                                    requireActivity(),
                                    getString(R.string.message_profile_update_success)
                                )
                            } else {

                                // The stored user is compared with the response here, before
                                // saveUser below overwrites it, so moving the save earlier would
                                // make every comparison equal and skip the card reload.
                                if (PreferenceHelper.getInstance().user.dateOfBirth.toString() != data.dateOfBirth) {
                                    getAllCards()
                                    changeBirthDetails(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        PreferenceHelper.getInstance().user.id.toString(),
                                        data.dateOfBirth,
                                        data.timeOfBirth,
                                        data.placeOfBirth,
                                        PreferenceHelper.getInstance().user
                                    )
                                    DrawerActivity.isFromProfile = true
                                } else if (PreferenceHelper.getInstance().user.placeOfBirth.toString() != data.placeOfBirth) {
                                    getAllCards()
                                    changeBirthDetails(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        PreferenceHelper.getInstance().user.id.toString(),
                                        data.dateOfBirth,
                                        data.timeOfBirth,
                                        data.placeOfBirth,
                                        PreferenceHelper.getInstance().user
                                    )
                                    DrawerActivity.isFromProfile = true
                                } else if (PreferenceHelper.getInstance().user.timeOfBirth.toString() != data.timeOfBirth) {
                                    getAllCards()
                                    changeBirthDetails(
                                        BaseApplication.getInstance().fireBaseAnalyticalAPI,
                                        PreferenceHelper.getInstance().user.id.toString(),
                                        data.dateOfBirth,
                                        data.timeOfBirth,
                                        data.placeOfBirth,
                                        PreferenceHelper.getInstance().user
                                    )
                                    DrawerActivity.isFromProfile = true
                                } else {
                                    // Loading is hidden here only when no birth detail changed;
                                    // when one did, this branch does not hide it.
                                    hideLoading(this@NewProfilePersonalInfoFragment)
                                }

                            }
                            // Saved after the comparisons above so they still see the previous
                            // user.
                            PreferenceHelper.getInstance().saveUser(data)
                            view?.findViewById<AppCompatEditText>(R.id.edNameSignUpInput)!!
                                .setText(PreferenceHelper.getInstance().user.name)
                            finalBirthDate = PreferenceHelper.getInstance().user.dateOfBirth
                            finalBirthTime = PreferenceHelper.getInstance().user.timeOfBirth
                            finalBirthPlaceName = PreferenceHelper.getInstance().user.placeOfBirth

                            Utils.toast(
                                requireActivity(),
                                getString(R.string.message_profile_update_success)
                            )
                        }
                        // An analytics failure is caught so it cannot interrupt a success that has
                        // already been saved and shown.
                        try {
                            updateProfileAnalytics(BaseApplication.getInstance().fireBaseAnalyticalAPI)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        call: Call<UserData>,
                        t: Throwable
                    ) {
                        // On failure the view fields are refilled from setValuesToView and the
                        // birth details are restored by setBirthDetailsBackToPrevious.
                        hideLoading(this@NewProfilePersonalInfoFragment)
                        setValuesToView()
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isClickable = true
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isEnabled = true
                        // The connection-failure toast appears only for IOException; any other
                        // throwable restores the views without a message.
                        if (t is IOException) {
                            Utils.toast(
                                requireActivity(),
                                getString(R.string.title_connection_failure)
                            )
                        }
                        setBirthDetailsBackToPrevious()
                    }


                    override fun onUnauthorized(message: String) {
                        hideLoading(this@NewProfilePersonalInfoFragment)
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isClickable = true
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isEnabled = true
                        Utils.toast(requireActivity(), message)
                        // An unauthorized response shows the session-expired sheet instead of the
                        // ordinary message dialog used in onFailed.
                        setDialogFor(Constant.SESSION_EXPIRED)
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onFailed(
                        message: String,
                        errorCode: Int
                    ) {
                        hideLoading(this@NewProfilePersonalInfoFragment)
                        setValuesToView()
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isClickable = true
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isEnabled = true
                        setDialogFor(Constant.SHOW_MESSAGE)
                        bottomSheetShowDialog(message)
                        setBirthDetailsBackToPrevious()
                    }


                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        hideLoading(this@NewProfilePersonalInfoFragment)
                        setValuesToView()
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isClickable = true
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isEnabled = true
                        setDialogFor(Constant.SHOW_MESSAGE)
                        bottomSheetShowDialog(message)
                        setBirthDetailsBackToPrevious()
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        // The retry action sends the same request object again, which runs this
                        // whole method, including the connectivity check.
                        showAPIFailError(this@NewProfilePersonalInfoFragment) { updateProfile(updateProfileRequest) }
                    }
                })
        } else {
            // Nothing is sent while offline; the dialog's retry repeats the call with the same
            // request.
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked() {
                override fun onRetryClicked() {
                    updateProfile(updateProfileRequest)
                }

            })
        }
    }
}
