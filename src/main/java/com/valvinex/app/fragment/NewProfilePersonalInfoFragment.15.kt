package com.valvinex.app.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.valvinex.app.R
import com.valvinex.app.activity.EmailVerifySuccess
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoading
import com.valvinex.app.dataManager.DeleteProfileResponse
import com.valvinex.app.dataManager.request.VerifySecondaryRequest
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.view.GoEditText
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class NewProfilePersonalInfoFragment : BaseFragment(), BootomSheet_ButtonClick,
    FragmentBackButtonClick, View.OnClickListener, BootomSheet_ButtonClick_ImgPicker {

    private lateinit var user: UserData
    lateinit var verificationId: String
    /**
     * Must be assigned before a verification succeeds, or the success callback throws when it
     * notifies it.
     */
    private lateinit var emailVerifySuccess: EmailVerifySuccess

    /**
     * Only assigned when an OTP digit changes, so reading it before any typing throws.
     */
    private lateinit var otpVia: String

    override fun onScreenTouch() {}

    // Clears the OTP digits when the delete key is pressed.
    inner class EditOnKeyListener(private var editText: AppCompatEditText) :
        View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                defaultEffectToControl()
                clearOtp(editText)
            }
            // Returning false leaves the delete key unconsumed, so the field still applies its
            // normal deletion after the OTP is cleared.
            return false
        }
    }

    // Moves focus between the OTP digit fields as digits are typed or removed.
    inner class EditAddTextChangeListener(private var editText: AppCompatEditText) :
        TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Any change to a digit hides the previous error message. The !! means this listener
            // must only fire while the fragment's view exists.
            view?.findViewById<AppCompatTextView>(R.id.tvErrorMessage)!!.visibility = View.GONE
            if (s.isNotEmpty()) {
                view?.findViewById<AppCompatTextView>(R.id.tvHeader1)!!.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.llHeader2)!!.visibility = View.GONE
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {

            // Any edit marks the OTP as typed by hand, overwriting any earlier value of otpVia.
            otpVia = "Manual"

            if (editText.text.toString().length >= 1) {

                // Forward order is one, two, three, four. Matching uses reference identity with
                // the view looked up at the time of the edit.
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

            // An emptied field resets the styling and steps focus back one field. Field one has no
            // predecessor, so focus stays there.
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
     * Sends the secondary verification only when connected. Otherwise the internet dialog's retry
     * calls this again with the same request.
     */
    fun verifySecondary(verifySecondaryRequest: VerifySecondaryRequest) {

        // Resets the OTP field styling before each attempt, so earlier success or error styling
        // does not carry over.
        defaultEffectToControl()
        if (NetInfo.isInternetConnected(requireActivity())) {
            showLoading(this);
            WebService.getInstance().verifySecondary(
                verifySecondaryRequest,
                PreferenceHelper.getInstance().parentToken,
                object : RemoteCallback<DeleteProfileResponse> {
                    override fun onSuccess(response: DeleteProfileResponse?) {

                        successEffectToControl()
                        hideLoading(this@NewProfilePersonalInfoFragment);

                        val btnVerify =
                            view?.findViewById<AppCompatButton>(R.id.btnVerify)
                        // Every outcome below re-enables the verify button, so another attempt is
                        // always possible after a response.
                        btnVerify!!.isClickable = true
                        btnVerify!!.isEnabled = true

                        collapseIfExpanded()

                        // Both verified flags are set on the stored user and saved before the UI
                        // is updated.
                        val user: UserData = PreferenceHelper.getInstance().getUser()
                        user.set_verified(true)
                        user.setSecondaryVerified(true)
                        PreferenceHelper.getInstance().saveUser(user)

                        // The check reads the user back from PreferenceHelper rather than using
                        // the local copy above.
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

                        // After success, the profile and its completion percentage are fetched
                        // again, and the listener is told the email is verified.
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

                        // Server rejections are shown as an OTP validation error, with the
                        // server's message.
                        wrongOtpValidation(message)
                    }

                    override fun onUnauthorized(message: String) {
                        hideLoading(this@NewProfilePersonalInfoFragment);
                        val btnVerify =
                            view?.findViewById<AppCompatButton>(R.id.btnVerify)
                        btnVerify!!.isClickable = true
                        btnVerify!!.isEnabled = true

                        Utils.toast(requireActivity(), message)
                        // Session expiry shows the message as a toast and then the session-expired
                        // sheet.
                        setDialogFor(Constant.SESSION_EXPIRED)
                        bottomSheetDialogSessionExpired()
                    }

                    override  fun onFiveHundredServerError(errorCode: Int) {
                        val btnVerify =
                            view?.findViewById<AppCompatButton>(R.id.btnVerify)
                        btnVerify!!.isClickable = true
                        btnVerify!!.isEnabled = true

                        // The retry action resends the identical request.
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

                    // A transport failure only restores the loading state and the button. No
                    // message is shown.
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
