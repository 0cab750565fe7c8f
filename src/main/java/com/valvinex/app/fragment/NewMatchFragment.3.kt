package com.valvinex.app.fragment

import android.util.Log
import android.view.View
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.shawnlin.numberpicker.NumberPicker
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.callbacks.RecyclerItemClickListener
import com.valvinex.app.compatibility.AddUserManualActivity
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.config.Constant
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.util.Arrays

class NewMatchFragment : BaseFragment(), BootomSheet_ButtonClick, View.OnClickListener {

    private var TAG = AddUserManualActivity::class.java.simpleName

    var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var finalBirthPlaceName = ""
    private var finalDifferenceBirthTime = ""
    private var latitude = ""
    private var longitude = ""

    private val placesList = ArrayList<PlacePOJO>()
    private lateinit var placeAdapter: PlacesAdapter


    private fun getContacts(contactResponse: ContactResponse?) {

        var contactIds = ArrayList<Int>()
        // Throws if the response or its id is null; the list always holds exactly this one id.
        contactIds.add(contactResponse!!.id!!)

        ContactData.GetContacts(contactIds, object : ContactData.ContactsCallback {


            override fun onReceiveContacts(contactResults: ArrayList<ContactResponse>?) {
                if (contactResults != null && contactResults.size > 0) {

                    // Only the first returned contact is copied into jsonObject.
                    jsonObject.put(Constant.user_name, contactResults[0].name)
                    jsonObject.put(Constant.gender, contactResults[0].gender)
                    jsonObject.put(Constant.birth_date, contactResults[0].birth_date)

                    jsonObject.put(Constant.user_id, contactResults[0].id.toString())

                    jsonObject.put(Constant.birth_time, contactResults[0].birth_time)
                    jsonObject.put(Constant.time_zone, contactResults[0].timeZone)

                    jsonObject.put(Constant.sun_sign,contactResults[0].sun_sign)
                    // A null rashi_sign throws here, after the earlier fields are already written.
                    jsonObject.put(Constant.rashi_sign,contactResults[0].rashi_sign!!)

                    jsonObject.put(Constant.birth_place, contactResults[0].birth_place)

                    // Split time zone
                    var charsPlus = '+'
                    var indexPlus = 0

                    var charsMinus = '-'
                    var indexMinus = 0

                    // indexOf gives -1 when the sign is absent and the null-safe call gives null
                    // only when timeZone is null, so each index ends up -1 (no sign) or stays 0
                    // (no time zone).
                    if (contactResults[0].timeZone?.indexOf(charsPlus)!=null){

                        indexPlus = contactResults[0].timeZone?.indexOf(charsPlus)!!

                    }

                    if (contactResults[0].timeZone?.indexOf(charsMinus)!=null){

                        indexMinus = contactResults[0].timeZone?.indexOf(charsMinus)!!

                    }

                    when {
                        // Only a sign after the first character counts, and '-' is checked before
                        // '+'. With a 20-character value and the sign at 5, serial_number is
                        // characters 0–4, gmt_code is 5–11 and time_zone is 5–10.
                        indexMinus > 0 -> {
                            val concatenation = indexMinus

                            val serialNumber = contactResults[0].timeZone?.substring(0, concatenation)

                            jsonObject.put(Constant.serial_number, serialNumber)
                            jsonObject.put(Constant.gmt_code,contactResults[0].timeZone?.substring(concatenation,contactResults[0].timeZone?.length!!.minus(8) ))
                           // This replaces the full time_zone put above, and needs at least nine
                           // characters after the sign's position, otherwise substring throws.
                           jsonObject.put(Constant.time_zone, contactResults[0].timeZone?.substring(concatenation, contactResults[0].timeZone?.length!!.minus(9)))
                        }
                        indexPlus > 0 -> {
                            val concatenation = indexPlus

                            val serialNumber = contactResults[0].timeZone?.substring(0, concatenation)
                            jsonObject.put(Constant.serial_number, serialNumber)
                            jsonObject.put(Constant.gmt_code,contactResults[0].timeZone?.substring(concatenation,contactResults[0].timeZone?.length!!.minus(8) ))
                           jsonObject.put(Constant.time_zone, contactResults[0].timeZone?.substring(concatenation, contactResults[0].timeZone?.length!!.minus(9)))

                        }
                        else -> jsonObject.put(Constant.time_zone, contactResults[0].timeZone)
                    }


                } else {
                    // An empty or null result leaves jsonObject unchanged and only shows the
                    // dialog.
                    showMessageDialog(Constant.Error, Constant.No_Contact, false, Constant.OK)
                }
            }

        }).execute()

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


        // The fetch is asynchronous, so latitude and longitude keep their previous values until
        // this succeeds and stay unchanged on failure.
        placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place

            // Only ID and LAT_LNG were requested, so only those fields can be read from this
            // place.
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

        // On failure placesList and the adapter keep the previous results.
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                placesList.clear()

                // The list is cleared before refilling so results from different queries never
                // mix.
                for (prediction in response.autocompletePredictions) {
                    Log.i(TAG, prediction.getPrimaryText(null).toString());
                    val placeData = PlacePOJO(prediction.placeId, prediction.getPrimaryText(null).toString(), prediction.getFullText(null).toString())
                    placesList.add(placeData)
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

        // Values run 1 to 12, so newVal - 1 indexes the array; for example, value 3 gives "15".
        numberPickerBottomSheetTime.setMinValue(1)
        numberPickerBottomSheetTime.setMaxValue(myValuesArray.size)
        numberPickerBottomSheetTime.setDisplayedValues(myValuesArray)
        numberPickerBottomSheetTime.setOrientation(NumberPicker.HORIZONTAL)
        numberPickerBottomSheetTime.setOnValueChangedListener { picker, oldVal, newVal ->
            tvErrorRateTimeBottomSheet.setText(" +" + myValuesArray[newVal - 1] + " ")
            // Stays "" until the picker is moved at least once.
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
        rvBirthPlaceBottomSheet.addOnItemTouchListener(RecyclerItemClickListener(requireContext(), rvBirthPlaceBottomSheet, object : RecyclerItemClickListener.OnItemClickListener {

            // position indexes placesList, so it must match the rows the adapter shows.
            override fun onItemClick(view: View, position: Int) {
                try {
                    hideKeyboard()

                    placeAdapter.notifyDataSetChanged()
                    searchPlace.setText(placesList[position].getPlaceText.toString())

                    setBirthPlace(placesList[position].getPlaceAddress.toString())
                    finalBirthPlaceName = placesList[position].getPlaceText.toString()

                    // Marks the form as edited.
                    IS_DATA_CHANGES = true

                    // Coordinates arrive later through the asynchronous fetch, after the name and
                    // address are already set.
                    getPlacesById(placesList[position].placeId)



                    // A null behavior throws here and is swallowed by the generic catch, leaving
                    // the place fields already set.
                    birthPlaceBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Long presses are ignored.
            override fun onLongItemClick(view: View, position: Int) {
            }
        }))

    }
}
