package com.valvinex.app.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.shawnlin.numberpicker.NumberPicker
import com.belrimex.smartoffice.config.ItemOffsetDecoration
import com.valvinex.app.R
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.BootomSheet_ButtonClick_ImgPicker
import com.valvinex.app.callbacks.FragmentBackButtonClick
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.callbacks.RecyclerItemClickListener
import com.valvinex.app.clevertap.ProfileScreenEvent
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.dataManager.response.ProfileCompletences
import com.valvinex.app.dataManager.response.Profile_percentage_bifurcation
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class NewProfilePersonalInfoFragment : BaseFragment(), BootomSheet_ButtonClick, FragmentBackButtonClick,
    View.OnClickListener, BootomSheet_ButtonClick_ImgPicker {
    var added_complete_pro_point = false
    private lateinit var placeAdapter: PlacesAdapter
    val profile_percentage_bifurcation = ArrayList<Profile_percentage_bifurcation>()

    private var finalBirthDate: String = ""
    private var finalDifferenceBirthTime: String = ""
    private var finalBirthPlaceName: String = ""
    private var finalBirthPlaceAddress: String = ""
    private val placesList = ArrayList<PlacePOJO>()

    /**
     * Getting all the favorites, rate, star points
     */
    fun getProfilePercentage() {
        // `requireActivity()` throws once the fragment is detached, so nothing runs unless it is
        // added.
        if (isAdded) {
            if (NetInfo.isInternetConnected(requireActivity())) {
                WebService.getInstance().profileCompleteness(object : RemoteCallback<ProfileCompletences?>() {
                    override fun onFailed(error: String, code: Int) {
                    }

                    override fun onSuccess(response: ProfileCompletences?) {
                        // Every `!!` below throws if the view is gone or a response field is null.
                        // This outer catch then skips all remaining steps, so counts already shown
                        // stay while the preferences and `setProfileCompleteness()` are not
                        // updated.
                        try {
                            // Cleared first so repeated calls replace the entries rather than
                            // append duplicates. If a later step throws before line 74, the list
                            // is left empty.
                            profile_percentage_bifurcation.clear()
                            added_complete_pro_point = response!!.added_complete_pro_point!!
                            view?.findViewById<androidx.appcompat.widget.AppCompatTextView?>(R.id.txtFavouriteCount)!!.text = response.favourite_count!!.toString()
                            view?.findViewById<androidx.appcompat.widget.AppCompatTextView?>(R.id.txtRatedCount)!!.text = response.rated_count!!.toString()
                            view?.findViewById<androidx.appcompat.widget.AppCompatTextView?>(R.id.txtStarPointCount)!!.text = response.star_points!!.toString()
                            // Only a completeness failure is contained here, so the list and
                            // counts still proceed. Line 82 reads `completeness!!` again, though,
                            // and a null there still ends in the outer catch.
                            try {
                                val profile = (response.completeness)!!
                                view?.findViewById<RoundCornerProgressBar?>(R.id.progressBarProfileCompleted)!!.setProgress(profile)
                                // A completeness of 75 displays and is logged as "75%".
                                view?.findViewById<androidx.appcompat.widget.AppCompatTextView?>(R.id.txtProfileCompleteness)!!.text = "$profile%"
                                BaseApplication.getInstance().cleverTapAPI.ProfileScreenEvent("$profile%")
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }

                            profile_percentage_bifurcation.addAll(response.profile_percentage_bifurcation!!)

                            PreferenceHelper.getInstance().favouriteCount = response.favourite_count!!
                            BaseApplication.getInstance().cleverTapAPI.ProfileScreenEvent("favorite count ${response.favourite_count!!}")
                            PreferenceHelper.getInstance().rated_Count = response.rated_count!!
                            BaseApplication.getInstance().cleverTapAPI.ProfileScreenEvent("rate count ${response.rated_count!!}")
                            PreferenceHelper.getInstance().star_Points = response.star_points!!
                            BaseApplication.getInstance().cleverTapAPI.ProfileScreenEvent("star points count ${response.star_points!!}")
                            PreferenceHelper.getInstance().setcompleteness(response.completeness!!)
                            setProfileCompleteness()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFiveHundredServerError(error: Int) {
                        // On a 500 the error view retries by re-running this whole request.
                        showAPIFailError(this@NewProfilePersonalInfoFragment) { getProfilePercentage() }
                    }

                    override fun onFailure(call: Call<ProfileCompletences?>, t: Throwable) {
                    }

                    override fun onUnauthorized(error: String) {
                        // `dialogFor` is set to `SESSION_EXPIRED` before the session-expired sheet
                        // is shown.
                        dialogFor = Constant.SESSION_EXPIRED
                        bottomSheetDialogSessionExpired()
                    }

                    override fun onUnExpectedError(code: Int, error: String, param: String) {
                    }
                })
            } else {
                // Retry re-enters this method, so connectivity is checked again before the request
                // is sent.
                NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                    override fun onRetryClicked() {
                        getProfilePercentage()
                    }
                })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initNumberPickerValues() {
        val mDifferenceTime = arrayOf("5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60")

        // Picker values run 1..12 against a 12-entry array, so the selected value maps to index
        // newVal - 1. For example, 1 maps to "5" and 12 maps to "60".
        view?.findViewById<NumberPicker?>(R.id.numberPickerBottomSheetTime)!!.minValue = 1
        view?.findViewById<NumberPicker?>(R.id.numberPickerBottomSheetTime)!!.maxValue = mDifferenceTime.size
        view?.findViewById<NumberPicker?>(R.id.numberPickerBottomSheetTime)!!.displayedValues = mDifferenceTime
        view?.findViewById<NumberPicker?>(R.id.numberPickerBottomSheetTime)!!.setOrientation(NumberPicker.HORIZONTAL)

        view?.findViewById<NumberPicker?>(R.id.numberPickerBottomSheetTime)!!.setOnValueChangedListener { picker, oldVal, newVal ->
            view?.findViewById<androidx.appcompat.widget.AppCompatTextView?>(R.id.tvErrorRateTimeBottomSheet)!!.text =
                getString(R.string.birth_time_diff) + "" + mDifferenceTime[newVal - 1] + " "
            // Holds the chosen minute step as its string, so value 3 stores "15".
            finalDifferenceBirthTime = mDifferenceTime[newVal - 1].toString()
        }
    }

    /**
     * `placeAdapter` is lateinit and must be assigned before this runs, or reading it throws.
     */
    private fun initRecyclerView() {
        val mTimeManager1 = LinearLayoutManager(requireActivity())
        mTimeManager1.orientation = LinearLayoutManager.VERTICAL

        view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!.layoutManager = mTimeManager1
        view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!.itemAnimator = DefaultItemAnimator()
        view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!.addItemDecoration(ItemOffsetDecoration(requireActivity(), R.dimen.dimen_5_dp))
        view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!.adapter = placeAdapter
        view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!.addOnItemTouchListener(RecyclerItemClickListener(requireActivity(), view?.findViewById<RecyclerView?>(R.id.rvBirthPlaceBottomSheet)!!, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                try {
                    hideKeyboard(this@NewProfilePersonalInfoFragment)
                    placeAdapter.notifyDataSetChanged()
                    // A place is accepted only after a birth date is set. Otherwise a toast is
                    // shown and the place fields are left unchanged.
                    if (finalBirthDate.isNotEmpty()) {
                        this@NewProfilePersonalInfoFragment.view?.findViewById<AppCompatEditText?>(R.id.searchPlace)!!.setText(placesList[position].getPlaceText.toString())
                        this@NewProfilePersonalInfoFragment.view?.findViewById<AppCompatTextView?>(R.id.edBirthPlaceCompleteSignUp)!!.text =
                            placesList[position].getPlaceAddress.toString()
                        finalBirthPlaceName = placesList[position].getPlaceText.toString()
                        finalBirthPlaceAddress = placesList[position].getPlaceAddress.toString()
                        // Place details are looked up by id after the name and address fields are
                        // filled.
                        getPlacesById(placesList[position].placeId)
                    } else {
                        Utils.toast(requireActivity(), getString(R.string.error_empty_birth_date))
                    }
                    // Runs whether or not the selection was accepted.
                    collapseIfExpanded()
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

}
