/*
 * Collects a new child profile's birth date, birth time, birth place, relation and gender through
 * five bottom sheets, then hands the values to SignUpNameInputActivity. A tap on a form row
 * toggles that row's sheet through bottomExpandAndCollapsed, and every sheet shares one callback
 * that dims the form and locks the rows while it is open. Picks are held in the final* fields, and
 * the birth place coordinates come from a second, asynchronous Places lookup made after a
 * prediction is chosen. When the screen is opened after a profile purchase, the purchase API runs
 * first and its profile id is put into bundleMain, which Proceed copies into the outgoing bundle
 * along with the payment details.
 */
package com.valvinex.app.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.adapter.RelationAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.RecyclerItemClickListener
import com.valvinex.app.clevertap.addedNewChildProfile
import com.valvinex.app.clevertap.childUpdate
import com.valvinex.app.clevertap.purchaseChildProfile
import com.valvinex.app.clevertap.signUpTob
import com.valvinex.app.clevertap.viewMultiProfileSelected
import com.valvinex.app.config.Constant.Companion.FROM_PROFILE_PURCHASE
import com.valvinex.app.config.Constant.Companion.GENDER_FEMALE
import com.valvinex.app.config.Constant.Companion.GENDER_MALE
import com.valvinex.app.config.Constant.Companion.GENDER_OTHER
import com.valvinex.app.config.Constant.Companion.IS_BLANK_PROFILE
import com.valvinex.app.config.Constant.Companion.IS_RAZOR_PAY
import com.valvinex.app.config.Constant.Companion.IS_STAR_POINT
import com.valvinex.app.config.Constant.Companion.KEY_BUNDLE
import com.valvinex.app.config.Constant.Companion.KEY_GENDER
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_ADD_NEW_PROFILE
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_BIRTH_DATE
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_BIRTH_PLACE_ADDRESS
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_BIRTH_PLACE_LATITUDE
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_BIRTH_PLACE_LONGITUDE
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_BIRTH_PLACE_NAME
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_BIRTH_PLACE_TIMEZONE
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_BIRTH_TIME
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_BIRTH_TIME_DIFF
import com.valvinex.app.config.Constant.Companion.KEY_INTENT_RELATION
import com.valvinex.app.config.Constant.Companion.KEY_PAYMENT_TYPE
import com.valvinex.app.config.Constant.Companion.KEY_RAZOR_TRANSACTION_ID
import com.valvinex.app.config.Constant.Companion.Mix_Payment
import com.valvinex.app.config.Constant.Companion.PAYMENT_MIX_PAYTM
import com.valvinex.app.config.Constant.Companion.PAYMENT_OPTION_ONLINE
import com.valvinex.app.config.Constant.Companion.PAYMENT_OPTION_STAR_POINTS
import com.valvinex.app.config.Constant.Companion.PAYMENT_ORDER_ID
import com.valvinex.app.config.Constant.Companion.PROFILE_ID
import com.valvinex.app.config.Constant.Companion.PURCHASE_REQUEST
import com.valvinex.app.config.Constant.Companion.SESSION_EXPIRED
import com.valvinex.app.config.Constant.Companion.STAR_POINTS
import com.valvinex.app.config.Constant.Companion.Star_Points
import com.valvinex.app.config.Constant.Companion.Successed
import com.valvinex.app.config.Constant.Companion.online
import com.valvinex.app.config.Constant.Companion.placeSerach_tag
import com.valvinex.app.config.Constant.Companion.place_not_found
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.doLogout
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showKeyboard
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.dataManager.RelationClass
import com.valvinex.app.dataManager.request.PurchaseRequest
import com.valvinex.app.dataManager.response.PurchaseProfileResponse
import com.valvinex.app.firebase.analytics.addedNewChildProfile
import com.valvinex.app.firebase.analytics.childUpdate
import com.valvinex.app.firebase.analytics.purchaseChildProfile
import com.valvinex.app.firebase.analytics.signUpTob
import com.valvinex.app.firebase.analytics.viewMultiProfileSelected
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import java.util.ArrayList
import java.util.Collections

import kotlinx.android.synthetic.main.activity_add_new_profile.*

import retrofit2.Call

/**
 * Implements View.OnClickListener so that one onClick method dispatches every row and button by
 * view id. Implements BootomSheet_ButtonClick so that the session-expired dialog reports back
 * through positiveBtnClicked.
 */
class AddNewProfileActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick {
    private var TAG: String = "AddNewProfileActivity"
    private lateinit var relationAdapter: RelationAdapter
    /**
     * The date, time and relation picks start empty, and Proceed refuses to continue while any of
     * them is still empty. finalRelationId is not checked; it is sent under KEY_INTENT_RELATION.
     */
    private var finalBirthDate = ""
    private var finalBirthTime = ""
    private var finalRelation = ""
    private var finalRelationId = ""
    /**
     * Minutes chosen on the interval picker. The field starts at "5", which is the first displayed
     * value, so a picker that is never touched still matches it. The ivRadioButton listener forces
     * it to "0" when the interval switch is turned off.
     */
    private var finalDifferenceBirthTime: String = "5"
    private var finalBirthPlaceName = ""
    private var finalBirthPlaceAddress = ""
    /**
     * Latitude and longitude are cleared whenever a prediction is picked and are filled only when
     * getPlacesById succeeds. While either is empty, Proceed does not advance.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    private var timezone: String = ""
    /**
     * Backing list shared with placeAdapter. getPlacesData clears it and refills it on each
     * successful prediction response.
     */
    private val placesList = ArrayList<PlacePOJO>()
    private val relationList = ArrayList<RelationClass>()

