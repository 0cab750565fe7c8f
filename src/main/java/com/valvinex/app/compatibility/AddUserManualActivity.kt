/*
 * Drives a screen where the user types a person's name, picks birth date, time, place and gender
 * in four bottom sheets, and sends these details to the server to get a compatibility score, then
 * opens ViewScoreActivity with the result. The form's state lives in the final* fields plus
 * latitude and longitude. onClick fills them from the pickers and checks them before a send;
 * onResume, the success callbacks and the clear button reset them. Saved matches load into a list
 * whose adapter calls back through MatchCompCallbacks to edit, delete or view a match. A search
 * box finds a registered user and offers to send a friendship, relationship or partnership
 * request, and the shared dialogFor string tells positiveBtnClicked which confirmation was
 * answered.
 */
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
import android.app.Activity
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.requestSent as cleverTapRequestSent
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.firebase.analytics.requestSent as firebaseRequestSent
import android.graphics.Color
import android.widget.EditText
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.shawnlin.numberpicker.NumberPicker
import com.valvinex.app.clevertap.clickViewScore as clickViewScoreCleverTap
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.config.FROM
import com.valvinex.app.dataManager.response.CompMatchResponse
import com.valvinex.app.firebase.analytics.clickViewScore
import java.util.Arrays
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.callbacks.RecyclerItemClickListener
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.config.NetInfo
import com.valvinex.app.custom_component.ToolTipHelper
import com.valvinex.app.custom_component.ToolTipLayout
import android.view.Gravity
import com.valvinex.app.activity.NewProfileActivity
import com.valvinex.app.activity.ProfileSelectionActivity
import com.valvinex.app.clevertap.clickRequest as cleverTapClickRequest
import com.valvinex.app.config.launch
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.firebase.analytics.clickRequest as firebaseClickRequest
import android.content.Context
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import androidx.core.widget.NestedScrollView
import com.valvinex.app.config.showKeyboard
import com.valvinex.app.clevertap.searchedFrom as cleverTapSearchedFrom
import com.valvinex.app.compatibility.pojo.SearchRequest
import com.valvinex.app.compatibility.pojo.SearchResponse
import com.valvinex.app.firebase.analytics.searchedFrom as firebaseSearchedFrom
import android.annotation.SuppressLint
import android.content.Intent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valvinex.app.config.loadUserProfileImage
import kotlinx.android.synthetic.main.activity_add_user_manual.*

