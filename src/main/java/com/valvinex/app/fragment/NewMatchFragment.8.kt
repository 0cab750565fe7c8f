package com.valvinex.app.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.PermissionChecker
import androidx.core.widget.NestedScrollView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.searchedFrom as cleverTapSearchedFrom
import com.valvinex.app.clevertap.askContactSync as cleverTapAskContactSync
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SearchRequest
import com.valvinex.app.compatibility.pojo.SearchResponse
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PermissionUtils
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.firebase.analytics.askContactSync as firebaseAskContactSync
import com.valvinex.app.firebase.analytics.searchedFrom as firebaseSearchedFrom
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick

import retrofit2.Call

class NewMatchFragment() : BaseFragment(), BootomSheet_ButtonClick, View.OnClickListener {

    var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * This must match the request code used when asking for READ_CONTACTS, or the result is
     * ignored.
     */
    private var PERMISSION_CONTACT = 201
    var dialogFor: String = ""
    private var editMatchId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_match, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("onRequestPermissions", permissions.toString())
        Log.d("onRequestPermissions", grantResults.toString())
        if (requestCode == PERMISSION_CONTACT) {
            // The permission is read again rather than taken from grantResults, so a cancelled
            // request with empty arrays still counts as denied.
            val result = PermissionChecker.checkCallingOrSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
            // When granted, this assumes the fragment is hosted inside MatchFragment; any other
            // parent throws ClassCastException on the cast.
            if (result == PermissionChecker.PERMISSION_GRANTED) {
                (parentFragment as MatchFragment).selectPagerItem(2)
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_NEW_MATCH)
                firebaseAskContactSync(BaseApplication.instance.fireBaseAnalyticalAPI, "Yes", "New Match")
                cleverTapAskContactSync(BaseApplication.instance.cleverTapAPI, "Yes", "New Match")
            } else {
                // Setting dialogFor before showing the sheet makes positiveBtnClicked open the app
                // settings page, the only remaining way to grant a denied permission.
                dialogFor = "ShowMessage"
                bottomSheetShowMessage(getString(R.string.to_invite_friends))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both views are shown again on every resume, so hiding them elsewhere lasts only until
        // the next resume.
        requireView().findViewById<TextView>(R.id.tvType).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llType).visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intiView()
    }

    override fun positiveBtnClicked() {
        // One positive button serves several sheets, and dialogFor decides what it does; any other
        // value, such as "SessionExpired", does nothing here.
        if (dialogFor.equals("ShowMessage")) {
            val navigateToAppSetting = Intent()
            navigateToAppSetting.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            navigateToAppSetting.setData(Uri.fromParts("package", requireActivity().packageName, null))
            startActivity(navigateToAppSetting)
        } else if (dialogFor.equals("UpdateComp")) {
            // selectedsendNewMatchRequest must be set before dialogFor becomes "UpdateComp", or
            // the !! throws.
            editCompatibility(editMatchId, selectedsendNewMatchRequest!!)
        }
    }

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
                // userData must be present; skip set to true is treated like a failed search and
                // shows the no-result state.
                if (!searchResponse!!.userData!!.skip) {
                    // Details are shown straight from the response only when contacts cannot be
                    // used, meaning no permission or sync turned off; otherwise the result goes
                    // through getContacts.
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
                // Same no-result layout as a skipped result: the results scroll is hidden and the
                // search icon is swapped for the close icon.
                requireView().findViewById<LinearLayout>(R.id.llNoResult).setVisibility(View.VISIBLE)
                requireView().findViewById<NestedScrollView>(R.id.scrollAdd).setVisibility(View.GONE)
                requireView().findViewById<FrameLayout>(R.id.ivSearch).setVisibility(View.GONE)
                requireView().findViewById<FrameLayout>(R.id.ivClose).setVisibility(View.VISIBLE)
            }

            override fun onUnauthorized(message: String) {
                // This only records the state and leaves the screen unchanged.
                dialogFor = "SessionExpired"
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                // Retrying calls searchUser again with the same text, which also logs the
                // analytics events a second time.
                showAPIFailError(this@NewMatchFragment) { searchUser(user) }
            }

            override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
            }
        })
    }

    fun setBottomSheetVisible() {
        requireView().findViewById<FrameLayout>(R.id.frameBottomSheetDate).setVisibility(View.VISIBLE)
        requireView().findViewById<FrameLayout>(R.id.frameBottomSheetTime).setVisibility(View.VISIBLE)
        requireView().findViewById<FrameLayout>(R.id.frameBottomSheetPlace).setVisibility(View.VISIBLE)
        requireView().findViewById<FrameLayout>(R.id.frameBottomSheetGender).setVisibility(View.VISIBLE)
        requireView().findViewById<View>(R.id.viewProfile).setVisibility(View.VISIBLE)
    }

    fun setDetails(contactResponse: ContactResponse) {
        // Any gender other than male, including null, gets the female image, used for both the
        // placeholder and the error.
        val errorImage = if (contactResponse.gender.equals(Constant.GENDER_MALE.toString()))
            R.drawable.male_profile
        else
            R.drawable.female_profile
        Glide.with(this).load(contactResponse.image)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(errorImage).error(errorImage).fitCenter())
                .into(requireView().findViewById<ImageView>(R.id.ivUserPic))

        // An unrecognised gender leaves the label empty, so the line ends in ", " with nothing
        // after it.
        val gender = if (contactResponse.gender.equals(Constant.GENDER_MALE.toString()))
            Constant.male
        else if (contactResponse.gender.equals(Constant.GENDER_FEMALE.toString()))
            Constant.female
        else
            ""
        requireView().findViewById<AppCompatTextView>(R.id.tvSearchName).setText("${contactResponse.name} - ${contactResponse.age}, $gender")
        // Null and empty both fall back to the not-available text.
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

        // Order matters. All three statuses accepted means already matched; none pending offers to
        // send a request. Anything else, with at least one pending, falls to the last branch.
        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_ACCEPTED) && contactResponse.relationship!!.status.equals(Constant.REQUEST_ACCEPTED) && contactResponse.partnership!!.status.equals(Constant.REQUEST_ACCEPTED)) {
            requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text = getString(R.string.aleray_match)
            requireView().findViewById<AppCompatButton>(R.id.btnYes).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.btnNo).visibility = View.GONE
            requireView().findViewById<AppCompatButton>(R.id.btnViewScore).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnViewScore).setOnClickListener { scoreClick(contactResponse) }
        } else if (!contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING) && !contactResponse.relationship!!.status.equals(Constant.REQUEST_PENDING) && !contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING)) {
            requireView().findViewById<AppCompatButton>(R.id.btnYes).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnNo).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnViewScore).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text = getString(R.string.want_to_send)
            requireView().findViewById<AppCompatButton>(R.id.btnNo).setOnClickListener { noClick() }
            requireView().findViewById<AppCompatButton>(R.id.btnYes).setOnClickListener { yesClick(contactResponse) }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tvMessage).text = getString(R.string.alreay_conneted, contactResponse.name)
            requireView().findViewById<AppCompatButton>(R.id.btnYes).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnNo).visibility = View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.btnViewScore).visibility = View.GONE
            // In this branch the buttons are rebound, so No means OK and Yes opens the details.
            requireView().findViewById<AppCompatButton>(R.id.btnNo).setOnClickListener { okClick() }
            requireView().findViewById<AppCompatButton>(R.id.btnYes).setOnClickListener { viewDetailClick(contactResponse) }
        }
    }

    var selectedsendNewMatchRequest: SendNewMatchRequest? = null
}