    /**
     * The behaviors are nullable but are all assigned in initView before any listener can fire.
     * The !! uses elsewhere rely on that order.
     */
    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var relationBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Mirrors the interval switch. Proceed sends finalDifferenceBirthTime only when this is true
     * and sends "0" otherwise.
     */
    private var clickedDiff = false
    /**
     * Extras from the launching screen; initView requires them. After a successful purchase it
     * also carries PROFILE_ID, and Proceed passes it on.
     */
    var bundleMain: Bundle = Bundle();
    /**
     * Records which dialog is showing so that positiveBtnClicked can act on it. Only
     * SESSION_EXPIRED is assigned in this class.
     */
    var dialogFor: String = "";

    private lateinit var placeAdapter: PlacesAdapter
    /**
     * When a flag is true, tapping that gender option selects it. Selecting one option sets its
     * own flag false and the other flag true, so repeated taps on the current choice are ignored
     * but switching still works.
     */
    private var femaleCheck = true
    private var maleCheck = true
    /**
     * selectedGender is the label shown to the user. finalSelectedGender is the value sent on: "1"
     * or "2" from a manual pick, or the relation's own gender otherwise.
     */
    private var selectedGender: String = ""
    private var finalSelectedGender = ""
    /**
     * Logs the screen view to Firebase and CleverTap before building the form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_profile)

        viewMultiProfileSelected(
            BaseApplication.instance.fireBaseAnalyticalAPI,
            "Add New Child Profile Screen"
        )
        viewMultiProfileSelected(BaseApplication.instance.cleverTapAPI, "Add New Child Profile Screen")
        initView()
    }

    private fun initView() {
        // The !! throws if the caller did not supply a bundle under KEY_BUNDLE, so every launch of
        // this screen must include one.
        bundleMain = intent.getBundleExtra(KEY_BUNDLE)!!
        llBottom.visibility = View.GONE
        // Places the cursor after any text already in the search field.
        searchPlace.setSelection(searchPlace.text!!.length)
        // Each behavior is obtained from its FrameLayout, so these frames must be children of a
        // CoordinatorLayout in the layout.
        birthDateBottomSheetBehavior =
            BottomSheetBehavior.from<FrameLayout>(frameBottomSheetDate)
        birthTimeBottomSheetBehavior =
            BottomSheetBehavior.from<FrameLayout>(frameBottomSheetTime)
        birthPlaceBottomSheetBehavior =
            BottomSheetBehavior.from<FrameLayout>(frameBottomSheetPlace)
        relationBottomSheetBehavior =
            BottomSheetBehavior.from<FrameLayout>(frameBottomSheetRelation)
        genderBottomSheetBehavior =
            BottomSheetBehavior.from<FrameLayout>(frameBottomSheetGender)
        // The frames are made visible only after their behaviors are attached, so the sheets start
        // in the behavior's own state.
        frameBottomSheetGender.visibility = View.VISIBLE
        frameBottomSheetPlace.visibility = View.VISIBLE
        frameBottomSheetTime.visibility = View.VISIBLE
        frameBottomSheetDate.visibility = View.VISIBLE
        frameBottomSheetRelation.visibility = View.VISIBLE
        // The adapter is created here because initRecyclerView attaches it to the list and the
        // search callbacks notify it.
        placeAdapter = PlacesAdapter(this, placesList)

        // Attaches the same dimming and row-locking callback to each of the five sheets.
        bottomSheetCallBack(birthDateBottomSheetBehavior)
        bottomSheetCallBack(birthTimeBottomSheetBehavior)
        bottomSheetCallBack(birthPlaceBottomSheetBehavior)
        bottomSheetCallBack(relationBottomSheetBehavior)
        bottomSheetCallBack(genderBottomSheetBehavior)


        // Blocking descendant focus keeps the pickers' inner editable fields from taking focus, so
        // values change only by scrolling.
        datePickerBirthDateBottomSheet.descendantFocusability =
            ViewGroup.FOCUS_BLOCK_DESCENDANTS

        timePickerBirthTimeBottomSheet.descendantFocusability =
            ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // Must run before the switch listener below, which reads displayedValues from this picker.
        initNumberPickerValues()

        // initialize recycler view
        initRecyclerView()

        // intiRecycler View
        intiRelationRecycler()
        // Installs the search watcher, then seeds the pickers with the default date and time.
        performSearchBirthPlace()
        setDefaultDateAndTime()
        // The purchase call runs only when the caller flagged a profile purchase. The cast throws
        // if PURCHASE_REQUEST is missing or holds another type.
        if (bundleMain.getBoolean(FROM_PROFILE_PURCHASE)) {
            purchaseProfile(
                bundleMain.getString(PAYMENT_ORDER_ID),
                bundleMain.getSerializable(PURCHASE_REQUEST) as PurchaseRequest
            )
        }

        // Turning the switch on reads the picker's current label, for example value 3 gives
        // displayedValues[2], which is "15", and shows the picker. Turning it off stores "0" and
        // hides the picker. Both paths first add or strip the interval prefix on the birth time
        // text.
        ivRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            this.clickedDiff = isChecked
            changeViewBirthTimeDiffInterval(isChecked)
            if (isChecked) {
                finalDifferenceBirthTime = numberPickerBottomSheetTime.displayedValues[numberPickerBottomSheetTime.value - 1]
                numberPickerBottomSheetTime.visibility = View.VISIBLE
                linearBottomBirthTimeSheet.visibility = View.VISIBLE
            } else {
                finalDifferenceBirthTime = "0"
                numberPickerBottomSheetTime.visibility = View.GONE
                linearBottomBirthTimeSheet.visibility = View.GONE
            }
        }
        // on click listeners
        linearBirthDate.setOnClickListener(this)
        linearBirthTime.setOnClickListener(this)
        linearBirthPlace.setOnClickListener(this)
        linearRelation.setOnClickListener(this)
        ivRadioButton.setOnClickListener(this)
        linearGender.setOnClickListener(this)
        btnProceedCompleteSignUp.setOnClickListener(this)
        btnDoneBirthDateBottomSheet.setOnClickListener(this)
        btnDoneBirthTimeBottomSheet.setOnClickListener(this)
        viewCompleteSignUp.setOnClickListener(this)
        llGenderMale.setOnClickListener(this)
        llGenderFemale.setOnClickListener(this)

        btnDoneGender.setOnClickListener(this)

    }
    /*
    * relation recycler
    * */
    private fun intiRelationRecycler() {
        // Sorts the list that the application object returns by RelationClass's natural ordering,
        // then copies it into relationList for the adapter.
        val relations = BaseApplication.instance.relations
        Collections.sort(relations)
        relationList.addAll(relations)
        relationAdapter = RelationAdapter(this, relationList)

        var lLayoutRelation = LinearLayoutManager(this)
        lLayoutRelation.orientation = LinearLayoutManager.VERTICAL
        rvRelation.layoutManager = lLayoutRelation

        rvRelation.adapter = relationAdapter


        // Picking a relation can also fix the gender: relations whose gender is GENDER_OTHER
        // unlock the gender sheet, while male and female relations set and lock the gender
        // themselves.
        rvRelation.addOnItemTouchListener(
            RecyclerItemClickListener(
                this,
                rvBirthPlaceBottomSheet,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        try {
                            hideKeyboard(this@AddNewProfileActivity)
                            // Shows the chosen relation, then clears any gender error, because
                            // this pick may already supply a gender.
                            edRelation.text = relationList[position].value.toString()
                            errorCheck(
                                true,
                                linearGender,
                                tvGender,
                                edGenderCompleteSignUp,
                                tvGenderError,
                                R.string.error_empty_gender,
                                false,
                                Gravity.RIGHT
                            )
                            // The !! throws on a null value. The generic catch below absorbs it,
                            // which leaves the sheet open and the fields partly updated.
                            finalRelation = relationList[position].value!!
                            finalRelationId = relationList[position].id.toString()
                            // Takes the relation's gender as the outgoing value. The GENDER_OTHER
                            // branch clears it again, so the user must pick a gender on the sheet.
                            finalSelectedGender = relationList[position].gender.toString()
                            // Resets the gender chooser to its unselected look and re-arms both
                            // flags so that either option can be tapped.
                            if (relationList[position].gender == GENDER_OTHER) {
                                btnDoneGender.isClickable = true
                                llGenderMale.isClickable = true
                                llGenderFemale.isClickable = true
                                btnDoneGender.visibility = View.VISIBLE
                                ivMale.setImageResource(R.drawable.male)
                                ivFemale.setImageResource(R.drawable.female)
                                ivGender.setImageResource(R.drawable.genders)
                                edGenderCompleteSignUp.text = resources.getString(R.string.select)
                                finalSelectedGender = ""
                                femaleCheck = true
                                maleCheck = true

                            } else if (relationList[position].gender == GENDER_MALE) {
                                btnDoneGender.isClickable = false
                                llGenderMale.isClickable = false
                                llGenderFemale.isClickable = false
                                btnDoneGender.visibility = View.GONE
                                selectedGender = getResources().getString(R.string.title_male)
                                ivMale.setImageResource(R.drawable.male_selected)
                                ivFemale.setImageResource(R.drawable.female)
                                ivGender.setImageResource(R.drawable.male_small)
                                edGenderCompleteSignUp.text =
                                    resources.getString(R.string.title_male)
                            } else if (relationList[position].gender == GENDER_FEMALE) {
                                btnDoneGender.isClickable = false
                                llGenderMale.isClickable = false
                                llGenderFemale.isClickable = false
                                btnDoneGender.visibility = View.GONE
                                selectedGender = getResources().getString(R.string.title_female)
                                ivMale.setImageResource(R.drawable.male)
                                ivFemale.setImageResource(R.drawable.female_selected)
                                ivGender.setImageResource(R.drawable.female_small)
                                edGenderCompleteSignUp.text =
                                    resources.getString(R.string.title_female)
                            }

                            // Collapsing the sheet fires the shared callback, which hides the
                            // overlay and unlocks the rows.
                            relationBottomSheetBehavior!!.state =
                                BottomSheetBehavior.STATE_COLLAPSED
                        } catch (e: ArrayIndexOutOfBoundsException){
                            e.printStackTrace()
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onLongItemClick(view: View, position: Int) {}
                })
        )

    }

