package com.valvinex.app.compatibility

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.PermissionChecker
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.askContactSync
import com.valvinex.app.clevertap.clickOnSync
import com.valvinex.app.clevertap.clickViewScore
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FROM
import com.valvinex.app.config.PermissionUtils
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.firebase.analytics.askContactSync as askContactSyncFirebase
import com.valvinex.app.firebase.analytics.clickOnSync as clickOnSyncFirebase
import com.valvinex.app.firebase.analytics.clickViewScore as clickViewScoreFirebase
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call

class CompatibilityFragment : BaseFragment(),
        View.OnClickListener,
        BootomSheet_ButtonClick,
        ContactCallBacks, MatchCompCallbacks {


    private var moreSelectedPosition: Int? = null
    private var moreSelectedContact: ContactResponse? = null
    private var receiveRequestCard: ReceiveRequest? = null
    private var acceptRequestCard: AcceptedMatchResponse? = null
    private var position: Int = 0
    private var compMatchResult: Int = 0
    private var adapterReceive: ReceivedValvinexAdapter? = null
    private var SHOW_PENDING = 1
    private var SHOW_LOADER = 2
    private var PERMISSION_CONTACT = 201
    private var dialogFor = ""
    private lateinit var ACCEPT: String
    private lateinit var acceptedList: ArrayList<AcceptedMatchResponse>
    private lateinit var redirectionType: String






    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("onRequestPermissions", permissions.toString())
        Log.d("onRequestPermissions", "" + grantResults)
        when (requestCode) {
            PERMISSION_CONTACT -> {
                // check whether contact permission granted or not.

                if (PermissionChecker.checkCallingOrSelfPermission(context!!, Manifest.permission.READ_CONTACTS) == PermissionChecker.PERMISSION_GRANTED) {
                    showHide(SHOW_LOADER)

                    clickOnSyncFirebase(BaseApplication.instance.getFireBaseAnalyticalAPI())
                    clickOnSync(BaseApplication.instance.getCleverTapAPI())
                    askContactSyncFirebase(BaseApplication.instance.getFireBaseAnalyticalAPI(), "Yes", "My Matchs")
                    askContactSync(BaseApplication.instance.getCleverTapAPI(), "Yes", "My Matchs")
                    // The loader and both analytics events come first; the "Yes" answer is logged
                    // only on this granted path.
                    DeleteAllContact()
                } else {
                    //show_dialog

                    dialogFor = "ShowMessage"
                    val str = getString(R.string.allow_permisson_message)
                    bottomSheetShowMessage(str)

                }

            }

        }


    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload, so one contact update causes at most one reload.
        if (BaseApplication.instance.isContactUpdated) {
            BaseApplication.instance.setisContactUpdated(false)
            showCustomProgress(true)
            getAllValvinexContacts()

        }
    }

    override fun onRevoke(position: Int, contactResponse: ContactResponse) {
        // This list only checks whether any request is pending and is then dropped.
        // positiveBtnClicked rebuilds it when the user confirms. friendship, partnership and
        // relationship must all be non-null, or the !! throws.
        val list: ArrayList<Int> = arrayListOf()

        moreSelectedContact = contactResponse
        moreSelectedPosition = position

        if (!TextUtils.isEmpty(moreSelectedContact!!.friendship!!.status)) {
            list.add(Constant.FRIENDSHIP.toInt())
        }
        if (!TextUtils.isEmpty(moreSelectedContact!!.partnership!!.status)) {
            list.add(Constant.PARTNERSHIP.toInt())
        }
        if (!TextUtils.isEmpty(moreSelectedContact!!.relationship!!.status)) {
            list.add(Constant.RELATIONSHIP.toInt())
        }


        if (list.size > 0) {
            // dialogFor must be set before the sheet is shown, since positiveBtnClicked reads it
            // to decide what to do.
            dialogFor = "Revoke"
            moreSelectedContact = contactResponse
            moreSelectedPosition = position
            val str = getString(R.string.revoke_msg)
            bottomSheetShowMessage(str)
        } else {
            Utils.toast(requireActivity(), getString(R.string.no_pending_request))
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.btnSyncContact).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.btnManualEnter).setOnClickListener(this)
        requireView().findViewById<RoundCornerProgressBar>(R.id.progressSync).progress = 50f
        requireView().findViewById<AppCompatEditText>(R.id.edtSearch).setOnTouchListener { touchedView, event ->
                onSearchTouch(this, touchedView, event)
        }



        setContactAdapter()
        refreshAllRequest()

        if (PermissionUtils.isContactGranted(context!!) && PreferenceHelper.getInstance().isContactSync) {
            showCustomProgress(true)
            getAllValvinexContacts()
        } else {
            showHide(SHOW_PENDING)
        }


        requireView().findViewById<AppCompatImageView>(R.id.ivCloseSent).setOnClickListener(this)


        requireView().findViewById<AppCompatImageView>(R.id.ivCloseReceive).setOnClickListener(this)

    }

    override fun onViewScore(position: Int, contactResponse: ContactResponse) {
        clickViewScoreFirebase(
            BaseApplication.instance.getFireBaseAnalyticalAPI(), FROM.MyMatchs.from
        )

        clickViewScore(
            BaseApplication.instance.getCleverTapAPI(),
            FROM.MyMatchs.from
        )

        val bundle = Bundle()
        // redirectionType is lateinit, so it must be assigned before this runs or the read throws.
        // It is cleared after use, so the dialog extras go only with the next launch.
        if (!TextUtils.isEmpty(redirectionType)) {
            bundle.putBoolean(Constant.FROM_DAILOG, true)
            bundle.putString(Constant.SELECTED_REQUEST, redirectionType)
            redirectionType = ""
        }

        // Only the kinds that have a score are passed on, in the order friendship, relationship,
        // partnership.
        val list: ArrayList<Int> = arrayListOf()

        if (!TextUtils.isEmpty(contactResponse.friendship!!.score)) {
            list.add(Constant.FRIENDSHIP.toInt())
        }
        if (!TextUtils.isEmpty(contactResponse.relationship!!.score)) {
            list.add(Constant.RELATIONSHIP.toInt())
        }
        if (!TextUtils.isEmpty(contactResponse.partnership!!.score)) {
            list.add(Constant.PARTNERSHIP.toInt())
        }



        bundle.putString(Constant.COMPATIBILITY_USER_NAME, contactResponse.name)
        bundle.putBoolean(Constant.FROM_COMP_LIST, true)
        bundle.putString(Constant.COMPATIBILITY_USER_ID, contactResponse.id.toString())
        bundle.putString(Constant.CONNECTION_ID, contactResponse.connectionId)
        bundle.putSerializable(Constant.CONTACT_RESPONSE, contactResponse)
        bundle.putIntegerArrayList(Constant.REQUEST_TYPE, list)
        launchWithData(this, ViewScoreActivity::class.java, bundle)

    }



    override fun positiveBtnClicked() {
        if (dialogFor == "ShowMessage") {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        } else if (dialogFor == "DeleteMatch") {
            // position and compMatchResult start at 0 and are used as last set, so they must be
            // assigned before the "DeleteMatch" sheet is shown.
            deleteCompatibility(position, compMatchResult.toString())
        } else if (dialogFor == "Block") {
            // This toggles the block: an already blocked contact is sent "0" and any other contact
            // is sent "1".
            if (moreSelectedContact!!.isBlockedByYou!!) {
                blockUser(moreSelectedPosition!!, "0", moreSelectedContact!!)
            } else {
                blockUser(moreSelectedPosition!!, "1", moreSelectedContact!!)
            }
        } else if (dialogFor == "CardBlock") {
            blockUserId("1", receiveRequestCard!!, null)
        } else if (dialogFor == "CardBlockAccept") {
            blockUserId("1", null, acceptRequestCard!!)
        } else if (dialogFor == "Revoke") {
            // Each pending status is cleared on the local contact before cancelRequest is called.
            // The list holds at most three types, in the order friendship, partnership,
            // relationship.
            val list: ArrayList<Int> = arrayListOf()
            if (!TextUtils.isEmpty(moreSelectedContact!!.friendship!!.status)) {
                moreSelectedContact!!.friendship!!.status = ""
                list.add(Constant.FRIENDSHIP.toInt())
            }
            if (!TextUtils.isEmpty(moreSelectedContact!!.partnership!!.status)) {
                moreSelectedContact!!.partnership!!.status = ""
                list.add(Constant.PARTNERSHIP.toInt())
            }
            if (!TextUtils.isEmpty(moreSelectedContact!!.relationship!!.status)) {
                moreSelectedContact!!.relationship!!.status = ""
                list.add(Constant.RELATIONSHIP.toInt())
            }


            if (list.size > 0) {
                val request = SendRequest()
                request.sentTo = moreSelectedContact!!.id!!.toString()
                request.requestType = list
                cancelRequest(moreSelectedPosition!!, request, moreSelectedContact!!)
            } else {
                Utils.toast(requireActivity(), getString(R.string.no_pending_request))
            }
        }

    }

    fun refreshAllRequest() {
        // Each call installs a new listener, which replaces the one before it. That makes repeated
        // calls from refreshData harmless.
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).setOnRefreshListener {

            onRefreshRequest(this)

        }
    }

    fun refreshData() {
        setContactAdapter()
        refreshAllRequest()

        // This is the same branch as in onViewCreated: contacts load only when the permission is
        // held and contact sync is on. Otherwise the pending state is shown.
        if (PermissionUtils.isContactGranted(context!!) && PreferenceHelper.getInstance().isContactSync) {
            showCustomProgress(true)
            getAllValvinexContacts()
        } else {
            showHide(SHOW_PENDING)
        }

    }














    fun sendMultiRequest(partnerId: String, requestType: ArrayList<Int>) {
        val request = SendRequest()
        request.sentTo = partnerId
        val list: ArrayList<Int> = arrayListOf()
        list.add(getType())
        // The server receives the requestType argument as given. The local list built above is not
        // sent.
        request.requestType = requestType
        getProgressDialog().setStatus(requireActivity().getString(R.string.request_has_been_sent))
        // The progress dialog is shown here and not in sendRequestAndMatch. Each failure callback
        // below hides it.
        getProgressDialog().showDialog(requireActivity())

        sendRequestAndMatch(request)

    }

    fun sendRequestAndMatch(sendRequest: SendRequest) {
        WebService.getInstance().sendRequest(sendRequest, object : RemoteCallback<RequestStatusResponse> {
            override fun onSuccess(response: RequestStatusResponse?) {

                // The response and its sentTo must both be non-null here, or the !! throws.
                matchData(response!!.sentTo!!, response)

            }

            override fun onFailed(message: String, errorCode: Int) {
                getProgressDialog().hideDialog()
            }

            override fun onFailure(call: Call<RequestStatusResponse>, t: Throwable) {
                getProgressDialog().hideDialog()
            }

            override fun onUnauthorized(message: String) {
                getProgressDialog().hideDialog()
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                // The dialog is hidden before the retry prompt, and the retry call does not show
                // it again.
                getProgressDialog().hideDialog()
                // Retries the same request when the user chooses to try again
                showAPIFailError(this@CompatibilityFragment) {
                    sendRequestAndMatch(sendRequest)
                }
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                getProgressDialog().hideDialog()
                Log.d("onUnExpectedError", message)
            }


        })
    }

    fun setAdapterReceive(adapterReceive: ReceivedValvinexAdapter?) {
        this.adapterReceive = adapterReceive
    }

    fun setAcceptRequestCard(acceptRequestCard: AcceptedMatchResponse?) {
        this.acceptRequestCard = acceptRequestCard
    }

    /**
     * acceptedList and ACCEPT are lateinit, so these setters must run before either value is read.
     */
    fun setAcceptedList(acceptedList: ArrayList<AcceptedMatchResponse>) {
        this.acceptedList = acceptedList
    }

    fun setACCEPT(s: String) {
        ACCEPT = s
    }
}
