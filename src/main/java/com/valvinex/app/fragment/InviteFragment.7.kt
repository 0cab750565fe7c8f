package com.valvinex.app.fragment

import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.PermissionChecker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.askContactSync
import com.valvinex.app.clevertap.clickOnSync
import com.valvinex.app.clevertap.clickRequest
import com.valvinex.app.clevertap.clickonDetails
import com.valvinex.app.clevertap.requestSent
import com.valvinex.app.compatibility.CustomUserDetails
import com.valvinex.app.compatibility.ValvinexContactAdapter
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.customdialog.CustomCalculateDialog
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.PermissionUtils
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.firebase.analytics.askContactSync
import com.valvinex.app.firebase.analytics.clickOnSync
import com.valvinex.app.firebase.analytics.clickRequest
import com.valvinex.app.firebase.analytics.clickonDetails
import com.valvinex.app.firebase.analytics.requestSent
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class InviteFragment : BaseFragment(), BootomSheet_ButtonClick, ContactCallBacks {
    private lateinit var rootView: View
    private var frag: InviteFragment? = null

    /**
     * Formats in UTC so the literal 'Z' suffix holds, and the English locale keeps digits ASCII
     * whatever the device language; a timestamp of 0 gives the epoch start with ".000Z". Any
     * failure yields an empty string.
     */
    fun getServerDateFromTimestamp(timeStamp: Long): String {
        return try {
            val simpleDateFormat =
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.ENGLISH
                )
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = Date(timeStamp)
            return simpleDateFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The pattern stops at seconds and sets no time zone, so the text is read in the device's
     * default zone, and parse(String) ignores any trailing milliseconds or "Z". Unparseable input
     * is logged and returns 0.
     */
    fun getTimeInMillisFromServerDate(serverDate: String): Long {
        return try {
            val formatter = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            )
            val date = formatter.parse(serverDate)
            date!!.time
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * The contact and row last acted on, kept for callbacks that arrive after the bottom sheet
     * closes.
     */
    private var moreSelectedContact: ContactResponse? = null
    private var moreSelectedPosition: Int? = null
    var taraakaContactAdapter: ValvinexContactAdapter? = null
        private set


    private var SHOW_LOADER = 2
    private var PERMISSION_CONTACT = 201
    var isLoaded: Boolean = false
        private set
    /**
     * Action codes passed to acceptRejectRequest.
     */
    private var ACCEPT: String = "1"
    private var REJECT: String = "2"
    var userDialog: CustomUserDetails? = null
        private set
    /**
     * Tells the shared message bottom sheet which action it is confirming: "Block", "Revoke" or
     * "ShowMessage".
     */
    private var dialogFor: String = ""
    private var mProgressDialog: CustomRequestDialog = CustomRequestDialog()
    private var mCalculateProgressDialog: CustomCalculateDialog = CustomCalculateDialog()

    /**
     * Caches on the instance it is called on, so repeated calls on one object return the same
     * fragment.
     */
    fun newInstance(): InviteFragment {
        if (frag == null) frag = InviteFragment()
        return frag!!
    }

    override fun onRequest(position: Int, contactResponse: ContactResponse) {
        BaseApplication.instance.fireBaseAnalyticalAPI.clickRequest()
        BaseApplication.instance.cleverTapAPI.clickRequest()
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        bottomSheetToRequest(position, requireActivity(), contactResponse)
    }

    override fun onBlock(position: Int, contactResponse: ContactResponse) {
        dialogFor = "Block"
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        // Throws if isBlockedByYou is null; the message offers unblock when already blocked.
        if (moreSelectedContact!!.isBlockedByYou!!)
            bottomSheetShowMessage(getString(R.string.unblock_msg))
        else
            bottomSheetShowMessage(getString(R.string.block_msg))
    }

    override fun onAccept(position: Int, contactResponse: ContactResponse) {
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        var type = ""
        var requestId = ""

        // The first relation type carrying a request id decides what is answered
        if (!TextUtils.isEmpty(moreSelectedContact!!.partnership!!.requestId.toString())) {
            requestId = moreSelectedContact!!.partnership!!.requestId.toString()
            type = Constant.PARTNERSHIP
        } else if (!TextUtils.isEmpty(moreSelectedContact!!.relationship!!.requestId.toString())) {
            requestId = moreSelectedContact!!.relationship!!.requestId.toString()
            type = Constant.RELATIONSHIP
        } else if (!TextUtils.isEmpty(moreSelectedContact!!.friendship!!.requestId.toString())) {
            requestId = moreSelectedContact!!.friendship!!.requestId.toString()
            type = Constant.FRIENDSHIP
        }

        // The progress dialog is shown only on accept; ignore sends the same call without it.
        mCalculateProgressDialog.showDialog(requireActivity())
        acceptRejectRequest(
            contactResponse.phone!!, moreSelectedContact!!.id.toString(),
            requestId, type, ACCEPT
        )
    }

    override fun onIgnore(position: Int, contactResponse: ContactResponse) {
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        var type = ""
        var requestId = ""

        if (!TextUtils.isEmpty(moreSelectedContact!!.partnership!!.requestId.toString())) {
            requestId = moreSelectedContact!!.partnership!!.requestId.toString()
            type = Constant.PARTNERSHIP
        } else if (!TextUtils.isEmpty(moreSelectedContact!!.relationship!!.requestId.toString())) {
            requestId = moreSelectedContact!!.relationship!!.requestId.toString()
            type = Constant.RELATIONSHIP
        } else if (!TextUtils.isEmpty(moreSelectedContact!!.friendship!!.requestId.toString())) {
            requestId = moreSelectedContact!!.friendship!!.requestId.toString()
            type = Constant.FRIENDSHIP
        }
        acceptRejectRequest(
            contactResponse.phone!!, moreSelectedContact!!.id.toString(),
            requestId, type, REJECT
        )
    }

    override fun onRemind(position: Int, contactResponse: ContactResponse) {
        var requestType: ArrayList<Int> = ArrayList<Int>()
        // Only types in the remind state are re-sent, and each is marked pending locally before
        // the request goes out, so the row shows pending at once.
        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_REMIND)) {
            requestType!!.add(Constant.FRIENDSHIP.toInt())
            contactResponse.friendship!!.status = Constant.REQUEST_PENDING
            BaseApplication.instance.fireBaseAnalyticalAPI.requestSent(
                "FRIENDSHIP",
                "Main Screen"
            )
            BaseApplication.instance.cleverTapAPI.requestSent("FRIENDSHIP", "Main Screen")
        }
        if (contactResponse.partnership!!.status.equals(Constant.REQUEST_REMIND)) {
            requestType!!.add(Constant.PARTNERSHIP.toInt())
            contactResponse.partnership!!.status = Constant.REQUEST_PENDING
            BaseApplication.instance.fireBaseAnalyticalAPI.requestSent(
                "PARTNERSHIP",
                "Main Screen"
            )
            BaseApplication.instance.cleverTapAPI.requestSent("PARTNERSHIP", "Main Screen")
        }
        if (contactResponse.relationship!!.status.equals(Constant.REQUEST_REMIND)) {
            requestType!!.add(Constant.RELATIONSHIP.toInt())
            contactResponse.relationship!!.status = Constant.REQUEST_PENDING
            BaseApplication.instance.fireBaseAnalyticalAPI.requestSent(
                "RELATIONSHIP",
                "Main Screen"
            )
            BaseApplication.instance.cleverTapAPI.requestSent("RELATIONSHIP", "Main Screen")
        }
        // Nothing is sent and no dialog shown when no type was in the remind state.
        if (requestType.size > 0) {
            val sendRequest = SendRequest()
            sendRequest.sentTo = contactResponse.id.toString()
            sendRequest.requestType = requestType
            mProgressDialog.setStatus(getString(R.string.remind) + " " + getString(R.string.request_has_been_sent))
            mProgressDialog.showDialog(requireActivity())
            sendRequest(position, sendRequest, contactResponse)
        }
    }

    override fun onRevoke(position: Int, contactResponse: ContactResponse) {
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        val requestType: ArrayList<Int> = ArrayList<Int>()
        // Any non-empty status counts as something to revoke.
        if (!TextUtils.isEmpty(moreSelectedContact!!.friendship!!.status))
            requestType!!.add(Constant.FRIENDSHIP.toInt())
        if (!TextUtils.isEmpty(moreSelectedContact!!.partnership!!.status))
            requestType!!.add(Constant.PARTNERSHIP.toInt())
        if (!TextUtils.isEmpty(moreSelectedContact!!.relationship!!.status))
            requestType!!.add(Constant.RELATIONSHIP.toInt())
        if (requestType.size > 0) {
            // The actual revoke runs when the bottom sheet is confirmed, using the fields stored
            // above.
            dialogFor = "Revoke"
            moreSelectedContact = contactResponse
            moreSelectedPosition = position
            bottomSheetShowMessage(getString(R.string.revoke_msg))
        } else {
            // Only a toast when there is nothing to revoke; no sheet is shown.
            Utils.toast(requireActivity(), getString(R.string.no_pending_request))
        }
    }

    override fun onInvite(position: Int, contactResponse: ContactResponse) {
        bottomSheetToRequestInvite(contactResponse)
    }

    override fun onDetials(position: Int, contactResponse: ContactResponse) {
        BaseApplication.instance.fireBaseAnalyticalAPI.clickonDetails()
        BaseApplication.instance.cleverTapAPI.clickonDetails()
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        // Match data is fetched only for contacts already on Valvinex; others do nothing.
        if (moreSelectedContact!!.isValvinexContact!!){
            matchData(position, contactResponse.id!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_invite, container, false)
        // Registered here and unregistered in onDestroyView, so the receivers live exactly as long
        // as the view.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(blockBroadCast, IntentFilter(Constant.BOARDCAST_BLOCK))
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(revokeBoradcast, IntentFilter(Constant.BOARDCAST_REVOKE))
        // Sync was turned on earlier but the permission is now missing, so the progress UI is
        // shown without continuing.
        if (!PermissionUtils.isContactGranted(requireContext())) {
            if (PreferenceHelper.getInstance().isContactSync()) {
                showCustomProgress(false)
            }
        }
        return rootView
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(blockBroadCast)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(revokeBoradcast)
        if (taraakaContactAdapter != null) {
            // Closes any open popup so it does not outlive the view.
            taraakaContactAdapter!!.hidePopup()
        }
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("onRequestPermissions", permissions.toString())
        Log.d("onRequestPermissions", "" + grantResults)
        if (requestCode == PERMISSION_CONTACT) {
            // The permission is checked again directly instead of trusting grantResults, which may
            // be empty if the request was cancelled.
            val readContractPermission =
                PermissionChecker.checkCallingOrSelfPermission(requireContext(), "android.permission.READ_CONTACTS")
            if (readContractPermission == PermissionChecker.PERMISSION_GRANTED) {


                showHide(SHOW_LOADER)
                BaseApplication.instance.fireBaseAnalyticalAPI.clickOnSync()
                BaseApplication.instance.cleverTapAPI.clickOnSync()
                BaseApplication.instance.fireBaseAnalyticalAPI.askContactSync("Yes","Invite")
                BaseApplication.instance.cleverTapAPI.askContactSync("Yes","Invite")
                // Clears stored contacts before the new sync starts.
                DeleteAllContact()
            } else {
                // A denial explains why contacts are needed through the shared message sheet.
                dialogFor = "ShowMessage"
                bottomSheetShowMessage(getString(R.string.to_invite_friends))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only clears the flag; the list is not refreshed here.
        if (BaseApplication.instance.isContactUpdated()) {
            BaseApplication.instance.setisContactUpdated(false)
        }
    }

}