    override fun onClick(v: View?) {
        // The !! throws if a null view is passed. Any id not listed below falls through to the
        // empty else branch.
        when (v!!.id) {
           // Opening a row first resets that row to its normal, non-error styling, then toggles
           // its sheet.
           R.id.linearBirthDate -> {
                errorCheck(
                    false,
                    linearBirthDate,
                    tvBirthDate,
                    edBirthDateCompleteSignUp,
                    tvBirthDatTimeError,
                    R.string.error_empty_birth_date,
                    false,
                    Gravity.LEFT
                )
                bottomExpandAndCollapsed(birthDateBottomSheetBehavior!!)
            }
           R.id.linearBirthTime -> {
                errorCheck(
                    false,
                    linearBirthTime,
                    tvBirthTime,
                    edBirthTimeCompleteSignUp,
                    tvBirthDatTimeError,
                    R.string.error_empty_birth_time,
                    false,
                    Gravity.RIGHT
                )
                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior!!)
            }
           // The gender sheet opens only once edRelation shows something other than the select
           // label, that is, after a relation has been chosen.
           R.id.linearGender -> {
                errorCheck(
                    true,
                    linearGender,
                    tvGender,
                    edGenderCompleteSignUp,
                    tvGenderError,
                    R.string.error_empty_gender,
                    false,
                    Gravity.RIGHT
                )
                if (edRelation.text.toString() != getString(R.string.select)) {
                    bottomExpandAndCollapsed(genderBottomSheetBehavior!!)
                }
            }
            // Relation uses the transparent background path of errorCheck, as the gender row does.
            R.id.linearRelation -> {
                errorCheck(
                    true,
                    linearRelation,
                    tvRelation,
                    edRelation,
                    tvRelationError,
                    R.string.error_empty_relation,
                    false,
                    Gravity.LEFT
                )
                bottomExpandAndCollapsed(relationBottomSheetBehavior!!)
            }
            // isSelected is true when no relation has been picked yet. In that case the tap only
            // shows the empty-relation message as a toast.
            R.id.llGenderMale -> {
                var isSelected = TextUtils.isEmpty(finalRelation)
                if(!isSelected){
                    // maleCheck is false right after male was chosen, so a second tap on male
                    // changes nothing.
                    if (maleCheck) {
                        ivMale.setImageResource(R.drawable.male_selected)
                        ivFemale.setImageResource(R.drawable.female)
                        ivGender.setImageResource(R.drawable.male_small)
                        femaleCheck = true
                        maleCheck = false
                        selectedGender = getResources().getString(R.string.title_male)
                        // A manual pick stores "1" for male and "2" for female in the code below.
                        // This overrides whatever value the relation supplied.
                        finalSelectedGender = "1"
                        edGenderCompleteSignUp.text = selectedGender
                    }
                }else{
                    val msg =  getString(R.string.error_empty_relation)
                    Utils.toast(this,msg)
                }
            }
            // Mirror of the male handler: it requires a relation, ignores repeat taps and stores
            // "2" with the female label.
            R.id.llGenderFemale -> {
                var isSelected = TextUtils.isEmpty(finalRelation)
                if(!isSelected){
                    if (femaleCheck) {
                        ivMale.setImageResource(R.drawable.male)
                        ivFemale.setImageResource(R.drawable.female_selected)
                        ivGender.setImageResource(R.drawable.female_small)
                        femaleCheck = false
                        maleCheck = true
                        selectedGender = getResources().getString(R.string.title_female)
                        finalSelectedGender = "2"
                        edGenderCompleteSignUp.text = selectedGender
                    }
                }else{
                    val msg =  getString(R.string.error_empty_relation)
                    Utils.toast(this,msg)
                }
            }
            // Moves the search cursor to the end before opening, and bottomExpandAndCollapsed then
            // focuses the field and shows the keyboard.
            R.id.linearBirthPlace -> {
                errorCheck(
                    false,
                    linearBirthPlace,
                    tvBirthPlace,
                    edBirthPlaceCompleteSignUp,
                    tvBirthPlaceError,
                    R.string.error_empty_birth_place,
                    false,
                    Gravity.LEFT
                )
                searchPlace.setSelection(searchPlace.text!!.length)
                bottomExpandAndCollapsed(birthPlaceBottomSheetBehavior!!)
            }
            R.id.btnProceedCompleteSignUp -> {
                // Proceed needs date, time, place name, coordinates, gender and relation.
                if (finalBirthDate.isNotEmpty() && finalBirthTime.isNotEmpty() && finalBirthPlaceName.isNotEmpty() && latitude.isNotEmpty() && longitude.isNotEmpty() && finalSelectedGender.isNotEmpty() && finalRelation.isNotEmpty()) {
                    // Disables the button so that a quick second tap cannot launch the next screen
                    // twice. onResume turns it back on when the user returns.
                    btnProceedCompleteSignUp.isClickable = false
                    btnProceedCompleteSignUp.isEnabled = false
                    // pass data to activity
                    val bundle = Bundle()
                    bundle.putString(KEY_INTENT_BIRTH_DATE, finalBirthDate)
                    bundle.putString(KEY_INTENT_BIRTH_TIME, finalBirthTime)
                    // The interval is sent only while the switch is on. Otherwise "0" is sent even
                    // if the picker holds another value.
                    if (clickedDiff) {
                        bundle.putString(KEY_INTENT_BIRTH_TIME_DIFF, finalDifferenceBirthTime)
                    } else {
                        bundle.putString(KEY_INTENT_BIRTH_TIME_DIFF, "0")
                    }
                    bundle.putString(KEY_INTENT_BIRTH_PLACE_NAME, finalBirthPlaceName)
                    bundle.putString(KEY_INTENT_BIRTH_PLACE_ADDRESS, finalBirthPlaceAddress)
                    bundle.putString(KEY_INTENT_BIRTH_PLACE_LATITUDE, latitude)
                    bundle.putString(KEY_INTENT_BIRTH_PLACE_LONGITUDE, longitude)
                    bundle.putString(KEY_INTENT_BIRTH_PLACE_TIMEZONE, timezone)
                    // Flags the next screen that this is a new profile rather than the user's own
                    // sign-up.
                    bundle.putBoolean(KEY_INTENT_ADD_NEW_PROFILE, true)
                    bundle.putString(KEY_INTENT_RELATION, finalRelationId)
                    bundle.putString(KEY_GENDER, finalSelectedGender)
                    // The payment, blank-profile and profile id values are copied unchanged from
                    // bundleMain. PROFILE_ID may have been filled in by purchaseProfile's success
                    // handler.
                    bundle.putString(PAYMENT_ORDER_ID, bundleMain.getString(PAYMENT_ORDER_ID))
                    bundle.putBoolean(IS_RAZOR_PAY, bundleMain.getBoolean(IS_RAZOR_PAY))
                    bundle.putBoolean(IS_STAR_POINT, bundleMain.getBoolean(IS_STAR_POINT))
                    bundle.putString(KEY_RAZOR_TRANSACTION_ID, bundleMain.getString(KEY_RAZOR_TRANSACTION_ID))
                    bundle.putString(STAR_POINTS, bundleMain.getString(STAR_POINTS))
                    bundle.putBoolean(IS_BLANK_PROFILE, bundleMain.getBoolean(IS_BLANK_PROFILE))
                    bundle.putString(PROFILE_ID,bundleMain.getString(PROFILE_ID))
                    launchWithData(this,SignUpNameInputActivity::class.java,bundle)

                } else {
                    // Each missing field is marked separately, so several rows can show error
                    // styling at once.
                    if (finalBirthDate.isEmpty()) {
                        errorCheck(
                            false,
                            linearBirthDate,
                            tvBirthDate,
                            edBirthDateCompleteSignUp,
                            tvBirthDatTimeError,
                            R.string.error_empty_birth_date,
                            true,
                            Gravity.LEFT
                        )
                    }
                    // Birth date and birth time share tvBirthDatTimeError. When both are missing,
                    // this later call sets that view's text and gravity last.
                    if (finalBirthTime.isEmpty()) {
                        errorCheck(
                            false,
                            linearBirthTime,
                            tvBirthTime,
                            edBirthTimeCompleteSignUp,
                            tvBirthDatTimeError,
                            R.string.error_empty_birth_time,
                            true,
                            Gravity.RIGHT
                        )
                    }
                    if (finalBirthPlaceName.isEmpty()) {
                        errorCheck(
                            false,
                            linearBirthPlace,
                            tvBirthPlace,
                            edBirthPlaceCompleteSignUp,
                            tvBirthPlaceError,
                            R.string.error_empty_birth_place,
                            true,
                            Gravity.LEFT
                        )
                    }
                    // Missing coordinates are reported on the birth place row, because the name
                    // can be set while getPlacesById has not yet returned or has failed.
                    if (latitude.isEmpty() && longitude.isEmpty()) {
                        errorCheck(
                            false,
                            linearBirthPlace,
                            tvBirthPlace,
                            edBirthPlaceCompleteSignUp,
                            tvBirthPlaceError,
                            R.string.error_empty_birth_place,
                            true,
                            Gravity.LEFT
                        )
                    }
                    if (finalSelectedGender.isEmpty()) {
                        errorCheck(
                            false,
                            linearGender,
                            tvGender,
                            edGenderCompleteSignUp,
                            tvGenderError,
                            R.string.error_empty_gender,
                            true,
                            Gravity.RIGHT
                        )
                    }
                    if (finalRelation.isEmpty()) {
                        errorCheck(
                            false,
                            linearRelation,
                            tvRelation,
                            edRelation,
                            tvRelationError,
                            R.string.error_empty_relation,
                            true,
                            Gravity.LEFT
                        )
                    }
                }
            }
            // A tap on the dimming overlay collapses whichever sheets are expanded.
            R.id.viewCompleteSignUp -> collapseIfExpanded()
            // DatePicker months are zero-based, so 1 is added; the default picker month of 6 is
            // sent as 7. The parts are joined as year-month-day with dashes, each padded by
            // formatDateAndTime.
            R.id.btnDoneBirthDateBottomSheet -> {
                birthDateBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                finalBirthDate = formatDateAndTime(
                    datePickerBirthDateBottomSheet.year
                ) + "-" + formatDateAndTime(datePickerBirthDateBottomSheet.month + 1) + "-" + formatDateAndTime(
                    datePickerBirthDateBottomSheet.dayOfMonth
                )
                edBirthDateCompleteSignUp.text = finalBirthDate
                // The chosen date is reported as a "DOB" child update to both analytics back ends.
                var firebaseAnalytics = BaseApplication.instance.fireBaseAnalyticalAPI
                childUpdate(firebaseAnalytics, "DOB", finalBirthDate)

                var clevertap = BaseApplication.instance.cleverTapAPI
                childUpdate(clevertap, "DOB", finalBirthDate)
            }
            R.id.btnDoneBirthTimeBottomSheet -> {
                birthTimeBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                // TimePicker.hour and minute exist only from API 23, so older devices read
                // currentHour and currentMinute instead.
                // The stored form is hour, ":", minute and a fixed ":00" for seconds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    finalBirthTime = formatDateAndTime(
                        timePickerBirthTimeBottomSheet.hour
                    ) + ":" + formatDateAndTime(timePickerBirthTimeBottomSheet.minute) + ":00"

                    var firebaseAnalytics = BaseApplication.instance.fireBaseAnalyticalAPI
                    childUpdate(firebaseAnalytics, "TOB", finalBirthTime)

                    var clevertap = BaseApplication.instance.cleverTapAPI
                    childUpdate(clevertap, "TOB", finalBirthTime)

                    edBirthTimeCompleteSignUp.text = finalBirthTime
                    // The time text was just replaced, so the interval prefix is applied again
                    // when the switch is on.
                    changeViewBirthTimeDiffInterval(clickedDiff)
                } else {
                    // On devices below API 23 only the text is updated. The "TOB" analytics calls
                    // are made only in the branch above.
                    finalBirthTime = formatDateAndTime(
                        timePickerBirthTimeBottomSheet.currentHour
                    ) + ":" + formatDateAndTime(timePickerBirthTimeBottomSheet.currentMinute) + ":00"
                    edBirthTimeCompleteSignUp.text = finalBirthTime
                    changeViewBirthTimeDiffInterval(clickedDiff)
                }
            }
            // Collapses the sheet and shows the current label. Both API branches set the text the
            // same way.
            R.id.btnDoneGender -> {
                genderBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    edGenderCompleteSignUp.text = selectedGender

                } else {
                    edGenderCompleteSignUp.text = selectedGender
                }
                // childUpdate is sent only to Firebase here, while signUpTob is sent to both
                // Firebase and CleverTap.
                var firebaseAnalytics = BaseApplication.instance.fireBaseAnalyticalAPI
                childUpdate(firebaseAnalytics, "Gender", selectedGender)
                signUpTob(firebaseAnalytics, selectedGender)

                var clevertap = BaseApplication.instance.cleverTapAPI
                signUpTob(clevertap, selectedGender)
            }

            else ->{

            }
        }
    }

    /*
    *
    * recycler view
    *
    * */
    private fun initRecyclerView() {
        // Sets up the list of place predictions shown in the birth place sheet.
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvBirthPlaceBottomSheet.layoutManager = linearLayoutManager
        rvBirthPlaceBottomSheet.itemAnimator = DefaultItemAnimator()
        //Adding item decoration
        rvBirthPlaceBottomSheet.addItemDecoration(
            ItemOffsetDecoration(
                this,
                R.dimen.dimen_5_dp
            )
        )
        rvBirthPlaceBottomSheet.adapter = placeAdapter

        // Picking a prediction stores its name and address at once and starts the coordinate
        // lookup.
        rvBirthPlaceBottomSheet.addOnItemTouchListener(
            RecyclerItemClickListener(
                this,
                rvBirthPlaceBottomSheet,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        try {
                            hideKeyboard(this@AddNewProfileActivity)
                            placeAdapter.notifyDataSetChanged()
                            // setText fires the search watcher, so choosing a prediction also
                            // starts a new autocomplete query for that name.
                            searchPlace.setText(placesList[position].getPlaceText.toString())
                            edBirthPlaceCompleteSignUp.text =
                                placesList[position].getPlaceAddress.toString()
                            finalBirthPlaceName = placesList[position].getPlaceText.toString()
                            finalBirthPlaceAddress = placesList[position].getPlaceAddress.toString()
                            // Coordinates arrive asynchronously; the name and address are stored
                            // first, and latitude and longitude are cleared and only set again
                            // when fetchPlace succeeds.
                            latitude = ""
                            longitude = ""
                            getPlacesById(placesList[position].placeId)
                            birthPlaceBottomSheetBehavior!!.state =
                                BottomSheetBehavior.STATE_COLLAPSED
                        } catch (e: ArrayIndexOutOfBoundsException){
                            e.printStackTrace()
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onLongItemClick(view: View, position: Int) {
                        // Do Nothing
                    }
                })
        )
    }


    /**
     * Requests only the ID and LAT_LNG fields for the chosen prediction. The !! throws if the
     * prediction has no place id.
     */
    private fun getPlacesById(placeId: String?) {
        val placeFields: List<Place.Field> = listOf(
            Place.Field.ID,
            Place.Field.LAT_LNG
        )
        val request = FetchPlaceRequest.builder(placeId!!, placeFields)
            .build()

        // A new Places client is created for each lookup.
        val placesClient = Places.createClient(this)
        // Stores both coordinates as decimal strings. These are the values Proceed checks and
        // sends.
        placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place
            Log.i(TAG, place_not_found + place.latLng!!.latitude)
            latitude = place.latLng!!.latitude.toString()
            longitude = place.latLng!!.longitude.toString()

        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                Log.e(
                    placeSerach_tag,
                    place_not_found + exception.message
                )
            }
        }
    }

    // Fetches autocomplete predictions for the typed place name and refreshes the list
    private fun getPlacesData(searchQuery: String?) {
        // Sends the typed text as an autocomplete query on a new client.
        val placesClient: PlacesClient = Places.createClient(this)
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setQuery(searchQuery)
                .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                placesList.clear()
                for (prediction in response.autocompletePredictions) {
                    Log.i(TAG, prediction.getPrimaryText(null).toString())
                    val placeA = PlacePOJO(
                        prediction.placeId,
                        prediction.getPrimaryText(null).toString(),
                        prediction.getFullText(null).toString()
                    )
                    // Each prediction becomes a PlacePOJO holding its place id, primary text and
                    // full text, and the adapter is notified after each one is added.
                    placesList.add(placeA)
                    placeAdapter.notifyDataSetChanged()
                }
            }.addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    Log.e(
                        placeSerach_tag,
                        place_not_found + exception.message
                    )
                }
            }
    }

    /**
     * The picker works on positions 1 to 12 and displays the matching labels. A position maps to
     * values[newVal - 1], for example position 1 gives "5" and position 12 gives "60".
     */
    private fun initNumberPickerValues() {
        val values = arrayOf("5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60")
        numberPickerBottomSheetTime.minValue = 1
        numberPickerBottomSheetTime.maxValue = values.size
        numberPickerBottomSheetTime.displayedValues = values
        numberPickerBottomSheetTime.orientation = LinearLayout.HORIZONTAL
        // Each change updates the label under the picker and the stored interval together.
        numberPickerBottomSheetTime.setOnValueChangedListener { picker, oldVal, newVal ->
            tvErrorRateTimeBottomSheet.text =
                getString(R.string.birth_time_diff) + values[newVal - 1] + " "
            finalDifferenceBirthTime = values[newVal - 1]
        }
    }

    /**
     * Adds the birth_time_diff string in front of the shown birth time while the switch is on, and
     * removes it when the switch is off.
     */
    private fun changeViewBirthTimeDiffInterval(checked: Boolean) {
        if (checked) {
            // The contains check stops the prefix from being added twice when this runs again
            // after a new time is picked.
            if (!edBirthTimeCompleteSignUp.text.toString()
                    .contains(getString(R.string.birth_time_diff), false)
            )
                edBirthTimeCompleteSignUp.text =
                    getString(R.string.birth_time_diff) + edBirthTimeCompleteSignUp.text

        } else {
            // Removes every occurrence of the prefix, which leaves only the time text.
            edBirthTimeCompleteSignUp.text = edBirthTimeCompleteSignUp.text.toString()
                .replace(getString(R.string.birth_time_diff), "", false)
        }
    }

    /**
     * Formats one date or time part with the zero_leading string resource as its pattern.
     */
    private fun formatDateAndTime(inputText: Int): String {
        return String.format(getString(R.string.zero_leading), inputText)
    }

    /**
     * Seeds the date picker with its default date; the month argument is zero-based.
     */
    private fun setDefaultDateAndTime() {
        datePickerBirthDateBottomSheet.updateDate(
            1985,
            6,
            15
        )
        // Caps the picker at one second before now, so a future birth date cannot be chosen.
        datePickerBirthDateBottomSheet.maxDate = System.currentTimeMillis() - 1000;
        // The hour and minute setters exist only from API 23, so older devices keep the picker's
        // own initial time. Newer devices start at 12:00 in 12-hour display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePickerBirthTimeBottomSheet.hour = 12
            timePickerBirthTimeBottomSheet.minute = 0
            timePickerBirthTimeBottomSheet.setIs24HourView(false)
        }
    }

    /**
     * Checks each sheet on its own, so every sheet that is expanded is collapsed, not only the
     * first one found.
     */
    private fun collapseIfExpanded() {
        if (birthDateBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthDateBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (birthTimeBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthTimeBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (birthPlaceBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthPlaceBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (genderBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            genderBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        if (relationBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            relationBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onBackPressed() {
        // when every bottom sheet is collapsed perform the normal back action,
        // otherwise collapse the expanded bottom sheet
        if (birthDateBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
            if (birthTimeBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                if (birthPlaceBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (genderBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (relationBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            super.onBackPressed()
                        } else {
                            collapseIfExpanded()
                        }
                    } else {
                        collapseIfExpanded()
                    }
                } else {
                    collapseIfExpanded()
                }
            } else {
                collapseIfExpanded()
            }
        } else {
            collapseIfExpanded()
        }
    }

    /**
     * Toggles one sheet: anything other than expanded becomes expanded, and expanded becomes
     * collapsed.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>) {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Only the birth place sheet takes focus for its search field and opens the keyboard.
            if (bottomSheetBehavior == birthPlaceBottomSheetBehavior) {
                searchPlace.requestFocus()
                showKeyboard(this)
            }
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * The !! requires the behavior to be set, so this must run after the behaviors are created in
     * initView.
     */
    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        bottomSheetBehavior!!.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // While any sheet moves, the overlay follows its slide offset as alpha and all
                // five rows stop taking taps.
                viewCompleteSignUp.visibility = View.VISIBLE
                viewCompleteSignUp.alpha = slideOffset
                linearBirthDate.isClickable = false
                linearBirthTime.isClickable = false
                linearBirthPlace.isClickable = false
                linearRelation.isClickable = false
                linearGender.isClickable = false
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed state hides the keyboard and overlay and unlocks the rows. An
                // expanded sheet keeps the form locked.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    hideKeyboard(this@AddNewProfileActivity)
                    viewCompleteSignUp.visibility = View.GONE
                    linearBirthDate.isClickable = true
                    linearBirthTime.isClickable = true
                    linearBirthPlace.isClickable = true
                    linearRelation.isClickable = true
                    linearGender.isClickable = true
                }
            }
        })
    }

    /**
     * Shows the session-expired sheet with only an OK label. The empty second label is passed for
     * the other button. The activity receives the button callbacks.
     */
    private fun bottomSheetDialogSessionExpired() {
        Utils.bottomSheetDialog(
            getString(R.string.title_session_header),
            getString(R.string.message_session_expired),
            getString(R.string.ok),
            "",
            this,
            this
        )
    }


    // shows or clears the error state of an input row
    private fun errorCheck(
        isGenderInput: Boolean,
        linearView: LinearLayout,
        tvOtpRequest: TextView,
        edOtpInput: TextView,
        tvMessage: TextView,
        msg: Int,
        isShowMessage: Boolean,
        align: Int
    ) {
        // The message view is hidden before either styling path runs.
        tvMessage.visibility = View.GONE

        if (!isShowMessage) {
            // The gender and relation rows go transparent, while the other rows return to the
            // normal input background.
            if (isGenderInput) {
                linearView.setBackgroundColor(Color.TRANSPARENT)
            } else {
                linearView.setBackgroundResource(R.drawable.linear_enter_mobile_back)
            }
            // Restores the normal text colour on both the row title and its value.
            tvOtpRequest.setTextColor(
                ContextCompat.getColor(
                    this, R.color.tv_title_desc
                )
            )
            edOtpInput.setTextColor(
                ContextCompat.getColor(
                    this, R.color.tv_title_desc
                )
            )
            // The message text is set even in this path, so it is ready if the view is shown
            // later.
            tvMessage.setText(msg)
        } else {
            // The error path gives the row the error background and turns the title and value red.
            linearView.setBackgroundResource(R.drawable.shape_error_otp)
            tvOtpRequest.setTextColor(
                ContextCompat.getColor(
                    this, R.color.tv_error_red
                )
            )
            edOtpInput.setTextColor(
                ContextCompat.getColor(
                    this, R.color.tv_error_red
                )
            )
            // The alignment follows the row's side of the layout: LEFT for date, place and
            // relation, RIGHT for time and gender.
            tvMessage.gravity = align
            tvMessage.setText(msg)
        }
    }

    /*
    * api call to purchase the profile
    * */
    private fun purchaseProfile(orderID: String?, purchaseRequest: PurchaseRequest) {
        // Runs only with a connection. The loading indicator stays until one of the callbacks
        // below hides it.
        if (NetInfo.isInternetConnected(this)) {
            showLoadingWithOutCheck(this)
            // The !! calls throw if the preferences singleton is absent or if orderID is null.
            WebService.instance.purchaseProfile(
                PreferenceHelper.INSTANCE!!.parentToken,
                orderID!!,
                purchaseRequest,
                object : RemoteCallback<PurchaseProfileResponse>() {
                    override
                    // A server error offers a retry, which repeats the same call with the same
                    // order id and request.
                    fun onFiveHundredServerError(errorCode: Int) {
                        hideLoading(this@AddNewProfileActivity)
                        showAPIFailError(this@AddNewProfileActivity, object : OnRetryClicked {
                            override fun onRetryClicked() {
                                purchaseProfile(orderID, purchaseRequest)
                            }
                        })
                    }

                    override
                    // Puts the returned profile id into bundleMain so that Proceed forwards it.
                    // Then it reports the added profile and the purchase to both analytics back
                    // ends.
                    fun onSuccess(response: PurchaseProfileResponse?) {
                        hideLoading(this@AddNewProfileActivity)
                        bundleMain.putString(PROFILE_ID,response!!.profile_id)
                        addedNewChildProfile(
                            BaseApplication.instance.fireBaseAnalyticalAPI,
                            PreferenceHelper.instance.user.id.toString(),
                            Successed
                        )
                        addedNewChildProfile(
                            BaseApplication.instance.cleverTapAPI,
                            PreferenceHelper.instance.user.id.toString(),
                            Successed
                        )
                        // The payment label comes from the activity intent's KEY_PAYMENT_TYPE
                        // extra, not from bundleMain.
                        purchaseChildProfile(
                            BaseApplication.instance.fireBaseAnalyticalAPI,
                            getPaymentType()
                        )
                        purchaseChildProfile(
                            BaseApplication.instance.cleverTapAPI,
                            getPaymentType()
                        )
                    }

                    override
                    // Marks the dialog as SESSION_EXPIRED before showing it, so that OK leads to
                    // doLogout.
                    fun onUnauthorized(msg: String) {
                        hideLoading(this@AddNewProfileActivity)
                        dialogFor = SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override
                    // Unexpected errors, failed responses and call failures only hide the loading
                    // indicator, and the user stays on the form.
                    fun onUnExpectedError(errorCode: Int, errorMessage: String, blockTime: String) {
                        hideLoading(this@AddNewProfileActivity)
                    }

                    override
                    fun onFailed(errorMessage: String, errorCode: Int) {
                        hideLoading(this@AddNewProfileActivity)
                    }

                    override
                    fun onFailure(call: Call<PurchaseProfileResponse>, t: Throwable) {

                        hideLoading(this@AddNewProfileActivity)
                    }
                })
        } else {
            // Without a connection a dialog is shown, but its retry handler is empty, so the
            // purchase is not sent again from here.
            NetInfo.showInterNetDialog(this, object : OnRetryClicked {
                override fun onRetryClicked() {

                }
            })
        }
    }

    /**
     * Logs out only when the open dialog is the session-expired one.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == SESSION_EXPIRED) {
            doLogout(this)
        }
    }

    override fun negativeBtnClicked() {
        // Do Nothing
    }

    override fun onScreenTouch() {

    }
    /**
     * Maps the payment type extra to an analytics label. A missing extra, an unknown value or any
     * exception yields an empty string.
     */
    private fun getPaymentType(): String {
        try {
            if (intent.hasExtra(KEY_PAYMENT_TYPE)) {
                val type = intent.getIntExtra(KEY_PAYMENT_TYPE, 0)
                if (type == PAYMENT_OPTION_STAR_POINTS) {
                    return Star_Points
                } else if (type == PAYMENT_OPTION_ONLINE) {
                    return online
                } else if (type == PAYMENT_MIX_PAYTM) {
                    return Mix_Payment
                } else {
                    return ""
                }
            } else {
                return ""
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Every keystroke in the search field triggers a prediction query when the device is online.
     */
    private fun performSearchBirthPlace() {


        searchPlace.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Moves the cursor to the end before each change, including changes made by
                // setText.
                searchPlace.setSelection(searchPlace.text!!.length)
            }

            override fun afterTextChanged(s: Editable) {// Do nothing

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Offline typing shows the no-connection dialog instead, and its retry handler
                // does nothing.
                if (NetInfo.isInternetConnected(this@AddNewProfileActivity)) {
                    // call for searched results
                    getPlacesData(s.toString())
                    // This notify runs before the asynchronous query returns, so it redraws the
                    // current list. The new predictions are notified in getPlacesData.
                    placeAdapter.notifyDataSetChanged()
                } else {
                    NetInfo.showInterNetDialog(this@AddNewProfileActivity, object : OnRetryClicked {
                        override fun onRetryClicked() {

                        }
                    })
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-enables Proceed, which was disabled when the next screen was launched, once the user
        // returns to this screen.
        btnProceedCompleteSignUp.isClickable = true
        btnProceedCompleteSignUp.isEnabled = true

    }
}
