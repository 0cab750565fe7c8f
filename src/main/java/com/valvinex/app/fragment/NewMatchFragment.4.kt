package com.valvinex.app.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.shawnlin.numberpicker.NumberPicker
import com.valvinex.app.R
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PermissionUtils
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.custom_component.ToolTipHelper
import com.valvinex.app.custom_component.ToolTipLayout
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.question.common.BootomSheet_ButtonClick

/**
 * Form for a match partner's name, gender, birth date, time and place. Each value is picked in its
 * own bottom sheet, and the fragment handles all clicks itself.
 */
class NewMatchFragment : BaseFragment(), BootomSheet_ButtonClick, View.OnClickListener {

    private lateinit var placeAdapter: PlacesAdapter
    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Localized label of the picked gender, used for display. finalSelectedGender holds its code
     * instead ("1" male, "2" female).
     */
    var selectedGender: String = ""
    var finalSelectedGender: String = ""
    var finalBirthPlaceName: String = ""
    var finalBirthDate: String = ""
    var finalBirthTime: String = ""
    /**
     * Mirrors the time-difference switch. finalDifferenceBirthTime is emptied whenever the switch
     * is turned off.
     */
    private var clickedDiff: Boolean = false
    var finalDifferenceBirthTime = ""
    private var latitude = ""
    private var longitude = ""
    private val placesList = ArrayList<PlacePOJO>()


