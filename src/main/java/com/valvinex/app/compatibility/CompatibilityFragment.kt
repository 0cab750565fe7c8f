/*
 * Drives the compatibility tab: it keeps the phone's contacts in a local store, syncs them with
 * the server, and lists them with a status for each category (friendship, relationship,
 * partnership). It also shows card stacks for received and sent requests and a list of manually
 * added matches. Loading runs as a chain of callbacks: stored contacts fill finalList, then
 * accepted and received requests are fetched and their names filled from the store, and each
 * status change is written back through updateSingleContact before its row redraws. The string
 * dialogFor must be set before a confirmation sheet opens, because the sheet's buttons branch on
 * it. Broadcast receivers, registered in onCreateView and removed in onDestroyView, reload
 * requests or clear a contact's scores, and the open sheet class at the end sends one romance or
 * business request for the fragment that shows it.
 */
package com.valvinex.app.compatibility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.valvinex.app.adapter.CompMatchAdapter
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.customdialog.CustomCalculateDialog
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.AcceptRejectResponse
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.fragment.BaseBottomSheetDialogFragment
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import retrofit2.Call
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.clickWithDraw as cleverTapClickWithDraw
import com.valvinex.app.clevertap.requestSent as cleverTapRequestSent
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Utils
import com.valvinex.app.firebase.analytics.clickWithDraw as firebaseClickWithDraw
import com.valvinex.app.firebase.analytics.requestSent as firebaseRequestSent
import kotlin.jvm.internal.Ref
import com.valvinex.app.compatibility.pojo.Message
import okhttp3.ResponseBody
import android.os.Handler
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.searchedFrom as cleverTapSearchedFrom
import com.valvinex.app.compatibility.callback.DelayTextWatcher
import com.valvinex.app.compatibility.pojo.SyncContactRequest
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.hideKeyboard
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.firebase.analytics.searchedFrom as firebaseSearchedFrom
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.io.UnsupportedEncodingException
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.compatibility.callback.AcceptRejectCallBack
import com.valvinex.app.compatibility.pojo.RelationType
import com.valvinex.app.dataManager.response.FirstUsage
import java.util.concurrent.Callable
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.provider.ContactsContract
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valvinex.app.clevertap.clickRequest
import com.valvinex.app.clevertap.shareVia
import com.valvinex.app.compatibility.callback.ViewScoreCallback
import com.valvinex.app.compatibility.pojo.SyncContactResponse
import com.valvinex.app.config.hideLoading
import com.valvinex.app.dataManager.response.CompMatchResponse
import com.valvinex.app.firebase.analytics.clickRequest
import com.valvinex.app.firebase.analytics.shareVia
import com.valvinex.app.fragment.MatchFragment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import android.view.LayoutInflater
import android.Manifest
import android.text.TextUtils
import android.widget.Toast
import com.valvinex.app.clevertap.clickOnSync
import com.valvinex.app.config.PermissionUtils
import com.valvinex.app.firebase.analytics.clickOnSync
import java.util.Date
import android.content.IntentFilter
import android.os.Bundle
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valvinex.app.clevertap.clickonDetails
import com.valvinex.app.clevertap.requestSent
import com.valvinex.app.config.launchWithData
import com.valvinex.app.firebase.analytics.clickonDetails
import com.valvinex.app.firebase.analytics.requestSent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.PermissionChecker
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.valvinex.app.clevertap.askContactSync
import com.valvinex.app.clevertap.clickViewScore
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.config.FROM
import com.valvinex.app.firebase.analytics.askContactSync as askContactSyncFirebase
import com.valvinex.app.firebase.analytics.clickOnSync as clickOnSyncFirebase
import com.valvinex.app.firebase.analytics.clickViewScore as clickViewScoreFirebase





/**
 * Besides being the screen, the fragment listens to its own buttons, to the confirmation sheets
 * built by Utils.bottomSheetDialog, to contact-row actions and to match-row actions. Most fields
 * below are written by one callback and read by a later one, so they carry selection state from a
 * tap to its confirmation.
 */
class CompatibilityFragment : BaseFragment(), View.OnClickListener, BootomSheet_ButtonClick, ContactCallBacks, MatchCompCallbacks {
    /**
     * Received requests as last fetched. getContacts() writes sender names into these items,
     * setReceviceRequest turns the ones with a phone into cards, and the list's size counts toward
     * the recent-activities label.
     */
    internal var receviceList: ArrayList<ReceiveRequest> = ArrayList()
    /**
     * The success callback of receviceMatchRequest uses this to swap in the server's list object
     * as a whole.
     */
    @JvmName("setReceviceListOf") fun setReceviceList(value: ArrayList<ReceiveRequest>) { receviceList = value }
    /**
     * Accepted and sent requests from acceptedMatchRequest. getContacts(Boolean) fills their
     * names, showRequestResponse builds the sent card stack from them, and updateIfExists matches
     * them to contacts by phone.
     */
    internal var acceptedList: ArrayList<AcceptedMatchResponse> = ArrayList()
    private var rootView: View? = null
    /**
     * Holds the instance returned by newInstance, so repeated calls on the same object return one
     * fragment.
     */
    private var frag: CompatibilityFragment? = null
    /**
     * When set, acceptRejectRequest pushes each changed contact into this dialog so an open
     * details view shows the new status.
     */
    var userDialog: CustomUserDetails? = null
    /**
     * Set by onSwipRefresh so the next syncContactOnServer skips the sync-progress layout; that
     * method clears it at once, so it affects a single sync.
     */
    var fromSwipeRefresh = false
    /**
     * Adapter row of the match chosen in onDeleteComp; positiveBtnClicked passes it to
     * deleteCompatibility.
     */
    private var position: Int = 0

    /**
     * Counts calls to getAllValvinexContacts; the empty-store polling there stops scheduling
     * retries once this passes 10.
     */
    var COUNT_TRY = 0
    /**
     * Adapter for the sent-request card stack, built anew on each showRequestResponse and read by
     * initialize and changeMessage.
     */
    internal var adapterRequest: RequestValvinexAdapter? = null
    /**
     * Layout managers of the received and sent card stacks, configured the same way in
     * setReceviceRequest and initialize.
     */
    internal var managerRecevice: CardStackLayoutManager? = null
    internal var managerRequest: CardStackLayoutManager? = null
    /**
     * Status value sent to acceptRejectRequest for an accept. Its success callback compares the
     * status argument with this and treats any other value as a rejection.
     */
    internal var ACCEPT = "1"
    @JvmName("getACCEPTOf") fun getACCEPT() = ACCEPT
    /**
     * Status value sent for a rejection.
     */
    var REJECT = "2"
    @JvmName("getREJECTOf") fun getREJECT() = REJECT
    /**
     * Set only when getCompatibilityUsers returns at least one match, so filterText checks
     * isInitialized first; deleteCompatibility relies on a match row having existed.
     */
    lateinit var compMatchAdapter: CompMatchAdapter
    /**
     * Rows of the main contact list: Valvinex contacts from the store, sorted when there are two
     * or more. The search filter narrows this list and later restores it, and updateIfExists edits
     * its items in place.
     */
    internal var finalList: ArrayList<ContactResponse> = ArrayList()
    /**
     * Manual matches as last fetched; the search narrows this list and restores it when the query
     * is empty.
     */
    internal  var matchList:  ArrayList<CompMatchResult>  = ArrayList()
    /**
     * Shown while a send, remind, revoke or request-sheet call is in flight; each callback of
     * sendRequest and cancelRequest hides it.
     */
    internal var mProgressDialog= CustomRequestDialog()
    @JvmName("getMProgressDialogOf") fun getMProgressDialog() = mProgressDialog
    /**
     * Shown while an accept runs. Every callback of acceptRejectRequest hides it, including
     * rejections that never showed it.
     */
    var mCalculateProgressDialog= CustomCalculateDialog()
    @JvmName("getMCalculateProgressDialogOf") fun getMCalculateProgressDialog() = mCalculateProgressDialog
    /**
     * Received card picked for blocking; positiveBtnClicked reads it under "CardBlock".
     */
    internal var receiveRequestCard: ReceiveRequest? = null
    @JvmName("setReceiveRequestCardOf") fun setReceiveRequestCard(value: ReceiveRequest?) { receiveRequestCard = value }
    /**
     * Sent card picked for blocking. positiveBtnClicked reads it under "CardBlockAccept", and
     * getUserInfoFromID passes it to its callback.
     */
    internal var acceptRequestCard: AcceptedMatchResponse? = null
    /**
     * Contact row last acted on from a row menu (accept, ignore, block, revoke, details, request);
     * the confirmation sheet's positive button reads it back together with the position below.
     */
    var moreSelectedContact: ContactResponse? = null
    var moreSelectedPosition: Int? = null
    private var loading = false
    private var current_page: Int = 0 // variable to track current page
    /**
     * Id of the match to delete, set in onDeleteComp and sent as text by positiveBtnClicked.
     */
    private var compMatchResult: Int = 0
    /**
     * Received-card adapter. acceptRejectRequest's failure path removes a card from it by phone,
     * and onDestroyView hides its popup.
     */
    private var adapterReceive: ReceivedValvinexAdapter? = null
    fun getAdapterReceive() = adapterReceive
    /**
     * Flags for showHide, each selecting which of the pending, in-progress and contact-list
     * layouts is visible.
     */
    var SHOW_PENDING = 1
    var SHOW_LOADER = 2
    var SHOW_CONTACTS = 3
    /**
     * Request code for the contacts permission; onRequestPermissionsResult acts only on this code.
     */
    var PERMISSION_CONTACT = 201
    private val LIMIT = 100
    /**
     * Request type carried from a sent card's view-score tap into onViewScore, which adds it to
     * the launch bundle and then clears it.
     */
    var redirectionType: String = ""

    /**
     * Names the pending confirmation, such as "Block", "Revoke", "DeleteMatch" or "ShowMessage".
     * It must be set before the sheet opens, because bottomSheetShowMessage,
     * bootomSheet_ButtonClick and positiveBtnClicked all branch on it. It keeps its value until
     * the next assignment.
     */
    private var dialogFor = ""
    fun setDialogFor(value: String) { dialogFor = value }
    /**
     * Main contact-list adapter, made in setContactAdapter. Most lookups by user id go through it
     * with !!, so loading must not begin before onViewCreated creates it.
     */
    var taraakaContactAdapter: ValvinexContactAdapter? = null

    // Reloads the accepted matches when a match request arrives
    private val requestRecevied = object : BroadcastReceiver() {
        // Besides reloading accepted requests, this calls setFirstAttempt, which reloads received
        // requests on success, so one broadcast refreshes both card stacks.
        override fun onReceive(context: Context?, intent: Intent?) {
            acceptedMatchRequest(true)
            setFirstAttempt()

        }
    }


    // Sets the blocked flag of a contact and clears its scores and statuses
    private val blockBroadCast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // The broadcast is ignored until the contact adapter exists. Once it does, the intent
            // and its user-id extra are forced non-null, so a broadcast lacking the extra throws.
            if (taraakaContactAdapter != null) {
                val mContact = taraakaContactAdapter!!.getContactFromUserID(intent!!.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                val mPosition = taraakaContactAdapter!!.getPositionFromUserID(intent.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                // Position and contact are looked up separately by the same user id, and nothing
                // changes unless both lookups resolve.
                if (mContact != null && mPosition != null) {
                    // The case-sensitive compare treats only "true" as blocked; any other text, or
                    // a missing extra, sets the flag false.
                    if (intent.getStringExtra(Constant.ISBLOCK).equals("true",false)) {
                        mContact.hasBlockedYou = true
                    } else {
                        mContact.hasBlockedYou = false
                    }
                    // Whichever way the flag goes, all three categories lose score and status, and
                    // each relation object must be present or this throws.
                    mContact.friendship!!.score = ""
                    mContact.friendship!!.status = ""
                    mContact.relationship!!.score = ""
                    mContact.relationship!!.status = ""
                    mContact.partnership!!.score = ""
                    mContact.partnership!!.status = ""

                    // Writes the change to the store first; the row redraws only after the store
                    // write succeeds.
                    updateSingleContact(mPosition, mContact)


                }
            }
        }
    }

    // Clears the statuses and scores of a contact whose connection was revoked
    private val revokeBoradcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // Same lookup rules as the block receiver: the adapter must exist, the extra is forced
            // non-null, and both lookups must resolve.
            if (taraakaContactAdapter != null) {
                val mContact = taraakaContactAdapter!!.getContactFromUserID(intent!!.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                val mPosition = taraakaContactAdapter!!.getPositionFromUserID(intent.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                if (mContact != null && mPosition != null) {
                    // Friendship uses ?. and is skipped when absent, while relationship and
                    // partnership must be present.
                    mContact.friendship?.status = ""
                    mContact.friendship?.score = ""
                    mContact.relationship!!.status = ""
                    mContact.relationship!!.score = ""
                    mContact.partnership!!.status = ""
                    mContact.partnership!!.score = ""
                    updateSingleContact(mPosition, mContact)


                }
            }
        }
    }


    /**
     * First step of a full re-sync. It empties the contact store, then InsertAllContacts reads the
     * device contacts, stores them and sends them to the server. A failed delete ends the chain
     * with no message and no loader change.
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

    private fun InsertAllContacts() {
        // Only the field is emptied here. The local declared next has the same name, so the insert
        // and the server sync below both use the freshly read device list.
        finalList.clear()
        val finalList = ContactHelper.getContactListNew(context!!)
        // The sync runs only after the insert succeeds, with skipLoader false, so the
        // sync-progress layout appears unless a swipe refresh set fromSwipeRefresh.
        ContactData.InsertContacts(finalList, object : OnDataBaseOpration {
            override fun onSuccess() {

                syncContactOnServer(finalList, null, false)

            }

            override fun onFail() {

            }


            override fun onSuccessWithData(cardsList: List<Any>) {

            }


        }).execute()

    }

    /**
     * Stores one contact; every outcome of the store write is ignored.
     */
    internal fun InsertContactSingle(myContact: ContactResponse) {


        ContactData.InsertContactSingle(myContact, object : OnDataBaseOpration {
            override fun onSuccess() {

            }

            override fun onFail() {

            }

            override fun onSuccessWithData(cardsList: List<Any>) {

            }
        }).execute()

    }


