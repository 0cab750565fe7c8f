/*
 * Lists the user's phone contacts from a local store that is kept in step with the server. From
 * that list it drives match requests in three categories (friendship, relationship, partnership):
 * send, remind, revoke, accept, ignore, block, invite by share link and view scores. A sync runs
 * DeleteAllContact, InsertAllContacts and syncContactOnServer in turn. A reload fills finalList,
 * which setAllData gives to a new adapter and which the search box filters. Row actions edit a
 * ContactResponse in place, then an updateSingleContact overload stores it and redraws the row.
 * Confirm sheets share dialogFor and the moreSelected fields, which positiveBtnClicked reads back.
 */
package com.valvinex.app.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.MotionEvent
import com.valvinex.app.config.Alerter
import com.valvinex.app.R
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.ContactHelper
import com.valvinex.app.compatibility.CustomUserDetails
import com.valvinex.app.compatibility.ValvinexContactAdapter
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.customdialog.CustomCalculateDialog
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.AcceptRejectResponse
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import retrofit2.Call
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.clickWithDraw
import com.valvinex.app.clevertap.requestSent
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.firebase.analytics.clickWithDraw
import com.valvinex.app.firebase.analytics.requestSent
import kotlin.jvm.internal.Ref
import androidx.appcompat.widget.AppCompatEditText
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.searchedFrom
import com.valvinex.app.compatibility.callback.DelayTextWatcher
import com.valvinex.app.compatibility.pojo.SyncContactRequest
import com.valvinex.app.config.NetInfo
import com.valvinex.app.firebase.analytics.searchedFrom
import java.util.Locale
import okhttp3.ResponseBody
import android.os.Handler
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.clevertap.sendMatchRequest as cleverTapSendMatchRequest
import com.valvinex.app.clevertap.shareVia as cleverTapShareVia
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.firebase.analytics.sendMatchRequest
import com.valvinex.app.firebase.analytics.shareVia
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.HashMap
import android.view.LayoutInflater
import com.valvinex.app.compatibility.pojo.SyncContactResponse
import android.widget.Toast
import java.text.SimpleDateFormat
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.PermissionChecker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valvinex.app.clevertap.askContactSync
import com.valvinex.app.clevertap.clickOnSync
import com.valvinex.app.clevertap.clickRequest
import com.valvinex.app.clevertap.clickonDetails
import com.valvinex.app.config.PermissionUtils
import com.valvinex.app.firebase.analytics.askContactSync
import com.valvinex.app.firebase.analytics.clickOnSync
import com.valvinex.app.firebase.analytics.clickRequest
import com.valvinex.app.firebase.analytics.clickonDetails
import java.util.Date
import java.util.TimeZone
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.widget.AppCompatTextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.valvinex.app.clevertap.clickViewScore
import com.valvinex.app.compatibility.ViewScoreActivity
import com.valvinex.app.config.FROM
import com.valvinex.app.config.launchWithData
import com.valvinex.app.firebase.analytics.clickViewScore


/**
 * Acts as the button listener for every Utils.bottomSheetDialog it opens (positiveBtnClicked,
 * negativeBtnClicked, onScreenTouch). setAllData also passes it to the adapter as its
 * ContactCallBacks target, so the row buttons in the contact list arrive at the on* overrides
 * below.
 */
class InviteFragment : BaseFragment(), BootomSheet_ButtonClick, ContactCallBacks {

    /**
     * Attempt counter for getAllValvinexContacts. It is raised once per call and nothing in this
     * class resets it. Call k leaves it at k and retries while k is at most 10, so the 11th empty
     * read in a row shows the empty list, and any later empty read does so at once.
     */
    var COUNT_TRY: Int = 0
    /**
     * Cached instance handed out by newInstance; it belongs to the receiving object, so two
     * different receivers each create their own.
     */
    private var frag: InviteFragment? = null
    //Contact
    var taraakaContactAdapter: ValvinexContactAdapter? = null
    /**
     * When true, the next syncContactOnServer skips showing the loader panel. fetchContact and
     * syncContactOnServer both clear it, so it affects one sync at most; nothing in this class
     * sets it to true.
     */
    var fromSwipeRefresh = false
    var isLoaded = false
    /**
     * The contact the last row action targeted. The confirm sheet answers later through
     * positiveBtnClicked, which has no parameters, so the target is read back from here.
     */
    var moreSelectedContact: ContactResponse? = null


    /**
     * Adapter row of moreSelectedContact, passed by positiveBtnClicked to blockUser and
     * cancelRequest so the right row is redrawn.
     */
    var moreSelectedPosition: Int? = null
    private lateinit var rootView: View
    /**
     * When set, acceptRejectRequest pushes each changed contact into this details dialog, so it
     * shows the same statuses as the list row.
     */
    var userDialog: CustomUserDetails? = null

    /**
     * Selects both which sheet bottomSheetShowMessage builds and what positiveBtnClicked does. The
     * values used here are "ShowMessage", "Revoke", "Rewind", "Block", "CardBlock",
     * "CardBlockAccept", "Details" and "SessionExpired"; the last has no sheet or action in this
     * class.
     */
    private var dialogFor: String = ""
    fun setDialogFor(value: String) { dialogFor = value }
    /**
     * Panel codes for showHide: SHOW_PENDING shows the sync-pending block, SHOW_LOADER the sync
     * progress and SHOW_CONTACTS the list, and each hides the other two.
     */
    var SHOW_PENDING = 1
    var SHOW_LOADER = 2
    var SHOW_CONTACTS = 3
    /**
     * Request code passed by onSyncClick and matched in onRequestPermissionsResult; results with
     * other codes are ignored there.
     */
    var PERMISSION_CONTACT = 201
    /**
     * One-shot value for onViewScore. When it is non-empty it goes into the bundle as the selected
     * request and is then cleared, so only the next score screen receives it.
     */
    var redirectionType: String = ""
    /**
     * Status strings sent by acceptRejectRequest. Only ACCEPT is compared against there, so any
     * other value takes the reject branch.
     */
    var ACCEPT: String = "1"
    var REJECT: String = "2"
    /**
     * Master list for display and search: setAllData sorts it and hands it to the adapter, and
     * filterText filters it. InsertAllContacts and getAllValvinexContacts clear it; fetchContact
     * appends to it.
     */
    var finalList = ArrayList<ContactResponse>()
    /**
     * The watcher filterSearch last installed. setAllData calls filterSearch on every load, so
     * this one has to be removed first, or each load would add another watcher to the same field.
     */
    private var searchWatcher: DelayTextWatcher? = null

    /**
     * Progress dialog for send, remind and cancel. Callers show it before the web call and the
     * callbacks hide it.
     */
    var mProgressDialog: CustomRequestDialog = CustomRequestDialog()

    /**
     * Handles Constant.BOARDCAST_BLOCK. It finds the row by the COMPATIBILITY_USER_ID extra, sets
     * hasBlockedYou, blanks score and status in all three categories and persists through
     * updateSingleContact. Nothing happens before the adapter exists or when the id is not in it.
     * The intent and its user id extra must be non-null.
     */
    private val blockBroadCast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            taraakaContactAdapter?.let {
                // Both lookups use the same extra: the contact supplies the data and the position
                // names the row to redraw, so both must be found before anything changes.
                val contact: ContactResponse? = it.getContactFromUserID(intent!!.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                val positionFromUserID: Int? = taraakaContactAdapter!!.getPositionFromUserID(intent.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                if (contact != null && positionFromUserID != null) {
                    // Any ISBLOCK value other than "true", including a missing extra, records the
                    // contact as not blocking.
                    contact.hasBlockedYou = intent.getStringExtra(Constant.ISBLOCK) == "true"
                    contact.friendship!!.score = ""
                    contact.friendship!!.status = ""
                    contact.relationship!!.score = ""
                    contact.relationship!!.status = ""
                    contact.partnership!!.score = ""
                    contact.partnership!!.status = ""
                    updateSingleContact(positionFromUserID, contact)
                }
            }
        }

    }

    /**
     * Shown by onAccept before acceptRejectRequest runs; the success, onFailed and onFailure
     * handlers of that call hide it.
     */
    var mCalculateProgressDialog: CustomCalculateDialog = CustomCalculateDialog()
    /**
     * Handles Constant.BOARDCAST_REVOKE with the same lookup as blockBroadCast, but it only blanks
     * status and score in the three categories and leaves the block flag alone. A missing
     * friendship entry is skipped, while relationship and partnership must be non-null.
     */
    private val revokeBoradcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            taraakaContactAdapter?.let {
                val contact = it.getContactFromUserID(intent!!.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                val positionFromUserID = taraakaContactAdapter!!.getPositionFromUserID(intent.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                if (contact != null && positionFromUserID != null) {
                    contact.friendship?.status = ""
                    contact.friendship?.score = ""
                    contact.relationship!!.status = ""
                    contact.relationship!!.score = ""
                    contact.partnership!!.status = ""
                    contact.partnership!!.score = ""
                    updateSingleContact(positionFromUserID, contact)
                }
            }
        }

    }

    /**
     * First step of a full sync. The store is emptied, and only on success is it refilled by
     * InsertAllContacts, so the refill starts from an empty store. onFail does nothing, leaving
     * whichever panel the caller showed.
     */
    private fun DeleteAllContact() {
        ContactData.DeleteContacts(object : OnDataBaseOpration {
            override fun onSuccess() {
                InsertAllContacts()
            }

            override fun onFail() {

            }

            override fun onSuccessWithData(cardsList: List<Any>) {

            }
        }).execute()
    }