    @SuppressLint("ClickableViewAccessibility")
    private fun intiView() {
        val isMain = PreferenceHelper.getInstance().user.is_main
        // The search bar is hidden only when is_main is false.
        if (isMain == false) {
            requireView().findViewById<LinearLayout>(R.id.llSearch).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llSearch).visibility = View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(R.id.btnInvite).setOnClickListener {
            // Without contact permission the request is made first. Only when it is already
            // granted does the tap switch the parent pager to page 2.
            if (!PermissionUtils.isContactGranted(requireContext())) {
                PermissionUtils.requestPermissions(
                    this@NewMatchFragment,
                    PERMISSION_CONTACT,
                    arrayOf(android.Manifest.permission.READ_CONTACTS)
                )
            } else {
                (this.parentFragment as MatchFragment).selectPagerItem(2)
            }
        }
        selectType()
        // The time-difference row starts hidden on every view setup.
        requireView().findViewById<LinearLayout>(R.id.llTimeDiffrence).visibility = View.GONE
        requireView().findViewById<View>(R.id.viewTimeDiffrence).visibility = View.GONE

        birthDateBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<View>(R.id.frameBottomSheetDate))
        birthTimeBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<View>(R.id.frameBottomSheetTime))
        birthPlaceBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<View>(R.id.frameBottomSheetPlace))
        genderBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<View>(R.id.frameBottomSheetGender))

        // All four sheets share the same state callback.
        bottomSheetCallBack(birthDateBottomSheetBehavior)
        bottomSheetCallBack(birthTimeBottomSheetBehavior)
        bottomSheetCallBack(birthPlaceBottomSheetBehavior)
        bottomSheetCallBack(genderBottomSheetBehavior)

        // The adapter wraps placesList itself, so later clear() and notifyDataSetChanged() calls
        // on that list update the shown places.
        placeAdapter = PlacesAdapter(requireContext(), placesList)

        // Blocking descendant focus keeps the picker's inner text fields from taking focus, so
        // values are chosen by scrolling.
        requireView().findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)
            .setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS)
        // One second before now, so a birth date later than the moment the view is built cannot be
        // picked.
        requireView().findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).maxDate =
            System.currentTimeMillis() - 1000
        requireView().findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet)
            .setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS)

        requireView().findViewById<LinearLayout>(R.id.linearBirthDate).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearBirthTime).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearBirthPlace).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearGender).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llGenderMale).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llGenderFemale).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btnDoneBirthDateBottomSheet)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btnDoneBirthTimeBottomSheet)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput)
            .setOnClickListener(this)
        requireView().findViewById<View>(R.id.viewProfile).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btnDoneGender).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.ivSearch).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.ivClose).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.btnMatch).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.edtSearch).setOnClickListener(this)

        requireView().findViewById<AppCompatEditText>(R.id.edtSearch)
            .addTextChangedListener(
                EditAddTextChangeListener(
                    requireView().findViewById(R.id.edtSearch)
                )
            )

        // The focus listener can fire after the view is destroyed, when requireView() would throw.
        // Each lookup is therefore first guarded by a null-safe view?.findViewById.
        try {
            requireView().findViewById<AppCompatEditText>(R.id.edtSearch)
                .setOnFocusChangeListener { _, hasFocus ->
                    if (view?.findViewById<View>(R.id.edtSearch) != null) {
                        if (requireView().findViewById<AppCompatEditText>(R.id.edtSearch).text != null) {
                            // The search hint is hidden while the field has focus or holds text,
                            // and shown in every other case.
                            if (hasFocus || requireView().findViewById<AppCompatEditText>(R.id.edtSearch).text!!.isNotEmpty()) {
                                if (view?.findViewById<View>(R.id.tvHintSearch) != null) {
                                    requireView().findViewById<AppCompatTextView>(R.id.tvHintSearch).visibility =
                                        View.GONE
                                }
                            } else {
                                if (view?.findViewById<View>(R.id.tvHintSearch) != null) {
                                    requireView().findViewById<AppCompatTextView>(R.id.tvHintSearch).visibility =
                                        View.VISIBLE
                                }
                            }
                        } else {
                            if (view?.findViewById<View>(R.id.tvHintSearch) != null) {
                                requireView().findViewById<AppCompatTextView>(R.id.tvHintSearch).visibility =
                                    View.VISIBLE
                            }
                        }
                    } else {
                        if (view?.findViewById<View>(R.id.tvHintSearch) != null) {
                            requireView().findViewById<AppCompatTextView>(R.id.tvHintSearch).visibility =
                                View.VISIBLE
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Defaults are set before the switch listener is attached, so setting them does not
        // trigger it.
        setDefaultDateAndTime()
        initNumberPickerValues()

        requireView().findViewById<SwitchCompat>(R.id.ivRadioButton)
            .setOnCheckedChangeListener { compoundButton, isChecked ->
                clickedDiff = isChecked
                // The interval row, picker and sheet section are shown or hidden together with the
                // switch.
                changeViewBirthTimeDiffInterval(isChecked)
                if (isChecked) {
                    requireView().findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearBottomBirthTimeSheet).visibility =
                        View.VISIBLE
                } else {
                    // An old interval is dropped so it cannot outlive the switch being turned off.
                    finalDifferenceBirthTime = ""
                    requireView().findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearBottomBirthTimeSheet).visibility =
                        View.GONE
                }
            }
        requireView().findViewById<View>(R.id.viewProfile)
            .setOnTouchListener(object :
                View.OnTouchListener {
                // On ACTION_DOWN any expanded sheet is collapsed first. The event is then passed
                // to the view's own onTouchEvent so its click listener still fires.
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if ((event?.action) == MotionEvent.ACTION_DOWN) {
                        collapseIfExpanded()
                    }
                    if (v != null) {
                        return v.onTouchEvent(event)
                    }
                    return true
                }
            })
        initRecyclerView()
        performSearchBirthPlace()


        //        ToolTip for Save Text
        val view1 = LayoutInflater.from(requireContext()).inflate(R.layout.tooltip_layout, null)
        (view1.findViewById(R.id.tvToolTip) as TextView).text =
            getString(R.string.save_search)
        val toolTip =
            ToolTipHelper.create(requireContext(), view1 as ToolTipLayout)
        toolTip.height = ViewGroup.LayoutParams.WRAP_CONTENT
        toolTip.width = ViewGroup.LayoutParams.WRAP_CONTENT

        requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Only non-empty text triggers the check. Emptying the field leaves its current
                // error state unchanged.
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        editInputErrorCheck(
                            requireView().findViewById(R.id.linearInput),
                            requireView().findViewById(R.id.edNameSignUpInput),
                            false
                        )
                    }
                }
            })

        requireView().findViewById<AppCompatTextView>(R.id.btnclear).setOnClickListener {
            // Clearing leaves edit mode and hides its own button, so the form returns to a new,
            // empty entry.
            IS_EDIT_MODE = false
            requireView().findViewById<AppCompatTextView>(R.id.btnclear).visibility = View.GONE
            requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput).setText("")
            requireView().findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp)
                .setText("")
            requireView().findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp)
                .setText("")
            requireView().findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp)
                .setText("")
            requireView().findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp)
                .setText("")
            requireView().findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.genders)
            requireView().findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
            requireView().findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female)
            requireView().findViewById<AppCompatEditText>(R.id.edtSearch).setText("")
            // Resets the view fields first, then the stored selections, coordinates and place
            // results. Afterwards the date and time defaults are restored so the pickers are not
            // left blank.
            setDialogFor("")
            selectedGender = ""
            finalSelectedGender = ""
            finalBirthPlaceName = ""
            finalBirthDate = ""
            finalBirthTime = ""
            latitude = ""
            longitude = ""
            requireView().findViewById<AppCompatEditText>(R.id.searchPlace).setText("")
            setDefaultDateAndTime()
            // The place list is emptied in place because the adapter holds this same list.
            placesList.clear()
            placeAdapter.notifyDataSetChanged()
            // Edit mode may have changed the button label. It is restored to the plain match text.
            requireView().findViewById<AppCompatTextView>(R.id.btnMatch)
                .setText(getString(R.string.match))
        }

        // The "or" divider and the invite button are shown only to the main user, the same rule
        // used for the search bar above.
        if (!PreferenceHelper.getInstance().user.is_main) {
            requireView().findViewById<LinearLayout>(R.id.llOr).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.btnInvite).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llOr).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.btnInvite).visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun performSearchBirthPlace() {
        requireView().findViewById<AppCompatEditText>(R.id.searchPlace)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // Moves the caret to the end of the text as it was before the change.
                    requireView().findViewById<EditText>(R.id.searchPlace)
                        .setSelection(requireView().findViewById<AppCompatEditText>(R.id.searchPlace).text!!.length)
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Every keystroke in the place field starts a lookup when online. Offline,
                    // only a dialog with a no-op callback is shown, and the list is left
                    // unchanged.
                    if (NetInfo.isInternetConnected(requireContext())) {
                        getPlacesData(s.toString())
                        // The place list is refreshed right after each lookup call.
                        placeAdapter.notifyDataSetChanged()
                    } else {
                        NetInfo.showInterNetDialog(
                            requireActivity(),
                            object : () -> Unit {
                                override fun invoke() {
                                }
                            }
                        )
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
    }


    private fun selectFemale() {
        requireView().findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
        requireView().findViewById<ImageView>(R.id.ivFemale)
            .setImageResource(R.drawable.female_selected)
        selectedGender = getString(R.string.title_female)
        // Female is sent as code "2". Both gender icons are reset each time, so only one is ever
        // shown as selected.
        finalSelectedGender = "2"
    }

    private fun selectMale() {
        requireView().findViewById<ImageView>(R.id.ivMale)
            .setImageResource(R.drawable.male_selected)
        requireView().findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female)
        selectedGender = getString(R.string.title_male)
        // Male is sent as code "1".
        finalSelectedGender = "1"
    }

}
