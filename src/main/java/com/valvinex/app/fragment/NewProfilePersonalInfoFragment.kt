/*
 * Runs the personal-info tab of the profile screen: it shows the user's name, gender, birth date,
 * birth time with an optional uncertainty interval, birth place and a secondary email or phone,
 * lets the user edit them in bottom sheets, and saves them with a profile update request. Edits
 * are staged in the `final*` fields and in the text views. The stored user in PreferenceHelper is
 * the reference for spotting changes, for undoing them after a failed save and for refilling the
 * screen in setValuesToView. A secondary contact is verified in two calls: updateEmail asks the
 * server for a four-digit code and returns a verification id, and verifySecondary sends the typed
 * code with that id. The shared Utils bottom-sheet dialog reports its buttons through
 * positiveBtnClicked and negativeBtnClicked, which branch on whatever dialogFor was set to just
 * before it was shown. FragmentBackButtonSingleton carries the "sheet open" and "birth details
 * changed" flags that the back-button handler reads.
 */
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
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.Patterns
import android.widget.TextView
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.changeGender
import com.valvinex.app.clevertap.changeName
import com.valvinex.app.clevertap.changePob
import com.valvinex.app.clevertap.changeTimeDiff
import com.valvinex.app.clevertap.changeTob
import com.valvinex.app.config.isPhone
import com.valvinex.app.firebase.analytics.changeDob
import com.valvinex.app.firebase.analytics.changeGender
import com.valvinex.app.firebase.analytics.changeName
import com.valvinex.app.firebase.analytics.changePob
import com.valvinex.app.firebase.analytics.changeTimeDiff
import com.valvinex.app.firebase.analytics.changeTob
import kotlinx.android.synthetic.main.fragment_new_profile_personal_info.*
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.dataManager.response.AllCards
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.CardMetadata
import android.annotation.SuppressLint
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shawnlin.numberpicker.NumberPicker
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.callbacks.RecyclerItemClickListener
import com.valvinex.app.clevertap.ProfileScreenEvent
import com.valvinex.app.dataManager.response.ProfileCompletences
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.DatePicker
import com.valvinex.app.dataManager.RelationClass
import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import com.valvinex.app.clevertap.ProfileItemClick
import com.valvinex.app.firebase.analytics.profileItemClick
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import android.os.Bundle
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.NewProfileSubActivity
import com.valvinex.app.clevertap.isPhoneVerified as cleverTapIsPhoneVerified
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.shortUserName
import com.valvinex.app.firebase.analytics.isPhoneVerified
import com.valvinex.app.callbacks.FiveHundredServerErrorRetry
import com.valvinex.app.config.showLoading
import com.valvinex.app.dataManager.request.UpdateSecondary
import com.valvinex.app.dataManager.response.EmailUpdateResponse
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.firebase.analytics.changeBirthDetails
import com.valvinex.app.firebase.analytics.setCustomUserProperty
import com.valvinex.app.firebase.analytics.setPeopleProperty
import com.valvinex.app.firebase.analytics.updateProfile as updateProfileAnalytics
import java.io.IOException
import java.util.Locale
import com.github.dhaval2404.imagepicker.ImagePicker
import com.hbb20.CountryCodePicker
import com.valvinex.app.clevertap.profilePhotoSuccessful
import com.valvinex.app.config.ConfigBuildType
import com.valvinex.app.firebase.analytics.profilePhotoSuccessful
import de.hdodenhof.circleimageview.CircleImageView
import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.regex.Pattern
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valvinex.app.clevertap.emailVerifyClick
import com.valvinex.app.clevertap.otpResendClicked as cleverTapOtpResendClicked
import com.valvinex.app.clevertap.setAge as cleverTapSetAge
import com.valvinex.app.clevertap.signUpTob as cleverTapSignUpTob
import com.valvinex.app.config.doLogout
import com.valvinex.app.dataManager.request.VerifySecondaryRequest
import com.valvinex.app.firebase.analytics.otpResendClicked as firebaseOtpResendClicked
import com.valvinex.app.firebase.analytics.setAge as firebaseSetAge
import com.valvinex.app.firebase.analytics.signUpTob as firebaseSignUpTob
import com.valvinex.app.config.loadProfilePic
import com.valvinex.app.dataManager.DeleteProfileResponse


/**
 * The two constructor callbacks are the only ways the fragment reports outward: emailVerifySuccess
 * fires after a secondary contact is verified, and userNameUpdate fires after every successful
 * profile save. The fragment also serves as the dialog button listener, the back-button handler,
 * the click listener for most of its views and the three-button image picker listener.
 */
