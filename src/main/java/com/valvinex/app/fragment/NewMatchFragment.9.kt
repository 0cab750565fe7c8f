package com.valvinex.app.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.NewCompatibilityResponse
import com.valvinex.app.config.Constant
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class NewMatchFragment : BaseFragment(), BootomSheet_ButtonClick, View.OnClickListener {

    private var selectedCompMatchResult: CompMatchResult? = null

    var IS_EDIT_MODE: Boolean = false

    private var finalSelectedGender: String = ""
    private var finalBirthPlaceName: String = ""
    private var finalBirthDate: String = ""
    private var finalBirthTime: String = ""
    var isRelationship = false
    var isFriendship = false
    var isPartnership = false
    var IS_DATA_CHANGES: Boolean = false
    var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var mCall: Call<ArrayList<NewCompatibilityResponse>>? = null
    var PERMISSION_CONTACT = 201

    //-----Edit Mode variables data-----
    private var latitude = ""
    private var longitude = ""
    var mProgressDialog: CustomRequestDialog = CustomRequestDialog()
    var editMatchId: String = ""

    /**
     * Fills the form from an existing match and switches the fragment into edit mode. Call it only
     * once the view exists, because requireView() throws otherwise.
     */
    @SuppressLint("SetTextI18n")
    fun setEditData(compMatchResult: CompMatchResult) {
        IS_EDIT_MODE = true
        editMatchId = compMatchResult.id.toString()
        selectedCompMatchResult = compMatchResult
        // Every birth_detail field used below must be non-null, or the !! throws before any view
        // is touched.
        finalBirthDate = compMatchResult.connection!!.birth_detail!!.date_of_birth!!
        finalBirthPlaceName = compMatchResult.connection!!.birth_detail!!.place_of_birth!!
        finalBirthTime = compMatchResult.connection!!.birth_detail!!.time_of_birth!!
        latitude = compMatchResult.connection!!.birth_detail!!.latitude!!
        longitude = compMatchResult.connection!!.birth_detail!!.longitude!!
        finalSelectedGender = compMatchResult.connection!!.birth_detail!!.gender!!

        // The relation type comes from the existing match's scores, so the type chooser is hidden
        // while editing.
        requireView().findViewById<TextView>(R.id.tvType).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llType).visibility = View.GONE

        // update date in date picker
        val listDate = finalBirthDate.split("-")
        val birthdate: DatePicker = requireView().findViewById(R.id.datePickerBirthDateBottomSheet)
        // DatePicker months are zero-based, so a stored "1990-05-12" becomes updateDate(1990, 4,
        // 12). The date must be year-month-day with numeric parts; anything else throws here.
        birthdate.updateDate(
            listDate[0].toInt(), listDate[1].toInt() - 1, listDate[2].toInt()
        )


        // update place in search place box
        requireView().findViewById<AppCompatEditText>(R.id.searchPlace)
            .setText(finalBirthPlaceName)

        // Each relation type with a non-empty score is marked, so several can be selected at once.
        // These flags are only ever set to true in this method.
        if (!TextUtils.isEmpty(
                selectedCompMatchResult!!.relation_type!!.friend!!.score
            )
        ) {
            isFriendship = true
            requireView().findViewById<TextView>(R.id.tvFriendship)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            requireView().findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.friendship
                    )
                )
            requireView().findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility =
                View.VISIBLE
        }
        if (!TextUtils.isEmpty(
                selectedCompMatchResult!!.relation_type!!.relation!!.score
            )
        ) {
            isRelationship = true
            requireView().findViewById<TextView>(R.id.tvRelationship).setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            requireView().findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.reslationship
                    )
                )
            requireView().findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility =
                View.VISIBLE
        }
        if (!TextUtils.isEmpty(
                selectedCompMatchResult!!.relation_type!!.partner!!.score
            )
        ) {
            isPartnership = true
            requireView().findViewById<TextView>(R.id.tvPartnership).setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            requireView().findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.partnership
                    )
                )
            requireView().findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility =
                View.VISIBLE
        }

        // update time in time picker
        val listTime = finalBirthTime.split(":")
        // TimePicker.hour and minute need API 23. On older devices the picker keeps its previous
        // time while the text field still shows the stored one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Expects "HH:mm" with a 0-23 hour, so "14:30" sets hour 14 and minute 30. The 12-hour
            // display set below does not change the stored value.
            requireView().findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).hour =
                listTime[0].toInt()
            requireView().findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).minute =
                listTime[1].toInt()
            requireView().findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet)
                .setIs24HourView(false)
        }

        // update gender in gender picker
        if (finalSelectedGender == "1") {
            requireView().findViewById<ImageView>(R.id.ivMale)
                .setImageResource(R.drawable.male_selected)
            requireView().findViewById<ImageView>(R.id.ivFemale)
                .setImageResource(R.drawable.female)
        } else {
            requireView().findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
            requireView().findViewById<ImageView>(R.id.ivFemale)
                .setImageResource(R.drawable.female_selected)
        }

        if (getView() != null) requireView().findViewById<EditText>(R.id.edNameSignUpInput)
            .setText(compMatchResult.connection!!.name.toString())

        if (getView() != null) requireView().findViewById<TextView>(R.id.edBirthDateCompleteSignUp).text =
            compMatchResult.connection!!.birth_detail!!.date_of_birth

        if (getView() != null) requireView().findViewById<TextView>(
            R.id.edBirthPlaceCompleteSignUp
        ).text =
            compMatchResult.connection!!.birth_detail!!.place_of_birth!!

        if (getView() != null) requireView().findViewById<TextView>(
            R.id.edBirthTimeCompleteSignUp
        ).text =
            compMatchResult.connection!!.birth_detail!!.time_of_birth

        val gender_edit = compMatchResult.connection!!.birth_detail!!.gender!!
        // The gender text is set only for the male or female constant. Any other value leaves the
        // previous text in place.
        if (gender_edit == Constant.GENDER_MALE.toString()) {
            if (getView() != null) requireView().findViewById<TextView>(
                R.id.edGenderCompleteSignUp
            ).text =
                Constant.male

        } else if (gender_edit == Constant.GENDER_FEMALE.toString()) {
            if (getView() != null) requireView().findViewById<TextView>(
                R.id.edGenderCompleteSignUp
            ).text =
                Constant.female
        }

        // Birth date and birth time share tvBirthDatTimeError. Gravity keeps the date message on
        // the left and the time message on the right.
        errorCheck(
            false, requireView().findViewById(
                R.id.linearBirthDate
            ), requireView().findViewById(R.id.tvBirthDate), requireView().findViewById(
                R.id.edBirthDateCompleteSignUp
            ), requireView().findViewById(
                R.id.tvBirthDatTimeError
            ), R.string.error_empty_birth_date, false, Gravity.LEFT
        )
        errorCheck(
            true, requireView().findViewById(
                R.id.linearGender
            ), requireView().findViewById(R.id.tvGender), requireView().findViewById(
                R.id.edGenderCompleteSignUp
            ), requireView().findViewById(
                R.id.tvGenderError
            ), R.string.error_empty_gender, false, Gravity.LEFT
        )
        errorCheck(
            false, requireView().findViewById(
                R.id.linearBirthTime
            ), requireView().findViewById(R.id.tvBirthTime), requireView().findViewById(
                R.id.edBirthTimeCompleteSignUp
            ), requireView().findViewById(
                R.id.tvBirthDatTimeError
            ), R.string.error_empty_birth_time, false, Gravity.RIGHT
        )
        errorCheck(
            true, requireView().findViewById(
                R.id.linearBirthPlace
            ), requireView().findViewById(R.id.tvBirthPlace), requireView().findViewById(
                R.id.edBirthPlaceCompleteSignUp
            ), requireView().findViewById(
                R.id.tvBirthPlaceError
            ), R.string.error_empty_birth_place, false, Gravity.LEFT
        )
        // The same button submits in both modes. Its label shows that an existing match will be
        // updated.
        requireView().findViewById<AppCompatTextView>(R.id.btnMatch).text = getString(
            R.string.update
        )
        requireView().findViewById<AppCompatTextView>(R.id.btnclear).visibility = View.VISIBLE
        // Reset after filling the form, so the loaded values start out as unchanged.
        IS_DATA_CHANGES = false

        (requireView().findViewById(R.id.btnclear) as AppCompatTextView).setOnClickListener {
            // leave edit mode
            IS_EDIT_MODE = false
            editMatchId = ""
            selectedCompMatchResult = null
            // Only the edit identity is dropped here. The form fields and the final* values keep
            // the loaded match's data.
            requireView().findViewById<TextView>(R.id.tvType).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llType).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.btnclear).visibility = View.GONE
        }
    }

    /**
     * Swaps the form and the loading overlay, so exactly one of them is visible. Any exception is
     * swallowed, so a call made before the view exists or after it is destroyed does nothing.
     */
    fun showCompatibilityMatchLoader(show: Boolean) {
        try {
            if (show) {
                requireView().findViewById<LinearLayout>(R.id.llData).visibility = View.GONE
                (requireView().findViewById(R.id.frameLoading) as FrameLayout?)!!.visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llData).visibility = View.VISIBLE
                (requireView().findViewById(R.id.frameLoading) as FrameLayout?)!!.visibility =
                    View.GONE
            }
        } catch (ex: Exception) {

        }
    }
}
