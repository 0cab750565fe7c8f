package com.valvinex.app.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.clevertap.clickViewScore
import com.valvinex.app.compatibility.CustomUserDetails
import com.valvinex.app.compatibility.ValvinexContactAdapter
import com.valvinex.app.compatibility.ViewScoreActivity
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.customdialog.CustomCalculateDialog
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.FROM
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.Utils
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.firebase.analytics.clickViewScore
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import kotlin.jvm.internal.Ref
import retrofit2.Call

class InviteFragment : BaseFragment(), ContactCallBacks, BootomSheet_ButtonClick {

    override fun positiveBtnClicked() {
        // Opens this app's page in system settings, addressed by a "package:" URI built from the
        // package name.
        if (dialogFor == "ShowMessage") {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivity(intent)
        } else if (dialogFor == "Block" && moreSelectedContact!!.isBlockedByYou!! == true) {
            blockUser(moreSelectedPosition!!, "0", moreSelectedContact!!)
        } else if (dialogFor == "Block") {
            blockUser(moreSelectedPosition!!, "1", moreSelectedContact!!)
        } else if (dialogFor == "CardBlock" || dialogFor == "CardBlockAccept") {
        } else if (dialogFor == "Revoke") {
            // Each non-empty status is cleared locally before the request goes out, whatever the
            // server answers. Its type code is collected as it is cleared. The Constant codes must
            // be numeric strings, or parseInt throws NumberFormatException.
            val requestTypes = ArrayList<Int>()

            if (!TextUtils.isEmpty(moreSelectedContact!!.friendship!!.status)) {
                moreSelectedContact!!.friendship!!.status = ""
                requestTypes.add(Integer.parseInt(Constant.FRIENDSHIP))
            }

            if (!TextUtils.isEmpty(moreSelectedContact!!.partnership!!.status)) {
                moreSelectedContact!!.partnership!!.status = ""
                requestTypes.add(Integer.parseInt(Constant.PARTNERSHIP))
            }

            if (!TextUtils.isEmpty(moreSelectedContact!!.relationship!!.status)) {
                moreSelectedContact!!.relationship!!.status = ""
                requestTypes.add(Integer.parseInt(Constant.RELATIONSHIP))
            }
            // With friendship and relationship pending but partnership empty, requestTypes is
            // [FRIENDSHIP, RELATIONSHIP] and only those two are revoked. If nothing is pending, no
            // call is made and only a toast is shown.
            if (requestTypes.size > 0) {
                val sendRequest = SendRequest()
                sendRequest.sentTo = moreSelectedContact!!.id!!.toString()
                sendRequest.requestType = requestTypes
                cancelRequest(moreSelectedPosition!!, sendRequest, moreSelectedContact!!)
            } else {
                Utils.toast(requireActivity(), getString(R.string.no_pending_request))
            }
        }
    }

    override fun negativeBtnClicked() {
    }

    override fun onScreenTouch() {
    }

    var COUNT_TRY = 0
    var SHOW_PENDING = 1
    var SHOW_LOADER = 2
    var SHOW_CONTACTS = 3
    var isLoaded = false
    var userDialog: CustomUserDetails? = null
    var dialogFor = ""
    var PERMISSION_CONTACT = 201
    var redirectionType = ""
    var ACCEPT = "1"
    var REJECT = "2"
    var fromSwipeRefresh = false
    var taraakaContactAdapter: ValvinexContactAdapter? = null
    var finalList: ArrayList<ContactResponse> = ArrayList()
    var mProgressDialog: CustomRequestDialog = CustomRequestDialog()
    var mCalculateProgressDialog: CustomCalculateDialog = CustomCalculateDialog()
    var moreSelectedPosition: Int? = null
    var moreSelectedContact: ContactResponse? = null

    /**
     * redirectionType is used once: it goes into the bundle and is then cleared, so a later
     * view-score opening starts without it.
     */
    override fun onViewScore(position: Int, contactResponse: ContactResponse) {
        BaseApplication.getInstance().fireBaseAnalyticalAPI.clickViewScore(FROM.MyMatchs.from)
        BaseApplication.getInstance().cleverTapAPI.clickViewScore(FROM.MyMatchs.from)
        val bundle = Bundle()
        if (!TextUtils.isEmpty(redirectionType)) {
            bundle.putBoolean(Constant.FROM_DAILOG, true)
            bundle.putString(Constant.SELECTED_REQUEST, redirectionType)
            redirectionType = ""
        }
        // The list is built in the order friendship, relationship, partnership, and holds only the
        // types that have a score. An empty list is still passed on.
        val requestType = java.util.ArrayList<Int>()

        if (!TextUtils.isEmpty(contactResponse.friendship!!.score))
            requestType.add(Integer.parseInt(Constant.FRIENDSHIP))

        if (!TextUtils.isEmpty(contactResponse.relationship!!.score))
            requestType.add(Integer.parseInt(Constant.RELATIONSHIP))

        if (!TextUtils.isEmpty(contactResponse.partnership!!.score))
            requestType.add(Integer.parseInt(Constant.PARTNERSHIP))

        bundle.putString(Constant.COMPATIBILITY_USER_NAME, contactResponse.name)
        bundle.putBoolean(Constant.FROM_COMP_LIST, true)
        bundle.putString(Constant.COMPATIBILITY_USER_ID, contactResponse.id.toString())
        bundle.putString(Constant.CONNECTION_ID, contactResponse.connectionId)
        bundle.putSerializable(Constant.CONTACT_RESPONSE, contactResponse)
        bundle.putIntegerArrayList(Constant.REQUEST_TYPE, requestType)

        launchWithData(ViewScoreActivity::class.java, bundle)
    }

