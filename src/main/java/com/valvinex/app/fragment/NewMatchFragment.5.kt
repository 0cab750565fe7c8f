package com.valvinex.app.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.valvinex.app.R
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.sendMatchRequest as sendCleverTapMatchRequest
import com.valvinex.app.clevertap.clickRequest as clickCleverTapRequest
import com.valvinex.app.compatibility.ViewScoreActivity
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.firebase.analytics.sendMatchRequest as sendFirebaseMatchRequest
import com.valvinex.app.firebase.analytics.clickRequest as clickFirebaseRequest
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class NewMatchFragment : BaseFragment(), BootomSheet_ButtonClick,
    View.OnClickListener {
    /**
     * An empty string means the value has not been chosen yet. clearMatchForm sets all of these
     * back to empty.
     */
    private var selectedGender: String = ""
    private var finalSelectedGender: String = ""
    private var finalBirthPlaceName: String = ""
    private var finalBirthDate: String = ""
    private var finalBirthTime: String = ""
    /**
     * The coordinates are stored as strings and are emptied together with the place name.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    private lateinit var placeAdapter: PlacesAdapter
    private val placesList = arrayListOf<PlacePOJO>()
    /**
     * These flags hold which match types are selected, and btnMatch's alpha follows whether any of
     * them is true.
     */
    var isFriendship = false
    var isRelationship = false
    var isPartnership = false

    /**
     * This wires the three type cards as independent toggles, so any mix of the three can be
     * selected at once.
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
            // The button is dimmed to half alpha while none of the three types is selected. This
            // only changes how it looks and does not block clicks. The same check is repeated in
            // all three listeners, so a new type must be added to each one.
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

        // The labels come from string resources: the relationship card shows the romance string
        // and the partnership card shows the business string.
        findViewById<TextView>(R.id.tvFriendship).setText(getString(R.string.friendship))
        findViewById<TextView>(R.id.tvRelationship).setText(getString(R.string.romance))
        findViewById<TextView>(R.id.tvPartnership).setText(getString(R.string.business))

    }

    internal fun sendRequest(
        class_instance: SendRequest,
        contactResponse: ContactResponse
    ) {
        WebService.getInstance().sendRequest(class_instance, object :
            RemoteCallback<RequestStatusResponse>() {
            override fun onSuccess(response: RequestStatusResponse?) {

                // After a successful send, the detail panel is hidden and the request is logged to
                // both Firebase and CleverTap. The source is "Search" and the request type is sent
                // as text.
                showHideDetailAdd(false)
                sendFirebaseMatchRequest(
                    BaseApplication.getInstance().getFireBaseAnalyticalAPI(),
                    "Search", class_instance.requestType.toString()
                )
                sendCleverTapMatchRequest(
                    BaseApplication.getInstance().getCleverTapAPI(),
                    "Search", class_instance.requestType.toString()
                )

                // The contact is stamped from the device clock, formatted by
                // getServerDateFromTimestamp, before the local copy is updated.
                contactResponse.updatedTs = (getServerDateFromTimestamp(System.currentTimeMillis()))
                updateSingleContact(contactResponse)

            }

            // The other failure paths just close the progress dialog, and the form stays as it
            // was.
            override fun onFailed(message: String, errorCode: Int) {
                mProgressDialog.hideDialog()
            }

            // Only a 500 response offers a retry. The retry resends the same request object and
            // contact.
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
                // An unauthorized reply is treated as an expired session.
                setDialogFor("SessionExpired")

            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                mProgressDialog.hideDialog()

                Log.d("onUnExpectedError", message)
            }

        })
    }

    private fun setBirthPlace(finalBirthPlaceName: String) {
        // The field shows what Utils.splitWithDelimeter gives back for a comma, not the raw stored
        // place name.
        val birthPlace = Utils.splitWithDelimeter(finalBirthPlaceName, ",")
        findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).setText(birthPlace)
    }

    private fun setDefaultDateAndTime() {

        if (TextUtils.isEmpty(finalBirthTime)) {
            // DatePicker months are zero-based, so this default is 15 July 1985. Defaults are
            // applied only while no birth time is stored; the date is not checked.
            findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).updateDate(1985, 6, 15)
            // The upper bound is one second before now, so no future birth date can be picked.
            findViewById<DatePicker>(R.id.datePickerBirthDateBottomSheet).setMaxDate(System.currentTimeMillis() - 1000)
            // setHour and setMinute exist only from API 23, so older devices keep the picker's own
            // time. 12 and 0 in 12-hour view show 12:00 PM.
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
     * hideDetailAddOnClose behaves the same way: both only hide the detail panel.
     */
    private fun hideDetailAddOnCancel(newMatchFragment: NewMatchFragment, view: View) = newMatchFragment.run {
        showHideDetailAdd(false)

    }

    /**
     * The click is recorded in both analytics services before the request sheet opens.
     * requestMatchFromDetailsAction does the same.
     */
    private fun requestMatchFromDetails(newMatchFragment: NewMatchFragment, contactResponse: ContactResponse, view: View) = newMatchFragment.run {
        clickFirebaseRequest(BaseApplication.getInstance().getFireBaseAnalyticalAPI())
        clickCleverTapRequest(BaseApplication.getInstance().getCleverTapAPI())
        bottomSheetToRequest(requireActivity(), contactResponse)

    }

    private fun hideDetailAddOnClose(newMatchFragment: NewMatchFragment, view: View) = newMatchFragment.run {
        showHideDetailAdd(false)
    }

    private fun requestMatchFromDetailsAction(newMatchFragment: NewMatchFragment, contactResponse: ContactResponse, view: View) = newMatchFragment.run {
        clickFirebaseRequest(BaseApplication.getInstance().getFireBaseAnalyticalAPI())
        clickCleverTapRequest(BaseApplication.getInstance().getCleverTapAPI())
        bottomSheetToRequest(requireActivity(),contactResponse)
    }

    private fun showScoreDetails(contactResponse: ContactResponse, newMatchFragment: NewMatchFragment, view: View) = newMatchFragment.run {
        var requestType = ArrayList<Int>()

        // The !! calls throw if friendship, relationship or partnership is null. A type is listed
        // only when its score is non-empty, in the order friendship, relationship, partnership. If
        // no score is filled, the list is empty.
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
        args.putBoolean(Constant.FROM_COMP_LIST, true)
        args.putString(Constant.COMPATIBILITY_USER_ID, contactResponse.id.toString())
        args.putString(Constant.CONNECTION_ID, contactResponse.connectionId)
        args.putSerializable(Constant.CONTACT_RESPONSE, contactResponse)
        args.putIntegerArrayList(Constant.REQUEST_TYPE, requestType)
        newMatchFragment.launchWithData(ViewScoreActivity::class.java, args)

    }

    /**
     * This resets the whole match form to its first state: the text fields, the gender images, the
     * stored birth details, the place results and all three type cards.
     */
    private fun clearMatchForm(newMatchFragment: NewMatchFragment, view: View) = newMatchFragment.run {
        // Edit mode is switched off first, so the cleared form is treated as a new entry.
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
        // This runs after finalBirthTime has been emptied above, so the form reset always restores
        // the default date and time.
        setDefaultDateAndTime()
        findViewById<TextView>(R.id.tvType).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.llType).setVisibility(View.VISIBLE)
        // The list is cleared and the adapter notified so old place results disappear.
        // placeAdapter must be set up before this runs, or the lateinit access throws.
        placesList.clear()
        placeAdapter.notifyDataSetChanged()
        findViewById<AppCompatTextView>(R.id.btnMatch).setText(getString(R.string.match))
        // Each type flag is reset together with its colours and tick, matching the unselected
        // branch in selectType.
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


}
