package com.valvinex.app.fragment

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valvinex.app.R
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.clevertap.ProfileItemClick
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.firebase.analytics.profileItemClick
import com.valvinex.app.view.GoEditText
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class NewProfilePersonalInfoFragment : BaseFragment(),
        BootomSheet_ButtonClick,
        FragmentBackButtonClick,
        View.OnClickListener,BootomSheet_ButtonClick_ImgPicker {

    // =====================================================================================
    // ── Data Fields ───────────────────────────────────────────────────────────────────────
    // =====================================================================================

    private lateinit var finalBirthDate: String
    private lateinit var finalBirthTime: String
    private lateinit var finalBirthPlaceName: String
    private var femaleCheck = false
    private var maleCheck = false
    private lateinit var selectedGender: String
    private lateinit var otp: String
    private lateinit var otpVia: String
    private lateinit var reomoveProfileTitle: String
    /**
     * This is 0 until selectMale or selectFemale runs, and then it holds one of the
     * Constant.GENDER values.
     */
    private var finalSelectedGender = 0
    private lateinit var placeAdapter: PlacesAdapter

    private fun onBackClear() {
        // The four OTP boxes are cleared last to first.
        view!!.findViewById<GoEditText>(R.id.editFourEnterOtp).setText("")
        view!!.findViewById<GoEditText>(R.id.editOneEnterOtp).setText("")
        view!!.findViewById<GoEditText>(R.id.editThreeEnterOtp).setText("")
        view!!.findViewById<GoEditText>(R.id.editTwoEnterOtp).setText("")
    }

    private fun pasteOTP() {
        // This is set before the clipboard is read, so it changes even when nothing gets pasted.
        otpVia = "Copy/Paste"
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val item = clipboard!!.primaryClip!!.getItemAt(0)
        if (clipboard.primaryClip!!.itemCount > 0) {
            otp = clipboard.primaryClip!!.getItemAt(0).text.toString()
            // The regex already rejects an empty string. Only the first four digits are used, so
            // "123456" fills the boxes with 1, 2, 3 and 4.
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
        view!!.findViewById<AppCompatEditText>(R.id.searchPlace).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Each edit first moves the cursor to the end of the search text.
                view!!.findViewById<AppCompatEditText>(R.id.searchPlace).setSelection(view!!.findViewById<AppCompatEditText>(R.id.searchPlace).text!!.length)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke starts a new place lookup while online. Offline, every keystroke
                // shows the connection dialog again.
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

    private fun pickImageDialog() {
        // The photo click is logged to both Firebase Analytics and CleverTap before the picker
        // sheet opens.
        val mFirebaseAnalytics = BaseApplication.instance.fireBaseAnalyticalAPI
        profileItemClick(mFirebaseAnalytics, "Photo Click")
        val clevertapDefaultInstance = BaseApplication.instance.cleverTapAPI
        ProfileItemClick(clevertapDefaultInstance, "Photo Click")
        // reomoveProfileTitle is lateinit and must be assigned before this runs, otherwise
        // UninitializedPropertyAccessException is thrown.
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
            createFormData = MultipartBody.Part.createFormData(key, file.name, RequestBody.create("imageCrop/*".toMediaTypeOrNull(), file))
        }
        // Callers must pass a non-empty local path. For an empty or "http" path the part stays
        // null and this assertion throws.
        return createFormData!!
    }

    private fun putOtpAfterReceive(variableOTP: String) {
        // setText and performClick must run on the main thread, so the work is posted there from
        // whatever thread delivers the code.
        requireActivity().runOnUiThread {
            // Indexes 0 to 3 are read, so the code must have at least four digits. A shorter
            // all-digit string throws StringIndexOutOfBoundsException.
            if (variableOTP.matches("[0-9]+".toRegex()) && !TextUtils.isEmpty(variableOTP)) {
                view!!.findViewById<GoEditText>(R.id.editOneEnterOtp).setText(variableOTP[0].toString())
                view!!.findViewById<GoEditText>(R.id.editTwoEnterOtp).setText(variableOTP[1].toString())
                view!!.findViewById<GoEditText>(R.id.editThreeEnterOtp).setText(variableOTP[2].toString())
                view!!.findViewById<GoEditText>(R.id.editFourEnterOtp).setText(variableOTP[3].toString())
                otpVia = "Automatic"
                // Once all four boxes are filled, verification starts by itself without a user
                // tap.
                view!!.findViewById<AppCompatButton>(R.id.btnVerify).performClick()
            }
        }
    }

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

    private fun setBirthDetailsBackToPrevious() {

        // This reloads the saved user values and overwrites any unsaved date, time and place edits
        // shown on screen.
        finalBirthDate = PreferenceHelper.getInstance().user.dateOfBirth
        finalBirthTime = PreferenceHelper.getInstance().user.timeOfBirth
        finalBirthPlaceName = PreferenceHelper.getInstance().user.placeOfBirth

        view!!.findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).text =  finalBirthDate
        view!!.findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text = finalBirthTime
        view!!.findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).text = finalBirthPlaceName

        // Gender is stored as a string. Any value other than the male constant, including an empty
        // one, selects female.
        if (PreferenceHelper.getInstance().user.gender == Constant.GENDER_MALE.toString()) {
            selectMale()
        } else {
            selectFemale()
        }

    }

    private fun setIconToEditText() {
        // A phone login hides the country code picker. An email login shows it and swaps the two
        // input icons.
        if (PreferenceHelper.getInstance().user.primaryLoginType.equals(Constant.PRIMARY_PHONE)) {
            view!!.findViewById<View>(R.id.ccp).visibility = View.GONE
            view!!.findViewById<AppCompatImageView>(R.id.imgPhoneSignUpInput).setImageResource(R.drawable.contact)
            view!!.findViewById<AppCompatImageView>(R.id.imgEmailSignUpInput).setImageResource(R.drawable.envelope)
        } else if (PreferenceHelper.getInstance().user.primaryLoginType.equals(Constant.PRIMARY_EMAIL)) {
            view!!.findViewById<View>(R.id.ccp).visibility = View.VISIBLE
            view!!.findViewById<AppCompatImageView>(R.id.imgPhoneSignUpInput).setImageResource(R.drawable.envelope)
            view!!.findViewById<AppCompatImageView>(R.id.imgEmailSignUpInput).setImageResource(R.drawable.contact)
        } else {
            // For any other login type the picker's visibility is left as it was.
            view!!.findViewById<AppCompatImageView>(R.id.imgPhoneSignUpInput).setImageResource(R.drawable.relation)
        }
        // The text color is applied whichever branch ran.
        view!!.findViewById<AppCompatEditText>(R.id.edPhoneSignUpInput).setTextColor(ContextCompat.getColor(requireActivity(), R.color.tv_title_desc))
    }



}
