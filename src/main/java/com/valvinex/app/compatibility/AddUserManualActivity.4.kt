package com.valvinex.app.compatibility

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.shawnlin.numberpicker.NumberPicker
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.callbacks.RecyclerItemClickListener
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.custom_component.ToolTipHelper
import com.valvinex.app.custom_component.ToolTipLayout
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class AddUserManualActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick, MatchCompCallbacks {

    /**
     * Any edit to name, place or gender sets this to true, and nothing in this class resets it.
     */
    var IS_DATA_CHANGES = false
    private lateinit var placeAdapter: PlacesAdapter
    private var selectedGender: String = ""
    private var finalSelectedGender: String = ""
    private var finalBirthPlaceName: String = ""
    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var finalBirthTime: String = ""
    private var clickedDiff: Boolean = false
    private var finalDifferenceBirthTime: String = ""
    private val placesList = ArrayList<PlacePOJO>()
    private var position: Int = 0

    private fun initRecyclerView() {
        val rvBirthPlaceBottomSheet = findViewById<RecyclerView>(R.id.rvBirthPlaceBottomSheet)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvBirthPlaceBottomSheet.layoutManager = mLayoutManager
        rvBirthPlaceBottomSheet.itemAnimator = DefaultItemAnimator()

        rvBirthPlaceBottomSheet.addItemDecoration(ItemOffsetDecoration(this, R.dimen.dimen_5_dp))
        rvBirthPlaceBottomSheet.adapter = placeAdapter
        rvBirthPlaceBottomSheet.addOnItemTouchListener(RecyclerItemClickListener(this@AddUserManualActivity, rvBirthPlaceBottomSheet, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onLongItemClick(view: View, position: Int) {

            }

            override fun onItemClick(view: View, position: Int) {
                try {
                    hideKeyboard(this@AddUserManualActivity)
                    placeAdapter.notifyDataSetChanged()

                    // Setting this text fires the searchPlace TextWatcher, so when online it also
                    // starts another places lookup for the chosen name.
                    findViewById<AppCompatEditText>(R.id.searchPlace).setText(placesList[position].getPlaceText.toString())
                    this@AddUserManualActivity.setBirthPlace(placesList[position].getPlaceAddress.toString())
                    finalBirthPlaceName = placesList[position].getPlaceText.toString()

                    IS_DATA_CHANGES = true

                    getPlacesById(placesList[position].placeId)
                    // Non-null here because intiView assigns this behavior before it calls
                    // initRecyclerView.
                    birthPlaceBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }

        }))
    }

    /**
     * Function to call initialize views.
     */
    private fun intiView() {
        setUserImage()
        findViewById<LinearLayout>(R.id.llTimeDiffrence).visibility = View.GONE
        findViewById<View>(R.id.viewTimeDiffrence).visibility = View.GONE

        // BottomSheetBehavior.from requires each frame to be a CoordinatorLayout child with a
        // bottom sheet behavior, or it throws.
        birthDateBottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetDate))
        birthTimeBottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetTime))
        birthPlaceBottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetPlace))
        genderBottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetGender))
        // The sheet callbacks are attached before any sheet can be opened by the click listeners
        // below.
        bottomSheetCallBack(birthDateBottomSheetBehavior)
        bottomSheetCallBack(birthTimeBottomSheetBehavior)
        bottomSheetCallBack(birthPlaceBottomSheetBehavior)
        bottomSheetCallBack(genderBottomSheetBehavior)
        // placeAdapter is lateinit and initRecyclerView reads it, so it must be created before the
        // call to initRecyclerView below.
        placeAdapter = PlacesAdapter(this, placesList)

        val datePickerBirthDateBottomSheet = findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)
        // Blocking descendant focus stops the picker's inner text fields from taking focus, so
        // values change only by scrolling or tapping.
        datePickerBirthDateBottomSheet.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS
        // Subtracting one second keeps the current moment out of range, so a future birth date can
        // never be picked.
        datePickerBirthDateBottomSheet.maxDate = System.currentTimeMillis() - 1000
        findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).descendantFocusability = TimePicker.FOCUS_BLOCK_DESCENDANTS
        findViewById<FloatingActionButton>(R.id.ivBack).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearBirthDate).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearBirthTime).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearBirthPlace).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearGender).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llGenderMale).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llGenderFemale).setOnClickListener(this)

        findViewById<AppCompatButton>(R.id.btnDoneBirthDateBottomSheet).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnDoneBirthTimeBottomSheet).setOnClickListener(this)
        val edNameSignUpInput = findViewById<AppCompatEditText>(R.id.edNameSignUpInput)
        edNameSignUpInput.setOnClickListener(this)
        val viewProfile = findViewById<View>(R.id.viewProfile)
        viewProfile.setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnDoneGender).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.ivSearch).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.ivClose).setOnClickListener(this)

        findViewById<AppCompatTextView>(R.id.btnMatch).setOnClickListener(this)
        val edtSearch = findViewById<AppCompatEditText>(R.id.edtSearch)
        edtSearch.setOnClickListener(this)
        edtSearch.addTextChangedListener(EditAddTextChangeListener(edtSearch))
        setDefaultDateAndTime()
        initNumberPickerValues()

        findViewById<SwitchCompat>(R.id.ivRadioButton).setOnCheckedChangeListener { _, isChecked ->
            clickedDiff = isChecked
            changeViewBirthTimeDiffInterval(isChecked)
            if (isChecked) {
                findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linearBottomBirthTimeSheet).visibility = View.VISIBLE
            } else {
                // Turning the switch off drops any chosen time difference, so a stale value isn't
                // kept once the interval view is hidden.
                finalDifferenceBirthTime = ""

                findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).visibility = View.GONE
                findViewById<LinearLayout>(R.id.linearBottomBirthTimeSheet).visibility = View.GONE
            }
        }
        viewProfile.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> collapseIfExpanded()
            }

            // Any touch first collapses an open sheet. The view still gets the event, so its click
            // listener fires too. A null view counts as handled.
            v?.onTouchEvent(event) ?: true
        })

        initRecyclerView()
        performSearchBirthPlace()

        // The tooltip is inflated with no parent, so its size comes from the wrap-content values
        // set on the window.
        val v = LayoutInflater.from(applicationContext).inflate(R.layout.tooltip_layout, null) as ToolTipLayout
        v.findViewById<TextView>(R.id.tvToolTip).text = getString(R.string.save_search)
        val window = ToolTipHelper.create(applicationContext, v)
        window.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.width = WindowManager.LayoutParams.WRAP_CONTENT

        findViewById<AppCompatCheckBox>(R.id.ckSaveContact).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            }
        })
        edNameSignUpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Clearing the field neither marks data as changed nor touches the error state.
                // Only non-empty text clears the input error.
                if (s.isNotEmpty()) {
                    IS_DATA_CHANGES = true
                    editInputErrorCheck(findViewById<LinearLayout>(R.id.linearInput), findViewById<AppCompatEditText>(R.id.edNameSignUpInput), false)
                }
            }
        })
    }

    private fun performSearchBirthPlace() {
        findViewById<AppCompatEditText>(R.id.searchPlace).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                val searchPlace = findViewById<AppCompatEditText>(R.id.searchPlace)
                // Keeps the cursor at the end of the text before each edit.
                searchPlace.setSelection(searchPlace.text!!.length)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A lookup runs on every text change while online. Offline, a dialog is shown
                // whose retry does nothing.
                if (NetInfo.isInternetConnected(this@AddUserManualActivity)) {
                    getPlacesData(s.toString())
                    placeAdapter.notifyDataSetChanged()
                } else {
                    NetInfo.showInterNetDialog(this@AddUserManualActivity, object : InternetDialogCallback {
                        override fun onStatusRetry() {
                        }
                    })
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * Function for init default select gender Female.
     */
    private fun selectFemale() {
        findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
        findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female_selected)
        IS_DATA_CHANGES = true
        selectedGender = getString(R.string.title_female)
        // finalSelectedGender holds the code (female "2", male "1"), while selectedGender holds
        // the localized display title.
        finalSelectedGender = "2"
    }

    /**
     * Function for init default select gender male.
     */
    private fun selectMale() {
        findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male_selected)
        findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female)
        IS_DATA_CHANGES = true
        selectedGender = getString(R.string.title_male)
        finalSelectedGender = "1"
    }

    /**
     * Sends the request and refreshes the contact once it succeeds.
     */
    internal fun sendRequest(request: SendRequest, contactResponse: ContactResponse) {
        WebService.getInstance().sendRequest(request, object : RemoteCallback<RequestStatusResponse>() {

            override fun onSuccess(response: RequestStatusResponse?) {
                showHideDetailAdd(false)
                // The timestamp comes from the device clock at the moment of success, not from the
                // response.
                contactResponse.updatedTs = getServerDateFromTimestamp(System.currentTimeMillis())
                updateSingleContact(contactResponse)
            }

            override fun onFailed(message: String, errorCode: Int) {
                mProgressDialog.hideDialog()
            }

            override fun onFailure(call: Call<RequestStatusResponse>, t: Throwable) {
                mProgressDialog.hideDialog()
            }

            override fun onUnauthorized(message: String) {
                mProgressDialog.hideDialog()
                // An unauthorized reply is handled as an expired session.
                setDialogFor("SessionExpired")
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                mProgressDialog.hideDialog()
                Log.d("onUnExpectedError", message)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mProgressDialog.hideDialog()
                showAPIFailError(this@AddUserManualActivity, object : ServerErrorRetry {
                    override fun onStatusRetry() {
                        // Retry resends the same request with the same contact object, with no
                        // limit on how often.
                        sendRequest(request, contactResponse)
                    }
                })
            }

        })
    }

    /**
     * Function for set birth Place.
     */
    private fun setBirthPlace(birthPlaceName: String) {
        // Only the comma-split form of the full address is shown. finalBirthPlaceName keeps the
        // short place text.
        val birthPlace = Utils.splitWithDelimeter(birthPlaceName, ",")
        findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).text = birthPlace
    }

    /**
     * Function for set default date and time in Calendar components.
     */
    private fun setDefaultDateAndTime() {
        // Defaults apply only while no birth time has been chosen. Otherwise the stored value is
        // left alone and only logged.
        if (TextUtils.isEmpty(finalBirthTime)) {
            val datePickerBirthDateBottomSheet = findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)
            // DatePicker months are zero-based, so 6 means July and the default shown is 15 July
            // 1985.
            datePickerBirthDateBottomSheet.updateDate(1985, 6, 15)
            datePickerBirthDateBottomSheet.maxDate = System.currentTimeMillis() - 1000
            // The hour and minute setters need API 23. On older devices the time picker keeps its
            // own default.
            if (Build.VERSION.SDK_INT >= 23) {
                val timePickerBirthTimeBottomSheet = findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet)
                timePickerBirthTimeBottomSheet.hour = 12
                timePickerBirthTimeBottomSheet.minute = 0
                timePickerBirthTimeBottomSheet.setIs24HourView(false)
            }
        } else {
            Log.d("BIRTHTIME", finalBirthTime)
        }
    }

    companion object {

        /**
         * Opens the score screen for the contact with every relation type that has a score.
         */
        private fun onSetDetailsClick(singleContactResponse: ContactResponse, context: AddUserManualActivity, view: View) {
            val listRequestType = ArrayList<Int>()
            // Each of friendship, relationship and partnership must be non-null or this throws. A
            // type is listed only when its score is non-empty, always in the order friendship,
            // relationship, partnership. If no type has a score, the list is empty.
            if (!TextUtils.isEmpty(singleContactResponse.friendship!!.score)) listRequestType.add(Constant.FRIENDSHIP.toInt())
            if (!TextUtils.isEmpty(singleContactResponse.relationship!!.score)) listRequestType.add(Constant.RELATIONSHIP.toInt())
            if (!TextUtils.isEmpty(singleContactResponse.partnership!!.score)) listRequestType.add(Constant.PARTNERSHIP.toInt())

            val bundle = Bundle()
            bundle.putString(Constant.COMPATIBILITY_USER_NAME, singleContactResponse.name)
            bundle.putBoolean(Constant.FROM_COMP_LIST, true)
            // The id is passed as a string, so the receiving screen must read it with getString.
            bundle.putString(Constant.COMPATIBILITY_USER_ID, singleContactResponse.id.toString())
            bundle.putString(Constant.CONNECTION_ID, singleContactResponse.connectionId)
            bundle.putSerializable(Constant.CONTACT_RESPONSE, singleContactResponse)
            bundle.putIntegerArrayList(Constant.REQUEST_TYPE, listRequestType)
            context.launchWithData(ViewScoreActivity::class.java, bundle)
        }
    }


}
