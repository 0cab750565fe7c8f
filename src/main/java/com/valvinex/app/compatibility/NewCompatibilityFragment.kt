/*
 * Loads four lists when the view is created or refreshed. The synced contacts fill
 * ValvinexContactAdapter, the manual matches fill CompMatchAdapter, and the received and accepted
 * requests become card stacks. The cards' actions find their contact in the contact adapter by
 * user id. An action that needs confirmation stores its target in one of the selected fields and
 * an action key in dialogFor, and positiveBtnClicked later acts on that key, so both must be set
 * before confirm opens the sheet. Server replies go through TabCallback, which shares the loader
 * clearing and the 5xx retry, and a contact change is saved through ContactData before its row is
 * redrawn.
 */
package com.valvinex.app.compatibility

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvinex.app.R
import com.valvinex.app.adapter.CompMatchAdapter
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.compatibility.callback.AcceptRejectCallBack
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.callback.UserDetailsCallbacks
import com.valvinex.app.compatibility.callback.ViewScoreCallback
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.AcceptRejectResponse
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.Message
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.compatibility.pojo.RelationType
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.compatibility.pojo.SyncContactRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.DateTimeUtil
import com.valvinex.app.config.PermissionUtils
import com.valvinex.app.config.Utils
import com.valvinex.app.config.launchWithData
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.dataManager.response.CompMatchResponse
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.databinding.FragmentNewCompatibilityBinding
import com.valvinex.app.dataManager.response.FirstUsage
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.fragment.MatchFragment
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The "My matches" tab of MatchFragment, on fragment_new_compatibility: received match requests
 * and accepted matches as card stacks, the app users among the phone's contacts with their match
 * state, and the people added by hand. Its retries and callbacks are the NewCompatibilityFragment*
 * classes beside it; the request sheet's cards use the three listeners that call the companion.
 */
