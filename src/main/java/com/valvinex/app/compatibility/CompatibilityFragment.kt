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
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import retrofit2.Call

class CompatibilityFragment : BaseFragment(), View.OnClickListener, BootomSheet_ButtonClick, ContactCallBacks, MatchCompCallbacks {
    internal var receviceList: ArrayList<ReceiveRequest> = ArrayList()
    internal var acceptedList: ArrayList<AcceptedMatchResponse> = ArrayList()
    private var rootView: View? = null
    private var frag: CompatibilityFragment? = null
    var userDialog: CustomUserDetails? = null
    private var fromSwipeRefresh: Boolean = false
    private var position: Int = 0
    private var COUNT_TRY: Int = 0
    internal var adapterRequest: RequestValvinexAdapter? = null
    internal var managerRecevice: CardStackLayoutManager? = null
    internal var managerRequest: CardStackLayoutManager? = null
    /**
     * These are the status codes sent to acceptRejectRequest and compared in its success handler.
     */
    var ACCEPT = "1"
    var REJECT = "2"
    lateinit var compMatchAdapter: CompMatchAdapter
    internal var finalList: ArrayList<ContactResponse> = ArrayList()
    internal  var matchList:  ArrayList<CompMatchResult>  = ArrayList()
    internal var mProgressDialog= CustomRequestDialog()
    var mCalculateProgressDialog= CustomCalculateDialog()
    internal var receiveRequestCard: ReceiveRequest? = null
    internal var acceptRequestCard: AcceptedMatchResponse? = null
    private var moreSelectedContact: ContactResponse? = null
    private var moreSelectedPosition: Int? = null
    private var loading = false
    private var current_page: Int = 0 // variable to track current page
    private var compMatchResult: Int = 0
    var adapterReceive: ReceivedValvinexAdapter? = null
    private var SHOW_PENDING = 1
    private var SHOW_LOADER = 2
    private var SHOW_CONTACTS = 3
    private var PERMISSION_CONTACT = 201
    private val LIMIT = 100

    private var redirectionType:String=""
    private var dialogFor: String = ""
    var taraakaContactAdapter: ValvinexContactAdapter? = null

    // Reloads the accepted matches when a match request arrives
    private val requestRecevied = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            acceptedMatchRequest(true)
            setFirstAttempt()

        }
    }


    // Sets the blocked flag of a contact and clears its scores and statuses
    private val blockBroadCast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // Broadcasts that arrive before the contact adapter exists are ignored.
            if (taraakaContactAdapter != null) {
                // The intent must carry COMPATIBILITY_USER_ID, or the !! throws. The contact is
                // updated only if both the contact and its position are found.
                val mContact = taraakaContactAdapter!!.getContactFromUserID(intent!!.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                val mPosition = taraakaContactAdapter!!.getPositionFromUserID(intent.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                if (mContact != null && mPosition != null) {
                    // The match is case-sensitive, so any value other than "true", or a missing
                    // extra, marks the contact as not blocked.
                    if (intent.getStringExtra(Constant.ISBLOCK).equals("true",false)) {
                        mContact.hasBlockedYou = true
                    } else {
                        mContact.hasBlockedYou = false
                    }
                    // All three scores and statuses are cleared on both block and unblock.
                    // friendship, relationship and partnership must all be non-null.
                    mContact.friendship!!.score = ""
                    mContact.friendship!!.status = ""
                    mContact.relationship!!.score = ""
                    mContact.relationship!!.status = ""
                    mContact.partnership!!.score = ""
                    mContact.partnership!!.status = ""

                    updateSingleContact(mPosition, mContact)


                }
            }
        }
    }

    // Clears the statuses and scores of a contact whose connection was revoked
    private val revokeBoradcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            if (taraakaContactAdapter != null) {
                val mContact = taraakaContactAdapter!!.getContactFromUserID(intent!!.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                val mPosition = taraakaContactAdapter!!.getPositionFromUserID(intent.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                if (mContact != null && mPosition != null) {
                    // A null friendship is skipped here, but relationship and partnership must be
                    // non-null or the !! throws.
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


    private fun DeleteAllContact() {


        ContactData.DeleteContacts(object : OnDataBaseOpration {
            override fun onSuccess() {

                // Inserting runs only after the delete succeeds. If the delete fails, the old rows
                // stay and nothing is inserted or synced.
                InsertAllContacts()


            }

            override fun onFail() {

            }


            override fun onSuccessWithData(cardsList: List<Any>) {

            }


        }).execute()

    }

    private fun InsertAllContacts() {
        finalList.clear()
        // This local list shadows the finalList field. The field is only cleared here, and the new
        // list is what gets inserted and synced.
        val finalList = ContactHelper.getContactListNew(context!!)
        ContactData.InsertContacts(finalList, object : OnDataBaseOpration {
            override fun onSuccess() {

                // The sync to the server starts only once the new rows are stored, so the server
                // never gets a list the database failed to save.
                syncContactOnServer(finalList, null, false)

            }

            override fun onFail() {

            }


            override fun onSuccessWithData(cardsList: List<Any>) {

            }


        }).execute()

    }

    /**
     * The result is ignored, so a failed insert does not surface to the caller.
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


    internal fun acceptRejectRequest(phoneNumber: String, userId: String, request: String, info: String, status: String) {

        WebService.getInstance().acceptRejectRequest(request, status, object : RemoteCallback<AcceptRejectResponse>() {
            override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
                Log.d("onUnExpectedError", message)
            }

            override fun onUnauthorized(message: String) {

                // An expired session only records which dialog to show; no contact state is
                // changed.
                setDialogFor("SessionExpired")
            }

            override fun onFailure(call: Call<AcceptRejectResponse>, t: Throwable) {

            }

            override fun onSuccess(response: AcceptRejectResponse?) {
                // The progress dialog is hidden before the adapter lookups, so it closes even if a
                // later step throws.
                mCalculateProgressDialog.hideDialog()


                val position = taraakaContactAdapter!!.getPositionFromUserID(userId)
                val contact = taraakaContactAdapter!!.getContactFromUserID(userId)
                    // A null isAppUser takes the clearing branch below whatever the status is. It
                    // never sets REQUEST_ACCEPTED.
                    if (response!!.connection!!.isAppUser != null) {
                        if (position != null && contact != null) {
                            // Only ACCEPT ("1") stores the accepted status and score. Any other
                            // status, REJECT ("2") included, clears that request type's status and
                            // score, but connectionId is still updated.
                            if (status.equals(ACCEPT)) {
                                // The requestType match is case-sensitive. A type matching none of
                                // the three constants changes no status or score, but the contact
                                // is still refreshed.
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
                                    // The open detail dialog, if there is one, gets the same
                                    // updated contact as the list row.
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

                        // If neither the contact nor its position is found in the adapter, nothing
                        // changes locally. The received list is still reloaded below.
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

                // The received requests are reloaded after every successful response, whichever
                // branch ran.
                receviceMatchRequest()



            }

            override fun onFailed(message: String, errorCode: Int) {

                // On failure the card is dropped from the received list by phone number, so it is
                // not shown again until the next reload.
                adapterReceive!!.removeItemFromPhone(phoneNumber)

                mCalculateProgressDialog.hideDialog()
            }

            override fun onFiveHundredServerError(errorCode: Int) {


                showContactLoader(false)
                // Retrying resends the same request with identical arguments.
                showAPIFailError(this@CompatibilityFragment) {
                    acceptRejectRequest(phoneNumber, userId, request, info, status)
                }
            }
        })
    }


}
