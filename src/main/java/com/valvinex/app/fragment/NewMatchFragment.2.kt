package com.valvinex.app.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.requestSent as cleverTapRequestSent
import com.valvinex.app.clevertap.clickViewScore as cleverTapClickViewScore
import com.valvinex.app.compatibility.ViewScoreActivity
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.NewCompatibilityResponse
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FROM
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.firebase.analytics.requestSent
import com.valvinex.app.firebase.analytics.clickViewScore
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_new_match.*
import retrofit2.Call

class NewMatchFragment : BaseFragment(), BootomSheet_ButtonClick, View.OnClickListener {

    /**
     * An empty string means the value has not been chosen. All of these are cleared back to empty
     * after a successful update.
     */
    private var finalSelectedGender = ""
    private var finalBirthPlaceName = ""
    private var finalBirthDate = ""
    private var finalBirthTime = ""
    private var finalDifferenceBirthTime = ""
    private var latitude = ""
    private var longitude = ""
    var mProgressDialog = CustomRequestDialog()
    private var mCall: Call<ArrayList<NewCompatibilityResponse>>? = null
    private val placesList = ArrayList<PlacePOJO>()
    private lateinit var placeAdapter: PlacesAdapter
    private var selectedGender: String = ""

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
        // Flips the partnership flag and restyles its card to match the new state.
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