class NewCompatibilityFragment : BaseFragment(), ContactCallBacks, MatchCompCallbacks {
    /**
     * Nulled in onDestroyView. Reply handlers reach views only through binding?., so a response
     * that arrives after the view is gone changes nothing. The setup in onViewCreated uses !!
     * because the binding is set by then.
     */
    private var binding: FragmentNewCompatibilityBinding? = null
    /**
     * Rows of synced app users. Card actions and request replies look up a contact's row and
     * position here by user id, and skip their work when either lookup gives null.
     */
    var taraakaContactAdapter: ValvinexContactAdapter? = null
    private var compMatchAdapter: CompMatchAdapter? = null
    /**
     * One progress dialog shared by send and by Revoke; it is hidden when cancelRequest succeeds
     * and on each TabCallback failure.
     */
    var mProgressDialog = CustomRequestDialog()
    /**
     * Action codes sent with acceptRejectRequest; only ACCEPT keeps the returned score on the
     * link.
     */
    private val ACCEPT = "1"
    private val REJECT = "2"
    // Which confirmation the shared message sheet is showing, and what it acts on.
    private var dialogFor = ""
    /**
     * Other classes can set the key too. A key that positiveBtnClicked has no branch for, such as
     * SessionExpired, makes the confirm button do nothing.
     */
    fun setDialogFor(value: String) { dialogFor = value }
    /**
     * Targets of the pending confirmation. Each is written just before confirm and read with !!
     * when the positive button is clicked, and none is cleared afterwards.
     */
    private var selectedPosition = 0
    private var selectedContact: ContactResponse? = null
    private var selectedRequest: ReceiveRequest? = null
    private var selectedAccepted: AcceptedMatchResponse? = null
    private var selectedMatch: CompMatchResult? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the root is returned to the framework, which adds it to
        // container itself.
        binding = FragmentNewCompatibilityBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the first load starts, so reply handlers find it set.
        taraakaContactAdapter = ValvinexContactAdapter(requireContext(), this, true)
        binding!!.rvValvinexContacts.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvValvinexContacts.adapter = taraakaContactAdapter
        // Starts empty and is filled by getManualAddUsers.
        compMatchAdapter = CompMatchAdapter(ArrayList(), this)
        binding!!.rvValvinexContactsManual.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvValvinexContactsManual.adapter = compMatchAdapter
        // Pull-to-refresh reloads all four lists. The spinner is stopped by
        // showContactLoader(false), which runs in the contact reply and in any TabCallback
        // failure.
        binding!!.mSwipeRefreshLayout.setOnRefreshListener { refreshData() }
        // The sync button reloads only the contact list.
        binding!!.btnSyncContact.setOnClickListener { getContactMatch() }
        // People are added by hand on the new-match tab.
        binding!!.btnManualEnter.setOnClickListener { (parentFragment as MatchFragment).selectPagerItem(0) }
        // Closing only hides the frame; the next load of the list sets its visibility from the
        // list again.
        binding!!.ivCloseReceive.setOnClickListener { binding!!.frameReceive.visibility = View.GONE }
        binding!!.ivCloseSent.setOnClickListener { binding!!.frameSent.visibility = View.GONE }
        refreshData()
    }

    override fun onDestroyView() {
        // Cleared before super, so late replies, which use binding?., find no view to touch.
        binding = null
        super.onDestroyView()
    }

    /**
     * Reloads every list of the tab: contacts, manual matches, received requests (after the
     * first-usage call) and accepted matches.
     */
    fun refreshData() {
        // The four calls run at once and their replies can come back in any order. If a received
        // request's sender is not listed yet, receviceMatchRequest fetches that sender on its own.
        getContactMatch()
        getManualAddUsers()
        setFirstAttempt()
        acceptedMatchRequest(false)
    }

    /**
     * Sends the phone's contacts to fetch-app-users and lists the app users among them with their
     * match state. Without the contact permission the no-match view shows instead.
     */
    fun getContactMatch() {
        // The loader is cleared here because a pull-to-refresh may already have started the
        // spinner.
        if (!PermissionUtils.isContactGranted(requireContext())) {
            showContactLoader(false)
            binding?.llNoMatchData?.visibility = View.VISIBLE
            return
        }
        val request = SyncContactRequest()
        request.numbers = ArrayList()
        request.emails = ArrayList()
        // Each device contact adds its phone and, when set, its e-mail. ContactHelper gives each
        // number once, already stripped of separators and the country code.
        for (contact in ContactHelper.getContactListNew(requireContext())) {
            contact.phone?.let { request.numbers!!.add(it) }
            contact.email?.let { request.emails!!.add(it) }
        }
        // Cleared by the success handler below or by the shared failure handling in TabCallback.
        showContactLoader(true)
        WebService.getInstance().syncContact(request, object : TabCallback<ArrayList<ContactResponse>>(GetContactMatchRetry(this)) {
            override fun onSuccess(response: ArrayList<ContactResponse>?) {
                showContactLoader(false)
                // A null body counts as no app users, which shows the no-match view.
                val contacts = response ?: ArrayList()
                for (contact in contacts) {
                    // Each returned entry is marked as an app user and not a divider row before it
                    // replaces the adapter's items.
                    contact.isValvinexContact = true
                    contact.isDivider = false
                }
                taraakaContactAdapter?.addItemsWithClear(contacts)
                binding?.llNoMatchData?.visibility = if (contacts.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    // The people added by hand (compatibility/new-score-list/)
    fun getManualAddUsers() {
        // This list has its own loader, so afterFailure hides it; the shared failure handling only
        // clears the contact loader.
        binding?.fabLoaderManual?.visibility = View.VISIBLE
        WebService.getInstance().getCompatibilityUsers(object : TabCallback<CompMatchResponse>(GetManualAddUsersRetry(this)) {
            override fun afterFailure() {
                binding?.fabLoaderManual?.visibility = View.GONE
            }

            override fun onSuccess(response: CompMatchResponse?) {
                binding?.fabLoaderManual?.visibility = View.GONE
                // A null response or null results count as empty, which hides the whole manual
                // section.
                val matches = response?.results ?: listOf()
                compMatchAdapter?.addItemsWithClear(matches)
                binding?.llManual?.visibility = if (matches.isEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    // Received requests are fetched only once the first-usage call has gone through.
    fun setFirstAttempt() {
        // The reply's contents are not read. Only a success leads on to the received requests; a
        // failure leaves them unloaded until a refresh or the 5xx retry.
        WebService.getInstance().firstUsage(object : TabCallback<FirstUsage>(NewCompatibilityFragmentSetFirstAttemptRetry(this)) {
            override fun onSuccess(response: FirstUsage?) {
                receviceMatchRequest()
            }
        })
    }

    /**
     * Shows the received requests as a card stack. A sender missing from the contact list is looked
     * up by phone, or by e-mail when the request has no phone.
     */
    fun receviceMatchRequest() {
        WebService.getInstance().receviceMatchRequest(object : TabCallback<ArrayList<ReceiveRequest>>(NewCompatibilityFragmentReceviceMatchRequestRetry(this)) {
            override fun onSuccess(response: ArrayList<ReceiveRequest>?) {
                val requests = response ?: ArrayList()
                for (request in requests) {
                    // A request without sentBy gets no lookup but still appears in the stack.
                    val sender = request.sentBy ?: continue
                    // A sender who is not yet in the contact list is fetched on its own. When the
                    // request has neither a phone nor an e-mail, nothing is fetched.
                    if (taraakaContactAdapter?.getContactFromUserID(sender) == null) {
                        (request.phone ?: request.email)?.let { fetchSingleContact(it, sender) }
                    }
                }
                // An empty list hides the frame. A non-empty list shows it again, even after the
                // user closed it.
                binding?.frameReceive?.visibility = if (requests.isEmpty()) View.GONE else View.VISIBLE
                // A fresh layout manager and adapter are set on each load, so the stack is rebuilt
                // from the new list.
                binding?.cardStackViewRecieved?.layoutManager = CardStackLayoutManager(requireContext())
                binding?.cardStackViewRecieved?.adapter = ReceivedValvinexAdapter(requests, object : AcceptRejectCallBack {
                    override fun onAccept(position: Int, receiveRequest: ReceiveRequest) {
                        // Accepting needs sentBy and id on the request; both are forced non-null
                        // here.
                        acceptRejectRequest(receiveRequest.sentBy!!, Constant.REQUEST_ACCEPTED, receiveRequest.id!!, ACCEPT)
                    }

                    override fun onIgnore(position: Int, receiveRequest: ReceiveRequest) {
                        // The empty status clears the link's status on the sender's contact, and
                        // REJECT clears its score too.
                        acceptRejectRequest(receiveRequest.sentBy!!, "", receiveRequest.id!!, REJECT)
                    }

                    override fun onBlockFromCard(position: Int, receiveRequest: ReceiveRequest) {
                        // Stored for positiveBtnClicked, which blocks the sender with "1" once the
                        // user confirms.
                        selectedRequest = receiveRequest
                        confirm("CardBlock", getString(R.string.block_msg))
                    }

                    override fun onRequestFromCard(position: Int, receiveRequest: ReceiveRequest) {
                    }

                    override fun onRequestToRecieve(acceptedRequest: ReceiveRequest) {
                        // The request sheet opens only if the sender is in the contact list.
                        requestContact(acceptedRequest.sentBy)
                    }
                }, this@NewCompatibilityFragment)
            }
        })
    }

    // isModifyData also reloads the contact list, whose match states the change may have touched.
    fun acceptedMatchRequest(isModifyData: Boolean) {
        // The retry keeps isModifyData, so a retried load reloads the contacts just as the first
        // call would have.
        WebService.getInstance().acceptedMatchRequest(object : TabCallback<ArrayList<AcceptedMatchResponse>>(NewCompatibilityFragmentAcceptedMatchRequestRetry(this, isModifyData)) {
            override fun onSuccess(response: ArrayList<AcceptedMatchResponse>?) {
                val accepted = response ?: ArrayList()
                // Same rule as the received frame: shown whenever the list is non-empty.
                binding?.frameSent?.visibility = if (accepted.isEmpty()) View.GONE else View.VISIBLE
                binding?.cardStackView?.layoutManager = CardStackLayoutManager(requireContext())
                binding?.cardStackView?.adapter = RequestValvinexAdapter(accepted, object : ViewScoreCallback {
                    override fun viewScoreFromCard(acceptedRequest: AcceptedMatchResponse) {
                        // sentTo is forced non-null. The score screen opens only when the
                        // recipient is a listed contact.
                        val position = taraakaContactAdapter?.getPositionFromUserID(acceptedRequest.sentTo!!)
                        val contact = taraakaContactAdapter?.getContactFromUserID(acceptedRequest.sentTo!!)
                        if (position != null && contact != null) onViewScore(position, contact)
                    }

                    override fun onRequest(acceptedRequest: AcceptedMatchResponse) {
                        requestContact(acceptedRequest.sentTo)
                    }

                    override fun onBlockFromCard(acceptedRequest: AcceptedMatchResponse) {
                        // Stored for positiveBtnClicked, which then blocks this match's recipient.
                        selectedAccepted = acceptedRequest
                        confirm("CardBlockAccept", getString(R.string.block_msg))
                    }
                })
                // Runs after the cards are set, and only on success.
                if (isModifyData) getContactMatch()
            }
        })
    }

    /**
     * Accepts or rejects (action ACCEPT or REJECT) the request requestId from the contact
     * contactId. On success that contact's link of the answered type takes status, with the
     * returned score when accepted, the contact takes the returned connection (the score screen
     * opens on it), and both request lists reload.
     */
    fun acceptRejectRequest(contactId: String, status: String, requestId: String, action: String) {
        // The retry object holds all four arguments, so a retry repeats exactly this answer.
        WebService.getInstance().acceptRejectRequest(requestId, action, object : TabCallback<AcceptRejectResponse>(NewCompatibilityFragmentAcceptRejectRequestRetry(this, contactId, status, requestId, action)) {
            override fun onSuccess(response: AcceptRejectResponse?) {
                val position = taraakaContactAdapter?.getPositionFromUserID(contactId)
                val contact = taraakaContactAdapter?.getContactFromUserID(contactId)
                // relationOf picks the link named by the reply's requestType. An unknown or
                // missing type gives null and leaves the contact as it was, though both lists
                // still reload below.
                val relation = if (contact == null) null else relationOf(contact, response?.requestType)
                // relation is non-null only when response?.requestType matched one of the three
                // constants. So response is non-null below, and its !! cannot fail on that
                // account.
                if (position != null && relation != null) {
                    relation.status = status
                    // Example: an accepted friendship stores the returned percentage in
                    // contact.friendship.score, while a rejection stores an empty score.
                    relation.score = if (action == ACCEPT) response!!.percentage else ""
                    // connection may be absent, in which case connectionId becomes null.
                    contact!!.connectionId = response!!.connection?.id
                    // Saved through ContactData first; the row is redrawn only when that save
                    // succeeds.
                    updateSingleContact(position, contact)
                }
                // Both request lists reload whether or not the contact was found.
                receviceMatchRequest()
                acceptedMatchRequest(false)
            }
        })
    }

    fun blockUser(position: Int, block: String, contactResponse: ContactResponse) {
        // block is "1" to block and "0" to unblock, as chosen by positiveBtnClicked. The block
        // value, contact, fragment and position go to NewCompatibilityFragmentBlockUserCallback.
        WebService.getInstance().blockUser(contactResponse.id.toString(), block,
            NewCompatibilityFragmentBlockUserCallback(block, contactResponse, this, position))
    }

    // A received request is blocked by its sender, an accepted match by its recipient.
    fun blockUserId(block: String, receiveRequest: ReceiveRequest?, acceptedRequest: AcceptedMatchResponse?) {
        // A received request wins when both are given; with neither, the id sent is an empty
        // string.
        val userId = receiveRequest?.sentBy ?: acceptedRequest?.sentTo ?: ""
        WebService.getInstance().blockUser(userId, block,
            NewCompatibilityFragmentBlockUserIdCallback(receiveRequest, this, acceptedRequest, block))
    }

    // Withdraws the request; every link named in it goes back to no status and no score.
    fun cancelRequest(position: Int, sendRequest: SendRequest, contactResponse: ContactResponse) {
        WebService.getInstance().cancelRequest(sendRequest, object : TabCallback<ResponseBody>(NewCompatibilityFragmentCancelRequestRetry(this, position, sendRequest, contactResponse)) {
            override fun onSuccess(response: ResponseBody?) {
                // Hides the dialog that the Revoke branch of positiveBtnClicked showed.
                mProgressDialog.hideDialog()
                // requestType holds the ints made by toInt() from the Constant strings, so
                // toString() maps each one back to its link when those strings are plain decimal
                // numbers. A type that maps to no link is skipped.
                for (type in sendRequest.requestType ?: arrayListOf()) {
                    relationOf(contactResponse, type.toString())?.let {
                        it.status = ""
                        it.score = ""
                    }
                }
                // Saved and redrawn even when no link was cleared.
                updateSingleContact(position, contactResponse)
            }
        })
    }

    // contact is a phone number or, when it holds "@", an e-mail; contactId is the app user looked for.
    fun fetchSingleContact(contact: String, contactId: String) {
        val request = SyncContactRequest()
        // A value holding @ goes in the e-mail list and any other value goes in the number list,
        // so the request names exactly one contact.
        request.numbers = if (contact.contains("@")) ArrayList() else arrayListOf(contact)
        request.emails = if (contact.contains("@")) arrayListOf(contact) else ArrayList()
        WebService.getInstance().syncContact(request, NewCompatibilityFragmentFetchSingleContactCallback(contactId, this, contact))
    }

    fun sendRequest(position: Int, request: SendRequest, contactResponse: ContactResponse) {
        // The outcome goes to NewCompatibilityFragmentSendRequestCallback, which gets the request,
        // this fragment, the row position and the contact.
        WebService.getInstance().sendRequest(request, NewCompatibilityFragmentSendRequestCallback(request, this, position, contactResponse))
    }

    // Saves the contact and redraws its row; the invite tab reloads to show the same state.
    fun updateSingleContact(position: Int, contact: ContactResponse) {
        // Redrawing waits for ContactData's success. On failure the change stays in memory only
        // and the row is not redrawn.
        ContactData.UpdateSingleContact(contact, object : OnDataBaseOpration {
            override fun onSuccess() {
                // The parent refresh uses as?, so under any other parent it is skipped without
                // error.
                taraakaContactAdapter?.updateItem(position, contact)
                (parentFragment as? MatchFragment)?.refreshOnSync(Constant.FROM_MATCH)
            }

            override fun onSuccessWithData(cardsList: List<Any>) {
            }

            override fun onFail() {
            }
        }).execute()
    }

    // After a block or unblock from the list
    fun UpdateSingleContactBlock(position: Int, contact: ContactResponse) {
        // Same save-then-redraw path as updateSingleContact.
        updateSingleContact(position, contact)
    }

    // Marks the stored contact of userId as blocked by the user and redraws its row.
    fun updateContactFromUserId(userId: String) {
        // Passes the user id to ContactData.UpdateContactFromPhone; the row in memory is changed
        // only after that succeeds.
        ContactData.UpdateContactFromPhone(userId, object : OnDataBaseOpration {
            override fun onSuccess() {
                val position = taraakaContactAdapter?.getPositionFromUserID(userId)
                val contact = taraakaContactAdapter?.getContactFromUserID(userId)
                if (position != null && contact != null) {
                    // Always set to true, whatever the row held, so this path only marks a block
                    // and never an unblock.
                    contact.isBlockedByYou = true
                    taraakaContactAdapter!!.updateItem(position, contact)
                }
            }

            override fun onSuccessWithData(cardsList: List<Any>) {
            }

            override fun onFail() {
            }
        }).execute()
    }

    fun showContactLoader(show: Boolean) {
        // Drives both the swipe spinner and the contact loader, so one call starts or stops both.
        binding?.mSwipeRefreshLayout?.isRefreshing = show
        binding?.fabLoaderContact?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun getServerDateFromTimestamp(timeStamp: Long): String {
        return DateTimeUtil.getInstance().getServerDateFromTimestamp(timeStamp)
    }

    override fun onInvite(position: Int, contactResponse: ContactResponse) {
        // Every contact listed here is an app user, so there is no one to invite.
    }

    override fun onRequest(position: Int, contactResponse: ContactResponse) {
        bottomSheetToRequest(position, contactResponse)
    }

    // Every link waiting for a reminder goes back to pending and is requested again.
    override fun onRemind(position: Int, contactResponse: ContactResponse) {
        // Worked case: friendship is at REQUEST_REMIND and partnership at REQUEST_PENDING. One
        // request goes out for friendship alone, and its status turns pending before the call.
        val types = ArrayList<Int>()
        for (type in arrayListOf(Constant.FRIENDSHIP, Constant.RELATIONSHIP, Constant.PARTNERSHIP)) {
            val relation = relationOf(contactResponse, type)
            if (relation != null && relation.status == Constant.REQUEST_REMIND) {
                relation.status = Constant.REQUEST_PENDING
                types.add(type.toInt())
            }
        }
        // Nothing is sent when no link is waiting for a reminder.
        if (types.size > 0) send(position, contactResponse, types)
    }

    override fun onIgnore(position: Int, contactResponse: ContactResponse) {
        // The empty status clears the answered link; answer picks which request is answered.
        answer(contactResponse, "", REJECT)
    }

    override fun onAccept(position: Int, contactResponse: ContactResponse) {
        answer(contactResponse, Constant.REQUEST_ACCEPTED, ACCEPT)
    }

    override fun onDetials(position: Int, contactResponse: ContactResponse) {
        // The details dialog's answers use the request id it passes; its type argument is not read
        // here.
        CustomUserDetails(position, contactResponse, object : UserDetailsCallbacks {
            override fun onIgnoreDetails(position: Int, contactResponse: ContactResponse, type: String, requestId: String) {
                acceptRejectRequest(contactResponse.id.toString(), "", requestId, REJECT)
            }

            override fun onAcceptDetails(position: Int, contactResponse: ContactResponse, type: String, requestId: String) {
                acceptRejectRequest(contactResponse.id.toString(), Constant.REQUEST_ACCEPTED, requestId, ACCEPT)
            }

            override fun onBlock(position: Int, contactResponse: ContactResponse) {
                // Only redraws the row; nothing is saved through ContactData on this path.
                taraakaContactAdapter?.updateItem(position, contactResponse)
            }
        }).showDialog(requireActivity())
    }

    override fun onRevoke(position: Int, contactResponse: ContactResponse) {
        // Stored before the check, so the Revoke branch of positiveBtnClicked acts on this
        // contact.
        selectedPosition = position
        selectedContact = contactResponse
        // Confirmation is asked only when some link is pending or waiting for a reminder;
        // otherwise a toast says there is nothing to revoke.
        if (pendingTypes(contactResponse).size > 0) confirm("Revoke", getString(R.string.revoke_msg))
        else Utils.toast(requireActivity(), getString(R.string.no_pending_request))
    }

    // Opens the score of the links that have one, in the order friendship, relationship, partnership.
    override fun onViewScore(position: Int, contactResponse: ContactResponse) {
        // Example: the friendship score is set and the other two are empty, so REQUEST_TYPE holds
        // only the friendship type.
        val types = ArrayList<Int>()
        for (type in arrayListOf(Constant.FRIENDSHIP, Constant.RELATIONSHIP, Constant.PARTNERSHIP)) {
            if (!TextUtils.isEmpty(relationOf(contactResponse, type)?.score)) types.add(type.toInt())
        }
        val bundle = Bundle()
        bundle.putString(Constant.COMPATIBILITY_USER_NAME, contactResponse.name)
        bundle.putBoolean(Constant.FROM_COMP_LIST, true)
        // id.toString() and connectionId give the score screen the app user and the connection
        // stored on the contact.
        bundle.putString(Constant.COMPATIBILITY_USER_ID, contactResponse.id.toString())
        bundle.putString(Constant.CONNECTION_ID, contactResponse.connectionId)
        bundle.putSerializable(Constant.CONTACT_RESPONSE, contactResponse)
        bundle.putIntegerArrayList(Constant.REQUEST_TYPE, types)
        launchWithData(ViewScoreActivity::class.java, bundle)
    }

    override fun onBlock(position: Int, contactResponse: ContactResponse) {
        // Stored for positiveBtnClicked, which reads isBlockedByYou again to send "0" (unblock) or
        // "1" (block).
        selectedPosition = position
        selectedContact = contactResponse
        confirm("Block", getString(if (contactResponse.isBlockedByYou == true) R.string.unblock_msg else R.string.block_msg))
    }

    /**
     * setEditData is called before the tab is selected; both casts require MatchFragment as the
     * parent.
     */
    override fun onEditComp(position: Int, compMatchResult: CompMatchResult) {
        (parentFragment as MatchFragment).setEditData(compMatchResult)
        (parentFragment as MatchFragment).selectPagerItem(0)
    }

    override fun onDeleteComp(position: Int, compMatchResult: CompMatchResult) {
        // Stored for the DeleteMatch branch of positiveBtnClicked.
        selectedMatch = compMatchResult
        confirm("DeleteMatch", getString(R.string.delete_match))
    }

    // Opens the saved score of a person added by hand, for the links that have a score.
    override fun onMatch(position: Int, compMatchResult: CompMatchResult) {
        val types = ArrayList<Int>()
        // Same rule as onViewScore: only links with a non-empty score are listed, in the order
        // friendship, relationship, partnership.
        if (!TextUtils.isEmpty(compMatchResult.relation_type?.Friend?.score)) types.add(Constant.FRIENDSHIP.toInt())
        if (!TextUtils.isEmpty(compMatchResult.relation_type?.Relation?.score)) types.add(Constant.RELATIONSHIP.toInt())
        if (!TextUtils.isEmpty(compMatchResult.relation_type?.Partner?.score)) types.add(Constant.PARTNERSHIP.toInt())
        // connection and birth_detail are forced non-null; a match without them stops here before
        // anything launches.
        val birth = compMatchResult.connection!!.birth_detail!!
        val bundle = Bundle()
        bundle.putString(Constant.COMPATIBILITY_USER_NAME, compMatchResult.connection!!.name)
        bundle.putBoolean(Constant.FROM_MANAUL_COMP_LIST, true)
        bundle.putSerializable(Constant.COMP_MATCH_RESULT, compMatchResult)
        bundle.putIntegerArrayList(Constant.REQUEST_TYPE, types)
        // A person added by hand has no app user id, so the user id is empty and the match's own
        // id goes in as the connection id.
        bundle.putString(Constant.COMPATIBILITY_USER_ID, "")
        bundle.putString(Constant.CONNECTION_ID, "${compMatchResult.id}")
        bundle.putString(Constant.BIRTH_DATE, birth.date_of_birth)
        bundle.putString(Constant.BIRTH_PLACE, birth.place_of_birth)
        bundle.putString(Constant.BIRTH_TIME, birth.time_of_birth)
        bundle.putString(Constant.GENDER, birth.gender)
        bundle.putString(Constant.KEY_LATITUDE, birth.latitude)
        bundle.putString(Constant.KEY_LONGITUDE, birth.longitude)
        bundle.putString(Constant.SAVE_CONECTION, "1")
        launchWithData(ViewScoreActivity::class.java, bundle)
    }

    // The confirmation sheet's positive button carries out what dialogFor names.
    override fun positiveBtnClicked() {
        // Keys without a branch, such as SessionExpired or an empty key, do nothing.
        when (dialogFor) {
            "Block" -> blockUser(selectedPosition, if (selectedContact!!.isBlockedByYou == true) "0" else "1", selectedContact!!)
            "CardBlock" -> blockUserId("1", selectedRequest, null)
            "CardBlockAccept" -> blockUserId("1", null, selectedAccepted)
            "Revoke" -> {
                // One request withdraws every link that is pending or waiting for a reminder. The
                // dialog shown here is hidden when cancelRequest succeeds, or by TabCallback on
                // failure.
                val request = SendRequest()
                request.sentTo = selectedContact!!.id.toString()
                request.requestType = pendingTypes(selectedContact!!)
                mProgressDialog.showDialog(requireActivity())
                cancelRequest(selectedPosition, request, selectedContact!!)
            }
            "DeleteMatch" -> deleteMatch(selectedMatch!!)
        }
    }

    // Deletes a person added by hand and reloads that list.
    private fun deleteMatch(match: CompMatchResult) {
        // The retry calls deleteMatch again with the same match, and each call builds a fresh
        // retry.
        val retry = object : OnRetryClicked {
            override fun onRetryClicked() {
                deleteMatch(match)
            }
        }
        WebService.getInstance().deleteCompatibility(match.id.toString(), object : TabCallback<Message>(retry) {
            override fun onSuccess(response: Message?) {
                // Only the manual list reloads after a delete.
                getManualAddUsers()
            }
        })
    }

    override fun onScreenTouch() {
    }

    private fun confirm(action: String, message: String) {
        // The key is set before the sheet opens because positiveBtnClicked reads it when the user
        // confirms; this fragment is the sheet's listener.
        dialogFor = action
        Utils.bottomSheetDialog("", message, getString(R.string.confirm), getString(R.string.cancel), requireActivity(), this)
    }

    // Accepts or rejects the first request found on the contact: partnership, relationship, then friendship.
    private fun answer(contactResponse: ContactResponse, status: String, action: String) {
        // Example: partnership has no requestId and relationship has one, so the relationship
        // request is answered. When none is set, the method returns without a call.
        val requestId = arrayListOf(contactResponse.partnership, contactResponse.relationship, contactResponse.friendship)
            .firstOrNull { !TextUtils.isEmpty(it?.requestId) }?.requestId ?: return
        acceptRejectRequest(contactResponse.id.toString(), status, requestId, action)
    }

    // Opens the request sheet for the listed contact of userId.
    private fun requestContact(userId: String?) {
        // The sheet opens only for a user id found in the contact list.
        if (userId == null) return
        val position = taraakaContactAdapter?.getPositionFromUserID(userId)
        val contact = taraakaContactAdapter?.getContactFromUserID(userId)
        if (position != null && contact != null) bottomSheetToRequest(position, contact)
    }

    /**
     * Links in REQUEST_PENDING or REQUEST_REMIND count, in the order friendship, relationship,
     * partnership. The list both decides whether Revoke asks for confirmation and fills the cancel
     * request.
     */
    private fun pendingTypes(contactResponse: ContactResponse): ArrayList<Int> {
        val types = ArrayList<Int>()
        for (type in arrayListOf(Constant.FRIENDSHIP, Constant.RELATIONSHIP, Constant.PARTNERSHIP)) {
            val status = relationOf(contactResponse, type)?.status
            if (status == Constant.REQUEST_PENDING || status == Constant.REQUEST_REMIND) types.add(type.toInt())
        }
        return types
    }

    /**
     * Maps a type string to the contact's matching link. Any other value, null included, gives
     * null, which callers take as nothing to change.
     */
    private fun relationOf(contactResponse: ContactResponse, requestType: String?): RelationType? {
        return when (requestType) {
            Constant.FRIENDSHIP -> contactResponse.friendship
            Constant.RELATIONSHIP -> contactResponse.relationship
            Constant.PARTNERSHIP -> contactResponse.partnership
            else -> null
        }
    }

    private fun send(position: Int, contactResponse: ContactResponse, types: ArrayList<Int>) {
        val request = SendRequest()
        request.sentTo = contactResponse.id.toString()
        request.requestType = types
        // The dialog's status text is set before the dialog is shown.
        mProgressDialog.status = getString(R.string.request_has_been_sent)
        mProgressDialog.showDialog(requireActivity())
        sendRequest(position, request, contactResponse)
    }

    /**
     * The sheet in which the user picks friendship, relationship and/or partnership to request
     * from the contact; each chosen link shows as pending until the server answers.
     */
    private fun bottomSheetToRequest(position: Int, contactResponse: ContactResponse) {
        // Built anew on each call, with its own selection flags.
        val dialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetCustomDialog)
        dialog.setContentView(R.layout.bottom_sheet_compatibility_request)
        dialog.findViewById<TextView>(R.id.tvFriendship)!!.text = getString(R.string.friendship)
        dialog.findViewById<TextView>(R.id.tvRelationship)!!.text = getString(R.string.romance)
        dialog.findViewById<TextView>(R.id.tvPartnership)!!.text = getString(R.string.business)
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.text = getString(R.string.rating_dialog_cancel)
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.text = getString(R.string.confirm)
        dialog.findViewById<TextView>(R.id.tvRequestTo)!!.text =
            getString(R.string.choose_a_category_you_would_like_to_request_to_adam, contactResponse.name.toString())
        // Each card's flag is a BooleanRef shared with the other cards' listeners and with the
        // confirm button, so all of them see every toggle.
        val friendship = Ref.BooleanRef()
        val relationship = Ref.BooleanRef()
        val partnership = Ref.BooleanRef()
        // Each listener gets its own card's flag first and the other two after, and the companion
        // uses all three to set the button's dimming.
        dialog.findViewById<CardView>(R.id.cardFriendship)!!
            .setOnClickListener(CompatibilityFirstClickListener(friendship, dialog, this, relationship, partnership))
        dialog.findViewById<CardView>(R.id.cardRelationship)!!
            .setOnClickListener(CompatibilitySecondClickListener(relationship, dialog, this, friendship, partnership))
        dialog.findViewById<CardView>(R.id.cardPartnership)!!
            .setOnClickListener(PartnershipCardClickListener(partnership, dialog, this, friendship, relationship))
        dialog.findViewById<AppCompatButton>(R.id.btnNegative)!!.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.setOnClickListener {
            val types = ArrayList<Int>()
            // The flags are read at click time. For example, choosing friendship and partnership
            // gives two types and marks both links pending.
            for ((flag, type) in listOf(friendship to Constant.FRIENDSHIP, relationship to Constant.RELATIONSHIP, partnership to Constant.PARTNERSHIP)) {
                if (flag.element) {
                    // The status is set on the contact in memory before the request goes out.
                    relationOf(contactResponse, type)?.status = Constant.REQUEST_PENDING
                    types.add(type.toInt())
                }
            }
            // Nothing chosen: the sheet stays open.
            if (types.size > 0) {
                dialog.dismiss()
                send(position, contactResponse, types)
            }
        }
        dialog.show()
    }

    /**
     * The failure side shared by this tab's calls: loaders close, an expired session is noted, and
     * a 5xx error offers the retry.
     */
    private abstract inner class TabCallback<T>(private val retry: OnRetryClicked) : RemoteCallback<T>() {
        // Runs after the shared failure handling, for a call's own loader.
        open fun afterFailure() {}

        /**
         * Each failure path clears the contact loader, runs the call's own afterFailure and hides
         * the progress dialog, whichever call failed.
         */
        override fun onFailed(message: String, errorCode: Int) {
            showContactLoader(false)
            afterFailure()
            mProgressDialog.hideDialog()
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            showContactLoader(false)
            afterFailure()
            mProgressDialog.hideDialog()
        }

        /**
         * Only the key is recorded here; this class opens no sheet.
         */
        override fun onUnauthorized(message: String) {
            showContactLoader(false)
            afterFailure()
            mProgressDialog.hideDialog()
            dialogFor = "SessionExpired"
        }

        /**
         * Beyond the shared handling, the message is logged under onUnExpectedError.
         */
        override fun onUnExpectedError(errorCode: Int, message: String, blockTime: String) {
            showContactLoader(false)
            afterFailure()
            mProgressDialog.hideDialog()
            Log.d("onUnExpectedError", message)
        }

        /**
         * Only a 5xx error offers a retry, and the retry runs the OnRetryClicked given to this
         * callback.
         */
        override fun onFiveHundredServerError(errorCode: Int) {
            showContactLoader(false)
            afterFailure()
            mProgressDialog.hideDialog()
            showAPIFailError(retry)
        }
    }

    companion object {
        /**
         * Five, Six and Seven flip the relationship, friendship and partnership card of the request
         * sheet (CompatibilitySecondClickListener, CompatibilityFirstClickListener,
         * PartnershipCardClickListener); the send button is dimmed while no card is chosen.
         */
        fun onBottomSheetOptionFive(flag: Ref.BooleanRef, dialog: BottomSheetDialog, fragment: NewCompatibilityFragment, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) {
            // The view parameter is not read by any of the three.
            toggleCard(flag, dialog, fragment, other, another, R.id.tvRelationship, R.id.cardRelationship, R.id.ivSelRelationship, R.color.reslationship)
        }

        fun onBottomSheetOptionSix(flag: Ref.BooleanRef, dialog: BottomSheetDialog, fragment: NewCompatibilityFragment, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) {
            toggleCard(flag, dialog, fragment, other, another, R.id.tvFriendship, R.id.cardFriendship, R.id.ivselFriendship, R.color.friendship)
        }

        fun onBottomSheetOptionSeven(flag: Ref.BooleanRef, dialog: BottomSheetDialog, fragment: NewCompatibilityFragment, other: Ref.BooleanRef, another: Ref.BooleanRef, view: View?) {
            toggleCard(flag, dialog, fragment, other, another, R.id.tvPartnership, R.id.cardPartnership, R.id.ivselPartnership, R.color.partnership)
        }

        private fun toggleCard(flag: Ref.BooleanRef, dialog: BottomSheetDialog, fragment: NewCompatibilityFragment, other: Ref.BooleanRef, another: Ref.BooleanRef,
                               textId: Int, cardId: Int, tickId: Int, colorId: Int) {
            // Flips this card's selection, then sets its text color, background and tick to match.
            flag.element = !flag.element
            val context = fragment.requireContext()
            dialog.findViewById<TextView>(textId)!!.setTextColor(ContextCompat.getColor(context, if (flag.element) R.color.white else R.color.black))
            dialog.findViewById<CardView>(cardId)!!.setCardBackgroundColor(ContextCompat.getColor(context, if (flag.element) colorId else R.color.white))
            dialog.findViewById<AppCompatImageView>(tickId)!!.visibility = if (flag.element) View.VISIBLE else View.GONE
            // The button is at full alpha when any card is chosen and at 0.5 otherwise; for
            // example, choosing friendship and then unchoosing it brings it back to 0.5. The
            // confirm handler checks the choice separately, so the dimming alone does not stop a
            // send.
            dialog.findViewById<AppCompatButton>(R.id.btnPositive)!!.alpha = if (flag.element || other.element || another.element) 1f else 0.5f
        }
    }
}
