/*
 * Collects a person's name, birth date, birth time, birth place, gender and one or more match
 * types, then asks WebService to create a compatibility match or, in edit mode, to update one, and
 * opens ViewScoreActivity with the result. Four BottomSheetBehavior panels (date, time, place,
 * gender) fill the final* fields plus latitude and longitude, and onClick reads them when btnMatch
 * is tapped; setEditData fills the same fields from an existing match and switches the button to
 * update. A search box looks a user up on the server and shows a details card. From that card the
 * user can send friendship, relationship or partnership requests through a bottom sheet dialog,
 * after which the contact is saved to the local store. The parent fragment is cast to
 * MatchFragment for list refreshes and pager moves, and intiView must run from onViewCreated
 * before any handler or callback that touches placeAdapter or the sheets.
 */
package com.valvinex.app.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.compatibility.AddUserManualActivity
import com.valvinex.app.compatibility.ViewScoreActivity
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
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import retrofit2.Call
import android.graphics.Color
import android.widget.EditText
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.requestSent as cleverTapRequestSent
import com.valvinex.app.clevertap.clickViewScore as cleverTapClickViewScore
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.FROM
import com.valvinex.app.firebase.analytics.requestSent
import com.valvinex.app.firebase.analytics.clickViewScore
import kotlinx.android.synthetic.main.fragment_new_match.*
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.shawnlin.numberpicker.NumberPicker
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.callbacks.RecyclerItemClickListener
import com.valvinex.app.compatibility.db.ContactData
import java.util.Arrays
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PermissionUtils
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.custom_component.ToolTipHelper
import com.valvinex.app.custom_component.ToolTipLayout
import android.os.Build
import android.text.TextUtils
import com.valvinex.app.clevertap.sendMatchRequest as sendCleverTapMatchRequest
import com.valvinex.app.clevertap.clickRequest as clickCleverTapRequest
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.firebase.analytics.sendMatchRequest as sendFirebaseMatchRequest
import com.valvinex.app.firebase.analytics.clickRequest as clickFirebaseRequest
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.valvinex.app.callbacks.OnDataBaseOpration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import android.view.Gravity
import com.valvinex.app.clevertap.clickMatch
import com.valvinex.app.firebase.analytics.clickMatch
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.PermissionChecker
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valvinex.app.clevertap.searchedFrom as cleverTapSearchedFrom
import com.valvinex.app.clevertap.askContactSync as cleverTapAskContactSync
import com.valvinex.app.compatibility.pojo.SearchRequest
import com.valvinex.app.compatibility.pojo.SearchResponse
import com.valvinex.app.firebase.analytics.askContactSync as firebaseAskContactSync
import com.valvinex.app.firebase.analytics.searchedFrom as firebaseSearchedFrom
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.ViewGroup.LayoutParams
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent



/**
 * Implements View.OnClickListener for the form rows and sheet buttons wired in intiView. It also
 * implements BootomSheet_ButtonClick, so Utils.bottomSheetDialog can report positive and negative
 * taps back, and those taps are then interpreted through dialogFor.
 */
