package com.valvinex.app.fragment

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.dataManager.RelationClass
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlinx.android.synthetic.main.fragment_new_profile_personal_info.*

class NewProfilePersonalInfoFragment : BaseFragment(), BootomSheet_ButtonClick, FragmentBackButtonClick, View.OnClickListener, BootomSheet_ButtonClick_ImgPicker {
    private var clickedDiff: Boolean = false
    private var secondaryVerifyBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var profileCompleteInfoBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var finalBirthDate: String = ""
    private var finalBirthTime: String = ""
    private var finalDifferenceBirthTime: String = ""
    private var finalBirthPlaceName: String = ""
    private var finalBirthPlaceAddress: String = ""
    private var latitude: String = ""
    private var longitude: String = ""
    private lateinit var placeAdapter: PlacesAdapter
    private val placesList = ArrayList<PlacePOJO>()
    private var gender: Int = 0
    private var finalSelectedGender: Int = 0

    private fun initView() {

        setUserImage(true)
        setTextToView()

        // This puts the cursor at the end of any text already in the search field.
        searchPlace.setSelection(searchPlace.text!!.length)

        secondaryVerifyBottomSheetBehavior = BottomSheetBehavior.from(frameSecondayVerify)

        birthDateBottomSheetBehavior = BottomSheetBehavior.from(frameBottomSheetDate)
        birthTimeBottomSheetBehavior = BottomSheetBehavior.from(frameBottomSheetTime)
        birthPlaceBottomSheetBehavior = BottomSheetBehavior.from(frameBottomSheetPlace)
        genderBottomSheetBehavior = BottomSheetBehavior.from(frameBottomSheetGender)
        placeAdapter = PlacesAdapter(requireActivity(), placesList)


        val date = PreferenceHelper.getInstance().user.dateOfBirth
        // Capping at one second before now keeps today selectable while ruling out any future
        // birth date.
        datePickerBirthDateBottomSheet.maxDate = System.currentTimeMillis() - 1000
        // The stored date is cut at fixed positions, so it must be laid out as "yyyy-MM-dd".
        // DatePicker months are zero-based, so "1990-07-15" becomes 1990, 6, 15. A shorter or
        // non-numeric string throws here.
        datePickerBirthDateBottomSheet.init(date.substring(0, 4).toInt(), date.substring(5, 7).toInt() - 1, date.substring(8,10).toInt(), object : DatePicker.OnDateChangedListener {
            override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {}
        })
        // Blocking descendant focus stops the picker fields from taking focus and opening the
        // keyboard.
        datePickerBirthDateBottomSheet.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS

        timePickerBirthTimeBottomSheet.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS
        val time = PreferenceHelper.getInstance().user.timeOfBirth
        // The hour and minute setters exist only from API 23. On older devices the picker keeps
        // its default time. The stored time must read "HH:mm", so "08:45" gives 8 and 45.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePickerBirthTimeBottomSheet.hour = time.substring(0, 2).toInt()
            timePickerBirthTimeBottomSheet.minute = time.substring(3, 5).toInt()
        }

        bottomSheetCallBack(secondaryVerifyBottomSheetBehavior)
        bottomSheetCallBack(birthDateBottomSheetBehavior)
        bottomSheetCallBack(birthTimeBottomSheetBehavior)
        bottomSheetCallBack(birthPlaceBottomSheetBehavior)
        bottomSheetCallBack(genderBottomSheetBehavior)
        bottomSheetCallBack(profileCompleteInfoBottomSheetBehavior)

        finalSelectedGender = PreferenceHelper.getInstance().user.gender.toInt()
        initNumberPickerValues()
        initRecyclerView()
        performSearchBirthPlace()

        ivRadioButton.setOnCheckedChangeListener { s, isChecked ->
            clickedDiff=isChecked
            changeViewBirthTimeDiffInterval(isChecked)
            if (isChecked)
            {
                numberPickerBottomSheetTime.visibility=View.VISIBLE
                linearBottomBirthTimeSheet.visibility=View.VISIBLE
            } else {
                // Unchecking resets the difference to "0" so an old interval is not kept once the
                // option is off.
                finalDifferenceBirthTime="0"
                numberPickerBottomSheetTime.visibility=View.GONE
                linearBottomBirthTimeSheet.visibility=View.GONE
            }
        }

        edEmailSignUpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // This runs after every edit and re-reads the login type each time. The branch can
            // therefore change if the stored user changes.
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
                    // With both login types, whether the username looks like an email decides
                    // which check runs.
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
                    // A relation id that fails to parse, or a null value, is swallowed and leaves
                    // the name empty. If several ids match, the last one wins.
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

        // ACTION_DOWN collapses any open sheet first. The event is then handed to the view's own
        // handler so its click listener still fires.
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
    private fun initializeDefaultValue()
    {
        // One exception skips every assignment after it, so later fields keep "" or 0. Gender is
        // parsed last, so a bad gender still leaves the birth details filled in.
        try
        {
            finalBirthDate = PreferenceHelper.getInstance().user.dateOfBirth
            finalBirthTime = PreferenceHelper.getInstance().user.timeOfBirth
            finalDifferenceBirthTime = PreferenceHelper.getInstance().user.difference_of_birth_time.toString()

            finalBirthPlaceName = PreferenceHelper.getInstance().user.placeOfBirth
            // Name and address both start from the same stored place, because no separate address
            // is read here.
            finalBirthPlaceAddress = PreferenceHelper.getInstance().user.placeOfBirth

            latitude = PreferenceHelper.getInstance().user.latitude
            longitude = PreferenceHelper.getInstance().user.longitude

            gender = PreferenceHelper.getInstance().user.gender.toInt()
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }


    // All four OTP boxes must be non-empty. Any empty box shows the same error and returns false.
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

    // The picker index is the minute difference divided by 5, so 35 selects 7. A value that is not
    // a multiple of 5 between 5 and 60, including 0, leaves the picker where it is.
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
}
