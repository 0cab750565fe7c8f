package com.valvinex.app.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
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

class InviteFragment : BaseFragment(), BootomSheet_ButtonClick, ContactCallBacks {
    private var COUNT_TRY: Int = 0
    private var frag: InviteFragment? = null
    //Contact
    var taraakaContactAdapter: ValvinexContactAdapter? = null
    private var fromSwipeRefresh: Boolean = false
    private var isLoaded: Boolean = false
    private var moreSelectedContact: ContactResponse? = null
    private var moreSelectedPosition: Int? = null
    private lateinit var rootView: View
    var userDialog: CustomUserDetails? = null
    private var dialogFor: String = ""
    private var SHOW_PENDING: Int = 1
    private var SHOW_LOADER: Int = 2
    private var SHOW_CONTACTS: Int = 3
    private var PERMISSION_CONTACT = 201
    private var redirectionType: String = ""
    var ACCEPT: String = "1"
    private var REJECT: String = "2"

    private var finalList: ArrayList<ContactResponse> = arrayListOf()
    private var mProgressDialog: CustomRequestDialog = CustomRequestDialog()

    /**
     * Clears all three scores and statuses for the contact named in the broadcast and sets
     * hasBlockedYou from the ISBLOCK extra (only "true" counts as blocked). A missing intent or
     * user id extra, or a null friendship, relationship or partnership, throws.
     */
    private val blockBroadCast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            taraakaContactAdapter?.let {
                val contact: ContactResponse? = it.getContactFromUserID(intent!!.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                val positionFromUserID: Int? = taraakaContactAdapter!!.getPositionFromUserID(intent.getStringExtra(Constant.COMPATIBILITY_USER_ID)!!)
                // Nothing changes unless the user id matches both a contact and a list position in
                // the adapter.
                if (contact != null && positionFromUserID != null) {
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

    var mCalculateProgressDialog: CustomCalculateDialog = CustomCalculateDialog()
    /**
     * Clears scores and statuses without touching hasBlockedYou. A null friendship is skipped, but
     * a null relationship or partnership throws.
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
     * The local table is emptied before the fresh insert, so rows from earlier syncs do not remain
     * alongside the new ones. A failed delete ends the chain quietly, with no insert and no server
     * sync.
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
     * Device contacts are read on the calling thread. The server sync starts only after the insert
     * reports success.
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

    fun InsertContactSingle(contactResponse: ContactResponse) {
        ContactData.InsertContactSingle(contactResponse, InsertContactSingleCallback()).execute()
    }

    /**
     * Only userId and status go to the server. connectionId and requestId are kept only so that a
     * retry after a 500 error can repeat the same call.
     */
    fun acceptRejectRequest(
        connectionId: String,
        contactNo: String,
        userId: String,
        requestId: String,
        status: String
    ) {
        WebService.instance.acceptRejectRequest(userId, status, object : RemoteCallback<AcceptRejectResponse> {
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
                // The contact is looked up by contactNo, not by userId.
                val positionFromUserID = taraakaContactAdapter!!.getPositionFromUserID(contactNo)
                val contact = taraakaContactAdapter!!.getContactFromUserID(contactNo)

                // A non-null isAppUser means the connection is to an app user. Otherwise the reply
                // only clears the matching request type and leaves connectionId unchanged.
                if (response!!.connection!!.isAppUser != null) {
                    if (positionFromUserID != null && contact != null) {
                        // ACCEPT ("1") marks the type REQUEST_ACCEPTED and stores the returned
                        // percentage as its score. Any other status clears that type's score and
                        // status.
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

                            // Keeps an open detail dialog in step with the list row.
                            if (userDialog!=null){
                               userDialog!!.updateContact(contact)
                            }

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
                    // If the contact is found but its position is not, the position assertion
                    // below throws. If only the position is found, nothing changes.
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

            override fun onFiveHundredServerError(errorCode: Int) {
                // The retry carries every original argument, so a repeated attempt sends the same
                // request.
                showAPIFailError(this@InviteFragment, AcceptRejectRetry(this@InviteFragment, connectionId, contactNo, userId, requestId, status))
            }

            override fun onFailure(call: Call<AcceptRejectResponse>, t: Throwable) {

            }

        })
    }

    fun blockUser(position: Int, block: String, contactResponse: ContactResponse) {
        WebService.instance.blockUser(contactResponse.id.toString(), block,
            BlockUserCallback(block, contactResponse, this, position))
    }

    fun blockUserId(block: String, receiveRequest: ReceiveRequest?, acceptedRequest: AcceptedMatchResponse?) {
        // A received request is blocked by its sender and an accepted match by its recipient. If
        // both are null, an empty user id is still sent.
        val userId = if (receiveRequest != null) {
            receiveRequest.sentBy!!
        } else if (acceptedRequest != null) {
            acceptedRequest.sentTo!!
        } else {
            ""
        }
        WebService.instance.blockUser(userId, block, BlockUserIdCallback(receiveRequest,this, acceptedRequest, block))
    }

    private fun bottomDailog() {
        // An empty title and empty second button text are passed, leaving the sync message and the
        // OK button as the sheet's content.
        Utils.bottomSheetDialog("", getString(R.string.sync_message), getString(R.string.ok), "", requireActivity(),this)
    }

}
