package com.valvinex.app.compatibility

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.adapter.CompMatchAdapter
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.NewCompatibilityResponse
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.FragmentBackButtonSingleton
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlin.jvm.internal.Ref
import retrofit2.Call

/**
 * Screen for entering another person's birth details by hand and requesting a compatibility match.
 * The form state is kept in fields that are cleared after a successful request.
 */
class AddUserManualActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick, MatchCompCallbacks {

    lateinit var compMatchAdapter: CompMatchAdapter

    private lateinit var placeAdapter: PlacesAdapter
    private var mCall: Call<ArrayList<NewCompatibilityResponse>>? = null
    private var TAG = AddUserManualActivity::class.java.simpleName


    private var compMatchResult: Int = 0

    private var position: Int = 0

    private var IS_DATA_CHANGES: Boolean = false

    private var selectedsendNewMatchRequest: SendNewMatchRequest? = null
    private var selectedCompMatchResult: CompMatchResult? = null


    var dialogFor: String = ""
    private var selectedGender: String = ""


    private var finalSelectedGender: String = ""
    private var finalBirthPlaceName: String = ""
    private var finalBirthDate: String = ""

    private var finalBirthTime: String = ""
    private var finalDifferenceBirthTime: String = ""

    private var latitude: String = ""
    private var longitude: String = ""

    private var mProgressDialog = CustomRequestDialog()

    var IS_EDIT_MODE: Boolean = false
    var editMatchId: String = ""

    private val placesList = ArrayList<PlacePOJO>()

    /**
     * Shows the loader first. Only the failure callbacks and a non-empty success response hide it
     * again.
     */
    fun addNewCompatibility(b: SendNewMatchRequest) {
        showCompatibilityMatchLoader(true)


        mCall = WebService.getInstance().addNewCompatibility(b)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<NewCompatibilityResponse>?>() {
            override fun onFailure(
                call: Call<ArrayList<NewCompatibilityResponse>?>,
                t: Throwable,
            ) {

            }

            override fun onSuccess(response: ArrayList<NewCompatibilityResponse>?) {
                try {
                    // A null or empty response leaves the form filled in and launches nothing.
                    if (response != null && response.size != 0) {

                        findViewById<AppCompatEditText>(R.id.edNameSignUpInput).setText("")
                        findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).setText("")
                        findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).setText("")
                        findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).setText("")
                        findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).setText("")
                        findViewById<AppCompatCheckBox>(R.id.ckSaveContact).isChecked = false
                        findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.genders)

                        // Clears the form and all cached selections so the screen is blank when
                        // the user returns from the score screen.
                        dialogFor = ""
                        selectedGender = ""
                        finalSelectedGender = ""
                        finalBirthPlaceName = ""
                        finalBirthDate = ""
                        finalDifferenceBirthTime = ""
                        finalBirthTime = ""
                        latitude = ""
                        longitude = ""

                        placesList.clear()

                        placeAdapter.notifyDataSetChanged()

                        val txtSmartPhone = b.name
                        val bundle = Bundle()
                        bundle.putString(Constant.COMPATIBILITY_USER_NAME, txtSmartPhone)
                        bundle.putSerializable(Constant.SCORE_PRECENTAGE, response)
                        bundle.putIntegerArrayList(Constant.REQUEST_TYPE, b.requestType)
                        bundle.putString(Constant.COMPATIBILITY_USER_ID, "")
                        // The comparison is case-sensitive, so only exactly "1" counts as saving
                        // the score. In that case the connection id comes from the first response
                        // element.
                        if (b.save_score.equals("1", false)) {
                            // If connection is null, the !! throws and the catch below shows the
                            // "connection id not found" sheet instead of launching.
                            bundle.putString(Constant.CONNECTION_ID, response[0].connection!!.id)
                        } else {
                            bundle.putBoolean(Constant.NO_CONNECTION, true)
                        }
                        bundle.putString(Constant.BIRTH_DATE, b.dob)
                        bundle.putString(Constant.BIRTH_PLACE, b.pob)
                        bundle.putString(Constant.BIRTH_TIME, b.tob)
                        bundle.putString(Constant.GENDER, b.gender)
                        bundle.putString(Constant.KEY_LATITUDE, b.latitude)
                        bundle.putString(Constant.KEY_LONGITUDE, b.longitude)
                        bundle.putString(Constant.SAVE_CONECTION, b.save_score)
                        launchWithData(this@AddUserManualActivity, ViewScoreActivity::class.java, bundle)

