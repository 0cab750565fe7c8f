package com.valvinex.app.fragment

import android.util.Log
import android.view.View
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.valvinex.app.R
import com.valvinex.app.activity.drawer.DrawerActivity
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.dataManager.response.AllCards
import com.valvinex.app.dataManager.response.Card
import com.valvinex.app.dataManager.response.CardMetadata
import com.valvinex.app.dataManager.response.UserData
import com.valvinex.app.view.GoEditText
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class NewProfilePersonalInfoFragment : BaseFragment() , BootomSheet_ButtonClick,FragmentBackButtonClick , View.OnClickListener,
    BootomSheet_ButtonClick_ImgPicker {

    private lateinit var placeAdapter: PlacesAdapter
    private val placesList = ArrayList<PlacePOJO>()

    /**
     * Must be assigned before any callback logs, or the log call throws.
     */
    private lateinit var TAG: String

    private lateinit var latitude: String
    private lateinit var longitude: String

    private lateinit var otp: String

    internal fun getAllCards() {


        if (NetInfo.isInternetConnected(requireActivity())) {


            WebService.instance.getAllCards(
                PreferenceHelper.instance.user.language!!,
                object : RemoteCallback<AllCards>() {
                    override fun onSuccess(allcards: AllCards?) {


                        val cardsList = ArrayList<Card>()


                        // Cards are only stored and acknowledged when the pending counts are present
                        if (allcards!!.dailyPendingViewCount != null) {
                            // Assumes the other three pending counts arrive whenever the daily
                            // view count does; a null among them throws here.
                            BaseApplication.instance.setDailyFeedback(allcards.dailyPendingFeedbackCount!!)
                            BaseApplication.instance.setWeeklyFeedback(allcards.weeklyPendingFeedbackCount!!)
                            BaseApplication.instance.setMonthlyFeedback(allcards.monthlyPendingFeedbackCount!!)
                            BaseApplication.instance.setInsightsFeedback(allcards.insightsPendingFeedbackCount!!)

                        if (allcards.dailyFrequent!!.size > 0) {
                            for (i in allcards.dailyFrequent!!.indices) {

                                // A new CardMetadata is built for each card, so no two cards share
                                // one metadata instance; only the two colour fields carry values.
                                val cardColor = BaseApplication.instance.cardColor
                                val meta_data = CardMetadata(
                                    "", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor ,
                                    "", "", ""
                                )

                                // Replaces any metadata the server sent for this card.
                                allcards.dailyFrequent!![i].meta_data = meta_data

                                // The cardType tag is what tells the cards apart once all groups
                                // are merged into cardsList.
                                allcards.dailyFrequent!![i].cardType = Constant.DAILY
                            }
                        }
                        // Stored after the loop, so the stored cards already carry their cardType
                        // and metadata.
                        BaseApplication.instance.setCardsDaily(allcards.dailyFrequent!!)
                        cardsList.addAll(allcards.dailyFrequent!!)

                        // Insight cards keep their server metadata; only their cardType is set.
                        if (allcards.dailyCards!!.size > 0) {
                            for (i in allcards.dailyCards!!.indices) {
                                allcards.dailyCards!![i].cardType = Constant.LIFEINSIGHTS
                            }
                        }
                        BaseApplication.instance.setCardsInsights(allcards.dailyCards!!)
                        cardsList.addAll(allcards.dailyCards!!)

                        if (allcards.weeklyFrequent!!.size > 0) {
                            for (i in allcards.weeklyFrequent!!.indices) {

                                val cardColor = BaseApplication.instance.cardColor
                                val meta_data =   CardMetadata(
                                    "", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor,
                                    "", "", ""
                                )

                                allcards.weeklyFrequent!![i].meta_data = meta_data

                                allcards.weeklyFrequent!![i].cardType = Constant.WEEKLY
                            }
                        }


                        BaseApplication.instance.setCardsWeekly(allcards.weeklyFrequent!!)

                        cardsList.addAll(allcards.weeklyFrequent!!)

                        if (allcards.monthlyFrequent!!.size > 0) {
                            for (i in allcards.monthlyFrequent!!.indices) {

                                val cardColor = BaseApplication.instance.cardColor
                                val meta_data =  CardMetadata(
                                    "", "", 0, 0, 0, 0, cardColor.color, cardColor.contextColor,
                                    "", "", ""
                                )

                                allcards.monthlyFrequent!![i].meta_data = meta_data

                                allcards.monthlyFrequent!![i].cardType = Constant.MONTHLY
                            }
                        }


                        BaseApplication.instance.setCardsMonthly(allcards.monthlyFrequent!!)
                        cardsList.addAll(allcards.monthlyFrequent!!)

                        // Joins every card ID in list order (daily frequent, daily insights,
                        // weekly, monthly) with commas; IDs 5, 9 and 12 give "5,9,12", and an
                        // empty list sends "".
                        var strIDs = ""
                        for (i in cardsList.indices) {
                            if (i == 0) {
                                strIDs = "" + cardsList[i].cardId
                            } else {
                                strIDs = "$strIDs,${cardsList[i].cardId}"
                            }
                        }
                        acknowledge(strIDs)
                        }



                        // Runs on every successful response, whether or not the pending counts
                        // were present.
                        if (DrawerActivity.fromProfile) {
                            DrawerActivity.fromProfile = false
                        }

                    }

                    override fun onFailed(message: String, errorCode: Int) {
                        Log.d(TAG, Constant.getAllCards_onFailed_tag)
                    }

                    override fun onUnauthorized(message: String) {
                        // The dialog type is set before the sheet is shown, so the sheet opens in
                        // its session-expired form.
                        setDialogFor(Constant.SESSION_EXPIRED)
                        bottomSheetDialogSessionExpired()

                        Log.d(TAG, Constant.getAllCards_onUnauthorized_tag)
                    }

                    override fun onUnExpectedError(
                        errorCode: Int,
                        message: String,
                        blockTime: String
                    ) {
                        Log.d(TAG, Constant.getAllCards_onUnExpectedError_tag)
                    }

                    override fun onFiveHundredServerError(errorCode: Int) {
                        // The retry action reruns the whole fetch.
                        this@NewProfilePersonalInfoFragment.showAPIFailError { getAllCards() }
                    }

                    override fun onFailure(call: Call<AllCards>, t: Throwable) {
                        Log.d(TAG, Constant.getAllCards_onFailure_tag)
                    }

                })
        } else {
            // Without a connection no request is made; retry starts the check again.
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked() {
                override fun onRetryClicked() {
                    getAllCards()
                }
            })
        }
    }

    private fun getOTP(): String {

        // Concatenates the four boxes in order; "1","2","3","4" gives "1234". An empty box adds
        // nothing, so the result can be shorter than four characters. Throws if the fragment has
        // no view.
        otp =
            view?.findViewById<GoEditText>(R.id.editOneEnterOtp)!!.text.toString() + view?.findViewById<GoEditText>(R.id.editTwoEnterOtp)!!.text.toString() + view?.findViewById<GoEditText>(R.id.editThreeEnterOtp)!!.text.toString() + view?.findViewById<GoEditText>(R.id.editFourEnterOtp)!!.text.toString()

        return otp
    }


    private fun getPlacesById(placeId: String?) {

        // Only the ID and coordinates are requested, so other Place fields stay unset in the
        // response.
        val  placeFields = listOf(Place.Field.ID, Place.Field.LAT_LNG)

        val request = FetchPlaceRequest.builder(placeId!!, placeFields).build()
        val client = Places.createClient(requireActivity())
        // The fetch is asynchronous, and latitude and longitude are set only on success; reading
        // them earlier throws UninitializedPropertyAccessException.
        client.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place
            Log.i(TAG, Constant.place_not_found + place.latLng!!.latitude)
            latitude = place.latLng!!.latitude.toString()
            longitude = place.latLng!!.longitude.toString()


        }.addOnFailureListener { exception: java.lang.Exception ->
            if (exception is ApiException) {
                Log.e(
                    Constant.placeSerach_tag,
                    Constant.place_not_found + exception.message
                )
            }
        }


    }

    private fun getPlacesData(text: String) {

        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(text)
            .build()

        val client = Places.createClient(requireActivity())

        client.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->

                placesList.clear()

                // placesList was cleared above, so each response replaces the previous query's
                // suggestions.
                for (prediction in response.autocompletePredictions) {


                    // A null style returns the text without formatting spans.
                    Log.i(TAG, prediction.getPrimaryText(null).toString());

                    val placePOJO =
                        PlacePOJO(
                            prediction.placeId, prediction.getPrimaryText(null).toString(),
                            prediction.getFullText(null).toString()
                        );
                    placesList.add(placePOJO)

                    placeAdapter.notifyDataSetChanged()


                }
            }.addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    val apiException = exception
                    Log.e(
                        TAG,
                        Constant.place_not_found + apiException.message
                    );

                }
            }


    }





    private fun getProfile() {
        WebService.instance.getProfile(
            PreferenceHelper.instance.token,
            object : RemoteCallback<UserData>() {
                override fun onSuccess(response: UserData?) {
                    // The user is saved before the editable flag is read; a null response or a
                    // missing is_profile_editable throws.
                    PreferenceHelper.instance.saveUser(response!!)

                    setBirthDetailsEditable(response.is_profile_editable!!)
                    setBirthDetailsEnaledetails()


                }

                // No failure path changes the screen; the birth-detail fields keep their current
                // state.
                override fun onFailed(message: String, errorCode: Int) {
                }

                override fun onUnauthorized(message: String) {
                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                }

                override fun onFiveHundredServerError(errorCode: Int) {

                }

                override fun onFailure(call: Call<UserData>, t: Throwable) {
                }


            })


    }


}
