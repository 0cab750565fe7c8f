package com.valvinex.app.compatibility

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.shawnlin.numberpicker.NumberPicker
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.clickViewScore as clickViewScoreCleverTap
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.NewCompatibilityResponse
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FROM
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.dataManager.response.CompMatchResponse
import com.valvinex.app.firebase.analytics.clickViewScore
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import android.view.View
import java.util.Arrays
import retrofit2.Call

class AddUserManualActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick, MatchCompCallbacks {

    private var TAG = AddUserManualActivity::class.java.simpleName

    private var selectedGender = ""

    private var finalSelectedGender = ""
    private var finalBirthPlaceName = ""
    private var finalBirthDate = ""
    private var finalBirthTime = ""
    /**
     * Holds the margin text picked in the number picker, for example "15".
     */
    private var finalDifferenceBirthTime = ""

    /**
     * Filled asynchronously by getPlacesById and cleared after a successful edit.
     */
    var latitude = ""
    var longitude = ""

   private val placesList = ArrayList<PlacePOJO>()
   private lateinit var placeAdapter: PlacesAdapter

     /**
      * Holds the most recent update call started by editCompatibility.
      */
     var mCall: Call<ArrayList<NewCompatibilityResponse>>? = null

    /**
     * edit current compatibility
     * @param  user id and request
     */
     fun editCompatibility(userId: String, request: SendNewMatchRequest) {

        showCompatibilityMatchLoader(true)
        mCall = WebService.getInstance().updateMatch(userId, request)

        // The double-bang cannot fail here because mCall was assigned on the line above.
        mCall!!.enqueue(object : RemoteCallback<ArrayList<NewCompatibilityResponse>>() {
            override fun onSuccess(response: ArrayList<NewCompatibilityResponse>?) {

                if (response != null) {
                    // Only a non-empty list resets the form and opens the score screen; a null or
                    // empty list changes nothing here.
                    if (response.size != 0) {
                        findViewById<AppCompatEditText>(R.id.edNameSignUpInput).setText("")
                        findViewById<AppCompatTextView>(R.id.edBirthDateCompleteSignUp).text = ""
                        findViewById<AppCompatTextView>(R.id.edBirthPlaceCompleteSignUp).setText("")
                        findViewById<AppCompatTextView>(R.id.edBirthTimeCompleteSignUp).setText("")
                        findViewById<AppCompatTextView>(R.id.edGenderCompleteSignUp).setText("")
                        findViewById<AppCompatCheckBox>(R.id.ckSaveContact).isChecked = false
                        // Returns the screen to add mode, matching the title and button text
                        // restored below.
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
                        // Clears old place predictions so a fresh entry starts with an empty
                        // suggestion list.
                        placesList.clear()
                        placeAdapter.notifyDataSetChanged()

                        // The bundle is filled from the request, not from the fields cleared
                        // above, so the reset cannot blank the values passed on.
                        val bundle = Bundle()
                        bundle.putString(Constant.COMPATIBILITY_USER_NAME, request.name)
                        // Throws if the first entry has no connection; only the first entry's id
                        // is passed as the connection id.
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

                        clickViewScore(BaseApplication.instance.fireBaseAnalyticalAPI, FROM.MyMatchs.from)
                        clickViewScoreCleverTap(BaseApplication.instance.cleverTapAPI, FROM.MyMatchs.from)

                        launchWithData(this@AddUserManualActivity, ViewScoreActivity::class.java, bundle)

                        // The loader is hidden only after the next screen has been launched.
                        showCompatibilityMatchLoader(false)

                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<NewCompatibilityResponse>>, t: Throwable) {

            }

            override fun onFailed(message: String, errorCode: Int) {
                showCompatibilityMatchLoader(false)
                setDialogFor("ApiFail")
                bottomSheetShowDialog(message)
            }

            override fun onUnauthorized(message: String) {
                setDialogFor("SessionExpired")
            }


            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
                showCompatibilityMatchLoader(false)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                // The retry handler gets the same user id and request, so a retry sends the
                // identical update.
                showAPIFailError(this@AddUserManualActivity, fiveHundredServerErrorHandler(this@AddUserManualActivity, userId, request))
            }
        })
    }


    /**
     * Switches both the box background and the hint colour, so one call fully sets or clears the
     * error look.
     */
    private fun editInputErrorCheck(linearError: LinearLayout, inputError: EditText, isError: Boolean) {
        if (isError) {
            linearError.setBackgroundResource(R.drawable.shape_error_otp)
            inputError.setHintTextColor(ContextCompat.getColor(this, R.color.tv_error_red))
        } else {
            linearError.setBackgroundResource(R.drawable.linear_enter_mobile_back)
            inputError.setHintTextColor(ContextCompat.getColor(this, R.color.black))
        }
    }

    /**
     * The gender row uses a transparent background when valid instead of the boxed input
     * background. Gravity is applied only in the error branch.
     */
    private fun errorCheck(gender: Boolean, linearBirthDate: LinearLayout, tvBirthDate: TextView, edBirthDateCompleteSignUp: TextView, tvBirthDatTimeError: TextView, msg: Int, isError: Boolean, gravity: Int) {
        if (isError) {
            linearBirthDate.setBackgroundResource(R.drawable.shape_error_otp)
            tvBirthDate.setTextColor(ContextCompat.getColor(this, R.color.tv_error_red))
            edBirthDateCompleteSignUp.setTextColor(resources.getColor(R.color.tv_error_red))
            tvBirthDatTimeError.visibility = View.GONE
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

    /**
     * The padding and layout of the number come entirely from the zero_leading string resource.
     */
    private fun formatDateAndTime(inputText: Int): String {

        return java.lang.String.format(getString(R.string.zero_leading), inputText)


    }


    /**
     * call api for show compatibility users
     */
    fun getCompatibilityUsers() {

        //loading show
        showContactLoader(true)


        WebService.getInstance().getCompatibilityUsers(object : RemoteCallback<CompMatchResponse>() {
            override fun onSuccess(response: CompMatchResponse?) {
                showContactLoader(false)

                // The response may be null and is passed on unchanged.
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
                // The retry handler repeats the user list request.
                showAPIFailError(this@AddUserManualActivity, compatibilityUsersServerErrorHandler(this@AddUserManualActivity))

            }
        })


    }

    /*get contacts from sql*/
    private fun getContacts(userId: ContactResponse?) {
        val requestType = ArrayList<Int>()
        // Throws if the contact or its id is null; the list always holds that single id.
        requestType.add(userId!!.id!!)

        val contactData = ContactData.GetContacts(requestType, getContactsCallback(userId, this))
        contactData.execute()


    }


    private fun getPlacesById(mPlaceId: String?) {
        // Only ID and LAT_LNG are requested, and the success handler below relies on LAT_LNG being
        // present.
        val placeFields = Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG)

// Construct a request object, passing the place ID and fields array.
        val request = FetchPlaceRequest.builder(mPlaceId!!, placeFields)
                .build()

        val placesClient = Places.createClient(this@AddUserManualActivity)

        placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place

            Log.i(TAG, Constant.place_not_found + place.latLng!!.latitude)

            // Coordinates are stored as strings and set only when the fetch succeeds; after a
            // failure they keep their previous values, empty at first.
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
                // Passing null as the style span returns plain text with no highlighting.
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



    private fun initNumberPickerValues() {

        // Picker positions run 1..12 and map to array index newVal - 1, so position 3 shows and
        // stores "15".
        val listNumberPickerValues = arrayOf("5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60")

        // A minimum of 1 with a maximum of the array size keeps every position a valid index after
        // subtracting 1.
        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).minValue = 1
        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).maxValue = listNumberPickerValues.size
        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).displayedValues = listNumberPickerValues

        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).orientation = LinearLayout.HORIZONTAL

        findViewById<NumberPicker>(R.id.numberPickerBottomSheetTime).setOnValueChangedListener { picker, oldVal, newVal ->

            findViewById<AppCompatTextView>(R.id.tvErrorRateTimeBottomSheet).text = " +" + listNumberPickerValues[newVal - 1] + " "
            // Stores the displayed text, not the picker position; position 12 yields "60".
            finalDifferenceBirthTime = listNumberPickerValues[newVal - 1]


        }
    }


}
