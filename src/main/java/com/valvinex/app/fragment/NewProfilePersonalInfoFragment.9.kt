package com.valvinex.app.fragment

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valvinex.app.R
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FiveHundredServerErrorRetry
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoading
import com.valvinex.app.dataManager.request.UpdateSecondary
import com.valvinex.app.dataManager.response.EmailUpdateResponse
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.view.GoEditText
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class NewProfilePersonalInfoFragment : BaseFragment(), BootomSheet_ButtonClick, FragmentBackButtonClick, View.OnClickListener,
    BootomSheet_ButtonClick_ImgPicker {
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to the current prompt before a bottom sheet opens, so its button callback can tell which
     * prompt was answered.
     */
    private lateinit var dialogFor: String

    private lateinit var user: UserData



    // Counts down one minute before the OTP can be resent.
    private fun setTimer() {
        try {
            // Counts 60000 ms down in 1000 ms ticks. At 59000 ms left, minute = 59000 / 1000 / 60
            // = 0 and s = 59000 / 1000 % 60 = 59, so the timer shows the minute part, then 59.
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val minute = millisUntilFinished / 1000 / 60
                    val s = millisUntilFinished / 1000 % 60
                    // Resend is disabled again on every tick. It is enabled only once onFinish
                    // runs.
                    view?.findViewById<AppCompatTextView>(R.id.tvResendEnterOtp)?.setEnabled(false)
                    view?.findViewById<AppCompatTextView>(R.id.tvResendEnterOtp)?.setAlpha(0.5f)
                    val viewTimer = String.format(getString(R.string.zero_leading), minute)
                    val viewTimer2 = String.format(getString(R.string.zero_leading), s)
                    view?.findViewById<AppCompatTextView>(R.id.tvTimer)!!.setText("$viewTimer:$viewTimer2")
                }

                // Restores full opacity, re-enables resend and clears the timer text.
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
     * Shows the email as unverified: the verified tick is hidden and the verify link is visible
     * and tappable.
     */
    private fun setVerify() {
        view?.findViewById<AppCompatImageView>(R.id.imgSecondaryVerified)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isClickable = true
        view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isEnabled = true
        view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.text = getString(R.string.title_email_verify)
        view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.visibility = View.VISIBLE
    }

    private fun showDialog() {
        dialogFor = Constant.PROFILE_TITLE
        Utils.bottomSheetDialog("", getString(R.string.title_change_profile), getString(R.string.yes), getString(R.string.no), requireActivity(), this)
    }

    /**
     * Replaces the first header with the green success banner, then colours all four OTP boxes to
     * match.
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
     * Every outcome except the server-error one hides the loader and re-enables the verify link,
     * so the user can try again.
     */
    internal fun updateEmail(b: UpdateSecondary) {
        if (NetInfo.isInternetConnected(requireActivity())) {
            showLoading(this)
            WebService.getInstance().updateEmail(b, PreferenceHelper.getInstance().parentToken, object : RemoteCallback<EmailUpdateResponse>() {
                override fun onSuccess(emailUpdateResponse: EmailUpdateResponse?) {
                    hideLoading(this@NewProfilePersonalInfoFragment)
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isClickable = true
                    view?.findViewById<TextView>(R.id.tvEmailVerifyLink)!!.isEnabled = true
                    // This local user shadows the field. Both verification flags are cleared
                    // before saveUser, so the stored user is saved as unverified.
                    val user = PreferenceHelper.getInstance().user
                    user.set_verified(false)
                    user.secondaryVerified = false
                    // The response must not be null here; the verification id it carries is kept
                    // for the OTP step.
                    setVerificationId(emailUpdateResponse!!.verification_id)
                    PreferenceHelper.getInstance().saveUser(user)
                    // The header is set to the enter-OTP prompt for the medium that was just
                    // submitted.
                    view?.findViewById<AppCompatTextView>(R.id.tvHeader1)!!.text = getString(R.string.title_enter_otp, "", b.auth_medium)
                    view?.findViewById<LinearLayout>(R.id.llProfileLinkedOtp)!!.visibility = View.VISIBLE

                    bottomExpandAndCollapsed(secondaryVerifyBottomSheetBehavior)
                }

                override fun onFailed(msg: String, errorCode: Int) {
                    // Any running resend countdown is stopped when the update is rejected.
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
                    // Marks the open sheet as the session-expired one before it is shown.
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
                    // Retry sends the same request again through updateEmail.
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
            // With no connection, nothing is sent. Retry repeats the connectivity check with the
            // same request.
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    countDownTimer?.cancel()
                    updateEmail(b)
                }

            })
        }
    }

}
