package com.valvinex.app.fragment

import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.activity.EmailVerifySuccess
import com.valvinex.app.activity.UserNameUpdate
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.dataManager.request.AcknowledgeRequest
import com.valvinex.app.dataManager.response.Profile_percentage_bifurcation
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.view.GoEditText
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import okhttp3.ResponseBody
import retrofit2.Call

class NewProfilePersonalInfoFragment(
    private var emailVerifySuccess: EmailVerifySuccess,
    private var userNameUpdate: UserNameUpdate
) : BaseFragment(),  BootomSheet_ButtonClick,
    FragmentBackButtonClick, View.OnClickListener, BootomSheet_ButtonClick_ImgPicker {
    private var added_complete_pro_point = false
    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var clickedDiff = false
    private var countDownTimer: CountDownTimer? = null
    private var frag: NewProfilePersonalInfoFragment? = null
    private var fromProfileQuestions = false
    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isBirthDetailsChange = false
    private var isBirthDetailsEditable = false
    private var photoUploadingTask = false
    private lateinit var placeAdapter: PlacesAdapter
    private var profileCompleteInfoBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var relationGender = 0
    private var resendClicked = false
    private var secondaryVerifyBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var previous_state = ""
    private val profile_percentage_bifurcation = ArrayList<Profile_percentage_bifurcation>()
    private var TAG = "ProfileActivity"
    private var finalBirthDate = ""
    private var finalBirthTime = ""
    private var finalDifferenceBirthTime = "15"
    private var finalBirthPlaceName = ""
    private var finalBirthPlaceAddress = ""
    private var latitude = ""
    private var longitude = ""
    private val placesList = ArrayList<PlacePOJO>()
    private var gender = Constant.GENDER_MALE
    private var timezone = ""
    private var dialogFor = ""
    private var otpVia = "Manual"
    private var otp = ""
    private var verificationId = ""
    private var femaleCheck = true
    private var maleCheck = true
    private var selectedGender = ""
    private var finalSelectedGender = Constant.GENDER_MALE
    private var imFor = ""
    /**
     * The user is read from preferences once, when the fragment is constructed.
     */
    private var user: UserData = PreferenceHelper.getInstance().getUser()
    /**
     * This is copied only once, so assigning a new user later does not change userImg.
     */
    private var userImg = user.image
    private var reomoveProfileTitle = ""

    // Resets the OTP boxes and clears the given one when the delete key is pressed.
    inner class EditOnKeyListener(private var editText: AppCompatEditText) :
        View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // The event action is not checked, so this branch runs on both key-down and key-up of
            // a single delete press.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                defaultEffectToControl()
                clearOtp(editText)
            }
            // Returning false leaves the delete key unconsumed, so the field's own handling still
            // runs after the reset and clear.
            return false
        }
    }

    /**
     * All four OTP boxes get the same text, key, click, touch and paste wiring; each key listener
     * clears only the box it was built with.
     */
    private fun InitSecondaryVerify() {
        // If the fragment has no view yet, the null result fails the non-null cast and throws, so
        // this must only run once the layout exists.
        val editOneEnterOtp = view?.findViewById<GoEditText>(R.id.editOneEnterOtp) as GoEditText
        val editTwoEnterOtp = view?.findViewById<GoEditText>(R.id.editTwoEnterOtp) as GoEditText
        val editThreeEnterOtp = view?.findViewById<GoEditText>(R.id.editThreeEnterOtp) as GoEditText
        val editFourEnterOtp = view?.findViewById<GoEditText>(R.id.editFourEnterOtp) as GoEditText
        val tvResendEnterOtp = view?.findViewById<AppCompatTextView>(R.id.tvResendEnterOtp) as AppCompatTextView
        editOneEnterOtp.addTextChangedListener(
            EditAddTextChangeListener(editOneEnterOtp)
        )
        editTwoEnterOtp.addTextChangedListener(
            EditAddTextChangeListener(editTwoEnterOtp)
        )
        editThreeEnterOtp.addTextChangedListener(
            EditAddTextChangeListener(editThreeEnterOtp)
        )
        editFourEnterOtp.addTextChangedListener(
            EditAddTextChangeListener(editFourEnterOtp)
        )
        editFourEnterOtp.setOnKeyListener(
            EditOnKeyListener(editFourEnterOtp)
        )
        editThreeEnterOtp.setOnKeyListener(
            EditOnKeyListener(editThreeEnterOtp)
        )
        editTwoEnterOtp.setOnKeyListener(
            EditOnKeyListener(editTwoEnterOtp)
        )
        editOneEnterOtp.setOnKeyListener(
            EditOnKeyListener(editOneEnterOtp)
        )
        tvResendEnterOtp.setOnClickListener(this)
        editOneEnterOtp.setOnClickListener { defaultEffectToControl() }
        editTwoEnterOtp.setOnClickListener { defaultEffectToControl() }
        editThreeEnterOtp.setOnClickListener { defaultEffectToControl() }
        editFourEnterOtp.setOnClickListener { defaultEffectToControl() }
        // Each touch listener returns false so the tap still reaches the field for focus and
        // cursor placement; the click listener alone might not run on the tap that gives the field
        // focus.
        editOneEnterOtp.setOnTouchListener { v, event ->
            defaultEffectToControl()
            false
        }
        editTwoEnterOtp.setOnTouchListener { v, event ->
            defaultEffectToControl()
            false
        }
        editThreeEnterOtp.setOnTouchListener { v, event ->
            defaultEffectToControl()
            false
        }
        editFourEnterOtp.setOnTouchListener { v, event ->
            defaultEffectToControl()
            false
        }
        editOneEnterOtp.addListener { pasteOTP() }
        editTwoEnterOtp.addListener { pasteOTP() }
        editThreeEnterOtp.addListener { pasteOTP() }
        editFourEnterOtp.addListener { pasteOTP() }
    }

    fun acknowledge(msgId: String) {
        when (NetInfo.isInternetConnected(requireActivity())) {
            true -> {
                val req = AcknowledgeRequest(msgId)
                val authWebservice = WebService.getInstance()
                authWebservice.acknowledge(request = req, callback = object :
                    RemoteCallback<ResponseBody>() {
                    // dialogFor is set before the sheet is shown, so it already names this dialog
                    // when the button callback on this fragment runs.
                    override fun onUnauthorized(message: String) {
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                        Log.d(TAG, Constant.acknowledge_onUnauthorized)
                    }

                    // Only a successful reply hides the loading state; the other outcomes just
                    // log.
                    override fun onSuccess(response: ResponseBody?) {
                        hideLoading()
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        Log.d(TAG, Constant.acknowledge_onFailed)
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        Log.d(TAG, Constant.acknowledge_onUnExpectedError)
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        // A 500 response offers a retry that repeats the whole call with the same
                        // msgId, including the connectivity check.
                        showAPIFailError { acknowledge(msgId) }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Log.d(TAG, Constant.acknowledge_onFailed)
                    }
                })
            }
            else -> NetInfo.showInterNetDialog(
                requireActivity(),
                onRetryClicked = object : OnRetryClicked {
                    override fun onRetryClicked() {
                        // A retry goes through the connectivity check again, so the offline dialog
                        // can come back until a connection exists.
                        acknowledge(msgId)
                    }
                })
        }
    }

    private fun birthDetailsCannotChange() {
        dialogFor = Constant.BIRTH_DETAILS_CANNOT_CHANGE
        // The unnamed empty string is matched by position to the fourth parameter, so it must stay
        // between btn1Name and context.
        Utils.bottomSheetDialog(
            title = "",
            description = getString(R.string.birth_details_cannot_change),
            btn1Name = getString(R.string.ok),
            "",
            context = requireContext(),
            callback = this
        )
    }
    private fun bottomExpandAndCollapsed(stateBeh: BottomSheetBehavior<*>?) {
            setBottomSheetVisible()
            // The keyboard is hidden before the sheet changes state.
            hideKeyboard()
            // The `!!` throws if the given behaviour has not been assigned, so the sheet must be
            // set up before it is toggled.
            if (stateBeh!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                stateBeh.state = BottomSheetBehavior.STATE_EXPANDED
                // Every state change here is paired with the shared open flag so that the flag
                // matches the sheet.
                FragmentBackButtonSingleton.setIsBottomSheetOpen(true)
            } else {
                if (resendClicked) {
                    stateBeh.state = BottomSheetBehavior.STATE_EXPANDED
                    FragmentBackButtonSingleton.setIsBottomSheetOpen(true)
                    setTimer()
                } else {
                    stateBeh.state = BottomSheetBehavior.STATE_COLLAPSED
                    FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
                }
            }
    }
}
