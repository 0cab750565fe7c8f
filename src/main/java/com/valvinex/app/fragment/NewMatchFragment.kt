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

/**
 * Form for entering a person's birth details and relationship types. It sends them to be scored
 * and then opens ViewScoreActivity. Bottom sheet buttons call back through
 * BootomSheet_ButtonClick.
 */
class NewMatchFragment : BaseFragment(), View.OnClickListener,
    BootomSheet_ButtonClick {

    /**
     * Add Compatibility List Api Call
     * Send Add Compatibility Api Call
     */
    fun addNewCompatibility(sendNewMatchRequest: SendNewMatchRequest) {
        // Every callback that ends the request hides this loader again, except the empty-result
        // case and onUnauthorized.
        showCompatibilityMatchLoader(true)
        // The call is kept in mCall, and each new request replaces the previous one.
        mCall = WebService.getInstance().addNewCompatibility(sendNewMatchRequest)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<NewCompatibilityResponse>>() {
            override fun onFailed(message: String, errorCode: Int) {
                showCompatibilityMatchLoader(false)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                showCompatibilityMatchLoader(false)
                // Retries the same request from the API failure dialog
                this@NewMatchFragment.showAPIFailError {
                    // The same request object is sent again. The recursive call shows the loader
                    // again before enqueueing.
                    addNewCompatibility(sendNewMatchRequest)
                }
            }

            override fun onUnauthorized(message: String) {}

            override fun onFailure(call: Call<ArrayList<NewCompatibilityResponse>?>, t: Throwable) {
                showCompatibilityMatchLoader(false)
            }

            override fun onSuccess(NewCompatibilityResponse: ArrayList<NewCompatibilityResponse>?) {
                try {
                    // A null or empty list leaves the form as it is and opens no screen.
                    if (null != NewCompatibilityResponse && NewCompatibilityResponse.size != 0) {
                        // The form is cleared only after a non-empty result, so a failed request
                        // keeps the user's input for a retry.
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
                        // Every selection field is reset along with the views so the next entry
                        // starts from nothing. Example: a gender picked earlier no longer sits in
                        // finalSelectedGender.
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

                        (parentFragment as MatchFragment).refreshManualUserList()
                        val mBundle = Bundle()
                        mBundle.putString(
                            Constant.COMPATIBILITY_USER_NAME,
                            sendNewMatchRequest.name
                        )
                        // The whole response list goes in, not just the first item, and ArrayList
                        // is Serializable.
                        mBundle.putSerializable(Constant.SCORE_PRECENTAGE, NewCompatibilityResponse)
                        mBundle.putIntegerArrayList(
                            Constant.REQUEST_TYPE,
                            sendNewMatchRequest.requestType
                        )
                        // The user id is always passed empty from this screen. The person is
                        // described by the birth fields added below.
                        mBundle.putString(Constant.COMPATIBILITY_USER_ID, "")
                        // When save_score is "1", the first response item must carry a connection.
                        // If it is null, the !! throws and the catch below shows the
                        // connection_id_not_found message instead of opening the score screen.
                        if (sendNewMatchRequest.save_score.equals("1")) {
                            mBundle.putString(
                                Constant.CONNECTION_ID,
                                NewCompatibilityResponse[0].connection!!.id
                            )
                        } else {
                            // Without a saved score there is no connection id, so the score screen
                            // gets this flag instead.
                            mBundle.putBoolean(Constant.NO_CONNECTION, true)
                        }

                        mBundle.putString(Constant.BIRTH_DATE, sendNewMatchRequest.dob)
                        mBundle.putString(Constant.BIRTH_PLACE, sendNewMatchRequest.pob)
                        mBundle.putString(Constant.BIRTH_TIME, sendNewMatchRequest.tob)
                        mBundle.putString(Constant.GENDER, sendNewMatchRequest.gender)
                        mBundle.putString(Constant.KEY_LATITUDE, sendNewMatchRequest.latitude)
                        mBundle.putString(Constant.KEY_LONGITUDE, sendNewMatchRequest.longitude)
                        mBundle.putString(Constant.SAVE_CONECTION, sendNewMatchRequest.save_score)
                        // The loader is hidden only after the score screen has been launched.
                        this@NewMatchFragment.launchWithData(ViewScoreActivity::class.java, mBundle)
                        showCompatibilityMatchLoader(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showCompatibilityMatchLoader(false)
                    // Tags the sheet so the BootomSheet_ButtonClick callback can tell which dialog
                    // produced the button press.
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
     * The keyboard is hidden first so it does not cover the sheet being opened.
     */
    private fun bottomExpandAndCollapsed(bottomSheetBehavior: BottomSheetBehavior<*>?) {
        hideKeyboard()
        setBottomSheetVisible()
        // Any state other than expanded, such as collapsed or dragging, is treated as closed and
        // expands the sheet.
        if (bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The shared flag is kept in step with the sheet so back handling elsewhere can see
            // whether a sheet is open.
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
        // onSlide fires while the sheet moves in either direction, so the form is locked for the
        // whole drag. It is unlocked only once the sheet settles collapsed, and stays locked while
        // expanded.
        bottomSheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    view!!.findViewById<View>(R.id.viewProfile).visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id.linearBirthDate).isClickable = true
                    view!!.findViewById<LinearLayout>(R.id.linearBirthTime).isClickable = true
                    view!!.findViewById<LinearLayout>(R.id.linearBirthPlace).isClickable = true

                    view!!.findViewById<AppCompatEditText>(R.id.edNameSignUpInput).isClickable = true
                    // onSlide disables the name field as well as making it unclickable, so both
                    // must be restored here.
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

    private var IS_DATA_CHANGES = false
    private var IS_EDIT_MODE = false
    private var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var changeBack = false
    private var clickedDiff = false
    private var genderBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var PERMISSION_CONTACT = 201
    var dialogFor: String = ""
    private var selectedGender: String = ""
    private var finalSelectedGender: String = ""
    private var finalBirthPlaceName: String = ""
    private var finalBirthDate: String = ""
    private var finalBirthTime: String = ""
    private var finalDifferenceBirthTime: String = ""
    var isFriendship: Boolean = false
    var isRelationship: Boolean = false
    var isPartnership: Boolean = false
    private var latitude = ""
    private var longitude = ""
    private var mCall: Call<ArrayList<NewCompatibilityResponse>>? = null
    private var mProgressDialog: CustomRequestDialog = CustomRequestDialog()
    private var editMatchId: String = ""

    private lateinit var placeAdapter: PlacesAdapter
    private val placesList: ArrayList<PlacePOJO> = ArrayList()
    private var selectedCompMatchResult: CompMatchResult? = null
    private var selectedsendNewMatchRequest: SendNewMatchRequest? = null

    private var TAG: String = AddUserManualActivity::class.java.simpleName

    /**
     * The flags are Ref.BooleanRef so the caller sees the toggled value. After each toggle the
     * positive button is dimmed to 0.5 alpha when none of the three options is selected, and shown
     * at full alpha otherwise.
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
        // Example: with only relationship selected, deselecting it leaves all three false, so
        // alpha becomes 0.5.
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5F)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }
    }

    /**
     * This mirrors onRelationshipOptionClicked for the friendship option, and uses the same
     * dimming rule for the positive button.
     */
    private fun onBottomSheetOptionSecond(isFriendship: Ref.BooleanRef, dialogLayout: BottomSheetDialog, fragment: NewMatchFragment, isRelationship: Ref.BooleanRef, isPartnership: Ref.BooleanRef, it: View) {
        if (isFriendship.element) {
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility = View.GONE
        } else {
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship).setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.friendship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship).visibility = View.VISIBLE
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5F)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }
    }

    /**
     * This fragment is passed as the callback, so the button press returns to
     * BootomSheet_ButtonClick. The empty negative text leaves only the OK button.
     */
    private fun bottomSheetShowDialog(msg: String) {
        Utils.bottomSheetDialog("", msg, positiveTxt = getString(R.string.ok), negativeTxt = "", activity = requireActivity(), callBack = this)
    }

    /**
     * Nothing is shown unless dialogFor was set to "ShowMessage" before the call.
     */
    private fun bottomSheetShowMessage(msg: String) {
        if (dialogFor == "ShowMessage") {
            Utils.bottomSheetDialog("", msg, positiveTxt = getString(R.string.ok), negativeTxt = "", activity = requireActivity(), callBack = this)
        }
    }

}
