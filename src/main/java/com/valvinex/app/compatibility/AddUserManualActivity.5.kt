package com.valvinex.app.compatibility

import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.adapter.CompMatchAdapter
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.clickRequest as cleverTapClickRequest
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.config.Constant
import com.valvinex.app.config.launch
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.dataManager.response.CompMatchResponse
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.firebase.analytics.clickRequest as firebaseClickRequest
import com.valvinex.question.common.BootomSheet_ButtonClick

class AddUserManualActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick, MatchCompCallbacks {

    private var selectedGender: String = ""
    private var finalSelectedGender: String = ""
    private var finalBirthPlaceName: String = ""
    private var finalBirthDate: String = ""
    private var finalBirthTime: String = ""
    private var latitude: String = ""
    private var longitude: String = ""
    private var editMatchId : String = ""
    private lateinit var placeAdapter: PlacesAdapter
    private val placesList = ArrayList<PlacePOJO>()
    private var IS_EDIT_MODE: Boolean = false
    private var IS_DATA_CHANGES: Boolean = false

    companion object {

        @JvmStatic
        private fun onUserImageClick(activity: AddUserManualActivity, view: View) {
            // Taps on the profile row are blocked before the next screen launches.
            activity.findViewById<LinearLayout?>(R.id.linearProfile).isClickable = false
            // profile_count is a numeric string; more than one profile opens the selection screen,
            // otherwise a new profile is created. A non-numeric count throws.
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getUser().profile_count) && Integer.parseInt(PreferenceHelper.getInstance().getUser().profile_count) > 1) {
                launch(activity, ProfileSelectionActivity::class.java)
            } else {
                launch(activity, NewProfileActivity::class.java)
            }
        }

        /**
         * Both hide handlers do the same thing: they close the detail panel.
         */
        private fun hideDetailsFirst(activity: AddUserManualActivity, view: View) {
            activity.showHideDetailAdd(false)
        }

        private fun requestFromDetailsFirst(activity: AddUserManualActivity, contactResponse: ContactResponse, view: View) {
            // Both analytics services log the click before the request sheet opens.
            firebaseClickRequest(BaseApplication.getInstance().getFireBaseAnalyticalAPI())
            cleverTapClickRequest(BaseApplication.getInstance().getCleverTapAPI())
            activity.bottomSheetToRequest(activity, contactResponse)
        }

        private fun hideDetailsSecond(activity: AddUserManualActivity, view: View) {
            activity.showHideDetailAdd(false)
        }

        private fun requestFromDetailsSecond(activity: AddUserManualActivity, contactResponse: ContactResponse, view: View) {
            firebaseClickRequest(BaseApplication.getInstance().getFireBaseAnalyticalAPI())
            cleverTapClickRequest(BaseApplication.getInstance().getCleverTapAPI())
            activity.bottomSheetToRequest(activity, contactResponse)
        }
    }

    private fun setEditData(compMatchResult: CompMatchResult) {
        IS_EDIT_MODE = true
        editMatchId = compMatchResult.id.toString()
        // Every birth detail field must be non-null, or this throws after edit mode is already on.
        this.finalBirthDate = compMatchResult.connection!!.birth_detail!!.date_of_birth!!
        this.finalBirthPlaceName = compMatchResult.connection!!.birth_detail!!.place_of_birth!!
        this.finalBirthTime = compMatchResult.connection!!.birth_detail!!.time_of_birth!!
        this.latitude = compMatchResult.connection!!.birth_detail!!.latitude!!
        this.longitude = compMatchResult.connection!!.birth_detail!!.longitude!!
        this.finalSelectedGender = compMatchResult.connection!!.birth_detail!!.gender!!
        var dateStr = this.finalBirthDate.split("-")
        // Dates are stored as year-month-day and DatePicker months are zero-based, so "1990-07-15"
        // becomes updateDate(1990, 6, 15). A value without three numeric parts throws.
        findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).updateDate(dateStr[0].toInt(), dateStr[1].toInt() - 1, dateStr[2].toInt())
        findViewById<AppCompatEditText>(R.id.searchPlace).setText(this.finalBirthPlaceName)
        val timeStr = this.finalBirthTime.split(":")
        //Update time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The stored time is split on ":" into hour then minute, so "18:05" sets hour 18 and
            // minute 5.
            findViewById<android.widget.TimePicker>(R.id.timePickerBirthTimeBottomSheet).hour = timeStr[0].toInt();
            findViewById<android.widget.TimePicker>(R.id.timePickerBirthTimeBottomSheet).minute = timeStr[1].toInt();
            // The picker shows a 12-hour clock, but the stored hour is set as 0 to 23.
            findViewById<android.widget.TimePicker>(R.id.timePickerBirthTimeBottomSheet).setIs24HourView(false);

        }
        // Only "1" highlights the male icon; any other value, including an empty one, highlights
        // female.
        if (this.finalSelectedGender.equals("1")) {
            findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male_selected)
            findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female)
        } else {
            findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
            findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female_selected)
        }
        findViewById<AppCompatEditText>(R.id.edNameSignUpInput).setText(compMatchResult.connection!!.name.toString())
        findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).text = compMatchResult.connection!!.birth_detail!!.date_of_birth
        findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).text = compMatchResult.connection!!.birth_detail!!.place_of_birth!!
        findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text = compMatchResult.connection!!.birth_detail!!.time_of_birth
        // The gender label is set only for the male or female code; any other code leaves the
        // previous label text.
        if (compMatchResult.connection!!.birth_detail!!.gender!!.equals(Constant.GENDER_MALE.toString())) {
            findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).text = Constant.male
        } else if (compMatchResult.connection!!.birth_detail!!.gender!!.equals(Constant.GENDER_FEMALE.toString())) {
            findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).text = Constant.female
        }

        //Error setting
        errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthDate), findViewById<AppCompatTextView>(R.id.tvBirthDate), findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthDatTimeError), R.string.error_empty_birth_date, false, Gravity.LEFT)
        errorCheck(true, findViewById<LinearLayout>(R.id.linearGender), findViewById<AppCompatTextView>(R.id.tvGender), findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvGenderError), R.string.error_empty_gender, false, Gravity.LEFT)
        errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthTime), findViewById<AppCompatTextView>(R.id.tvBirthTime), findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthDatTimeError), R.string.error_empty_birth_time, false, Gravity.RIGHT)
        errorCheck(true, findViewById<LinearLayout>(R.id.linearBirthPlace), findViewById<AppCompatTextView>(R.id.tvBirthPlace), findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthPlaceError), R.string.error_empty_birth_place, false, Gravity.LEFT)
        // An edited match is already a saved contact, so the box is ticked and the save row is
        // hidden.
        findViewById<AppCompatCheckBox>(R.id.ckSaveContact).isChecked = true
        findViewById<AppCompatTextView>(R.id.btnMatch).text = getString(R.string.update);
        // Show the clear button, which resets the form back to add mode

        findViewById<AppCompatTextView>(R.id.btnclear).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.linearsave).visibility = View.GONE

        // This listener replaces any earlier one. It returns the form to add mode by clearing
        // every field, the gender icons, the location and the place suggestions.
        findViewById<AppCompatTextView>(R.id.btnclear).setOnClickListener {
            setIS_EDIT_MODE(false)
            findViewById<AppCompatCheckBox>(R.id.ckSaveContact).isChecked = false
            findViewById<AppCompatTextView>(R.id.btnclear).visibility = View.GONE
            findViewById<LinearLayout>(R.id.linearsave).visibility = View.VISIBLE
            findViewById<AppCompatEditText>(R.id.edNameSignUpInput).setText("")
            findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).text = ""
            findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text = ""
            findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).text = ""
            findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).text = ""
            findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.genders)
            findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
            findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female)
            findViewById<AppCompatEditText>(R.id.edtSearch).setText("");
            setDialogFor("")
            selectedGender = ""
            finalSelectedGender = ""
            finalBirthPlaceName = ""
            finalBirthDate = ""
            finalBirthTime = ""
            latitude = ""
            longitude = ""
            findViewById<AppCompatEditText>(R.id.searchPlace).setText("")
            setDefaultDateAndTime()
            findViewById<AppCompatTextView>(R.id.tvActionTitle).setText(getString(R.string.add_new_match));
            placesList.clear();
            placeAdapter.notifyDataSetChanged()
            findViewById<AppCompatTextView>(R.id.btnMatch).text = getString(R.string.match);
        }
        // Filling the form sets no pending changes, so the loaded values are the baseline.
        IS_DATA_CHANGES = false
    }

    private fun setUsers(response: CompMatchResponse?) {
        // The response and its results must be non-null, and results must be an ArrayList at
        // runtime, or this throws.
        setCompMatchAdapter(CompMatchAdapter(response!!.results!! as ArrayList<CompMatchResult>, this));
        findViewById<RecyclerView>(R.id.rvValvinexContacts).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvValvinexContacts).adapter = getCompMatchAdapter()
    }

    private fun updateSingleContact(contactResponse: ContactResponse) {
        val contactResponses = ArrayList<ContactResponse>()
        contactResponses.add(contactResponse)
        // UpdateContact takes a list, so the single contact is wrapped in a one-item list.
        ContactData.UpdateContact(contactResponses, true, UpdateSingleContactCallback()).execute()
    }

}