@Suppress("DEPRECATION")
class AddUserManualActivity(override val layout: Int = R.layout.activity_add_user_manual) :
    BaseActivity(),
    View.OnClickListener,
    BootomSheet_ButtonClick, MatchCompCallbacks {

    // Adapter of the saved-matches list. Inside this class it is assigned only through setUsers,
    // so deleteCompatibility's success path and getCompMatchAdapter rely on getCompatibilityUsers
    // having succeeded at least once.
    lateinit var compMatchAdapter: CompMatchAdapter
    // These explicit accessors carry @JvmName names so their JVM signatures don't clash with the
    // getter and setter that the public property already generates under the plain names.
    @JvmName("getCompMatchAdapterOf") fun getCompMatchAdapter() = compMatchAdapter
    @JvmName("setCompMatchAdapterOf") fun setCompMatchAdapter(value: CompMatchAdapter) { compMatchAdapter = value }
    // Adapter over placesList, built in intiView. Any code that notifies it, such as onResume's
    // reset or the success callbacks, relies on intiView having run first, which onCreate
    // guarantees.
    private lateinit var placeAdapter: PlacesAdapter

    /**
      * Holds the most recent update call started by editCompatibility.
     *
     * This is held so that a back press can cancel a request still in flight.
     */
    private var mCall: Call<ArrayList<NewCompatibilityResponse>>? = null

    // Log tag for the Places lookups, taken from the class's simple name.
    private var TAG = AddUserManualActivity::class.java.simpleName

    // Id of the match waiting for delete confirmation. onDeleteComp stores it and
    // positiveBtnClicked passes it as a string to deleteCompatibility. Several methods have a
    // CompMatchResult parameter with the same name, which shadows this Int inside them.
    private var compMatchResult: Int = 0

    // List position of the match waiting for delete confirmation, so that the delete success
    // callback can remove exactly that row from compMatchAdapter.
    private var position: Int = 0

    // Becomes true when any field is edited. In edit mode a true value makes the Match button ask
    // for confirmation before calling editCompatibility, and a false value sends the update at
    // once. setEditData clears it as its last step.
    private var IS_DATA_CHANGES: Boolean = false

    // Request built by the Match button in edit mode, kept so that confirming the "UpdateComp"
    // sheet in positiveBtnClicked can send it; it must be set before that tag is answered.
    private var selectedsendNewMatchRequest: SendNewMatchRequest? = null
    // Match picked by onEditComp. In edit mode the Match button reads its relation_type scores to
    // rebuild the request types, so each relation object must be present.
    private var selectedCompMatchResult: CompMatchResult? = null

    // Tag of the pending confirmation or action, read by positiveBtnClicked and negativeBtnClicked
    // to decide what a button press means. Values set in this class include "BirthDetailsChanges",
    // "DeleteMatch", "UpdateComp", "SyncContact", "ApiFail" and "SessionExpired". The contact
    // request sheet also stores a match-type constant in it.
    var dialogFor: String = ""
    // Setter under its own JVM name so it does not clash with the setter the public property
    // generates.
    @JvmName("setDialogForOf") fun setDialogFor(value: String) { dialogFor = value }

    //Select Gender from bottom sheet
    private var selectedGender: String = ""

    // Gender code that is sent to the server. selectMale sets "1" and selectFemale sets "2", and
    // setEditData copies the code from the saved match. It stays empty until a gender is chosen.
    private var finalSelectedGender: String = ""
    // Place, date and time as they will be sent. Each is empty until its sheet's Done button or
    // setEditData fills it, and the Match button won't send while any of them is empty. The date
    // is year, month and day joined by dashes, and the time is hour and minute joined by colons,
    // with seconds fixed at "00".
    private var finalBirthPlaceName: String = ""
    private var finalBirthDate: String = ""
    private var finalBirthTime: String = ""

    // One of the number picker's labels, "5" to "60", sent as birthTimeDiffrence. Turning the
    // switch off clears it, and it changes only when the picker's value changes.
    private var finalDifferenceBirthTime: String = ""

    // Coordinates of the chosen birth place as decimal strings. getPlacesById fills them when its
    // asynchronous lookup returns, so they change only when that listener runs.
    private var latitude: String = ""

    // The Match button cuts this and latitude to their first nine characters when they are longer
    // than ten.
    private var longitude: String = ""
    // Status dialog shown while a contact request is sent. sendRequest's failure and error
    // callbacks hide it.
    private var mProgressDialog = CustomRequestDialog()
    // True while the form is editing an existing match. The Match button and the match request
    // sheet then call editCompatibility with editMatchId instead of addNewCompatibility.
    // setEditData sets it, and both the clear button and a successful update reset it.
    var IS_EDIT_MODE: Boolean = false
    // Explicit setter under a separate JVM name, used by the clear button and the update success
    // path.
    @JvmName("setIS_EDIT_MODEOf") fun setIS_EDIT_MODE(value: Boolean) { IS_EDIT_MODE = value }
    // Server id of the match being edited, kept as a string and set by setEditData.
    var editMatchId: String = ""
    // Autocomplete results shown in the place sheet. placeAdapter holds this same list, so it is
    // always cleared and refilled in place and the adapter is then notified.
    private val placesList = ArrayList<PlacePOJO>()

    /**
     * This is one of four sheet behaviours that the back handling collapses. It stays null until
     * it is assigned, and a null one is skipped.
     *
     * Behaviour of the gender bottom sheet, or null while none is attached.
     */
    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null

    // Behaviours of the place, date and time sheets, assigned together with the gender one in
    // intiView. The !! uses in onClick and bottomExpandAndCollapsed assume this has happened.
    private var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var changeBack = false
    // Last state of the time-difference switch. The birth time Done button uses it to put the
    // prefix back, because setting the new time text drops any prefix added before.
    private var clickedDiff = false

    // Lets onResume tell the first resume from a return after onPause. onResume resets the form
    // and reloads the matches only while this is false, and it clears the flag again at its end.
    private var fromPause = false

    /**
     * Shows the loader first. A success response and the failed, unexpected-error and failure
     * callbacks hide it again.
     */
    fun addNewCompatibility(b: SendNewMatchRequest) {
        // The loader replaces the form with frameLoading until a callback hides it again.
        showCompatibilityMatchLoader(true)


        // Assigning mCall replaces any earlier call held there, so a back press cancels only the
        // request started last by this method or by editCompatibility.
        mCall = WebService.getInstance().addNewCompatibility(b)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<NewCompatibilityResponse>?>() {
            override fun onFailure(
                call: Call<ArrayList<NewCompatibilityResponse>?>,
                t: Throwable,
            ) {
                // A network-level failure shows the throwable's message, or its toString when the
                // message is null, in an OK-only sheet tagged "ApiFail".
                showCompatibilityMatchLoader(false)
                dialogFor = "ApiFail"
                bottomSheetShowDialog(t.message ?: t.toString())
            }

            override fun onSuccess(response: ArrayList<NewCompatibilityResponse>?) {
                try {
                    // A null or empty list counts as nothing to show: the loader is hidden and the
                    // form keeps its values.
                    if (response != null && response.size != 0) {

                        // The form and the stored fields are cleared here because, on return from
                        // the score screen, onResume finds fromPause set and skips its own reset.
                        findViewById<AppCompatEditText>(R.id.edNameSignUpInput).setText("")
                        findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).setText("")
                        findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).setText("")
                        findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).setText("")
                        findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).setText("")
                        findViewById<AppCompatCheckBox>(R.id.ckSaveContact).isChecked = false
                        findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.genders)

                        dialogFor = ""
                        selectedGender = ""
                        finalSelectedGender = ""
                        finalBirthPlaceName = ""
                        finalBirthDate = ""
                        finalDifferenceBirthTime = ""
                        finalBirthTime = ""
                        latitude = ""
                        longitude = ""

                        // placesList is shared with placeAdapter, so it is cleared in place and
                        // the adapter told.
                        placesList.clear()

                        placeAdapter.notifyDataSetChanged()

                        // The score screen receives the response list and the submitted details.
                        // CONNECTION_ID is taken from the first result only when save_score is
                        // "1"; otherwise NO_CONNECTION is set to true instead.
                        val userName = b.name
                        val bundle = Bundle()
                        bundle.putString(Constant.COMPATIBILITY_USER_NAME, userName)
                        bundle.putSerializable(Constant.SCORE_PRECENTAGE, response)
                        bundle.putIntegerArrayList(Constant.REQUEST_TYPE, b.requestType)
                        bundle.putString(Constant.COMPATIBILITY_USER_ID, "")
                        if (b.save_score.equals("1", false)) {
                            // A null connection throws at !!, and the catch below turns that into
                            // the connection-not-found message.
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

                        // The loader is hidden after the launch, so the form is visible again when
                        // the user comes back.
                        showCompatibilityMatchLoader(false)
                    } else {
                        showCompatibilityMatchLoader(false)
                    }
                } catch (e: Exception) {
                    // Any exception raised while clearing the form or building the bundle ends up
                    // here, including a missing connection id.
                    e.printStackTrace()
                    showCompatibilityMatchLoader(false)
                    dialogFor = "ApiFail"
                    bottomSheetShowDialog(getString(R.string.connection_id_not_found))
                }
            }

            // A failure reported by the server only hides the loader; no message is shown.
            override fun onFailed(message: String, errorCode: Int) {
                showCompatibilityMatchLoader(false)
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                showCompatibilityMatchLoader(false)
            }

            // The loader stays shown on this path. The retry action given to showAPIFailError
            // calls this method again with the same request, which shows the loader again.
            override fun onFiveHundredServerError(errorCode: Int) {
                val activity = this@AddUserManualActivity
                // Retries the same request from the error dialog
                showAPIFailError(activity) { activity.addNewCompatibility(b) }
            }

            override fun onUnauthorized(message: String) {

            }

        })
    }

    // Toggles one field sheet: an expanded sheet collapses, and a sheet in any other state
    // expands. FragmentBackButtonSingleton records whether a sheet is open. The keyboard is hidden
    // and setBottomSheetVisible shows all four sheet frames and viewProfile before the state
    // changes. The argument must not be null.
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

    // While a sheet slides, viewProfile is shown and the form rows and the name box stop taking
    // taps. When the sheet reaches STATE_COLLAPSED they are enabled again and viewProfile is
    // hidden. intiView registers this on all four sheets.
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

    // Asks whether to leave the screen with unsaved details. positiveBtnClicked treats Yes as a
    // real back press, and No leaves the screen as it is.
    private fun bottomSheetDialogBirthDetailsChanged() {
        dialogFor = "BirthDetailsChanges"
        Utils.bottomSheetDialog("", getString(R.string.onback_data), getString(R.string.yes), getString(R.string.no), this, this)
    }

    // Shows a message with an OK button, passing an empty label for the second button.
    private fun bottomSheetShowDialog(message: String) {
        var firstBtnTxt = getString(R.string.ok)
        Utils.bottomSheetDialog("", message, firstBtnTxt, "", this, this)
    }

    // The match sheet's cards and buttons call these names.
    private fun onFriendshipSelected(ref: Ref.BooleanRef, bottomSheetDialog: BottomSheetDialog, activityContext: AddUserManualActivity, isRelationShip: Ref.BooleanRef, isPartnerShip: Ref.BooleanRef, view: View) =
        onFriendshipCardClick(ref, bottomSheetDialog, activityContext, isRelationShip, isPartnerShip, view)
    private fun onRelationshipSelected(ref: Ref.BooleanRef, bottomSheetDialog: BottomSheetDialog, activityContext: AddUserManualActivity, isFriendShip: Ref.BooleanRef, isPartnerShip: Ref.BooleanRef, view: View) =
        onRelationshipCardClick(ref, bottomSheetDialog, activityContext, isFriendShip, isPartnerShip, view)
    private fun onPartnershipSelected(ref: Ref.BooleanRef, bottomSheetDialog: BottomSheetDialog, activityContext: AddUserManualActivity, isFriendShip: Ref.BooleanRef, isRelationShip: Ref.BooleanRef, view: View) =
        onPartnershipClick(ref, bottomSheetDialog, activityContext, isFriendShip, isRelationShip, view)
    // Cancel only dismisses the sheet; nothing is sent.
    private fun onRequestCancelled(bottomSheetDialog: BottomSheetDialog, view: View) = onCancelClick(bottomSheetDialog, view)
    // Wrapper with named arguments around onPositiveClick, used by the Confirm button of the match
    // request sheet.
    private fun onRequestConfirmed(isFriendship: Ref.BooleanRef, isRelationship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, bottomSheetDialog: BottomSheetDialog, sendNewMatchRequest: SendNewMatchRequest, activityContext: AddUserManualActivity, view: View) =
        onPositiveClick(isFriendship, isRelationship, isPartnership, bottomSheetDialog, sendNewMatchRequest, activityContext, view)

    // Sends the request with the chosen request types once at least one is selected
    private fun onPositiveClick(isFriendship: Ref.BooleanRef, isRelationship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, dialogLayout: BottomSheetDialog, sendNewMatchRequest: SendNewMatchRequest, activity: AddUserManualActivity, view: View) {
        // With no type selected the tap does nothing and the sheet stays open; the toggles show
        // this by dimming Confirm to half alpha.
        if (isFriendship.element || isRelationship.element || isPartnership.element) {

            dialogLayout.dismiss()

            // Types are added in a fixed order: friendship, then relationship, then partnership.
            // For example, picking partnership and then friendship gives the FRIENDSHIP and
            // PARTNERSHIP codes as integers, in that order.
            val xx = ArrayList<Int>()

            if (isFriendship.element)
                xx.add(Constant.FRIENDSHIP.toInt())
            if (isRelationship.element)
                xx.add(Constant.RELATIONSHIP.toInt())
            if (isPartnership.element)
                xx.add(Constant.PARTNERSHIP.toInt())

            sendNewMatchRequest.requestType = xx

            // The same sheet serves both adding and editing; IS_EDIT_MODE on the activity passed
            // in decides which call runs.
            if (activity.IS_EDIT_MODE) {
                activity.editCompatibility(activity.editMatchId, sendNewMatchRequest)
            } else {
                activity.addNewCompatibility(sendNewMatchRequest)
            }
        }
    }

    // Toggles the friendship flag and swaps the card's colours. When selected, the text and icon
    // turn white on the friendship colour and the tick shows; when not, the reverse on white.
    // Confirm is then set to half alpha if no type is selected, or to full alpha otherwise. The
    // flags are Ref.BooleanRef so that the card listeners and the Confirm handler share one
    // mutable value.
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
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    // Relationship version of onFriendshipCardClick, using the reslationship colour and the
    // ivSelRelationship tick.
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

    // Partnership version of the card toggle. It takes a plain Activity and a nullable view, and
    // its body matches onPartnershipClickSecond.
    private fun onPartnershipClick(isPartnership: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: Activity, isFriendship: Ref.BooleanRef, isRelationship: Ref.BooleanRef, v: View?) {
        if(isPartnership.element){
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivPartnership).setColorFilter(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility = View.GONE
        }else{
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivPartnership).setColorFilter(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility = View.VISIBLE
        }
        if(!isFriendship.element && !isRelationship.element && !isPartnership.element){
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        }else{
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    // Dismisses the request sheet without sending anything.
    private fun onCancelClick(dialogLayout: BottomSheetDialog, v: View?) {
        dialogLayout.dismiss()
    }

    // Builds a SendRequest to the contact's id with the code of each selected type. It marks those
    // types REQUEST_PENDING on the contact object passed in and logs one request-sent event per
    // type to Firebase and CleverTap with the source "Search". The status dialog is shown before
    // sendRequest runs. Nothing happens when no type is selected. Each selected type's relation
    // object must be present.
    private fun onSendRequestClick(isFriendship: Ref.BooleanRef, isRelationship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: Activity, item: ContactResponse, v: View?) {
        if(isFriendship.element || isRelationship.element || isPartnership.element){
            dialogLayout.dismiss()
            mProgressDialog.setStatus(getString(R.string.request_has_been_sent))
            mProgressDialog.showDialog(activity)
            val sendReq = SendRequest()
            sendReq.sentTo = item.id.toString()
            val mainList : ArrayList<Int> = ArrayList()
            if(isFriendship.element){
                mainList.add(Constant.FRIENDSHIP.toInt())
                item.friendship!!.status = Constant.REQUEST_PENDING
                firebaseRequestSent(BaseApplication.getInstance().fireBaseAnalyticalAPI, "FRIENDSHIP", "Search")
                cleverTapRequestSent(BaseApplication.getInstance().cleverTapAPI, "FRIENDSHIP", "Search")
            }
            if(isRelationship.element){
                mainList.add(Constant.RELATIONSHIP.toInt())
                item.relationship!!.status = Constant.REQUEST_PENDING
                firebaseRequestSent(BaseApplication.getInstance().fireBaseAnalyticalAPI, "RELATIONSHIP", "Search")
                cleverTapRequestSent(BaseApplication.getInstance().cleverTapAPI, "RELATIONSHIP", "Search")
            }
            if(isPartnership.element){
                mainList.add(Constant.PARTNERSHIP.toInt())
                item.partnership!!.status = Constant.REQUEST_PENDING
                firebaseRequestSent(BaseApplication.getInstance().fireBaseAnalyticalAPI, "PARTNERSHIP", "Search")
                cleverTapRequestSent(BaseApplication.getInstance().cleverTapAPI, "PARTNERSHIP", "Search")
            }
            sendReq.requestType = mainList
            sendRequest(sendReq, item)
        }
    }

    // Same friendship toggle as onFriendshipCardClick, but taking a plain Activity and a nullable
    // view.
    private fun onFriendshipClick(isFriendship: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: Activity, isRelationship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, v: View?) {
        if(isFriendship.element){
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(ContextCompat.getColor(activity, R.color.friendship))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivFriendship).setColorFilter(ContextCompat.getColor(activity, R.color.friendship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility = View.GONE
        }else{
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.friendship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivFriendship).setColorFilter(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility = View.VISIBLE
        }
        if(!isFriendship.element && !isRelationship.element && !isPartnership.element){
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        }else{
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    // Same relationship toggle as onRelationshipCardClick, but taking a plain Activity and a
    // nullable view.
    private fun onRelationshipClick(isRelationship: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: Activity, isFriendship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, v: View?) {
        if(isRelationship.element){
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(ContextCompat.getColor(activity, R.color.reslationship))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivRelationship).setColorFilter(ContextCompat.getColor(activity, R.color.reslationship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.GONE
        }else{
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.reslationship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivRelationship).setColorFilter(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.VISIBLE
        }
        if(!isFriendship.element && !isRelationship.element && !isPartnership.element){
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        }else{
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    // Same partnership toggle as onPartnershipClick, including the Confirm alpha rule.
    private fun onPartnershipClickSecond(isPartnership: Ref.BooleanRef, dialogLayout: BottomSheetDialog, activity: Activity, isFriendship: Ref.BooleanRef, isRelationship: Ref.BooleanRef, v: View?) {
        if(isPartnership.element){
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivPartnership).setColorFilter(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility = View.GONE
        }else{
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(ContextCompat.getColor(activity, R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivPartnership).setColorFilter(ContextCompat.getColor(activity, R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility = View.VISIBLE
        }
        if(!isFriendship.element && !isRelationship.element && !isPartnership.element){
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 0.5f
        }else{
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).alpha = 1f
        }
    }

    // Dismisses the sheet; nothing is sent.
    private fun onCancelClickSecond(dialogLayout: BottomSheetDialog, v: View?) {
        dialogLayout.dismiss()
    }

    // Adds or removes the birth-time-difference prefix on the birth time text.
    private fun changeViewBirthTimeDiffInterval(isChecked: Boolean) {
        // The contains check keeps the prefix from piling up when this runs twice with true, for
        // example once from the switch and again from the time Done button.
        if(isChecked){
            if(!findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString().contains(getString(R.string.birth_time_diff))){
                findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text = getString(R.string.birth_time_diff) + findViewById<AppCompatTextView>(
                    R.id.edBirthTimeCompleteSignUp
                ).text
            }
        }else{
            // Removes every copy of the prefix, leaving the plain time text.
            var timeAv = findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text.toString().replace(getString(R.string.birth_time_diff), "")
            findViewById<TextView>(R.id.edBirthTimeCompleteSignUp).text = timeAv
        }
    }

    // Deletes the match by its id. On success it removes row pos from compMatchAdapter, so the
    // list updates without a reload. A network failure shows the throwable's message as a toast;
    // the other failure callbacks tell the user nothing.
    private fun deleteCompatibility(pos: Int, connectionId: String) {
        WebService.getInstance().deleteCompatibility(connectionId, object : RemoteCallback<Message>(){
            override fun onSuccess(response: Message?) {
                compMatchAdapter.removeItem(pos)
            }

            override fun onUnauthorized(message: String) {

            }

            override fun onFiveHundredServerError(errorCode: Int) {

            }

            override fun onFailure(call: Call<Message>, t: Throwable) {
                Utils.toast(this@AddUserManualActivity, t.message!!)
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }

            override fun onFailed(message: String, errorCode: Int) {

            }

        })
    }

     /**
     * edit current compatibility
     * @param  user id and request
      */
     fun editCompatibility(userId: String, request: SendNewMatchRequest) {

        // Same loader and mCall handling as addNewCompatibility; userId is the id of the match
        // being edited.
        showCompatibilityMatchLoader(true)
        mCall = WebService.getInstance().updateMatch(userId, request)

        mCall!!.enqueue(object : RemoteCallback<ArrayList<NewCompatibilityResponse>>() {
            override fun onSuccess(response: ArrayList<NewCompatibilityResponse>?) {

                // A non-empty list resets the form, leaves edit mode and puts the screen back into
                // add mode (Match label, add title, clear button hidden, save row shown) before
                // the score screen opens.
                if (response != null) {
                    if (response.size != 0) {
                        findViewById<AppCompatEditText>(R.id.edNameSignUpInput).setText("")
                        findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).text = ""
                        findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).setText("")
                        findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).setText("")
                        findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).setText("")
                        findViewById<AppCompatCheckBox>(R.id.ckSaveContact).isChecked = false
                        setIS_EDIT_MODE(false)
                        findViewById<AppCompatTextView>(R.id.btnclear).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.linearsave).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.genders)
                        setDialogFor("")
                        selectedGender = ""
                        finalSelectedGender = ""
                        finalBirthPlaceName = ""
                        finalBirthDate = ""
                        finalDifferenceBirthTime = ""
                        finalBirthTime = ""
                        latitude = ""
                        longitude = ""
                        findViewById<AppCompatTextView>(R.id.btnMatch).text = getString(R.string.match)
                        findViewById<AppCompatTextView>(R.id.tvActionTitle).text = getString(R.string.add_new_match)
                        placesList.clear()
                        placeAdapter.notifyDataSetChanged()

                        val bundle = Bundle()
                        bundle.putString(Constant.COMPATIBILITY_USER_NAME, request.name)
                        // Unlike the add path, CONNECTION_ID here is always read from the first
                        // result's connection, whatever save_score holds.
                        bundle.putString(Constant.CONNECTION_ID, response[0].connection!!.id)
                        bundle.putSerializable(Constant.SCORE_PRECENTAGE, response)
                        bundle.putIntegerArrayList(Constant.REQUEST_TYPE, request.requestType)
                        bundle.putString(Constant.BIRTH_DATE, request.dob)
                        bundle.putString(Constant.BIRTH_PLACE, request.pob)
                        bundle.putString(Constant.BIRTH_TIME, request.tob)
                        bundle.putString(Constant.GENDER, request.gender)
                        bundle.putString(Constant.KEY_LATITUDE, request.latitude)
                        bundle.putString(Constant.KEY_LONGITUDE, request.longitude)
                        bundle.putString(Constant.SAVE_CONECTION, request.save_score)

                        // Logs a view-score click from the my-matches source to both analytics
                        // services before the launch.
                        clickViewScore(BaseApplication.instance.fireBaseAnalyticalAPI, FROM.MyMatchs.from)
                        clickViewScoreCleverTap(BaseApplication.instance.cleverTapAPI, FROM.MyMatchs.from)

                        launchWithData(this@AddUserManualActivity, ViewScoreActivity::class.java, bundle)

                        showCompatibilityMatchLoader(false)

                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<NewCompatibilityResponse>>, t: Throwable) {
                showCompatibilityMatchLoader(false)
                setDialogFor("ApiFail")
                bottomSheetShowDialog(t.message ?: t.toString())
            }

            override fun onFailed(message: String, errorCode: Int) {
                showCompatibilityMatchLoader(false)
                setDialogFor("ApiFail")
                bottomSheetShowDialog(message)
            }

            // An expired session shows the server's message with the tag "SessionExpired".
            // positiveBtnClicked has no branch for that tag, so OK triggers nothing more here.
            override fun onUnauthorized(message: String) {
                showCompatibilityMatchLoader(false)
                setDialogFor("SessionExpired")
                bottomSheetShowDialog(message)
            }


            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                showCompatibilityMatchLoader(false)
            }

            // The retry handler receives the same match id and request.
            override fun onFiveHundredServerError(errorCode: Int) {
                showAPIFailError(this@AddUserManualActivity, fiveHundredServerErrorHandler(this@AddUserManualActivity, userId, request))
            }
        })
    }

    // Marks the name box as invalid with the error background and a red hint, or restores the
    // normal background and a black hint.
    private fun editInputErrorCheck(linearError: LinearLayout, inputError: EditText, isError: Boolean) {
        if (isError) {
            linearError.setBackgroundResource(R.drawable.shape_error_otp)
            inputError.setHintTextColor(ContextCompat.getColor(this, R.color.tv_error_red))
        } else {
            linearError.setBackgroundResource(R.drawable.linear_enter_mobile_back)
            inputError.setHintTextColor(ContextCompat.getColor(this, R.color.black))
        }
    }

    // Shows or clears the error state of one form row. In error, the row gets the error
    // background, its title and value turn red, and the error label shows msg with the given
    // gravity. Date and time share tvBirthDatTimeError and are told apart by LEFT and RIGHT
    // gravity. When clearing, gender true gives a transparent background, as used for the gender
    // and place rows, instead of the normal drawable.
    private fun errorCheck(gender: Boolean, linearBirthDate: LinearLayout, tvBirthDate: TextView, edBirthDateCompleteSignUp: TextView, tvBirthDatTimeError: TextView, msg: Int, isError: Boolean, gravity: Int) {
        if (isError) {
            linearBirthDate.setBackgroundResource(R.drawable.shape_error_otp)
            tvBirthDate.setTextColor(ContextCompat.getColor(this, R.color.tv_error_red))
            edBirthDateCompleteSignUp.setTextColor(resources.getColor(R.color.tv_error_red))
            tvBirthDatTimeError.visibility = View.VISIBLE
            tvBirthDatTimeError.gravity = gravity
            tvBirthDatTimeError.setText(msg)
        } else {
            if (gender) {
                linearBirthDate.setBackgroundColor(Color.TRANSPARENT)
            } else {
                linearBirthDate.setBackgroundResource(R.drawable.linear_enter_mobile_back)
            }
            tvBirthDate.setTextColor(ContextCompat.getColor(this, R.color.tv_title_desc))
            edBirthDateCompleteSignUp.setTextColor(ContextCompat.getColor(this, R.color.black))
            tvBirthDatTimeError.visibility = View.GONE
            tvBirthDatTimeError.setText(msg)
        }
    }

    // Formats one number with the zero_leading string resource as the pattern. Every year, month,
    // day, hour and minute part of the stored date and time goes through here.
    private fun formatDateAndTime(inputText: Int): String {

        return java.lang.String.format(getString(R.string.zero_leading), inputText)


    }

    /**
     * call api for show compatibility users
     */
    fun getCompatibilityUsers() {

        //loading show
        showContactLoader(true)


        // On success setUsers replaces the whole list. Every failure path hides the fab loader. An
        // expired session only sets the dialogFor tag and shows nothing.
        WebService.getInstance().getCompatibilityUsers(object : RemoteCallback<CompMatchResponse>() {
            override fun onSuccess(response: CompMatchResponse?) {
                showContactLoader(false)

                setUsers(response)
            }

            override fun onFailure(call: Call<CompMatchResponse>, t: Throwable) {
                showContactLoader(false)
            }


            override fun onFailed(message: String, errorCode: Int) {
                showContactLoader(false)
            }

            override fun onUnauthorized(message: String) {
                showContactLoader(false)

                setDialogFor("SessionExpired")

            }


            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                showContactLoader(false)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                showContactLoader(false)
                showAPIFailError(this@AddUserManualActivity, compatibilityUsersServerErrorHandler(this@AddUserManualActivity))

            }
        })


    }

    /*get contacts from sql*/
    private fun getContacts(userId: ContactResponse?) {
        // The id list has a single entry, the searched user's id, so both the contact and its id
        // must be non-null. GetContacts runs with getContactsCallback, which receives that user
        // and this activity.
        val requestType = ArrayList<Int>()
        requestType.add(userId!!.id!!)

        val contactData = ContactData.GetContacts(requestType, getContactsCallback(userId, this))
        contactData.execute()


    }

    // Looks up the coordinates of the picked place and stores them as strings in latitude and
    // longitude. The result arrives later on a listener, so the fields change only when it runs.
    // API exceptions are logged, and other failures are ignored. Places must have been initialised
    // before a client can be created.
    private fun getPlacesById(mPlaceId: String?) {
        val placeFields = Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG)

// Construct a request object, passing the place ID and fields array.
        val request = FetchPlaceRequest.builder(mPlaceId!!, placeFields)
                .build()

        val placesClient = Places.createClient(this@AddUserManualActivity)

        placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place

            // The success log reuses the place-not-found prefix before the latitude.
            Log.i(TAG, Constant.place_not_found + place.latLng!!.latitude)

            latitude = place.latLng!!.latitude.toString()
            longitude = place.latLng!!.longitude.toString()

        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                Log.e(Constant.placeSerach_tag, Constant.place_not_found + exception.message)
            }
        }

    }

    /**
     * * get place according by search string
     * */
    private fun getPlacesData(mQuery: String) {
        // Asks for city predictions for the typed text. On success it replaces placesList with one
        // PlacePOJO per prediction, holding place id, primary text and full text, and notifies the
        // adapter after each add. API failures are logged and leave the list as it was.
        val placesClient = Places.createClient(this@AddUserManualActivity)

// Create a new request using the filter object and the query.
        val request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.CITIES)
                .setQuery(mQuery)
                .build()


        placesClient.findAutocompletePredictions(request).addOnSuccessListener { response: FindAutocompletePredictionsResponse ->

            //clear list
            placesList.clear()

            for (prediction in response.autocompletePredictions) {
                Log.i(TAG, prediction.getPrimaryText(null).toString())
                val placePOJO = PlacePOJO(prediction.placeId, prediction.getPrimaryText(null).toString(), prediction.getFullText(null).toString())
                placesList.add(placePOJO)
                placeAdapter.notifyDataSetChanged()

            }
        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                Log.e(TAG, Constant.place_not_found + exception.message)

            }
        }


    }

    // The picker's values run from 1 to 12 and index the label array, so value v stands for
    // listNumberPickerValues[v - 1]. For example, value 3 shows " +15 " and sets
    // finalDifferenceBirthTime to "15". Only a change sets the field, so leaving the picker at its
    // first value sends no difference.
    private fun initNumberPickerValues() {

        val listNumberPickerValues = arrayOf("5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60")

        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).minValue = 1
        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).maxValue = listNumberPickerValues.size
        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).displayedValues = listNumberPickerValues

        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).orientation = LinearLayout.HORIZONTAL

        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).setOnValueChangedListener { picker, oldVal, newVal ->

            findViewById<AppCompatTextView>(R.id.tvErrorRateTimeBottomSheet).text = " +" + listNumberPickerValues[newVal - 1] + " "
            finalDifferenceBirthTime = listNumberPickerValues[newVal - 1]


        }
    }

    // Shows the place results as a vertical list with item offsets. A tap fills the search box
    // with the short name, shows the split address in the form, stores the short name as
    // finalBirthPlaceName, starts the coordinate lookup and collapses the place sheet. Setting
    // searchPlace's text also fires its watcher, which starts another prediction search for that
    // name.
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

                    findViewById<AppCompatEditText>(R.id.searchPlace).setText(placesList[position].getPlaceText.toString())
                    this@AddUserManualActivity.setBirthPlace(placesList[position].getPlaceAddress.toString())
                    finalBirthPlaceName = placesList[position].getPlaceText.toString()

                    IS_DATA_CHANGES = true

                    getPlacesById(placesList[position].placeId)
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
        // The order matters. The sheet behaviours and callbacks must exist before any click
        // reaches onClick, and placeAdapter must be built before initRecyclerView attaches it.
        setUserImage()
        findViewById<LinearLayout>(R.id.llTimeDiffrence).visibility = View.GONE
        findViewById<View>(R.id.viewTimeDiffrence).visibility = View.GONE

        birthDateBottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetDate))
        birthTimeBottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetTime))
        birthPlaceBottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetPlace))
        genderBottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frameBottomSheetGender))
        bottomSheetCallBack(birthDateBottomSheetBehavior)
        bottomSheetCallBack(birthTimeBottomSheetBehavior)
        bottomSheetCallBack(birthPlaceBottomSheetBehavior)
        bottomSheetCallBack(genderBottomSheetBehavior)
        placeAdapter = PlacesAdapter(this, placesList)

        val datePickerBirthDateBottomSheet = findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)
        // Blocking descendant focus keeps the pickers' inner text fields from taking focus.
        datePickerBirthDateBottomSheet.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS
        // Setting the maximum date one second before now keeps future birth dates out of the
        // picker.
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
        // This watcher brings the add form back whenever search text is typed.
        edtSearch.addTextChangedListener(EditAddTextChangeListener(edtSearch))
        // Defaults are applied after the pickers are found and before the user can open a sheet.
        setDefaultDateAndTime()
        initNumberPickerValues()

        // The switch shows or hides the difference picker and adds or removes the prefix on the
        // birth time text. Turning it off clears finalDifferenceBirthTime, so no difference is
        // sent.
        findViewById<SwitchCompat>(R.id.ivRadioButton).setOnCheckedChangeListener { _, isChecked ->
            clickedDiff = isChecked
            changeViewBirthTimeDiffInterval(isChecked)
            if (isChecked) {
                findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linearBottomBirthTimeSheet).visibility = View.VISIBLE
            } else {
                finalDifferenceBirthTime = ""

                findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).visibility = View.GONE
                findViewById<LinearLayout>(R.id.linearBottomBirthTimeSheet).visibility = View.GONE
            }
        }
        // A touch-down on viewProfile collapses any open sheet. The event then goes to the view's
        // own handling, and true is returned when there is no view.
        viewProfile.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> collapseIfExpanded()
            }

            v?.onTouchEvent(event) ?: true
        })

        initRecyclerView()
        performSearchBirthPlace()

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

            // Typing a name marks the form as changed and clears the name error; emptying the box
            // changes neither.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    IS_DATA_CHANGES = true
                    editInputErrorCheck(findViewById<LinearLayout>(R.id.linearInput), findViewById<AppCompatEditText>(R.id.edNameSignUpInput), false)
                }
            }
        })
    }

    // Every text change in the place box starts a prediction search when the device is online, and
    // otherwise shows the no-internet dialog. Before each change the cursor moves to the end of
    // the current text.
    private fun performSearchBirthPlace() {
        findViewById<AppCompatEditText>(R.id.searchPlace).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                val searchPlace = findViewById<AppCompatEditText>(R.id.searchPlace)
                searchPlace.setSelection(searchPlace.text!!.length)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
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
        // Only the sheet's icons change here. The row text and ivGender are set by the gender Done
        // button.
        findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
        findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female_selected)
        IS_DATA_CHANGES = true
        selectedGender = getString(R.string.title_female)
        // Code "2" stands for female; setEditData tests for "1" to choose the male icons.
        finalSelectedGender = "2"
    }

    /**
     * Function for init default select gender male.
     */
    private fun selectMale() {
        // Mirrors selectFemale with the male icons and code "1".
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

            // Success closes the detail view, stamps the contact's updatedTs with the current time
            // in the UTC server format and saves the contact locally through updateSingleContact.
            override fun onSuccess(response: RequestStatusResponse?) {
                showHideDetailAdd(false)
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
                setDialogFor("SessionExpired")
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                mProgressDialog.hideDialog()
                Log.d("onUnExpectedError", message)
            }

            // The dialog is hidden before the retry prompt. Retry calls sendRequest again with the
            // same request and contact.
            override fun onFiveHundredServerError(errorCode: Int) {
                mProgressDialog.hideDialog()
                showAPIFailError(this@AddUserManualActivity, object : ServerErrorRetry {
                    override fun onStatusRetry() {
                        sendRequest(request, contactResponse)
                    }
                })
            }

        })
    }

    /**
     * Sends a request of the one match type given as its Constant code (FRIENDSHIP, RELATIONSHIP or
     * PARTNERSHIP); a value naming no type sends none and the server refuses the request.
     */
    fun sendMatchRequest(type: String, contactResponse: ContactResponse) {
        val request = SendRequest()
        request.sentTo = contactResponse.id.toString()
        // toIntOrNull gives null for text that is not a number, and listOfNotNull then leaves the
        // list empty. For example "2" gives [2] and "abc" gives [].
        request.requestType = ArrayList(listOfNotNull(type.toIntOrNull()))
        sendRequest(request, contactResponse)
    }

    /**
     * Function for set birth Place.
     */
    private fun setBirthPlace(birthPlaceName: String) {
        // The full address is split on commas by Utils and only the result is shown. The caller
        // sets finalBirthPlaceName separately from the short name.
        val birthPlace = Utils.splitWithDelimeter(birthPlaceName, ",")
        findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).text = birthPlace
    }

    /**
     * Function for set default date and time in Calendar components.
     */
    private fun setDefaultDateAndTime() {
        // Defaults apply only while finalBirthTime is empty, so a chosen or loaded time leaves the
        // pickers as they are.
        if (TextUtils.isEmpty(finalBirthTime)) {
            val datePickerBirthDateBottomSheet = findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)
            // DatePicker months count from zero, so the month argument 6 selects the seventh
            // month.
            datePickerBirthDateBottomSheet.updateDate(1985, 6, 15)
            datePickerBirthDateBottomSheet.maxDate = System.currentTimeMillis() - 1000
            // The hour and minute setters on TimePicker need API 23; older devices keep the
            // picker's own defaults.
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

    // Entry points that take the activity as an explicit argument, so that listeners without a
    // reference to it can still reach its private toggles.
    companion object {
        /** The request sheet's card listeners call these. */
        fun onRelationshipCardClick(flag: Ref.BooleanRef, dialog: BottomSheetDialog, activity: AddUserManualActivity, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) =
            activity.onRelationshipCardClick(flag, dialog, activity, other, another, view!!)
        /**
         * The partnership entry passes the nullable view on as it is; the other two assert that it
         * is non-null.
         */
        fun onPartnershipCardClick(flag: Ref.BooleanRef, dialog: BottomSheetDialog, activity: AddUserManualActivity, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) =
            activity.onPartnershipClick(flag, dialog, activity, other, another, view)
        fun onFriendshipCardClick(flag: Ref.BooleanRef, dialog: BottomSheetDialog, activity: AddUserManualActivity, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) =
            activity.onFriendshipCardClick(flag, dialog, activity, other, another, view!!)

        /**
         * Opens the score screen for the contact with every relation type that has a score.
         */
        private fun onSetDetailsClick(singleContactResponse: ContactResponse, context: AddUserManualActivity, view: View) {
            // Types are added in the order friendship, relationship, partnership, each only when
            // its score is non-empty, and all three relation objects must be present. The bundle
            // marks the launch as coming from the contact list.
            val listRequestType = ArrayList<Int>()
            if (!TextUtils.isEmpty(singleContactResponse.friendship!!.score)) listRequestType.add(Constant.FRIENDSHIP.toInt())
            if (!TextUtils.isEmpty(singleContactResponse.relationship!!.score)) listRequestType.add(Constant.RELATIONSHIP.toInt())
            if (!TextUtils.isEmpty(singleContactResponse.partnership!!.score)) listRequestType.add(Constant.PARTNERSHIP.toInt())

            val bundle = Bundle()
            bundle.putString(Constant.COMPATIBILITY_USER_NAME, singleContactResponse.name)
            bundle.putBoolean(Constant.FROM_COMP_LIST, true)
            bundle.putString(Constant.COMPATIBILITY_USER_ID, singleContactResponse.id.toString())
            bundle.putString(Constant.CONNECTION_ID, singleContactResponse.connectionId)
            bundle.putSerializable(Constant.CONTACT_RESPONSE, singleContactResponse)
            bundle.putIntegerArrayList(Constant.REQUEST_TYPE, listRequestType)
            context.launchWithData(ViewScoreActivity::class.java, bundle)
        }

        /**
         * Disables the profile row before launching another screen; onResume enables it again only
         * on the path where it resets the form.
         */
        @JvmStatic
        private fun onUserImageClick(activity: AddUserManualActivity, view: View) {
            activity.findViewById<LinearLayout?>(R.id.linearProfile).isClickable = false
            // A profile_count above one opens ProfileSelectionActivity. An empty count, or one of
            // one or less, opens NewProfileActivity. A count that is not a number throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getUser().profile_count) && Integer.parseInt(PreferenceHelper.getInstance().getUser().profile_count) > 1) {
                launch(activity, ProfileSelectionActivity::class.java)
            } else {
                launch(activity, NewProfileActivity::class.java)
            }
        }

        /**
         * Closes the contact detail view, clearing its texts and the search box.
         */
        private fun hideDetailsFirst(activity: AddUserManualActivity, view: View) {
            activity.showHideDetailAdd(false)
        }

        /**
         * Logs a request click to both analytics services, then opens the single-choice request
         * sheet for the contact.
         */
        private fun requestFromDetailsFirst(activity: AddUserManualActivity, contactResponse: ContactResponse, view: View) {
            firebaseClickRequest(BaseApplication.getInstance().getFireBaseAnalyticalAPI())
            cleverTapClickRequest(BaseApplication.getInstance().getCleverTapAPI())
            activity.bottomSheetToRequest(activity, contactResponse)
        }

        /**
         * Same as hideDetailsFirst.
         */
        private fun hideDetailsSecond(activity: AddUserManualActivity, view: View) {
            activity.showHideDetailAdd(false)
        }

        /**
         * Same as requestFromDetailsFirst: logs the click, then opens the request sheet.
         */
        private fun requestFromDetailsSecond(activity: AddUserManualActivity, contactResponse: ContactResponse, view: View) {
            firebaseClickRequest(BaseApplication.getInstance().getFireBaseAnalyticalAPI())
            cleverTapClickRequest(BaseApplication.getInstance().getCleverTapAPI())
            activity.bottomSheetToRequest(activity, contactResponse)
        }
    }

    // Loads a saved match into the form and switches to edit mode. Every birth-detail field must
    // be present, or the !! throws. The date is split on "-" into year, month and day, and the
    // month is moved to zero-based for the picker, so a month part "04" becomes 3. The time is
    // split on ":" into hour and minute, which reach the picker only on API 23 and above.
    private fun setEditData(compMatchResult: CompMatchResult) {
        IS_EDIT_MODE = true
        editMatchId = compMatchResult.id.toString()
        this.finalBirthDate = compMatchResult.connection!!.birth_detail!!.date_of_birth!!
        this.finalBirthPlaceName = compMatchResult.connection!!.birth_detail!!.place_of_birth!!
        this.finalBirthTime = compMatchResult.connection!!.birth_detail!!.time_of_birth!!
        this.latitude = compMatchResult.connection!!.birth_detail!!.latitude!!
        this.longitude = compMatchResult.connection!!.birth_detail!!.longitude!!
        this.finalSelectedGender = compMatchResult.connection!!.birth_detail!!.gender!!
        var dateStr = this.finalBirthDate.split("-")
        findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).updateDate(dateStr[0].toInt(), dateStr[1].toInt() - 1, dateStr[2].toInt())
        // Setting searchPlace fires its watcher, which starts a prediction search for the saved
        // place name.
        findViewById<AppCompatEditText>(R.id.searchPlace).setText(this.finalBirthPlaceName)
        val timeStr = this.finalBirthTime.split(":")
        //Update time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<android.widget.TimePicker>(R.id.timePickerBirthTimeBottomSheet).hour = timeStr[0].toInt();
            findViewById<android.widget.TimePicker>(R.id.timePickerBirthTimeBottomSheet).minute = timeStr[1].toInt();
            findViewById<android.widget.TimePicker>(R.id.timePickerBirthTimeBottomSheet).setIs24HourView(false);

        }
        // Code "1" selects the male icons; any other code, expected or not, shows female as
        // selected.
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
        // The row's gender label is set only for the GENDER_MALE and GENDER_FEMALE codes; any
        // other code leaves the earlier text in place.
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
        // Save stays checked in edit mode, and the save row is hidden so it can't be unchecked.
        findViewById<AppCompatCheckBox>(R.id.ckSaveContact).isChecked = true
        findViewById<AppCompatTextView>(R.id.btnMatch).text = getString(R.string.update);
        // Show the clear button, which resets the form back to add mode

        findViewById<AppCompatTextView>(R.id.btnclear).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.linearsave).visibility = View.GONE

        // The clear button leaves edit mode and resets the form, the stored fields, the pickers
        // and the search boxes to the add-new state, much like onResume's first-time reset.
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
            // Runs after finalBirthTime has been cleared, so the picker defaults are applied
            // again.
            setDefaultDateAndTime()
            findViewById<AppCompatTextView>(R.id.tvActionTitle).setText(getString(R.string.add_new_match));
            placesList.clear();
            placeAdapter.notifyDataSetChanged()
            findViewById<AppCompatTextView>(R.id.btnMatch).text = getString(R.string.match);
        }
        // Cleared last because the setText on the name box above already fired the name watcher,
        // which set it to true.
        IS_DATA_CHANGES = false
    }

    // Builds a new adapter over the response's results on every load and attaches it with a new
    // layout manager. Both response and results must be non-null, and the results are cast to
    // ArrayList.
    private fun setUsers(response: CompMatchResponse?) {
        setCompMatchAdapter(CompMatchAdapter(response!!.results!! as ArrayList<CompMatchResult>, this));
        findViewById<RecyclerView>(R.id.rvValvinexContacts).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvValvinexContacts).adapter = getCompMatchAdapter()
    }

    // Wraps the contact in a one-item list for ContactData.UpdateContact, passing true and an
    // UpdateSingleContactCallback, then starts it.
    private fun updateSingleContact(contactResponse: ContactResponse) {
        val contactResponses = ArrayList<ContactResponse>()
        contactResponses.add(contactResponse)
        ContactData.UpdateContact(contactResponses, true, UpdateSingleContactCallback()).execute()
    }

    // Collapses the first expanded sheet it finds, checking date, time, place and then gender,
    // clears the singleton's open flag and returns true. At most one sheet collapses per call. It
    // returns false when no sheet is expanded, which onBackPressed uses to decide whether back
    // goes any further.
    fun collapseIfExpanded(): Boolean {
        if (birthDateBottomSheetBehavior != null && birthDateBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthDateBottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
            return true
        }

        if (birthTimeBottomSheetBehavior != null && birthTimeBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthTimeBottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
            return true
        }

        if (birthPlaceBottomSheetBehavior != null && birthPlaceBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            birthPlaceBottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
            return true
        }

        if (genderBottomSheetBehavior != null && genderBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            genderBottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
            return true
        }

        return false
    }

    // Formats epoch milliseconds in UTC as year-month-day, a literal T, hours, minutes, seconds
    // and milliseconds, then a literal Z, using English digits. If formatting throws, an empty
    // string comes back.
    fun getServerDateFromTimestamp(timeStamp: Long): String {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val netDate = Date(timeStamp)
            return sdf.format(netDate)
        } catch (e: Exception) {
            return ""
        }
    }

    // True when the name has at least one ASCII letter anywhere, because find() searches instead
    // of matching the whole text: "Ann 2" and "2a" pass, while "123" and "" fail. A null name
    // throws from matcher().
    fun isValidName(name: String?): Boolean {
        return Pattern.compile("[a-zA-Z]")
            .matcher(name)
            .find()
    }

    override fun negativeBtnClicked() {
        if (dialogFor.equals("BirthDetailsChanges")) {

        } else if (dialogFor.equals("DeleteMatch")) {

        }
    }

    // Opens the request-type sheet for a new or edited match. The choices live in three
    // Ref.BooleanRef flags shared by the card listeners and the Confirm handler, so toggles and
    // Confirm see the same values. The flags start false, so Confirm does nothing until a card is
    // chosen. Several types can be chosen together, unlike the ContactResponse overload below.
    fun bottomSheetToRequest(
        activityContext: Context,
        sendNewMatchRequest: SendNewMatchRequest
    ) {
        // Inflated with the application context and no parent; the dialog itself is themed through
        // the context passed in.
        val view = LayoutInflater.from(BaseApplication.getContext())
            .inflate(R.layout.bottom_sheet_compatibility_request, null)

        // Create BottomSheetDialog
        val bottomSheetDialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        bottomSheetDialog.findViewById<TextView>(R.id.tvFriendship)!!.text =
            getString(R.string.friendship)
        bottomSheetDialog.findViewById<TextView>(R.id.tvRelationship)!!.text =
            getString(R.string.romance)
        bottomSheetDialog.findViewById<TextView>(R.id.tvPartnership)!!.text =
            getString(R.string.business)

        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text =
            getString(R.string.rating_dialog_cancel)
        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text =
            getString(R.string.confirm)

        bottomSheetDialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.which_type_of_match_you_want_to_do)

        // New flags are made per sheet, so each opening starts with nothing selected.
        val isFriendship = Ref.BooleanRef()
        val isRelationship = Ref.BooleanRef()
        val isPartnership = Ref.BooleanRef()

        // CardView is a FrameLayout, so looking cards up as FrameLayout here and as CardView below
        // both accept the same card.
        val cardFriendship: FrameLayout = bottomSheetDialog.findViewById(R.id.cardFriendship)!!
        cardFriendship.setOnClickListener {
            onFriendshipSelected(
                ref = isFriendship,
                bottomSheetDialog = bottomSheetDialog,
                activityContext = this,
                isRelationShip = isRelationship,
                isPartnerShip = isPartnership,
                view = it
            )
        }
        val cardRelationship: FrameLayout = bottomSheetDialog.findViewById(R.id.cardRelationship)!!
        cardRelationship.setOnClickListener {
            onRelationshipSelected(
                ref = isRelationship,
                bottomSheetDialog = bottomSheetDialog,
                activityContext = this,
                isFriendShip = isFriendship,
                isPartnerShip = isPartnership,
                view = it
            )
        }
        bottomSheetDialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener {
            onPartnershipSelected(
                ref = isPartnership,
                bottomSheetDialog = bottomSheetDialog,
                activityContext = this,
                isFriendShip = isFriendship,
                isRelationShip = isRelationship,
                view = it
            )
        }

        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            onRequestCancelled(bottomSheetDialog = bottomSheetDialog, view = it)
        }

        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            onRequestConfirmed(
                isFriendship = isFriendship,
                isRelationship = isRelationship,
                isPartnership = isPartnership,
                bottomSheetDialog = bottomSheetDialog,
                sendNewMatchRequest = sendNewMatchRequest,
                activityContext = this,
                view = it
            )
        }
    }

    // Any request still in flight is cancelled first, even when the press only collapses a sheet.
    override fun onBackPressed() {
        if (mCall != null) mCall?.cancel()
        // 🔥 FIRST: Check if ANY bottom sheet is open
        if (collapseIfExpanded()) {
            return // stop here — don't activate background back
        }
        // 🔥 Detect real changes
        val hasAnyTextChanged = !TextUtils.isEmpty(
            findViewById<AppCompatEditText>(R.id.edNameSignUpInput)!!.text
        )
        // One non-empty field is enough; for example, a gender alone still brings up the leave
        // confirmation.
        val hasAnySelectionMade =
            finalBirthDate.isNotEmpty() ||
                    finalBirthTime.isNotEmpty() ||
                    finalBirthPlaceName.isNotEmpty() ||
                    finalSelectedGender.isNotEmpty()

        // 🔥 Only show dialog if user touched something
        if (hasAnyTextChanged || hasAnySelectionMade) {
            bottomSheetDialogBirthDetailsChanged()
        } else {
            // 🔥 Otherwise allow normal back navigation
            super.onBackPressed()
        }
    }

    // Handles the clicks registered in intiView along with a few other ids. The Match branch
    // checks the fields, builds the request and either opens the type sheet (add) or sends an
    // update; the row branches open their sheets and clear the row's error; the Done branches copy
    // picker values into the stored fields. v must not be null.
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivCloseCompleteSignUp -> {
                collapseIfExpanded()
            }

            R.id.goCompleteSignUp, R.id.btnMatch -> {
                // All five inputs must be non-empty before anything is sent.
                if (findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text!!.isNotEmpty() &&
                    finalBirthDate.isNotEmpty() &&
                    finalBirthTime.isNotEmpty() &&
                    finalBirthPlaceName.isNotEmpty() &&
                    finalSelectedGender.isNotEmpty()
                ) {
                    val sendNewMatchRequest = SendNewMatchRequest()
                    sendNewMatchRequest.dob = finalBirthDate
                    sendNewMatchRequest.gender = finalSelectedGender
                    sendNewMatchRequest.pob = finalBirthPlaceName
                    // Coordinates longer than ten characters are cut to their first nine. For
                    // example "12.97159870", with 11 characters, is sent as "12.971598", while a
                    // value of exactly ten characters is sent whole.
                    if (latitude.length > 10) {
                        sendNewMatchRequest.latitude = latitude.substring(0, 9)
                    } else {
                        sendNewMatchRequest.latitude = latitude
                    }
                    if (longitude.length > 10) {
                        sendNewMatchRequest.longitude = longitude.substring(0, 9)
                    } else {
                        sendNewMatchRequest.longitude = longitude
                    }
                    sendNewMatchRequest.name = findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString()
                    sendNewMatchRequest.tob = finalBirthTime
                    sendNewMatchRequest.birthTimeDiffrence = finalDifferenceBirthTime
                    // A checked box sends "1", which makes the add path pass a connection id to
                    // the score screen.
                    if (findViewById<AppCompatCheckBox>(R.id.ckSaveContact).isChecked) {
                        sendNewMatchRequest.save_score = "1"
                    } else {
                        sendNewMatchRequest.save_score = "0"
                    }
                    // Edit mode rebuilds the request types from the scores of the match being
                    // edited instead of asking, so the update covers the same types. Each relation
                    // object must be present.
                    if (IS_EDIT_MODE) {
                        dialogFor = "UpdateComp"
                        val relation = ArrayList<Int>()
                        if (!TextUtils.isEmpty(selectedCompMatchResult!!.relation_type!!.friend!!.score)) {
                            relation.add(Constant.FRIENDSHIP.toInt())
                        }
                        if (!TextUtils.isEmpty(selectedCompMatchResult!!.relation_type!!.relation!!.score)) {
                            relation.add(Constant.RELATIONSHIP.toInt())
                        }
                        if (!TextUtils.isEmpty(selectedCompMatchResult!!.relation_type!!.partner!!.score)) {
                            relation.add(Constant.PARTNERSHIP.toInt())
                        }
                        sendNewMatchRequest.requestType = relation
                        selectedsendNewMatchRequest = sendNewMatchRequest
                        // Changed fields ask for confirmation first under "UpdateComp", so
                        // positiveBtnClicked sends selectedsendNewMatchRequest; unchanged ones
                        // update at once.
                        if (IS_DATA_CHANGES) {
                            Utils.bottomSheetDialog("", getString(R.string.edit_comp_message), getString(R.string.update), getString(R.string.cancel), this, this)
                        } else {
                            editCompatibility(editMatchId, sendNewMatchRequest)
                        }
                    } else {
                        bottomSheetToRequest(this, sendNewMatchRequest)
                    }
                } else {
                    if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString())) {
                        editInputErrorCheck(findViewById<LinearLayout>(R.id.linearInput), findViewById<AppCompatEditText>(R.id.edNameSignUpInput), true)
                    }
                    // Also marks the name as invalid when it has no letter; this check runs only
                    // when some field is empty.
                    if (!isValidName(findViewById<AppCompatEditText>(R.id.edNameSignUpInput).text.toString())) {
                        editInputErrorCheck(findViewById<LinearLayout>(R.id.linearInput), findViewById<AppCompatEditText>(R.id.edNameSignUpInput), true)
                    }
                    if (finalBirthDate.isEmpty()) {
                        errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthDate), findViewById<AppCompatTextView>(R.id.tvBirthDate), findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthDatTimeError), R.string.error_empty_birth_date, true, Gravity.LEFT)
                    }
                    if (finalBirthTime.isEmpty()) {
                        errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthTime), findViewById<AppCompatTextView>(R.id.tvBirthTime), findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthDatTimeError), R.string.error_empty_birth_time, true, Gravity.RIGHT)
                    }
                    if (finalBirthPlaceName.isEmpty()) {
                        errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthPlace), findViewById<AppCompatTextView>(R.id.tvBirthPlace), findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthPlaceError), R.string.error_empty_birth_place, true, Gravity.LEFT)
                    }
                    if (finalSelectedGender.isEmpty()) {
                        errorCheck(false, findViewById<LinearLayout>(R.id.linearGender), findViewById<AppCompatTextView>(R.id.tvGender), findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvGenderError), R.string.error_empty_gender, true, Gravity.LEFT)
                    }
                }
            }
            // Opens or closes the gender sheet and clears the gender row's error.
            R.id.linearGender -> {
                genderBottomSheetBehavior!!.let {
                    bottomExpandAndCollapsed(it)
                }
                errorCheck(true, findViewById<LinearLayout>(R.id.linearGender), findViewById<AppCompatTextView>(R.id.tvGender), findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvGenderError), R.string.error_empty_gender, false, Gravity.LEFT)
                changeBack = true
            }
            R.id.bt_woman, R.id.llGenderFemale -> {
                selectFemale()
            }
            R.id.bt_man, R.id.llGenderMale -> {
                selectMale()
            }
            R.id.linearBirthDate -> {
                bottomExpandAndCollapsed(birthDateBottomSheetBehavior)
                errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthDate), findViewById<AppCompatTextView>(R.id.tvBirthDate), findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthDatTimeError), R.string.error_empty_birth_date, false, Gravity.LEFT)
                changeBack = true
            }
            R.id.linearBirthTime -> {
                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior)
                errorCheck(false, findViewById<LinearLayout>(R.id.linearBirthTime), findViewById<AppCompatTextView>(R.id.tvBirthTime), findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthDatTimeError), R.string.error_empty_birth_time, false, Gravity.RIGHT)
                changeBack = true
            }
            R.id.linearBirthPlace -> {
                // Focus goes to the place box with the cursor at its end, and the keyboard opens
                // before the sheet toggles.
                findViewById<AppCompatEditText>(R.id.searchPlace).requestFocus()
                findViewById<AppCompatEditText>(R.id.searchPlace).setSelection(findViewById<AppCompatEditText>(R.id.searchPlace).text!!.length)
                showKeyboard(this)
                bottomExpandAndCollapsed(birthPlaceBottomSheetBehavior)
                errorCheck(true, findViewById<LinearLayout>(R.id.linearBirthPlace), findViewById<AppCompatTextView>(R.id.tvBirthPlace), findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp), findViewById<AppCompatTextView>(R.id.tvBirthPlaceError), R.string.error_empty_birth_place, false, Gravity.LEFT)
                changeBack = true
            }

            // The picker's month counts from zero, hence the + 1: month index 0 is stored as the
            // formatted 1. bottomExpandAndCollapsed collapses the expanded sheet, so the later
            // collapseIfExpanded finds nothing open.
            R.id.btnBirthDateOk, R.id.btnDoneBirthDateBottomSheet -> {
                bottomExpandAndCollapsed(birthDateBottomSheetBehavior)
                IS_DATA_CHANGES = true
                finalBirthDate = formatDateAndTime(findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).getYear()) +
                        "-" + formatDateAndTime((findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).getMonth() + 1)) +
                        "-" + formatDateAndTime(findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).getDayOfMonth())
                findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).text = finalBirthDate
                collapseIfExpanded()
            }

            // The time is read only on API 23 and above, where getHour and getMinute exist; below
            // that finalBirthTime is left as it was while IS_DATA_CHANGES is still set. Seconds
            // are always "00".
            R.id.btnBirthTimeOk, R.id.btnDoneBirthTimeBottomSheet -> {
                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    finalBirthTime = formatDateAndTime(findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).getHour()) +
                            ":" + formatDateAndTime(findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).getMinute()) +
                            ":" + "00"
                    findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).text = finalBirthTime
                    // Setting the text dropped any prefix, so it is put back from the switch
                    // state.
                    changeViewBirthTimeDiffInterval(clickedDiff)
                }
                IS_DATA_CHANGES = true
                collapseIfExpanded()
            }

            // Copies selectedGender to the row and sets the small icon; the select call sets the
            // code and IS_DATA_CHANGES again. Nothing changes when no gender was chosen.
            R.id.btnGenderOk, R.id.btnDoneGender -> {
                bottomExpandAndCollapsed(genderBottomSheetBehavior)
                if (selectedGender.isNotEmpty()) {
                    findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).text = selectedGender
                    if (selectedGender == getString(R.string.title_male)) {
                        findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.male_small)
                        selectMale()
                    } else if (selectedGender == getString(R.string.title_female)) {
                        findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.female_small)
                        selectFemale()
                    }
                }
                collapseIfExpanded()
            }
            R.id.tvBack -> {
                onBackPressed()
            }

            // Search needs synced contacts. Without them, a sheet tagged "SyncContact" appears and
            // OK closes the activity. With them, empty text focuses the box instead of searching.
            R.id.ivSearch -> {

                if (PreferenceHelper.getInstance().isContactSync()) {
                    if (!TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.edtSearch).text.toString())) {
                        hideKeyboard(this)
                        searchUser(findViewById<AppCompatEditText>(R.id.edtSearch).text.toString())
                    } else {

                        findViewById<AppCompatEditText>(R.id.edtSearch).requestFocus()
                        showKeyboard(this)
                    }
                } else {
                    dialogFor = "SyncContact"
                    Utils.bottomSheetDialog("", getString(R.string.sync_message), getString(R.string.ok), "", this, this)
                }

            }

            // Leaving the no-result state brings back the add form and empties the search box.
            R.id.ivClose -> {
                findViewById<FrameLayout>(R.id.ivClose).visibility = View.GONE
                findViewById<FrameLayout>(R.id.ivSearch).visibility = View.VISIBLE
                findViewById<NestedScrollView>(R.id.scrollAdd).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llNoResult).visibility = View.GONE
                findViewById<AppCompatEditText>(R.id.edtSearch).setText("")

            }

            2131363648 -> {
                collapseIfExpanded()
            }
        }
    }

    // setContentView runs before intiView so that findViewById and the synthetic view properties
    // can find their views.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_user_manual)

        intiView()
    }

    // Remembers the row and the match id and asks for confirmation; positiveBtnClicked then passes
    // both to deleteCompatibility. The match id must be non-null.
    override fun onDeleteComp(position: Int, compMatchResult: CompMatchResult) {
        dialogFor = "DeleteMatch"
        Utils.bottomSheetDialog("", getString(R.string.delete_match), getString(R.string.confirm), getString(R.string.cancel), this, this)

        this.position = position
        this.compMatchResult = compMatchResult.id!!
    }

    // Keeps the match so the Match button can read its request types, retitles the screen, then
    // fills the form through setEditData.
    override fun onEditComp(position: Int, compMatchResult: CompMatchResult) {

        this.selectedCompMatchResult = compMatchResult

        findViewById<AppCompatTextView>(R.id.tvActionTitle).text = getString(R.string.edit_match_details)

        setEditData(compMatchResult)
    }

    // Opens the score screen for a saved match without calling the server here. Request types come
    // from non-empty scores, the match id goes in as CONNECTION_ID and SAVE_CONECTION is "1". All
    // three relation objects and the birth details must be present.
    override fun onMatch(position: Int, compMatchResult: CompMatchResult) {

        val requestTypeArray = ArrayList<Int>()

        if (!TextUtils.isEmpty(compMatchResult.relation_type!!.friend!!.score)) {
            requestTypeArray.add(Integer.parseInt(Constant.FRIENDSHIP))
        }
        if (!TextUtils.isEmpty(compMatchResult.relation_type!!.relation!!.score)) {
            requestTypeArray.add(Integer.parseInt(Constant.RELATIONSHIP))
        }
        if (!TextUtils.isEmpty(compMatchResult.relation_type!!.partner!!.score)) {
            requestTypeArray.add(Integer.parseInt(Constant.PARTNERSHIP))
        }

        val bundle = Bundle()
        bundle.putString(Constant.COMPATIBILITY_USER_NAME, compMatchResult.connection!!.name)
        bundle.putBoolean(Constant.FROM_MANAUL_COMP_LIST,true)
        bundle.putSerializable(Constant.COMP_MATCH_RESULT,compMatchResult)
        bundle.putIntegerArrayList(Constant.REQUEST_TYPE,requestTypeArray)
        bundle.putString(Constant.COMPATIBILITY_USER_ID,"")
        bundle.putString(Constant.CONNECTION_ID,""+compMatchResult.id)
        bundle.putString(Constant.BIRTH_DATE, compMatchResult.connection?.birth_detail!!.date_of_birth)
        bundle.putString(Constant.BIRTH_PLACE, compMatchResult.connection?.birth_detail!!.place_of_birth)
        bundle.putString(Constant.BIRTH_TIME, compMatchResult.connection?.birth_detail!!.time_of_birth)
        bundle.putString(Constant.GENDER, compMatchResult.connection?.birth_detail!!.gender)
        bundle.putString(Constant.KEY_LATITUDE, compMatchResult.connection?.birth_detail!!.latitude)
        bundle.putString(Constant.KEY_LONGITUDE, compMatchResult.connection?.birth_detail!!.longitude)
        bundle.putString(Constant.SAVE_CONECTION,"1")
        launchWithData(this@AddUserManualActivity, ViewScoreActivity::class.java, bundle)

    }

    override fun onPause() {
        super.onPause()
        // onResume reads this to skip its reset when the screen comes back from another activity
        // or from the background.
        fromPause = true
    }

    override fun onResume() {
        super.onResume()

        // The first resume after creation resets the form and the stored fields, applies the
        // picker defaults and loads the saved matches; later resumes keep what the user entered.
        if (!fromPause) {

            findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.genders)
            findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
            findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female)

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

            findViewById<AppCompatEditText>(R.id.searchPlace).setText("")
            setDefaultDateAndTime()
            findViewById<AppCompatEditText>(R.id.edtSearch).setText("")
            findViewById<LinearLayout>(R.id.linearProfile).isClickable = true

            getCompatibilityUsers()
        }

        fromPause = false
    }

    // Acts on the confirmed sheet by its tag: leave the screen, delete the remembered match, send
    // the pending update, or close the activity when contacts are not synced. Tags without a
    // branch, such as "ApiFail", do nothing more.
    override fun positiveBtnClicked() {
        if (dialogFor == "BirthDetailsChanges") {
            // super.onBackPressed skips this class's override, so the leave prompt does not open
            // again.
            super.onBackPressed()
        } else if (dialogFor == "DeleteMatch") {
            deleteCompatibility(position, compMatchResult.toString())
        } else if (dialogFor == "UpdateComp") {
            editCompatibility(editMatchId, selectedsendNewMatchRequest!!)
        }else if (dialogFor == "SyncContact") {
            finish()
        }
    }

    // Searches by the typed text with empty number and email lists and the in-database flag "1",
    // after logging the search source to both analytics services. A result with skip false loads
    // the user's local contact through getContacts; skip true, or a server failure, shows the
    // no-result panel.
    fun searchUser(user : String) {

        val request = SearchRequest()
        request.setNumbers(ArrayList())
        request.setEmails(ArrayList())
        request.setSearchUser(user)
        request.setSearchInDb("1")

        BaseApplication.instance.fireBaseAnalyticalAPI.firebaseSearchedFrom("Manual Screen")
        BaseApplication.instance.cleverTapAPI.cleverTapSearchedFrom("Manual Screen")

        WebService.instance.searchUser(request, object : RemoteCallback<SearchResponse>() {
            override fun onSuccess(response: SearchResponse?) {

                // userData and its skip flag must be present, or !! throws.
                if (!response?.userData?.skip!!) {
                    getContacts(response.userData!!)
                }else{
                    findViewById<LinearLayout>(R.id.llNoResult).visibility = View.VISIBLE
                    findViewById<NestedScrollView>(R.id.scrollAdd).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.ivSearch).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.ivClose).visibility = View.VISIBLE
                }
            }

            override fun onUnauthorized(message: String) {
                setDialogFor("SessionExpired")
            }

            override fun onFailure(call: Call<SearchResponse>, t: Throwable) {

            }

            override fun onFailed(message: String, errorCode: Int) {
                findViewById<LinearLayout>(R.id.llNoResult).visibility = View.VISIBLE
                findViewById<NestedScrollView>(R.id.scrollAdd).visibility = View.GONE
                findViewById<FrameLayout>(R.id.ivSearch).visibility = View.GONE
                findViewById<FrameLayout>(R.id.ivClose).visibility = View.VISIBLE
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                // Offer a retry of the same search
                showAPIFailError(this@AddUserManualActivity, { searchUser(user) })
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }
        })
    }

    // All four sheet frames and viewProfile are shown together whichever sheet is opening; the
    // behaviours decide which sheet is expanded.
    fun setBottomSheetVisible() {
        findViewById<FrameLayout>(R.id.frameBottomSheetDate).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.frameBottomSheetTime).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.frameBottomSheetPlace).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.frameBottomSheetGender).visibility = View.VISIBLE
        findViewById<View>(R.id.viewProfile).visibility = View.VISIBLE
    }

    //////////////////// S E T   U S E R   D E T A I L S /////////////////////
    fun setDetails(contactResponse: ContactResponse) {
        // Fills the contact detail panel: the picture with a placeholder chosen by gender, the
        // name with age and gender label, phone and email or a not-available text, and buttons set
        // by the three request statuses. Any gender other than the GENDER_MALE code, including
        // null, gets the female placeholder.
        val resID = when {
            contactResponse.gender.equals(Constant.GENDER_MALE.toString()) -> R.drawable.male_profile
            else -> R.drawable.female_profile
        }

        val reqOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(resID)
            .error(resID)
            .fitCenter()

        Glide.with(this).load(contactResponse.image)
            .apply(reqOptions).into(ivUserPic)

        var gender =""
        when {
            // Other gender codes leave the label empty, so the name line ends in ", " after the
            // age.
            contactResponse.gender.equals(Constant.GENDER_MALE.toString()) -> gender = Constant.male
            contactResponse.gender.equals(Constant.GENDER_FEMALE.toString()) -> gender = Constant.female
        }
        tvSearchName.text = "${contactResponse.name}" + " - ${contactResponse.age}" + ", $gender"

        if (!TextUtils.isEmpty(contactResponse.phone)) {
            tvSearchPhone.text = contactResponse.phone
        } else {
            tvSearchPhone.text = getString(R.string.not_available)
        }
        if (!TextUtils.isEmpty(contactResponse.email)) {
            tvSearchEmail.text = contactResponse.email
        } else {
            tvSearchEmail.text = getString(R.string.not_available)
        }

        when {
            // The branches are tested in order, so a contact with all three accepted never reaches
            // the pending check, and any single pending status takes the second branch.
            contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED) && contactResponse.relationship!!.status.equals(
                Constant.REQUEST_ACCEPTED
            ) && contactResponse.partnership!!.status.equals(Constant.REQUEST_ACCEPTED) -> {
                tvMessage.text = getString(R.string.aleray_match)
                btnYes.visibility = View.GONE
                btnNo.visibility = View.GONE
                btnViewScore.visibility = View.VISIBLE
                btnViewScore.setOnClickListener {
                    val intent = Intent(this, UserCompatibilityActivity::class.java)
                    // The score screen receives the contact's _id and name as intent extras.
                    intent.putExtra("matchId", contactResponse._id)
                    intent.putExtra("relationName", contactResponse.name)
                    startActivity(intent)
                }
            }
            contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING) || contactResponse.relationship!!.status.equals(
                Constant.REQUEST_PENDING
            )
                    || contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING) -> {
                tvMessage.text = getString(R.string.alreay_conneted,contactResponse.name)
                btnYes.visibility = View.VISIBLE
                btnNo.visibility = View.VISIBLE
                btnViewScore.visibility = View.GONE
                btnNo.setOnClickListener {
                    finish()
                }
                btnYes.setOnClickListener {
                    mProgressDialog.showCustomDialog(this@AddUserManualActivity, true)
                    // No sheet opens here, so dialogFor is set to the pending type, as the request
                    // sheet's cards set it to theirs, and that request is sent again.
                    dialogFor = when {
                        contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING) -> Constant.FRIENDS
                        contactResponse.relationship!!.status.equals(Constant.REQUEST_PENDING) -> Constant.RELATIONSHIPS
                        else -> Constant.PARTNERSHIP
                    }
                    sendMatchRequest(dialogFor, contactResponse)
                    btnYes.visibility = View.GONE
                    btnNo.visibility = View.GONE
                }
            }
            else -> {
                btnYes.visibility = View.VISIBLE
                btnNo.visibility = View.VISIBLE
                btnViewScore.visibility = View.GONE
                tvMessage.text = getString(R.string.want_to_send)
                btnNo.setOnClickListener {
                    finish()
                }
                btnYes.setOnClickListener {
                    bottomSheetToRequest(
                        this,
                        contactResponse
                    )
                }
            }
        }
    }

    //////////////// U S E R   I M A G E /////////////////////////
    fun setUserImage() {
        // Loads the stored user's picture through loadUserProfileImage, passing both header image
        // views.
        ivUserImage.loadUserProfileImage(
            PreferenceHelper.instance.user.image, ivUserImage, ivUserImage1
        )
        linearProfile.setOnClickListener {
        }
    }

    //======== C O M P A T I B I L I T Y   M A T C H   L O A D E R ===========
    fun showCompatibilityMatchLoader(show: Boolean) {
        // Swaps the form (llData) for the full loader. Every path that shows it has to call this
        // again with false before the form comes back.
        if (show) {
            llData.visibility = View.GONE
            frameLoading.visibility = View.VISIBLE
        } else {
            llData.visibility = View.VISIBLE
            frameLoading.visibility = View.GONE
        }
    }

    //======== C O N T A C T   L O A D E R ===========
    fun showContactLoader(show: Boolean) {
        // Shows or hides the small fab loader used while the saved matches load.
        if (show) {
            fabLoader.visibility = View.VISIBLE
        } else {
            fabLoader.visibility = View.GONE
        }
    }

    ///////////////////////// D E T A I L / A D D   U S E R ///////////////////
    fun showHideDetailAdd(showDetails: Boolean) {
        // true shows the searched contact's details in place of the add form. false returns to the
        // form and clears the detail texts and the search box, which fires the search watcher with
        // empty text.
        if (showDetails) {
            hideKeyboard(this)
            scrollAdd.visibility = View.GONE
            scrollDetials.visibility = View.VISIBLE
        } else {
            scrollAdd.visibility = View.VISIBLE
            tvSearchName.text = ""
            tvSearchPhone.text = ""
            tvSearchEmail.text = ""
            edtSearch.setText("")
            scrollDetials.visibility = View.GONE
        }
    }

    /////////////////// R E Q U E S T  BOTTOM  SHEET  /////////////////////////////////////
    @SuppressLint("InflateParams")
    fun bottomSheetToRequest(
        activityContext: Context,
        contactResponse: ContactResponse
    ) {
        // Request sheet for a registered contact, allowing one type at a time. A card click stores
        // its type constant in dialogFor, colours that card yellow and the others white, and
        // Confirm sends that one type through sendMatchRequest. Cards whose status is pending,
        // received or accepted are hidden. When all three are pending, or all three accepted, the
        // sheet only says the request was sent and offers OK.
        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()

        dialog.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialog.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialog.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)

        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.rating_dialog_cancel)
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = getString(R.string.confirm)

        dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text = getString(R.string.which_type_of_match_you_want_to_do)


        // Plain locals captured by the listeners hold the single choice; each card tap sets its
        // own flag true and the other two false.
        var isFriendship = false
        var isRelationship = false
        var isPartnership = false

        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener {
            dialogFor = Constant.FRIENDS
            isFriendship = true
            isRelationship = false
            isPartnership = false
            dialog.findViewById<CardView>(R.id.cardFriendship)!!
                .setCardBackgroundColor(getResColor(R.color.yellow))
            dialog.findViewById<CardView>(R.id.cardRelationship)!!
                .setCardBackgroundColor(getResColor(R.color.bg_white))
            dialog.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(getResColor(R.color.bg_white))
        }
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener {
            dialogFor = Constant.RELATIONSHIPS
            isFriendship = false
            isRelationship = true
            isPartnership = false
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.setCardBackgroundColor(getResColor(R.color.bg_white))
            dialog.findViewById<CardView>(R.id.cardRelationship)!!
                .setCardBackgroundColor(getResColor(R.color.yellow))
            dialog.findViewById<CardView>(R.id.cardPartnership)!!.setCardBackgroundColor(getResColor(R.color.bg_white))
        }
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener {
            dialogFor = Constant.PARTNERSHIP
            isFriendship = false
            isRelationship = false
            isPartnership = true
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.setCardBackgroundColor(getResColor(R.color.bg_white))
            dialog.findViewById<CardView>(R.id.cardRelationship)!!.setCardBackgroundColor(getResColor(R.color.bg_white))
            dialog.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(getResColor(R.color.yellow))
        }

        //======= H I D E   T Y P E S   A L R E A D Y   P E N D I N G ,  R E C E I V E D   O R   A C C E P T E D
        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING) || contactResponse.friendship!!.status.equals(
                Constant.REQUEST_RECEVIED
            )
        ) {
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
        } else if (contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED)) {
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
        }

        if (contactResponse.relationship!!.status.equals(Constant.REQUEST_PENDING) || contactResponse.relationship!!.status.equals(
                Constant.REQUEST_RECEVIED
            )
        ) {
            dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
        } else if (contactResponse.relationship!!.status.equals(Constant.REQUEST_ACCEPTED)) {
            dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
        }

        if (contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING) || contactResponse.partnership!!.status.equals(
                Constant.REQUEST_RECEVIED
            )
        ) {
            dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
        } else if (contactResponse.partnership!!.status.equals(Constant.REQUEST_ACCEPTED)) {
            dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
        }
        //======= A L L   P E N D I N G   O R   A L L   A C C E P T E D  =>  N O T H I N G   T O   R E Q U E S T
        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING) && contactResponse.relationship!!.status.equals(
                Constant.REQUEST_PENDING
            )
            && contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING)
        ) {
            dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                getString(R.string.request_alreay_sent, contactResponse.name)
            dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.ok)
        }  else if (contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED) && contactResponse.relationship!!.status.equals(
                Constant.REQUEST_ACCEPTED
            )
            && contactResponse.partnership!!.status.equals(Constant.REQUEST_ACCEPTED)
        ) {
            dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                getString(R.string.request_alreay_sent, contactResponse.name)
            dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.ok)
        }

        // ............. NEGATIVE BUTTON ................
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener { dialog.dismiss() }
        // ............. POSITIVE BUTTON ................
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            // With no card chosen, a toast asks for a type and the sheet stays open.
            if (isFriendship) {
                sendMatchRequest(dialogFor, contactResponse)
                dialog.dismiss()
            } else if (isRelationship) {
                sendMatchRequest(dialogFor, contactResponse)
                dialog.dismiss()
            } else if (isPartnership) {
                sendMatchRequest(dialogFor, contactResponse)
                dialog.dismiss()
            } else {
                showToast(getString(R.string.select_tyoe_of_match))
            }
        }
    }

    override fun onScreenTouch() {}

    // Resets the search screen state whenever the search text is not empty
    inner class EditAddTextChangeListener(editText: AppCompatEditText) : TextWatcher {

        /**
         * Inner so it can reach the activity's views. Only non-empty text resets the panels;
         * deleting back to empty leaves them as they are.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.length > 0) {
                llNoResult.visibility = View.GONE
                scrollAdd.visibility = View.VISIBLE
                ivClose.visibility = View.GONE
                ivSearch.visibility = View.VISIBLE
                scrollDetials.visibility = View.GONE
            }
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
    }
}