    /**
     * Clears finalList, reads the device address book through ContactHelper and stores it. Once
     * stored, it sends the same list to the server with no positions and fromServerError false, so
     * the loader panel shows unless fromSwipeRefresh is set. requireContext throws when the
     * fragment is not attached.
     */
    private fun InsertAllContacts() {
        this.finalList.clear()
        val contacts = ContactHelper.getContactListNew(this.requireContext())
        ContactData.InsertContacts(contacts, object : OnDataBaseOpration {
            override fun onSuccess() {
                syncContactOnServer(contacts, null, false)
            }

            override fun onFail() {

            }

            override fun onSuccessWithData(cardsList: List<Any>) {

            }
        }).execute()
    }

    /**
     * Stores one contact; what follows is left to InviteFragmentInsertContactSingleCallback.
     */
    fun InsertContactSingle(contactResponse: ContactResponse) {
        ContactData.InsertContactSingle(contactResponse, InviteFragmentInsertContactSingleCallback()).execute()
    }

    /**
     * Posts status (ACCEPT or REJECT) for userId, then on success edits the category named by
     * response.requestType on the row found by contactNo. connectionId and requestId take no part
     * in the call itself; they only travel into the retry callback used on a server error.
     */
    fun acceptRejectRequest(
        connectionId: String,
        contactNo: String,
        userId: String,
        requestId: String,
        status: String
    ) {
        WebService.instance.acceptRejectRequest(userId, status, object : RemoteCallback<AcceptRejectResponse>() {
            override fun onFailed(message: String, errorCode: Int) {
                mCalculateProgressDialog.hideDialog()
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }

            override fun onUnauthorized(message: String) {
                setDialogFor("SessionExpired")
            }

            override fun onSuccess(response: AcceptRejectResponse?) {
                mCalculateProgressDialog.hideDialog()
                // Row and contact for contactNo; either may be null when that value is not in the
                // current list.
                val positionFromUserID = taraakaContactAdapter!!.getPositionFromUserID(contactNo)
                val contact = taraakaContactAdapter!!.getContactFromUserID(contactNo)

                // When connection.isAppUser is set: accept stores the connection id,
                // REQUEST_ACCEPTED and the returned percentage as the score, and reject stores the
                // connection id and blanks status and score. Without it, only status and score are
                // blanked.
                if (response!!.connection!!.isAppUser != null) {
                    if (positionFromUserID != null && contact != null) {
                        // Categories are matched in the order friendship, relationship,
                        // partnership. A requestType that matches none leaves every field alone
                        // but still refreshes the dialog and the row.
                        if (status == ACCEPT) {
                            if (response.requestType==Constant.FRIENDSHIP) {
                                contact.connectionId = response.connection!!.id
                                contact.friendship!!.status = Constant.REQUEST_ACCEPTED
                                contact.friendship!!.score = response.percentage

                            } else if(response.requestType==Constant.RELATIONSHIP) {
                                contact.connectionId = response.connection!!.id
                                contact.relationship!!.status = Constant.REQUEST_ACCEPTED
                                contact.relationship!!.score = response.percentage

                            }else if(response.requestType==Constant.PARTNERSHIP) {
                                contact.connectionId = response.connection!!.id
                                contact.partnership!!.status = Constant.REQUEST_ACCEPTED
                                contact.partnership!!.score = response.percentage
                            }

                            // Keeps an open details dialog in step with the list before the row is
                            // written back.
                            if (userDialog!=null){
                               userDialog!!.updateContact(contact)
                            }

                            // Stores the edited contact and redraws its row; the same call closes
                            // each of the branches below.
                            updateSingleContact(positionFromUserID, contact)
                        } else {
                            if (response.requestType==Constant.FRIENDSHIP) {
                                contact.connectionId = response.connection!!.id
                                contact.friendship!!.status = ""
                                contact.friendship!!.score = ""
                            } else if (response.requestType==Constant.RELATIONSHIP) {
                                contact.connectionId = response.connection!!.id
                                contact.relationship!!.status = ""
                                contact.relationship!!.score = ""
                            }  else if (response.requestType==Constant.PARTNERSHIP) {
                                contact.connectionId = response.connection!!.id
                                contact.partnership!!.status = ""
                                contact.partnership!!.score = ""
                            }
                            if (userDialog!=null){
                                userDialog!!.updateContact(contact)
                            }
                            updateSingleContact(positionFromUserID, contact)
                        }
                    }
                } else {
                    if ((contact != null || positionFromUserID != null)) {
                        if (contact != null) {
                            if (response.requestType==Constant.FRIENDSHIP) {
                                contact.friendship!!.status = ""
                                contact.friendship!!.score = ""
                            } else if (response.requestType==Constant.RELATIONSHIP) {
                                contact.relationship!!.status = ""
                                contact.relationship!!.score = ""
                            } else if(response.requestType==Constant.PARTNERSHIP) {
                                contact.partnership!!.status = ""
                                contact.partnership!!.score = ""
                            }
                            if (userDialog!=null){
                                userDialog!!.updateContact(contact)
                            }
                            updateSingleContact(positionFromUserID!!, contact)
                        }
                    }
                }
            }

            // The retry callback carries all five arguments, so a retry repeats this exact call.
            override fun onFiveHundredServerError(errorCode: Int) {
                showAPIFailError(this@InviteFragment, InviteFragmentAcceptRejectRetryCallback(this@InviteFragment, connectionId, contactNo, userId, requestId, status))
            }

            override fun onFailure(call: Call<AcceptRejectResponse>, t: Throwable) {
                mCalculateProgressDialog.hideDialog()
            }

        })
    }

    /**
     * block is "1" to block and "0" to unblock, as positiveBtnClicked passes it. The contact's id
     * is sent, and InviteFragmentBlockUserCallback receives the row and contact so it can update
     * them.
     */
    fun blockUser(position: Int, block: String, contactResponse: ContactResponse) {
        WebService.instance.blockUser(contactResponse.id.toString(), block,
            InviteFragmentBlockUserCallback(block, contactResponse, this, position))
    }

    /**
     * The target user is the received request's sender, otherwise the accepted request's
     * recipient; the received request wins when both are given.
     */
    fun blockUserId(block: String, receiveRequest: ReceiveRequest?, acceptedRequest: AcceptedMatchResponse?) {
        val userId = if (receiveRequest != null) {
            receiveRequest.sentBy!!
        } else if (acceptedRequest != null) {
            acceptedRequest.sentTo!!
        } else {
            ""
        }
        WebService.instance.blockUser(userId, block, InviteFragmentBlockUserIdCallback(receiveRequest,this, acceptedRequest, block))
    }

    private fun bottomDailog() {
        Utils.bottomSheetDialog("", getString(R.string.sync_message), getString(R.string.ok), "", requireActivity(),this)
    }

    /**
     * Builds the confirm sheet for the current dialogFor. "ShowMessage" gets a single OK button;
     * "Revoke", "Rewind", the three block values and "Details" get Yes/No; any other value shows
     * nothing. The buttons call back into positiveBtnClicked and negativeBtnClicked.
     */
    private fun bottomSheetShowMessage(message: String) {
        if (dialogFor == "ShowMessage") {
            Utils.bottomSheetDialog("",
                message,
                getString(R.string.ok),
                "", requireActivity(), this)
        } else if (dialogFor == "Revoke") {
            // Revoke also logs a withdraw click to both analytics back ends when the sheet opens,
            // before the user confirms or declines.
            val firebaseAnalyticalAPI = BaseApplication.instance.fireBaseAnalyticalAPI
            clickWithDraw(firebaseAnalyticalAPI)
            val cleverTapAPI = BaseApplication.instance.cleverTapAPI
            clickWithDraw(cleverTapAPI)
            Utils.bottomSheetDialog("",
                message,
                getString(R.string.yes),
                getString(R.string.no),
            requireActivity(), this)
        } else if (dialogFor == "Rewind") {
            Utils.bottomSheetDialog("",
                message,
                getString(R.string.yes),
                getString(R.string.no), requireActivity(), this)
        } else if (dialogFor == "Block" || dialogFor == "CardBlock" || dialogFor == "CardBlockAccept") {
            Utils.bottomSheetDialog("",
                message,
                getString(R.string.yes),
                getString(R.string.no), requireActivity(), this)
        } else if (dialogFor == "Details") {
            Utils.bottomSheetDialog("",
                message,
                getString(R.string.yes),
                getString(R.string.no), requireActivity(), this)
        }
    }


