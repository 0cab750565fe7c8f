package com.valvinex.app.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.request.UpdateProfileRequest
import com.valvinex.question.common.BootomSheet_ButtonClick

/**
 * Profile personal-info screen. It validates the name and birth fields and sends them as an
 * UpdateProfileRequest. It also tells FragmentBackButtonSingleton whether a bottom sheet is open
 * and whether birth details differ from the stored user.
 */
class NewProfilePersonalInfoFragment : BaseFragment(), View.OnClickListener,
    BootomSheet_ButtonClick, BootomSheet_ButtonClick_ImgPicker, FragmentBackButtonClick {

    /**
     * Set just before each yes/no dialog so the shared button callbacks can tell which dialog
     * answered. The session-expired and plain message dialogs do not set it, so it keeps the value
     * from the last dialog that did.
     */
    private lateinit var dialogFor: String
    /**
     * Read in callUpdateProfile. Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var finalBirthDate: String
    private lateinit var finalBirthTime: String
    private lateinit var finalBirthPlaceName: String
    private var finalBirthPlaceAddress: String = ""
    private var finalSelectedGender: Int = 0
    /**
     * Sent as its own request field. The birth time field carries it only as a text prefix.
     */
    private var finalDifferenceBirthTime: String = ""

    private var latitude = ""
    private var longitude = ""
    private var timezone = ""

    private var isBirthDetailsChange = false

    /**
     * Throws NullPointerException on a null behavior.
     */
    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Only STATE_COLLAPSED restores the inputs. If the sheet settles in any other state,
            // the inputs stay as onSlide left them.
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

                        // Lets back-button handling know no bottom sheet is open anymore.
                        FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
                    }
                }
            }

            // Fires on every drag frame. It shows the overlay and blocks the birth and name inputs
            // while the sheet moves.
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

    private fun bottomSheetDialogBirthDetailsChanged() {
        dialogFor = Constant.BIRTH_DETAILS_CHANGES
        val msg = getString(R.string.birth_details_change)
        val okText = getString(R.string.yes)
        val cancelText = getString(R.string.no)
        Utils.bottomSheetDialog("", msg, okText, cancelText, requireActivity(), this)
    }

    private fun bottomSheetDialogBirthDetailsChangesConfirmation() {
        dialogFor = Constant.BIRTH_DETAILS_CHANGES_CONFIRMATION
        val msg = getString(R.string.birth_details_change_confirmed)
        val okText = getString(R.string.confirm)
        val cancelText = getString(R.string.discard)
        Utils.bottomSheetDialog("", msg, okText, cancelText, requireActivity(), this)
    }

    private fun bottomSheetDialogSessionExpired() {
        val title = getString(R.string.title_session_header)
        val msg = getString(R.string.message_session_expired)
        val okText = getString(R.string.ok)
        Utils.bottomSheetDialog(title, msg, okText, "", requireActivity(), this)
    }

    private fun bottomSheetShowDialog(msg: String) {
        val okText = getString(R.string.ok)
        Utils.bottomSheetDialog("", msg, okText, "", requireActivity(), this)
    }

    /**
     * Opens verification for the contact the user did not log in with. PRIMARY_PHONE opens email
     * and PRIMARY_EMAIL opens phone. For PRIMARY_BOTH, an email-shaped username opens phone,
     * otherwise email. Any other login type does nothing.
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
     * Checks run in order and stop at the first failure: birth date, time, place, empty name, then
     * name format.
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
            // Strips the difference marker the display may carry, so only the plain time is sent.
            val birthTime = requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString().replace(getString(R.string.birth_time_diff), "")
            // Collapses each whitespace run to one space, e.g. "Ana   Maria" becomes "Ana Maria".
            // Leading or trailing runs become one space and are not removed.
            val name = requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput)
                .text.toString()
                .replace("\\s+".toRegex()," ")

            // The arguments are positional, so this order must match the UpdateProfileRequest
            // constructor. finalBirthPlaceAddress fills two slots.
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
            requireView().findViewById<AppCompatButton>(R.id.btnProceedCompleteSignUp).isEnabled = false

            updateProfile(updateProfileRequest)
        }
    }

    /**
     * Greys both the labels and the values of the date, time, place and gender rows.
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

    /**
     * The labels keep the same grey. Only the values turn black.
     */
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
     * With true, the marker is prepended at most once; the contains check stops repeated calls
     * from stacking it. With false, every occurrence of the marker is removed.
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
     * Compares the displayed fields against the stored user. It raises the changed flag on any
     * difference and publishes it to FragmentBackButtonSingleton.
     */
    private fun checkBirthDetailsChangedOrNot() {
        // The marker is stripped before comparing, so toggling it alone does not count as a
        // change.
        val changeTime =
            requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString()
                .replace(getString(R.string.birth_time_diff), "")
        val changeBirthDate =
            requireView().findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).text.toString()

        // If date or time differ, the result is settled and place and gender are not checked.
        if (changeBirthDate != PreferenceHelper.getInstance().user.dateOfBirth || changeTime != PreferenceHelper.getInstance().user.timeOfBirth) {
            isBirthDetailsChange = true
            FragmentBackButtonSingleton.setIsBirthDetailsChanged(isBirthDetailsChange)
        } else {
            val placeOfBirth =
                requireView().findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).text.toString()
            // Gender is compared as text, so a selection of 0 must match a stored "0".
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

}