class NewMatchFragment : BaseFragment(), View.OnClickListener,
    BootomSheet_ButtonClick {

    /**
     * Add Compatibility List Api Call
     * Send Add Compatibility Api Call
     */
    fun addNewCompatibility(sendNewMatchRequest: SendNewMatchRequest) {
        // Every callback that ends the request hides this loader again.
        showCompatibilityMatchLoader(true)
        // The call is kept in mCall, which editCompatibility also overwrites, so only the latest
        // add or update request is held.
        mCall = WebService.getInstance().addNewCompatibility(sendNewMatchRequest)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<NewCompatibilityResponse>>() {
            override fun onFailed(message: String, errorCode: Int) {
                showCompatibilityMatchLoader(false)
            }

            // A server error offers a retry that resends the same sendNewMatchRequest, and that
            // call turns the loader on again.
            override fun onFiveHundredServerError(errorCode: Int) {
                showCompatibilityMatchLoader(false)
                // Retries the same request from the API failure dialog
                this@NewMatchFragment.showAPIFailError {
                    addNewCompatibility(sendNewMatchRequest)
                }
            }

            override fun onUnauthorized(message: String) {
                showCompatibilityMatchLoader(false)
            }

            override fun onFailure(call: Call<ArrayList<NewCompatibilityResponse>?>, t: Throwable) {
                showCompatibilityMatchLoader(false)
            }

            // The parameter shadows the NewCompatibilityResponse type name; inside this callback
            // the name refers to the returned list.
            override fun onSuccess(NewCompatibilityResponse: ArrayList<NewCompatibilityResponse>?) {
                try {
                    // A null or empty list leaves the form as it is, shown again, and opens no screen.
                    if (null != NewCompatibilityResponse && NewCompatibilityResponse.size != 0) {
                        // A non-empty result resets the visible form and every selection before
                        // leaving, so the form is empty when the user returns. Unlike
                        // editCompatibility, this path does not touch IS_EDIT_MODE, btnMatch's
                        // text or btnclear.
                        view!!.findViewById<AppCompatEditText>(R.id.edNameSignUpInput).setText("")
                        view!!.findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp)
                            .setText("")
                        view!!.findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp)
                            .setText("")
                        view!!.findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp)
                            .setText("")
                        view!!.findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp)
                            .setText("")

                        isRelationship = false
                        view!!.findViewById<TextView>(R.id.tvRelationship).setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        view!!.findViewById<CardView>(R.id.cardRelationship)
                            .setCardBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                        view!!.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility =
                            View.GONE

                        isFriendship = false
                        view!!.findViewById<TextView>(R.id.tvFriendship).setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        view!!.findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        view!!.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility =
                            View.GONE

                        isPartnership = false
                        view!!.findViewById<TextView>(R.id.tvPartnership).setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        view!!.findViewById<CardView>(R.id.cardPartnership)
                            .setCardBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.white
                                )
                            )
                        view!!.findViewById<AppCompatImageView>(R.id.ivselPartnership).visibility =
                            View.GONE

                        view!!.findViewById<ImageView>(R.id.ivGender)
                            .setImageResource(R.drawable.genders)
                        // dialogFor, both gender values, the final* birth values and the
                        // coordinates go back to empty. finalDifferenceBirthTime is cleared, but
                        // the time difference switch itself is left in whatever state it had.
                        dialogFor = ""
                        selectedGender = ""
                        finalSelectedGender = ""
                        finalBirthPlaceName = ""
                        finalBirthDate = ""
                        finalDifferenceBirthTime = ""
                        finalBirthTime = ""
                        latitude = ""
                        longitude = ""
                        // placesList is the same list instance that placeAdapter holds, so the
                        // notify is what empties the visible suggestion list after the clear.
                        placesList.clear()
                        placeAdapter.notifyDataSetChanged()

                        (parentFragment as MatchFragment).refreshManualUserList()
                        // The bundle for ViewScoreActivity carries the request's own inputs (name,
                        // date, place, time, gender, coordinates) next to the serialized response
                        // list.
                        val mBundle = Bundle()
                        mBundle.putString(
                            Constant.COMPATIBILITY_USER_NAME,
                            sendNewMatchRequest.name
                        )
                        mBundle.putSerializable(Constant.SCORE_PRECENTAGE, NewCompatibilityResponse)
                        mBundle.putIntegerArrayList(
                            Constant.REQUEST_TYPE,
                            sendNewMatchRequest.requestType
                        )
                        // The user id is left empty on this path, whereas showScoreDetails passes
                        // the found contact's id.
                        mBundle.putString(Constant.COMPATIBILITY_USER_ID, "")
                        // btnMatch always sets save_score to "1", so the connection id of the
                        // first response entry is sent. A missing connection makes the !! throw,
                        // and the catch below turns that into the connection-not-found dialog.
                        if (sendNewMatchRequest.save_score.equals("1")) {
                            mBundle.putString(
                                Constant.CONNECTION_ID,
                                NewCompatibilityResponse[0].connection!!.id
                            )
                        } else {
                            // With any other save_score, ViewScoreActivity is told there is no
                            // saved connection.
                            mBundle.putBoolean(Constant.NO_CONNECTION, true)
                        }

                        mBundle.putString(Constant.BIRTH_DATE, sendNewMatchRequest.dob)
                        mBundle.putString(Constant.BIRTH_PLACE, sendNewMatchRequest.pob)
                        mBundle.putString(Constant.BIRTH_TIME, sendNewMatchRequest.tob)
                        mBundle.putString(Constant.GENDER, sendNewMatchRequest.gender)
                        mBundle.putString(Constant.KEY_LATITUDE, sendNewMatchRequest.latitude)
                        mBundle.putString(Constant.KEY_LONGITUDE, sendNewMatchRequest.longitude)
                        mBundle.putString(Constant.SAVE_CONECTION, sendNewMatchRequest.save_score)
                        // The loader is hidden only after the launch. The catch below also hides
                        // it if anything in this block throws, including the cast of the parent
                        // fragment.
                        this@NewMatchFragment.launchWithData(ViewScoreActivity::class.java, mBundle)
                        showCompatibilityMatchLoader(false)
                    } else {
                        showCompatibilityMatchLoader(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showCompatibilityMatchLoader(false)
                    // "ApiFail" has no branch in positiveBtnClicked, so the dialog's OK only
                    // closes it.
                    dialogFor = "ApiFail"
                    bottomSheetShowDialog(getString(R.string.connection_id_not_found))
                }
            }

            override fun onUnExpectedError(
                errorCode: Int,
                message: String,
                blockTime: String
            ) {
                Log.d("onUnExpectedError", message)
                showCompatibilityMatchLoader(false)
            }

        })
    }

    /**
     * Toggles one sheet between expanded and collapsed and records the open state in
     * FragmentBackButtonSingleton. Before the toggle, the keyboard is hidden and
     * setBottomSheetVisible shows all four sheet frames and the viewProfile overlay. A null
     * behavior throws at the !! below.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        hideKeyboard()
        setBottomSheetVisible()
        // Any state other than expanded, including dragging, settling or collapsed, leads to
        // expand; only an expanded sheet collapses.
        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            FragmentBackButtonSingleton.setIsBottomSheetOpen(true)
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
        }
    }

    /**
     * Bottom Sheet CallBack Handlings
     */
    private fun bottomSheetCallBack(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        // Each of the four behaviors gets its own callback, but all of them act on the same
        // overlay and form rows. While any sheet slides, the overlay shows and the date, time and
        // place rows and the name field stop taking input. Only a sheet reaching the collapsed
        // state gives them back, so the form stays locked while a sheet is expanded.
        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    view!!.findViewById<View>(R.id.viewProfile).visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id.linearBirthDate).isClickable = true
                    view!!.findViewById<LinearLayout>(R.id.linearBirthTime).isClickable = true
                    view!!.findViewById<LinearLayout>(R.id.linearBirthPlace).isClickable = true

                    view!!.findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isClickable = true
                    view!!.findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isEnabled = true
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                view!!.findViewById<View>(R.id.viewProfile).visibility = View.VISIBLE
                view!!.findViewById<LinearLayout>(R.id.linearBirthDate).isClickable = false
                view!!.findViewById<LinearLayout>(R.id.linearBirthTime).isClickable = false
                view!!.findViewById<LinearLayout>(R.id.linearBirthPlace).isClickable = false

                view!!.findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isClickable = false
                view!!.findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isEnabled = false
            }
        })
    }
    /**
     * Set true when the user confirms a date, time or gender, or picks a place. setEditData resets
     * it to false after loading a match. In edit mode, btnMatch uses it to choose between the
     * update confirmation dialog and a direct update.
     */
    var IS_DATA_CHANGES = false
    /**
     * True while the form holds an existing match loaded by setEditData. While it is true,
     * btnMatch calls editCompatibility with editMatchId instead of addNewCompatibility.
     */
    var IS_EDIT_MODE = false
    /**
     * The var above already produces a JVM setter named setIS_EDIT_MODE(boolean). The JvmName
     * gives this function a different JVM name so the two signatures do not clash.
     */
    @JvmName("setIS_EDIT_MODEOf") fun setIS_EDIT_MODE(value: Boolean) { IS_EDIT_MODE = value }
    /**
     * The four sheet behaviors are created in intiView and stay null until then.
     * collapseIfExpanded checks them for null, while onBackPress and bottomExpandAndCollapsed use
     * !! on them.
     */
    var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null

    var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set true whenever a form row toggles its sheet through onClick.
     */
    private var changeBack = false
    /**
     * Mirrors the time difference switch, so the birth time Done handler can re-add the difference
     * label after it rewrites the time text.
     */
    private var clickedDiff = false
    var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Request code for the contacts permission; onRequestPermissionsResult acts only on this code.
     */
    var PERMISSION_CONTACT = 201
    /**
     * Names the action for the next positive tap on a Utils bottom sheet dialog.
     * positiveBtnClicked acts on "ShowMessage" and "UpdateComp". Other values set in this class,
     * such as "ApiFail" and "SessionExpired", lead to no action.
     */
    private var dialogFor: String = ""
    /**
     * Because dialogFor is private it gets no generated setter, so this plain function has no JVM
     * name clash.
     */
    fun setDialogFor(value: String) { dialogFor = value }
    /**
     * selectedGender holds the displayed title string, while finalSelectedGender holds the code
     * sent to the server: "1" from selectMale and "2" from selectFemale.
     */
    var selectedGender: String = ""
    var finalSelectedGender: String = ""
    /**
     * finalBirthPlaceName is the place's primary text, sent as pob. The visible label shows the
     * split full address instead.
     */
    var finalBirthPlaceName: String = ""
    /**
     * Filled only by the Done buttons or setEditData; btnMatch requires both to be non-empty.
     */
    var finalBirthDate: String = ""
    var finalBirthTime: String = ""
    /**
     * Holds one of the number picker's displayed values, or empty while the switch is off or the
     * picker has not been moved.
     */
    var finalDifferenceBirthTime = ""
    /**
     * Flags for the three inline type cards of the form; btnMatch turns them into the request's
     * requestType list.
     */
    var isFriendship: Boolean = false
    var isRelationship: Boolean = false
    var isPartnership: Boolean = false
    /**
     * Coordinates as strings. getPlacesById fills them asynchronously, and setEditData fills them
     * directly.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * The latest add or update call.
     */
    var mCall: Call<ArrayList<NewCompatibilityResponse>>? = null
    /**
     * Progress dialog shown while a contact request is sent; sendRequest's failure callbacks hide
     * it.
     */
    var mProgressDialog = CustomRequestDialog()
    /**
     * Server id of the match being edited, passed to updateMatch; it is cleared only by
     * setEditData's clear button.
     */
    var editMatchId = ""

    /**
     * Looks up views under requireView, so it throws if called before onCreateView returns or
     * after the view is destroyed.
     */
    private fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    /**
     * Created in intiView around placesList. Because it is lateinit, any reset path that calls
     * notifyDataSetChanged throws if it runs before intiView.
     */
    private lateinit var placeAdapter: PlacesAdapter
    /**
     * Shared by reference with placeAdapter. getPlacesData refills it, and every reset path clears
     * it.
     */
    private val placesList: ArrayList<PlacePOJO> = ArrayList()
    private var selectedCompMatchResult: CompMatchResult? = null
    // The user the "match with" sheet of bottomSheetToRequest() is about.
    private var selectedUserLocalData = ItemResponse()

    /**
     * Request built by btnMatch in edit mode and kept for positiveBtnClicked, which sends it once
     * the user confirms the update.
     */
    var selectedsendNewMatchRequest: SendNewMatchRequest? = null

    /**
     * Log tag, taken from AddUserManualActivity's simple name.
     */
    private var TAG: String = AddUserManualActivity::class.java.simpleName

    /**
     * Toggles the friendship option of the request bottom sheet, as the relationship and
     * partnership handlers do for theirs.
     */
    private fun onFriendshipOptionClicked(isFriendship: Ref.BooleanRef, dialogLayout: BottomSheetDialog, fragment: NewMatchFragment, isRelationship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, it: View) {
        // The flag is a Ref.BooleanRef shared with the other toggles of the same dialog, so each
        // click sees the current state of all three.
        isFriendship.element = !isFriendship.element
        dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(ContextCompat.getColor(fragment.requireContext(), if (isFriendship.element) R.color.white else R.color.black))
        dialogLayout.findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), if (isFriendship.element) R.color.friendship else R.color.white))
        dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility = if (isFriendship.element) View.VISIBLE else View.GONE
        // The confirm button dims to half opacity while none of the three flags is set. It stays
        // clickable; only its look changes.
        dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(if (!isFriendship.element && !isRelationship.element && !isPartnership.element) 0.5f else 1.0f)
    }

    /**
     * Flips the relationship flag of a request bottom sheet and recolors its card, text and check
     * mark. It then sets btnPositive to 0.5 opacity when none of the three flags is set and to
     * full opacity otherwise.
     */
    private fun onRelationshipOptionClicked(isRelationship: Ref.BooleanRef, dialogLayout: BottomSheetDialog, fragment: NewMatchFragment, isFriendship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, it: View) {
        if (isRelationship.element) {
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship).setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.GONE
        } else {
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship).setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.reslationship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship).visibility = View.VISIBLE
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5F)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }
    }

    /**
     * Toggles the partnership option of the request bottom sheet.
     */
    private fun onBottomSheetOptionSecond(
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: NewMatchFragment,
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        view: View
    ) {
        // The friendship and relationship flags are read only in the opacity check at the end.
        // Because that check ORs all three, passing those two flags in swapped order gives the
        // same result.
        if (isPartnership.element) {
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!
                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)!!.visibility =
                View.GONE
        } else {
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!
                .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.partnership
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)!!.visibility =
                View.VISIBLE
        }

        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        }
    }

    /**
     * Shows a one-button dialog with this fragment as the callback, so the tap reaches
     * positiveBtnClicked and acts on whatever dialogFor holds at that moment.
     */
    private fun bottomSheetShowDialog(msg: String) {
        Utils.bottomSheetDialog("", msg, getString(R.string.ok), "", requireActivity(), this)
    }

    /**
     * Shows the dialog only when dialogFor is "ShowMessage", which onRequestPermissionsResult sets
     * just before calling this. positiveBtnClicked then opens the app settings.
     */
    private fun bottomSheetShowMessage(msg: String) {
        if (dialogFor == "ShowMessage") {
            Utils.bottomSheetDialog("", msg, getString(R.string.ok), "", requireActivity(), this)
        }
    }

    /**
     * Dismisses the request bottom sheet.
     */
    private fun onRequestCancel(dialogLayout: BottomSheetDialog, view: View) {
        dialogLayout.dismiss()
    }

    /**
     * Sends the selected request types to the contact.
     */
    private fun onRequestConfirm(
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: NewMatchFragment,
        contactResponse: ContactResponse,
        view: View
    ) {
        // With no type selected, the tap does nothing and the sheet stays open, which matches the
        // dimmed look of the button.
        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            dialogLayout.dismiss()
            // The progress dialog shows before the call; sendRequest's failure callbacks hide it.
            fragment.mProgressDialog.setStatus(fragment.getString(R.string.request_has_been_sent))
            fragment.mProgressDialog.showDialog(fragment.requireActivity())
            val request = SendRequest()
            request.sentTo = contactResponse.id.toString()
            // Types are added in a fixed order: friendship, relationship, partnership. With
            // friendship and partnership selected, the list is FRIENDSHIP then PARTNERSHIP as
            // integers.
            val requestType = ArrayList<Int>()
            if (isFriendship.element) {
                requestType.add(Constant.FRIENDSHIP.toInt())
                // The contact's status is set to pending in memory before the request goes out, so
                // the copy that updateSingleContact saves after success already carries it. The !!
                // throws if the contact has no friendship entry.
                contactResponse.friendship!!.status = Constant.REQUEST_PENDING
                requestSent(
                    BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                    "FRIENDSHIP",
                    "Search"
                )
                //cleverTap
                BaseApplication.getInstance().getCleverTapAPI().cleverTapRequestSent(
                    "FRIENDSHIP",
                    "Search"
                )
            }
            if (isRelationship.element) {
                requestType.add(Constant.RELATIONSHIP.toInt())
                contactResponse.relationship!!.status = Constant.REQUEST_PENDING
                requestSent(
                    BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                    "RELATIONSHIP",
                    "Search"
                )
                BaseApplication.getInstance().getCleverTapAPI().cleverTapRequestSent(
                    "RELATIONSHIP",
                    "Search"
                )
            }
            if (isPartnership.element) {
                requestType.add(Constant.PARTNERSHIP.toInt())
                contactResponse.partnership!!.status = Constant.REQUEST_PENDING
                requestSent(
                    BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                    "PARTNERSHIP",
                    "Search"
                )
                BaseApplication.getInstance().getCleverTapAPI().cleverTapRequestSent(
                    "PARTNERSHIP",
                    "Search"
                )
            }
            request.requestType = requestType
            // The send runs on the fragment passed in, which at this call site is the same
            // fragment.
            fragment.sendRequest(request, contactResponse)
        }
    }

    /**
     * Adds or removes the birth_time_diff label in front of the time text. The contains check
     * keeps the label from being added twice when the switch turns on again or the time Done
     * button reapplies it; turning the switch off removes every occurrence. For a text "10:30:00"
     * with the switch on, the result is the label followed by "10:30:00".
     */
    private fun changeViewBirthTimeDiffInterval(isChecked: Boolean) {
        if (isChecked) {

            if (!edBirthTimeCompleteSignUp.text.toString()
                    .contains(getString(R.string.birth_time_diff))
            ) {
                edBirthTimeCompleteSignUp.text =
                    getString(R.string.birth_time_diff) + "" + edBirthTimeCompleteSignUp.text
            }

        } else {

            edBirthTimeCompleteSignUp.text =
                edBirthTimeCompleteSignUp.text.toString()
                    .replace(getString(R.string.birth_time_diff), "")

        }

    }

    /**
     * Sends the edited form to updateMatch under stringID. On a non-empty result it clears the
     * form, leaves edit mode and opens ViewScoreActivity. Each failure path hides the loader;
     * onFailed also shows the server message, and a server error offers a retry with the same
     * arguments.
     */
    fun editCompatibility(stringID: String, editCompatibilityRequest: SendNewMatchRequest) {
        showCompatibilityMatchLoader(true)
        mCall = WebService.getInstance().updateMatch(stringID, editCompatibilityRequest)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<NewCompatibilityResponse>>() {
            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                showCompatibilityMatchLoader(false)
            }

            override fun onUnauthorized(message: String) {
                showCompatibilityMatchLoader(false)
                // Only dialogFor changes here; this callback shows no dialog.
                dialogFor = "SessionExpired"
            }

            override fun onSuccess(response: ArrayList<NewCompatibilityResponse>?) {
                if (response != null) {
                    // Only a non-empty list resets the form and opens the score screen. A null or
                    // empty list leaves every field and flag as it was, and shows the form again.
                    if (response.size != 0) {
                        edNameSignUpInput.setText("")
                        edBirthDateCompleteSignUp.text = ""
                        edBirthPlaceCompleteSignUp.text = ""
                        edBirthTimeCompleteSignUp.text = ""
                        edGenderCompleteSignUp.text = ""
                        // Leaving edit mode here means the next btnMatch tap creates a new match.
                        IS_EDIT_MODE = false
                        ivGender.setImageResource(R.drawable.genders)
                        dialogFor = ""
                        selectedGender = ""
                        finalSelectedGender = ""
                        finalBirthPlaceName = ""
                        finalBirthDate = ""
                        finalDifferenceBirthTime = ""
                        finalBirthTime = ""
                        latitude = ""
                        longitude = ""
                        // btnMatch goes back from the update label to the match label, and
                        // btnclear hides because there is no loaded match left to clear.
                        btnMatch.text = getString(R.string.match)
                        placesList.clear()
                        placeAdapter.notifyDataSetChanged()
                        btnclear.visibility = View.GONE

                        (parentFragment as MatchFragment).refreshManualUserList()

                        // The type flags and cards reset to unselected. tvType and llType, which
                        // setEditData hid, are not shown again here; onResume shows them.
                        isFriendship = false
                        tvFriendship.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        cardFriendship.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        ivselFriendship.visibility = View.GONE
                        isRelationship = false
                        tvRelationship.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        cardRelationship.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        ivSelRelationship.visibility = View.GONE
                        isPartnership = false
                        tvPartnership.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        cardPartnership.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        ivselPartnership.visibility = View.GONE

                        val bundle = Bundle()
                        bundle.putString(Constant.COMPATIBILITY_USER_NAME, editCompatibilityRequest.name)
                        // Unlike the add path, the connection id is read from the first entry
                        // whatever save_score holds.
                        bundle.putString(Constant.CONNECTION_ID, response.get(0).connection!!.id)
                        bundle.putSerializable(Constant.SCORE_PRECENTAGE, response)
                        bundle.putIntegerArrayList(Constant.REQUEST_TYPE, editCompatibilityRequest.requestType)
                        bundle.putString(Constant.BIRTH_DATE, editCompatibilityRequest.dob)
                        bundle.putString(Constant.BIRTH_PLACE, editCompatibilityRequest.pob)
                        bundle.putString(Constant.BIRTH_TIME, editCompatibilityRequest.tob)
                        bundle.putString(Constant.GENDER, editCompatibilityRequest.gender)
                        bundle.putString(Constant.KEY_LATITUDE, editCompatibilityRequest.latitude)
                        bundle.putString(Constant.KEY_LONGITUDE, editCompatibilityRequest.longitude)
                        bundle.putString(Constant.SAVE_CONECTION, editCompatibilityRequest.save_score)
                        // Analytics report a view-score click from MyMatchs for each successful
                        // update.
                        clickViewScore(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), FROM.MyMatchs.from)

                        //cleverTap
                        BaseApplication.getInstance().getCleverTapAPI().cleverTapClickViewScore(FROM.MyMatchs.from)

                        this@NewMatchFragment.launchWithData(ViewScoreActivity::class.java, bundle)



                        showCompatibilityMatchLoader(false)

                    } else {
                        showCompatibilityMatchLoader(false)
                    }
                }
            }

            override fun onFailed(message: String, errorCode: Int) {
                showCompatibilityMatchLoader(false)
                // The failure message is shown with dialogFor set to "ApiFail", so its OK button
                // does nothing beyond closing.
                dialogFor = "ApiFail"
                bottomSheetShowDialog(message)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                showCompatibilityMatchLoader(false)
                this@NewMatchFragment.showAPIFailError {
                    editCompatibility(stringID, editCompatibilityRequest)
                }
            }

            override fun onFailure(call: Call<ArrayList<NewCompatibilityResponse>>, t: Throwable) {
                showCompatibilityMatchLoader(false)
            }
        })
    }

    /**
     * Marks the name field as wrong or right by swapping its container background and its hint
     * color. The color of typed text is not changed.
     */
    private fun editInputErrorCheck(
        linearError: LinearLayout,
        inputError: EditText,
        isError: Boolean
    ) {
        if (isError) {
            linearError.setBackgroundResource(R.drawable.shape_error_otp)
            inputError.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.tv_error_red))
        } else {
            linearError.setBackgroundResource(R.drawable.linear_enter_mobile_back)
            inputError.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
    }

    /**
     * Switches a form row between its error look and its normal look. On error, the row gets the
     * error background, the title and value turn red, and the message view shows errorMsg with the
     * given gravity. Otherwise the background becomes transparent when gender is true or the input
     * drawable when it is false, the colors return to normal and the message view hides. The date
     * and time rows share tvBirthDatTimeError, which is why their callers pass LEFT and RIGHT
     * gravities.
     */
    private fun errorCheck(
        gender: Boolean, linearError: LinearLayout, errorTv: TextView, inputError: TextView,
        errorMsgTv: TextView, errorMsg: Int, isError: Boolean, orientation: Int,
    ) {
        if (isError) {
            linearError.setBackgroundResource(R.drawable.shape_error_otp)
            errorTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.tv_error_red))
            inputError.setTextColor(resources.getColor(R.color.tv_error_red))
            errorMsgTv.visibility = View.VISIBLE
            errorMsgTv.gravity = orientation
            errorMsgTv.setText(errorMsg)
        } else {
            if (gender) {
                linearError.setBackgroundColor(Color.TRANSPARENT)
            } else {
                linearError.setBackgroundResource(R.drawable.linear_enter_mobile_back)
            }
            errorTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.tv_title_desc))
            inputError.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            errorMsgTv.visibility = View.GONE
            // The text is still set while hidden, so the shared message view holds the message of
            // the last row it was called for.
            errorMsgTv.setText(errorMsg)
        }
    }

    /**
     * Formats the number through the zero_leading format resource. The Done buttons join these
     * parts with "-" for the date and ":" for the time.
     */
    private fun formatDateAndTime(inputText: Int): String {
        return String.format(getString(R.string.zero_leading), inputText)
    }


    /**
     * Looks the searched user up in the local contact store by id and hands the result to
     * NewMatchContactsCallback together with this fragment. searchUser takes this path only when
     * contacts are granted and synced. A null contact or id throws at the !!.
     */
    private fun getContacts(contactResponse: ContactResponse?) {

        var contactIds = ArrayList<Int>()
        contactIds.add(contactResponse!!.id!!)

        ContactData.GetContacts(contactIds, NewMatchContactsCallback(contactResponse, this)).execute()

    }


    /**
     * Get Place Id
     */
    private fun getPlacesById(placeId: String?) {

        // Specify the fields to return.
        val placeFields = Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG)

        // Construct a request object, passing the place ID and fields array.
        val request = FetchPlaceRequest.builder(placeId!!, placeFields).build()


        // Construct a PlacesClient
        val placesClient = Places.createClient(requireContext())


        // Only the id and coordinates are requested. On success, latitude and longitude become the
        // Double strings of the place, and btnMatch shortens long ones later. Until this
        // asynchronous fetch succeeds they keep their earlier values, and a failure leaves them
        // unchanged.
        placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place

            Log.i(TAG, Constant.place_not_found + place.latLng!!.latitude)

            latitude = place.latLng!!.latitude.toString()
            longitude = place.latLng!!.longitude.toString()

        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                // Only ApiException failures are logged; other failures pass without a trace.
                Log.e(Constant.placeSerach_tag, Constant.place_not_found + exception.message)
            }
        }
    }


    /**
     * Get Places Data Using this function
     */
    private fun getPlacesData(searchQuery: String) {


        // Create a new Places client instance.
        val placesClient = Places.createClient(requireContext())

        // Use the builder to create a FindAutocompletePredictionsRequest.
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.CITIES)
            .setQuery(searchQuery)
            .build()

        // A new PlacesClient is created for each query, and each change of the search text starts
        // one. On success the previous suggestions are replaced, so an empty prediction list
        // leaves the list empty. On failure the previous suggestions stay.
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                placesList.clear()

                for (prediction in response.autocompletePredictions) {
                    Log.i(TAG, prediction.getPrimaryText(null).toString());
                    // PlacePOJO keeps three values: the place id for getPlacesById, the primary
                    // text for the search box and finalBirthPlaceName, and the full text for the
                    // visible label.
                    val placeData = PlacePOJO(prediction.placeId, prediction.getPrimaryText(null).toString(), prediction.getFullText(null).toString())
                    placesList.add(placeData)
                    // The adapter is notified after each added prediction rather than once after
                    // the loop.
                    placeAdapter.notifyDataSetChanged()

                }
            }.addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    Log.e(TAG, Constant.place_not_found + exception.message)

                }
            }

    }


    // Init Number Picker With Values Function
    private fun initNumberPickerValues() {
        //Min-Max Value of the Number Picker
        val myValuesArray = arrayOf("5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60")

        // Picker values run from 1 to 12 and map to array index value minus 1. For example, value
        // 3 shows "15", sets the label to " +15 " and stores "15" in finalDifferenceBirthTime.
        numberPickerBottomSheetTime.setMinValue(1)
        numberPickerBottomSheetTime.setMaxValue(myValuesArray.size)
        numberPickerBottomSheetTime.setDisplayedValues(myValuesArray)
        numberPickerBottomSheetTime.setOrientation(NumberPicker.HORIZONTAL)
        numberPickerBottomSheetTime.setOnValueChangedListener { picker, oldVal, newVal ->
            tvErrorRateTimeBottomSheet.setText(" +" + myValuesArray[newVal - 1] + " ")
            finalDifferenceBirthTime = myValuesArray[newVal - 1]
        }

    }

    // Init Recycler ViewOf the Bottom Sheet Function
    private fun initRecyclerView() {
        rvBirthPlaceBottomSheet.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvBirthPlaceBottomSheet.itemAnimator = DefaultItemAnimator()
        val itemDecoration = ItemOffsetDecoration(requireContext(), R.dimen.dimen_5_dp)
        rvBirthPlaceBottomSheet.addItemDecoration(itemDecoration)

        // Place Adapter
        rvBirthPlaceBottomSheet.adapter = placeAdapter
        // Taps go through RecyclerItemClickListener. The position is read against placesList,
        // which must still match what the adapter shows.
        rvBirthPlaceBottomSheet.addOnItemTouchListener(RecyclerItemClickListener(requireContext(), rvBirthPlaceBottomSheet, object : RecyclerItemClickListener.OnItemClickListener {

            override fun onItemClick(view: View, position: Int) {
                try {
                    hideKeyboard()

                    placeAdapter.notifyDataSetChanged()
                    // Setting the search box text fires the place watcher, which starts a new
                    // query. That query's result arrives later on the main thread, so the reads of
                    // placesList[position] below still see the tapped list.
                    searchPlace.setText(placesList[position].getPlaceText.toString())

                    // The label shows the full address passed through Utils.splitWithDelimeter on
                    // commas, while finalBirthPlaceName keeps the primary text.
                    setBirthPlace(placesList[position].getPlaceAddress.toString())
                    finalBirthPlaceName = placesList[position].getPlaceText.toString()

                    // A picked place counts as a user change for the edit confirmation.
                    IS_DATA_CHANGES = true

                    // Coordinates arrive later from this asynchronous fetch.
                    getPlacesById(placesList[position].placeId)



                    // The !! throws if the place behavior is null, and the generic catch below
                    // prints that.
                    birthPlaceBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLongItemClick(view: View, position: Int) {
            }
        }))

    }


    /**
     * Wires every view of the form once per view creation: the search and invite rows by the
     * user's is_main flag, the inline type cards, the four sheet behaviors with their callbacks,
     * the pickers, the click and text listeners, the place list and the clear button. placeAdapter
     * is assigned before initRecyclerView attaches it, and setDefaultDateAndTime runs before the
     * number picker is set up.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun intiView() {
        val isMain = PreferenceHelper.getInstance().user.is_main
        if (isMain == false) {
            requireView().findViewById<LinearLayout>(R.id.llSearch).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llSearch).visibility = View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(R.id.btnInvite).setOnClickListener {
            // Without the contacts permission, the request goes out with PERMISSION_CONTACT and
            // onRequestPermissionsResult finishes the move. With the permission, the parent pager
            // moves to item 2 at once.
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
        // The time difference row and its divider start hidden.
        requireView().findViewById<LinearLayout>(R.id.llTimeDiffrence).visibility = View.GONE
        requireView().findViewById<View>(R.id.viewTimeDiffrence).visibility = View.GONE

        // BottomSheetBehavior.from throws unless each frame is a direct child of a
        // CoordinatorLayout and has a bottom sheet behavior.
        birthDateBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<View>(R.id.frameBottomSheetDate))
        birthTimeBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<View>(R.id.frameBottomSheetTime))
        birthPlaceBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<View>(R.id.frameBottomSheetPlace))
        genderBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<View>(R.id.frameBottomSheetGender))

        bottomSheetCallBack(birthDateBottomSheetBehavior)
        bottomSheetCallBack(birthTimeBottomSheetBehavior)
        bottomSheetCallBack(birthPlaceBottomSheetBehavior)
        bottomSheetCallBack(genderBottomSheetBehavior)

        // Must come before initRecyclerView, which attaches the adapter, and before any clear
        // path, which notifies it.
        placeAdapter = PlacesAdapter(requireContext(), placesList)

        // Blocking descendant focus keeps the picker's text fields from taking focus and opening
        // the keyboard.
        requireView().findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet)
            .setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS)
        // The latest selectable date is one second before now, so future dates are out of range.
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
        // onClick has no branch for this field or for edtSearch below, so these registrations only
        // make the views clickable.
        requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput)
            .setOnClickListener(this)
        // Giving the overlay a click listener makes it clickable, so it takes the taps that would
        // otherwise reach the form beneath. onClick has no branch for it; the touch listener below
        // does the collapsing.
        requireView().findViewById<View>(R.id.viewProfile).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btnDoneGender).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.ivSearch).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.ivClose).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.btnMatch).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.edtSearch).setOnClickListener(this)

        // Shows or hides the search hint and resets the result area as the search text changes.
        requireView().findViewById<AppCompatEditText>(R.id.edtSearch)
            .addTextChangedListener(
                EditAddTextChangeListener(
                    requireView().findViewById(R.id.edtSearch)
                )
            )

        try {
            // The hint hides while the search box has focus or holds text, and shows again
            // otherwise. The null checks on view keep the callback from reaching a missing view.
            requireView().findViewById<AppCompatEditText>(R.id.edtSearch)
                .setOnFocusChangeListener { _, hasFocus ->
                    if (view?.findViewById<View>(R.id.edtSearch) != null) {
                        if (requireView().findViewById<AppCompatEditText>(R.id.edtSearch).text != null) {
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

        // Sets the pickers to their defaults only when no birth time is held yet.
        setDefaultDateAndTime()
        initNumberPickerValues()

        // The switch shows or hides the difference picker and its row, and adds or removes the
        // difference label in the time text. Turning it off also clears finalDifferenceBirthTime,
        // so no difference is sent. Turning it on leaves the value empty until the picker is
        // moved.
        requireView().findViewById<SwitchCompat>(R.id.ivRadioButton)
            .setOnCheckedChangeListener { compoundButton, isChecked ->
                clickedDiff = isChecked
                changeViewBirthTimeDiffInterval(isChecked)
                if (isChecked) {
                    requireView().findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.linearBottomBirthTimeSheet).visibility =
                        View.VISIBLE
                } else {
                    finalDifferenceBirthTime = ""
                    requireView().findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.linearBottomBirthTimeSheet).visibility =
                        View.GONE
                }
            }
        // On each finger down, the first expanded sheet in date, time, place, gender order
        // collapses. The event then goes to the overlay's own onTouchEvent, so its click handling
        // still runs.
        requireView().findViewById<View>(R.id.viewProfile)
            .setOnTouchListener(object :
                View.OnTouchListener {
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
        // The tooltip view holds the save_search text and is sized to its content.
        val toolTip =
            ToolTipHelper.create(requireContext(), view1 as ToolTipLayout)
        toolTip.height = ViewGroup.LayoutParams.WRAP_CONTENT
        toolTip.width = ViewGroup.LayoutParams.WRAP_CONTENT

        // Typing any character clears the error look of the name field. Emptying the field again
        // does not bring the error back until btnMatch checks.
        requireView().findViewById<AppCompatEditText>(R.id.edNameSignUpInput)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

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

        // Clears the form and leaves edit mode. The type flags and cards, finalDifferenceBirthTime
        // and the time difference switch are kept, unlike clearMatchForm, which also resets the
        // cards. setEditData later replaces this listener with its own.
        requireView().findViewById<AppCompatTextView>(R.id.btnclear).setOnClickListener {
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
            setDialogFor("")
            selectedGender = ""
            finalSelectedGender = ""
            finalBirthPlaceName = ""
            finalBirthDate = ""
            finalBirthTime = ""
            latitude = ""
            longitude = ""
            requireView().findViewById<AppCompatEditText>(R.id.searchPlace).setText("")
            // finalBirthTime is empty by now, so the pickers go back to their defaults.
            setDefaultDateAndTime()
            placesList.clear()
            placeAdapter.notifyDataSetChanged()
            requireView().findViewById<AppCompatTextView>(R.id.btnMatch)
                .setText(getString(R.string.match))
        }

        // Users whose is_main is false see neither the separator row nor the invite button.
        if (!PreferenceHelper.getInstance().user.is_main) {
            requireView().findViewById<LinearLayout>(R.id.llOr).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.btnInvite).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llOr).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.btnInvite).visibility = View.VISIBLE
        }
    }

    /**
     * Starts a city query on every change of the place search text while the device is online.
     * Offline, each change shows the internet dialog, whose callback does nothing. Setting the
     * text from code, as the place list tap and setEditData do, also starts a query.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun performSearchBirthPlace() {
        requireView().findViewById<AppCompatEditText>(R.id.searchPlace)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // Before each change, the cursor moves to the end of the current text.
                    requireView().findViewById<EditText>(R.id.searchPlace)
                        .setSelection(requireView().findViewById<AppCompatEditText>(R.id.searchPlace).text!!.length)
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (NetInfo.isInternetConnected(requireContext())) {
                        getPlacesData(s.toString())
                        // This notify runs before the asynchronous query returns, so it redraws
                        // the current list; the query's own listener updates the list later.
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


    /**
     * Marks female in the gender sheet: the female image is highlighted, selectedGender gets the
     * female title and finalSelectedGender gets "2". The form's gender label only changes when
     * btnDoneGender is tapped.
     */
    private fun selectFemale() {
        requireView().findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
        requireView().findViewById<ImageView>(R.id.ivFemale)
            .setImageResource(R.drawable.female_selected)
        selectedGender = getString(R.string.title_female)
        finalSelectedGender = "2"
    }

    /**
     * Male counterpart of selectFemale, storing the male title and the code "1".
     */
    private fun selectMale() {
        requireView().findViewById<ImageView>(R.id.ivMale)
            .setImageResource(R.drawable.male_selected)
        requireView().findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female)
        selectedGender = getString(R.string.title_male)
        finalSelectedGender = "1"
    }

    /**
     * Wires the three inline type cards of the form. Each tap flips its own flag and recolors the
     * card, text and check mark. btnMatch then shows at half opacity when no flag is set and at
     * full opacity otherwise; it stays tappable, and its handler reports a missing type through a
     * dialog.
     */
    private fun selectType() {
        findViewById<CardView>(R.id.cardFriendship).setOnClickListener {
            if(isFriendship){
                isFriendship = false
                findViewById<TextView>(R.id.tvFriendship).setTextColor(ContextCompat.getColor(requireContext(),R.color.black))

                findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),R.color.white)
                )
                findViewById<AppCompatImageView>(R.id.ivselFriendship).setVisibility(View.GONE)
            }else {
                isFriendship = true
                findViewById<TextView>(R.id.tvFriendship).setTextColor(ContextCompat.getColor(requireContext(),R.color.white))

                findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.friendship
                    )
                )
                findViewById<AppCompatImageView>(R.id.ivselFriendship).setVisibility(View.VISIBLE)
            }
            if (!isFriendship && !isRelationship && !isPartnership) {
                findViewById<AppCompatTextView>(R.id.btnMatch).setAlpha(0.5f)
            } else {
                findViewById<AppCompatTextView>(R.id.btnMatch).setAlpha(1f)
            }
        }
        findViewById<CardView>(R.id.cardRelationship).setOnClickListener {
            if(isRelationship){
                isRelationship = false
                findViewById<TextView>(R.id.tvRelationship).setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                findViewById<CardView>(R.id.cardRelationship).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),R.color.white)
                )
                findViewById<AppCompatImageView>(R.id.ivSelRelationship).setVisibility(View.GONE)
            }else {
                isRelationship = true
                findViewById<TextView>(R.id.tvRelationship).setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                findViewById<CardView>(R.id.cardRelationship).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.reslationship
                    )
                )
                findViewById<AppCompatImageView>(R.id.ivSelRelationship).setVisibility(View.VISIBLE)
            }
            if (!isFriendship && !isRelationship && !isPartnership) {
                findViewById<AppCompatTextView>(R.id.btnMatch).setAlpha(0.5f)
            } else {
                findViewById<AppCompatTextView>(R.id.btnMatch).setAlpha(1f)
            }
        }
        findViewById<CardView>(R.id.cardPartnership).setOnClickListener {
            if(isPartnership){
                isPartnership = false
                findViewById<TextView>(R.id.tvPartnership).setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),R.color.white)
                )
                findViewById<AppCompatImageView>(R.id.ivselPartnership).setVisibility(View.GONE)
            }else {
                isPartnership = true
                findViewById<TextView>(R.id.tvPartnership).setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.partnership
                    )
                )
                findViewById<AppCompatImageView>(R.id.ivselPartnership).setVisibility(View.VISIBLE)
            }
            if (!isFriendship && !isRelationship && !isPartnership) {
                findViewById<AppCompatTextView>(R.id.btnMatch).setAlpha(0.5f)
            } else {
                findViewById<AppCompatTextView>(R.id.btnMatch).setAlpha(1f)
            }
        }

        // Card labels come from string resources: the relationship card shows romance and the
        // partnership card shows business.
        findViewById<TextView>(R.id.tvFriendship).setText(getString(R.string.friendship))
        findViewById<TextView>(R.id.tvRelationship).setText(getString(R.string.romance))
        findViewById<TextView>(R.id.tvPartnership).setText(getString(R.string.business))

    }

    /**
     * Sends a friendship, relationship or partnership request to a contact. On success the details
     * card closes, analytics record the request types, and the contact's updatedTs is set to the
     * current UTC time before it is saved locally. Each failure callback hides mProgressDialog,
     * and a server error offers a retry with the same request and contact.
     */
    internal fun sendRequest(
        class_instance: SendRequest,
        contactResponse: ContactResponse
    ) {
        WebService.getInstance().sendRequest(class_instance, object :
            RemoteCallback<RequestStatusResponse>() {
            override fun onSuccess(response: RequestStatusResponse?) {

                // Closing the details card also clears its texts and the search box.
                showHideDetailAdd(false)
                sendFirebaseMatchRequest(
                    BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                    "Search", class_instance.requestType.toString()
                )
                sendCleverTapMatchRequest(
                    BaseApplication.getInstance().getCleverTapAPI(),
                    "Search", class_instance.requestType.toString()
                )

                contactResponse.updatedTs = (getServerDateFromTimestamp(System.currentTimeMillis()))
                // The pending statuses set in onRequestConfirm before the call and the new
                // updatedTs are written to the local store.
                updateSingleContact(contactResponse)

            }

            override fun onFailed(message: String, errorCode: Int) {
                mProgressDialog.hideDialog()
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mProgressDialog.hideDialog()
                // The error dialog lets the user retry the same request
                this@NewMatchFragment.showAPIFailError { sendRequest(class_instance, contactResponse) }
            }
            override fun onFailure(call: Call<RequestStatusResponse>, t: Throwable) {
                mProgressDialog.hideDialog()

            }

            override fun onUnauthorized(message: String) {
                mProgressDialog.hideDialog()
                // Only dialogFor changes; no dialog opens here.
                setDialogFor("SessionExpired")

            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                mProgressDialog.hideDialog()

                Log.d("onUnExpectedError", message)
            }

        })
    }

    /**
     * Shows the full address after Utils.splitWithDelimeter with a comma delimiter. The parameter
     * shadows the field of the same name, and the field is left unchanged.
     */
    private fun setBirthPlace(finalBirthPlaceName: String) {
        val birthPlace = Utils.splitWithDelimeter(finalBirthPlaceName, ",")
        findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).setText(birthPlace)
    }

    /**
     * Resets the date picker to a fixed default with a max date one second before now. On Android
     * M and later it also sets the time picker to 12:00 in 12-hour view. The test looks only at
     * finalBirthTime, so once a time is held neither picker resets, even when the date is empty.
     */
    private fun setDefaultDateAndTime() {

        if (TextUtils.isEmpty(finalBirthTime)) {
            // DatePicker months are zero-based, so 6 here is the seventh month.
            findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).updateDate(1985, 6, 15)
            findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).setMaxDate(System.currentTimeMillis() - 1000)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).setHour(12)
                findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).setMinute(0)
                findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).setIs24HourView(false)
            }
        } else {
            Log.d("BIRTHTIME", finalBirthTime)

        }



    }
    /**
     * Closes the details card, as hideDetailAddOnClose does.
     */
    private fun hideDetailAddOnCancel(newMatchFragment: NewMatchFragment, view: View) = newMatchFragment.run {
        showHideDetailAdd(false)

    }

    /**
     * Reports the request click to Firebase and CleverTap, then opens the request type sheet for
     * the contact.
     */
    private fun requestMatchFromDetails(newMatchFragment: NewMatchFragment, contactResponse: ContactResponse, view: View) = newMatchFragment.run {
        clickFirebaseRequest(BaseApplication.getInstance().getFireBaseAnalyticalAPI())
        clickCleverTapRequest(BaseApplication.getInstance().getCleverTapAPI())
        bottomSheetToRequest(requireActivity(), contactResponse)

    }

    private fun hideDetailAddOnClose(newMatchFragment: NewMatchFragment, view: View) = newMatchFragment.run {
        showHideDetailAdd(false)
    }

    /**
     * Same steps as requestMatchFromDetails, wired to Yes when the contact already has a pending
     * request.
     */
    private fun requestMatchFromDetailsAction(newMatchFragment: NewMatchFragment, contactResponse: ContactResponse, view: View) = newMatchFragment.run {
        clickFirebaseRequest(BaseApplication.getInstance().getFireBaseAnalyticalAPI())
        clickCleverTapRequest(BaseApplication.getInstance().getCleverTapAPI())
        bottomSheetToRequest(requireActivity(),contactResponse)
    }

    /**
     * Opens ViewScoreActivity for a found contact. requestType lists each type whose score is
     * non-empty, in friendship, relationship, partnership order; a contact with only a partnership
     * score gives PARTNERSHIP alone. Any missing type entry throws at its !!.
     */
    private fun showScoreDetails(contactResponse: ContactResponse, newMatchFragment: NewMatchFragment, view: View) = newMatchFragment.run {
        var requestType = ArrayList<Int>()

        if(!TextUtils.isEmpty(contactResponse.friendship!!.score)){
            requestType.add(Constant.FRIENDSHIP.toInt())
        }
        if(!TextUtils.isEmpty(contactResponse.relationship!!.score)){
            requestType.add(Constant.RELATIONSHIP.toInt())
        }
        if(!TextUtils.isEmpty(contactResponse.partnership!!.score)){
            requestType.add(Constant.PARTNERSHIP.toInt())
        }

        val args: Bundle = Bundle()
        args.putString(Constant.COMPATIBILITY_USER_NAME, contactResponse.name)
        // FROM_COMP_LIST and the contact id are passed here, while the form path sends an empty
        // user id.
        args.putBoolean(Constant.FROM_COMP_LIST, true)
        args.putString(Constant.COMPATIBILITY_USER_ID, contactResponse.id.toString())
        args.putString(Constant.CONNECTION_ID, contactResponse.connectionId)
        args.putSerializable(Constant.CONTACT_RESPONSE, contactResponse)
        args.putIntegerArrayList(Constant.REQUEST_TYPE, requestType)
        newMatchFragment.launchWithData(ViewScoreActivity::class.java, args)

    }

    /**
     * Fully resets the form: leaves edit mode, empties every field and final value, restores the
     * pickers, shows the type row again and unselects all three type cards.
     * finalDifferenceBirthTime, the time difference switch and editMatchId keep their values.
     */
    private fun clearMatchForm(newMatchFragment: NewMatchFragment, view: View) = newMatchFragment.run {
        setIS_EDIT_MODE(false)
        findViewById<AppCompatTextView>(R.id.btnclear).setVisibility(View.GONE)

        findViewById<AppCompatEditText>(R.id.edNameSignUpInput).setText("")
        findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).setText("")
        findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).setText("")
        findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).setText("")
        findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).setText("")
        findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.genders)
        findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
        findViewById<ImageView>(R.id.ivFemale).setImageResource(R.drawable.female)
        findViewById<AppCompatEditText>(R.id.edtSearch).setText("")
        setDialogFor("")

        selectedGender = ""
        finalSelectedGender = ""
        finalBirthPlaceName = ""
        finalBirthDate = ""
        finalBirthTime = ""
        latitude = "";
        longitude = "";
        findViewById<AppCompatEditText>(R.id.searchPlace).setText("")
        // Runs after finalBirthTime is emptied, so the pickers return to their defaults.
        setDefaultDateAndTime()
        findViewById<TextView>(R.id.tvType).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.llType).setVisibility(View.VISIBLE)
        placesList.clear()
        placeAdapter.notifyDataSetChanged()
        findViewById<AppCompatTextView>(R.id.btnMatch).setText(getString(R.string.match))
        isRelationship = false
        findViewById<TextView>(R.id.tvRelationship).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        findViewById<CardView>(R.id.cardRelationship).setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        findViewById<AppCompatImageView>(R.id.ivSelRelationship).setVisibility(View.GONE)

        isPartnership = false
        findViewById<TextView>(R.id.tvPartnership).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )

        findViewById<CardView>(R.id.cardPartnership).setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        findViewById<AppCompatImageView>(R.id.ivselPartnership).setVisibility(View.GONE)

        isFriendship = false
        findViewById<TextView>(R.id.tvFriendship).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        findViewById<AppCompatImageView>(R.id.ivselFriendship).setVisibility(View.GONE)
    }


    /**
     * Forces the soft keyboard open, but only when the activity has a focused view. Both callers
     * in onClick request focus on their field first.
     */
    private fun showKeyboard() {
        if (requireActivity().currentFocus != null) {
            val imm: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }


    /**
     * Saves one contact to the local store. On success, the app-wide contact-updated flag is set
     * and the parent refreshes both its match and invite lists; failures are ignored. The parent
     * cast throws if this fragment's parent is not a MatchFragment.
     */
    private fun updateSingleContact(contactResponse: ContactResponse) {
        val mList: java.util.ArrayList<ContactResponse> = java.util.ArrayList()
        mList.add(contactResponse)
        ContactData.UpdateContact(mList, true, object : OnDataBaseOpration {
            override fun onSuccess() {
                BaseApplication.getInstance().setisContactUpdated(true)
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_MATCH)
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_INVITE)
            }

            override fun onSuccessWithData(cardsList: List<Any>) {
            }

            override fun onFail() {
            }

        }).execute()
    }

    /**************************************************************************
     * This method will be used to open bottom sheet to send request
     **************************************************************************/
    fun bottomSheetToRequest(
        activityContext: Context,
        contactResponse: ContactResponse
    ) {
        val view: View = LayoutInflater.from(BaseApplication.getContext())
            .inflate(R.layout.bottom_sheet_compatibility_request, null)

        val dialogLayout = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        dialogLayout.setContentView(view)
        dialogLayout.show()
        dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialogLayout.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)
        dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.rating_dialog_cancel)
        dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = getString(R.string.confirm)
        dialogLayout.findViewById<TextView>(R.id.tvRequestTo)!!.text = getString(R.string.which_type_of_match_you_want_to_do)

        // The three flags start false and are shared by the card listeners and the confirm
        // handler, so confirm sends exactly the types toggled on in this dialog.
        val isAnyCardSelectedFriendship = Ref.BooleanRef()
        isAnyCardSelectedFriendship.element = false
        val isAnyCardSelectedRelationship = Ref.BooleanRef()
        isAnyCardSelectedRelationship.element = false
        val isAnyCardSelectedPartnership = Ref.BooleanRef()
        isAnyCardSelectedPartnership.element = false
        // Each card gets a listener object built with its own flag first, the other two flags
        // after it, the dialog and this fragment.
        dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener(
            NewMatchSheetActionZ(
                isAnyCardSelectedFriendship, dialogLayout, this,
                isAnyCardSelectedRelationship, isAnyCardSelectedPartnership
            )
        )

        dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener(
            MatchSheetSecondClickListener(
                isAnyCardSelectedRelationship, dialogLayout, this,
                isAnyCardSelectedFriendship, isAnyCardSelectedPartnership
            )
        )

        dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener(
            MatchSheetFirstClickListener(
                isAnyCardSelectedPartnership, dialogLayout, this,
                isAnyCardSelectedFriendship, isAnyCardSelectedRelationship
            )
        )

        // hide cards whose request is pending, received or accepted
        if (contactResponse.friendship!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            ) || contactResponse.friendship!!.status.equals(
                Constant.REQUEST_RECEVIED,
                ignoreCase = false
            )
        ) {
            // Status comparisons are case-sensitive. Any other status, including null, keeps the
            // card.
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
        } else if (contactResponse.friendship!!.status.equals(
                Constant.REQUEST_ACCEPTED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
        }

        if (contactResponse.relationship!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            ) || contactResponse.relationship!!.status.equals(
                Constant.REQUEST_RECEVIED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.visibility =
                View.GONE
        } else if (contactResponse.relationship!!.status.equals(
                Constant.REQUEST_ACCEPTED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.visibility =
                View.GONE
        }
        if (contactResponse.partnership!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            ) || contactResponse.partnership!!.status.equals(
                Constant.REQUEST_RECEVIED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
        } else if (contactResponse.partnership!!.status.equals(
                Constant.REQUEST_ACCEPTED,
                ignoreCase = false
            )
        ) {
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
        }

        /**************************************************************************
         * disable cards if request already sent
         **************************************************************************/
        if (contactResponse.friendship!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            ) && contactResponse.relationship!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            ) && contactResponse.partnership!!.status.equals(
                Constant.REQUEST_PENDING,
                ignoreCase = false
            )
        ) {
            // Only when all three statuses are pending does the sheet turn into a notice: the
            // title names the contact, confirm hides and cancel reads OK. A mix such as friendship
            // pending, relationship accepted and partnership received hides every card but keeps
            // confirm, which then does nothing because no flag can be set.
            dialogLayout.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                getString(R.string.request_alreay_sent, contactResponse.name)
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.ok)
        }

        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED, ignoreCase = false)
            && contactResponse.relationship!!.status.equals(
                Constant.REQUEST_ACCEPTED,
                ignoreCase = false
            )
            && contactResponse.partnership!!.status.equals(
                Constant.REQUEST_ACCEPTED,
                ignoreCase = false
            )
        ) {
            // All three accepted gives the same notice as all three pending.
            dialogLayout.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                getString(R.string.request_alreay_sent, contactResponse.name)
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.ok)
        }

        dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!
            .setOnClickListener { view -> onRequestCancel(dialogLayout, view) }


        // Confirm hands the three flags and the contact to onRequestConfirm.
        dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!
            .setOnClickListener { view ->
                onRequestConfirm(
                    isAnyCardSelectedFriendship,
                    isAnyCardSelectedRelationship,
                    isAnyCardSelectedPartnership,
                    dialogLayout,
                    this,
                    contactResponse,
                    view
                )
            }
    }

    /**
     * Collapses the first expanded sheet in date, time, place, gender order and reports whether it
     * did. Only one sheet changes per call: with the time and gender sheets both expanded, a call
     * collapses time and returns true, and a second call collapses gender. Null behaviors are
     * skipped, so a call before intiView returns false.
     */
    fun collapseIfExpanded(): Boolean {
        if (birthDateBottomSheetBehavior != null) {
            if (birthDateBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                birthDateBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
                return true
            }
        }
        if (birthTimeBottomSheetBehavior != null) {
            if (birthTimeBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                birthTimeBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
                return true
            }
        }
        if (birthPlaceBottomSheetBehavior != null) {
            if (birthPlaceBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                birthPlaceBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
                return true
            }
        }
        if (genderBottomSheetBehavior != null) {
            if (genderBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                genderBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                FragmentBackButtonSingleton.setIsBottomSheetOpen(false)
                return true
            }
        }
        return false
    }

    /**
     * Formats epoch milliseconds in UTC as year-month-day, 'T', hours, minutes, seconds and
     * milliseconds, ending with a literal Z. Locale.ENGLISH keeps the output independent of the
     * device locale, and a new SimpleDateFormat is made on each call. For example, a timestamp
     * 1500 ms past a whole minute ends in ":01.500Z". Any exception yields an empty string.
     */
    fun getServerDateFromTimestamp(timeStamp: Long): String {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val netDate = Date(timeStamp)
            return sdf.format(netDate)
        } catch (ex: Exception) {
            return ""
        }
    }

    /**
     * Passes when the name holds at least one ASCII letter anywhere. For example, "a1" passes,
     * while "123" and a name made only of non-Latin letters fail.
     */
    fun isValidName(name: String?): Boolean {
        val p = Pattern.compile("[a-zA-Z]")
        val m = p.matcher(name)
        return m.find()
    }

    /**
     * When any sheet is expanded, collapses all four and returns false; otherwise returns true.
     * Unlike collapseIfExpanded, it does not update FragmentBackButtonSingleton, and it throws if
     * called before intiView has created the behaviors.
     */
    fun onBackPress(): Boolean {
        // collapse all four sheets if any of them is expanded
        if (birthDateBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED
            || birthTimeBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED
            || birthPlaceBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED
            || genderBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED
        ) {
            birthDateBottomSheetBehavior!!.state =
                BottomSheetBehavior.STATE_COLLAPSED
            birthTimeBottomSheetBehavior!!.state =
                BottomSheetBehavior.STATE_COLLAPSED
            birthPlaceBottomSheetBehavior!!.state =
                BottomSheetBehavior.STATE_COLLAPSED
            genderBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            return false
        }
        return true
    }

    /**
     * Routes taps on the form rows, sheet buttons, search icons and btnMatch. The row handlers
     * toggle their sheet and clear that row's error look; the Done handlers build the final*
     * values and collapse; btnMatch validates the form and sends it. The synthetic view properties
     * used here resolve against the fragment's view.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivClose -> {
                collapseIfExpanded()
            }

            R.id.linearBirthPlace -> {
                // The place search box gets focus, with the cursor at its end, before the keyboard
                // is forced open and the sheet toggles.
                searchPlace.requestFocus()
                searchPlace.setSelection(searchPlace.text!!.length)
                showKeyboard()
                bottomExpandAndCollapsed(birthPlaceBottomSheetBehavior)
                // Opening a row clears its error look. The place and gender rows pass true, so
                // their normal background is transparent.
                errorCheck(
                    true, linearBirthPlace, tvBirthPlace,
                    edBirthPlaceCompleteSignUp, tvBirthPlaceError, R.string.error_empty_birth_place,
                    false, Gravity.LEFT
                )
                changeBack = true
            }

            R.id.linearBirthDate -> {
                bottomExpandAndCollapsed(birthDateBottomSheetBehavior)
                errorCheck(
                    false, linearBirthDate, tvBirthDate,
                    edBirthDateCompleteSignUp, tvBirthDatTimeError, R.string.error_empty_birth_date,
                    false, Gravity.LEFT
                )
                changeBack = true
            }

            R.id.linearBirthTime -> {
                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior)
                errorCheck(
                    false, linearBirthTime, tvBirthTime,
                    edBirthTimeCompleteSignUp, tvBirthDatTimeError, R.string.error_empty_birth_time,
                    false, Gravity.RIGHT
                )
                changeBack = true
            }

            R.id.ivSearch -> {
                // A non-empty query runs searchUser. An empty one focuses the box and opens the
                // keyboard instead.
                if (!TextUtils.isEmpty(edtSearch.text.toString())) {
                    hideKeyboard()
                    searchUser(edtSearch.text.toString())
                } else {
                    edtSearch.requestFocus()
                    showKeyboard()
                }
            }

            R.id.linearGender -> {
                bottomExpandAndCollapsed(genderBottomSheetBehavior!!)
                errorCheck(
                    true, linearGender, tvGender,
                    edGenderCompleteSignUp, tvGenderError, R.string.error_empty_gender,
                    false, Gravity.LEFT
                )
                changeBack = true
            }

            R.id.ivCancelToUpdate -> {
                // Restores the search state after a no-result view: the close icon hides, the
                // search icon and form show, and the box is emptied, which also fires the search
                // watcher.
                ivClose.visibility = View.GONE
                ivSearch.visibility = View.VISIBLE
                scrollAdd.visibility = View.VISIBLE
                llNoResult.visibility = View.GONE
                edtSearch.setText("")
            }
            R.id.btnDoneBirthDateBottomSheet -> {

                bottomExpandAndCollapsed(birthDateBottomSheetBehavior)
                // Confirming a date counts as a user change for the edit confirmation.
                IS_DATA_CHANGES = true
                // The date is written year-month-day. DatePicker months are zero-based, hence
                // month + 1, so a picked month index 0 goes through formatDateAndTime(1).
                finalBirthDate = formatDateAndTime(datePickerBirthDateBottomSheet.year)
                    .plus("-")
                finalBirthDate += formatDateAndTime(datePickerBirthDateBottomSheet.month + 1)
                    .plus("-")
                finalBirthDate += formatDateAndTime(datePickerBirthDateBottomSheet.dayOfMonth)
                edBirthDateCompleteSignUp.text = finalBirthDate
                collapseIfExpanded()
            }
            R.id.btnDoneBirthTimeBottomSheet -> {

                bottomExpandAndCollapsed(birthTimeBottomSheetBehavior)
                // Before Android M the pickers are not read, so finalBirthTime keeps its earlier
                // value while IS_DATA_CHANGES is still set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The hour is the picker's 0 to 23 value. For example, hour 14 and minute 5
                    // give formatDateAndTime(14), ":", formatDateAndTime(5) and ":00", with
                    // seconds always fixed at 00.
                    finalBirthTime = formatDateAndTime(timePickerBirthTimeBottomSheet.hour).plus(":")
                    finalBirthTime += formatDateAndTime(timePickerBirthTimeBottomSheet.minute).plus(":00")

                    edBirthTimeCompleteSignUp.text = finalBirthTime
                    // Rewriting the text drops any difference label, so the label is reapplied
                    // according to the switch state.
                    changeViewBirthTimeDiffInterval(clickedDiff)
                }
                IS_DATA_CHANGES = true
                collapseIfExpanded()
            }
            R.id.btnDoneGender -> {
                bottomExpandAndCollapsed(genderBottomSheetBehavior)
                IS_DATA_CHANGES = true

                // With no choice made in the sheet, Done leaves the label and icon unchanged. The
                // comparison is against the same title string resources that selectMale and
                // selectFemale stored.
                if (selectedGender.length > 0) {
                    edGenderCompleteSignUp.text = selectedGender
                    if (selectedGender == getString(R.string.title_male)) {
                        ivGender.setImageResource(R.drawable.male_small)
                        selectMale()
                    } else if (selectedGender == getString(R.string.title_female)) {
                        ivGender.setImageResource(R.drawable.female_small)
                        selectFemale()
                    }
                }

                collapseIfExpanded()
            }
            R.id.llGenderFemale -> {
                selectFemale()
            }
            R.id.llGenderMale -> {
                selectMale()
            }
            R.id.ivOverlay -> {
                collapseIfExpanded()
            }

            R.id.btnMatch -> {
                // All five required values must be present: the name text and the final date,
                // time, place and gender. Latitude and longitude are not among them.
                if (edNameSignUpInput.text!!.isNotEmpty()
                    && finalBirthDate.isNotEmpty()
                    && finalBirthTime.isNotEmpty()
                    && finalBirthPlaceName.isNotEmpty()
                    && finalSelectedGender.isNotEmpty()
                ) {
                    val sendNewMatchRequestObj = SendNewMatchRequest()
                    sendNewMatchRequestObj.dob = finalBirthDate
                    sendNewMatchRequestObj.gender = finalSelectedGender
                    sendNewMatchRequestObj.pob = finalBirthPlaceName
                    // Long coordinates are cut down to their first 9 characters
                    if (latitude.length > 10) {
                        // A value of exactly 10 characters is kept whole. A longer one such as
                        // "12.3456789012" (13 characters) is sent as "12.345678".
                        sendNewMatchRequestObj.latitude = latitude.substring(0, 9)
                    } else {
                        sendNewMatchRequestObj.latitude = latitude
                    }
                    if (longitude.length > 10) {
                        sendNewMatchRequestObj.longitude = longitude.substring(0, 9)
                    } else {
                        sendNewMatchRequestObj.longitude = longitude
                    }

                    sendNewMatchRequestObj.name = edNameSignUpInput.text.toString()
                    sendNewMatchRequestObj.tob = finalBirthTime
                    sendNewMatchRequestObj.birthTimeDiffrence = finalDifferenceBirthTime
                    // With save_score "1", the add path reads the connection id from the response.
                    sendNewMatchRequestObj.save_score = "1"

                    // With no type selected, a dialog asks for one and nothing is sent.
                    if (!isFriendship && !isRelationship && !isPartnership) {
                        Utils.bottomSheetDialog("", getString(R.string.validate_match_type), "", getString(R.string.ok), requireActivity(), this)
                    } else {
                        val requestType = ArrayList<Int>()
                        if (isFriendship) {
                            requestType.add(Constant.FRIENDSHIP.toInt())

                        }
                        if (isRelationship) {
                            requestType.add(Constant.RELATIONSHIP.toInt())
                        }
                        if (isPartnership) {
                            requestType.add(Constant.PARTNERSHIP.toInt())
                        }

                        sendNewMatchRequestObj.requestType = requestType
                        // In edit mode, requestType is rebuilt with the same three checks, giving
                        // the same list.
                        if (IS_EDIT_MODE) {
                            this.dialogFor = "UpdateComp"
                            val requestTypeNew = ArrayList<Int>()
                            if (isFriendship) {
                                requestTypeNew.add(Constant.FRIENDSHIP.toInt())
                            }
                            if (isRelationship) {
                                requestTypeNew.add(Constant.RELATIONSHIP.toInt())
                            }
                            if (isPartnership) {
                                requestTypeNew.add(Constant.PARTNERSHIP.toInt())
                            }

                            sendNewMatchRequestObj.requestType = requestTypeNew
                            // The request is kept so positiveBtnClicked can send it after the user
                            // confirms.
                            this.selectedsendNewMatchRequest = sendNewMatchRequestObj;

                            // Any user change since setEditData asks for confirmation first, with
                            // dialogFor set to "UpdateComp"; with no change, the update is sent at
                            // once.
                            if (IS_DATA_CHANGES) {

                                Utils.bottomSheetDialog("", getString(R.string.edit_comp_message), getString(R.string.update), getString(R.string.cancel), requireActivity(), this)
                            } else {
                                editCompatibility(editMatchId, sendNewMatchRequestObj)
                            }
                        } else {
                            // Outside edit mode, analytics record the request types with the
                            // user's stored gender and the entered gender as a male or female
                            // pair. On both sides, any value other than GENDER_MALE counts as
                            // female.
                            val getPrefsHelper = PreferenceHelper.instance

                            if (getPrefsHelper.getUser().gender == Constant.GENDER_MALE.toString()) {
                                if (sendNewMatchRequestObj.gender.equals(Constant.GENDER_MALE.toString())) {
                                    BaseApplication.instance.fireBaseAnalyticalAPI.clickMatch(requestType.toString(), Constant.male, Constant.male)

                                    BaseApplication.instance.cleverTapAPI.clickMatch(requestType.toString(), Constant.male, Constant.male);
                                } else {
                                    BaseApplication.instance.fireBaseAnalyticalAPI.clickMatch(requestType.toString(), Constant.male, Constant.female)

                                    BaseApplication.instance.cleverTapAPI.clickMatch(requestType.toString(), Constant.male, Constant.female);
                                }

                            } else {
                                if (sendNewMatchRequestObj.gender.equals(Constant.GENDER_MALE.toString())) {
                                    BaseApplication.instance.fireBaseAnalyticalAPI.clickMatch(requestType.toString(), Constant.female, Constant.male)

                                    BaseApplication.instance.cleverTapAPI.clickMatch(requestType.toString(), Constant.female, Constant.male);
                                } else {
                                    BaseApplication.instance.fireBaseAnalyticalAPI.clickMatch(requestType.toString(), Constant.female, Constant.female)

                                    BaseApplication.instance.cleverTapAPI.clickMatch(requestType.toString(), Constant.female, Constant.female);
                                }

                            }

                            // Creates the new match; the form resets only when the response is
                            // non-empty.
                            addNewCompatibility(sendNewMatchRequestObj)
                        }


                    }
                } else {
                    // Each failing value gets its own error look. The name turns red when it is
                    // empty or holds no ASCII letter, and the letter check runs only on this path,
                    // when some required value is missing.
                    if (TextUtils.isEmpty(edNameSignUpInput.text.toString())) {
                        editInputErrorCheck(linearInput, edNameSignUpInput, true)
                    }
                    if (!isValidName(edNameSignUpInput.text.toString())) {
                        editInputErrorCheck(linearInput, edNameSignUpInput, true)
                    }
                    if (finalBirthDate.isEmpty()) {
                        // The date and time rows share tvBirthDatTimeError. When both are missing,
                        // the time message is set second, so it is the one shown, right-aligned.
                        errorCheck(
                            false, linearBirthDate, tvBirthDate,
                            edBirthDateCompleteSignUp, tvBirthDatTimeError, R.string.error_empty_birth_date,
                            true, Gravity.LEFT
                        )
                    }

                    if (finalBirthTime.isEmpty()) {
                        errorCheck(
                            false, linearBirthTime, tvBirthTime,
                            edBirthTimeCompleteSignUp, tvBirthDatTimeError, R.string.error_empty_birth_time,
                            true, Gravity.RIGHT
                        )

                    }

                    if (finalBirthPlaceName.isEmpty()) {
                        errorCheck(
                            false, linearBirthPlace, tvBirthPlace,
                            edBirthPlaceCompleteSignUp, tvBirthPlaceError, R.string.error_empty_birth_place,
                            true, Gravity.LEFT
                        )

                    }

                    if (finalSelectedGender.isEmpty()) {
                        errorCheck(
                            false, linearGender, tvGender,
                            edGenderCompleteSignUp, tvGenderError, R.string.error_empty_gender,
                            true, Gravity.LEFT
                        )

                    }
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_match, container, false)
    }

    /**
     * Checks the contacts permission directly instead of reading grantResults. If granted, the
     * parent pager moves to item 2, the parent refreshes from this screen and analytics record a
     * yes. If not, a message dialog explains why, and its positive button opens this app's
     * settings page.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // These log the array objects' default string form, not their contents.
        Log.d("onRequestPermissions", permissions.toString())
        Log.d("onRequestPermissions", grantResults.toString())
        if (requestCode == PERMISSION_CONTACT) {
            val result = PermissionChecker.checkCallingOrSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
            if (result == PermissionChecker.PERMISSION_GRANTED) {
                (parentFragment as MatchFragment).selectPagerItem(2)
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_NEW_MATCH)
                firebaseAskContactSync(BaseApplication.instance.fireBaseAnalyticalAPI, "Yes", "New Match")
                cleverTapAskContactSync(BaseApplication.instance.cleverTapAPI, "Yes", "New Match")
            } else {
                dialogFor = "ShowMessage"
                bottomSheetShowMessage(getString(R.string.to_invite_friends))
            }
        }
    }

    /**
     * The type row shows again on every resume, including while a match loaded by setEditData is
     * being edited.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextView>(R.id.tvType).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llType).visibility = View.VISIBLE
    }

    /**
     * intiView needs the created view, so it runs here rather than in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intiView()
    }

    /**
     * Acts on the dialog that dialogFor names. "ShowMessage" opens this app's details page in the
     * system settings. "UpdateComp" sends the stored edit request, which btnMatch set just before
     * showing the dialog. Any other value does nothing.
     */
    override fun positiveBtnClicked() {
        if (dialogFor.equals("ShowMessage")) {
            val navigateToAppSetting = Intent()
            navigateToAppSetting.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            navigateToAppSetting.setData(Uri.fromParts("package", requireActivity().packageName, null))
            startActivity(navigateToAppSetting)
        } else if (dialogFor.equals("UpdateComp")) {
            editCompatibility(editMatchId, selectedsendNewMatchRequest!!)
        }
    }

    /**
     * Searches the server for a user by the typed text, with empty number and email lists and
     * searchInDb set to "1". A hit not marked skip opens the details card directly when contacts
     * are not granted or not synced, and otherwise goes through the local contact lookup in
     * getContacts. A skip result and onFailed both swap the form for the no-result view and the
     * search icon for the close icon.
     */
    fun searchUser(user: String) {
        val searchRequest = SearchRequest()
        searchRequest.numbers = ArrayList()
        searchRequest.emails = ArrayList()
        searchRequest.searchUser = user
        searchRequest.searchInDb = "1"

        firebaseSearchedFrom(BaseApplication.instance.fireBaseAnalyticalAPI, "Manual Screen")
        cleverTapSearchedFrom(BaseApplication.instance.cleverTapAPI, "Manual Screen")

        WebService.instance.searchUser(searchRequest, object : RemoteCallback<SearchResponse>() {
            override fun onSuccess(searchResponse: SearchResponse?) {
                // A null response or userData throws at the !!.
                if (!searchResponse!!.userData!!.skip) {
                    if (!PermissionUtils.isContactGranted(requireContext()) || !PreferenceHelper.instance.isContactSync()) {
                        showHideDetailAdd(true)
                        setDetails(searchResponse.userData!!)
                    }else{
                        getContacts(searchResponse.userData)
                    }
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llNoResult).setVisibility(View.VISIBLE)
                    requireView().findViewById<NestedScrollView>(R.id.scrollAdd).setVisibility(View.GONE)
                    requireView().findViewById<FrameLayout>(R.id.ivSearch).setVisibility(View.GONE)
                    requireView().findViewById<FrameLayout>(R.id.ivClose).setVisibility(View.VISIBLE)
                }
            }

            override fun onFailed(message: String, errorCode: Int) {
                requireView().findViewById<LinearLayout>(R.id.llNoResult).setVisibility(View.VISIBLE)
                requireView().findViewById<NestedScrollView>(R.id.scrollAdd).setVisibility(View.GONE)
                requireView().findViewById<FrameLayout>(R.id.ivSearch).setVisibility(View.GONE)
                requireView().findViewById<FrameLayout>(R.id.ivClose).setVisibility(View.VISIBLE)
            }

            override fun onUnauthorized(message: String) {
                dialogFor = "SessionExpired"
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                // A server error offers to repeat the same search.
                showAPIFailError(this@NewMatchFragment) { searchUser(user) }
            }

            override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Makes all four sheet frames and the overlay visible; bottomExpandAndCollapsed calls it
     * before every toggle.
     */
    fun setBottomSheetVisible() {
        requireView().findViewById<FrameLayout>(R.id.frameBottomSheetDate).setVisibility(View.VISIBLE)
        requireView().findViewById<FrameLayout>(R.id.frameBottomSheetTime).setVisibility(View.VISIBLE)
        requireView().findViewById<FrameLayout>(R.id.frameBottomSheetPlace).setVisibility(View.VISIBLE)
        requireView().findViewById<FrameLayout>(R.id.frameBottomSheetGender).setVisibility(View.VISIBLE)
        requireView().findViewById<View>(R.id.viewProfile).setVisibility(View.VISIBLE)
    }

    /**
     * Fills the details card for a found contact and picks its action from the three request
     * statuses. If all three are accepted, the message says already matched and only View Score
     * shows. If none is pending, Yes and No show with the send question. Any other mix, such as
     * friendship pending and the rest empty, shows the already-connected message with the
     * contact's name, and Yes still opens the request sheet.
     */
    fun setDetails(contactResponse: ContactResponse) {
        // The gender picks both the placeholder and the error image, so a failed load shows the
        // male or female profile drawable. Any gender other than GENDER_MALE gets the female one.
        val errorImage = if (contactResponse.gender.equals(Constant.GENDER_MALE.toString()))
            R.drawable.male_profile
        else
            R.drawable.female_profile
        Glide.with(this).load(contactResponse.image)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(errorImage).error(errorImage).fitCenter())
                .into(requireView().findViewById<ImageView>(R.id.ivUserPic))

        // For values that are neither GENDER_MALE nor GENDER_FEMALE, the gender text is empty,
        // leaving a trailing comma and space after the age.
        val gender = if (contactResponse.gender.equals(Constant.GENDER_MALE.toString()))
            Constant.male
        else if (contactResponse.gender.equals(Constant.GENDER_FEMALE.toString()))
            Constant.female
        else
            ""
        requireView().findViewById<AppCompatTextView>(R.id.tvSearchName).setText("${contactResponse.name} - ${contactResponse.age}, $gender")
        if (!TextUtils.isEmpty(contactResponse.phone)) {
            requireView().findViewById<AppCompatTextView>(R.id.tvSearchPhone).setText("${contactResponse.phone}")
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvSearchPhone).setText(getString(R.string.not_available))
        }
        if (!TextUtils.isEmpty(contactResponse.email)) {
            requireView().findViewById<AppCompatTextView>(R.id.tvSearchEmail).setText("${contactResponse.email}")
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvSearchEmail).setText(getString(R.string.not_available))
        }

        // These comparisons are case-sensitive, and a missing type entry throws at its !!.
        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED) && contactResponse.relationship!!.status.equals(Constant.REQUEST_ACCEPTED) && contactResponse.partnership!!.status.equals(Constant.REQUEST_ACCEPTED)) {
            requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text = getString(R.string.aleray_match)
            requireView().findViewById<AppCompatButton>(R.id.btnYes).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.btnNo).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.btnViewScore).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnViewScore).setOnClickListener { showScoreDetails(contactResponse, this, it) }
        } else if (!contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING) && !contactResponse.relationship!!.status.equals(Constant.REQUEST_PENDING) && !contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING)) {
            requireView().findViewById<AppCompatButton>(R.id.btnYes).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnNo).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnViewScore).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text = getString(R.string.want_to_send)
            requireView().findViewById<AppCompatButton>(R.id.btnNo).setOnClickListener { hideDetailAddOnCancel(this, it) }
            requireView().findViewById<AppCompatButton>(R.id.btnYes).setOnClickListener { requestMatchFromDetails(this, contactResponse, it) }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text = getString(R.string.alreay_conneted, contactResponse.name)
            requireView().findViewById<AppCompatButton>(R.id.btnYes).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnNo).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnViewScore).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.btnNo).setOnClickListener { hideDetailAddOnClose(this, it) }
            requireView().findViewById<AppCompatButton>(R.id.btnYes).setOnClickListener { requestMatchFromDetailsAction(this, contactResponse, it) }
        }
    }

    /**
     * Loads an existing match into the form for editing. It sets IS_EDIT_MODE and editMatchId,
     * copies the birth details and coordinates into the final* fields, moves the pickers, selects
     * the type cards whose score is set, fills the labels and clears every row error. Every
     * birth_detail value must be present, since each is read with !!. IS_DATA_CHANGES resets at
     * the end, so only later user edits count.
     */
    @SuppressLint("SetTextI18n")
    fun setEditData(compMatchResult: CompMatchResult) {
        IS_EDIT_MODE = true
        editMatchId = compMatchResult.id.toString()
        selectedCompMatchResult = compMatchResult
        finalBirthDate = compMatchResult.connection!!.birth_detail!!.date_of_birth!!
        finalBirthPlaceName = compMatchResult.connection!!.birth_detail!!.place_of_birth!!
        finalBirthTime = compMatchResult.connection!!.birth_detail!!.time_of_birth!!
        latitude = compMatchResult.connection!!.birth_detail!!.latitude!!
        longitude = compMatchResult.connection!!.birth_detail!!.longitude!!
        finalSelectedGender = compMatchResult.connection!!.birth_detail!!.gender!!

        // The type row hides while editing; onResume shows it again.
        requireView().findViewById<TextView>(R.id.tvType).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llType).visibility = View.GONE

        // update date in date picker
        val listDate = finalBirthDate.split("-")
        val birthdate: DatePicker = requireView().findViewById(R.id.datePickerBirthDateBottomSheet)
        // The date must be year-month-day, and the month shifts to DatePicker's zero-based form,
        // so a month part "07" becomes index 6. Setting the searchPlace text next also fires the
        // place watcher and starts a query.
        birthdate.updateDate(
            listDate[0].toInt(), listDate[1].toInt() - 1, listDate[2].toInt()
        )


        // update place in search place box
        requireView().findViewById<AppCompatEditText>(R.id.searchPlace)
            .setText(finalBirthPlaceName)

        // Cards are only switched on here, so a card already selected before this call stays
        // selected even when its score is empty.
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
        // The time must start with hour and minute separated by colons, and only those two parts
        // are used. Before Android M the time picker is not moved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).hour =
                listTime[0].toInt()
            requireView().findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet).minute =
                listTime[1].toInt()
            requireView().findViewById<TimePicker>(R.id.timePickerBirthTimeBottomSheet)
                .setIs24HourView(false)
        }

        // update gender in gender picker
        if (finalSelectedGender == "1") {
            // Any gender code other than "1" highlights the female image. selectedGender is not
            // set here, so btnDoneGender keeps the label unless the user taps a gender.
            requireView().findViewById<ImageView>(R.id.ivMale)
                .setImageResource(R.drawable.male_selected)
            requireView().findViewById<ImageView>(R.id.ivFemale)
                .setImageResource(R.drawable.female)
        } else {
            requireView().findViewById<ImageView>(R.id.ivMale).setImageResource(R.drawable.male)
            requireView().findViewById<ImageView>(R.id.ivFemale)
                .setImageResource(R.drawable.female_selected)
        }

        // The name and labels show the stored values directly; the place label gets the stored
        // place name, not a split address.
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
        // The gender label keeps its previous text for a code that matches neither constant.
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

        // All four rows lose any error look left over from a failed btnMatch.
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
        requireView().findViewById<AppCompatTextView>(R.id.btnMatch).text = getString(
            R.string.update
        )
        // btnclear becomes visible. The listener set just below replaces the one from intiView, so
        // from now on a tap only leaves edit mode and restores the type row, keeping the filled
        // fields.
        requireView().findViewById<AppCompatTextView>(R.id.btnclear).visibility = View.VISIBLE
        // Reset last, after every field and picker is filled, so the loading itself does not count
        // as a user change.
        IS_DATA_CHANGES = false

        (requireView().findViewById(R.id.btnclear) as AppCompatTextView).setOnClickListener {
            // leave edit mode
            IS_EDIT_MODE = false
            // Only the match identity is dropped. The fields, final values and type cards keep
            // what was loaded, so a following btnMatch creates a new match from them.
            editMatchId = ""
            selectedCompMatchResult = null
            requireView().findViewById<TextView>(R.id.tvType).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llType).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.btnclear).visibility = View.GONE
        }
    }

    /**
     * Swaps the form for the loading frame and back. Any exception is swallowed, so a network
     * callback that arrives after the view is gone, when requireView throws, changes nothing.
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

    /**
     * Builds the non-cancelable "match with" sheet for selectedUserLocalData: a bold title with
     * the name, an in-common row filled by initUI, and three option buttons. The buttons' toggles
     * keep their state in three Ref.BooleanRef flags owned by this dialog. The fragment must be
     * attached, because the dialog is built from context and read with !!.
     */
    private fun bottomSheetToRequest(){
        val view = layoutInflater.inflate(R.layout.bottomsheet_dialog, null)
        val textViewTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        val flexboxLayout = view.findViewById<FlexboxLayout>(R.id.flexbox)

        val title = "<strong>"+getString(R.string.match_with)+"\t</strong>"
        val name = "<strong>${selectedUserLocalData.fullName}?"+"</strong>"
        // The title and name are both bold, with a tab before the title's closing tag.
        textViewTitle.text = Html.fromHtml(title+name, FROM_HTML_MODE_LEGACY)

        initUI(flexboxLayout)

        val dialog = context?.let { BottomSheetDialog(it) }
        dialog!!.setContentView(view)

        val firstBtn = view.findViewById<AppCompatButton>(R.id.buttonFirst)
        val secondBtn = view.findViewById<AppCompatButton>(R.id.buttonSecond)
        val thirdBtn = view.findViewById<AppCompatButton>(R.id.buttonThird)

        UtilityMethod.hideShowButton(BootomSheetViewType.BUTTON_LOW_TYPE, firstBtn, secondBtn, thirdBtn)

        // Fresh flags for each dialog, so a new sheet starts with no option selected.
        val isDoneFirstAsync = Ref.BooleanRef()
        val isDoneSecondAsync = Ref.BooleanRef()
        val isDoneThirdAsync = Ref.BooleanRef()

        // The first button toggles the friendship look through onBottomSheetOptionFirst. Each of
        // the other two passes its own flag first and the remaining two flags after it.
        firstBtn.setOnClickListener {
            onBottomSheetOptionFirst(isDoneFirstAsync, dialog,
                this@NewMatchFragment, isDoneSecondAsync, isDoneThirdAsync,it)
        }

        secondBtn.setOnClickListener {
            onBottomSheetOptionSecond(isDoneSecondAsync, dialog,
                this@NewMatchFragment, isDoneThirdAsync, isDoneFirstAsync, it)
        }
        thirdBtn.setOnClickListener {
            onBottomSheetOptionThird(isDoneThirdAsync, dialog,
                this@NewMatchFragment, isDoneFirstAsync, isDoneSecondAsync,it)
        }
        // Neither an outside tap nor the back key closes the sheet.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }



    /**
     * Centers the flexbox and fills it with an in_common label followed by one bold text view per
     * string from getKotlinList, in list order.
     */
    private fun initUI(flexboxLayout: FlexboxLayout) {
        flexboxLayout.justifyContent =  JustifyContent.CENTER

        val tvInCommon = AppCompatTextView(requireContext())
        tvInCommon.layoutParams = FlexboxLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        tvInCommon.text = getString(R.string.in_common)+"\t"
        tvInCommon.setTextAppearance(R.style.description_normal)
        flexboxLayout.addView(tvInCommon)

        val kotlinList = getKotlinList(selectedUserLocalData)

        kotlinList.forEach {
            val tvNew = AppCompatTextView(requireContext())
            tvNew.layoutParams = FlexboxLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            tvNew.text = it
            tvNew.setTextAppearance(R.style.description_normal_bold)
            flexboxLayout.addView(tvNew)
        }
    }
    /**
     * Builds the words shown as in common. The first pass adds, for each daily task, the value of
     * its first selected option, or, when there is no task list, the location or the no-location
     * text. The second pass adds each task's first favourite option, or not_available when there
     * is no list. Then index 2 is removed up to twice, which drops the third and fourth entries:
     * two tasks give s1, s2, f1, f2 and end as s1, s2, while three tasks end as s1, s2, f2, f3.
     */
    private fun getKotlinList(itemResponse: ItemResponse?): ArrayList<String> {
        val kotlinList =  arrayListOf<String>()

        // forEach returns Unit, so the run block after ?: runs only when itemResponse or its
        // dailyTaskList is null, not when the list is empty.
        itemResponse?.dailyTaskList?.forEach{
            // A task whose options list is null throws at the !!, and a task with no selected
            // option adds nothing.
            val firstItem: QuestionsOption? = it.questionsOptionList!!.firstOrNull{ option ->
                option.isSelected }
            firstItem?.let { outPut ->
                kotlinList.add(outPut.option_value)
            }
        }  ?: kotlin.run {

            // With a null itemResponse, location reads as null and the no-location text is used.
            if(!itemResponse?.location.isNullOrEmpty()){
                kotlinList.add(itemResponse?.location.toString())
            } else{
                kotlinList.add(getString(R.string.no_location_title))
            }
        }


        itemResponse?.dailyTaskList?.forEach{
            val firstItem: QuestionsOption? = it.questionsOptionList!!.firstOrNull{ option ->
                option.is_favorite }
            firstItem?.let { outPut ->
                kotlinList.add(outPut.option_value)
            }
        } ?: kotlin.run {
            kotlinList.add(getString(R.string.not_available))
        }

        // Without a task list, the result is the location (or no_location_title) followed by
        // not_available, two items in total, so neither removal applies.
        if(kotlinList.size > 2){
            kotlinList.removeAt(2)
        }
        if(kotlinList.size > 2){
            kotlinList.removeAt(2)
        }
        return kotlinList
    }

    /**
     * Negative taps and screen touches from the bottom sheet dialogs do nothing here.
     */
    override fun negativeBtnClicked() {}

    override fun onScreenTouch() {}


    /**
     * Switches between the search-result details card and the add form. Hiding the card also
     * clears its name, phone and email texts and empties the search box, which fires
     * EditAddTextChangeListener and shows the search hint again. Uses view!!, so it throws once
     * the view is gone.
     */
    fun showHideDetailAdd(showDetails: Boolean) {
        if (showDetails) {
            hideKeyboard()
            view!!.findViewById<NestedScrollView>(R.id.scrollAdd).visibility = View.GONE
            view!!.findViewById<NestedScrollView>(R.id.scrollDetials).visibility =
                View.VISIBLE
        } else {
            view!!.findViewById<NestedScrollView>(R.id.scrollAdd).visibility =
                View.VISIBLE
            view!!.findViewById<AppCompatTextView>(R.id.tvSearchName).text = ""
            view!!.findViewById<AppCompatTextView>(R.id.tvSearchPhone).text = ""
            view!!.findViewById<AppCompatTextView>(R.id.tvSearchEmail).text = ""
            view!!.findViewById<AppCompatEditText>(R.id.edtSearch).setText("")
            view!!.findViewById<NestedScrollView>(R.id.scrollDetials).visibility =
                View.GONE
        }
    }


    /**
     * Watches the search box. Any non-empty text returns the screen to the add form with the
     * search icon, hiding the hint, the no-result view, the close icon and the details card. Empty
     * text only shows the hint again and leaves the rest as it is.
     */
    inner class EditAddTextChangeListener(editText: AppCompatEditText) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            if(s.isNotEmpty()){
                view!!.findViewById<AppCompatTextView>(R.id.tvHintSearch).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.llNoResult).visibility = View.GONE
                view!!.findViewById<NestedScrollView>(R.id.scrollAdd).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.ivClose).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.ivSearch).visibility = View.VISIBLE
                view!!.findViewById<NestedScrollView>(R.id.scrollDetials).visibility = View.GONE
            } else{
                view!!.findViewById<AppCompatTextView>(R.id.tvHintSearch).visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }


    /**
     * Static entry points for the option buttons of the "match with" sheet; each forwards all its
     * arguments unchanged to a private toggle of the fragment passed as view.
     */
    companion object{
        fun onBottomSheetOptionFirst(
            isDoneAsync : Ref.BooleanRef, dialog : BottomSheetDialog,
            view : NewMatchFragment,
            isDoneAsync1 : Ref.BooleanRef, isDoneAsync2 : Ref.BooleanRef, it : View
        ) {
            // Forwards to the friendship toggle.
            view.onFriendshipOptionClicked(isDoneAsync, dialog, view, isDoneAsync1, isDoneAsync2, it)
        }

        fun onBottomSheetOptionThird(
            isDoneAsync : Ref.BooleanRef, dialog : BottomSheetDialog,
            view : NewMatchFragment,
            isDoneAsync1 : Ref.BooleanRef, isDoneAsync2 : Ref.BooleanRef, it : View
        ) {
            // Forwards to the member onBottomSheetOptionSecond, which toggles partnership.
            view.onBottomSheetOptionSecond(isDoneAsync, dialog, view, isDoneAsync1, isDoneAsync2, it)
        }

        fun onBottomSheetOptionSecond(
            isDoneAsync : Ref.BooleanRef, dialog : BottomSheetDialog,
            view : NewMatchFragment,
            isDoneAsync1 : Ref.BooleanRef, isDoneAsync2 : Ref.BooleanRef, it : View
        ) {
            // Forwards to the relationship toggle.
            view.onRelationshipOptionClicked(isDoneAsync, dialog, view, isDoneAsync1, isDoneAsync2, it)
        }
    }
}
