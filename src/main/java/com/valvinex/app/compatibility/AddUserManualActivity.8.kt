package com.valvinex.app.compatibility

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvinex.app.R
import com.valvinex.app.activity.BaseActivity
import com.valvinex.app.adapter.CompMatchAdapter
import com.valvinex.app.adapter.PlacesAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.searchedFrom as cleverTapSearchedFrom
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.pojo.SearchRequest
import com.valvinex.app.compatibility.pojo.SearchResponse
import com.valvinex.app.compatibility.pojo.SendNewMatchRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.PlacePOJO
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.firebase.analytics.searchedFrom as firebaseSearchedFrom
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class AddUserManualActivity : BaseActivity(), View.OnClickListener, BootomSheet_ButtonClick, MatchCompCallbacks {

    lateinit var compMatchAdapter: CompMatchAdapter

    private var dialogFor = ""
    private lateinit var placeAdapter: PlacesAdapter
    private val placesList = ArrayList<PlacePOJO>()

    //Select Gender from bottom sheet
    private var selectedGender = ""
    private var finalSelectedGender = ""
    private var finalBirthPlaceName = ""
    private var finalBirthDate = ""
    private var finalBirthTime = ""
    private var finalDifferenceBirthTime = ""
    private var latitude = ""
    private var longitude = ""

    private var editMatchId = ""

    private var selectedsendNewMatchRequest: SendNewMatchRequest? = null

    private var selectedCompMatchResult: CompMatchResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_user_manual)

        intiView()
    }


    override fun onDeleteComp(position: Int, compMatchResult: CompMatchResult) {
        dialogFor = "DeleteMatch"
        Utils.bottomSheetDialog("", getString(R.string.delete_match), getString(R.string.confirm), getString(R.string.cancel), this, this)

        // Keeps the row position and match id until the confirm button is pressed;
        // positiveBtnClicked reads them back when dialogFor is "DeleteMatch".
        this.position = position
        this.compMatchResult = compMatchResult.id!!
    }

    override fun onEditComp(position: Int, compMatchResult: CompMatchResult) {

        this.selectedCompMatchResult = compMatchResult

        findViewById<AppCompatTextView>(R.id.tvActionTitle).text = getString(R.string.edit_match_details)

        setEditData(compMatchResult)
    }

    private var position = 0
    /**
     * Holds the match id as an Int, not the CompMatchResult object; it is passed on as a string
     * when the delete is confirmed.
     */
    private var compMatchResult = 0
    override fun onMatch(position: Int, compMatchResult: CompMatchResult) {

        // Lists only the relation types whose score is non-empty, so a match with only a friend
        // score sends just the FRIENDSHIP type.
        val requestTypeArray = ArrayList<Int>()

        // relation_type and each of friend, relation and partner must be non-null, or these
        // assertions throw before anything is launched.
        if (!TextUtils.isEmpty(compMatchResult.relation_type!!.friend!!.score)) {
            // The type constants are numeric strings; parseInt throws if one is not.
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
        // connection and its birth_detail must be non-null; the safe call does not stop the
        // assertion from throwing.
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
        fromPause = true
    }

    /**
     * Set in onPause and cleared at the end of onResume, so the form reset and user reload run
     * only on the first resume after creation, not when returning from another screen.
     */
    private var fromPause = false

    override fun onResume() {
        super.onResume()

        // placeAdapter must already be set up by intiView in onCreate, or notifyDataSetChanged
        // throws for the uninitialised lateinit.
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

    /**
     * dialogFor says which bottom-sheet dialog is showing; any other value makes the confirm
     * button do nothing.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == "BirthDetailsChanges") {
            super.onBackPressed()
        } else if (dialogFor == "DeleteMatch") {
            deleteCompatibility(position, compMatchResult.toString())
        } else if (dialogFor == "UpdateComp") {
            // An "UpdateComp" dialog needs selectedsendNewMatchRequest set first, or the non-null
            // assertion throws.
            editCompatibility(editMatchId, selectedsendNewMatchRequest!!)
        }else if (dialogFor == "SyncContact") {
            finish()
        }
    }


    fun searchUser(user : String) {

        val request = SearchRequest()
        // Empty number and email lists with searchInDb "1" make this a search by the typed text
        // alone.
        request.setNumbers(ArrayList())
        request.setEmails(ArrayList())
        request.setSearchUser(user)
        request.setSearchInDb("1")

        BaseApplication.instance.fireBaseAnalyticalAPI.firebaseSearchedFrom("Manual Screen")
        BaseApplication.instance.cleverTapAPI.cleverTapSearchedFrom("Manual Screen")

        WebService.instance.searchUser(request, object : RemoteCallback<SearchResponse> {
            override fun onSuccess(response: SearchResponse?) {

                // Throws if the response, userData or skip is null; skip true is shown as the same
                // no-result state as a failed call.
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

            // Hides the form and search icon and shows the close icon, so the user can clear the
            // failed search.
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

    var birthTimeBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthPlaceBottomSheetBehavior: BottomSheetBehavior<*>? = null
    var birthDateBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Makes all four bottom-sheet frames and the profile view visible together before any sheet is
     * opened.
     */
    fun setBottomSheetVisible() {
        findViewById<FrameLayout>(R.id.frameBottomSheetDate).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.frameBottomSheetTime).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.frameBottomSheetPlace).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.frameBottomSheetGender).visibility = View.VISIBLE
        findViewById<View>(R.id.viewProfile).visibility = View.VISIBLE
    }
}