                        showCompatibilityMatchLoader(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showCompatibilityMatchLoader(false)
                    // Set before showing the sheet so the button callback can tell which dialog
                    // was answered.
                    dialogFor = "ApiFail"
                    bottomSheetShowDialog(getString(R.string.connection_id_not_found))
                }
            }

            override fun onFailed(message: String, errorCode: Int) {
                showCompatibilityMatchLoader(false)
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                showCompatibilityMatchLoader(false)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                val activity = this@AddUserManualActivity
                // Retries the same request from the error dialog
                showAPIFailError(activity) { activity.addNewCompatibility(b) }
            }

            override fun onUnauthorized(message: String) {

            }

        })
    }

    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Toggles between expanded and collapsed, and keeps FragmentBackButtonSingleton in step with
     * the new state. The behavior must be non-null, or the !! throws.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        hideKeyboard(this)
        setBottomSheetVisible()
        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            FragmentBackButtonSingleton.setIsBottomSheetOpen(true)
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
        }
    }

    /**
     * The form is locked while a sheet moves or is open. Only STATE_COLLAPSED unlocks it again, so
     * other settled states leave the inputs disabled.
     */
    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<View>(R.id.viewProfile).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.linearBirthDate).isClickable = true
                    findViewById<LinearLayout>(R.id.linearBirthTime).isClickable = true
                    findViewById<LinearLayout>(R.id.linearBirthPlace).isClickable = true
                    findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isClickable = true
                    findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isEnabled = true
                }
            }

            // Runs on every drag frame, so the overlay and the disabled inputs are in place before
            // the sheet settles.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                findViewById<View>(R.id.viewProfile).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linearBirthDate).isClickable = false
                findViewById<LinearLayout>(R.id.linearBirthTime).isClickable = false
                findViewById<LinearLayout>(R.id.linearBirthPlace).isClickable = false
                findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isClickable = false
                findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isEnabled = false
            }

        })
    }

    private fun bottomSheetDialogBirthDetailsChanged() {
        // dialogFor must be set before the sheet opens, because the shared button callback uses it
        // to pick the action.
        dialogFor = "BirthDetailsChanges"
        Utils.bottomSheetDialog("", getString(R.string.onback_data), getString(R.string.yes), getString(R.string.no), this, this)
    }

    private fun bottomSheetShowDialog(message: String) {
        // The second button label is empty, so only the OK label is supplied.
        var firstBtnTxt = getString(R.string.ok)
        Utils.bottomSheetDialog("", message, firstBtnTxt, "", this, this)
    }

    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var changeBack = false

    private var clickedDiff = false

    private var fromPause = false

    // Sends the request with the chosen request types once at least one is selected
    private fun onPositiveClick(isFriendship: Ref.BooleanRef, isRelationship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, dialogLayout: BottomSheetDialog, sendNewMatchRequest: SendNewMatchRequest, activity: AddUserManualActivity, view: View) {
        // With nothing selected this returns without dismissing, so the dialog stays open. The
        // dimmed button is only visual; this check is what blocks the request.
        if (isFriendship.element || isRelationship.element || isPartnership.element) {

            dialogLayout.dismiss()

            // The order is always friendship, relationship, partnership, whatever order the cards
            // were tapped in. Each constant must parse as an Int, or toInt() throws.
            val xx = ArrayList<Int>()

            if (isFriendship.element)
                xx.add(Constant.FRIENDSHIP.toInt())
            if (isRelationship.element)
                xx.add(Constant.RELATIONSHIP.toInt())
            if (isPartnership.element)
                xx.add(Constant.PARTNERSHIP.toInt())

            // This overwrites any request types the request already held.
            sendNewMatchRequest.requestType = xx

            // In edit mode the existing match is updated by editMatchId instead of a new one being
            // created.
            if (activity.IS_EDIT_MODE) {
                activity.editCompatibility(activity.editMatchId, sendNewMatchRequest)
            } else {
                activity.addNewCompatibility(sendNewMatchRequest)
            }
        }
    }

    /**
     * Flips the friendship flag and swaps the card between the white and the friendship-coloured
     * look. The flags are BooleanRef so every card handler and the positive click share one
     * selection.
     */
    private fun onFriendshipCardClick(isFriendship: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: AddUserManualActivity, isRelationship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, view: View) {
        if (isFriendship.element) {
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(ContextCompat.getColor(activity, R.color.friendship))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivFriendship).setColorFilter(ContextCompat.getColor(activity, R.color.friendship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility = View.GONE
        } else {
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(ContextCompat.getColor(activity, R.color.friendship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivFriendship).setColorFilter(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility = View.VISIBLE
        }
        // The positive button is dimmed to 0.5 while no type is selected, matching the guard in
        // onPositiveClick.
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    /**
     * Same toggle as the friendship card, using the relationship colour and views.
     */
    private fun onRelationshipCardClick(isRelationship: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: AddUserManualActivity, isFriendship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, view: View) {
        if (isRelationship.element) {
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(ContextCompat.getColor(activity, R.color.reslationship))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivRelationship)
                .setColorFilter(ContextCompat.getColor(activity, R.color.reslationship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.GONE
        } else {
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(ContextCompat.getColor(activity, R.color.reslationship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivRelationship)
                .setColorFilter(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.VISIBLE
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }
}