class NewProfilePersonalInfoFragment(
    private var emailVerifySuccess: EmailVerifySuccess,
    private var userNameUpdate: UserNameUpdate
) : BaseFragment(),  BootomSheet_ButtonClick,
    FragmentBackButtonClick, View.OnClickListener, BootomSheet_ButtonClick_ImgPicker {
    /**
     * Copied from the completeness response. When true, setProfileCompleteness hides the "complete
     * your profile" text, the reward text and the star icon.
     */
    var added_complete_pro_point = false
    /**
     * The five editing sheets (date, time, place, gender, secondary verify) get their behaviors in
     * initView and stay null until then; collapseIfExpanded null-checks each one, but
     * bottomExpandAndCollapsed and bottomSheetCallBack dereference them with !!.
     */
    var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Mirrors the birth-time-difference checkbox, so that choosing a new birth time in
     * btnDoneBirthTimeBottomSheet can put the interval prefix back on the displayed time.
     */
    private var clickedDiff = false
    /**
     * The resend-OTP countdown. It is cancelled on pause, view destruction and detach, when the
     * verify sheet collapses, and in every updateEmail error path, so that no tick touches views
     * that are gone.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Cache used by newInstance. Once set, later calls return the same object.
     */
    private var frag: NewProfilePersonalInfoFragment? = null
    /**
     * Set in onActivityResult when the profile-questions screen reports an update. The success
     * handler of updateProfile checks it to choose its branch and then resets it to false.
     */
    private var fromProfileQuestions = false
    var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Written by checkBirthDetailsChangedOrNot. When Proceed is pressed and this is true, the save
     * goes through two confirmation dialogs instead of running at once.
     */
    var isBirthDetailsChange = false
    /**
     * Gates the date, time, place and gender rows: when false, tapping them only shows the "cannot
     * change" dialog. It comes from the server's is_profile_editable after a save or a profile
     * fetch, and from the stored preference in setValuesToView.
     */
    var isBirthDetailsEditable = false
    /**
     * A Kotlin var named isBirthDetailsEditable already produces a JVM setter called
     * setBirthDetailsEditable(boolean), so this explicit function needs a different JVM name to
     * avoid a clashing signature.
     */
    @JvmName("setBirthDetailsEditableOf") fun setBirthDetailsEditable(value: Boolean) { isBirthDetailsEditable = value }
    /**
     * True while a photo upload or delete request is in flight; the result handlers set it back to
     * false.
     */
    private var photoUploadingTask = false
    private lateinit var placeAdapter: PlacesAdapter
    /**
     * Created in setTextToView rather than initView, because the completeness sheet is wired there
     * together with its header click handlers.
     */
    private var profileCompleteInfoBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Filled by getRelationGender with the gender of the matching relation entry. It keeps its old
     * value when no entry matches.
     */
    private var relationGender = 0
    /**
     * Once the resend link has been tapped, bottomExpandAndCollapsed keeps an already expanded
     * verify sheet open and restarts the countdown instead of collapsing it. No shown code sets
     * this back to false.
     */
    var resendClicked = false
    /**
     * Behavior for the OTP entry sheet. updateEmail's success handler opens it with
     * bottomExpandAndCollapsed.
     */
    var secondaryVerifyBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Either "picture present" or "picture not set". It is sent as the earlier state with each
     * photo analytics event, then overwritten by the upload and delete success handlers and by
     * setUserImage.
     */
    var previous_state: String = ""
    /**
     * Refilled from each completeness response. setProfileCompleteness reads indexes 1, 2 and 3,
     * so a response needs at least four entries for those bars to update.
     */
    val profile_percentage_bifurcation = ArrayList<Profile_percentage_bifurcation>()
    private var TAG = "ProfileActivity"
    /**
     * Staged values sent by callUpdateProfile. initializeDefaultValue seeds them from the stored
     * user, the bottom sheets overwrite them, and setBirthDetailsBackToPrevious resets them after
     * a failed save.
     */
    private var finalBirthDate = ""
    private var finalBirthTime = ""
    /**
     * Minutes of uncertainty around the birth time, kept as a string. The number picker sets it to
     * one of "5" to "60", unchecking the checkbox sets "0", and initializeDefaultValue replaces
     * this initial "15" with the stored value.
     */
    private var finalDifferenceBirthTime = "15"
    private var finalBirthPlaceName = ""
    private var finalBirthPlaceAddress = ""
    /**
     * Coordinates kept as strings. getPlacesById fills them asynchronously after a place is
     * picked, so until that fetch returns they still hold the earlier place's values.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * Shared with placeAdapter, which was built on this very list. Each autocomplete result clears
     * it and refills it in place, and the item click handler indexes into it by the tapped
     * position.
     */
    private val placesList = ArrayList<PlacePOJO>()
    private var gender = Constant.GENDER_MALE
    /**
     * Read from the stored user in onActivityCreated and sent unchanged with every profile update;
     * nothing on this screen edits it.
     */
    private var timezone = ""
    /**
     * Selects what the shared dialog's buttons do. Each method that shows a dialog sets it first,
     * and the next button press is routed by whichever value was written last.
     */
    private var dialogFor: String = ""
    fun setDialogFor(value: String) { dialogFor = value }
    /**
     * Records how the code got into the boxes: "Manual" from the text watcher, "Copy/Paste" from
     * pasteOTP, "Automatic" from putOtpAfterReceive.
     */
    private var otpVia = "Manual"
    private var otp = ""
    /**
     * Returned by updateEmail and sent back together with the typed code when Verify is pressed,
     * so a code is only checked against the latest request.
     */
    var verificationId: String = ""
    /**
     * A public var verificationId already produces a JVM setter setVerificationId(String), so this
     * function is renamed on the JVM to avoid the clash.
     */
    @JvmName("setVerificationIdOf") fun setVerificationId(value: String) { verificationId = value }
    /**
     * Inverted flags: true means that option may still be chosen. selectMale sets maleCheck to
     * false, so tapping the already selected male option does nothing until female is chosen.
     */
    private var femaleCheck = true
    private var maleCheck = true
    /**
     * The localized label shown in the gender row. finalSelectedGender holds the constant that is
     * actually sent to the server.
     */
    private var selectedGender = ""
    private var finalSelectedGender = Constant.GENDER_MALE
    /**
     * The screen key put into the extras when the wallet or favourites screen is launched.
     */
    var imFor: String = ""
    /**
     * A snapshot of the stored user taken when the fragment is constructed. userImg and
     * onCreateView read this snapshot, while the rest of the code re-reads PreferenceHelper, so
     * this object does not see later saves.
     */
    private var user: UserData = PreferenceHelper.getInstance().getUser()
    private var userImg = user.image
    /**
     * Label of the picker's third "remove" option. It is empty when the user has no image (set in
     * onCreateView) and cleared after a delete, so that option then has no text.
     */
    var reomoveProfileTitle: String = ""

    // Resets the OTP boxes and clears the given one when the delete key is pressed.
    inner class EditOnKeyListener(private var editText: AppCompatEditText) :
        View.OnKeyListener {
        /**
         * Returns false so the delete key is still passed on to the EditText's own handling after
         * the boxes are cleared and restyled.
         */
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                defaultEffectToControl()
                clearOtp(editText)
            }
            return false
        }
    }

    /**
     * Wires the four OTP boxes. Text watchers move focus forward and back, key listeners clear
     * boxes on delete, and click and touch reset the error styling. The touch listeners return
     * false so the touch still places the cursor. The callback given to each GoEditText's
     * addListener runs pasteOTP. It looks the views up by id, so it must run after the layout is
     * inflated; onActivityCreated calls it last.
     */
    private fun InitSecondaryVerify() {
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

    /**
     * Sends the comma-joined card IDs built in getAllCards. Only onSuccess hides the loading
     * indicator that the profile save showed. A server error offers a retry through
     * showAPIFailError, and being offline shows the network dialog whose retry calls this method
     * again with the same IDs.
     */
    fun acknowledge(msgId: String) {
        when (NetInfo.isInternetConnected(requireActivity())) {
            true -> {
                val req = AcknowledgeRequest(msgId)
                val authWebservice = WebService.getInstance()
                authWebservice.acknowledge(request = req, callback = object :
                    RemoteCallback<ResponseBody>() {
                    override fun onUnauthorized(message: String) {
                        // dialogFor is set before the dialog is shown so that its OK button
                        // reaches the logout branch of positiveBtnClicked.
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                        Log.d(TAG, Constant.acknowledge_onUnauthorized)
                    }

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
                        acknowledge(msgId)
                    }
                })
        }
    }

    /**
     * Shown when a birth row is tapped while isBirthDetailsEditable is false.
     * BIRTH_DETAILS_CANNOT_CHANGE matches no branch in either button handler, so pressing OK
     * starts no further action.
     */
    private fun birthDetailsCannotChange() {
        dialogFor = Constant.BIRTH_DETAILS_CANNOT_CHANGE
        Utils.bottomSheetDialog(
            "",
            getString(R.string.birth_details_cannot_change),
            getString(R.string.ok),
            "",
            requireContext(),
            this
        )
    }
    /**
     * Toggles one sheet. It first makes every sheet frame and the overlay visible and hides the
     * keyboard. A sheet that is not expanded is expanded and marked open in the singleton. An
     * expanded sheet is collapsed, unless resendClicked is set, in which case it stays open and
     * the countdown restarts. The !! means the behavior must already exist, so this throws if
     * called before initView.
     */
    private fun bottomExpandAndCollapsed(stateBeh: BottomSheetBehavior<*>?) {
            setBottomSheetVisible()
            hideKeyboard()
            if (stateBeh!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                stateBeh.state = BottomSheetBehavior.STATE_EXPANDED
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

    /**
     * Registers the listener that locks the form while a sheet moves. onSlide fires for movement
     * in either direction: it shows the viewProfile overlay and disables the birth rows and the
     * name field. Only reaching COLLAPSED turns them back on, together with the completeness icon
     * and progress bar that their own click handlers disabled, and clears the singleton's open
     * flag.
     */
    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        requireView().findViewById<View>(R.id.viewProfile).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.linearBirthDate).isClickable = true
                        requireView().findViewById<LinearLayout>(R.id.linearBirthTime).isClickable = true
                        requireView().findViewById<LinearLayout>(R.id.linearBirthPlace).isClickable = true
                        requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isClickable = true
                        requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isEnabled = true

                        requireView().findViewById<AppCompatImageView>(R.id.imgProfileCompleteInfo).isClickable = true
                        requireView().findViewById<AppCompatImageView>(R.id.imgProfileCompleteInfo).isEnabled = true
                        requireView().findViewById<RoundCornerProgressBar>(R.id.progressBarProfileCompleted).isClickable = true
                        requireView().findViewById<RoundCornerProgressBar>(R.id.progressBarProfileCompleted).isEnabled = true

                        FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.viewProfile).visibility = View.VISIBLE

                requireView().findViewById<LinearLayout>(R.id.linearBirthDate).isClickable = false
                requireView().findViewById<LinearLayout>(R.id.linearBirthTime).isClickable = false
                requireView().findViewById<LinearLayout>(R.id.linearBirthPlace).isClickable = false
                requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isClickable = false
                requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isEnabled = false
            }
        })
    }

    /**
     * First of the two confirmation steps. "Yes" leads positiveBtnClicked to show the confirmation
     * dialog; "No" clears the singleton's changed flag but leaves the edited values on screen.
     */
    private fun bottomSheetDialogBirthDetailsChanged() {
        dialogFor = Constant.BIRTH_DETAILS_CHANGES
        val msg = getString(R.string.birth_details_change)
        val okText = getString(R.string.yes)
        val cancelText = getString(R.string.no)
        Utils.bottomSheetDialog("", msg, okText, cancelText, requireActivity(), this)
    }

    /**
     * Second step. "Confirm" runs callUpdateProfile; "Discard" only clears the singleton's changed
     * flag and does not restore the displayed values.
     */
    private fun bottomSheetDialogBirthDetailsChangesConfirmation() {
        dialogFor = Constant.BIRTH_DETAILS_CHANGES_CONFIRMATION
        val msg = getString(R.string.birth_details_change_confirmed)
        val okText = getString(R.string.confirm)
        val cancelText = getString(R.string.discard)
        Utils.bottomSheetDialog("", msg, okText, cancelText, requireActivity(), this)
    }

    /**
     * Does not set dialogFor itself. Every caller sets SESSION_EXPIRED first, and that is what
     * makes OK log out.
     */
    private fun bottomSheetDialogSessionExpired() {
        val title = getString(R.string.title_session_header)
        val msg = getString(R.string.message_session_expired)
        val okText = getString(R.string.ok)
        Utils.bottomSheetDialog(title, msg, okText, "", requireActivity(), this)
    }

    /**
     * Callers set dialogFor to SHOW_MESSAGE, which matches no branch in positiveBtnClicked, so OK
     * starts nothing further.
     */
    private fun bottomSheetShowDialog(msg: String) {
        val okText = getString(R.string.ok)
        Utils.bottomSheetDialog("", msg, okText, "", requireActivity(), this)
    }

    /**
     * Picks which contact the editable field holds, and so which check to run. If phone is
     * primary, the field holds an email. If email is primary, it holds a phone number. For
     * PRIMARY_BOTH a username that looks like an email means the field holds a phone number. Any
     * other login type does nothing.
     */
    private fun callUpdateEmail() {
        if (PreferenceHelper.getInstance().user.primaryLoginType == Constant.PRIMARY_PHONE) {
            verifyBottomSheetForEmail()
        } else {
            if (PreferenceHelper.getInstance().user.primaryLoginType == Constant.PRIMARY_EMAIL) {
                verifyBottomSheetForPhone()
            } else if (PreferenceHelper.getInstance().user.primaryLoginType == Constant.PRIMARY_BOTH) {
                if (PreferenceHelper.getInstance().user.username.isEmailValid()) {
                    verifyBottomSheetForPhone()
                } else {
                    verifyBottomSheetForEmail()
                }
            }
        }
    }

    /**
     * Validation order is date, time, place, empty name, then name without a letter; the first
     * failing check shows its message and stops. A name with no letter, such as "123", is cleared
     * and its hint turned red instead of showing a toast.
     */
    private fun callUpdateProfile() {
        if (finalBirthDate.isEmpty()) {
            Utils.toast(requireActivity(), getString(R.string.error_empty_birth_date))
        } else if (finalBirthTime.isEmpty()) {
            Utils.toast(requireActivity(), getString(R.string.error_empty_birth_time))
        } else if (finalBirthPlaceName.isEmpty()) {
            Utils.toast(requireActivity(), getString(R.string.error_empty_birth_place))
        } else if (requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString().isEmpty()) {
            Utils.toast(requireActivity(), getString(R.string.error_empty_name))
        } else if (!isValidName(requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString())) {
            requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput).setText("")
            requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput).setHintTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.tv_error_red
                )
            )
        } else {
            // The time is taken from the text view rather than finalBirthTime, with the interval
            // prefix stripped, so it carries the last value shown.
            val birthTime = requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString().replace(getString(R.string.birth_time_diff), "")
            // Runs of whitespace collapse to one space, e.g. "Ann   Lee" becomes "Ann Lee".
            // Leading and trailing spaces are not trimmed, only shortened to one.
            val name = requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput)
                .text.toString()
                .replace("\\s+".toRegex()," ")

            // A positional call, so the argument order must match UpdateProfileRequest's
            // constructor. Fields this screen does not edit are sent as empty strings, and the
            // place address is passed in two positions.
            val updateProfileRequest = UpdateProfileRequest(

                name,
                PreferenceHelper.getInstance().user.phone,
                finalSelectedGender,

                finalBirthDate,
                birthTime,
                finalDifferenceBirthTime,

                finalBirthPlaceAddress,
                timezone,
                latitude,
                longitude,
                finalBirthPlaceAddress,

                "",
                "",
                "",

                "",

                "",
                "",

                "",
                "",
                "",
                "",
                "",

                PreferenceHelper.getInstance().user.language.toString(),
                ""
            )
            // disable the proceed button while the request runs
            requireView().findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isClickable = false
            // Each updateProfile result handler except the server-error retry path turns the
            // button back on.
            requireView().findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isEnabled = false

            // The staged values have just been validated here; updateProfile itself does no
            // checks.
            updateProfile(updateProfileRequest)
        }
    }

    /**
     * Signals that birth details are locked: the four value texts are greyed. The labels keep the
     * same colour in both this method and changeColorToEnable, so only the values change.
     */
    private fun changeColorToDisable() {
        requireView().findViewById<AppCompatTextView>(R.id.tvBirthDate).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )
        requireView().findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )

        requireView().findViewById<AppCompatTextView>(R.id.tvBirthTime).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )
        requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )

        requireView().findViewById<AppCompatTextView>(R.id.tvBirthPlace).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )
        requireView().findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )

        requireView().findViewById<AppCompatTextView>(R.id.tvGender).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )
        requireView().findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )
    }

    private fun changeColorToEnable() {
        requireView().findViewById<AppCompatTextView>(R.id.tvBirthDate).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )
        requireView().findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        )

        requireView().findViewById<AppCompatTextView>(R.id.tvBirthTime).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )
        requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        )

        requireView().findViewById<AppCompatTextView>(R.id.tvBirthPlace).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )
        requireView().findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        )

        requireView().findViewById<AppCompatTextView>(R.id.tvGender).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.tv_title_desc
            )
        )
        requireView().findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        )
    }

    /**
     * Adds the interval prefix to the displayed time at most once, because of the contains check.
     * Removing it uses replace, so every copy of the prefix goes. Any code that reads the time
     * back from this view strips the prefix first.
     */
    private fun changeViewBirthTimeDiffInterval(isDiffWithGMTCheckBoxChanged: Boolean) {
        if (isDiffWithGMTCheckBoxChanged) {
            if (!requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString().contains(getString(R.string.birth_time_diff))) {
                requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text =
                    getString(R.string.birth_time_diff) + requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text =
                requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString()
                    .replace(getString(R.string.birth_time_diff), "")
        }
    }

    /**
     * Compares the displayed date and the prefix-stripped time with the stored user. Only when
     * both match does it compare the place text and finalSelectedGender. For example, same date,
     * time and place but female chosen over a stored male gives true. An empty stored date shows
     * as the three_dot placeholder, which never equals "", so it also counts as changed. The
     * result is pushed to the singleton for the back-button handler.
     */
    private fun checkBirthDetailsChangedOrNot() {
        val changeTime =
            requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString()
                .replace(getString(R.string.birth_time_diff), "")
        val changeBirthDate =
            requireView().findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).text.toString()

        if (changeBirthDate != PreferenceHelper.getInstance().user.dateOfBirth || changeTime != PreferenceHelper.getInstance().user.timeOfBirth) {
            isBirthDetailsChange = true
            FragmentBackButtonSingleton.setIsBirthDetailsChanged(isBirthDetailsChange)
        } else {
            val placeOfBirth =
                requireView().findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).text.toString()
            val genderOfBirth = finalSelectedGender.toString()
            if (placeOfBirth == PreferenceHelper.getInstance().user.placeOfBirth && (genderOfBirth == PreferenceHelper.getInstance().user.gender)) {
                isBirthDetailsChange = false
                FragmentBackButtonSingleton.setIsBirthDetailsChanged(isBirthDetailsChange)
            } else {
                isBirthDetailsChange = true
                FragmentBackButtonSingleton.setIsBirthDetailsChanged(isBirthDetailsChange)
            }
        }
    }

    /**
     * Used when the editable field holds a phone number; the length filter caps it at 10
     * characters. An empty field hides both the tick and the link. Text that isPhone rejects hides
     * both and returns early. Exactly 10 characters matching the stored phone shows the tick if
     * verified, otherwise the link; a different 10-character number gets the link through
     * setVerify. Any other length hides both.
     */
    private fun checkingForEmailAsPrimary() {
        setIconToEditText()
        // primary==email
        edEmailSignUpInput.filters = arrayOf(InputFilter.LengthFilter(10))
        when {
            edEmailSignUpInput.text.toString().isEmpty() -> {

                tvEmailVerifyLink.visibility = View.GONE
                imgSecondaryVerified.visibility = View.GONE

            }
            edEmailSignUpInput.text.toString().isNotEmpty() && !edEmailSignUpInput.text.toString().isPhone() -> {
                tvEmailVerifyLink.visibility = View.GONE
                imgSecondaryVerified.visibility = View.GONE
                edEmailSignUpInput.inputType = InputType.TYPE_CLASS_PHONE
                return
            }
            edEmailSignUpInput.text.toString().length == 10 -> {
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
    /**
     * Used when the editable field holds an email. An empty field or one failing
     * Patterns.EMAIL_ADDRESS hides the tick and the link. A valid address other than the stored
     * one shows the link. The stored address shows the tick if it is already verified, otherwise
     * the link.
     */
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
    /**
     * Clears the given box and every box before it, never the ones after. For example, delete in
     * box three empties boxes three, two and one. Box one has no branch here, so its delete key
     * relies on the EditText's default handling.
     */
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
    /**
     * Compares each staged value with the stored user and logs each difference to both analytics
     * APIs. It runs at the top of updateProfile's success handler, before saveUser replaces the
     * stored user; after that save every comparison would find no difference. The name test
     * ignores case and surrounding spaces, so "ann lee " against "Ann Lee" logs nothing.
     */
    private fun cleverTapChangeDetails() {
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
        if(PreferenceHelper.getInstance().getUser().gender != finalSelectedGender.toString()){
            BaseApplication.getInstance().fireBaseAnalyticalAPI.changeGender(finalSelectedGender.toString())
            BaseApplication.getInstance().cleverTapAPI.changeGender(finalSelectedGender.toString())
        }
    }
    /**
     * Puts the OTP area back to its neutral look: the plain header, no error text, normal box
     * backgrounds and black digits.
     */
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

    /**
     * Applies or clears error styling on one row. When clearing, gender=true gives a transparent
     * background instead of the boxed one. The message text is set in both branches, but it is
     * only visible when isError is true.
     */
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
    /**
     * Formats an integer with the zero_leading string resource. The birth date and time strings
     * and the countdown label all go through this format.
     */
    private fun formatDateAndTime(inputText: Int): String {
        return java.lang.String.format(getString(R.string.zero_leading), inputText)
    }

    /**
     * Reloads every card after birth details change. Cards are stored and acknowledged only when
     * dailyPendingViewCount is present. In that case the four pending-feedback counts are saved,
     * and each list is tagged with its card type; the frequent lists also get a fresh CardMetadata
     * built from the app's card colour. Each list is stored in BaseApplication and then added to
     * cardsList in this order: daily frequent, daily insights, weekly, monthly. The loading
     * indicator is then hidden by acknowledge's success handler.
     */
    internal fun getAllCards() {


        if (NetInfo.isInternetConnected(requireActivity())) {


            WebService.instance.getAllCards(
                PreferenceHelper.instance.user.language!!,
                object : RemoteCallback<AllCards>() {
                    override fun onSuccess(allcards: AllCards?) {


                        val cardsList = ArrayList<Card>()


                        // Cards are only stored and acknowledged when the pending counts are present
                        if (allcards!!.dailyPendingViewCount != null) {
                            BaseApplication.instance.setDailyFeedback(allcards.dailyPendingFeedbackCount!!)
                            BaseApplication.instance.setWeeklyFeedback(allcards.weeklyPendingFeedbackCount!!)
                            BaseApplication.instance.setMonthlyFeedback(allcards.monthlyPendingFeedbackCount!!)
                            BaseApplication.instance.setInsightsFeedback(allcards.insightsPendingFeedbackCount!!)

                        if (allcards.dailyFrequent!!.size > 0) {
                            for (i in allcards.dailyFrequent!!.indices) {

                                // cardColor is read again for every card, so each card gets
                                // whatever colour BaseApplication returns at that moment.
                                val cardColor = BaseApplication.instance.cardColor
                                val meta_data = CardMetadata(
                                    "", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor ,
                                    "", "", ""
                                )

                                allcards.dailyFrequent!![i].meta_data = meta_data

                                allcards.dailyFrequent!![i].cardType = Constant.DAILY
                            }
                        }
                        BaseApplication.instance.setCardsDaily(allcards.dailyFrequent!!)
                        cardsList.addAll(allcards.dailyFrequent!!)

                        // dailyCards only get the LIFEINSIGHTS type; unlike the frequent lists
                        // they keep whatever metadata the server sent.
                        if (allcards.dailyCards!!.size > 0) {
                            for (i in allcards.dailyCards!!.indices) {
                                allcards.dailyCards!![i].cardType = Constant.LIFEINSIGHTS
                            }
                        }
                        BaseApplication.instance.setCardsInsights(allcards.dailyCards!!)
                        cardsList.addAll(allcards.dailyCards!!)

                        if (allcards.weeklyFrequent!!.size > 0) {
                            for (i in allcards.weeklyFrequent!!.indices) {

                                val cardColor = BaseApplication.instance.cardColor
                                val meta_data =   CardMetadata(
                                    "", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor,
                                    "", "", ""
                                )

                                allcards.weeklyFrequent!![i].meta_data = meta_data

                                allcards.weeklyFrequent!![i].cardType = Constant.WEEKLY
                            }
                        }


                        BaseApplication.instance.setCardsWeekly(allcards.weeklyFrequent!!)

                        cardsList.addAll(allcards.weeklyFrequent!!)

                        if (allcards.monthlyFrequent!!.size > 0) {
                            for (i in allcards.monthlyFrequent!!.indices) {

                                val cardColor = BaseApplication.instance.cardColor
                                val meta_data =  CardMetadata(
                                    "", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor,
                                    "", "", ""
                                )

                                allcards.monthlyFrequent!![i].meta_data = meta_data

                                allcards.monthlyFrequent!![i].cardType = Constant.MONTHLY
                            }
                        }


                        BaseApplication.instance.setCardsMonthly(allcards.monthlyFrequent!!)
                        cardsList.addAll(allcards.monthlyFrequent!!)

                        // Joins the IDs with commas in cardsList order, e.g. IDs 4, 9 and 12 give
                        // "4,9,12". An empty list leaves "" and still acknowledges.
                        var strIDs = ""
                        for (i in cardsList.indices) {
                            if (i == 0) {
                                strIDs = "" + cardsList[i].cardId
                            } else {
                                strIDs = "$strIDs,${cardsList[i].cardId}"
                            }
                        }
                        acknowledge(strIDs)
                        } else {
                            hideLoading(this@NewProfilePersonalInfoFragment)
                        }



                        // Cleared in every success outcome, whether or not cards were stored.
                        if (DrawerActivity.fromProfile) {
                            DrawerActivity.fromProfile = false
                        }

                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        Log.d(TAG, Constant.getAllCards_onFailed_tag)
                        hideLoading(this@NewProfilePersonalInfoFragment)
                    }

                    override fun onUnauthorized(message: String) {
                        setDialogFor(Constant.SESSION_EXPIRED)
                        bottomSheetDialogSessionExpired()

                        Log.d(TAG, Constant.getAllCards_onUnauthorized_tag)
                        hideLoading(this@NewProfilePersonalInfoFragment)
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        Log.d(TAG, Constant.getAllCards_onUnExpectedError_tag)
                        hideLoading(this@NewProfilePersonalInfoFragment)
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        this@NewProfilePersonalInfoFragment.showAPIFailError { getAllCards() }
                    }

                    override fun onFailure(call: Call<AllCards>, t: Throwable) {
                        Log.d(TAG, Constant.getAllCards_onFailure_tag)
                        hideLoading(this@NewProfilePersonalInfoFragment)
                    }

                })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    getAllCards()
                }
            })
        }
    }

    /**
     * Joins the four boxes in order, e.g. "1", "2", "3", "4" gives "1234". An empty box just
     * contributes nothing; isValid is checked before this is called.
     */
    private fun getOTP(): String {

        otp =
            view?.findViewById<GoEditText>(R.id.editOneEnterOtp)!!.text.toString() + view?.findViewById<GoEditText>(R.id.editTwoEnterOtp)!!.text.toString() + view?.findViewById<GoEditText>(R.id.editThreeEnterOtp)!!.text.toString() + view?.findViewById<GoEditText>(R.id.editFourEnterOtp)!!.text.toString()

        return otp
    }


    /**
     * Asks only for the ID and the coordinates, since name and address are already known from the
     * prediction. Places.createClient requires the Places SDK to be initialized already. On
     * failure the error is only logged, so latitude and longitude keep the previous place's
     * values.
     */
    private fun getPlacesById(placeId: String?) {

        val  placeFields = listOf(Place.Field.ID, Place.Field.LAT_LNG)

        val request = FetchPlaceRequest.builder(placeId!!, placeFields).build()
        val client = Places.createClient(requireActivity())
        client.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place
            Log.i(TAG, Constant.place_not_found + place.latLng!!.latitude)
            latitude = place.latLng!!.latitude.toString()
            longitude = place.latLng!!.longitude.toString()


        }.addOnFailureListener { exception: java.lang.Exception ->
            if (exception is ApiException) {
                Log.e(
                    Constant.placeSerach_tag,
                    Constant.place_not_found + exception.message
                )
            }
        }


    }

    /**
     * Sends the raw search text as an autocomplete query without a session token or filters. On
     * success placesList is cleared and refilled with (placeId, primary text, full text) for each
     * prediction, and the adapter is notified. On failure the list keeps its old entries.
     */
    private fun getPlacesData(text: String) {

        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(text)
            .build()

        val client = Places.createClient(requireActivity())

        client.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->

                placesList.clear()

                for (prediction in response.autocompletePredictions) {


                    Log.i(TAG, prediction.getPrimaryText(null).toString());

                    val placePOJO =
                        PlacePOJO(
                            prediction.placeId, prediction.getPrimaryText(null).toString(),
                            prediction.getFullText(null).toString()
                        );
                    placesList.add(placePOJO)

                    placeAdapter.notifyDataSetChanged()


                }
            }.addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    val apiException = exception
                    Log.e(
                        TAG,
                        Constant.place_not_found + apiException.message
                    );

                }
            }


    }





    /**
     * Called after a profile-questions update and after a successful verification. It saves the
     * returned user and refreshes the editable flag and the colours; other views are not refreshed
     * here. Every failure callback is empty, so an error leaves the screen unchanged without any
     * message.
     */
    private fun getProfile() {
        WebService.instance.getProfile(
            PreferenceHelper.instance.token,
            object : RemoteCallback<UserData>() {
                override fun onSuccess(response: UserData?) {
                    PreferenceHelper.instance.saveUser(response!!)

                    setBirthDetailsEditable(response.is_profile_editable!!)
                    setBirthDetailsEnaledetails()


                }

                override fun onFailed(message: String, errorCode: Int) {
                }

                override fun onUnauthorized(message: String) {
                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                }

                override fun onFiveHundredServerError(errorCode: Int) {

                }

                override fun onFailure(call: Call<UserData>, t: Throwable) {
                }


            })


    }

    /**
     * Getting all the favorites, rate, star points
     */
    fun getProfilePercentage() {
        // Skipped when the fragment is not attached, since it needs requireActivity and the views;
        // setUserVisibleHint can call it before attachment.
        if (isAdded) {
            if (NetInfo.isInternetConnected(requireActivity())) {
                WebService.getInstance().profileCompleteness(object : RemoteCallback<ProfileCompletences?>() {
                    override fun onFailed(error: String, code: Int) {
                    }

                    override fun onSuccess(response: ProfileCompletences?) {
                        // The whole handler is in one try, so a missing field or view stops the
                        // remaining updates and is only printed. The inner try keeps a failure in
                        // the progress bar from skipping the counts and the breakdown.
                        try {
                            profile_percentage_bifurcation.clear()
                            added_complete_pro_point = response!!.added_complete_pro_point!!
                            view?.findViewById<androidx.appcompat.widget.AppCompatTextView?>(R.id.txtFavouriteCount)!!.text = response.favourite_count!!.toString()
                            view?.findViewById<androidx.appcompat.widget.AppCompatTextView?>(R.id.txtRatedCount)!!.text = response.rated_count!!.toString()
                            view?.findViewById<androidx.appcompat.widget.AppCompatTextView?>(R.id.txtStarPointCount)!!.text = response.star_points!!.toString()
                            try {
                                val profile = (response.completeness)!!
                                view?.findViewById<RoundCornerProgressBar?>(R.id.progressBarProfileCompleted)!!.setProgress(profile)
                                view?.findViewById<androidx.appcompat.widget.AppCompatTextView?>(R.id.txtProfileCompleteness)!!.text = "$profile%"
                                BaseApplication.getInstance().cleverTapAPI.ProfileScreenEvent("$profile%")
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }

                            profile_percentage_bifurcation.addAll(response.profile_percentage_bifurcation!!)

                            // The counts are also saved to preferences, so setTextToView shows
                            // them straight away the next time the screen opens.
                            PreferenceHelper.getInstance().favouriteCount = response.favourite_count!!
                            BaseApplication.getInstance().cleverTapAPI.ProfileScreenEvent("favorite count ${response.favourite_count!!}")
                            PreferenceHelper.getInstance().rated_Count = response.rated_count!!
                            BaseApplication.getInstance().cleverTapAPI.ProfileScreenEvent("rate count ${response.rated_count!!}")
                            PreferenceHelper.getInstance().star_Points = response.star_points!!
                            BaseApplication.getInstance().cleverTapAPI.ProfileScreenEvent("star points count ${response.star_points!!}")
                            PreferenceHelper.getInstance().setcompleteness(response.completeness!!)
                            setProfileCompleteness()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFiveHundredServerError(error: Int) {
                        showAPIFailError(this@NewProfilePersonalInfoFragment) { getProfilePercentage() }
                    }

                    override fun onFailure(call: Call<ProfileCompletences?>, t: Throwable) {
                    }

                    override fun onUnauthorized(error: String) {
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onUnExpectedError(code: Int, error: String, param: String) {
                    }
                })
            } else {
                NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                    override fun onRetryClicked() {
                        getProfilePercentage()
                    }
                })
            }
        }
    }

    /**
     * The picker runs from 1 to 12 and shows "5" to "60"; value n maps to mDifferenceTime[n - 1],
     * e.g. 3 gives "15". A change updates the label under the picker and finalDifferenceBirthTime.
     * numberPickerSetSelectedValue does the reverse mapping.
     */
    @SuppressLint("SetTextI18n")
    private fun initNumberPickerValues() {
        val mDifferenceTime = arrayOf("5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60")

        view?.findViewById<NumberPicker?>(R.id.numberPickerBottomSheetTime)!!.minValue = 1
        view?.findViewById<NumberPicker?>(R.id.numberPickerBottomSheetTime)!!.maxValue = mDifferenceTime.size
        view?.findViewById<NumberPicker?>(R.id.numberPickerBottomSheetTime)!!.displayedValues = mDifferenceTime
        view?.findViewById<NumberPicker?>(R.id.numberPickerBottomSheetTime)!!.setOrientation(NumberPicker.HORIZONTAL)

        view?.findViewById<NumberPicker?>(R.id.numberPickerBottomSheetTime)!!.setOnValueChangedListener { picker, oldVal, newVal ->
            view?.findViewById<androidx.appcompat.widget.AppCompatTextView?>(R.id.tvErrorRateTimeBottomSheet)!!.text =
                getString(R.string.birth_time_diff) + "" + mDifferenceTime[newVal - 1] + " "
            finalDifferenceBirthTime = mDifferenceTime[newVal - 1].toString()
        }
    }

    /**
     * placeAdapter must exist before this runs; initView creates it first. A tapped place is
     * accepted only once a birth date has been chosen. Accepting it fills the search box and the
     * place row, stages the name and address, and starts the coordinate fetch. Any exception, such
     * as a position past a list that was just refilled, is only printed.
     */
    private fun initRecyclerView() {
        val mTimeManager1 = LinearLayoutManager(requireActivity())
        mTimeManager1.orientation = LinearLayoutManager.VERTICAL

        view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!.layoutManager = mTimeManager1
        view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!.itemAnimator = DefaultItemAnimator()
        view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!.addItemDecoration(ItemOffsetDecoration(requireActivity(), R.dimen.dimen_5_dp))
        view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!.adapter = placeAdapter
        view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!.addOnItemTouchListener(RecyclerItemClickListener(requireActivity(), view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                try {
                    hideKeyboard(this@NewProfilePersonalInfoFragment)
                    placeAdapter.notifyDataSetChanged()
                    if (finalBirthDate.isNotEmpty()) {
                        this@NewProfilePersonalInfoFragment.view?.findViewById<AppCompatEditText?>(R.id.searchPlace)!!.setText(placesList[position].getPlaceText.toString())
                        this@NewProfilePersonalInfoFragment.view?.findViewById<AppCompatTextView?>(R.id.edBirthPlaceCompleteSignUp)!!.text =
                            placesList[position].getPlaceAddress.toString()
                        finalBirthPlaceName = placesList[position].getPlaceText.toString()
                        finalBirthPlaceAddress = placesList[position].getPlaceAddress.toString()
                        getPlacesById(placesList[position].placeId)
                    } else {
                        Utils.toast(requireActivity(), getString(R.string.error_empty_birth_date))
                    }
                    // Collapses the sheet whether or not the place was accepted, which also
                    // re-runs the change check.
                    collapseIfExpanded()
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLongItemClick(view: View, position: Int) {

            }
        }))
    }

    private fun initView() {

        // setTextToView must run before the bottomSheetCallBack calls below, because it creates
        // profileCompleteInfoBottomSheetBehavior.
        setUserImage(true)
        setTextToView()

        searchPlace.setSelection(searchPlace.text!!.length)

        secondaryVerifyBottomSheetBehavior = BottomSheetBehavior.from(frameSecondayVerify)

        birthDateBottomSheetBehavior = BottomSheetBehavior.from(frameBottomSheetDate)
        birthTimeBottomSheetBehavior = BottomSheetBehavior.from(frameBottomSheetTime)
        birthPlaceBottomSheetBehavior = BottomSheetBehavior.from(frameBottomSheetPlace)
        genderBottomSheetBehavior = BottomSheetBehavior.from(frameBottomSheetGender)
        placeAdapter = PlacesAdapter(requireActivity(), placesList)


        val date = PreferenceHelper.getInstance().user.dateOfBirth
        // One second before now, so today remains selectable but any future date is not.
        datePickerBirthDateBottomSheet.maxDate = System.currentTimeMillis() - 1000
        // The stored date is cut at fixed positions, so it must be laid out as "yyyy-MM-dd".
        // DatePicker months are zero-based, so "1990-07-15" becomes 1990, 6, 15. An empty date
        // leaves the picker on its default date; a shorter or non-numeric string throws here.
        if (date.isNotEmpty()) {
            datePickerBirthDateBottomSheet.init(date.substring(0, 4).toInt(), date.substring(5, 7).toInt() - 1, date.substring(8,10).toInt(), object : DatePicker.OnDateChangedListener {
                override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {}
            })
        }
        // Blocking descendant focus keeps the pickers' inner number fields from taking focus and
        // opening the keyboard.
        datePickerBirthDateBottomSheet.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS

        timePickerBirthTimeBottomSheet.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS
        val time = PreferenceHelper.getInstance().user.timeOfBirth
        // The hour and minute setters exist from API 23 on. The stored time is read at fixed
        // positions, e.g. "08:30:00" gives hour 8 and minute 30. A stored time that is not laid
        // out as HH:mm throws here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && time.isNotEmpty()) {
            timePickerBirthTimeBottomSheet.hour = time.substring(0, 2).toInt()
            timePickerBirthTimeBottomSheet.minute = time.substring(3, 5).toInt()
        }

        bottomSheetCallBack(secondaryVerifyBottomSheetBehavior)
        bottomSheetCallBack(birthDateBottomSheetBehavior)
        bottomSheetCallBack(birthTimeBottomSheetBehavior)
        bottomSheetCallBack(birthPlaceBottomSheetBehavior)
        bottomSheetCallBack(genderBottomSheetBehavior)
        bottomSheetCallBack(profileCompleteInfoBottomSheetBehavior)

        // Throws if the stored gender is not a whole number.
        finalSelectedGender = PreferenceHelper.getInstance().user.gender.toInt()
        initNumberPickerValues()
        initRecyclerView()
        performSearchBirthPlace()

        // Checking shows the picker and prefixes the displayed time. Unchecking hides the picker,
        // strips the prefix and sets the interval to "0", so the next save sends no interval.
        ivRadioButton.setOnCheckedChangeListener { s, isChecked ->
            clickedDiff=isChecked
            changeViewBirthTimeDiffInterval(isChecked)
            if (isChecked)
            {
                numberPickerBottomSheetTime.visibility=View.VISIBLE
                linearBottomBirthTimeSheet.visibility=View.VISIBLE
            } else {
                finalDifferenceBirthTime="0"
                numberPickerBottomSheetTime.visibility=View.GONE
                linearBottomBirthTimeSheet.visibility=View.GONE
            }
        }

        // Re-evaluates the verify link and tick after every edit of the secondary field, using the
        // same login-type rules as callUpdateEmail. Any other login type is treated as a relation
        // profile and instead fills the upper field with the relation's name.
        edEmailSignUpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if(PreferenceHelper.getInstance().user.primaryLoginType.equals(Constant.PRIMARY_PHONE))
                {
                    checkingForPhoneAsPrimary()
                }
                else if(PreferenceHelper.getInstance().user.primaryLoginType.equals(Constant.PRIMARY_EMAIL))
                {
                    checkingForEmailAsPrimary()
                }
                else if(PreferenceHelper.getInstance().user.primaryLoginType.equals(Constant.PRIMARY_BOTH))
                {
                    if(isEmailValid(PreferenceHelper.getInstance().user.username)){
                        checkingForEmailAsPrimary()
                    }
                    else{
                        checkingForPhoneAsPrimary()
                    }
                }
                else // RELATION
                {
                    edPhoneSignUpInput.hint = getString(R.string.relation)
                    var relationName = ""
                    for (rc: RelationClass in BaseApplication.getInstance().relations) {
                        try {
                            if (rc.id == PreferenceHelper.getInstance().currentRelation.toInt()) {
                                relationName = rc.value!!
                            }
                        } catch (e: Exception) {

                        }
                    }
                    edPhoneSignUpInput.setText(relationName)
                    getRelationGender(PreferenceHelper.getInstance().currentRelation.toInt())
                    imgPhoneSignUpInput.setImageResource(R.drawable.relation)
                    edPhoneSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))
                    linearEmailInput?.visibility = View.GONE
                }
            }
        })
        linearBirthDate.setOnClickListener(this)
        linearBirthTime.setOnClickListener(this)
        linearBirthPlace.setOnClickListener(this)
        ivRadioButton.setOnClickListener(this)
        btnProceedCompleteSignUp.setOnClickListener(this)
        btnDoneBirthDateBottomSheet.setOnClickListener(this)
        btnDoneBirthTimeBottomSheet.setOnClickListener(this)

        edNameSignUpInput.setOnClickListener(this)
        edPhoneSignUpInput.setOnClickListener(this)
        edEmailSignUpInput.setOnClickListener(this)
        linearGender.setOnClickListener(this)
        llGenderMale.setOnClickListener(this)
        llGenderFemale.setOnClickListener(this)
        btnDoneGender.setOnClickListener(this)
        viewProfile.setOnClickListener(this)
        tvEmailVerifyLink.setOnClickListener(this)
        btnVerify.setOnClickListener(this)

        // A tap on the dimmed overlay collapses whichever sheet is open. The view's own
        // onTouchEvent result is returned, so the overlay's click listener still fires.
        viewProfile.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    collapseIfExpanded()
                }
                // pass this onTouch event to android
                return v?.onTouchEvent(event) ?: true
            }
        })
    }
    /**
     * Any exception stops the copying at that point and is only printed. Gender is parsed last, so
     * a non-numeric gender still leaves all the birth details and coordinates set.
     */
    private fun initializeDefaultValue()
    {
        try
        {
            finalBirthDate = PreferenceHelper.getInstance().user.dateOfBirth
            finalBirthTime = PreferenceHelper.getInstance().user.timeOfBirth
            finalDifferenceBirthTime = PreferenceHelper.getInstance().user.difference_of_birth_time.toString()

            finalBirthPlaceName = PreferenceHelper.getInstance().user.placeOfBirth
            finalBirthPlaceAddress = PreferenceHelper.getInstance().user.placeOfBirth

            latitude = PreferenceHelper.getInstance().user.latitude
            longitude = PreferenceHelper.getInstance().user.longitude

            gender = PreferenceHelper.getInstance().user.gender.toInt()
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }


    /**
     * True only when all four boxes hold text. If any box is empty, control falls through to the
     * empty-OTP error, which also styles all four boxes as wrong.
     */
    private val isValid: Boolean
        get() {
            if (!TextUtils.isEmpty(editOneEnterOtp.text.toString())) {
                if (!TextUtils.isEmpty(editTwoEnterOtp.text.toString())) {
                    if (!TextUtils.isEmpty(editThreeEnterOtp.text.toString())) {
                        return if (!TextUtils.isEmpty(editFourEnterOtp.text.toString())) {
                            true
                        } else {
                            wrongOtpValidation(getString(R.string.error_empty_otp))
                            false
                        }
                    }
                }
            }
            wrongOtpValidation(getString(R.string.error_empty_otp))
            return false
        }

    /**
     * Reverse of the picker's index mapping: minutes divided by 5, e.g. 45 gives 9. A value
     * outside 5 to 60, or not a multiple of 5, leaves the picker where it was.
     */
    private fun numberPickerSetSelectedValue(diffTime : Int)
    {
        when(diffTime)
        {
            5 -> numberPickerBottomSheetTime.value = 1
            10 -> numberPickerBottomSheetTime.value = 2
            15 -> numberPickerBottomSheetTime.value = 3
            20 -> numberPickerBottomSheetTime.value = 4
            25 -> numberPickerBottomSheetTime.value = 5
            30 -> numberPickerBottomSheetTime.value = 6
            35 -> numberPickerBottomSheetTime.value = 7
            40 -> numberPickerBottomSheetTime.value = 8
            45 -> numberPickerBottomSheetTime.value = 9
            50 -> numberPickerBottomSheetTime.value = 10
            55 -> numberPickerBottomSheetTime.value = 11
            60 -> numberPickerBottomSheetTime.value = 12
        }
    }

    /**
     * Each setText("") fires that box's watcher, which resets the styling and moves focus back one
     * box. Box two is cleared last, so focus ends on box one.
     */
    private fun onBackClear() {
        view!!.findViewById<GoEditText>(R.id.editFourEnterOtp).setText("")
        view!!.findViewById<GoEditText>(R.id.editOneEnterOtp).setText("")
        view!!.findViewById<GoEditText>(R.id.editThreeEnterOtp).setText("")
        view!!.findViewById<GoEditText>(R.id.editTwoEnterOtp).setText("")
    }

    /**
     * Uses the first clipboard item only if it is all digits and at least four long, and spreads
     * its first four digits over the boxes, e.g. "482913" gives 4, 8, 2, 9. Filling the boxes
     * fires their watchers, which also reset otpVia to "Manual".
     */
    private fun pasteOTP() {
        otpVia = "Copy/Paste"
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val item = clipboard!!.primaryClip!!.getItemAt(0)
        if (clipboard.primaryClip!!.itemCount > 0) {
            otp = clipboard.primaryClip!!.getItemAt(0).text.toString()
            if (otp.matches("[0-9]+".toRegex()) && !TextUtils.isEmpty(otp) && otp.length >= 4) {
                view!!.findViewById<GoEditText>(R.id.editOneEnterOtp).setText(otp[0].toString())
                view!!.findViewById<GoEditText>(R.id.editTwoEnterOtp).setText(otp[1].toString())
                view!!.findViewById<GoEditText>(R.id.editThreeEnterOtp).setText(otp[2].toString())
                view!!.findViewById<GoEditText>(R.id.editFourEnterOtp).setText(otp[3].toString())
            }
        }
    }

    // Loads matching places while the birth place search text changes.
    private fun performSearchBirthPlace() {
        // Every keystroke starts a new autocomplete query when online; there is no delay or
        // minimum length. beforeTextChanged keeps the cursor at the end of the text.
        view!!.findViewById<AppCompatEditText>(R.id.searchPlace).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                view!!.findViewById<AppCompatEditText>(R.id.searchPlace).setSelection(view!!.findViewById<AppCompatEditText>(R.id.searchPlace).text!!.length)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (NetInfo.isInternetConnected(requireActivity())) {
                    getPlacesData(s.toString())
                    placeAdapter.notifyDataSetChanged()
                } else {
                    NetInfo.showInterNetDialog(requireActivity(), object : NetDialogCallback() {})
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * The remove label is empty when no photo is set (see reomoveProfileTitle). The chosen option
     * comes back through BtnOneClicked, BtnTwoClicked or BtnThreeClicked.
     */
    private fun pickImageDialog() {
        val mFirebaseAnalytics = BaseApplication.instance.fireBaseAnalyticalAPI
        profileItemClick(mFirebaseAnalytics, "Photo Click")
        val clevertapDefaultInstance = BaseApplication.instance.cleverTapAPI
        ProfileItemClick(clevertapDefaultInstance, "Photo Click")
        Utils.bottomSheetDialogForImagePicker(
            getString(R.string.select_picture),
            getString(R.string.open_camera),
            getString(R.string.choose_from_gallery),
            reomoveProfileTitle,
            requireActivity(),
            this
        )
    }

    // Builds a multipart image part from a local file path; empty or remote paths yield no part.
    private fun prepareBody(key: String, uri: String): MultipartBody.Part {
        var createFormData: MultipartBody.Part? = null
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("http")) {
            val file = File(uri)
            // The part's filename is the local file's name, and the key becomes the form field
            // name; onActivityResult passes "image".
            createFormData = MultipartBody.Part.createFormData(key, file.name, RequestBody.create("imageCrop/*".toMediaTypeOrNull(), file))
        }
        return createFormData!!
    }

    /**
     * Runs on the UI thread because the code may arrive from another thread. It reads digits 0 to
     * 3, so a numeric code must have at least four digits. After filling the boxes it presses
     * Verify itself, so a complete code is sent without a tap.
     */
    private fun putOtpAfterReceive(variableOTP: String) {
        requireActivity().runOnUiThread {
            if (variableOTP.matches("[0-9]+".toRegex()) && !TextUtils.isEmpty(variableOTP)) {
                view!!.findViewById<GoEditText>(R.id.editOneEnterOtp).setText(variableOTP[0].toString())
                view!!.findViewById<GoEditText>(R.id.editTwoEnterOtp).setText(variableOTP[1].toString())
                view!!.findViewById<GoEditText>(R.id.editThreeEnterOtp).setText(variableOTP[2].toString())
                view!!.findViewById<GoEditText>(R.id.editFourEnterOtp).setText(variableOTP[3].toString())
                otpVia = "Automatic"
                view!!.findViewById<AppCompatButton>(R.id.btnVerify).performClick()
            }
        }
    }

    /**
     * Updates only the icons, the check flags, the label and finalSelectedGender; nothing is saved
     * until Proceed. selectMale is its mirror image.
     */
    private fun selectFemale() {
        view!!.findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
        view!!.findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female_selected)
        view!!.findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.female_small)
        femaleCheck = false
        maleCheck = true
        selectedGender = getString(R.string.title_female)
        finalSelectedGender = Constant.GENDER_FEMALE
        view!!.findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).text = selectedGender
    }

    private fun selectMale() {
        view!!.findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male_selected)
        view!!.findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female)
        view!!.findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.male_small)
        femaleCheck = true
        maleCheck = false
        selectedGender = getString(R.string.title_male)
        finalSelectedGender = Constant.GENDER_MALE
        view!!.findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).text = selectedGender
    }

    /**
     * Called after a failed save to undo unsaved edits using the stored user. The time is shown
     * without the interval prefix, and gender is re-selected as male only when the stored value
     * equals GENDER_MALE.
     */
    private fun setBirthDetailsBackToPrevious() {

        finalBirthDate = PreferenceHelper.getInstance().user.dateOfBirth
        finalBirthTime = PreferenceHelper.getInstance().user.timeOfBirth
        finalBirthPlaceName = PreferenceHelper.getInstance().user.placeOfBirth
        finalBirthPlaceAddress = PreferenceHelper.getInstance().user.placeOfBirth
        latitude = PreferenceHelper.getInstance().user.latitude
        longitude = PreferenceHelper.getInstance().user.longitude

        view!!.findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).text =  finalBirthDate
        view!!.findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text = finalBirthTime
        view!!.findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).text = finalBirthPlaceName

        if (PreferenceHelper.getInstance().user.gender == Constant.GENDER_MALE.toString()) {
            selectMale()
        } else {
            selectFemale()
        }

    }

    /**
     * Swaps the icons to match which contact is primary. The country code picker is shown only
     * when the editable field takes a phone number, i.e. when email is primary.
     */
    private fun setIconToEditText() {
        if (PreferenceHelper.getInstance().user.primaryLoginType.equals(Constant.PRIMARY_PHONE)) {
            view!!.findViewById<View>(R.id.ccp).visibility = View.GONE
            view!!.findViewById<AppCompatImageView>(R.id.imgPhoneSignUpInput).setImageResource(R.drawable.contact)
            view!!.findViewById<AppCompatImageView>(R.id.imgEmailSignUpInput).setImageResource(R.drawable.envelope)
        } else if (PreferenceHelper.getInstance().user.primaryLoginType.equals(Constant.PRIMARY_EMAIL)) {
            view!!.findViewById<View>(R.id.ccp).visibility = View.VISIBLE
            view!!.findViewById<AppCompatImageView>(R.id.imgPhoneSignUpInput).setImageResource(R.drawable.envelope)
            view!!.findViewById<AppCompatImageView>(R.id.imgEmailSignUpInput).setImageResource(R.drawable.contact)
        } else {
            view!!.findViewById<AppCompatImageView>(R.id.imgPhoneSignUpInput).setImageResource(R.drawable.relation)
        }
        view!!.findViewById<AppCompatEditText>(R.id.edPhoneSignUpInput).setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))
    }



    /**
     * Only for the main profile (see setValuesToView). The upper field always shows the primary
     * contact and is disabled; the lower field shows the other contact. That lower field stays
     * editable when a single login type is primary and is disabled when both are. With
     * PRIMARY_BOTH, a username that looks like an email decides which field gets which contact.
     */
    private fun setSecondaryValues(){


        if (PreferenceHelper.instance!!.user!!.primaryLoginType.equals(Constant.PRIMARY_PHONE)){
            edPhoneSignUpInput.setText(PreferenceHelper.instance!!.user!!.phone)
            edPhoneSignUpInput.hint = getString(R.string.title_your_phone)
            edPhoneSignUpInput.isEnabled = false
            imgPhoneSignUpInput.setImageResource(R.drawable.contact)
            imgEmailSignUpInput.setImageResource(R.drawable.envelope)
            edEmailSignUpInput.hint = getString(R.string.your_email_here)
            edEmailSignUpInput.hint = getString(R.string.your_email_here)
            edEmailSignUpInput.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            if (!TextUtils.isEmpty(PreferenceHelper.instance!!.user!!.email)){
                edEmailSignUpInput.setText(PreferenceHelper.instance!!.user!!.email)

                if (PreferenceHelper.instance!!.user!!.isSecondaryVerified){
                    tvEmailVerifyLink.visibility = View.GONE
                    imgSecondaryVerified.visibility = View.VISIBLE
                }else{
                    setVerify()
                }
            }
            edEmailSignUpInput.isEnabled=true
            edEmailSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))

        }else if (PreferenceHelper.instance!!.user!!.primaryLoginType.equals(Constant.PRIMARY_EMAIL)){
            edPhoneSignUpInput.setText(PreferenceHelper.instance!!.user!!.email)
            edPhoneSignUpInput.hint = getString(R.string.title_your_email)
            edPhoneSignUpInput.isEnabled = false
            imgPhoneSignUpInput.setImageResource(R.drawable.envelope)
            imgEmailSignUpInput.setImageResource(R.drawable.contact)
            edEmailSignUpInput.hint = getString(R.string.your_phone_here)
            edEmailSignUpInput.hint = getString(R.string.your_phone_here)
            edEmailSignUpInput.inputType = InputType.TYPE_CLASS_PHONE
            if (!TextUtils.isEmpty(PreferenceHelper.instance!!.user!!.phone)){
                edEmailSignUpInput.setText(PreferenceHelper.instance!!.user!!.phone)
                if (PreferenceHelper.instance!!.user!!.isSecondaryVerified){
                    tvEmailVerifyLink.visibility = View.GONE
                    imgSecondaryVerified.visibility = View.VISIBLE
                    isPhoneVerified(BaseApplication.instance!!.fireBaseAnalyticalAPI,"true")
                    cleverTapIsPhoneVerified(BaseApplication.instance!!.cleverTapAPI,"true")
                }else{
                    setVerify()
                }
            }
            edEmailSignUpInput.isEnabled=true
            edEmailSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        }else if (PreferenceHelper.instance!!.user!!.primaryLoginType.equals(Constant.PRIMARY_BOTH)){
            if (isEmailValid(PreferenceHelper.instance!!.user!!.username)){
                edEmailSignUpInput.setText(PreferenceHelper.instance!!.user!!.phone)
                edEmailSignUpInput.hint = getString(R.string.title_your_phone)
                imgEmailSignUpInput.setImageResource(R.drawable.contact)
                imgPhoneSignUpInput.setImageResource(R.drawable.envelope)
                edPhoneSignUpInput.hint = getString(R.string.your_email_here)
                edPhoneSignUpInput.hint = getString(R.string.your_email_here)
                if (PreferenceHelper.instance!!.user!!.isSecondaryVerified){
                    tvEmailVerifyLink.visibility = View.GONE
                    imgSecondaryVerified.visibility = View.VISIBLE
                }else{
                    tvEmailVerifyLink.visibility = View.VISIBLE
                    imgSecondaryVerified.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(PreferenceHelper.instance!!.user!!.email)){
                    edPhoneSignUpInput.setText(PreferenceHelper.instance!!.user!!.email)
                }

                edEmailSignUpInput.isEnabled=false
                edEmailSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))
            }else{
                edPhoneSignUpInput.setText(PreferenceHelper.instance!!.user!!.phone)
                edPhoneSignUpInput.hint = getString(R.string.title_your_phone)
                imgPhoneSignUpInput.setImageResource(R.drawable.contact)
                imgEmailSignUpInput.setImageResource(R.drawable.envelope)
                edEmailSignUpInput.hint = getString(R.string.your_email_here)
                edEmailSignUpInput.hint = getString(R.string.your_email_here)
                if (PreferenceHelper.instance!!.user!!.isSecondaryVerified){
                    tvEmailVerifyLink.visibility = View.GONE
                    imgSecondaryVerified.visibility = View.VISIBLE
                }else{
                    tvEmailVerifyLink.visibility = View.VISIBLE
                    imgSecondaryVerified.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(PreferenceHelper.instance!!.user!!.email)){
                    edEmailSignUpInput.setText(PreferenceHelper.instance!!.user!!.email)
                }

                edEmailSignUpInput.isEnabled=false
                edEmailSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))
            }

            edPhoneSignUpInput.isEnabled = false
            edPhoneSignUpInput.setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))


        }


        linearEmailInput.visibility = View.VISIBLE

    }


    private fun setTextToView(){
        // Header counters and user name
        txtFavouriteCount.text = PreferenceHelper.instance!!.favouriteCount.toString()
        // Preference values are shown first; getProfilePercentage replaces them when the server
        // answers.
        txtRatedCount.text = PreferenceHelper.instance!!.rated_Count.toString()
        txtStarPointCount.text = PreferenceHelper.instance!!.star_Points.toString()
        txtUserName.text = shortUserName

        // Created here so the completeness icon and bar can open this sheet; initView registers
        // the same callback on it again.
        profileCompleteInfoBottomSheetBehavior = BottomSheetBehavior.from(frameProfileComplete)

        bottomSheetCallBack(profileCompleteInfoBottomSheetBehavior)


        try {
            progressBarProfileCompleted.setProgress(PreferenceHelper.instance!!.getcompleteness())
            txtProfileCompleteness.text =  PreferenceHelper.instance!!.getcompleteness().toString() + "%"
        }catch (e:Exception){
            e.printStackTrace()
        }



        // Each header click disables its own view to block double taps. The icon and bar come back
        // when the sheet collapses; the three layouts are turned back on in onResume, after the
        // launched screen closes.
        imgProfileCompleteInfo.setOnClickListener {
            imgProfileCompleteInfo.isClickable = false
            imgProfileCompleteInfo.isEnabled = false
            bottomExpandAndCollapsed(profileCompleteInfoBottomSheetBehavior)
            profileItemClick(BaseApplication.instance!!.fireBaseAnalyticalAPI, "ProfileCompleteInfo")
            ProfileItemClick(BaseApplication.instance!!.cleverTapAPI, "ProfileCompleteInfo")

        }

        progressBarProfileCompleted.setOnClickListener {
            progressBarProfileCompleted.isClickable = false
            progressBarProfileCompleted.isEnabled = false
            bottomExpandAndCollapsed(profileCompleteInfoBottomSheetBehavior)
            profileItemClick(BaseApplication.instance!!.fireBaseAnalyticalAPI, "progressBarProfile")
            ProfileItemClick(BaseApplication.instance!!.cleverTapAPI, "progressBarProfile")
        }

        layoutStarPoint.setOnClickListener {
            layoutStarPoint.isClickable = false
            layoutStarPoint.isEnabled = false
            imFor = Constant.wallet_tag
            val bundle = Bundle()
            bundle.putString(Constant.imFor,imFor)
            launchWithData(NewProfileSubActivity::class.java,bundle)
        }

        layoutFavourite.setOnClickListener {
            layoutFavourite.isClickable = false
            layoutFavourite.isEnabled = false
            imFor = Constant.favourite
            val bundle = Bundle()
            bundle.putString(Constant.imFor,imFor)
            launchWithData(NewProfileSubActivity::class.java,bundle)
        }

        layoutRated.setOnClickListener {
            layoutRated.isClickable = false
            layoutRated.isEnabled = false
            (activity as NewProfileActivity).ratingInfoDialog()
        }

        imgSelectPhoto.setOnClickListener{
            pickImageDialog()
        }
        layoutProfilePhoto.setOnClickListener {
            pickImageDialog()
        }



    }



    // Counts down one minute before the OTP can be resent.
    private fun setTimer() {
        // Runs for 60 s, ticking every second. Each tick disables and dims the resend link and
        // shows minutes and seconds. For example, millisUntilFinished = 59000 gives 59000/1000/60
        // = 0 minutes and 59000/1000%60 = 59 seconds. onFinish turns the link back on and clears
        // the label.
        try {
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val minute = millisUntilFinished / 1000 / 60
                    val s = millisUntilFinished / 1000 % 60
                    view?.findViewById<AppCompatTextView>(R.id.tvResendEnterOtp)?.setEnabled(false)
                    view?.findViewById<AppCompatTextView>(R.id.tvResendEnterOtp)?.setAlpha(0.5f)
                    val viewTimer = String.format(getString(R.string.zero_leading), minute)
                    val viewTimer2 = String.format(getString(R.string.zero_leading), s)
                    view?.findViewById<AppCompatTextView>(R.id.tvTimer)!!.setText("$viewTimer:$viewTimer2")
                }

                override fun onFinish() {
                    view?.findViewById<AppCompatTextView>(R.id.tvResendEnterOtp)?.setAlpha(1f)
                    view?.findViewById<AppCompatTextView>(R.id.tvResendEnterOtp)?.setEnabled(true)
                    view?.findViewById<AppCompatTextView>(R.id.tvTimer)?.setText("")
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Shows the verify link as tappable and hides the tick, for a contact that is not verified
     * yet.
     */
    private fun setVerify() {
        view?.findViewById<AppCompatImageView>(R.id.imgSecondaryVerified)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isClickable = true
        view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isEnabled = true
        view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.text = getString(R.string.title_email_verify)
        view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.visibility = View.VISIBLE
    }

    /**
     * Uses PROFILE_TITLE, so "Yes" saves through callUpdateProfile and "No" reloads the stored
     * values through setValuesToView.
     */
    private fun showDialog() {
        dialogFor = Constant.PROFILE_TITLE
        Utils.bottomSheetDialog("", getString(R.string.title_change_profile), getString(R.string.yes), getString(R.string.no), requireActivity(), this)
    }

    /**
     * Green header with the otp_match text and coloured digits, shown just before the sheet
     * collapses after a successful verification.
     */
    private fun successEffectToControl() {
        view?.findViewById<AppCompatTextView>(R.id.tvHeader1)!!.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.llHeader2)!!.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.llHeader2)!!.setBackgroundResource(R.drawable.bottom_layout_design_green)
        view?.findViewById<TextView>(R.id.tvMessageError)!!.setText(R.string.otp_match)
        view?.findViewById<ImageView>(R.id.ivErrorSucces)!!.setImageResource(R.drawable.tick_inside_circle)

        view?.findViewById<GoEditText>(R.id.editOneEnterOtp)!!.setTextColor(ContextCompat.getColor(requireActivity(), R.color.btn_triadic_phone_back))
        view?.findViewById<GoEditText>(R.id.editTwoEnterOtp)!!.setTextColor(ContextCompat.getColor(requireActivity(), R.color.btn_triadic_phone_back))
        view?.findViewById<GoEditText>(R.id.editThreeEnterOtp)!!.setTextColor(ContextCompat.getColor(requireActivity(), R.color.btn_triadic_phone_back))
        view?.findViewById<GoEditText>(R.id.editFourEnterOtp)!!.setTextColor(ContextCompat.getColor(requireActivity(), R.color.btn_triadic_phone_back))
    }


    /**
     * Asks the server to send a code to the contact in b, using the parent token. On success the
     * stored user is marked unverified, the returned id is kept, the header names the medium, and
     * the verify sheet is toggled. That toggle opens it, or keeps it open and restarts the timer
     * after a resend. Each failure path cancels the timer, which the verify-link click had already
     * started, and turns the link back on.
     */
    internal fun updateEmail(b: UpdateSecondary) {
        if (NetInfo.isInternetConnected(requireActivity())) {
            showLoading(this)
            WebService.getInstance().updateEmail(b, PreferenceHelper.getInstance().parentToken, object : RemoteCallback<EmailUpdateResponse>() {
                override fun onSuccess(emailUpdateResponse: EmailUpdateResponse?) {
                    hideLoading(this@NewProfilePersonalInfoFragment)
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isClickable = true
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isEnabled = true
                    val user = PreferenceHelper.getInstance().user
                    // Saved as unverified straight away, so the stored user no longer claims a
                    // verified contact while the new one is pending.
                    user.set_verified(false)
                    user.secondaryVerified = false
                    setVerificationId(emailUpdateResponse!!.verification_id)
                    PreferenceHelper.getInstance().saveUser(user)
                    view?.findViewById<AppCompatTextView>(R.id.tvHeader1)!!.text = getString(R.string.title_enter_otp, "", b.auth_medium)
                    view?.findViewById<LinearLayout>(R.id.llProfileLinkedOtp)!!.visibility = View.VISIBLE

                    bottomExpandAndCollapsed(secondaryVerifyBottomSheetBehavior)
                }

                override fun onFailed(msg: String, errorCode: Int) {
                    countDownTimer?.cancel()
                    hideLoading(this@NewProfilePersonalInfoFragment)
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isClickable = true
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isEnabled = true
                    setDialogFor(Constant.SHOW_MESSAGE)
                    bottomSheetShowDialog(msg)
                }

                override fun onUnauthorized(msg: String) {
                    countDownTimer?.cancel()
                    hideLoading(this@NewProfilePersonalInfoFragment)
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isClickable = true
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isEnabled = true
                    setDialogFor(Constant.SESSION_EXPIRED)
                    bottomSheetDialogSessionExpired()
                }

                override fun onFailure(call: Call<EmailUpdateResponse>, t: Throwable) {
                    countDownTimer?.cancel()
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isClickable = true
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isEnabled = true
                    hideLoading(this@NewProfilePersonalInfoFragment)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    countDownTimer?.cancel()
                    showAPIFailError(this@NewProfilePersonalInfoFragment, object : FiveHundredServerErrorRetry{
                        override fun onAPICallRetry() {
                            updateEmail(b)
                        }

                    })
                }

                override fun onUnExpectedError(errorCode: Int, msg: String, blockTime: String) {
                    countDownTimer?.cancel()
                    hideLoading(this@NewProfilePersonalInfoFragment)
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isClickable = true
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isEnabled = true
                    setDialogFor(Constant.SHOW_MESSAGE)
                    bottomSheetShowDialog(msg)
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    countDownTimer?.cancel()
                    updateEmail(b)
                }

            })
        }
    }

    // Sends the profile update to the web service, then updates the screen, preferences
    // and analytics from the result.
    fun updateProfile(updateProfileRequest: UpdateProfileRequest) {
        // Callers must validate first; callUpdateProfile does. Every outcome except the
        // server-error retry turns the Proceed button back on.
        if (NetInfo.isInternetConnected(requireActivity())) {

            // The loading indicator is shown only when the profile-questions flag is not set.
            if (!BaseApplication.getInstance().isProfileQuestionUpdated()) {
                BaseApplication.getInstance().setProfileQuestionUpdated(false)
                showLoadingWithOutCheck(this)
            }
            WebService.getInstance().updateProfile(
                updateProfileRequest,
                PreferenceHelper.getInstance().token,
                object : RemoteCallback<UserData>() {
                    override fun onSuccess(data: UserData?) {
                        // Must come before saveUser below, because it compares the staged values
                        // with the stored user that saveUser replaces.
                        cleverTapChangeDetails()
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isClickable = true
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isEnabled = true
                        FragmentBackButtonSingleton.setIsBirthDetailsChanged(false)
                        PreferenceHelper.getInstance().setProfileEditable(data!!.is_profile_editable!!)
                        setBirthDetailsEditable(data.is_profile_editable!!)
                        setBirthDetailsEnaledetails()
                        userNameUpdate.setUserNameUpdate()
                        if (fromProfileQuestions) {
                            PreferenceHelper.getInstance().saveUser(data)

                            // Capitalizes the first letter of each word, e.g. "ann lee" gives "Ann
                            // Lee " with a trailing space.
                            val listName = PreferenceHelper.getInstance().user.name.split(" ".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            var name1 = ""
                            for (x in listName) {
                                val dummye = x.substring(0, 1).uppercase(Locale.getDefault()) + x.substring(1)
                                name1 = "$name1$dummye "
                            }
                            view?.findViewById<AppCompatEditText>(R.id.edNameSignUpInput)!!.setText(name1)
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

                                // Compares the stored user, still the old one, with the response:
                                // date first, then place, then time. Any difference reloads the
                                // cards, logs the change and sets DrawerActivity.isFromProfile;
                                // the loading indicator is then hidden by acknowledge. When
                                // nothing changed, loading is hidden here instead.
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
                                    hideLoading(this@NewProfilePersonalInfoFragment)
                                }

                            }
                            // Saved only after the comparison above, which needs the old stored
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
                        hideLoading(this@NewProfilePersonalInfoFragment)
                        // Every failure path reloads the stored values into the views and then
                        // resets the staged values through setBirthDetailsBackToPrevious, so no
                        // unsaved edit survives a failed save.
                        setValuesToView()
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isClickable = true
                        view?.findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp)!!.isEnabled = true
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
                        showAPIFailError(this@NewProfilePersonalInfoFragment) { updateProfile(updateProfileRequest) }
                    }
                })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    updateProfile(updateProfileRequest)
                }

            })
        }
    }
    /**
     * imagePath is only handed on to the retry calls. The upload button is turned back on as soon
     * as the request is queued, before any result. Failure paths call setUserImage(true), which
     * reloads the stored image over the preview that onActivityResult showed.
     */
    internal fun uploadProfileImage(imagePart: MultipartBody.Part, imagePath: String) {
        if (NetInfo.isInternetConnected(requireActivity()!!)) {
            photoUploadingTask = true
            WebService.getInstance().uploadProfileImage(imagePart,
                    PreferenceHelper.getInstance().token,
                    object : RemoteCallback<UserData>() {
                        override fun onSuccess(response: UserData?) {
                            val userData = response

                            // profile_id and is_main are copied from the stored user onto the
                            // response, so saving the response keeps them.
                            userData!!.profile_id =
                                    PreferenceHelper.getInstance().user.profile_id
                            // The current time is saved as the image signature each time a new
                            // photo is stored.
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
                            previous_state = "picture present"
                            // false only updates previous_state; the new picture is already on
                            // screen from the Glide preview.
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
                            if (t is IOException) {
                                Utils.toast(requireActivity(),
                                        getString(R.string.image_format_error))
                            }
                        }
                    })
            view!!.findViewById<CircleImageView>(R.id.imgSelectPhoto).setClickable(true)
            view!!.findViewById<CircleImageView>(R.id.imgSelectPhoto).setEnabled(true)
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    uploadProfileImage(imagePart, imagePath)
                }

            })
        }
    }


    private fun verifyBottomSheetForEmail() {
        view!!.findViewById<AppCompatTextView>(R.id.tvLinkedOTPHeader).setText(getString(R.string.verify_otp_email))
       if(view!!.findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString().length!=0){
           if (!Patterns.EMAIL_ADDRESS.matcher(view!!.findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString()).matches()) {
               Utils.toast(requireActivity(), getString(R.string.error_valid_email))
               return
           }
       }

        if (PreferenceHelper.getInstance().user.isSecondaryVerified) {
            if (view!!.findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString().equals(PreferenceHelper.getInstance().user.email)) {
                dialogFor = Constant.SHOW_MESSAGE
                bottomSheetShowDialog(getString(R.string.message_same_email))
                return
            }

        }
        val updateSecondary = UpdateSecondary()
        updateSecondary.setAuth_medium(view!!.findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString())
        updateSecondary.setCountry_code(view!!.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode)
        updateSecondary.setDevice_id(ConfigBuildType.getInstance().getDevcieId(requireActivity()))

        updateEmail(updateSecondary)
    }

    private fun verifyBottomSheetForPhone() {
        view!!.findViewById<AppCompatTextView>(R.id.tvLinkedOTPHeader).setText(getString(R.string.verify_otp_mobile))
        val phone: String = view!!.findViewById<AppCompatEditText>(R.id.edEmailSignUpInput).text.toString()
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
            if (PreferenceHelper.getInstance().user.isSecondaryVerified) {
                if (phone.equals(PreferenceHelper.getInstance().user.phone)) {
                    dialogFor = Constant.SHOW_MESSAGE
                    bottomSheetShowDialog(getString(R.string.phone_same_email))
                    return
                }

            }
            val updateSecondary = UpdateSecondary()
            updateSecondary.setAuth_medium(phone)
            updateSecondary.setCountry_code(view!!.findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode)
            updateSecondary.setDevice_id(ConfigBuildType.getInstance().getDevcieId(requireActivity()))

            updateEmail(updateSecondary)
        }

    }
    private fun wrongOtpValidation(message: String) {
        view!!.findViewById<AppCompatTextView>(R.id.tvHeader1).setVisibility(View.GONE)
        view!!.findViewById<LinearLayout>(R.id.llHeader2).setVisibility(View.VISIBLE)
        view!!.findViewById<LinearLayout>(R.id.llHeader2).setBackgroundResource(R.drawable.bottom_layout_design_red)
        view!!.findViewById<TextView>(R.id.tvMessageError).setText(R.string.otp_mismatch)
        view!!.findViewById<ImageView>(R.id.ivErrorSucces).setImageResource(R.drawable.cancel)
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
    /**
     * Camera capture with a square crop. The result comes back through onActivityResult.
     */
    override fun BtnOneClicked() {
        collapseIfExpanded()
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

    /**
     * Same as BtnOneClicked but picks from the gallery.
     */
    override fun BtnTwoClicked() {
        collapseIfExpanded()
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

    /**
     * The sheet's third option, "remove photo".
     */
    override fun BtnThreeClicked() {
        collapseIfExpanded()
        deleteProfileImage()
    }

    fun collapseIfExpanded() {

        // Collapses each expanded sheet and clears the singleton's open flag. Collapsing the
        // verify sheet also cancels the resend countdown.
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
                if (countDownTimer != null)
                    countDownTimer!!.cancel()
                FragmentBackButtonSingleton!!.isBottomSheetOpen = false
            }
        }
// Secondary Verify Bottom sheet

        checkBirthDetailsChangedOrNot()

    }
    /**
     * On success the image is cleared locally, and the stored completeness drops by 10, e.g. "60"
     * becomes "50", which needs a numeric string. The placeholder is reloaded and the bar redrawn
     * from getcompleteness. getProfilePercentage then replaces these values with the server's.
     */
    fun deleteProfileImage() {
        if (NetInfo.isInternetConnected(requireContext())) {
            photoUploadingTask = true
            WebService.instance.deleteProfileImage(PreferenceHelper.instance!!.token, object : RemoteCallback<ResponseBody>() {
                override fun onFailed(message: String, errorCode: Int) {
                    Log.d(TAG, "uploadProfileImage onFailed")
                    photoUploadingTask = false
                    Utils.toast(requireActivity(), message)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d(TAG, "uploadProfileImage onFailure")
                    photoUploadingTask = false
                    if (t is IOException) {
                        Utils.toast(requireActivity(), getString(R.string.title_connection_failure))
                    }
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(this@NewProfilePersonalInfoFragment) { deleteProfileImage() }
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d(TAG, "uploadProfileImage onUnExpectedError")
                    photoUploadingTask = false
                    Utils.toast(requireActivity(), message)
                }

                override fun onUnauthorized(message: String) {
                    Log.d(TAG, "uploadProfileImage onUnauthorized")
                    photoUploadingTask = false
                    dialogFor = Constant.SESSION_EXPIRED
                    bottomSheetDialogSessionExpired()
                }

                override fun onSuccess(response: ResponseBody?) {

                    // Logged with previous_state before it is changed to "picture not set" below.
                    if (PreferenceHelper.instance!!.user.gender==Constant.GENDER_MALE.toString())
                    {
                        profilePhotoSuccessful(BaseApplication.instance.fireBaseAnalyticalAPI, "Add",previous_state,Constant.male)
                        profilePhotoSuccessful(BaseApplication.instance.cleverTapAPI, "Add",previous_state,Constant.male)
                    }
                    else{
                        profilePhotoSuccessful(BaseApplication.instance.fireBaseAnalyticalAPI, "Add",previous_state,Constant.female)
                        profilePhotoSuccessful(BaseApplication.instance.cleverTapAPI, "Add",previous_state,Constant.female)
                    }
                    previous_state = "picture not set"
                    PreferenceHelper.instance!!.setImageSignature(System.currentTimeMillis().toString())
                    val user = PreferenceHelper.instance!!.user
                    user.image = ""
                    user.setProfile_completeness((user.profile_completeness.toInt() - 10).toString())
                    // The picker's remove option loses its label once there is no photo.
                    reomoveProfileTitle = ""
                    PreferenceHelper.instance!!.saveUser(user)
                    setUserImage(true)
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
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    deleteProfileImage()
                }
            })
        }
    }

    /**
     * Both flags are read before collapseIfExpanded runs. That call re-checks the birth details
     * and may update the singleton, but the decision to show the dialog uses the value read here.
     */
    override fun fragmentBackBtnClicked() {
        val isBottomSheetOpen = FragmentBackButtonSingleton!!.isBottomSheetOpen
        val isBirthDetailsChanged = FragmentBackButtonSingleton!!.isBirthDetailsChanged
        if (isBottomSheetOpen) {
            collapseIfExpanded()
        }

        if (isBirthDetailsChanged) {
            bottomSheetDialogBirthDetailsChanged()
        }


    }

    /**
     * Scans every relation and keeps the gender of the last one whose id matches. Entries with a
     * null id or gender are skipped, and no match leaves relationGender unchanged.
     */
    fun getRelationGender(relationName: Int) {
        for (rc in BaseApplication.instance.getRelations()) {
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

    /**
     * PROFILE_TITLE reloads the stored values. For either birth-details dialog, "No" only clears
     * the singleton's flag; the edited values stay on screen.
     */
    override fun negativeBtnClicked() {
        if (dialogFor.equals(Constant.PROFILE_TITLE)) {
            setValuesToView()
        } else if (dialogFor.equals(Constant.BIRTH_DETAILS_CHANGES)) {
            FragmentBackButtonSingleton!!.isBirthDetailsChanged = false
        } else if (dialogFor.equals(Constant.BIRTH_DETAILS_CHANGES_CONFIRMATION)) {
            FragmentBackButtonSingleton!!.isBirthDetailsChanged = false
        }
    }

    /**
     * Returns the cached instance built with this fragment's own callbacks, creating it on the
     * first call.
     */
    fun newInstance(): NewProfilePersonalInfoFragment {
        if (frag == null) {
            frag = NewProfilePersonalInfoFragment(emailVerifySuccess,userNameUpdate)
        }
        return frag!!
    }


    /**
     * Order matters: timezone and the staged values are loaded before initView, and
     * InitSecondaryVerify runs last because it needs the inflated OTP views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        timezone = PreferenceHelper.INSTANCE!!.getUser().timezone
        initializeDefaultValue()
        initView()
       InitSecondaryVerify()

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Profile-questions results only refresh the profile, and only when BaseApplication's flag
        // says something was updated. Every other request code is treated as an image picker
        // result.
        if (requestCode == Constant.REQUEST_PROFILE_UPDATE) {
            if (BaseApplication.instance.isProfileQuestionUpdated) {
                fromProfileQuestions = true
                getProfile()
            }
        } else {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val fileUri = data?.data!!
                    // Shows the picked file at once, skipping Glide's disk and memory caches so an
                    // older image cached for the same address is not shown.
                    Glide.with(requireActivity())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .load(fileUri)
                        .into(view!!.findViewById<ImageView>(R.id.ivUserPic))
                    photoUploadingTask = true
                    // The URI's path is used as a local file path for the multipart body; "Camera"
                    // is passed whatever the source was.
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

    /**
     * True when the text contains at least one Unicode letter anywhere, e.g. "Ann1" and "José"
     * pass but "123" and "" do not.
     */
    fun isValidName(name: String?): Boolean {

        return Pattern.compile("\\p{L}").matcher(name).find()
    }

    /**
     * False for null or empty text; otherwise the whole string must match Android's
     * Patterns.EMAIL_ADDRESS.
     */
    fun String.isEmailValid(): Boolean {
        return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }
    /**
     * The extension above compiles to a JVM method isEmailValid(String), so this plain overload
     * needs another JVM name to avoid a clashing signature.
     */
    @JvmName("isEmailValidOf") fun isEmailValid(text: String) = text.isEmailValid()

    /**
     * One handler for most views, chosen by view id. The birth rows, gender row and birth sheets'
     * Done buttons reach here.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.edNameSignUpInput -> {
                edNameSignUpInput.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))
                collapseIfExpanded()
            }

            R.id.btnProceedCompleteSignUp -> {
                // An empty name only turns the hint red. Otherwise, changed birth details go
                // through the two-step confirmation and unchanged ones save at once.
                if (edNameSignUpInput.text.isNullOrEmpty()) {
                    edNameSignUpInput.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_error_red))
                } else {
                    checkBirthDetailsChangedOrNot()
                    if (isBirthDetailsChange) {
                        bottomSheetDialogBirthDetailsChanged()
                    } else {
                        callUpdateProfile()
                    }
                }
            }

            R.id.tvResendEnterOtp -> {
                // Clears the boxes and sends the same contact again. resendClicked makes the sheet
                // stay open and the timer restart when the new request succeeds.
                onBackClear()
                tvErrorMessage.visibility = View.GONE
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
                // isValid shows the empty-code error itself. The button stays off until
                // verifySecondary gets a result.
                if (isValid) {
                    btnVerify.isClickable = false
                    btnVerify.isEnabled = false
                    val verifySecondaryRequest = VerifySecondaryRequest()
                    verifySecondaryRequest.code = getOTP()
                    verifySecondaryRequest.verification_id = verificationId
                    verifySecondary(verifySecondaryRequest)
                }
            }

            R.id.tvEmailVerifyLink -> {
                // The link is disabled and the countdown started before the request is sent;
                // updateEmail's handlers turn the link back on or cancel the timer.
                hideKeyboard()
                tvEmailVerifyLink.isClickable = false
                tvEmailVerifyLink.isEnabled = false
                setTimer()
                emailVerifyClick(BaseApplication.instance.cleverTapAPI)
                onBackClear()
                callUpdateEmail()
            }

            R.id.linearGender -> {
                // Opening the gender sheet also clears any error styling left on the gender row.
                if (isBirthDetailsEditable) {
                    bottomExpandAndCollapsed(genderBottomSheetBehavior!!)
                    errorCheck(true, linearGender, tvGender, edGenderCompleteSignUp, tvGenderError, R.string.error_empty_gender, false, Gravity.LEFT)
                } else {
                    birthDetailsCannotChange()
                }
            }

            R.id.btnDoneGender -> {
                // The sheet is open when Done is pressed, so this toggle collapses it (unless a
                // resend keeps it open). collapseIfExpanded below then runs the change check.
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

            R.id.llGenderMale -> {
                // maleCheck is false while male is selected, so repeated taps do nothing.
                if (maleCheck) {
                    selectMale()
                }
            }

            R.id.llGenderFemale -> {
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

            R.id.linearBirthPlace -> {
                if (isBirthDetailsEditable) {
                    searchPlace.isFocusable = true
                    // Setting the search text to the stored place fires the search watcher, which
                    // starts an autocomplete query right away.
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

            R.id.btnDoneBirthTimeBottomSheet -> {
                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Builds "hh:mm:00" from the picker; each part goes through formatDateAndTime.
                    // The pre-API-23 branch reads the older currentHour and currentMinute
                    // properties. The interval prefix is then put back if the checkbox is on.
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

            R.id.btnDoneBirthDateBottomSheet -> {
                bottomExpandAndCollapsed(birthDateBottomSheetBehavior)
                val parentToken = PreferenceHelper.INSTANCE!!.getParentToken()
                // The age restriction applies only to the parent account
                if (parentToken == PreferenceHelper.INSTANCE!!.getToken()) {
                    // The age check applies only when the active token is the parent's; other
                    // profiles take any past date. findAge gets the picker's day, zero-based month
                    // and year.
                    val findAge = Constant.findAge(getView()?.findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)!!.dayOfMonth, getView()?.findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)!!.month, getView()?.findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)!!.year)
                    firebaseSetAge(BaseApplication.instance.fireBaseAnalyticalAPI, findAge.toString())
                    cleverTapSetAge(BaseApplication.instance.cleverTapAPI, findAge.toString())
                    // An age below R.integer.register_age_restriction shows a message and leaves
                    // the staged and displayed date unchanged.
                    if (findAge >= resources.getInteger(R.integer.register_age_restriction)) {
                        // Picker months are zero-based, hence month + 1: picker 1990, 6, 15 gives
                        // the formatted parts for 1990, 7 and 15, joined with "-".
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
        // Keeps this fragment object, with its staged fields, across configuration changes instead
        // of rebuilding it.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Based on the user snapshot taken at construction, not on the current stored user.
        reomoveProfileTitle = if (userImg == "") "" else getString(R.string.remove_profile_image)
        return inflater.inflate(R.layout.fragment_new_profile_personal_info, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the open flag so the back button does not try to collapse a sheet of a destroyed
        // screen.
        FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so its ticks do not reach a view that no longer exists.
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
        // onFinish does not run after cancel, so onResume resets the resend link and label itself.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Turns the header layouts back on; their click handlers disabled them before launching
        // another screen.
        layoutFavourite.isClickable = true
        layoutFavourite.isEnabled = true

        layoutRated.isClickable = true
        layoutRated.isEnabled = true

        layoutStarPoint.isClickable = true
        layoutStarPoint.isEnabled = true

        // Reloads every field from the stored user on each resume, which drops any unsaved edits
        // in the views.
        setValuesToView()
        tvResendEnterOtp?.alpha = 1f
        tvResendEnterOtp?.isEnabled = true
        tvTimer?.text = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetches completeness each time the view is created.
        getProfilePercentage()
    }

    override fun positiveBtnClicked() {
        // SESSION_EXPIRED logs out. PROFILE_TITLE and the final birth-details confirmation save.
        // The first birth-details dialog moves on to the confirmation dialog. Any other dialogFor
        // value does nothing.
        when {
            dialogFor == Constant.SESSION_EXPIRED -> {
                doLogout()
            }
            dialogFor == Constant.PROFILE_TITLE -> {
                callUpdateProfile()
            }
            dialogFor == Constant.BIRTH_DETAILS_CHANGES -> {
                bottomSheetDialogBirthDetailsChangesConfirmation()
            }
            dialogFor == Constant.BIRTH_DETAILS_CHANGES_CONFIRMATION -> {
                callUpdateProfile()
            }
        }
    }

    /**
     * Applies the enabled or greyed colours according to isBirthDetailsEditable.
     */
    fun setBirthDetailsEnaledetails() {
        if (isBirthDetailsEditable) {
            changeColorToEnable();
        } else {
            changeColorToDisable();
        }
    }
    /**
     * Makes the sheet frames and the overlay visible before any sheet is expanded.
     */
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

        if (PreferenceHelper.instance.user.primaryLoginType == Constant.PRIMARY_PHONE) {
            txtPCEmailOrMobileTitle.text = getString(R.string.email)
        } else if (PreferenceHelper.instance.user.primaryLoginType == Constant.PRIMARY_EMAIL) {
            txtPCEmailOrMobileTitle.text = getString(R.string.mobile)
        } else if (PreferenceHelper.instance.user.primaryLoginType == Constant.PRIMARY_BOTH) {
            if (isEmailValid(PreferenceHelper.instance.user.username)) {
                txtPCEmailOrMobileTitle.text = getString(R.string.mobile)
            } else {
                txtPCEmailOrMobileTitle.text = getString(R.string.email)
            }
        }
        // Indexes 1, 2 and 3 drive the contact, details and photo bars; index 0 is not shown here.
        // A bar at exactly 100 also shows its tick. Fewer than four entries throws, and
        // getProfilePercentage's try only prints it.
        progressBarPCEmailOrMobile.setProgress(profile_percentage_bifurcation[1].percentage!!)
        progressBarPCMoreDetails.setProgress(profile_percentage_bifurcation[2].percentage!!)
        progressBarPCProfilePhoto.setProgress(profile_percentage_bifurcation[3].percentage!!)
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
        // previous_state is always updated from the stored image; the image is reloaded only when
        // setImage is true.
        previous_state = if (TextUtils.isEmpty(PreferenceHelper.instance.user.image))
                "picture not set"
            else "picture present"
        if (setImage) ivUserPic.loadProfilePic(PreferenceHelper.instance.user.image)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes completeness whenever the host marks this fragment visible.
        if (isVisibleToUser) {
            getProfilePercentage()
        }
    }

    fun setValuesToView() {
        // Capitalize the first letter of every word of the stored name
        val s: Array<String> = PreferenceHelper.instance.user.name.replace("\\s+".toRegex(), " ").split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray();
        // A name like "ann  lee" is first reduced to single spaces and then becomes "Ann Lee "
        // with a trailing space.
        var s2: String = ""
        for (s1 in s) {
            s2 += s1.substring(0, 1).toUpperCase() + s1.substring(1) +" "
        }
        edNameSignUpInput.setText(s2)
        // The main profile shows its contact fields. A relation profile shows the relation's name
        // instead, hides the contact row, and leaves the gender row clickable only when the
        // relation's gender is GENDER_OTHER.
        if (PreferenceHelper.INSTANCE!!.user.is_main()) {
            setSecondaryValues()
        } else {
            edPhoneSignUpInput.setHint(getString(R.string.relation))
            var name2: String = ""
            var gender2: Int = 0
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
            linearGender.isClickable = gender2 == Constant.GENDER_OTHER
        }
        // Empty stored values show the three_dot placeholder. The place row shows
        // finalBirthPlaceAddress, the staged address, rather than the stored place.
        edBirthDateCompleteSignUp.text = if (PreferenceHelper.instance.user.dateOfBirth.isEmpty()) getString(R.string.three_dot) else PreferenceHelper.instance.user.dateOfBirth
        edBirthTimeCompleteSignUp.text = if (PreferenceHelper.instance.user.timeOfBirth.isEmpty()) getString(R.string.three_dot) else PreferenceHelper.instance.user.timeOfBirth
        if (PreferenceHelper.instance.user.placeOfBirth.isEmpty()) {
            edBirthPlaceCompleteSignUp.text = getString(R.string.three_dot)
        } else {
            edBirthPlaceCompleteSignUp.text = finalBirthPlaceAddress
        }
        if (PreferenceHelper.instance.user.gender.equals(Constant.GENDER_MALE.toString()))
            selectMale() else
            selectFemale()
        // Setting isChecked fires the checkbox listener only when the state actually changes.
        // Turning it off that way also sets the staged interval to "0".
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

        // Taken from preferences, so it overrides any value set by an earlier server response.
        isBirthDetailsEditable = PreferenceHelper.instance.isProfileEditable

        tvErrorRateTimeBottomSheet.text = getString(R.string.birth_time_diff) + finalDifferenceBirthTime

        setBirthDetailsEnaledetails();

    }

    override fun onScreenTouch() {}

    // Moves focus between the OTP digit fields as digits are typed or removed.
    inner class EditAddTextChangeListener(private var editText: AppCompatEditText) :
        TextWatcher {
        /**
         * Typing in a box hides the error text, and a non-empty box restores the plain header.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            view?.findViewById<AppCompatTextView>(R.id.tvErrorMessage)!!.visibility = View.GONE
            if (s.isNotEmpty()) {
                view?.findViewById<AppCompatTextView>(R.id.tvHeader1)!!.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.llHeader2)!!.visibility = View.GONE
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        /**
         * A box that gets a digit moves focus to the next one; a box that becomes empty resets the
         * styling and moves focus to the previous one. Box four has nowhere further to go, and box
         * one nowhere back.
         */
        override fun afterTextChanged(s: Editable) {

            otpVia = "Manual"

            if (editText.text.toString().length >= 1) {

                if (editText === view?.findViewById<AppCompatEditText>(R.id.editOneEnterOtp)) {
                    view?.findViewById<GoEditText>(R.id.editTwoEnterOtp)!!.requestFocus()
                } else if (editText === view?.findViewById<GoEditText>(R.id.editTwoEnterOtp)) {
                    view?.findViewById<GoEditText>(R.id.editThreeEnterOtp)!!.requestFocus()
                } else if (editText === view?.findViewById<GoEditText>(R.id.editThreeEnterOtp)) {
                    view?.findViewById<GoEditText>(R.id.editFourEnterOtp)!!.requestFocus()
                } else if (editText === view?.findViewById<GoEditText>(R.id.editFourEnterOtp)) {
                    // Last digit: there is no next field to focus.
                }
            }

            if (editText.text.toString().isEmpty()) {
                defaultEffectToControl()

                if (editText === view?.findViewById<GoEditText>(R.id.editFourEnterOtp)) {
                    view?.findViewById<GoEditText>(R.id.editThreeEnterOtp)!!.requestFocus()
                } else if (editText === view?.findViewById<GoEditText>(R.id.editThreeEnterOtp)) {
                    view?.findViewById<GoEditText>(R.id.editTwoEnterOtp)!!.requestFocus()
                } else if (editText === view?.findViewById<GoEditText>(R.id.editTwoEnterOtp)) {
                    view?.findViewById<GoEditText>(R.id.editOneEnterOtp)!!.requestFocus()
                }
            }
        }
    }

    /**
     * Sends the code and verificationId with the parent token. On success the stored user is
     * marked verified and the sheet collapses. The server's message is shown, then the profile and
     * completeness are fetched again and emailVerifySuccess is told. The failed and
     * unexpected-error paths show the server's message in the OTP error style. The server-error
     * path turns Verify back on and offers a retry without hiding the loading indicator.
     */
    fun verifySecondary(verifySecondaryRequest: VerifySecondaryRequest) {

        defaultEffectToControl()
        if (NetInfo.isInternetConnected(requireActivity())) {
            showLoading(this);
            WebService.getInstance().verifySecondary(
                verifySecondaryRequest,
                PreferenceHelper.getInstance().parentToken,
                object : RemoteCallback<DeleteProfileResponse>() {
                    override fun onSuccess(response: DeleteProfileResponse?) {

                        successEffectToControl()
                        hideLoading(this@NewProfilePersonalInfoFragment);

                        val btnVerify =
                            view?.findViewById<AppCompatButton>(R.id.btnVerify)
                        btnVerify!!.isClickable = true
                        btnVerify!!.isEnabled = true

                        collapseIfExpanded()

                        val user: UserData = PreferenceHelper.getInstance().getUser()
                        user.set_verified(true)
                        user.setSecondaryVerified(true)
                        PreferenceHelper.getInstance().saveUser(user)

                        // The flag was just saved as true, so this always shows the tick and hides
                        // the link.
                        if (PreferenceHelper.getInstance().getUser().isSecondaryVerified()) {
                            view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!
                                .setVisibility(View.GONE)

                            view?.findViewById<AppCompatImageView>(R.id.imgSecondaryVerified)!!
                                .setVisibility(View.VISIBLE)
                        } else {
                            view?.findViewById<AppCompatImageView>(R.id.imgSecondaryVerified)!!
                                .setVisibility(View.GONE)
                            view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!
                                .setVisibility(View.VISIBLE)

                            view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!
                                .setText(getString(R.string.title_email_verify))

                            view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.setClickable(true)
                            view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.setEnabled(true)
                        }

                        bottomSheetShowDialog(response!!.message!!)

                        getProfile()
                        emailVerifySuccess.setEmailVerifySuccess()
                        getProfilePercentage()
                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        hideLoading(this@NewProfilePersonalInfoFragment);

                        val btnVerify =
                            view?.findViewById<AppCompatButton>(R.id.btnVerify)
                        btnVerify!!.isClickable = true
                        btnVerify!!.isEnabled = true

                        wrongOtpValidation(message)
                    }

                    override fun onUnauthorized(message: String) {
                        hideLoading(this@NewProfilePersonalInfoFragment);
                        val btnVerify =
                            view?.findViewById<AppCompatButton>(R.id.btnVerify)
                        btnVerify!!.isClickable = true
                        btnVerify!!.isEnabled = true

                        Utils.toast(requireActivity(), message)
                        setDialogFor(Constant.SESSION_EXPIRED)
                        bottomSheetDialogSessionExpired()
                    }

                    override  fun onFiveHundredServerError(errorCode: Int) {
                        val btnVerify =
                            view?.findViewById<AppCompatButton>(R.id.btnVerify)
                        btnVerify!!.isClickable = true
                        btnVerify!!.isEnabled = true

                        showAPIFailError(this@NewProfilePersonalInfoFragment) {
                            verifySecondary(verifySecondaryRequest)
                        }
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                        hideLoading(this@NewProfilePersonalInfoFragment);

                        val btnVerify =
                            view?.findViewById<AppCompatButton>(R.id.btnVerify)
                        btnVerify!!.isClickable = true
                        btnVerify!!.isEnabled = true

                        wrongOtpValidation(message)
                    }

                    override fun onFailure(call: Call<DeleteProfileResponse>, t: Throwable) {
                        hideLoading(this@NewProfilePersonalInfoFragment);

                        val btnVerify =
                            view?.findViewById<AppCompatButton>(R.id.btnVerify)
                        btnVerify!!.isClickable = true
                        btnVerify!!.isEnabled = true
                    }
                })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    verifySecondary(verifySecondaryRequest)
                }
            })
        }
    }
}