    /*sel bottomsheet for Show Options- Request */
    private fun bottomSheetToRequestFriendshipClick(
        isFriendship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        // Toggles friendship in the send sheet. Selected shows white text on the friendship color
        // with the check icon; deselected shows black on white with no icon. The flags are
        // Ref.BooleanRef objects shared by the three card handlers of one sheet, so each handler
        // sees the others' state.
        if (isFriendship.element) {
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)
                .setVisibility(
                    View.GONE)
        } else {
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.friendship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)
                .setVisibility(
                    View.VISIBLE)
        }
        // The confirm button is dimmed to half opacity when nothing is selected. It stays
        // clickable; bottomSheetToRequestSendClick ignores a tap with no selection.
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }
    }

    /*sel bottomsheet for Show Options- Request */
    private fun bottomSheetToRequestRelationshipClick(
        isRelationship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isFriendship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        // Same toggle for the relationship card, colored with R.color.reslationship; reached
        // through forwardBottomSheetRequestClick12.
        if (isRelationship.element) {
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(fragment.requireActivity(),
                        R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                .setVisibility(View.GONE)
        } else {
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(fragment.requireActivity(),
                        R.color.reslationship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                .setVisibility(
                    View.VISIBLE)
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }
    }

    /*sel bottomsheet for Show Options- Request */
    private fun forwardBottomSheetRequestClick13(
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        view: View,
    ) {
        // Same toggle for the partnership card; forwardBottomSheetOptionClick in the companion is
        // what calls it.
        if (isPartnership.element) {
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.white))

            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                .setVisibility(
                    View.GONE)
        } else {
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                .setVisibility(
                    View.VISIBLE)
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }

    }

    /*dismiss bottomsheet for Show Options- Request */
    private fun bottomSheetToRequestDismissClick(
        dialogLayout: BottomSheetDialog,
        view: View,
    ) {
        dialogLayout.dismiss()
    }

    /*send bottomsheet for Show Options- Request */
    private fun bottomSheetToRequestSendClick(
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        contactResponse: ContactResponse,
        position: Int,
        view: View,
    ) {
        // Acts only with at least one category chosen. It dismisses the sheet, shows
        // mProgressDialog and builds a SendRequest to the contact's id, with one type id per
        // chosen category in the order friendship, relationship, partnership. With friendship and
        // partnership chosen, requestType is [FRIENDSHIP, PARTNERSHIP] as ints.
        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            dialogLayout.dismiss()
            fragment.mProgressDialog.setStatus(fragment.requireActivity().getString(R.string.request_has_been_sent))
            fragment.mProgressDialog.showDialog(fragment.requireActivity())
            val sendRequest = SendRequest()
            sendRequest.sentTo = contactResponse.id.toString()
            val relationshiTypeIds: ArrayList<Int> = java.util.ArrayList()
            if (isFriendship.element) {
                relationshiTypeIds.add(Constant.FRIENDSHIP.toInt())
                // Marks the category pending on the in-memory contact before the server answers;
                // sendRequest writes it to the store only on success.
                contactResponse.friendship!!.status = Constant.REQUEST_PENDING
                // Each chosen category logs requestSent to both analytics back ends, tagged "Main
                // Screen".
                requestSent(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    "FRIENDSHIP",
                    "Main Screen")
                requestSent(BaseApplication.instance.cleverTapAPI,
                    "FRIENDSHIP",
                    "Main Screen")
            }
            if (isRelationship.element) {
                relationshiTypeIds.add(Constant.RELATIONSHIP.toInt())
                contactResponse.relationship!!.status = Constant.REQUEST_PENDING
                requestSent(
                    BaseApplication.instance.fireBaseAnalyticalAPI,
                    "RELATIONSHIP",
                    "Main Screen")
                requestSent(BaseApplication.instance.cleverTapAPI,
                    "RELATIONSHIP",
                    "Main Screen")
            }
            if (isPartnership.element) {
                relationshiTypeIds.add(Constant.PARTNERSHIP.toInt())
                contactResponse.partnership!!.status = Constant.REQUEST_PENDING
                requestSent(BaseApplication.instance.fireBaseAnalyticalAPI,
                    "PARTNERSHIP",
                    "Main Screen")
                requestSent(BaseApplication.instance.cleverTapAPI,
                    "PARTNERSHIP",
                    "Main Screen")
            }
            sendRequest.requestType = relationshiTypeIds
            // Passes the row position along, so sendRequest can redraw that row once the server
            // accepts.
            fragment.sendRequest(position, sendRequest, contactResponse)
        }
    }

    /*sel bottomsheet for Show Options- Request and Received */
    private fun bottomSheetToRequestAndReceivedFriendshipClick(
        isFriendship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        // Toggle for the request-and-received sheet, with the same colors and flag sharing as the
        // send sheet's friendship toggle; reached through
        // forwardBottomSheetRequestAndReceivedClick17.
        if (isFriendship.element) {
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)
                .setVisibility(
                    View.GONE)
        } else {
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.friendship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)
                .setVisibility(
                    View.VISIBLE)
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }
    }

    /*sel bottomsheet for Show Options- Request and Received */
    private fun bottomSheetToRequestAndReceivedRelationshipClick(
        isRelationship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isFriendship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        // Relationship counterpart, reached through forwardBottomSheetRequestAndReceivedClick18.
        if (isRelationship.element) {
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(fragment.requireActivity(),
                        R.color.white))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                .setVisibility(View.GONE)
        } else {
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                .setCardBackgroundColor(
                    ContextCompat.getColor(fragment.requireActivity(),
                        R.color.reslationship))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                .setVisibility(
                    View.VISIBLE)
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }
    }

    /*sel bottomsheet for Show Options- Request and Received */
    private fun bottomSheetToRequestAndReceivedPartnershipClick(
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: InviteFragment,
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        view: View,
    ) {
        // Partnership counterpart, reached through forwardBottomSheetRequestAndReceivedClick19.
        if (isPartnership.element) {
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.white))

            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                .setVisibility(
                    View.GONE)
        } else {
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership).setTextColor(
                ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(), R.color.partnership))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                .setVisibility(
                    View.VISIBLE)
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(0.5f)
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive).setAlpha(1.0f)
        }

    }

    /*dismiss bottomsheet for Show Options- Request and Received */
    private fun bottomSheetToRequestAndReceivedDismissClick(
        dialogLayout: BottomSheetDialog,
        view: View,
    ) {
        dialogLayout.dismiss()
    }

        private fun sendRequestAndReceivedSelections(
            isFriendship: Ref.BooleanRef,
            isRelationship: Ref.BooleanRef,
            isPartnership: Ref.BooleanRef,
            dialogLayout: BottomSheetDialog,
            fragment: InviteFragment,
            partnerId: String,
            view: View
        ) {
            if (isFriendship.element || isRelationship.element || isPartnership.element) {
                dialogLayout.dismiss()
                fragment.mProgressDialog.status = fragment.getString(R.string.request_has_been_sent)
                fragment.mProgressDialog.showDialog(fragment.requireActivity())
                val requestType = ArrayList<Int>()
                if (isFriendship.element) {
                    requestType.add(Constant.FRIENDSHIP.toInt())
                }
                if (isRelationship.element) {
                    requestType.add(Constant.RELATIONSHIP.toInt())
                }
                if (isPartnership.element) {
                    requestType.add(Constant.PARTNERSHIP.toInt())
                }
                fragment.sendMultiRequest(partnerId, requestType)
            }
        }

                            private fun toggleRelationshipSelection(
                                isRelationship: Ref.BooleanRef,
                                dialogLayout: BottomSheetDialog,
                                fragment: InviteFragment,
                                isFriendship: Ref.BooleanRef,
                                isPartnership: Ref.BooleanRef,
                                view: View
                            ) {
                                if (isRelationship.element) {
                                    isRelationship.element = false
                                    dialogLayout.findViewById<TextView>(R.id.tvRelationship)
                                        .setTextColor(
                                            ContextCompat.getColor(
                                                fragment.requireActivity(),
                                                R.color.black
                                            )
                                        )
                                    dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                                        .setCardBackgroundColor(
                                            ContextCompat.getColor(
                                                fragment.requireActivity(),
                                                R.color.white
                                            )
                                        )
                                    dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                                        .setVisibility(View.GONE)
                                } else {
                                    isRelationship.element = true
                                    dialogLayout.findViewById<TextView>(R.id.tvRelationship)
                                        .setTextColor(
                                            ContextCompat.getColor(
                                                fragment.requireActivity(),
                                                R.color.white
                                            )
                                        )
                                    dialogLayout.findViewById<CardView>(R.id.cardRelationship)
                                        .setCardBackgroundColor(
                                            ContextCompat.getColor(
                                                fragment.requireActivity(),
                                                R.color.reslationship
                                            )
                                        )
                                    dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)
                                        .setVisibility(View.VISIBLE)
                                }
                                if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
                                    dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)
                                        .setAlpha(0.5f)
                                } else {
                                    dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)
                                        .setAlpha(1.0f)
                                }
                            }

                                            private fun togglePartnershipSelection(
                                                isPartnership: Ref.BooleanRef,
                                                dialogLayout: BottomSheetDialog,
                                                fragment: InviteFragment,
                                                isFriendship: Ref.BooleanRef,
                                                isRelationship: Ref.BooleanRef,
                                                view: View
                                            ) {
                                                if (isPartnership.element) {
                                                    isPartnership.element = false
                                                    dialogLayout.findViewById<TextView>(R.id.tvPartnership)
                                                        .setTextColor(
                                                            ContextCompat.getColor(
                                                                fragment.requireActivity(),
                                                                R.color.black
                                                            )
                                                        )
                                                    dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                                                        .setCardBackgroundColor(
                                                            ContextCompat.getColor(
                                                                fragment.requireActivity(),
                                                                R.color.white
                                                            )
                                                        )
                                                    dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                                                        .setVisibility(View.GONE)
                                                } else {
                                                    isPartnership.element = true
                                                    dialogLayout.findViewById<TextView>(R.id.tvPartnership)
                                                        .setTextColor(
                                                            ContextCompat.getColor(
                                                                fragment.requireActivity(),
                                                                R.color.white
                                                            )
                                                        )
                                                    dialogLayout.findViewById<CardView>(R.id.cardPartnership)
                                                        .setCardBackgroundColor(
                                                            ContextCompat.getColor(
                                                                fragment.requireActivity(),
                                                                R.color.partnership
                                                            )
                                                        )
                                                    dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)
                                                        .setVisibility(View.VISIBLE)
                                                }
                                                if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
                                                    dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)
                                                        .setAlpha(0.5f)
                                                } else {
                                                    dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)
                                                        .setAlpha(1.0f)
                                                }
                                            }

                    private fun dismissBottomSheet(dialogLayout: BottomSheetDialog,view : View) {
                        dialogLayout.dismiss()
                    }

            private fun sendRequestWithSelections(
                isFriendship: Ref.BooleanRef,
                isRelationship: Ref.BooleanRef,
                isPartnership: Ref.BooleanRef,
                dialogLayout: BottomSheetDialog,
                fragment: InviteFragment,
                contactResponse: ContactResponse,
                view: View
            ) {
                if (isFriendship.element || isRelationship.element || isPartnership.element) {
                    dialogLayout.dismiss()
                    val requestType = ArrayList<Int>()
                    if (isFriendship.element) {
                        requestType.add(Constant.FRIENDSHIP.toInt())
                    }
                    if (isRelationship.element) {
                        requestType.add(Constant.RELATIONSHIP.toInt())
                    }
                    if (isPartnership.element) {
                        requestType.add(Constant.PARTNERSHIP.toInt())
                    }
                    fragment.generateDynamicLink(contactResponse.name!!.trim(), requestType)
                }
            }


    /**
     * Cancels the request types listed in sendRequest for the contact. On success, every
     * category's status, scoreId and score are blanked, and the contact is stored and redrawn at
     * position. Every failure path hides the dialog, and a server error offers a retry with the
     * same arguments.
     */
    fun cancelRequest(position: Int, sendRequest: SendRequest, contactResponse: ContactResponse) {
        WebService.getInstance().cancelRequest(sendRequest, object : RemoteCallback<ResponseBody>() {
            override fun onFailed(
                message: String,
                errorCode: Int
            ) {
                mProgressDialog.hideDialog()
            }

            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                mProgressDialog.hideDialog()
            }

            override fun onUnExpectedError(
                errorCode: Int,
                message: String,
                blockTime: String
            ) {
                mProgressDialog.hideDialog()
                Log.d("onUnExpectedError",message)
            }

            override fun onUnauthorized(message: String) {
                mProgressDialog.hideDialog()
                setDialogFor("SessionExpired")
            }

            override fun onSuccess(response: ResponseBody?) {
                mProgressDialog.hideDialog()
                // All three categories are blanked, not only the ones listed in
                // sendRequest.requestType.
                contactResponse.friendship!!.status = ""
                contactResponse.friendship!!.scoreId = ""
                contactResponse.friendship!!.score = ""
                contactResponse.relationship!!.status = ""
                contactResponse.relationship!!.scoreId = ""
                contactResponse.relationship!!.score = ""
                contactResponse.partnership!!.status = ""
                contactResponse.partnership!!.scoreId = ""
                contactResponse.partnership!!.score = ""
                updateSingleContact(position, contactResponse)
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mProgressDialog.hideDialog()
                this@InviteFragment.showAPIFailError {
                    cancelRequest(position, sendRequest, contactResponse)
                }
            }

        })
    }




    /**
     * Syncs a given list. The phones go in as numbers (the local list named emails holds phones)
     * and emails is sent empty. On success the contacts passed in, not the response, are appended
     * to finalList and shown. onFailed and onFailure fall back to the sync-pending panel.
     */
    fun fetchContact(contacts : ArrayList<ContactResponse>){
        val syncContactRequest = SyncContactRequest()
        showHide(SHOW_LOADER)
        fromSwipeRefresh = false
        val emails = ArrayList<String>()
        for (contactResponse in contacts) {
            // Every contact must have a phone; a null one throws here.
            emails.add(contactResponse.phone!!)
        }
        syncContactRequest.numbers = emails
        syncContactRequest.emails = ArrayList()
        Log.d("FINAL_LIST", "Contacts:" + contacts.size)
        // The check runs after the loader panel is shown, so the offline dialog appears over the
        // loader, and its retry repeats the whole call.
        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.getInstance().syncContact(syncContactRequest, object : RemoteCallback<ArrayList<ContactResponse>>() {
                override fun onFailed(message: String, errorCode: Int) {
                    showHide(SHOW_PENDING)
                }
                override fun onFailure(call: Call<ArrayList<ContactResponse>>, t: Throwable) {
                    showHide(SHOW_PENDING)
                }
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("onUnExpectedError",message)
                }
                override fun onUnauthorized(message: String) {
                    setDialogFor("SessionExpired")
                }
                override fun onSuccess(parse: ArrayList<ContactResponse>?) {
                    finalList.addAll(contacts)
                    setAllData()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    this@InviteFragment.showAPIFailError {
                        fetchContact(contacts)
                    }
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    fetchContact(contacts)
                }
            })
        }
    }


    /**
     * Looks up a single value, sent as an email or a number. On success only the first returned
     * contact is used, through the updateSingleContact overload that finds the row by id; a null
     * or empty response changes nothing. reference only travels along with the retries.
     */
    fun fetchSingleContact(contact : String, reference : String){
        val numbers = ArrayList<String>()
        val emails = ArrayList<String>()
        // A value containing "@" is sent as an e-mail, anything else as a phone number
        if(contact.contains("@")){
            emails.add(contact)
        }else{
            numbers.add(contact)
        }
        val syncContactRequest = SyncContactRequest()
        syncContactRequest.numbers = numbers
        syncContactRequest.emails = emails
        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.getInstance().syncContact(syncContactRequest, object : RemoteCallback<ArrayList<ContactResponse>>() {
                override fun onFailed(message: String, errorCode: Int) {}
                override fun onFailure(call: Call<ArrayList<ContactResponse>>, t: Throwable) {}
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("onUnExpectedError",message)
                }
                override fun onUnauthorized(message: String) {
                    setDialogFor("SessionExpired")
                }
                override fun onSuccess(response: ArrayList<ContactResponse>?) {
                    if (!response.isNullOrEmpty()) {
                        updateSingleContact(response[0])
                    }
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    this@InviteFragment.showAPIFailError {
                        fetchSingleContact(contact, reference)
                    }
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    fetchSingleContact(contact,reference)
                }
            })
        }
    }

    /**
     * Keeps the contacts whose lowercased name contains text, in their original order, skipping
     * items with a null name. text arrives already lowercased from filterSearch, so "an" matches
     * both "Banana" and "Mango". Each call also logs a search event to both analytics back ends.
     */
    private fun filter(langList: List<ContactResponse>, text: String): List<ContactResponse> {
        searchedFrom(BaseApplication.getInstance().fireBaseAnalyticalAPI,"Main Screen")
        searchedFrom(BaseApplication.getInstance().cleverTapAPI,"Main Screen")
        val filteredList: MutableList<ContactResponse> = ArrayList()
        for (item in langList) {
            if (item.name != null) {
                if (item.name!!.lowercase(Locale.getDefault()).contains(text)) {
                    filteredList.add(item)
                }
            }
        }
        return filteredList
    }

    /**
     * Puts a DelayTextWatcher on edtSearch that, once typing pauses, lowercases the field's text
     * and passes it to filterText. The field must exist in the view, since it is read with !!.
     */
    private fun filterSearch() {
        val edtSearch = view?.findViewById<AppCompatEditText>(R.id.edtSearch)!!
        searchWatcher?.let { edtSearch.removeTextChangedListener(it) }
        val watcher = object : DelayTextWatcher() {
            override fun onDelayElapsed() {
                // Reads the field again when the delay fires, so the text as it stands after the
                // pause is used.
                val newText: String = view?.findViewById<AppCompatEditText>(R.id.edtSearch)!!
                    .text.toString().lowercase(Locale.getDefault())
                filterText(newText)
            }
        }
        searchWatcher = watcher
        edtSearch.addTextChangedListener(watcher)
    }

    /**
     * A non-empty query shows the filtered rows and gives the adapter the query for its search
     * state. An empty one clears that state and restores all of finalList.
     */
    private fun filterText(newText: String) {
        if (newText.isNotEmpty()) {
            val filteredList = filter(finalList, newText)
            // filter builds a new list, so searching leaves finalList unchanged and an empty query
            // can bring every row back.
            taraakaContactAdapter!!.setFilter(filteredList)
            taraakaContactAdapter!!.setDataSearch(newText.lowercase(Locale.getDefault()))
        } else {
            taraakaContactAdapter!!.setDataSearch(null)
            taraakaContactAdapter!!.addItemsWithClear(finalList)
        }
    }

    /**
     * Builds a Branch share link carrying the sender's phone, user id, key and the chosen types,
     * then shares it. The loading indicator goes up first. generateShortUrl answers in a callback:
     * success goes to shareUrl, which hides the loader; failure hides it and toasts the error
     * message.
     */
    private fun generateDynamicLink(userName: String, relationArray: ArrayList<Int>) {
        try {
            showLoadingWithOutCheck();

            val preferenceHelper: PreferenceHelper = PreferenceHelper.getInstance()
            val phone: String = preferenceHelper.user.username
            val referralParams = HashMap<String, String>()
            referralParams.put(Constant.KEY_REF_PHONE_NO, phone)
            referralParams.put(Constant.KEY_REF_USER_ID, preferenceHelper.user.id.toString())
            referralParams.put(Constant.KEY_TYPE, Constant.KEY_COMPATIBILITY_REQUEST)
            // The types travel as the list's toString, so a list of two ids a and b becomes "[a,
            // b]".
            referralParams.put(Constant.REQUEST_TYPE,relationArray.toString())
            referralParams.put(Constant.KEY_REF_REFERRAL_CODE, preferenceHelper.getUserKey())
            val branchUniversalObject = BranchUniversalObject()
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .setCanonicalIdentifier("item/example")
                    .addContentMetadata(referralParams)

            val linkProperties = LinkProperties()
                    .setChannel(Constant.KEY_REF_CHANNEL_ANDROID)
                    .setFeature(Constant.KEY_REF_FEATURE_SHARING)

            // A failed link is not retried here; the user has to confirm the sheet again.
            branchUniversalObject.generateShortUrl(requireActivity(), linkProperties) { url, error ->
                if (error == null) {
                    shareUrl(userName, url,relationArray)
                } else {
                    hideLoading()
                    Toast.makeText(requireActivity(), error.message, Toast.LENGTH_SHORT).show()
                }
            }


        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAllValvinexContacts() {
        // Counted before the read, so the first call sees 1. Calls 1 to 10 schedule a retry on an
        // empty result, and the 11th empty read goes to setAllData with the empty list.
        COUNT_TRY++
        ContactData.GetAllContact(true,
                object : OnDataBaseOpration {
                    override fun onSuccess() {
                    }

                    // The store's result replaces finalList whole, so rows from an earlier load do
                    // not pile up; the result is cast to a list of ContactResponse.
                    override fun onSuccessWithData(cardsList: List<Any>) {
                        finalList.clear()
                        finalList.addAll(cardsList as ArrayList<ContactResponse>)
                        if (finalList.size > 0) {
                            // Sorted by name here, and sorted again in setAllData.
                            finalList.sortBy { it.name }
                            setAllData()
                        } else {
                            // Contacts may not be stored yet; retry up to 10 times, one second apart
                            if (COUNT_TRY <= 10) {
                                // Handler() binds to the looper of the thread this callback runs
                                // on, so the retry runs on that same thread after 1000 ms.
                                Handler().postDelayed({
                                    getAllValvinexContacts()
                                }, 1000)
                            } else {
                                setAllData()
                            }
                        }
                    }

                    override fun onFail() {
                    }

                }).execute()
    }


    private fun getContactsNonValvinex() {
        ContactData.GetContactsNonValvinex(false,
                object : OnDataBaseOpration {
                    override fun onSuccess() {
                    }

                    override fun onSuccessWithData(cardsList: List<Any>) {
                        // A blank ContactResponse flagged as a divider goes in before the
                        // non-Valvinex contacts are appended to the list.
                        val contactResponse =ContactResponse()
                        contactResponse.setDivider(true)
                        finalList.add(contactResponse)
                        finalList.addAll(cardsList as ArrayList<ContactResponse>)
                        setAllData()
                    }

                    override fun onFail() {
                    }
                }).execute()
    }

    /**
     * Starts a store lookup for valvinexAppUserId and returns the holder's element when execute()
     * returns: a blank ContactResponse unless the callback has replaced it by then.
     * InviteFragmentMatchDataCallback receives the holder, the fragment and the row. onDetials
     * does not use the returned value.
     */
    private fun matchData(position: Int, valvinexAppUserId: Int): ContactResponse {
        val contactResponse= Ref.ObjectRef<ContactResponse>()
        contactResponse.element = ContactResponse()
        ContactData.matchSingleContact(valvinexAppUserId,
                InviteFragmentMatchDataCallback(contactResponse, this, position))?.execute()
        return contactResponse.element

    }

    /**
     * Rebuilds the list from finalList. It shows the contact panel and hides the spinner, sorts by
     * name, installs a new adapter and layout manager on rvValvinexContacts, loads the rows and
     * reinstalls the search watcher. Any exception, including a missing view, is printed and the
     * remaining steps are skipped.
     */
    private fun setAllData() {
        try {
            showHide(SHOW_CONTACTS)
            showCustomProgress(false)
            // Kotlin's sortBy compares with compareValues, so entries with a null name come before
            // all named ones.
            finalList.sortBy { it.name }
            // Each adapter is built with this fragment as its ContactCallBacks, so row taps land
            // in the on* overrides.
            taraakaContactAdapter = ValvinexContactAdapter(requireContext(), this, false)
            getView()?.findViewById<RecyclerView>(R.id.rvValvinexContacts)!!.layoutManager =
                    LinearLayoutManager(activity)
            getView()?.findViewById<RecyclerView>(R.id.rvValvinexContacts)!!.adapter =
                    taraakaContactAdapter
            Log.d("FINAL_LIST", "COUNT : " + finalList.size)
            taraakaContactAdapter!!.addItems(finalList)
            filterSearch()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the loader, turns the type ids into display names, logs the invite and opens the
     * system share chooser with the invite text and the URL on its own line.
     */
    private fun shareUrl(userName: String, url: String, mutableList: ArrayList<Int>) {
        var message: String = ""
        var sharingMessage = ""
        hideLoading()

        // An empty list leaves message empty, so the invite text names no category.
        if(mutableList.size>0){
            // Names are joined with ", " except after the last one. For [FRIENDSHIP, PARTNERSHIP],
            // message becomes the friendship string, ", " and the business string. An id that
            // matches no category adds nothing.
            for (it in mutableList.indices) {
                if(mutableList[it].equals(Constant.FRIENDSHIP.toInt())){
                    message = if ((mutableList.size-1) == it) message+getString(R.string.friendship) else message+getString(R.string.friendship)+", "
                }else if(mutableList[it].equals(Constant.RELATIONSHIP.toInt())){
                    message = if ((mutableList.size-1) == it) message+getString(R.string.romance) else message+getString(R.string.romance)+", "
                }else if(mutableList[it].equals(Constant.PARTNERSHIP.toInt())){
                    message = if ((mutableList.size-1) == it) message+getString(R.string.business) else message+getString(R.string.business)+", "
                }
            }
        }

        // The analytics value is the list's toString with the brackets removed, so "[a, b]"
        // becomes "a, b".
        sendMatchRequest(BaseApplication.getInstance().fireBaseAnalyticalAPI,
                "Invite", mutableList.toString().replace("[", "").replace("]", ""))
        BaseApplication.getInstance().cleverTapAPI.cleverTapSendMatchRequest("Invite", mutableList.toString().replace("[", "").replace("]", ""))

        // R.string.match_invite is formatted with the user name and the joined category names.
        sharingMessage = getString(R.string.match_invite, userName, message)

        sharingMessage = "$sharingMessage\n$url"

        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingMessage)
        shareVia(BaseApplication.getInstance().fireBaseAnalyticalAPI,
                "Social", PreferenceHelper.getInstance().user)
        BaseApplication.getInstance().cleverTapAPI.cleverTapShareVia("Social")
        // Both share events are logged before the chooser opens, whether or not the user then
        // picks a target.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_vai)))


    }

    /**
     * Posts the request. On success it writes contactResponse, already edited by the caller, to
     * the store and redraws position, then logs the request types to both analytics back ends.
     * Failure and unauthorized paths hide mProgressDialog. A server error offers a retry of the
     * same call through InviteFragmentSendRequestRetryCallback.
     */
    internal fun sendRequest(position: Int, request: SendRequest, contactResponse: ContactResponse) {
        WebService.getInstance().sendRequest(request, object : RemoteCallback<RequestStatusResponse>() {
            override fun onUnauthorized(message: String) {
                mProgressDialog.hideDialog()
                setDialogFor("SessionExpired")
            }

            override fun onSuccess(response: RequestStatusResponse?) {
                updateSingleContact(position, contactResponse)
                sendMatchRequest(BaseApplication.getInstance().fireBaseAnalyticalAPI
                        , "Request",
                        request.requestType.toString())
                BaseApplication.getInstance().cleverTapAPI.cleverTapSendMatchRequest("Request", request.requestType.toString())
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mProgressDialog.hideDialog()
                showAPIFailError(InviteFragmentSendRequestRetryCallback(this@InviteFragment, position, request, contactResponse))
            }

            override fun onFailed(message: String, errorCode: Int) {
                mProgressDialog.hideDialog()
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                mProgressDialog.hideDialog()
                Log.d("onUnExpectedError", message)
            }

            override fun onFailure(call: Call<RequestStatusResponse>, t: Throwable) {
                mProgressDialog.hideDialog()
            }
        })
    }

    /**
     * Switches between the fabLoader spinner and the scroll content. The ?. calls do nothing once
     * the view is gone, and exceptions are dropped.
     */
    private fun showCustomProgress(isShow: Boolean) {
        try {
            if (isShow) {
                getView()?.findViewById<FrameLayout>(R.id.fabLoader)?.visibility = View.VISIBLE
                getView()?.findViewById<LinearLayout>(R.id.scroll)?.visibility = View.GONE
            } else {
                getView()?.findViewById<FrameLayout>(R.id.fabLoader)?.visibility = View.GONE
                getView()?.findViewById<LinearLayout>(R.id.scroll)?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows exactly one of the sync-pending, sync-progress and contact panels; a code other than
     * the three constants changes nothing.
     */
    private fun showHide(showBlock: Int) {
        try {
            if (showBlock == SHOW_PENDING) {
                getView()?.findViewById<LinearLayout>(R.id.llSyncPending)?.visibility = View.VISIBLE
                getView()?.findViewById<LinearLayout>(R.id.llSyncProgress)?.visibility = View.GONE
                getView()?.findViewById<LinearLayout>(R.id.llTaarakContact)?.visibility = View.GONE
            } else if (showBlock == SHOW_LOADER) {
                getView()?.findViewById<LinearLayout>(R.id.llSyncPending)?.visibility = View.GONE
                getView()?.findViewById<LinearLayout>(R.id.llSyncProgress)?.visibility = View.VISIBLE
                getView()?.findViewById<LinearLayout>(R.id.llTaarakContact)?.visibility = View.GONE
            } else if (showBlock == SHOW_CONTACTS) {
                getView()?.findViewById<LinearLayout>(R.id.llSyncPending)?.visibility = View.GONE
                getView()?.findViewById<LinearLayout>(R.id.llSyncProgress)?.visibility = View.GONE
                getView()?.findViewById<LinearLayout>(R.id.llTaarakContact)?.visibility =
                        View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends every phone in syncedItems as numbers, with no emails. The loader panel shows only
     * when this is neither a swipe refresh nor a server-error retry, and fromSwipeRefresh is then
     * cleared for the next call. Online, the response goes to SyncContactCallback with the items
     * and positions; offline, the internet dialog's retry calls again.
     */
    internal fun syncContactOnServer(syncedItems: ArrayList<ContactResponse>, posList: ArrayList<Int>?, fromServerError: Boolean) {
        val syncContactRequest = SyncContactRequest()
        if (!fromSwipeRefresh) {
            if (!fromServerError) {
                showHide(SHOW_LOADER)
            }
        }
        fromSwipeRefresh = false
        val __phones: ArrayList<String> = ArrayList()
        for (syncItem in syncedItems) {
            // Every item needs a phone; a null one throws.
            __phones.add(syncItem.getPhone()!!)
        }
        syncContactRequest.setNumbers(__phones)
        syncContactRequest.setEmails(ArrayList())

        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.getInstance().syncContact(syncContactRequest, SyncContactCallback(fromServerError, syncedItems, this, posList))
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    syncContactOnServer(syncedItems, null, fromServerError)
                }
            })
        }
    }

    /**
     * Updates the store for userId, then marks the matching adapter row as blocked by you and
     * redraws it; when the id is not in the list, only the store changes.
     */
    internal fun updateContactFromUserId(userId: String) {
        ContactData.UpdateContactFromPhone(userId,
                object : OnDataBaseOpration {
                    override fun onSuccess() {
                        val indexOfItem =
                                taraakaContactAdapter!!.getPositionFromUserID(userId)
                        val contactResponseItem =
                                taraakaContactAdapter!!.getContactFromUserID(userId)
                        if (contactResponseItem != null) {
                            contactResponseItem.setBlockedByYou(true)
                            taraakaContactAdapter!!.updateItem(indexOfItem!!,
                                    contactResponseItem)
                        }
                    }

                    override fun onSuccessWithData(cardsList: List<Any>) {

                    }

                    override fun onFail() {
                    }

                }).execute()
    }

    // Marks every known contact whose phone matches an accepted match as a Valvinex contact
    // and syncs the changed entries with their positions.
    private fun updateIfExists(acceptList: ArrayList<AcceptedMatchResponse>) {
        val updatedList = ArrayList<ContactResponse>()
        val position = ArrayList<Int>()
        for (contactResponse in acceptList) {
            var i = 0
            val len = finalList.size
            if (len > 0) {
                do {
                    if (contactResponse.phone!! == finalList[i].phone) {
                        val updateContact = finalList[i]
                        updateContact.phone = contactResponse.phone
                        updateContact.valvinexContact = true
                        updateContact.updatedTs = getServerDateFromServerDate(contactResponse.actionTs!!)

                        updatedList.add(updateContact)
                        position.add(i)
                    }
                    i++
                } while (i < len)
            }

        }
        if( updatedList.size > 0) syncContactOnServer(updatedList,position, true)
    }

    /**
     * Stores c and, once stored, redraws adapter row b with it and asks the parent to refresh with
     * Constant.FROM_INVITE. The fragment must sit inside a MatchFragment, since the cast throws
     * otherwise. A failed write leaves the row as it was.
     */
    fun updateSingleContact(b: Int, c: ContactResponse) {
        ContactData.UpdateSingleContact(c, object : OnDataBaseOpration {
            override fun onSuccess() {
                taraakaContactAdapter!!.updateItem(b, c)
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_INVITE)
            }
            override fun onFail() {
            }
            override fun onSuccessWithData(cardsList: List<Any>) {

            }

        }).execute()
    }

    /**
     * Updates the store for the returned results with the flag true. Then it records in
     * preferences that contacts are synced, shows the spinner, reloads through
     * getAllValvinexContacts and refreshes the parent MatchFragment. results must be non-null.
     */
    fun updateToValvinexContact(syncContactResponse: SyncContactResponse) {
        ContactData.UpdateContact(syncContactResponse.results!!, true, object : OnDataBaseOpration {
            override fun onSuccess() {
                // Set before the reload, so later starts through refreshDelayed take the load path
                // as long as the permission holds.
                PreferenceHelper.getInstance().contactSync = true
                showCustomProgress(true)
                // getAllValvinexContacts ends in setAllData, which hides the spinner again.
                getAllValvinexContacts();
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_INVITE)

            }

            override fun onFail() {
            }

            override fun onSuccessWithData(cardsList: List<Any>) {
            }
        }).execute()
    }

    /**
     * Opens the request sheet for an app user: labels, a prompt naming the contact, and three card
     * handlers sharing Ref.BooleanRef flags. Cards for categories already pending or received are
     * hidden. Confirm runs bottomSheetToRequestSendClick with position; cancel only dismisses.
     */
    fun bottomSheetToRequest(position: Int, activityContext: Context, contactResponse: ContactResponse) {
        var view = LayoutInflater.from(BaseApplication.context).inflate(R.layout.bottom_sheet_compatibility_request, null)
        // The dialog is themed from activityContext, while its content view is inflated from the
        // application context.
        val dialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()

        dialog.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialog.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialog.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.rating_dialog_cancel)
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = getString(R.string.confirm)
        dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text = getString(R.string.which_type_of_match_you_want_to_do)
        // view is the sheet's content view, so this overwrites the generic prompt set just above
        // with one that names the contact.
        view.findViewById<TextView>(R.id.tvRequestTo)!!.text = getString(R.string.choose_a_category_you_would_like_to_request_to_adam, contactResponse.name.toString())

        // All three flags start false; a hidden card cannot be tapped, so its flag stays false.
        val isFriend = Ref.BooleanRef()
        val isRelationStr = Ref.BooleanRef()
        val isPartner = Ref.BooleanRef()
        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener(InviteSheetActionK(isFriend, dialog, this, isRelationStr, isPartner))
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener(InviteSheetActionP( isRelationStr, dialog, this,isFriend, isPartner))
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener(PartnershipCardClickListener(isPartner, dialog, this,isFriend, isRelationStr))
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener { dialog.dismiss() }

        // Hide the categories that already have a pending or received request
        if(contactResponse.friendship!!.status.equals(Constant.REQUEST_PENDING)||contactResponse.friendship!!.status.equals(Constant.REQUEST_RECEVIED)){
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility= View.GONE
        }
        if(contactResponse.relationship!!.status.equals(Constant.REQUEST_PENDING)||contactResponse.relationship!!.status.equals(Constant.REQUEST_RECEVIED)){
            dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility= View.GONE
        }
        if(contactResponse.partnership!!.status.equals(Constant.REQUEST_PENDING)||contactResponse.partnership!!.status.equals(Constant.REQUEST_RECEVIED)){
            dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility= View.GONE
        }


        // position is captured when the sheet opens and is the row redrawn after a successful
        // send.
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener { view1 -> bottomSheetToRequestSendClick(isFriend, isRelationStr, isPartner, dialog, this, contactResponse, position, view1) }
    }

    /**
     * Invite sheet for a contact who is not on the app. Unlike bottomSheetToRequest it is
     * single-choice and hides no card, and the selections are local vars captured by the handlers.
     * Confirm needs a selection and a fast connection, then creates the invite link for that one
     * type. Otherwise it shows an offline banner for 2000 ms, or a toast asking for a selection.
     */
    fun bottomSheetToRequestInvite(contactResponse: ContactResponse) {
        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialog.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialog.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)

        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text =
            getString(R.string.rating_dialog_cancel)
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text =
            getString(R.string.confirm)

        dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.which_type_of_match_you_want_to_do)

        var isFriendshipSelected = false
        var isRelationShipSelected = false
        var isPartnershipSelected = false

        view.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.choose_a_category_you_would_like_to_request_to_adam,
                contactResponse.name)

        // Each card tap flips its own flag and clears the other two, so at most one is set.
        // Tapping friendship then partnership leaves only partnership selected; tapping friendship
        // twice leaves none. The selected card gets colorAccent and the others white.
        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener {
            isFriendshipSelected = !isFriendshipSelected
            isRelationShipSelected = false
            isPartnershipSelected = false
            if (isFriendshipSelected) {
                dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )
            } else {
                dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            }
            dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener {
            isFriendshipSelected = false
            isRelationShipSelected = !isRelationShipSelected
            isPartnershipSelected = false
            dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.white)
            )
            if (isRelationShipSelected) {
                dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )

            } else {
                dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
            }

            dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener {
            isFriendshipSelected = false
            isRelationShipSelected = false
            isPartnershipSelected = !isPartnershipSelected
            dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.white)
            )

            if (isPartnershipSelected) {
                dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )

            } else {
                dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            }
            dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }

        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            dialog.dismiss()
        }
        // Flags are checked in the order friendship, relationship, partnership. The sheet is
        // dismissed only after the call starts; offline it stays open so the user can try again.
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            if (isFriendshipSelected) {
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequest(contactResponse, Constant.FRIENDSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }

            } else if (isRelationShipSelected) {
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequest(contactResponse, Constant.RELATIONSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }
            } else if (isPartnershipSelected) {
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequest(contactResponse, Constant.PARTNERSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }

            } else {
                Toast.makeText(
                    requireActivity(),
                    R.string.please_select_request, Toast
                        .LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Request sheet for a user identified by partnerId. It has the same single-choice cards as
     * bottomSheetToRequestInvite, but confirm sends a real request of the chosen type through
     * sendMultiRequest. Cards are hidden by the statuses in request.score, or in
     * receiveRequest.score when request is null; with neither given, all three stay.
     */
    fun bottomSheetToRequestAndRecieved(
        partnerId: String,
        name: String,
        request: AcceptedMatchResponse?,
        receiveRequest: ReceiveRequest?
    ) {

        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialog.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialog.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)

        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text =
            getString(R.string.rating_dialog_cancel)
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text =
            getString(R.string.confirm)

        dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.which_type_of_match_you_want_to_do)

        var isFriendshipSelected = false
        var isRelationShipSelected = false
        var isPartnershipSelected = false

        dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            requireActivity().getString(R.string.choose_a_category_you_would_like_to_request_to_adam,
                name)


        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener {
            isFriendshipSelected = !isFriendshipSelected
            isRelationShipSelected = false
            isPartnershipSelected = false
            if (isFriendshipSelected) {
                dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )
            } else {
                dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            }
            dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener {
            isFriendshipSelected = false
            isRelationShipSelected = !isRelationShipSelected
            isPartnershipSelected = false
            dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.white)
            )
            if (isRelationShipSelected) {
                dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )

            } else {
                dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
            }

            dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener {
            isFriendshipSelected = false
            isRelationShipSelected = false
            isPartnershipSelected = !isPartnershipSelected
            dialog.findViewById<CardView>(R.id.cardFriendship)?.setCardBackgroundColor(
                ContextCompat.getColor(requireActivity(), R.color.white)
            )

            if (isPartnershipSelected) {
                dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )

            } else {
                dialog.findViewById<CardView>(R.id.cardPartnership)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
            }
            dialog.findViewById<CardView>(R.id.cardRelationship)?.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

        }

        // Categories that already have an accepted, received or pending request are hidden;
        // when all three have one, the confirm button is hidden as well.
        if (request != null) {
            // Example: friendship accepted, relationship pending and partnership empty hides two
            // cards and leaves only partnership. Every status and its score object must be
            // non-null here, since each is read with !!.
            if ((request.score!!.friendship!!.status!! == Constant.REQUEST_ACCEPTED || request.score!!.friendship!!.status!! == Constant.REQUEST_RECEVIED || request.score!!.friendship!!.status!! == Constant.REQUEST_PENDING)
                && (request.score!!.relationship!!.status!! == Constant.REQUEST_ACCEPTED || request.score!!.relationship!!.status!! == Constant.REQUEST_RECEVIED || request.score!!.relationship!!.status!! == Constant.REQUEST_PENDING)
                && (request.score!!.partnership!!.status!! == Constant.REQUEST_ACCEPTED || request.score!!.partnership!!.status!! == Constant.REQUEST_RECEVIED || request.score!!.partnership!!.status!! == Constant.REQUEST_PENDING)
            ) {
                dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                    getString(R.string.all_request_sent_received)
                dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility =
                    View.GONE
            } else {
                if (request.score!!.friendship!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                } else if (request.score!!.friendship!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                } else if (request.score!!.friendship!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                }

                if (request.score!!.relationship!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE

                } else if (request.score!!.relationship!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                } else if (request.score!!.relationship!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                }

                if (request.score!!.partnership!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                } else if (request.score!!.partnership!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                } else if (request.score!!.partnership!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                }

            }
        } else if (receiveRequest != null) {
            // The same rules, applied to the received request when no accepted one is given.
            if ((receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_ACCEPTED || receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_RECEVIED || receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_PENDING)
                && (receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_ACCEPTED || receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_RECEVIED || receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_PENDING)
                && (receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_ACCEPTED || receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_RECEVIED || receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_PENDING)
            ) {
                dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
                    getString(R.string.all_request_sent_received)
                dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility =
                    View.GONE
            } else {
                if (receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.friendship!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                }

                if (receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.relationship!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                }

                if (receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_ACCEPTED) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_RECEVIED) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.partnership!!.status!! == Constant.REQUEST_PENDING) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                }
            }
        }

        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            dialog.dismiss()
        }
        // Mirrors the invite sheet's confirm, but callApiForMakePersonalityRequestForRA sends a
        // request to partnerId instead of building a link.
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            if (isFriendshipSelected) {
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequestForRA(partnerId, Constant.FRIENDSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }
            } else if (isRelationShipSelected) {
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequestForRA(partnerId, Constant.RELATIONSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }
            } else if (isPartnershipSelected) {
                if (Connectivity.isConnectedFast(requireActivity())) {
                    callApiForMakePersonalityRequestForRA(partnerId, Constant.PARTNERSHIP)
                    dialog.dismiss()
                } else {
                    alerter.create(requireActivity()).setButtonText(
                        getString(R.string.retry)
                    ).setIcon(R.drawable.error)
                        .setText(getString(R.string.check_your_internet_connection))
                        .setTitle(getString(R.string.internet_connection_error))
                        .setBackgroundColorRes(R.color.purple_700)
                        .setDuration(2000).show()
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    R.string.please_select_request, Toast
                        .LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" value as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". Both formats use
     * the default time zone, so the trailing Z is only a literal and no shift to UTC happens; the
     * milliseconds come out as 000. Any parse failure returns the input unchanged.
     */
    fun getServerDateFromServerDate(serverDateTime: String): String {

        try {
            val locale: Locale = Locale.ENGLISH
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
            val df_server = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)

            // Strip leading and trailing whitespace and control characters
            var startTrimFlag = true
            var start = 0
            var end = serverDateTime.length - 1
            // Trims every character with a code at or below a space from both ends, as String.trim
            // does; "  ab " ends with start 2 and end 3, so "ab" is parsed.
            while (start <= end) {
                val index = if (startTrimFlag) start else end
                val match = serverDateTime[index].code <= ' '.code
                if (startTrimFlag) {
                    if (!match) {
                        startTrimFlag = false
                    } else start++
                } else {
                    if (!match) break
                    end--
                }
            }
            val trimmedDate = serverDateTime.subSequence(start, end + 1).toString()

            val SERVER_DATE = sdf.parse(trimmedDate)
            return df_server.format(SERVER_DATE)

        } catch (e: Exception) {
            return serverDateTime
        }
    }

    /**
     * Formats epoch milliseconds in UTC, so here the literal Z matches the zone; 0 gives the epoch
     * start with .000 milliseconds. Any exception yields an empty string.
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
     * Parses the leading "yyyy-MM-dd'T'HH:mm:ss" in the default time zone. DateFormat.parse reads
     * from the start and ignores trailing text, so a ".SSS'Z'" suffix is dropped. Returns 0 on
     * failure.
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
     * Returns this instance's cached frag, creating it on the first call; as an instance method it
     * needs some InviteFragment to call it on.
     */
    fun newInstance(): InviteFragment {
        if (frag == null) frag = InviteFragment()
        return frag!!
    }

    /**
     * Row request button: logs the click, remembers the contact and row, and opens the category
     * sheet.
     */
    override fun onRequest(position: Int, contactResponse: ContactResponse) {
        BaseApplication.instance.fireBaseAnalyticalAPI.clickRequest()
        BaseApplication.instance.cleverTapAPI.clickRequest()
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        bottomSheetToRequest(position, requireActivity(), contactResponse)
    }

    /**
     * Row block button: the sheet text depends on isBlockedByYou, which must be non-null, and the
     * Yes answer in positiveBtnClicked then unblocks or blocks.
     */
    override fun onBlock(position: Int, contactResponse: ContactResponse) {
        dialogFor = "Block"
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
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

        // Shown before the call; acceptRejectRequest's result handlers hide it.
        mCalculateProgressDialog.showDialog(requireActivity())
        acceptRejectRequest(
            contactResponse.phone!!, moreSelectedContact!!.id.toString(),
            requestId, type, ACCEPT
        )
    }

    /**
     * Picks the request id and type the same way as onAccept, but sends REJECT and shows no
     * progress dialog.
     */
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

    /**
     * Re-sends each category whose status is REQUEST_REMIND: the status is set to pending, the
     * send is logged, and its type is added in the order friendship, partnership, relationship.
     * With friendship and relationship on remind, requestType is [FRIENDSHIP, RELATIONSHIP]. With
     * none, nothing is sent and no dialog appears.
     */
    override fun onRemind(position: Int, contactResponse: ContactResponse) {
        var requestType: ArrayList<Int> = ArrayList<Int>()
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
        if (requestType.size > 0) {
            val sendRequest = SendRequest()
            sendRequest.sentTo = contactResponse.id.toString()
            sendRequest.requestType = requestType
            // The dialog status joins the remind string and request_has_been_sent with a space.
            mProgressDialog.setStatus(getString(R.string.remind) + " " + getString(R.string.request_has_been_sent))
            mProgressDialog.showDialog(requireActivity())
            sendRequest(position, sendRequest, contactResponse)
        }
    }

    /**
     * Any category with a non-empty status counts as revocable. With one or more, the revoke sheet
     * opens and positiveBtnClicked does the cancelling; otherwise a no-pending-request toast
     * appears. The list built here only decides which of the two happens.
     */
    override fun onRevoke(position: Int, contactResponse: ContactResponse) {
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        val requestType: ArrayList<Int> = ArrayList<Int>()
        if (!TextUtils.isEmpty(moreSelectedContact!!.friendship!!.status))
            requestType!!.add(Constant.FRIENDSHIP.toInt())
        if (!TextUtils.isEmpty(moreSelectedContact!!.partnership!!.status))
            requestType!!.add(Constant.PARTNERSHIP.toInt())
        if (!TextUtils.isEmpty(moreSelectedContact!!.relationship!!.status))
            requestType!!.add(Constant.RELATIONSHIP.toInt())
        if (requestType.size > 0) {
            dialogFor = "Revoke"
            moreSelectedContact = contactResponse
            moreSelectedPosition = position
            bottomSheetShowMessage(getString(R.string.revoke_msg))
        } else {
            Utils.toast(requireActivity(), getString(R.string.no_pending_request))
        }
    }

    override fun onInvite(position: Int, contactResponse: ContactResponse) {
        bottomSheetToRequestInvite(contactResponse)
    }

    /**
     * Details tap: logs the click and records the selection.
     */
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

    /**
     * Inflates the layout and registers both local receivers, which onDestroyView unregisters, so
     * each view lifetime registers them once. Without contact permission but with a past sync, the
     * spinner is hidden.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_invite, container, false)
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(blockBroadCast, IntentFilter(Constant.BOARDCAST_BLOCK))
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(revokeBoradcast, IntentFilter(Constant.BOARDCAST_REVOKE))
        if (!PermissionUtils.isContactGranted(requireContext())) {
            if (PreferenceHelper.getInstance().isContactSync()) {
                showCustomProgress(false)
            }
        }
        return rootView
    }

    /**
     * Unregisters what onCreateView registered and closes any open adapter popup before the view
     * goes away.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(blockBroadCast)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(revokeBoradcast)
        if (taraakaContactAdapter != null) {
            taraakaContactAdapter!!.hidePopup()
        }
        super.onDestroyView()
    }

    /**
     * Rechecks READ_CONTACTS through PermissionChecker rather than reading grantResults. If
     * granted, it shows the loader panel, logs the sync analytics and runs a full resync through
     * DeleteAllContact. If refused, it opens the ShowMessage sheet, whose OK opens the app's
     * settings page.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("onRequestPermissions", permissions.toString())
        Log.d("onRequestPermissions", "" + grantResults)
        if (requestCode == PERMISSION_CONTACT) {
            val readContractPermission =
                PermissionChecker.checkCallingOrSelfPermission(requireContext(), "android.permission.READ_CONTACTS")
            if (readContractPermission == PermissionChecker.PERMISSION_GRANTED) {


                showHide(SHOW_LOADER)
                // Logs the sync click and a "Yes" answer to the contact-sync question from
                // "Invite" to both back ends.
                BaseApplication.instance.fireBaseAnalyticalAPI.clickOnSync()
                BaseApplication.instance.cleverTapAPI.clickOnSync()
                BaseApplication.instance.fireBaseAnalyticalAPI.askContactSync("Yes","Invite")
                BaseApplication.instance.cleverTapAPI.askContactSync("Yes","Invite")
                DeleteAllContact()
            } else {
                dialogFor = "ShowMessage"
                bottomSheetShowMessage(getString(R.string.to_invite_friends))
            }
        }
    }

    /**
     * Only resets the application's contact-updated flag; the list is not reloaded here.
     */
    override fun onResume() {
        super.onResume()
        if (BaseApplication.instance.isContactUpdated()) {
            BaseApplication.instance.setisContactUpdated(false)
        }
    }

    /**
     * Acts on the confirm sheet according to dialogFor. "ShowMessage" opens the app details
     * settings. "Block" unblocks with "0" when isBlockedByYou is true, else blocks with "1".
     * "CardBlock" and "CardBlockAccept" do nothing here, "Revoke" cancels, and other values do
     * nothing.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == "ShowMessage") {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package" Uri with this app's package name makes the settings screen open on this
            // app.
            intent.data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivity(intent)
        } else if (dialogFor == "Block" && moreSelectedContact!!.isBlockedByYou!! == true) {
            blockUser(moreSelectedPosition!!, "0", moreSelectedContact!!)
        } else if (dialogFor == "Block") {
            blockUser(moreSelectedPosition!!, "1", moreSelectedContact!!)
        } else if (dialogFor == "CardBlock" || dialogFor == "CardBlockAccept") {
        } else if (dialogFor == "Revoke") {
            val requestTypes = ArrayList<Int>()

            // Revoke clears each non-empty status in memory and collects its type in the order
            // friendship, partnership, relationship. Once the server agrees, cancelRequest blanks
            // all three categories again, scores included.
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

    /**
     * Opens ViewScoreActivity with the contact, its ids and the types that already have a score. A
     * category with an empty score is left out, so a contact scored only for relationship sends
     * [RELATIONSHIP].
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
     * Main users get a reload through refreshDelayed after 500 ms; other users see the child
     * message, with search and spinner hidden.
     */
    fun refreshData() {
        if (PreferenceHelper.getInstance().user.is_main()) {
            try {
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
     * Sends a request of the given types to partnerId through sendRequestAndMatch, showing the
     * progress dialog with the sent status first.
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
     * Posts the request. On success, the stored contact whose id is response.sentTo is looked up
     * and handed, with the response, to InviteFragmentMatchDataStatusCallback. Failures hide the
     * progress dialog, and a server error offers RetrySendRequest with the same request.
     */
    fun sendRequestAndMatch(sendRequest: SendRequest) {
        WebService.getInstance().sendRequest(sendRequest, object :
            RemoteCallback<RequestStatusResponse>() {
            override fun onSuccess(response: RequestStatusResponse?) {
                // The response and its sentTo must be non-null here.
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
     * Sets the sync progress bar to 50 and attaches a touch handler that does not consume touches.
     * Main users then get a load after 500 ms, while other users see the child message. Finally it
     * wires the sync button to onSyncClick.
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
     * Reuses the sync button's click handler, so the permission check in onSyncClick applies here
     * too.
     */
    fun syncContact() {
        (view?.findViewById<View>(R.id.btnSyncContactInvite) as LinearLayout).performClick()
    }

    /**
     * Looks up stored contact i and hands it, with the response, to
     * InviteFragmentMatchDataStatusCallback.
     */
    private fun matchData(i: Int, response: RequestStatusResponse?) {
        ContactData.matchSingleContact(i, InviteFragmentMatchDataStatusCallback(response!!, this@InviteFragment)).execute()
    }

    /**
     * Stores the contact and, when its id is found in the adapter, redraws that row with the new
     * object; contacts not in the list only change in the store.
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

    /**
     * The invite sheet's confirm for a contact who isn't on the app: the invite link with the one
     * type chosen (Constant.FRIENDSHIP, RELATIONSHIP or PARTNERSHIP), as sendRequestWithSelections
     * makes it. The ForRA form sends a request of that type to partnerId.
     */
    private fun callApiForMakePersonalityRequest(contactResponse: ContactResponse, type: String) =
        generateDynamicLink(contactResponse.name!!.trim(), arrayListOf(type.toInt()))

    /**
     * type is a category constant parsed to Int, so exactly one request type goes to partnerId.
     */
    private fun callApiForMakePersonalityRequestForRA(partnerId: String, type: String) =
        sendMultiRequest(partnerId, arrayListOf(type.toInt()))

    /**
     * Alerter's companion, used to build the offline banner in the confirm handlers of both
     * single-choice sheets.
     */
    private val alerter = Alerter.Companion

    /**
     * The touch is not consumed, so the search field takes focus as usual.
     */
    private fun onSearchTouch(fragment: InviteFragment, view: View, event: MotionEvent) = false

    /**
     * Synced contacts are loaded when the contact permission is granted and a sync was done;
     * otherwise the sync-pending panel is shown.
     */
    private fun refreshDelayed(fragment: InviteFragment) {
        // Both a granted permission and the stored sync flag are needed. The spinner shows until
        // getAllValvinexContacts reaches setAllData.
        if (PermissionUtils.isContactGranted(fragment.requireContext()) && PreferenceHelper.getInstance().isContactSync()) {
            fragment.showCustomProgress(true)
            fragment.getAllValvinexContacts()
        } else {
            fragment.showHide(SHOW_PENDING)
        }
    }

    /**
     * Start-up entry used by onViewCreated; it does exactly what refreshDelayed does.
     */
    private fun onDelayedStart(fragment: InviteFragment) = refreshDelayed(fragment)

    /**
     * Without the contact permission it is asked for, and onRequestPermissionsResult starts the
     * sync; with it, the stored contacts are replaced and synced at once.
     */
    private fun onSyncClick(fragment: InviteFragment, view: View) {
        // The loader panel goes up before DeleteAllContact starts the delete, insert and
        // server-sync chain.
        if (PermissionUtils.isContactGranted(fragment.requireContext())) {
            fragment.showHide(SHOW_LOADER)
            BaseApplication.instance.fireBaseAnalyticalAPI.clickOnSync()
            BaseApplication.instance.cleverTapAPI.clickOnSync()
            fragment.DeleteAllContact()
        } else {
            // The answer arrives in onRequestPermissionsResult under PERMISSION_CONTACT.
            PermissionUtils.requestPermissions(fragment, PERMISSION_CONTACT, arrayOf(android.Manifest.permission.READ_CONTACTS))
        }
    }

    /**
     * Static entry points that let outside handler objects reach the private toggle helpers.
     * Whatever the parameter names say, the first flag is the category toggled and the other two
     * are the remaining ones. For 11 and 17 that is friendship, then relationship and partnership.
     * For 12 and 18 it is relationship, then friendship and partnership. For OptionClick and 19 it
     * is partnership, then friendship and relationship.
     */
    companion object {
        @JvmStatic
        fun forwardBottomSheetRequestClick11(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = contactsFragment.bottomSheetToRequestFriendshipClick(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)

        @JvmStatic
        fun forwardBottomSheetRequestClick12(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = contactsFragment.bottomSheetToRequestRelationshipClick(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)

        fun forwardBottomSheetOptionClick(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = contactsFragment.forwardBottomSheetRequestClick13(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)

        @JvmStatic
        fun forwardBottomSheetRequestAndReceivedClick17(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = contactsFragment.bottomSheetToRequestAndReceivedFriendshipClick(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)

        @JvmStatic
        fun forwardBottomSheetRequestAndReceivedClick18(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = contactsFragment.bottomSheetToRequestAndReceivedRelationshipClick(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)

        @JvmStatic
        fun forwardBottomSheetRequestAndReceivedClick19(
            flagBlockedUser: Ref.BooleanRef, dialog: BottomSheetDialog, contactsFragment: InviteFragment, flagInProgress: Ref.BooleanRef, flagProgress: Ref.BooleanRef, view: View
        ): Unit = contactsFragment.bottomSheetToRequestAndReceivedPartnershipClick(flagBlockedUser, dialog, contactsFragment, flagInProgress, flagProgress, view)
    }
}