    /**
     * Only the main user loads contacts. Any other user sees the child message, and search and the
     * loader are hidden.
     */
    fun refreshData() {
        if (PreferenceHelper.getInstance().user.is_main()) {
            try {
                // Handler() binds to the calling thread's Looper and throws if that thread has
                // none. The catch swallows that, and the refresh is then skipped.
                Handler().postDelayed(Runnable { refreshDelayed(this@InviteFragment) }, 500)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            (view?.findViewById<View>(R.id.tvMessageChild) as AppCompatTextView).visibility = View.VISIBLE
            (view?.findViewById<View>(R.id.linearSearch) as LinearLayout).visibility = View.GONE
            (view?.findViewById<View>(R.id.fabLoader) as FrameLayout).visibility = View.GONE
        }
    }

    /**
     * Only the requestType argument is sent. The progress dialog is shown before the call, and
     * every failure callback below hides it.
     */
    fun sendMultiRequest(partnerId: String, requestType: ArrayList<Int>) {
        val sendRequest = SendRequest()
        sendRequest.sentTo = partnerId
        val typeList = java.util.ArrayList<Int>()
        typeList.add(type)
        sendRequest.requestType = requestType
        progressDialog.setStatus(requireActivity().getString(R.string.request_has_been_sent))
        progressDialog.showDialog(requireActivity())
        sendRequestAndMatch(sendRequest)
    }

    /**
     * On success, response.sentTo picks the local contact to re-match; a null response or sentTo
     * throws. A 5xx error offers a retry that resends the same SendRequest.
     */
    fun sendRequestAndMatch(sendRequest: SendRequest) {
        WebService.getInstance().sendRequest(sendRequest, object :
            RemoteCallback<RequestStatusResponse>() {
            override fun onSuccess(response: RequestStatusResponse?) {
                matchData(response!!.sentTo!!, response)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                progressDialog.hideDialog()
                showAPIFailError(RetrySendRequest(this@InviteFragment, sendRequest))
            }

            override fun onFailure(call: Call<RequestStatusResponse>, t: Throwable) {
                progressDialog.hideDialog()
            }

            override fun onFailed(message: String, errorCode: Int) {
                progressDialog.hideDialog()
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                progressDialog.hideDialog()
                Log.d("onUnExpectedError", message)
            }

            override fun onUnauthorized(message: String) {
                progressDialog.hideDialog()
            }

        })
    }

    /**
     * The sync bar starts at 50 (out of the bar's maximum). The main user's contact load starts
     * 500 ms after the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.progressSync) as RoundCornerProgressBar).setProgress(50f)
        (this.view?.findViewById<View>(R.id.edtSearch) as AppCompatEditText).setOnTouchListener({ v, event -> onSearchTouch(this@InviteFragment, v, event) })
        if (PreferenceHelper.getInstance().user.is_main()) {
            Handler().postDelayed({ onDelayedStart(this@InviteFragment) }, 500)
        } else {
            (this.view?.findViewById<View>(R.id.tvMessageChild) as AppCompatTextView).visibility = View.VISIBLE
            (this.view?.findViewById<View>(R.id.linearSearch) as LinearLayout).visibility = View.GONE
            (this.view?.findViewById<View>(R.id.fabLoader) as FrameLayout).visibility = View.GONE
        }
        (this.view?.findViewById<View>(R.id.btnSyncContactInvite) as LinearLayout).setOnClickListener {
            onSyncClick(this@InviteFragment, it)
        }
    }

    /**
     * This runs the same path as tapping the sync button. It must be called only after
     * onViewCreated: before that, view is null and the cast throws.
     */
    fun syncContact() {
        (view?.findViewById<View>(R.id.btnSyncContactInvite) as LinearLayout).performClick()
    }

    /**
     * The result is delivered to MatchDataCallback along with the original server response.
     */
    private fun matchData(i: Int, response: RequestStatusResponse?) {
        ContactData.matchSingleContact(i, MatchDataCallback(response, this@InviteFragment)).execute()
    }

    /**
     * After the database write succeeds, only the adapter row for this user id is replaced. If
     * that id is not in the list, the adapter is left as it is.
     */
    fun updateSingleContact(contactResponse: ContactResponse) {
        ContactData.UpdateSingleContact(contactResponse, object : OnDataBaseOpration {
            override fun onSuccess() {
                val positionFromUserID = taraakaContactAdapter!!.getPositionFromUserID(contactResponse.id!!.toString())
                val contactFromUserID = taraakaContactAdapter!!.getContactFromUserID(contactResponse.id!!.toString())
                if (positionFromUserID != null && contactFromUserID != null && taraakaContactAdapter != null) {
                    taraakaContactAdapter!!.updateItem(positionFromUserID, contactResponse)
                }
            }

            override fun onSuccessWithData(cardsList: List<Any>) {
            }

            override fun onFail() {
            }
        }).execute()
    }

    companion object {
        @JvmStatic
        fun forwardBottomSheetRequestClick11(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = bottomSheetToRequestClick11(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)

        @JvmStatic
        fun forwardBottomSheetRequestClick12(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = bottomSheetToRequestClick12(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)

        @JvmStatic
        fun forwardBottomSheetRequestClick13(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = bottomSheetToRequestClick13(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)

        @JvmStatic
        fun forwardBottomSheetRequestAndReceivedClick17(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = bottomSheetToRequestAndReceivedClick17(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)

        @JvmStatic
        fun forwardBottomSheetRequestAndReceivedClick18(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = bottomSheetToRequestAndReceivedClick18(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)

        @JvmStatic
        fun forwardBottomSheetRequestAndReceivedClick19(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = bottomSheetToRequestAndReceivedClick19(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)
    }
}