    /**
     * Accepts or rejects one received request by its id. status picks the branch on success
     * (ACCEPT or anything else), userId finds the contact row to update, and phoneNumber is used
     * only on failure, to drop the card from the received stack.
     */
    internal fun acceptRejectRequest(phoneNumber: String, userId: String, request: String, info: String, status: String) {

        WebService.getInstance().acceptRejectRequest(request, status, object : RemoteCallback<AcceptRejectResponse>() {
            // Each error path hides the calculate dialog; this one also logs the message.
            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                mCalculateProgressDialog.hideDialog()
                Log.d("onUnExpectedError", message)
            }

            override fun onUnauthorized(message: String) {
                mCalculateProgressDialog.hideDialog()

                // Only records the session state; this callback shows no sheet.
                setDialogFor("SessionExpired")
            }

            override fun onFailure(call: Call<AcceptRejectResponse>, t: Throwable) {
                mCalculateProgressDialog.hideDialog()

            }

            override fun onSuccess(response: AcceptRejectResponse?) {
                mCalculateProgressDialog.hideDialog()


                // Position and contact are looked up by userId before any branch, so both can be
                // null when the sender is not in the list.
                val position = taraakaContactAdapter!!.getPositionFromUserID(userId)
                val contact = taraakaContactAdapter!!.getContactFromUserID(userId)
                    // response and its connection are forced non-null. A non-null isAppUser takes
                    // the branch that records the new status; a null one takes the else branch,
                    // which only clears the category.
                    if (response!!.connection!!.isAppUser != null) {
                        if (position != null && contact != null) {
                            // On accept, the request type picks one category, compared
                            // case-sensitively with the constants. For that category the
                            // connection id is stored, the status becomes accepted and the score
                            // takes response.percentage. A type matching none of the three changes
                            // no field but still redraws the row.
                            if (status.equals(ACCEPT)) {
                                if (response.requestType.equals(Constant.FRIENDSHIP,false)) {

                                    contact.connectionId = response.connection!!.id

                                    contact.friendship!!.status = Constant.REQUEST_ACCEPTED
                                    contact.friendship!!.score = response.percentage


                                } else if (response.requestType.equals(Constant.RELATIONSHIP,false)) {

                                    contact.connectionId = response.connection!!.id

                                    contact.relationship!!.status = Constant.REQUEST_ACCEPTED
                                    contact.relationship!!.score = response.percentage


                                } else if (response.requestType.equals(Constant.PARTNERSHIP,false)) {

                                    contact.connectionId = response.connection!!.id

                                    contact.partnership!!.status =Constant.REQUEST_ACCEPTED
                                    contact.partnership!!.score = response.percentage


                                }
                                    // The open details dialog, if any, is updated before the row,
                                    // so both show the same contact object.
                                    userDialog?.updateContact(contact)
                                updateSingleContact(position, contact)
                            } else {
                                if (response.requestType.equals(Constant.FRIENDSHIP,false)) {
                                    contact.connectionId = response.connection!!.id
                                    contact.friendship!!.status = ""
                                    contact.friendship!!.score = ""

                                } else if (response.requestType.equals(Constant.RELATIONSHIP,false)) {
                                    contact.connectionId = response.connection!!.id
                                    contact.relationship!!.status = ""
                                    contact.relationship!!.score = ""

                                } else if (response.requestType.equals(Constant.PARTNERSHIP,false)) {
                                    contact.connectionId = response.connection!!.id
                                    contact.partnership!!.status = ""
                                    contact.partnership!!.score = ""

                                }

                                userDialog?.updateContact(contact)

                                updateSingleContact(position, contact)
                            }


                        }
                    } else {

                        // Neither contact nor row exists, so there is nothing to update locally.
                        if ((contact == null) && (position == null)) {

                        } else if (contact != null) {
                            if (response.requestType.equals(Constant.FRIENDSHIP,false)) {
                                contact.friendship!!.status = ""
                                contact.friendship!!.score = ""



                            } else if (response.requestType.equals(Constant.RELATIONSHIP,false)) {
                                contact.relationship!!.status = ""
                                contact.relationship!!.score = ""



                            } else if (response.requestType.equals(Constant.PARTNERSHIP,false)) {
                                contact.partnership!!.status = ""
                                contact.partnership!!.score = ""

                            }
                            userDialog?.updateContact(contact)

                            updateSingleContact(position!!, contact)

                        }

                    }

                // Every success, accept or reject, ends by reloading received requests, so the
                // received stack and the row statuses are rebuilt from the server.
                receviceMatchRequest()



            }

            override fun onFailed(message: String, errorCode: Int) {

                // When the server refuses, the card is removed locally by phone; with no received
                // adapter yet, the ?. skips the removal.
                adapterReceive?.removeItemFromPhone(phoneNumber)

                mCalculateProgressDialog.hideDialog()
            }

            override fun onFiveHundredServerError(errorCode: Int) {


                // Stops the refresh spinner, then offers a retry that repeats the call with the
                // same five arguments.
                showContactLoader(false)
                showAPIFailError(this@CompatibilityFragment) {
                    acceptRejectRequest(phoneNumber, userId, request, info, status)
                }
            }
        })
    }
    /**
     * Fetches the user's accepted and sent requests. On success the list replaces acceptedList,
     * and getContacts(Boolean) fills names, builds the sent stack and syncs matching contacts.
     * Failures other than a server error change nothing on screen.
     */
    fun acceptedMatchRequest(isFromSessionExpired: Boolean) {
        WebService.getInstance().acceptedMatchRequest(object : RemoteCallback<ArrayList<AcceptedMatchResponse>>() {
            override fun onSuccess(response: ArrayList<AcceptedMatchResponse>?) {
                // The response is forced non-null, so a successful call with no body throws here.
                setAcceptedList(response!!)
                getContacts(isFromSessionExpired)
            }

            override fun onFailed(message: String, errorCode: Int) {
            }

            override fun onFailure(call: Call<ArrayList<AcceptedMatchResponse>>, t: Throwable) {
            }

            override fun onUnauthorized(message: String) {
                setDialogFor("SessionExpired")
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                showContactLoader(false)
                // The retry offered here is built from this fragment and the same flag.
                this@CompatibilityFragment.showAPIFailError(
                    fiveHundredServerErrorRetry(
                        this@CompatibilityFragment,
                        isFromSessionExpired
                    )
                )
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }
        })
    }

    /**
     * Sends the block flag ("1" blocks, "0" unblocks, as positiveBtnClicked passes it) for the
     * contact's id. blockUserCallback receives the flag, the contact, this fragment and the row
     * position.
     */
    fun blockUser(position: Int, block: String, contactResponse: ContactResponse) {
        WebService.getInstance().blockUser(
            contactResponse.id.toString(),
            block,
            blockUserCallback(block, contactResponse, this, position)
        )

    }

    /**
     * Blocks from a card rather than a row. The sender of a received card takes priority, then the
     * recipient of a sent card; with neither card, an empty id is sent.
     */
    fun blockUserId(block: String, receiveRequest: ReceiveRequest?, acceptedRequest: AcceptedMatchResponse? = null) {
        val blockUserId = if (receiveRequest != null) {
            receiveRequest.sentBy!!
        } else if (acceptedRequest != null) {
            acceptedRequest.sentTo!!
        } else {
            ""
        }
        WebService.getInstance().blockUser(
            blockUserId,
            block,
            blockUserIdCallback(receiveRequest, this, acceptedRequest, block),
        )
    }

    /**
     * Prompt shown when the search field is touched before contacts are synced. It has a single OK
     * button, and this fragment receives the sheet's button callbacks.
     */
    private fun bottomDailog() {

        val message: String = getString(R.string.sync_message)
        val okButton: String = getString(R.string.ok)
        val empty = ""
        Utils.bottomSheetDialog(
            empty,
            message,
            okButton,
            empty,
            requireActivity(),
            this@CompatibilityFragment
        )
    }

    /**
     * dialogFor chooses the sheet. "ShowMessage" has one button that leads to settings, "Revoke"
     * also logs the withdraw event, and the block, rewind and details variants ask yes or no. Any
     * other value, such as "SessionExpired", shows nothing.
     */
    private fun bottomSheetShowMessage(message: String) {

        if (dialogFor == "ShowMessage") {
            val okButton: String = getString(R.string.go_to_settings)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                empty,
                requireActivity(),
                this@CompatibilityFragment
            )
        } else if (dialogFor == "Revoke") {
            firebaseClickWithDraw(BaseApplication.getInstance().fireBaseAnalyticalAPI)
            cleverTapClickWithDraw(BaseApplication.getInstance().cleverTapAPI)
            val okButton: String = getString(R.string.yes)
            val cancelButton: String = getString(R.string.no)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                cancelButton,
                requireActivity(),
                this@CompatibilityFragment
            )
        } else if (dialogFor == "Rewind") {
            val okButton: String = getString(R.string.yes)
            val cancelButton: String = getString(R.string.no)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                cancelButton,
                requireActivity(),
                this@CompatibilityFragment
            )
        } else if (dialogFor == "Block") {
            val okButton: String = getString(R.string.yes)
            val cancelButton: String = getString(R.string.no)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                cancelButton,
                requireActivity(),
                this@CompatibilityFragment
            )
        } else if (dialogFor == "Details") {
            val okButton: String = getString(R.string.yes)
            val cancelButton: String = getString(R.string.no)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                cancelButton,
                requireActivity(),
                this@CompatibilityFragment
            )
        } else if (dialogFor == "CardBlock" || dialogFor == "CardBlockAccept") {
            val okButton: String = getString(R.string.yes)
            val cancelButton: String = getString(R.string.no)
            val empty = ""
            Utils.bottomSheetDialog(
                empty,
                message,
                okButton,
                cancelButton,
                requireActivity(),
                this@CompatibilityFragment
            )
        }
    }

    // Toggles the friendship option; the send button is dimmed while nothing is selected.
    private fun onRequestSheetClick(
        isFriendship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragCompatibility: CompatibilityFragment,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View
    ) {
        // Flag and look flip together. Selected means white text on the friendship colour with the
        // tick shown; unselected means black text on white with the tick hidden. The confirm
        // button later reads the same BooleanRef.
        if (isFriendship.element) {
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.black
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)!!.visibility = View.GONE
        } else {
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.friendship
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)!!.visibility = View.VISIBLE
        }
        // All three shared flags are checked, not only this one, so the button stays bright while
        // any category remains selected.
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        }
    }

    // Toggles the relationship option; the send button is dimmed while nothing is selected.
    private fun onRelationshipSheetClick(
        isRelationship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragCompatibility: CompatibilityFragment,
        isFriendship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View
    ) {
        // Reached through the companion's onRequestSheetThirdClick; the look flips between the
        // relationship colour and white in the same way as the friendship card.
        if (isRelationship.element) {
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.black
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)!!.visibility =
                View.GONE
        } else {
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.reslationship
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)!!.visibility =
                View.VISIBLE
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        }
    }

    // Toggles the partnership option; the send button is dimmed while nothing is selected.
    private fun onPartnershipSheetClick(
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragCompatibility: CompatibilityFragment,
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        view: View
    ) {
        // Reached through the companion's onRequestSheetSecondClick; the card switches between the
        // partnership colour and white.
        if (isPartnership.element) {
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.black
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)!!.visibility =
                View.GONE
        } else {
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.partnership
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)!!.visibility =
                View.VISIBLE
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        }
    }

    private fun onDismissClick(dialogLayout: BottomSheetDialog, view: View) {
        dialogLayout.dismiss()
    }

    // Sends a request for every selected relation type and marks each one as pending.
    private fun onSendRequestClick(
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragCompatibility: CompatibilityFragment,
        contactResponse: ContactResponse,
        position: Int,
        view: View
    ) {
        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            dialogLayout.dismiss()
            fragCompatibility.getMProgressDialog().setStatus(fragCompatibility.requireActivity().getString(
                R.string.request_has_been_sent
            ))
            fragCompatibility.getMProgressDialog().showDialog(fragCompatibility.requireActivity())
            val senReq = SendRequest()
            senReq.sentTo = contactResponse.id.toString()
            val requestType: ArrayList<Int> = ArrayList()
            if (isFriendship.element) {
                requestType.add(Constant.FRIENDSHIP.toInt())
                contactResponse.friendship!!.status = Constant.REQUEST_PENDING
                firebaseRequestSent(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    "FRIENDSHIP",
                    "Main Screen"
                )
                cleverTapRequestSent(
                    BaseApplication.getInstance().cleverTapAPI,
                    "FRIENDSHIP", "Main Screen"
                )
            }
            if (isRelationship.element) {
                requestType.add(Constant.RELATIONSHIP.toInt())
                contactResponse.relationship!!.status = Constant.REQUEST_PENDING
                firebaseRequestSent(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    "RELATIONSHIP",
                    "Main Screen"
                )
                cleverTapRequestSent(
                    BaseApplication.getInstance().cleverTapAPI,
                    "RELATIONSHIP", "Main Screen"
                )
            }
            if (isPartnership.element) {
                requestType.add(Constant.PARTNERSHIP.toInt())
                contactResponse.partnership!!.status = Constant.REQUEST_PENDING
                firebaseRequestSent(
                    BaseApplication.getInstance().fireBaseAnalyticalAPI,
                    "PARTNERSHIP", "Main Screen"
                )
                cleverTapRequestSent(
                    BaseApplication.getInstance().cleverTapAPI,
                    "PARTNERSHIP", "Main Screen"
                )
            }
            senReq.requestType = requestType
            fragCompatibility.sendRequest(position, senReq, contactResponse)
        }
    }

    /**
     * Same toggle as onRequestSheetClick, for the friendship card of the received-request sheet;
     * the companion's onReceivedSheetOtherClick calls it.
     */
    private fun onReceivedSheetClick(
        isFriendship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragCompatibility: CompatibilityFragment,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View
    ) {
        if (isFriendship.element) {
            isFriendship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.black
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)!!.visibility = View.GONE
        } else {
            isFriendship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!
                .setTextColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.white
                    )
                )
            dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragCompatibility.requireActivity(),
                        R.color.friendship
                    )
                )
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselFriendship)!!.visibility = View.VISIBLE
        }
        if (!isFriendship.element && !isRelationship.element && !isPartnership.element) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        }
    }

    private fun onDismissSheetClick(dialogLayout: BottomSheetDialog, view: View) {
        dialogLayout.dismiss()
    }

    private fun onSendReceivedRequestClick(
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: CompatibilityFragment,
        partnerId: String,
        view: View,
    ) {
        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            dialogLayout.dismiss()

            // showing dialog
            fragment.mProgressDialog.setStatus(fragment.getString(R.string.request_has_been_sent))
            fragment.mProgressDialog.showDialog(fragment.requireActivity())

            // sending multi request
            val list = ArrayList<Int>()
            if (isFriendship.element) list.add(Constant.FRIENDSHIP.toInt())
            if (isRelationship.element) list.add(Constant.RELATIONSHIP.toInt())
            if (isPartnership.element) list.add(Constant.PARTNERSHIP.toInt())
            fragment.sendMultiRequest(partnerId, list)
        }
    }

    /**
     * Relationship toggle of the received-request sheet, reached through the companion's
     * onReceivedSheetAltClick.
     */
    private fun onRelationshipInviteClick(
        isRelationship: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: CompatibilityFragment,
        isFriendship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        view: View,
    ) {
        if (isRelationship.element) {
            isRelationship.element = false
            dialogLayout.findViewById<TextView>(R.id.tvRelationship)!!
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.white
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)!!.visibility = View.GONE
        } else {
            isRelationship.element = true
            dialogLayout.findViewById<TextView>(R.id.tvRelationship)!!
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.reslationship
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivSelRelationship)!!.visibility = View.VISIBLE
        }
        if (isFriendship.element == false
            && isRelationship.element == false
            && isPartnership.element == false
        ) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        }
    }

    /**
     * Partnership toggle of the received-request sheet. The companion's onReceivedSheetClick calls
     * this method, not the private method of that name.
     */
    private fun onPartnershipInviteClick(
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: CompatibilityFragment,
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        view: View,
    ) {
        if (isPartnership.element) {
            isPartnership.element = false
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.white
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)!!.visibility = View.GONE
        } else {
            isPartnership.element = true
            dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.white))
            dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!
                .setCardBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.partnership
                    ))
            dialogLayout.findViewById<AppCompatImageView>(R.id.ivselPartnership)!!.visibility = View.VISIBLE
        }
        if (isFriendship.element == false
            && isRelationship.element == false
            && isPartnership.element == false
        ) {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 0.5f
        } else {
            dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = 1f
        }
    }

    private fun onDismissInviteClick(dialogLayout: BottomSheetDialog, view: View) {
        dialogLayout.dismiss()
    }

    private fun onSendInviteClick(
        isFriendship: Ref.BooleanRef,
        isRelationship: Ref.BooleanRef,
        isPartnership: Ref.BooleanRef,
        dialogLayout: BottomSheetDialog,
        fragment: CompatibilityFragment,
        contactResponse: ContactResponse,
        view: View,
    ) {
        if (isFriendship.element || isRelationship.element || isPartnership.element) {
            dialogLayout.dismiss()
            val list = ArrayList<Int>()
            if (isFriendship.element) list.add(Constant.FRIENDSHIP.toInt())
            if (isRelationship.element) list.add(Constant.RELATIONSHIP.toInt())
            if (isPartnership.element) list.add(Constant.PARTNERSHIP.toInt())
            fragment.generateDynamicLink(
                contactResponse.name!!.trim(), list)
        }
    }

    /**
     * Withdraws the categories listed in sendRequest for this contact. On success all three
     * categories lose status, score id and score, whatever the list held, and the row is written
     * and redrawn. Every outcome hides the progress dialog.
     */
    fun cancelRequest(position: Int, sendRequest: SendRequest, contactResponse: ContactResponse) {
        WebService.instance.cancelRequest(sendRequest, object : RemoteCallback<ResponseBody?>() {
            override fun onSuccess(response: ResponseBody?) {
                mProgressDialog.hideDialog()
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

            override fun onFailed(message: String, errorCode: Int) {
                mProgressDialog.hideDialog()
            }

            override fun onUnauthorized(message: String) {
                mProgressDialog.hideDialog()
                setDialogFor("SessionExpired")
            }

            override fun onFiveHundredServerError(errorCode: Int) {
                mProgressDialog.hideDialog()
                // The retry repeats the cancel with the same row, request and contact.
                this@CompatibilityFragment.showAPIFailError {
                    cancelRequest(position, sendRequest, contactResponse)
                }
            }

            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                mProgressDialog.hideDialog()
                Log.d("onUnExpectedError", message)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                mProgressDialog.hideDialog()
            }
        })
    }

    /**
     * connectionId is the match id as text. On success the row at position is removed from the
     * match adapter. Only a transport failure tells the user, with a toast of the throwable's
     * message, which is forced non-null.
     */
    private fun deleteCompatibility(position: Int, connectionId: String) {
        WebService.instance
            .deleteCompatibility(connectionId, object : RemoteCallback<Message?>() {
                override fun onSuccess(response: Message?) {
                    compMatchAdapter.removeItem(position)
                }

                override fun onFailed(message: String, errorCode: Int) {}
                override fun onFiveHundredServerError(errorCode: Int) {}
                override fun onUnauthorized(message: String) {}
                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("onUnExpectedError", message)
                }

                override fun onFailure(call: Call<Message?>, t: Throwable) {
                    Utils.toast(requireActivity(), t.message!!)
                }
            })
    }

    // Sends a single phone number or e-mail to the server for syncing
    fun fetchSingleContact(contact: String, type: String) {
        val numbers = ArrayList<String>()
        val emails = ArrayList<String>()
        // Any value containing "@" is sent as an e-mail and everything else as a phone number, so
        // only one of the two lists is non-empty.
        if (contact.contains("@")) {
            emails.add(contact)
        } else {
            numbers.add(contact)
        }
        val request = SyncContactRequest()
        PreferenceHelper.getInstance().isContactSync
        request.numbers = numbers
        request.emails = emails
        if (NetInfo.isInternetConnected(requireActivity())) {
            // The raw contact goes along so that a server-error retry can send it again.
            WebService.getInstance().syncContact(request, FetchSingleContactCallback(type, this, contact))
        } else {
            // Offline, the retry dialog repeats the whole call; setReceviceRequest passes the
            // sender's user id as type.
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    fetchSingleContact(contact, type)
                }
            })
        }
    }

    /*Search Conatct Name */
    private fun filter(models: List<ContactResponse>, query: String): List<ContactResponse> {
        // Each search logs the searched-from event here and again in filterMatch, so one query
        // produces two events for each analytics service.
        firebaseSearchedFrom(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Main Screen") //firebase
        cleverTapSearchedFrom(BaseApplication.getInstance().cleverTapAPI, "Main Screen") //clevertap
        // Case-insensitive substring test in list order: both sides are lowercased, and contacts
        // without a name never match. Example: the query "SKY" keeps a contact named "Blue Sky"
        // and drops "Sun".
        val filteredModeList = ArrayList<ContactResponse>()

        var model: ContactResponse?
        for (i in models.indices) {
            model = models[i]
            if (model.name != null) {
                val text = model.name!!.toLowerCase()
                if (text.contains(query.toLowerCase())) {
                    filteredModeList.add(model)
                }
            }
        }
        return filteredModeList
    }

    /* Match Name Searched*/
    private fun filterMatch(models: List<CompMatchResult>, query: String): List<CompMatchResult> {
        // Same test for manual matches, on the connection's name. The connection itself is forced
        // non-null, so a match without one throws.
        firebaseSearchedFrom(BaseApplication.getInstance().fireBaseAnalyticalAPI, "Main Screen") //firebase
        cleverTapSearchedFrom(BaseApplication.getInstance().cleverTapAPI, "Main Screen") //clevertap
        val filteredModeList = ArrayList<CompMatchResult>()

        var model: CompMatchResult
        for (i in models.indices) {
            model = models[i]
            if (model.connection!!.name != null) {
                val text = model.connection!!.name!!.toLowerCase()
                if (text.contains(query.toLowerCase())) {
                    filteredModeList.add(model)
                }
            }
        }
        return filteredModeList
    }

    /**
     * Kept so filterSearch can detach the previous watcher. setAllData calls filterSearch on every
     * load, and without the removal each reload would add another watcher and run the filter once
     * more per change.
     */
    private var searchWatcher: DelayTextWatcher? = null

    /**
     * Binds the delayed search to the field, first detaching the watcher left by the previous
     * call.
     */
    private fun filterSearch() {
        val edtSearch = view!!.findViewById<AppCompatEditText>(R.id.edtSearch)
        searchWatcher?.let { edtSearch.removeTextChangedListener(it) }
        val watcher = object:DelayTextWatcher(){
            // Reads the field's text at the moment the delay ends, not the text that started it.
            override fun onDelayElapsed() {
                filterText(view!!.findViewById<AppCompatEditText>(R.id.edtSearch).text.toString())
            }
        }
        searchWatcher = watcher
        edtSearch.addTextChangedListener(watcher)
    }
   /**
    * Empty text restores both full lists, clears the search term and shows the request cards. Any
    * other text hides the request cards and replaces both lists with their filtered copies. The
    * match list is touched only once its adapter exists.
    */
   private fun filterText(newText:String){
       if (newText.isEmpty()) {
           view!!.findViewById<LinearLayout>(R.id.linearReqRec).visibility = View.VISIBLE
           taraakaContactAdapter!!.setDataSearch(null)
           taraakaContactAdapter!!.addItemsWithClear(finalList)
           if (::compMatchAdapter.isInitialized) {
               compMatchAdapter.setDataSearch(null)
               compMatchAdapter.addItemsWithClear(matchList)
           }
       } else {
           val filteredModeList = filter(finalList, newText)
           view!!.findViewById<LinearLayout>(R.id.linearReqRec).visibility = View.GONE
           taraakaContactAdapter!!.setFilter(filteredModeList)
           // The term is passed lowercased, matching how filter compares.
           taraakaContactAdapter!!.setDataSearch(newText.toLowerCase())
           val filteredModeListMatch = filterMatch(matchList, newText)
           if (::compMatchAdapter.isInitialized) {
               compMatchAdapter.setFilter(filteredModeListMatch)
               compMatchAdapter.setDataSearch(newText.toLowerCase())
           }
       }
   }
    /**
     * Builds a Branch share link carrying this user's username, id and referral key, plus the
     * requested categories. The loader shown first is hidden by shareUrl on success, on a link
     * error, or when building throws.
     */
    private fun generateDynamicLink(name:String,type: ArrayList<Int>){
        try {
            showLoadingWithOutCheck()
            val mUserRef = PreferenceHelper.getInstance().user.username
            val metaData = HashMap<String,String>()
            metaData.put(Constant.KEY_REF_PHONE_NO, mUserRef)
            metaData.put(Constant.KEY_REF_USER_ID, PreferenceHelper.getInstance().user.id.toString())
            metaData.put(Constant.KEY_TYPE, Constant.KEY_COMPATIBILITY_REQUEST)
            // The list is stored in its toString form, so a list of 1 and 3 is sent as "[1, 3]".
            metaData.put(Constant.REQUEST_TYPE,type.toString())
            metaData.put(Constant.KEY_REF_REFERRAL_CODE, PreferenceHelper.getInstance().userKey)
            val buo = BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setCanonicalIdentifier("item/valvinex")
                .addContentMetadata(metaData)
            val lp = LinkProperties()
                .setChannel(Constant.KEY_REF_CHANNEL_ANDROID)
                .setFeature(Constant.KEY_REF_FEATURE_SHARING)


            // The URL arrives later in this callback; the share chooser opens only when no error
            // is reported.
            buo.generateShortUrl(requireActivity(), lp) { url, error ->
                if (error == null) {
                    shareUrl(name,url,type)
                } else {
                    hideLoading(this@CompatibilityFragment)
                }
            }
        }catch (e:UnsupportedEncodingException) {
            // Both catch paths only hide the loader and print the trace.
            hideLoading(this)
            e.printStackTrace()
        } catch (e:Exception) {
            hideLoading(this)
            e.printStackTrace()
        } }
    /**
     * Reads stored Valvinex contacts (flag true) and rebuilds the main list. With contacts present
     * it starts, in this order, the accepted-request load, the received-request load, the list
     * fill and the manual-match load; the three network loads finish independently.
     */
    private fun getAllValvinexContacts() {
        COUNT_TRY++
        ContactData.GetValvinexContacts(true, object : OnDataBaseOpration
        {
            override fun onSuccess() {}

            override fun onFail() {}

            override fun onSuccessWithData(cardsList: List<Any>)
            {
                finalList.clear()
                // The store result is cast unchecked to the contact type and copied into
                // finalList, replacing the previous rows.
                finalList.addAll(cardsList as ArrayList<ContactResponse>)

                // An empty store leads to the polling below instead of any network load.
                if (finalList.isNotEmpty())
                {
                    if (finalList.size > 1) {
                        // A single-element list skips the comparator, which is built with this
                        // fragment.
                        finalList.sortWith(ContactSortComparator(this@CompatibilityFragment))
                    }

                    acceptedMatchRequest(false)

                    receviceMatchRequest()

                    // The list fills before the manual matches are requested.
                    setAllData()
                    getCompatibilityUsers()
                }
                else
                {
                    // Polls the local store until Valvinex contacts appear. COUNT_TRY is raised
                    // before this check, so the first call runs with 1 and up to 10 retries are
                    // scheduled one second apart. The 11th empty load gives up and shows whatever
                    // data exists.
                    if (COUNT_TRY <= 10) {
                        val handlerValvinex = Handler()
                        handlerValvinex.postDelayed({ getAllValvinexContacts() },1000)
                    }else{
                        setAllData()
                        getCompatibilityUsers()

                    }
                }
            }
        }).execute()
    }

    // Loads the contact names for the accepted match requests
    private fun getContacts(isModifyData: Boolean){
        val sentToArray = arrayListOf<Int>()

        for(data in acceptedList)
        {
            // Collects recipient ids for the store query. Each sentTo is forced and parsed as Int,
            // so a missing or non-numeric id throws before the query runs.
            sentToArray.add(data.sentTo!!.toInt())
        }

        ContactData.GetContacts(sentToArray,object:OnDataBaseOpration{
            override fun onSuccess() {

            }

            override fun onFail() {

            }

            override fun onSuccessWithData(cardsList: List<Any>) {
                var dataList = cardsList as ArrayList<ContactResponse>

                // Every stored contact is compared with every accepted request by id text, and a
                // match copies the contact's name in; requests without a stored contact keep their
                // name.
                for (i in 0 until dataList.size) {
                    for (j in 0 until acceptedList.size) {
                        if (dataList[i].id!!.toString() == acceptedList[j].sentTo)
                            acceptedList[j].name = dataList[i].name!!
                    }
                }

                // Order matters: the sent stack is built from the named list, contacts with the
                // same phone are then synced without the loader, and the spinner stops last.
                showRequestResponse(acceptedList)

                //set Update Match Request Data
                updateIfExists(acceptedList)

                showContactLoader(false)
            }
        }).execute()
    }

    private fun getContactsNonValvinex()
    {
        ContactData.GetContactsNonValvinex(false,object:OnDataBaseOpration{
            override fun onSuccess() {

            }
            override fun onFail() {
            }

            override fun onSuccessWithData(cardsList: List<Any>)
            {
                // This divider marks where the non-Valvinex contacts start. It and the contacts
                // after it are appended to the end of finalList, after the Valvinex entries already
                // there.
                finalList.add(ContactResponse().apply {
                    divider = true
                })
                finalList.addAll(cardsList as ArrayList<ContactResponse>)

                setAllData()
            }
        }).execute()
    }


    /**
     * Configures the sent-request stack. It needs adapterRequest already set, which
     * showRequestResponse does before calling here. Cards stack from the bottom with three
     * visible, swipe only horizontally with a 0.3 swipe threshold, and tilt up to 20 degrees.
     */
    private fun initialize() {
        // Set up the CardStackLayoutManager
        managerRequest = CardStackLayoutManager(context, object : CardStackListener {
            override fun onCardDragging(direction: Direction?, ratio: Float) {
            }

            override fun onCardSwiped(direction: Direction?) {
            }

            override fun onCardRewound() {
            }

            override fun onCardCanceled() {
            }

            override fun onCardAppeared(view: View?, position: Int) {
            }

            // Hides the stack when the leaving card is the last one: with 4 cards, position 3
            // leaving makes 4 == 3 + 1.
            override fun onCardDisappeared(view: View?, position: Int) {
                if (adapterRequest!!.itemCount == position + 1) {
                    this@CompatibilityFragment.view!!.findViewById<CardStackView>(R.id.cardStackView).visibility = View.GONE
                }
            }
        })

        managerRequest!!.setStackFrom(StackFrom.Bottom)
        managerRequest!!.setVisibleCount(3) //consist of 3 cards only
        managerRequest!!.setTranslationInterval(4.0f)
        managerRequest!!.setScaleInterval(0.95f)
        managerRequest!!.setSwipeThreshold(0.3f)
        managerRequest!!.setMaxDegree(20.0f)
        managerRequest!!.setDirections(Direction.HORIZONTAL)
        managerRequest!!.setCanScrollHorizontal(true)
        managerRequest!!.setCanScrollVertical(false)
        managerRequest!!.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        managerRequest!!.setOverlayInterpolator(LinearInterpolator())

        view!!.findViewById<CardStackView>(R.id.cardStackView).layoutManager = managerRequest
        view!!.findViewById<CardStackView>(R.id.cardStackView).visibility = View.VISIBLE
        view!!.findViewById<CardStackView>(R.id.cardStackView).adapter = adapterRequest

        val itemAnimator = view!!.findViewById<CardStackView>(R.id.cardStackView).itemAnimator
        // Turning off change animations keeps an updated card from cross-fading in place.
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        // The label counts both full lists, including requests without a phone, which get no card.
        val count = receviceList.size + acceptedList.size
        view!!.findViewById<AppCompatTextView>(R.id.tvRequestActivites).text = getString(R.string.recent_activities, count.toString())

    }

    /*match data contact list*/
    private fun matchData(position:Int, i: Int): ContactResponse {
        val res = Ref.ObjectRef<ContactResponse>()
        res.element = ContactResponse()
        ContactData.matchSingleContact(i, MatchDataCallback(res,this@CompatibilityFragment,position)).execute()
        return res.element as ContactResponse
    }

    // Asks for contact sync on the first touch while contacts are not synced yet
    private fun onContactSyncTouch(view: View, event: MotionEvent): Boolean {
        // Only a finger-down counts, and only while contacts are unsynced; once they are synced
        // the touch does nothing extra.
        if (event.action == MotionEvent.ACTION_DOWN && !PreferenceHelper.getInstance().isContactSync) {
            hideKeyboard()
            setDialogFor("SyncContact")
            bottomDailog()
        }
        // Returning false leaves the touch unconsumed, so the field still handles it as usual.
        return false
    }


    /**
     * Sends a request and, on success, marks the contact as sent. The else-if chain updates only
     * the first listed type, in the order friendship, relationship, partnership: a request for
     * friendship and partnership marks friendship only. The new RelationType replaces the old
     * object, dropping its score and ids.
     */
    internal fun sendRequest(position: Int, request: SendRequest, contactResponse: ContactResponse) {
        WebService.getInstance().sendRequest(request,
            object : RemoteCallback<RequestStatusResponse>() {
                override fun onSuccess(response: RequestStatusResponse?) {
                    mProgressDialog.hideDialog()
                    try {
                        if (request.requestType?.contains(Constant.FRIENDSHIP.toInt()) == true) {
                            val friendShip = RelationType()
                            friendShip.status = Constant.CONTACT_SENT
                            contactResponse.friendship = friendShip
                        } else if (request.requestType?.contains(Constant.RELATIONSHIP.toInt()) == true) {
                            val relationShip = RelationType()
                            relationShip.status = Constant.CONTACT_SENT
                            contactResponse.relationship = relationShip
                        } else if (request.requestType?.contains(Constant.PARTNERSHIP.toInt()) == true) {
                            val partnership = RelationType()
                            partnership.status = Constant.CONTACT_SENT
                            contactResponse.partnership = partnership
                        }
                        updateSingleContact(position, contactResponse)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(message: String, errorCode: Int) {
                    mProgressDialog.hideDialog()
                    // Refused and failed calls show an alert; the server-error callback only hides
                    // the dialog.
                    showAlertDialog(requireActivity(), getString(R.string.send_request_fail))
                }

                override fun onFailure(call: Call<RequestStatusResponse>, t: Throwable) {
                    mProgressDialog.hideDialog()
                    showAlertDialog(requireActivity(), getString(R.string.send_request_fail))
                }

                override fun onUnauthorized(message: String) {
                    mProgressDialog.hideDialog()
                    setDialogFor("SessionExpired")
                    bottomSheetShowMessage(message)
                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                    mProgressDialog.hideDialog()
                    showAlertDialog(requireActivity(), message)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    mProgressDialog.hideDialog()
                }
            })

    }


    /**
     * Refills the adapter from finalList and shows the list layout. Any exception, for example
     * from a missing view, is printed and the remaining steps are skipped.
     */
    private fun setAllData() {
        try {
            taraakaContactAdapter!!.removeAll()
            taraakaContactAdapter!!.addItems(finalList)
            // A new layout manager is attached on each fill.
            view?.findViewById<RecyclerView>(R.id.rvValvinexContacts)!!.layoutManager = LinearLayoutManager(activity)
            view?.findViewById<RecyclerView>(R.id.rvValvinexContacts)!!.isNestedScrollingEnabled = false
            // showHide turns the spinner on and the next call turns it off, so the net result is
            // the contact layout with no spinner.
            showHide(SHOW_CONTACTS)
            showContactLoader(false)
            showCustomProgress(false)
            // Re-attaches the search watcher each time, replacing the previous one.
            filterSearch()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call makes a new, empty adapter, so refreshData shows no rows until the next load fills
     * it.
     */
    private fun setContactAdapter() {
        taraakaContactAdapter =
            ValvinexContactAdapter(context!!, this, true)
        view?.findViewById<RecyclerView>(R.id.rvValvinexContacts)!!.adapter = taraakaContactAdapter
    }

    /**
     * Reports first use to the server. On success only the received requests are reloaded, and the
     * response body is not read. Offline, a retry dialog repeats the call.
     */
    internal fun setFirstAttempt() {
        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.getInstance().firstUsage(object : RemoteCallback<FirstUsage>() {
                override fun onSuccess(response: FirstUsage?) {
                    receviceMatchRequest()
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showAPIFailError(
                        this@CompatibilityFragment,
                        Callable { setFirstAttempt() }
                    )
                }

                override fun onFailed(message: String, errorCode: Int) {

                }

                override fun onUnauthorized(message: String) {
                    setDialogFor("SessionExpired")
                }

                override fun onFailure(call: Call<FirstUsage>, t: Throwable) {

                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                }
            })
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    setFirstAttempt()
                }

            })
        }
    }

    /**
     * Fetches received requests. On success the list, forced non-null, replaces receviceList, and
     * getContacts() fills sender names before the stack is rebuilt.
     */
    internal fun receviceMatchRequest() {
        WebService.getInstance()
            .receviceMatchRequest(object : RemoteCallback<ArrayList<ReceiveRequest>>() {
                override fun onSuccess(response: ArrayList<ReceiveRequest>?) {
                    setReceviceList(response!!)
                    getContacts()
                }

                override fun onFailed(message: String, errorCode: Int) {

                }

                override fun onFailure(
                    call: Call<ArrayList<ReceiveRequest>>,
                    t: Throwable
                ) {
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showContactLoader(false)
                    showAPIFailError(
                        this@CompatibilityFragment,
                        Callable { receviceMatchRequest() }
                    )
                }

                override fun onUnauthorized(message: String) {
                    setDialogFor("SessionExpired")
                }

                override fun onUnExpectedError(
                    errorCode: Int,
                    message: String,
                    blockTime: String
                ) {
                    Log.d("onUnExpectedError", message)
                }

            })
    }

    /**
     * Only requests with a phone become cards, but every request updates its matching contact row.
     * The whole body runs in a try, so a forced null, such as a request with neither phone nor
     * e-mail, stops the rest and is only printed.
     */
    private fun setReceviceRequest(receiveRequests: ArrayList<ReceiveRequest>) {
        try {
            var receiveRequestFiltered = arrayListOf<ReceiveRequest>()
            for (i in receiveRequests.indices) {
                if (receiveRequests.get(i).phone != null) {
                    receiveRequestFiltered.add(receiveRequests.get(i))
                }
            }
            if (receiveRequestFiltered.size > 0) {
                view?.findViewById<FrameLayout>(R.id.frameReceive)!!.visibility = View.VISIBLE
                var contactResponse: com.valvinex.app.compatibility.pojo.ContactResponse? = null
                var position: Int? = null
                // For each request, a known sender's row gets the received status and request id
                // for its category and is then written to the store. An unknown sender is looked
                // up on the server by phone, unless that is this user's own phone, or else by
                // e-mail.
                for (x in receiveRequests.indices) {
                    position = taraakaContactAdapter!!.getPositionFromUserID(receiveRequests[x].sentBy!!)
                    contactResponse =
                        taraakaContactAdapter!!.getContactFromUserID(receiveRequests[x].sentBy!!)
                    if (position != null && contactResponse != null) {

                        // Type compares are case-sensitive; a type matching none of the three
                        // still writes the unchanged row.
                        if (receiveRequests[x].requestType.equals(Constant.FRIENDSHIP)) {
                            contactResponse!!.friendship!!.status = Constant.REQUEST_RECEVIED
                            contactResponse!!.friendship!!.requestId = receiveRequests.get(x).id
                        } else if (receiveRequests.get(x).requestType.equals(Constant.RELATIONSHIP)) {
                            contactResponse!!.relationship!!.status = Constant.REQUEST_RECEVIED
                            contactResponse!!.relationship!!.requestId = receiveRequests.get(x).id
                        } else if (receiveRequests.get(x).requestType.equals(Constant.PARTNERSHIP)) {
                            contactResponse!!.partnership!!.status = Constant.REQUEST_RECEVIED
                            contactResponse!!.partnership!!.requestId = receiveRequests.get(x).id
                        }
                        updateSingleContact(position, contactResponse)

                    } else if (receiveRequests.get(x).phone != null) {
                        if (receiveRequests.get(x).phone != PreferenceHelper.INSTANCE!!.user.phone) {
                            fetchSingleContact(
                                receiveRequests[x].phone!!,
                                receiveRequests[x].sentBy!!
                            )
                        }
                    } else {
                        fetchSingleContact(receiveRequests.get(x).email!!, receiveRequests[x].sentBy!!)
                    }
                }
                // The adapter gets the filtered list. Accept shows the calculate dialog before
                // calling acceptRejectRequest, ignore calls it directly, and block stores the card
                // and sets "CardBlock" before the confirmation sheet.
                adapterReceive = ReceivedValvinexAdapter(receiveRequestFiltered, object :
                    AcceptRejectCallBack {
                    override fun onAccept(position: Int, receiveRequest: ReceiveRequest) {
                        getMCalculateProgressDialog().showDialog(requireActivity())
                        acceptRejectRequest(
                            receiveRequest.phone!!,
                            receiveRequest.sentBy!!,
                            receiveRequest.id.toString(),
                            receiveRequest.requestType!!,
                            getACCEPT()
                        )
                    }

                    override fun onIgnore(position: Int, receiveRequest: ReceiveRequest) {
                        acceptRejectRequest(
                            receiveRequest.phone!!,
                            receiveRequest.sentBy!!,
                            receiveRequest.id.toString(),
                            receiveRequest.requestType!!,
                            getREJECT()
                        )
                    }

                    override fun onBlockFromCard(position: Int, receiveRequest: ReceiveRequest) {
                        setReceiveRequestCard(receiveRequest)
                        setDialogFor("CardBlock")
                        bottomSheetShowMessage(getString(R.string.block_msg))
                    }

                    // Opens the category sheet for the sender, passing the received request so
                    // categories already in progress are hidden.
                    override fun onRequestToRecieve(acceptedRequest: ReceiveRequest) {
                        com.valvinex.app.firebase.analytics.clickRequest(
                            BaseApplication.getInstance().getFireBaseAnalyticalAPI()
                        )
                        com.valvinex.app.clevertap.clickRequest(
                            BaseApplication.getInstance().getCleverTapAPI()
                        )
                        bottomSheetToRequestAndRecieved(
                            acceptedRequest.sentBy.toString(),
                            acceptedRequest.name.toString(),
                            null,
                            acceptedRequest
                        )
                    }

                    override fun onRequestFromCard(position: Int, receiveRequest: ReceiveRequest) {
                    }
                }, this)
                managerRecevice = CardStackLayoutManager(context, object :
                    CardStackListener {
                    override fun onCardDragging(direction: Direction?, ratio: Float) {
                    }

                    override fun onCardSwiped(direction: Direction?) {

                    }

                    override fun onCardRewound() {
                    }

                    override fun onCardCanceled() {
                    }

                    override fun onCardAppeared(view: View?, position: Int) {
                    }

                    // Hides the received stack once its last card leaves, by the same position + 1
                    // test as the sent stack.
                    override fun onCardDisappeared(view: View?, position: Int) {
                        if (getAdapterReceive()!!.getItemCount() == position + 1) {
                            requireView().findViewById<CardStackView>(R.id.cardStackViewRecieved).visibility = View.GONE
                        }
                    }

                })
                managerRecevice!!.setStackFrom(StackFrom.Bottom)
                managerRecevice!!.setVisibleCount(3)
                managerRecevice!!.setTranslationInterval(4.0f)
                managerRecevice!!.setScaleInterval(0.95f)
                managerRecevice!!.setSwipeThreshold(0.3f)
                managerRecevice!!.setMaxDegree(20.0f)
                managerRecevice!!.setDirections(Direction.HORIZONTAL)
                managerRecevice!!.setCanScrollHorizontal(true)
                managerRecevice!!.setCanScrollVertical(false)
                managerRecevice!!.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
                managerRecevice!!.setOverlayInterpolator(LinearInterpolator())
                view?.findViewById<CardStackView>(R.id.cardStackViewRecieved)!!.layoutManager = managerRecevice
                view?.findViewById<CardStackView>(R.id.cardStackViewRecieved)!!.visibility = View.VISIBLE
                view?.findViewById<CardStackView>(R.id.cardStackViewRecieved)!!.adapter = adapterReceive
                val itemAnimator: androidx.recyclerview.widget.RecyclerView.ItemAnimator? =
                    view?.findViewById<CardStackView>(R.id.cardStackViewRecieved)!!.itemAnimator
                if (itemAnimator is DefaultItemAnimator) {
                    itemAnimator.supportsChangeAnimations = false
                }


            } else {
                view?.findViewById<FrameLayout>(R.id.frameReceive)!!.visibility = View.GONE
            }

            // final activites count
            val totalActivitiesCount = receviceList.size + acceptedList.size
            view?.findViewById<AppCompatTextView>(R.id.tvRequestActivites)!!.text =
                getString(R.string.recent_activities, totalActivitiesCount.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    private var contactDialog: Dialog? = null
    private var isContactSuccess = false
    private var contactLoader = false
    /** The user whose invite row changeMessage updates; nothing sets it yet. */
    private var currentClickedUserId: String? = null

    /**
     * The request sheets send friendship straight away through this: to a listed contact, whose
     * row at position is then updated, or to a partner id alone.
     */
    private val presenter = object {
        fun sendFriendship(contactResponse: ContactResponse, position: Int) = sendRequest(position,
            SendRequest().apply { sentTo = "${contactResponse.id}"; requestType = arrayListOf(Constant.FRIENDSHIP.toInt()) }, contactResponse)
        fun requestFriendship(partnerId: String) = sendMultiRequest(partnerId, arrayListOf(Constant.FRIENDSHIP.toInt()))
    }

    /** The invite sheet's form: one request of type to the contact with this id. */
    private fun sendRequest(phone: String, userId: String, type: String) = sendMultiRequest(userId, arrayListOf(type.toInt()))

    /** Reads the device contacts into the store afresh; the store then syncs them with the server. */
    private fun readCOntact() = DeleteAllContact()

    /** Refreshes the synced contacts from the server, as onSync does after reading them. */
    private fun syncContact() = syncContactOnServer(ArrayList(), null, false)

    private fun showProgressLoading(fragment: CompatibilityFragment) = showLoadingWithOutCheck(fragment)

    /** Sends a request of this fragment's type to partnerId; flag is not read. */
    private fun sendRequestOnServer(flag: String, partnerId: String?) = sendMultiRequest(partnerId.orEmpty(), arrayListOf(type))

    /** Shares an invite link to the app with the contact of this phone; this user is the referrer. */
    private fun shareValvinexApp(sentFrom: String?, phone: String) = generateDynamicLink(phone, ArrayList())

    /**
     * Plain message with an OK button that only closes the dialog.
     */
    private fun showAlertDialog(activityContext: Context, message: String) {
        AlertDialog.Builder(activityContext).setMessage(message).setPositiveButton(R.string.ok, null).show()
    }

    fun RSPMessageCalback() {}

    fun getLayoutId(): Int {
        return R.layout.tab_compatibility
    }

    fun setupView(inflatedView: View) {
        getCompatibilityUsers()
    }

    /**
     * response and results are forced non-null. A non-empty list shows the section header and
     * divider and gets a new adapter over the response's own list. An empty list hides header and
     * divider but leaves any earlier adapter in place.
     */
    private fun setUsers(response:CompMatchResponse?) {
        if(response!!.results!!.isNotEmpty()){
            try {
                requireView().findViewById<AppCompatTextView>(R.id.tvActionTitle).visibility=VISIBLE
                requireView().findViewById<View>(R.id.viewAddedBy).visibility=VISIBLE
                // Adapter errors are printed and leave the header visible.
                compMatchAdapter = CompMatchAdapter(response.results!! as ArrayList<CompMatchResult>, this)
                requireView().findViewById<RecyclerView>(R.id.rvValvinexContactsManual).layoutManager = LinearLayoutManager(requireContext())
                requireView().findViewById<RecyclerView>(R.id.rvValvinexContactsManual).adapter = compMatchAdapter
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else {
            requireView().findViewById<AppCompatTextView>(R.id.tvActionTitle).visibility=GONE
            requireView().findViewById<View>(R.id.viewAddedBy).visibility=GONE
        }
    }

    /**
     * Opens the system's new-contact screen on API 19 and above, and the home screen below that.
     * If no activity can be started, an alert asks the user to create the contact by hand; its
     * button only closes it.
     */
    private fun openContactPage() {
        try {
            val intent: Intent
            intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
            } else {
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            }
            startActivity(intent)
        } catch (e: Exception) {
            val builder1 = AlertDialog.Builder(requireActivity())
            builder1.setMessage("Can't open contact page.\nPlease create contact manually")
            builder1.setCancelable(true)
            builder1.setPositiveButton("Create") { dialog, _ -> dialog.cancel() }
            val alert11 = builder1.create()
            alert11.show()
        }
    }

    /**
     * Hides the loader, then joins the chosen category names with commas in list order, the last
     * one without a trailing comma. Friendship and partnership give the friendship label, a comma,
     * then the business label. Ids other than the three are skipped.
     */
    private fun shareUrl(name: String, url: String, list: ArrayList<Int>) {
        var requestType = ""

        hideLoading(this)
        if (list.size > 0) {
            var i = 0
            val size: Int = list.size

            while (i < size) {

                if (list[i] == Constant.FRIENDSHIP.toInt()) {
                    requestType = if (list.size - 1 == i) {
                        requestType.plus(getString(R.string.friendship))
                    } else {
                        requestType.plus(getString(R.string.friendship)).plus(",")
                    }
                } else if (list[i] == Constant.RELATIONSHIP.toInt()) {
                    requestType = if (list.size - 1 == i) {
                        requestType.plus(getString(R.string.romance))
                    } else {
                        requestType.plus(getString(R.string.romance)).plus(",")
                    }
                } else if (list[i] == Constant.PARTNERSHIP.toInt()) {
                    requestType = if (list.size - 1 == i) {
                        requestType.plus(getString(R.string.business))
                    } else {
                        requestType.plus(getString(R.string.business)).plus(",")
                    }
                }

                i++
            }
        }

        // The text is the invite string with name and categories, a newline, then the link,
        // offered through the system share chooser.
        val msg = getString(R.string.match_invite, name, requestType) + "\n" + url
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, msg)
        shareVia(BaseApplication.instance.fireBaseAnalyticalAPI, "Social", PreferenceHelper.instance.user)
        shareVia(BaseApplication.instance.cleverTapAPI, "Social")
        startActivity(Intent.createChooser(intent, getString(R.string.share_vai)))
    }

    /**
     * Handles a sheet's button by dialogFor. Offline it only shows the internet dialog, whose
     * retry does nothing. The sync prompt marks the contact FAQ as seen and either opens the
     * new-contact screen (already synced) or starts a sync; the other values send a request,
     * block, or block and leave for the id in request.
     */
    @SuppressLint("MissingPermission")
    fun bootomSheet_ButtonClick(len: String?, request: String?, type: String?) {
        if (!BaseApplication.instance.isNetworkConnected) {
            NetInfo.showInterNetDialog( requireActivity(), OnRetryClicked {})
            return
        }

        if (dialogFor == "SYNC_CONTACT") {
            PreferenceHelper.instance.contactFaq = true
            if (PreferenceHelper.instance.contactSync) {
                openContactPage()
            } else {
                // Both start at once: the delete, insert and sync chain, and a separate sync with
                // an empty list.
                readCOntact()
                syncContact()
            }
        } else if (dialogFor == "RequestResponse") {
            showProgressLoading(this)
            // request carries the partner id; a null id goes out as an empty string through
            // sendRequestOnServer.
            sendRequestOnServer("false", request)
        } else if (dialogFor == "CardRequestResponse" || dialogFor=="sendRequest") {
            hideLoading(this)
        } else if (dialogFor == "BlockAndLeave") {
            blockAndLeaveOnServer(request)
        } else if (dialogFor == "CardBlockAccept" || dialogFor == "CardBlockDecline") {
            // Blocks the user whose id is in request, through the extension at the end of this
            // file.
            WebService.instance.getUserInfoFromID(this, request)
        }

    }
    /**
     * Sends a one-id list with the flag true; the callback gets this fragment and a remover with
     * no overrides. The loader appears only when dialogFor is "BlockAndLeave", which holds on both
     * paths that call this.
     */
    private fun blockAndLeaveOnServer(request: String?){
        val listIds = ArrayList<String?>()
        listIds.add(request)
        WebService.instance.blockAndLeave(listIds,true, BlockCallback(this, object : OnRemoveContact{

        }))
        if(dialogFor=="BlockAndLeave"){
            showProgressLoading(this)
        }
    }

    /**
     * Toggles only the floating loader; the contact list stays visible in both cases.
     */
    private fun showCustomProgress(show: Boolean) {
        if (show) {
            requireView().findViewById<FrameLayout>(R.id.fabLoader).visibility = VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvValvinexContacts).visibility=VISIBLE
        } else {
            requireView().findViewById<FrameLayout>(R.id.fabLoader).visibility = GONE
            requireView().findViewById<RecyclerView>(R.id.rvValvinexContacts).visibility=VISIBLE
        }
    }

    /**
     * The three layouts are exclusive: exactly one shows for each known flag, and an unknown flag
     * changes nothing. Only the contacts state turns the refresh spinner on.
     */
    private fun showHide(flag: Int) {
        if (flag == SHOW_PENDING) {
            requireView().findViewById<LinearLayout>(R.id.llSyncPending).visibility = VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llSyncProgress).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.llTaarakContact).visibility = GONE
            showContactLoader(false)
        } else if (flag == SHOW_LOADER) {
            requireView().findViewById<LinearLayout>(R.id.llSyncPending).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.llSyncProgress).visibility = VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llTaarakContact).visibility = GONE
            showContactLoader(false)
        } else if (flag == SHOW_CONTACTS) {
            requireView().findViewById<LinearLayout>(R.id.llSyncPending).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.llSyncProgress).visibility = GONE
            requireView().findViewById<LinearLayout>(R.id.llTaarakContact).visibility = VISIBLE
            showContactLoader(true)
        }
    }

    /**
     * The sent stack appears when at least one request has a phone, but unlike the received stack,
     * its adapter gets the full list.
     */
    private fun showRequestResponse(acceptRequests: ArrayList<AcceptedMatchResponse>){
        try {
            val phoneNumberList = ArrayList<AcceptedMatchResponse>()
            for(i in acceptRequests.indices){
                if (acceptRequests[i].phone != null) {
                    phoneNumberList.add(acceptRequests[i])
                }
            }
            if(phoneNumberList.size>0){
                requireView().findViewById<FrameLayout>(R.id.frameSent).visibility=VISIBLE
                adapterRequest =
                        RequestValvinexAdapter(acceptRequests,object :ViewScoreCallback{
                            // Stores the card and sets "CardBlockAccept" before the block sheet,
                            // so the confirmation blocks the card's recipient.
                            override fun onBlockFromCard(acceptedRequest: AcceptedMatchResponse) {
                                acceptRequestCard=acceptedRequest
                                dialogFor = "CardBlockAccept"
                                bottomSheetShowMessage(getString(R.string.block_msg))
                            }

                            override fun onRequest(
                                acceptedRequest: AcceptedMatchResponse
                            ) {
                                // Logs the request tap, then opens the category sheet with the
                                // recipient as partner id.
                                clickRequest(BaseApplication.instance.fireBaseAnalyticalAPI)
                                clickRequest(BaseApplication.instance.cleverTapAPI)

                                bottomSheetToRequestAndRecieved(
                                        acceptedRequest.sentTo.toString(),
                                        acceptedRequest.name.toString(),
                                        acceptedRequest,
                                        null
                                )
                            }

                            // The view-score tap sets redirectionType first. If the contact row is
                            // not found, the value stays set until the next onViewScore uses it.
                            override fun viewScoreFromCard(acceptedRequest: AcceptedMatchResponse) {
                                val requestPosition =
                                        taraakaContactAdapter!!.getPositionFromUserID(acceptedRequest.sentTo!!)
                                val requestContactResponse =
                                        taraakaContactAdapter!!.getContactFromUserID(acceptedRequest.sentTo!!)
                                redirectionType = acceptedRequest.requestType!!
                                if (requestPosition != null && requestContactResponse != null) {
                                    onViewScore(
                                            requestPosition,
                                            requestContactResponse
                                    )
                                }
                            }

                        })
                // Called after adapterRequest is set, since initialize attaches it to the stack.
                initialize()
            }
            else requireView().findViewById<FrameLayout>(R.id.frameSent).visibility=GONE
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    // skipLoader keeps the sync progress layout hidden while syncing
    internal fun syncContactOnServer(contactList: ArrayList<ContactResponse>, posList: ArrayList<Int>?, skipLoader: Boolean) {
        val syncContactRequest = SyncContactRequest()
        // The progress layout shows unless this sync came from a swipe refresh or skipLoader is
        // set; the swipe flag is cleared right after in either case.
        if (!fromSwipeRefresh && !skipLoader) {
            showHide(SHOW_LOADER)
        }
        fromSwipeRefresh = false
        val numbers = ArrayList<String>()
        // Only phones are sent, each forced non-null, with an empty e-mail list; an empty contact
        // list sends no numbers at all.
        for (response in contactList) numbers.add(response.phone!!)
        syncContactRequest.numbers = numbers
        syncContactRequest.emails = ArrayList()

        if (NetInfo.isInternetConnected(requireActivity())) {
            // The callback gets skipLoader, the list, this fragment and the row positions
            // collected by updateIfExists.
            WebService.instance.syncContact(
                    syncContactRequest,
                    SyncContactCallback(skipLoader, contactList, this, posList)
            )
        } else {
            NetInfo.showInterNetDialog( requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    // The offline retry repeats the sync without the row positions.
                    syncContactOnServer(contactList, null, skipLoader)
                }
            })
        }
    }

    /**
     * After the store update, marks the row as blocked by this user; when the contact is found,
     * its position is forced non-null.
     */
    internal fun updateContactFromUserId(userId: String) {
        ContactData.UpdateContactFromPhone(userId, object : OnDataBaseOpration {
            override fun onSuccess() {
                val requestPosition = taraakaContactAdapter!!.getPositionFromUserID(userId)
                val requestContactResponse = taraakaContactAdapter!!.getContactFromUserID(userId)
                if (requestContactResponse != null) {
                    requestContactResponse.blockedByYou = true
                    taraakaContactAdapter!!.updateItem(
                            requestPosition!!,
                            requestContactResponse
                    )
                }
            }

            override fun onSuccessWithData(cardsList: List<Any>) {
            }

            override fun onFail() {
            }
        }).execute()
    }

    /**
     * For each accepted request, every list contact with the same phone is flagged as a Valvinex
     * contact, gets updatedTs from the request's actionTs, and is collected with its index. Those
     * rows are synced with skipLoader true; with none, no call is made.
     */
    private fun updateIfExists(acceptList: ArrayList<AcceptedMatchResponse>) {
        val listToSync = ArrayList<ContactResponse>()
        val posList = ArrayList<Int>()

        for (response in acceptList) {

            for (i in 0 until finalList.size) {
                if (response.phone!! == finalList[i].phone) {
                    val updateContact = finalList[i]
                    updateContact.phone = response.phone
                    updateContact.valvinexContact = true
                    // Converts the space-separated server time into the ISO-style layout; a value
                    // that cannot be parsed is stored as it came.
                    updateContact.updatedTs = getServerDateFromServerDate(response.actionTs!!)
                    listToSync.add(updateContact)
                    posList.add(i)
                }
            }
        }
        if (listToSync.size > 0) syncContactOnServer(listToSync, posList, true)
    }


    /**
     * Writes one contact and, only after the write succeeds, redraws its row and asks the parent
     * to refresh. The parent must be a MatchFragment, or the cast throws.
     */
    internal fun updateSingleContact(position: Int, contact: ContactResponse) {
        ContactData.UpdateSingleContact(contact, object : OnDataBaseOpration {
            override fun onSuccess() {
                taraakaContactAdapter!!.updateItem(position, contact)
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_MATCH)
            }

            override fun onSuccessWithData(cardsList: List<Any>) {

            }

            override fun onFail() {
            }
        }).execute()
    }

    /**
     * Stores the server's sync results (flag true). On success the synced preference is set, the
     * loader shown, the list reloaded from the store and the parent refreshed; a failed write
     * changes nothing.
     */
    internal fun updateToValvinexContact(syncContactResponse: SyncContactResponse) {
        val contactResponse = syncContactResponse.results!!
        ContactData.UpdateContact(contactResponse, true, object : OnDataBaseOpration {

            override fun onSuccess() {
                PreferenceHelper.instance.contactSync=true
                showCustomProgress(true)
                getAllValvinexContacts()
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_MATCH)
            }

            override fun onSuccessWithData(cardsList: List<Any>) {
            }

            override fun onFail() {
            }
        }).execute()
    }

    /**
     * Sync buttons start the full delete, insert and sync chain when contacts may be read, and
     * otherwise ask for the permission, which onRequestPermissionsResult answers. The manual
     * button switches the parent to its first page, and the close buttons hide the received or
     * sent frame.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivContactSync, R.id.btnSyncContact -> {
                if (PermissionUtils.isContactGranted(context!!)) {
                    showHide(SHOW_LOADER)
                    clickOnSync(BaseApplication.instance.fireBaseAnalyticalAPI)
                    clickOnSync(BaseApplication.instance.cleverTapAPI)
                    DeleteAllContact()
                } else {
                    PermissionUtils.requestPermissions(
                        this,
                        PERMISSION_CONTACT,
                        arrayOf(Manifest.permission.READ_CONTACTS)
                    )
                }
            }

            R.id.cardSendRequest, R.id.btnManualEnter -> {
                (parentFragment as MatchFragment).selectPagerItem(0)
            }

            R.id.ivRemoveReceive, R.id.ivCloseReceive -> {
                view?.findViewById<FrameLayout>(R.id.frameReceive)!!.visibility =
                    View.GONE
            }

            R.id.ivRemoveSent, R.id.ivCloseSent -> {
                view?.findViewById<FrameLayout>(R.id.frameSent)!!.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Shares the app link for this phone, either at once or from the internet dialog's retry; in
     * both cases the loader is shown before the link is built.
     */
    fun onShare(filterContactResponse: FilterContactResponse) {
        if(Network.isConnectedToInternet(requireContext())) {
            showProgressLoading(this)
            shareValvinexApp(filterContactResponse.sentFrom, filterContactResponse.phone!!)
        }else{
            NetInfo.showInterNetDialog( requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    showProgressLoading(this@CompatibilityFragment)
                   shareValvinexApp(filterContactResponse.sentFrom, filterContactResponse.phone!!)
                }
            })
        }
    }

    /**
     * The flag makes the following sync skip the progress layout.
     */
    fun onSwipRefresh(contactResponse: ContactResponse?) {
        fromSwipeRefresh = true
        syncContactOnServer(ArrayList(), null, false)
    }

    /**
     * Opens the score screen for a contact. The dialog-origin flag and the selected request go in
     * only when redirectionType is set, and that value is cleared so it is used once. REQUEST_TYPE
     * lists the categories with a non-empty score, in the order friendship, relationship,
     * partnership.
     */
    override fun onViewScore(position: Int, contactResponse: ContactResponse) {
        clickViewScoreFirebase(
            BaseApplication.instance.getFireBaseAnalyticalAPI(), FROM.MyMatchs.from
        )

        clickViewScore(
            BaseApplication.instance.getCleverTapAPI(),
            FROM.MyMatchs.from
        )

        val bundle = Bundle()
        if (!TextUtils.isEmpty(redirectionType)) {
            bundle.putBoolean(Constant.FROM_DAILOG, true)
            bundle.putString(Constant.SELECTED_REQUEST, redirectionType)
            redirectionType = ""
        }

        val list: ArrayList<Int> = arrayListOf()

        // Example: a contact with only a relationship score gives a list holding just the
        // relationship type.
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

    /**
     * dialogFor is set first so blockAndLeaveOnServer shows its loader.
     */
    fun onBlock(contactResponse: ContactResponse) {
        dialogFor = "BlockAndLeave"
        blockAndLeaveOnServer(contactResponse.userId)
    }

    /**
     * When contacts are unsynced, this starts both the read chain and a separate empty sync; when
     * they are synced, it opens the new-contact screen instead.
     */
    fun onSync(contactResponse: ContactResponse) {
        if (!PreferenceHelper.instance.contactSync) {
            readCOntact()
            syncContactOnServer(ArrayList(), null, false)
        } else {
            openContactPage()
        }
    }

    /**
     * Category sheet for a card: partnerId receives the request and name fills the prompt.
     * Whichever of request and receiveRequest is given hides the categories already in progress;
     * with neither, all three cards show.
     */
    @SuppressLint("InflateParams")
    fun bottomSheetToRequestAndRecieved(
        partnerId: String,
        name: String,
        request: AcceptedMatchResponse?,
        receiveRequest: ReceiveRequest?
    ) {
        // Inflated with the application context and no parent, then placed in a dialog themed by
        // the activity.
        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvFriendship)!!
            .setText(getString(R.string.friendship))
        dialog.findViewById<TextView>(R.id.tvRelationship)!!
            .setText(getString(R.string.romance))
        dialog.findViewById<TextView>(R.id.tvPartnership)!!
            .setText(getString(R.string.business))
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!
            .setText(getString(R.string.rating_dialog_cancel))
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!
            .setText(getString(R.string.confirm))
        dialog.findViewById<TextView>(R.id.tvRequestTo)!!
            .setText(getString(R.string.which_type_of_match_you_want_to_do))
        // Shared selection flags: the card listeners flip them and the confirm button reads them.
        val cardFriendship = Ref.BooleanRef()
        val cardRelationship = Ref.BooleanRef()
        val cardPartnership = Ref.BooleanRef()

        // Replaces the prompt set just above, so the named prompt is the one that shows.
        dialog.findViewById<TextView>(R.id.tvRequestTo)!!
            .setText(
                requireActivity().getString(
                    R.string.choose_a_category_you_would_like_to_request_to_adam,
                    name
                )
            )
        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener(
            FriendshipCardReceivedClickListener(
                cardFriendship,
                dialog,
                this,
                cardRelationship, cardPartnership
            )
        )
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener(
            RelationshipCardReceivedClickListener(
                cardRelationship,
                dialog,
                this,
                cardFriendship,
                cardPartnership
            )
        )
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener(
            PartnershipCardReceivedClickListener(
                cardPartnership, dialog,
                this, cardFriendship, cardRelationship
            )
        )
        if (request != null) {
            // Every category already has a request in some state: nothing left to offer
            if ((request.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || request.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || request.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                )) && (request.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || request.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || request.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                )) && (request.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || request.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || request.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                ))
            ) {
                dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                dialog.findViewById<TextView>(R.id.tvRequestTo)!!
                    .text = getString(R.string.all_request_sent_received)
                dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            } else {
                // A card stays visible only when its status is none of accepted, received and
                // pending; both branches below hide it. Each status is forced non-null, so a
                // missing one throws.
                if (request.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || request.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE

                } else if (request.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE

                }
                if (request.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || request.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE

                } else if (request.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE

                }
                if (request.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || request.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE

                } else if (request.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE

                }
            }
        } else if (receiveRequest != null) {
            // Every category already has a request in some state: nothing left to offer
            if ((receiveRequest.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || receiveRequest.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || receiveRequest.score!!.friendship!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                )) && (receiveRequest.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || receiveRequest.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || receiveRequest.score!!.relationship!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                )) && (receiveRequest.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_ACCEPTED,
                    false
                ) || receiveRequest.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_RECEVIED,
                    false
                ) || receiveRequest.score!!.partnership!!.status!!.equals(
                    Constant.REQUEST_PENDING,
                    false
                ))
            ) {
                dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
                dialog.findViewById<TextView>(R.id.tvRequestTo)!!
                    .text = getString(R.string.all_request_sent_received)
                dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.visibility = View.GONE
            } else {
                // Same per-category rule, applied to a received request.
                if (receiveRequest.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || receiveRequest.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE

                } else if (receiveRequest.score!!.friendship!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE

                }
                if (receiveRequest.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || receiveRequest.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
                } else if (receiveRequest.score!!.relationship!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE

                }
                if (receiveRequest.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_ACCEPTED,
                        false
                    ) || receiveRequest.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_RECEVIED,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE

                } else if (receiveRequest.score!!.partnership!!.status!!.equals(
                        Constant.REQUEST_PENDING,
                        false
                    )
                ) {
                    dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE

                }
            }
        }
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            dialog.dismiss()
        }
        // Each selected category is handled on its own: friendship is sent at once, while
        // relationship and partnership open a further confirmation sheet on the child fragment
        // manager. Choosing friendship and business sends the friendship request and then shows
        // the business sheet.
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!
            .setOnClickListener {
                if (cardFriendship.element) {
                    presenter.requestFriendship(partnerId)
                    dialog.dismiss()
                }
                if (cardRelationship.element) {
                    val relationSheet = RelationSheetFragment2(requireActivity(), partnerId)
                    relationSheet.show(
                        childFragmentManager,
                        relationSheet.tag
                    )
                    dialog.dismiss()
                }
                if (cardPartnership.element) {
                    val relationSheet = PartnerSheetFragment2(requireActivity(), partnerId)
                    relationSheet.show(
                        childFragmentManager,
                        relationSheet.tag
                    )
                    dialog.dismiss()
                }
            }

    }

    /**
     * In invite mode, finds the first sent card addressed to currentClickedUserId and updates its
     * invite text; any exception is swallowed.
     */
    fun changeMessage(message: String?) {
        if (dialogFor == "Invite") {
            try {
                if (adapterRequest != null)
                    for (i in 0 until adapterRequest!!.itemCount) {
                        if (adapterRequest!!.getItem(i) != null) {
                            if (adapterRequest!!.getItem(i).sentTo!! == currentClickedUserId) {
                                adapterRequest!!.updateInviteItem(currentClickedUserId, message)
                                break
                            }
                        }
                    }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Opens the category sheet for a received request, using its sentFrom as the partner id and
     * its sender name in the prompt.
     */
    fun onRequest(item: ReceiveRequest) {

        clickRequest(BaseApplication.instance.fireBaseAnalyticalAPI)
        clickRequest(BaseApplication.instance.cleverTapAPI)

        bottomSheetToRequestAndRecieved(
            item.sentFrom.toString(),
            item.senderName.toString(),
            null,
            item
        )
    }


    /**
     * Rewrites a "yyyy-MM-dd HH:mm:ss" time in the "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" layout. Both
     * formatters use the default time zone, so the trailing Z is literal text and no zone
     * conversion happens. Any parse failure returns the input unchanged.
     */
    fun getServerDateFromServerDate(serverDateTime: String): String {
        return try {
            val simpleDateFormatForCA = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH)
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ENGLISH)
            // Strip leading and trailing characters up to and including the space character
            var startIndex = 0
            var endIndex = serverDateTime.length - 1
            var startFound = false
            // The loop trims characters with code 32 or below from both ends: it moves startIndex
            // forward to the first other character, then moves endIndex back. For "  x " it ends
            // with start 2 and end 2, giving "x"; an empty or all-blank input leaves nothing, so
            // the parse fails and the input comes back.
            while (startIndex <= endIndex) {
                val currentChar = serverDateTime[if (!startFound) startIndex else endIndex]
                val isWhitespace = currentChar.code <= 32
                if (!startFound) {
                    if (!isWhitespace) startFound = true else startIndex++
                } else {
                    if (!isWhitespace) break else endIndex--
                }
            }
            val charSequence = serverDateTime.subSequence(startIndex, endIndex + 1)
            val serverDate1 = simpleDateFormatForCA.parse(charSequence.toString())
            // The milliseconds come out as zero, since the source pattern has none to parse.
            simpleDateFormat.format(serverDate1)
        } catch (exception: Exception) {
            serverDateTime
        }
    }
    /**
     * Category sheet for a contact row; position is the row that a friendship request later
     * updates. Categories whose status is pending or received are hidden, while an accepted
     * category still shows.
     */
    @SuppressLint("InflateParams")
    fun bottomSheetToRequest(
        position: Int,
        activityContext: Context,
        contactResponse: ContactResponse
    ) {
        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialog = BottomSheetDialog(activityContext, R.style.BottomSheetCustomDialog)
        dialog.setContentView(view)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvFriendship)!!
            .setText(getString(R.string.friendship))
        dialog.findViewById<TextView>(R.id.tvRelationship)!!
            .setText(getString(R.string.romance))
        dialog.findViewById<TextView>(R.id.tvPartnership)!!
            .setText(getString(R.string.business))
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!
            .setText(getString(R.string.rating_dialog_cancel))
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!
            .setText(getString(R.string.confirm))
        dialog.findViewById<TextView>(R.id.tvRequestTo)!!
            .setText(getString(R.string.which_type_of_match_you_want_to_do))
        // The named prompt replaces the generic one set just above.
        view.findViewById<TextView>(R.id.tvRequestTo)!!
            .setText(
                getString(
                    R.string.choose_a_category_you_would_like_to_request_to_adam,
                    contactResponse.name.toString()
                )
            )
        val cardFriendship = Ref.BooleanRef()
        val cardRelationship = Ref.BooleanRef()
        val cardPartnership = Ref.BooleanRef()
        dialog.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener(
            FriendshipCardClickListener(
                cardFriendship,
                dialog,
                this,
                cardRelationship,
                cardPartnership
            )
        )
        dialog.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener(
            RelationshipCardClickListener(
                cardRelationship,
                dialog,
                this,
                cardFriendship,
                cardPartnership
            )
        )
        dialog.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener(
            PartnershipCardClickListener2(
                cardPartnership,
                dialog,
                this,
                cardFriendship,
                cardRelationship
            )
        )
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!
            .setOnClickListener {
                dialog.dismiss()
            }
        if (contactResponse.friendship!!.status.equals(
                Constant.REQUEST_PENDING,
                false
            ) || contactResponse.friendship!!.status.equals(
                Constant.REQUEST_RECEVIED,
                false
            )
        ) {
            dialog.findViewById<CardView>(R.id.cardFriendship)!!.visibility = View.GONE
        }
        if (contactResponse.relationship!!.status.equals(
                Constant.REQUEST_PENDING,
                false
            ) || contactResponse.relationship!!.status.equals(
                Constant.REQUEST_RECEVIED,
                false
            )
        ) {
            dialog.findViewById<CardView>(R.id.cardRelationship)!!.visibility = View.GONE
        }
        if (contactResponse.partnership!!.status.equals(
                Constant.REQUEST_PENDING,
                false
            ) || contactResponse.partnership!!.status.equals(
                Constant.REQUEST_RECEVIED,
                false
            )
        ) {
            dialog.findViewById<CardView>(R.id.cardPartnership)!!.visibility = View.GONE
        }
        // As in the card sheet, each selected category acts on its own: friendship is sent at once
        // for this row, while relationship and partnership open a sheet built with the contact's
        // id.
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!
            .setOnClickListener {
                if (cardFriendship.element) {
                    presenter.sendFriendship(contactResponse, position)
                    dialog.dismiss()
                }
                if (cardRelationship.element) {
                    val relationSheet = RelationSheetFragment(requireActivity(), contactResponse)
                    relationSheet.show(
                        childFragmentManager,
                        relationSheet.tag
                    )
                    dialog.dismiss()
                }
                if (cardPartnership.element) {
                    val relationSheet = PartnerSheetFragment(requireActivity(), contactResponse)
                    relationSheet.show(
                        childFragmentManager,
                        relationSheet.tag
                    )
                    dialog.dismiss()
                }
            }
    }
    /**
     * Invite sheet that allows one category at a time: choosing a card deselects the other two,
     * and tapping the chosen card again clears it. Confirm sends that single request, or shows a
     * toast when nothing is chosen.
     */
    fun bottomSheetToRequestInvite(contactResponse: ContactResponse) {
        val view = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.bottom_sheet_compatibility_request, null)
        val dialogLayout = BottomSheetDialog(requireActivity(), R.style.BottomSheetCustomDialog)
        dialogLayout.setContentView(view)
        dialogLayout.show()
        dialogLayout.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialogLayout.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialogLayout.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)
        dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!.text =
            getString(R.string.rating_dialog_cancel)
        dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = getString(R.string.confirm)

        dialogLayout.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.which_type_of_match_you_want_to_do)

        val description: String =
            getString(R.string.choose_a_category_you_would_like_to_request_to_adam, contactResponse.name)

        view.findViewById<TextView>(R.id.tvRequestTo)!!.text = description

        // Plain locals captured by the click lambdas; they live as long as this dialog's
        // listeners.
        var isSelectedFriendship = false
        var isSelectedRelationship = false
        var isSelectedPartnership = false

        dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.setOnClickListener {
            if (!isSelectedFriendship) {
                it.isSelected = true
                dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.isSelected = false
                dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.isSelected = false
                isSelectedFriendship = true
                isSelectedRelationship = false
                isSelectedPartnership = false
            } else {
                it.isSelected = false
                isSelectedFriendship = false
            }
        }
        dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.setOnClickListener {
            if (!isSelectedRelationship) {
                it.isSelected = true
                dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.isSelected = false
                dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.isSelected = false
                isSelectedFriendship = false
                isSelectedRelationship = true
                isSelectedPartnership = false
            } else {
                it.isSelected = false
                isSelectedRelationship = false
            }
        }
        dialogLayout.findViewById<CardView>(R.id.cardPartnership)!!.setOnClickListener {
            if (!isSelectedPartnership) {
                it.isSelected = true
                dialogLayout.findViewById<CardView>(R.id.cardFriendship)!!.isSelected = false
                dialogLayout.findViewById<CardView>(R.id.cardRelationship)!!.isSelected = false
                isSelectedFriendship = false
                isSelectedRelationship = false
                isSelectedPartnership = true
            } else {
                it.isSelected = false
                isSelectedPartnership = false
            }
        }
        dialogLayout.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener {
            dialogLayout.dismiss()
        }
        dialogLayout.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            if (isSelectedFriendship) {
                dialogLayout.dismiss()
                sendRequest(
                    contactResponse.phone!!,
                    "${contactResponse.id}",
                    Constant.FRIENDSHIP
                )
            } else if (isSelectedRelationship) {
                dialogLayout.dismiss()
                sendRequest(
                    contactResponse.phone!!,
                    "${contactResponse.id}",
                    Constant.RELATIONSHIP
                )
            } else if (isSelectedPartnership) {
                dialogLayout.dismiss()
                sendRequest(contactResponse.phone!!, "${contactResponse.id}", Constant.PARTNERSHIP)
            } else {
                Toast.makeText(
                    this@CompatibilityFragment.requireContext(),
                    getString(R.string.please_select_atleast_one),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * get compatibility users api
     */
    fun getCompatibilityUsers() {
        // Turns the spinner on, then replaces matchList with the server's matches and hands them
        // to setUsers. A null response stops the spinner and keeps the old list; a server error
        // offers a retry of the same call.
        showContactLoader(true)
        WebService.getInstance()
            .getCompatibilityUsers(object : RemoteCallback<CompMatchResponse>() {
                override fun onSuccess(response: CompMatchResponse?) {
                    showContactLoader(false)
                    if (response != null) {
                        // Results replace matchList, and a null results list throws here.
                        matchList.clear()
                        matchList.addAll(response.results!!)
                        setUsers(response)
                    }
                }

                override fun onFailed(message: String, errorCode: Int) {
                    showContactLoader(false)
                }

                override fun onFailure(call: Call<CompMatchResponse>, t: Throwable) {
                    showContactLoader(false)
                }

                override fun onUnauthorized(message: String) {
                    showContactLoader(false)
                    dialogFor = "SessionExpired"
                }

                override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                    Log.d("onUnExpectedError", message)
                    showContactLoader(false)
                }

                override fun onFiveHundredServerError(errorCode: Int) {
                    showContactLoader(false)
                    showAPIFailError(this@CompatibilityFragment) { getCompatibilityUsers() }
                }
            })
    }

  /**
   * Formats milliseconds since the epoch in UTC with the ISO-style pattern, so here the Z does
   * mean UTC. A failure returns an empty string.
   */
  fun getServerDateFromTimestamp(timeStamp: Long): String {
        try {
            val simpleDateFormatForSignUp =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ENGLISH)
            simpleDateFormatForSignUp.timeZone = TimeZone.getTimeZone("UTC")
            return simpleDateFormatForSignUp.format(Date(timeStamp))
        } catch (exception: Exception) {
            return ""
        }
    }

    /**
     * Parses the leading "yyyy-MM-dd'T'HH:mm:ss" part in the device's zone. DateFormat.parse
     * ignores any text after the seconds, such as milliseconds and a zone letter. A failure prints
     * the trace and returns 0.
     */
    fun getTimeInMillisFromServerDate(serverDate: String): Long {
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val dt = simpleDateFormat.parse(serverDate)
            dt!!.time
        } catch (exception: Exception) {
            exception.printStackTrace()
            0
        }
    }

    /**
     * Caches per instance: a new fragment object starts with frag null and builds another.
     */
    fun newInstance(): CompatibilityFragment {
        if (frag == null) {
            frag = CompatibilityFragment()
        }
        return frag!!
    }

    /**
     * Accepts the first request found, checking partnership, then relationship, then friendship,
     * with each requestId turned into text before the emptiness test; when none passes, type and
     * id go out empty. The row and its position are recorded before the calculate dialog opens.
     */
    override fun onAccept(position: Int, contactResponse: ContactResponse) {
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        val type: String
        val requestId: String
        if (!TextUtils.isEmpty("${moreSelectedContact!!.partnership!!.requestId}")) {
            type = Constant.PARTNERSHIP
            requestId = "${moreSelectedContact!!.partnership!!.requestId}"
        } else if (!TextUtils.isEmpty("${moreSelectedContact!!.relationship!!.requestId}")) {
            type = Constant.RELATIONSHIP
            requestId = "${moreSelectedContact!!.relationship!!.requestId}"
        } else if (!TextUtils.isEmpty("${moreSelectedContact!!.friendship!!.requestId}")) {
            type = Constant.FRIENDSHIP
            requestId = "${moreSelectedContact!!.friendship!!.requestId}"
        } else {
            type = ""
            requestId = ""
        }
        mCalculateProgressDialog.showDialog(requireActivity())
        acceptRejectRequest(
            contactResponse.phone!!,
            "${moreSelectedContact!!.id}",
            requestId,
            type,
            ACCEPT
        )
    }

    /**
     * Picks the unblock or block wording from the current flag, which is forced non-null;
     * positiveBtnClicked later sends "0" or "1" by the same flag.
     */
    override fun onBlock(position: Int, contactResponse: ContactResponse) {
        dialogFor = "Block"
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        if (moreSelectedContact!!.isBlockedByYou!!) {
            val message = getString(R.string.unblock_msg)
            bottomSheetShowMessage(message)
        } else {
            val message = getString(R.string.block_msg)
            bottomSheetShowMessage(message)
        }
    }

    /**
     * The three receivers are registered per view and unregistered in onDestroyView, so each lives
     * as long as the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_compatibility, container, false)

        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(requestRecevied, IntentFilter(Constant.BOARDCAST_RECEVICE_REQUEST))
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(blockBroadCast, IntentFilter(Constant.BOARDCAST_BLOCK))
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(revokeBoradcast, IntentFilter(Constant.BOARDCAST_REVOKE))

        return rootView
    }

    /**
     * The sheet opens before the position and match id are stored; both are read only on confirm,
     * after these assignments.
     */
    override fun onDeleteComp(position: Int, compMatchResult: CompMatchResult) {
        dialogFor = "DeleteMatch"
        Utils.bottomSheetDialog("", getString(R.string.delete_match)
                , getString(R.string.confirm), getString(R.string.cancel), requireActivity(), this)
        this.position = position
        this.compMatchResult = compMatchResult.id!!


    }



    /**
     * Receivers are removed first, then the adapters' popups are closed, before the view is
     * released.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(requestRecevied)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(blockBroadCast)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(revokeBoradcast)
        taraakaContactAdapter?.hidePopup()
        adapterRequest?.hidePopup()
        adapterReceive?.hidePopup()
        super.onDestroyView()
    }

    override fun onDetials(position: Int, contactResponse: ContactResponse) {
        clickonDetails(BaseApplication.instance.getFireBaseAnalyticalAPI());
        clickonDetails(BaseApplication.instance.getCleverTapAPI());
        moreSelectedContact = contactResponse
        moreSelectedPosition = position

        // Only Valvinex contacts load match data; for others, only the analytics events fire. The
        // !! throws if the flag is null.
        if (moreSelectedContact!!.isValvinexContact!!) {
            matchData(position, contactResponse.id!!)

        }
    }

    /**
     * Hands the match to the parent for editing and switches the parent to its first page.
     */
    override fun onEditComp(position: Int, compMatchResult: CompMatchResult) {
        (parentFragment as MatchFragment).setEditData(compMatchResult);
        (parentFragment as MatchFragment).selectPagerItem(0)
    }

    /**
     * Unlike onAccept, no progress dialog is shown here, though acceptRejectRequest hides one on
     * every outcome.
     */
    override fun onIgnore(position: Int, contactResponse: ContactResponse) {
        moreSelectedContact = contactResponse
        moreSelectedPosition = position

        // Reject the first request found: partnership, then relationship, then friendship
        var requestId = ""
        var requestType = ""
        if (!TextUtils.isEmpty("${moreSelectedContact!!.partnership!!.requestId}")) {
            requestType = Constant.PARTNERSHIP
            requestId = "${moreSelectedContact!!.partnership!!.requestId}"
        } else if (!TextUtils.isEmpty("${moreSelectedContact!!.relationship!!.requestId}")) {
            requestType = Constant.RELATIONSHIP
            requestId = "${moreSelectedContact!!.relationship!!.requestId}"
        } else if (!TextUtils.isEmpty("${moreSelectedContact!!.friendship!!.requestId}")) {
            requestType = Constant.FRIENDSHIP
            requestId = "${moreSelectedContact!!.friendship!!.requestId}"
        }
        acceptRejectRequest(contactResponse.phone!!, "${moreSelectedContact!!.id}", requestId, requestType, REJECT)
    }


    /**
     * Opens the single-choice invite sheet for this contact.
     */
    override fun onInvite(position: Int, contactResponse: ContactResponse) {
        bottomSheetToRequestInvite(contactResponse)
    }

    /**
     * Opens the score screen for a manual match, with the categories that have a non-empty score,
     * in the order friendship, relationship, partnership, plus the connection's birth details. The
     * user id goes out empty and the connection id is the match id.
     */
    override fun onMatch(position: Int, compMatchResult: CompMatchResult) {
        val mSelectedType = ArrayList<Int>()

        if (!TextUtils.isEmpty(compMatchResult.relation_type!!.friend!!.score)) {
            mSelectedType.add(Constant.FRIENDSHIP.toInt())
        }

        if (!TextUtils.isEmpty(compMatchResult.relation_type!!.relation!!.score)) {
            mSelectedType.add(Constant.RELATIONSHIP.toInt())
        }

        if (!TextUtils.isEmpty(compMatchResult.relation_type!!.partner!!.score)) {
            mSelectedType.add(Constant.PARTNERSHIP.toInt())
        }

        val bundle = Bundle()
        bundle.putString(Constant.COMPATIBILITY_USER_NAME, compMatchResult.connection!!.name)
        bundle.putBoolean(Constant.FROM_MANAUL_COMP_LIST, true)
        bundle.putSerializable(Constant.COMP_MATCH_RESULT, compMatchResult)
        bundle.putIntegerArrayList(Constant.REQUEST_TYPE, mSelectedType)
        bundle.putString(Constant.COMPATIBILITY_USER_ID, "")
        bundle.putString(Constant.CONNECTION_ID, "${compMatchResult.id}")
        bundle.putString(Constant.BIRTH_DATE, compMatchResult.connection!!.birth_detail!!.date_of_birth)
        bundle.putString(Constant.BIRTH_PLACE, compMatchResult.connection!!.birth_detail!!.place_of_birth)
        bundle.putString(Constant.BIRTH_TIME, compMatchResult.connection!!.birth_detail!!.time_of_birth)
        bundle.putString(Constant.GENDER, compMatchResult.connection!!.birth_detail!!.gender)
        bundle.putString(Constant.KEY_LATITUDE, compMatchResult.connection!!.birth_detail!!.latitude)
        bundle.putString(Constant.KEY_LONGITUDE, compMatchResult.connection!!.birth_detail!!.longitude)
        bundle.putString(Constant.SAVE_CONECTION, "1")



        launchWithData(this, ViewScoreActivity::class.java, bundle)
    }

    /**
     * Every category whose status equals the remind value is set pending and logged, in the order
     * friendship, partnership, relationship, and all of them go in one request. Example:
     * friendship and relationship both in remind produce a list of those two; with none, nothing
     * is sent.
     */
    override fun onRemind(position: Int, contactResponse: ContactResponse) {
        val mSelectedType = ArrayList<Int>()


        if (contactResponse.friendship!!.status.equals(Constant.REQUEST_REMIND)) {
            mSelectedType.add(Constant.FRIENDSHIP.toInt())

            contactResponse.friendship!!.status = Constant.REQUEST_PENDING;
            requestSent(BaseApplication.instance.getFireBaseAnalyticalAPI(), "FRIENDSHIP", "Main Screen")
            requestSent(BaseApplication.instance.getCleverTapAPI(), "FRIENDSHIP", "Main Screen")
        }

        if (contactResponse.partnership!!.status.equals(Constant.REQUEST_REMIND)) {
            mSelectedType.add(Constant.PARTNERSHIP.toInt())
            contactResponse.partnership!!.status = Constant.REQUEST_PENDING;
            requestSent(BaseApplication.instance.getFireBaseAnalyticalAPI(), "PARTNERSHIP", "Main Screen")
            requestSent(BaseApplication.instance.getCleverTapAPI(), "PARTNERSHIP", "Main Screen")
        }

        if (contactResponse.relationship!!.status.equals(Constant.REQUEST_REMIND)) {
            mSelectedType.add(Constant.RELATIONSHIP.toInt())
            contactResponse.relationship!!.status = Constant.REQUEST_PENDING;
            requestSent(BaseApplication.instance.getFireBaseAnalyticalAPI(), "RELATIONSHIP", "Main Screen")
            requestSent(BaseApplication.instance.getCleverTapAPI(), "RELATIONSHIP", "Main Screen")
        }



        // Statuses were already set pending above, before the send; sendRequest's success then
        // marks only the first listed type as sent.
        if (mSelectedType.size > 0) {
            val sendRequest = SendRequest()
            sendRequest.sentTo = "${contactResponse.id}"
            sendRequest.requestType = mSelectedType
            mProgressDialog.setStatus(getString(R.string.remind) + " " + getString(R.string.request_has_been_sent))
            mProgressDialog.showDialog(requireActivity())

            sendRequest(position, sendRequest, contactResponse)
        }
    }

    /**
     * Records the row and opens the category sheet for it.
     */
    override fun onRequest(position: Int, contactResponse: ContactResponse) {
        clickRequest(BaseApplication.instance.getFireBaseAnalyticalAPI());
        clickRequest(BaseApplication.instance.getCleverTapAPI());

        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        bottomSheetToRequest(position, requireActivity(), contactResponse)
    }






    /**
     * Re-checks the permission itself rather than reading grantResults. Granted starts the full
     * contact sync with its analytics; denied sets "ShowMessage" so the sheet's button opens the
     * app's settings page.
     */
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

    /**
     * The app-wide flag is cleared before the reload, so each change triggers one reload.
     */
    override fun onResume() {
        super.onResume()
        if (BaseApplication.instance.isContactUpdated) {
            BaseApplication.instance.setisContactUpdated(false)
            showCustomProgress(true)
            getAllValvinexContacts()

        }
    }

    /**
     * Offers to withdraw when any category has a status; the categories are collected again when
     * the user confirms.
     */
    override fun onRevoke(position: Int, contactResponse: ContactResponse) {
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
            dialogFor = "Revoke"
            moreSelectedContact = contactResponse
            moreSelectedPosition = position
            val str = getString(R.string.revoke_msg)
            bottomSheetShowMessage(str)
        } else {
            Utils.toast(requireActivity(), getString(R.string.no_pending_request))
        }


    }

    /**
     * Listeners and the adapter are set up before any load, since the loads look rows up in the
     * adapter. Contacts load only when the permission is granted and a sync has completed;
     * otherwise the sync-pending layout shows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.btnSyncContact).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.btnManualEnter).setOnClickListener(this)
        // The sync progress bar starts at 50.
        requireView().findViewById<RoundCornerProgressBar>(R.id.progressSync).progress = 50f
        requireView().findViewById<AppCompatEditText>(R.id.edtSearch).setOnTouchListener { touchedView, event ->
                onContactSyncTouch(touchedView, event)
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



    /**
     * Runs the confirmed action named by dialogFor; values without a branch here do nothing.
     */
    override fun positiveBtnClicked() {
        if (dialogFor == "ShowMessage") {
            val intent = Intent()
            // Opens this app's details page in system settings, where the denied permission can be
            // granted.
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            startActivity(intent)
        } else if (dialogFor == "DeleteMatch") {
            deleteCompatibility(position, compMatchResult.toString())
        } else if (dialogFor == "Block") {
            // "0" unblocks a contact this user already blocked; "1" blocks otherwise.
            if (moreSelectedContact!!.isBlockedByYou!!) {
                blockUser(moreSelectedPosition!!, "0", moreSelectedContact!!)
            } else {
                blockUser(moreSelectedPosition!!, "1", moreSelectedContact!!)
            }
        } else if (dialogFor == "CardBlock") {
            // The received card chosen earlier must still be set, or this throws.
            blockUserId("1", receiveRequestCard!!, null)
        } else if (dialogFor == "CardBlockAccept") {
            blockUserId("1", null, acceptRequestCard!!)
        } else if (dialogFor == "Revoke") {
            // Statuses are cleared locally while the list is built, before cancelRequest runs; its
            // success clears all three categories anyway.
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
                // Reached when every status was already empty at confirm time.
                Utils.toast(requireActivity(), getString(R.string.no_pending_request))
            }
        }

    }

    /**
     * A pull on the list runs a server sync without the progress layout.
     */
    fun refreshAllRequest() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).setOnRefreshListener {

            onSwipRefresh(null)

        }
    }

    /**
     * Same start-up as onViewCreated, with a fresh adapter.
     */
    fun refreshData() {
        setContactAdapter()
        refreshAllRequest()

        if (PermissionUtils.isContactGranted(context!!) && PreferenceHelper.getInstance().isContactSync) {
            showCustomProgress(true)
            getAllValvinexContacts()
        } else {
            showHide(SHOW_PENDING)
        }

    }














    /**
     * Sends one request with the given categories to partnerId, showing the progress dialog first;
     * sendRequestAndMatch then updates the stored contact.
     */
    fun sendMultiRequest(partnerId: String, requestType: ArrayList<Int>) {
        val request = SendRequest()
        request.sentTo = partnerId
        val list: ArrayList<Int> = arrayListOf()
        list.add(getType())
        request.requestType = requestType
        getProgressDialog().setStatus(requireActivity().getString(R.string.request_has_been_sent))
        getProgressDialog().showDialog(requireActivity())

        sendRequestAndMatch(request)

    }

    /**
     * On success the response and its sentTo are forced non-null, and the stored contact with that
     * id is matched against the response.
     */
    fun sendRequestAndMatch(sendRequest: SendRequest) {
        WebService.getInstance().sendRequest(sendRequest, object : RemoteCallback<RequestStatusResponse>() {
            override fun onSuccess(response: RequestStatusResponse?) {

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

    fun setAcceptedList(acceptedList: ArrayList<AcceptedMatchResponse>) {
        this.acceptedList = acceptedList
    }

    /**
     * Changing this changes which status acceptRejectRequest treats as an accept.
     */
    fun setACCEPT(s: String) {
        ACCEPT = s
    }





    /**
     * Drives the pull-to-refresh spinner. With no view, the forced lookup throws, and the
     * exception is only printed.
     */
    fun showContactLoader(show: Boolean) {
        try {
            if (show) view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)!!.isRefreshing =
                true
            else view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)!!.isRefreshing =
                false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Looks up the stored contact by id and hands it, with the response, to the status callback.
     */
    private fun matchData(userId: Int, responseJson: RequestStatusResponse) {
        ContactData.matchSingleContact(
            userId,
            CompatibilityFragmentMatchDataStatusCallback(responseJson, this)
        ).execute()
    }

    /**
     * Writes the contact, then redraws its row when found, then reloads received requests (through
     * setFirstAttempt) and accepted requests.
     */
    fun updateSingleContact(it: ContactResponse) {
        ContactData.UpdateSingleContact(it, object : OnDataBaseOpration {
            override fun onSuccessWithData(cardsList: List<Any>) {
            }

            override fun onSuccess() {
                val index =
                    taraakaContactAdapter!!.getPositionFromUserID(it.id!!.toString())
                val contactResponse =
                    taraakaContactAdapter!!.getContactFromUserID(it.id!!.toString())
                if (index != null && contactResponse != null)
                    if ((taraakaContactAdapter != null))
                        taraakaContactAdapter!!.updateItem(index, it)

                setFirstAttempt()
                acceptedMatchRequest(false)
            }

            override fun onFail() {
            }
        }).execute()
    }


    /**
     * Ids of received-request senders, skipping nulls; a non-numeric id throws before the store
     * query runs.
     */
    private fun getContacts() {
        val ids: ArrayList<Int> = ArrayList<Int>()
        for (item in receviceList) {
            if (item.sentBy != null)
                ids.add(item.sentBy!!.toInt())
        }

        // Fills in the sender names of the received requests from the stored contacts
        ContactData.GetContacts(ids, object : OnDataBaseOpration {
            override fun onSuccessWithData(cardsList: List<Any>) {
                try {
                    val contacts = cardsList as ArrayList<ContactResponse>
                    if (contacts.size > 0) {
                        for (i in 0 until contacts.size) {
                            if (receviceList.size > 0) {
                                for (j in 0 until receviceList.size) {
                                    val contact: ContactResponse = contacts[i]
                                    if (contact.id!!.toString() == receviceList[j].sentBy) {
                                        receviceList[j].name = contact.name!!
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    setReceviceRequest(receviceList)
                    showContactLoader(false)
                }
            }

            override fun onSuccess() {
            }

            override fun onFail() {
            }
        }).execute()
    }

    override fun onScreenTouch() {
    }

    override fun negativeBtnClicked() {
    }
    companion object {
        /**
         * The sheets' card listeners call these: the request sheet (friendship, partnership,
         * relationship) and the received sheet (friendship, relationship, partnership).
         */
        fun onRequestSheetClick(flag: Ref.BooleanRef, dialog: BottomSheetDialog, fragment: CompatibilityFragment, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) =
            fragment.onRequestSheetClick(flag, dialog, fragment, other, another, view!!)
        /**
         * Second is the partnership toggle and third the relationship toggle of the request sheet;
         * a null view throws here.
         */
        fun onRequestSheetSecondClick(flag: Ref.BooleanRef, dialog: BottomSheetDialog, fragment: CompatibilityFragment, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) =
            fragment.onPartnershipSheetClick(flag, dialog, fragment, other, another, view!!)
        fun onRequestSheetThirdClick(flag: Ref.BooleanRef, dialog: BottomSheetDialog, fragment: CompatibilityFragment, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) =
            fragment.onRelationshipSheetClick(flag, dialog, fragment, other, another, view!!)
        fun onReceivedSheetOtherClick(flag: Ref.BooleanRef, dialog: BottomSheetDialog, fragment: CompatibilityFragment, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) =
            fragment.onReceivedSheetClick(flag, dialog, fragment, other, another, view!!)
        /**
         * Alt is the relationship toggle and the plain name is the partnership toggle of the
         * received sheet; each forces the view non-null.
         */
        fun onReceivedSheetAltClick(flag: Ref.BooleanRef, dialog: BottomSheetDialog, fragment: CompatibilityFragment, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) =
            fragment.onRelationshipInviteClick(flag, dialog, fragment, other, another, view!!)
        fun onReceivedSheetClick(flag: Ref.BooleanRef, dialog: BottomSheetDialog, fragment: CompatibilityFragment, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) =
            fragment.onPartnershipInviteClick(flag, dialog, fragment, other, another, view!!)
    }
}

/**
 * There is no endpoint that returns one user. The caller's sheet confirms blocking the user of the
 * accepted card, so that id is blocked the way CompatibilityFragment.blockUserId does it.
 */
fun WebService.getUserInfoFromID(fragment: CompatibilityFragment, userId: String?) =
    blockUser(userId.orEmpty(), "1", BlockUserIdCallback(null, fragment, fragment.acceptRequestCard, "1"))

/**
 * The further sheet that CompatibilityFragment's request sheets open for a romance or business
 * request: it names the category and, on confirm, sends that request to partnerId from the
 * CompatibilityFragment that shows it on its childFragmentManager.
 */
open class RequestTypeSheetFragment(private val partnerId: String, private val requestType: String, private val title: Int) :
    BaseBottomSheetDialogFragment() {
    // Single confirm sheet whose title names the category. Confirm casts parentFragment, so the
    // sheet must be shown from CompatibilityFragment's child fragment manager, and requestType is
    // parsed as Int.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_dialog, container, false)
        view.findViewById<TextView>(R.id.dialogTitle).text = getString(title)
        view.findViewById<TextView>(R.id.dialogDescription).text = getString(R.string.want_to_send)
        view.findViewById<TextView>(R.id.btnNegative).apply { text = getString(R.string.cancel); setOnClickListener { dismiss() } }
        view.findViewById<TextView>(R.id.btnPositive).apply {
            text = getString(R.string.confirm)
            // Sends the one request, then closes the sheet.
            setOnClickListener {
                (parentFragment as CompatibilityFragment).sendMultiRequest(partnerId, arrayListOf(requestType.toInt()))
                dismiss()
            }
        }
        return view
    }
}

/** Built with the listed contact, or with a partner id alone (RelationSheetFragment2). */
class RelationSheetFragment(activity: Activity, partnerId: String) :
    RequestTypeSheetFragment(partnerId, Constant.RELATIONSHIP, R.string.romance) {
    /**
     * The contact's id as text becomes the partner id, and the activity argument is passed on
     * unchanged.
     */
    constructor(activity: Activity, contactResponse: ContactResponse) : this(activity, "${contactResponse.id}")
}

/**
 * Business counterpart of RelationSheetFragment: the same two constructors, with the partnership
 * type and the business title.
 */
class PartnerSheetFragment(activity: Activity, partnerId: String) :
    RequestTypeSheetFragment(partnerId, Constant.PARTNERSHIP, R.string.business) {
    constructor(activity: Activity, contactResponse: ContactResponse) : this(activity, "${contactResponse.id}")
}

/**
 * Aliases, not new classes: the card sheet's partner-id calls and the row sheet's contact calls
 * build the same two types, with the constructor chosen by argument type.
 */
typealias RelationSheetFragment2 = RelationSheetFragment
typealias PartnerSheetFragment2 = PartnerSheetFragment