        // The positive button is full opacity while at least one of the three types is selected,
        // and half opacity when none is.
        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        }
    }

    /**
     * Dismisses the request bottom sheet.
     */
    private fun onBottomSheetCancel(dialogLayout: BottomSheetDialog, view: View) {
        dialogLayout.dismiss()
    }

    /**
     * Sends the selected request types to the contact.
     */
    private fun onBottomSheetConfirm(
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: NewMatchFragment,
        contactResponse: ContactResponse,
        view: View
    ) {
        // If no type is selected, confirm does nothing and the sheet stays open. The dimmed button
        // is only a visual hint, so this check is what actually blocks the send.
        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            dialogLayout.dismiss()
            // The progress dialog shows the "request has been sent" status before the request is
            // built and sent.
            fragment.mProgressDialog.setStatus(fragment.getString(R.string.request_has_been_sent))
            fragment.mProgressDialog.showDialog(fragment.requireActivity())
            val request = SendRequest()
            // The contact id is sent as a string.
            request.sentTo = contactResponse.id.toString()
            // Types are added in a fixed order: friendship, then relationship, then partnership. A
            // confirmed send carries one to three entries.
            val requestType = ArrayList<Int>()
            if (isFriendship.element) {
                requestType.add(Constant.FRIENDSHIP.toInt())
                // The contact is marked pending before the send is made. The `!!` throws if the
                // contact has no friendship entry. The same applies to relationship and
                // partnership below.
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
            fragment.sendRequest(request, contactResponse)
        }
    }

    private fun changeViewBirthTimeDiffInterval(isChecked: Boolean) {
        if (isChecked) {

            // The contains check stops the prefix from being added twice. For a prefix P and the
            // text "10:30", turning it on gives "P10:30", and turning it on again leaves "P10:30".
            if (!edBirthTimeCompleteSignUp.text.toString()
                    .contains(getString(R.string.birth_time_diff))
            ) {
                edBirthTimeCompleteSignUp.text =
                    getString(R.string.birth_time_diff) + "" + edBirthTimeCompleteSignUp.text
            }

        } else {

            // Turning it off removes every occurrence of the prefix, wherever it appears in the
            // text.
            edBirthTimeCompleteSignUp.text =
                edBirthTimeCompleteSignUp.text.toString()
                    .replace(getString(R.string.birth_time_diff), "")

        }

    }

    fun editCompatibility(stringID: String, editCompatibilityRequest: SendNewMatchRequest) {
        showCompatibilityMatchLoader(true)
        mCall = WebService.getInstance().updateMatch(stringID, editCompatibilityRequest)
        mCall!!.enqueue(object : RemoteCallback<ArrayList<NewCompatibilityResponse>>() {
            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                showCompatibilityMatchLoader(false)
            }

            override fun onUnauthorized(message: String) {
                // Tags the pending dialog as a session expiry. Nothing else is reset on this path.
                dialogFor = "SessionExpired"
            }

            override fun onSuccess(response: ArrayList<NewCompatibilityResponse>?) {
                if (response != null) {
                    // Only a non-empty list resets the form and opens the score screen. A null or
                    // empty list leaves every field and flag as it was.
                    if (response.size != 0) {
                        // Clears the inputs, the place suggestions, edit mode and the stored
                        // values, so the form is blank when the user comes back from the score
                        // screen.
                        edNameSignUpInput.setText("")
                        edBirthDateCompleteSignUp.text = ""
                        edBirthPlaceCompleteSignUp.text = ""
                        edBirthTimeCompleteSignUp.text = ""
                        edGenderCompleteSignUp.text = ""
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
                        btnMatch.text = getString(R.string.match)
                        placesList.clear()
                        placeAdapter.notifyDataSetChanged()
                        btnclear.visibility = View.GONE

                        (parentFragment as MatchFragment).refreshManualUserList()

                        // These three blocks restore the unselected look: black text, white card
                        // and hidden tick. This is the same styling the toggle uses for the off
                        // state.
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

                        // The bundle is filled from editCompatibilityRequest, not from the fields,
                        // because the fields were cleared just above and would be empty by now.
                        val bundle = Bundle()
                        bundle.putString(Constant.COMPATIBILITY_USER_NAME, editCompatibilityRequest.name)
                        // Only the first entry's connection id is passed on. The `!!` throws if
                        // that entry has no connection.
                        bundle.putString(Constant.CONNECTION_ID, response.get(0).connection!!.id)
                        // The whole response list is passed on as the score data, not just the
                        // first entry.
                        bundle.putSerializable(Constant.SCORE_PRECENTAGE, response)
                        bundle.putIntegerArrayList(Constant.REQUEST_TYPE, editCompatibilityRequest.requestType)
                        bundle.putString(Constant.BIRTH_DATE, editCompatibilityRequest.dob)
                        bundle.putString(Constant.BIRTH_PLACE, editCompatibilityRequest.pob)
                        bundle.putString(Constant.BIRTH_TIME, editCompatibilityRequest.tob)
                        bundle.putString(Constant.GENDER, editCompatibilityRequest.gender)
                        bundle.putString(Constant.KEY_LATITUDE, editCompatibilityRequest.latitude)
                        bundle.putString(Constant.KEY_LONGITUDE, editCompatibilityRequest.longitude)
                        bundle.putString(Constant.SAVE_CONECTION, editCompatibilityRequest.save_score)
                        clickViewScore(BaseApplication.getInstance().getFireBaseAnalyticalAPI(), FROM.MyMatchs.from)

                        //cleverTap
                        BaseApplication.getInstance().getCleverTapAPI().cleverTapClickViewScore(FROM.MyMatchs.from)

                        this@NewMatchFragment.launchWithData(ViewScoreActivity::class.java, bundle)



                        showCompatibilityMatchLoader(false)

                    }
                }
            }

            override fun onFailed(message: String, errorCode: Int) {
                showCompatibilityMatchLoader(false)
                // dialogFor is set before the sheet is shown, so the sheet is tagged as an API
                // failure.
                dialogFor = "ApiFail"
                bottomSheetShowDialog(message)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                // The block passed to showAPIFailError runs the same update again, with the same
                // id and request.
                this@NewMatchFragment.showAPIFailError {
                    editCompatibility(stringID, editCompatibilityRequest)
                }
            }

            override fun onFailure(call: Call<ArrayList<NewCompatibilityResponse>>, t: Throwable) {

            }
        })
    }

    /**
     * In the error state the field gets the error background and a red hint. Otherwise it gets the
     * normal input background and a black hint.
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
     * errorMsg is a string resource id. orientation is applied as the message gravity, and only in
     * the error branch.
     */
    private fun errorCheck(
        gender: Boolean, linearError: LinearLayout, errorTv: TextView, inputError: TextView,
        errorMsgTv: TextView, errorMsg: Int, isError: Boolean, orientation: Int,
    ) {
        if (isError) {
            linearError.setBackgroundResource(R.drawable.shape_error_otp)
            errorTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.tv_error_red))
            inputError.setTextColor(resources.getColor(R.color.tv_error_red))
            errorMsgTv.visibility = View.GONE
            errorMsgTv.gravity = orientation
            errorMsgTv.setText(errorMsg)
        } else {
            // The gender row clears to a transparent background rather than the input background
            // used by the other rows.
            if (gender) {
                linearError.setBackgroundColor(Color.TRANSPARENT)
            } else {
                linearError.setBackgroundResource(R.drawable.linear_enter_mobile_back)
            }
            errorTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.tv_title_desc))
            inputError.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            errorMsgTv.visibility = View.GONE
            errorMsgTv.setText(errorMsg)
        }
    }

    /**
     * Formats the number with the R.string.zero_leading pattern, so that pattern must take exactly
     * one integer argument.
     */
    private fun formatDateAndTime(inputText: Int): String {
        return String.format(getString(R.string.zero_leading), inputText)
    }
}
