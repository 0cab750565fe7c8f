package com.valvinex.app.compatibility

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.provider.ContactsContract
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valvinex.app.R
import com.valvinex.app.adapter.CompMatchAdapter
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.clickRequest
import com.valvinex.app.clevertap.shareVia
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.callback.ViewScoreCallback
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.AcceptedMatchResponse
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SyncContactRequest
import com.valvinex.app.compatibility.pojo.SyncContactResponse
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.hideLoading
import com.valvinex.app.dataManager.response.CompMatchResponse
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.firebase.analytics.clickRequest
import com.valvinex.app.firebase.analytics.shareVia
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.fragment.MatchFragment
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CompatibilityFragment : BaseFragment(), View.OnClickListener, BootomSheet_ButtonClick, ContactCallBacks,
        MatchCompCallbacks{
    private var contactDialog: Dialog? = null
    private var isContactSuccess = false
    var taraakaContactAdapter: ValvinexContactAdapter? = null
    /**
     * These values select which layout showHide makes visible.
     */
    private var SHOW_PENDING = 1
    private var SHOW_LOADER = 2
    private var SHOW_CONTACTS = 3

    lateinit var compMatchAdapter: CompMatchAdapter

    private var adapterRequest: RequestValvinexAdapter? = null
    private lateinit var finalList:ArrayList<ContactResponse>
    private var fromSwipeRefresh = false
    private var contactLoader = false

    override fun RSPMessageCalback() {}

    override fun getLayoutId(): Int {
        return R.layout.tab_compatibility
    }

    override fun setupView(inflatedView: View) {
        getCompMatchResponse()
    }

    private fun setUsers(response:CompMatchResponse?) {
        // Both the response and its results must be non-null. An empty result hides the title and
        // divider.
        if(response!!.results!!.isNotEmpty()){
            try {
                requireView().findViewById<AppCompatTextView>(R.id.tvActionTitle).visibility=VISIBLE
                requireView().findViewById<View>(R.id.viewAddedBy).visibility=VISIBLE
                // results must actually be an ArrayList; any other list type fails the cast and is
                // caught below.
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

    private fun initialize() {
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvValvinexContacts).layoutManager = layoutManager
        (requireView().findViewById<RecyclerView>(R.id.rvValvinexContacts).itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        // The contact adapter must already exist; a null adapter throws here. An empty list shows
        // the sync-pending layout.
        if (taraakaContactAdapter?.getList()?.size!! <= 0) {
            showHide(SHOW_PENDING)
        } else {
            showCustomProgress(true)
            showHide(SHOW_CONTACTS)
            requireView().findViewById<RecyclerView>(R.id.rvValvinexContacts).adapter = taraakaContactAdapter
            // Called on the main thread, this runs at once, so the loader is hidden right after
            // the adapter is attached.
            requireActivity().runOnUiThread { showCustomProgress(false) }
        }
    }

    private fun openContactPage() {
        try {
            val intent: Intent
            // On versions before KitKat, this goes to the home screen instead of the
            // insert-contact screen.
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

    private fun shareUrl(name: String, url: String, list: ArrayList<Int?>) {
        var requestType = ""

        hideLoading(this)
        // Builds a comma-separated list of request labels. Example: FRIENDSHIP then PARTNERSHIP
        // gives friendship,business. Codes matching none of the three add nothing. If the last
        // code matches none, the label before it keeps its comma.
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

        // The invite text comes first and the link follows on its own line.
        val msg = getString(R.string.match_invite, name, requestType) + "\n" + url
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, msg)
        shareVia(BaseApplication.instance.fireBaseAnalyticalAPI, "Social", PreferenceHelper.instance.user)
        shareVia(BaseApplication.instance.cleverTapAPI, "Social")
        startActivity(Intent.createChooser(intent, getString(R.string.share_vai)))
    }

    @SuppressLint("MissingPermission")
    override fun bootomSheet_ButtonClick(len: String?, request: String?, type: String?) {
        // Without a network nothing in the dialog is acted on, and the retry callback does
        // nothing.
        if (!BaseApplication.instance.isNetworkConnected) {
            NetInfo.showInterNetDialog( requireActivity(), object : OnRetryClicked {})
            return
        }

        // The action depends on which bottom sheet set dialogFor. Other values are ignored.
        if (dialogFor == "SYNC_CONTACT") {
            PreferenceHelper.instance.contactFaq = true
            // Once contacts have been synced, the button opens the new-contact screen instead of
            // reading and syncing again.
            if (PreferenceHelper.instance.contactSync) {
                openContactPage()
            } else {
                readCOntact()
                syncContact()
            }
        } else if (dialogFor == "RequestResponse") {
            showProgressLoading(this)
            sendRequestOnServer("false", request)
        } else if (dialogFor == "CardRequestResponse" || dialogFor=="sendRequest") {
            hideLoading(this)
        } else if (dialogFor == "BlockAndLeave") {
            blockAndLeaveOnServer(request)
        } else if (dialogFor == "CardBlockAccept" || dialogFor == "CardBlockDecline") {
            WebService.instance.getUserInfoFromID(this, request)
        }

    }
    private fun blockAndLeaveOnServer(request: String?){
        val listIds = ArrayList<String?>()
        listIds.add(request)
        WebService.instance.blockAndLeave(listIds,true, BlockCallback(this, object : OnRemoveContact{

        }))
        // dialogFor is checked after the request is queued. onBlock sets it first, so its path
        // shows the loader.
        if(dialogFor=="BlockAndLeave"){
            showProgressLoading(this)
        }
    }

    /**
     * The contact list stays visible either way; only the loader overlay is toggled.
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
     * Exactly one of the pending, progress and contact layouts is left visible. Any other flag
     * value changes nothing.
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
     * Only entries with a phone decide whether the section is shown. The adapter still receives
     * the full acceptRequests list.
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
                            override fun onBlockFromCard(acceptedRequest: AcceptedMatchResponse) {
                                acceptRequestCard=acceptedRequest
                                dialogFor = "CardBlockAccept"
                                bottomSheetShowMessage(getString(R.string.block_msg))
                            }

                            override fun onRequest(
                                acceptedRequest: AcceptedMatchResponse
                            ) {
                                clickRequest(BaseApplication.instance.fireBaseAnalyticalAPI)
                                clickRequest(BaseApplication.instance.cleverTapAPI)

                                bottomSheetToRequestAndRecieved(
                                        acceptedRequest.sentTo.toString(),
                                        acceptedRequest.name.toString(),
                                        acceptedRequest,
                                        null
                                )
                            }

                            override fun viewScoreFromCard(acceptedRequest: AcceptedMatchResponse) {
                                // sentTo must be non-null here. The score opens only when the
                                // contact adapter knows both the position and the contact for that
                                // user.
                                val requestPosition =
                                        taraakaContactAdapter!!.getPositionFromUserID(acceptedRequest.sentTo!!)
                                val requestContactResponse =
                                        taraakaContactAdapter!!.getContactFromUserID(acceptedRequest.sentTo)
                                redirectionType = acceptedRequest.requestType!!
                                if (requestPosition != null && requestContactResponse != null) {
                                    onViewScore(
                                            requestPosition,
                                            requestContactResponse
                                    )
                                }
                            }

                        })
                initialize()
            }
            else requireView().findViewById<FrameLayout>(R.id.frameSent).visibility=GONE
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    var acceptRequestCard: AcceptedMatchResponse? = null

    // skipLoader keeps the sync progress layout hidden while syncing
    internal fun syncContactOnServer(contactList: ArrayList<ContactResponse>, posList: ArrayList<Int>?, skipLoader: Boolean) {
        val syncContactRequest = SyncContactRequest()
        // A swipe refresh or a skipLoader call keeps the current layout instead of showing
        // SHOW_LOADER.
        if (!fromSwipeRefresh && !skipLoader) {
            showHide(SHOW_LOADER)
        }
        // The swipe-refresh flag applies to one sync only and is cleared even when no loader was
        // shown.
        fromSwipeRefresh = false
        val numbers = ArrayList<String>()
        // Every contact must have a phone, or this throws before any request is made.
        for (response in contactList) numbers.add(response.phone!!)
        syncContactRequest.numbers = numbers
        // Only numbers are synced; the email list is always sent empty.
        syncContactRequest.emails = ArrayList()

        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.instance.syncContact(
                    syncContactRequest,
                    SyncContactCallback(skipLoader, contactList, this, posList)
            )
        } else {
            NetInfo.showInterNetDialog( requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    // A retry after reconnecting sends no position list.
                    syncContactOnServer(contactList, null, skipLoader)
                }
            })
        }
    }

    internal fun updateContactFromUserId(userId: String) {
        ContactData.UpdateContactFromPhone(userId, object : OnDataBaseOpration {
            override fun onSuccess() {
                // The adapter is updated only if the contact is still listed. That contact's
                // position must then also be found.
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
     * Every accept entry is compared with every contact, so matching is in-place on finalList. A
     * phone shared by several contacts queues each one with its own position. finalList must be
     * assigned before this runs. Each accept entry needs a non-null phone.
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
                    updateContact.updatedTs = getServerDateFromServerDate(response.actionTs!!)
                    listToSync.add(updateContact)
                    posList.add(i)
                }
            }
        }
        // Passes skipLoader = true, so this background sync never switches to the progress layout.
        if (listToSync.size > 0) syncContactOnServer(listToSync, posList, true)
    }


    internal fun updateSingleContact(position: Int, contact: ContactResponse) {
        ContactData.UpdateSingleContact(contact, object : OnDataBaseOpration {
            override fun onSuccess() {
                // The parent fragment must be a MatchFragment, or this cast throws after the row
                // is updated.
                taraakaContactAdapter!!.updateItem(position, contact)
                (parentFragment as MatchFragment).refreshOnSync(Constant.FROM_MATCH)
            }

            override fun onSuccessWithData(cardsList: List<Any>) {

            }

            override fun onFail() {
            }
        }).execute()
    }

    internal fun updateToValvinexContact(syncContactResponse: SyncContactResponse) {
        val contactResponse = syncContactResponse.results!!
        ContactData.UpdateContact(contactResponse, true, object : OnDataBaseOpration {

            override fun onSuccess() {
                // The sync flag is set only after the local update succeeds. On failure it stays
                // false, so the next attempt reads and syncs again.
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
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.tvShowContactSync -> {}
        }
    }

    override fun onShare(filterContactResponse: FilterContactResponse) {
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

    override fun onSwipRefresh(contactResponse: ContactResponse?) {
        fromSwipeRefresh = true
        // An empty list with the swipe flag set refreshes from the server without showing the
        // progress layout.
        syncContactOnServer(ArrayList(), null, false)
    }

    override fun onViewScore(position: Int, contactResponse: ContactResponse) {
        if(Network.isConnectedToInternet(requireContext())) {
            showProgressLoading(this)
            // HIT_CANCEL_REQ is set only on the direct path; the retry path after reconnecting
            // leaves it unchanged.
            HIT_CANCEL_REQ = true
            redirectToPartnerScore(position, contactResponse)
        }else{
            NetInfo.showInterNetDialog( requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    showProgressLoading(this@CompatibilityFragment)
                    redirectToPartnerScore(position, contactResponse)
                }
            })
        }
    }

    override fun onBlock(contactResponse: ContactResponse) {
        dialogFor = "BlockAndLeave"
        blockAndLeaveOnServer(contactResponse.userId)
    }

    override fun onSync(contactResponse: ContactResponse) {
        if (!PreferenceHelper.instance.contactSync) {
            readCOntact()
            syncContactOnServer(ArrayList(), null, false)
        } else {
            openContactPage()
        }
    }

    fun bottomSheetToRequestAndRecieved(
            partnerId: String,
            name: String,
            request: AcceptedMatchResponse?,
            receiveRequest: ReceiveRequest?
    ) {
        val acceptedMatchResponse = request as AcceptedMatchResponse
        // allRequestReceived == 1 switches the button label to the send-other-request text.
        val requestOrSend =
                if (acceptedMatchResponse.allRequestReceived == 1) getString(R.string.send_other_request) else getString(R.string.send_request)
        acceptedMatchResponse.name?.let {
            PreferenceHelper.instance.partnerRequest?.let { it1 ->
                if (acceptedMatchResponse.allRequestReceived != null) {
                    RequestAndResponseBottomSheet.showRequestView(
                        requireActivity(),
                        false,
                        this,
                        it, it1,
                        partnerId, requestOrSend, acceptedMatchResponse.allRequestReceived.toInt()
                    )
                }
            }
        }
    }

    override fun changeMessage(message: String?) {
        if (dialogFor == "Invite") {
            try {
                if (adapterRequest != null)
                    for (i in 0 until adapterRequest!!.itemCount) {
                        if (adapterRequest!!.getItem(i) != null) {
                            // Only the first row sent to the clicked user gets the new invite
                            // message. Any exception here is swallowed.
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


    override fun onRequest(item: ReceiveRequest) {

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
     * Reads the input as IST wall time. It then shows it as GMT shifted by the device zone's
     * offset. Example: "01-01-2000 10:00:00" IST is 04:30 GMT. A device offset of +05:30 adds
     * 19800000 ms, giving "01 Jan 2000, 10:00 AM". If parsing throws, the input string is returned
     * unchanged.
     */
    fun getServerDateFromServerDate(serverDateTime:String):String{
        var dateString = ""
        try {
            dateString = serverDateTime
            val sdf1 = SimpleDateFormat("dd-MM-yyyy HH:mm:ss" , Locale.getDefault())
            sdf1.timeZone = TimeZone.getTimeZone("IST")

            val c: java.util.Calendar = java.util.Calendar.getInstance()
            c.timeZone = TimeZone.getTimeZone("GMT")
            c.timeInMillis = sdf1.parse(dateString)!!.time

            val cal: java.util.Calendar = java.util.Calendar.getInstance()
            // The offset is the device zone's offset at the instant Calendar.ZONE_OFFSET, taken as
            // milliseconds after the epoch, not at the parsed time.
            val offset = cal.timeZone.getOffset(java.util.Calendar.ZONE_OFFSET.toLong())

            c.add(java.util.Calendar.MILLISECOND, offset)

            // The calendar is in GMT, so these fields show the GMT time plus the offset added
            // above.
            dateString = android.text.format.DateFormat.format("dd MMM yyyy, hh:mm a", c).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dateString
    }

}
