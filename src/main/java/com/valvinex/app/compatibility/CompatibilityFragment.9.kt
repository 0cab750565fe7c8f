package com.valvinex.app.compatibility

import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.clevertap.clickRequest
import com.valvinex.app.clevertap.clickonDetails
import com.valvinex.app.clevertap.requestSent
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.Utils
import com.valvinex.app.config.launchWithData
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.firebase.analytics.clickRequest
import com.valvinex.app.firebase.analytics.clickonDetails
import com.valvinex.app.firebase.analytics.requestSent
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.app.fragment.MatchFragment
import com.valvinex.question.common.BootomSheet_ButtonClick

class CompatibilityFragment : BaseFragment(), View.OnClickListener, BootomSheet_ButtonClick,
    ContactCallBacks, MatchCompCallbacks {

    private lateinit var rootView: View
    private lateinit var mProgressDialog: CustomRequestDialog

    private var adapterReceive: ReceivedValvinexAdapter? = null
    private var adapterRequest: RequestValvinexAdapter? = null
    private var taraakaContactAdapter: ValvinexContactAdapter? = null

    private var moreSelectedPosition: Int? = null
    private var moreSelectedContact: ContactResponse? = null


    private lateinit var REJECT: String


    private var dialogFor = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_compatibility, container, false)

        // These receivers are registered once per view and removed in onDestroyView. The property
        // initializers below run when the fragment is constructed, so the receivers already exist
        // here.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(requestRecevied, IntentFilter(Constant.BOARDCAST_RECEVICE_REQUEST))
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(blockBroadCast, IntentFilter(Constant.BOARDCAST_BLOCK))
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(revokeBoradcast, IntentFilter(Constant.BOARDCAST_REVOKE))

        return rootView
    }
    private val requestRecevied = RequestReceivedReceiver()
    private val blockBroadCast = BlockBroadcastReceiver()
    private val revokeBoradcast = RevokeBroadcastReceiver()


    private var position: Int = 0
    private var compMatchResult: Int = 0

    /**
     * dialogFor tells the shared bottom-sheet callback which action is being confirmed. The
     * position and id are kept for when the user confirms.
     */
    override fun onDeleteComp(position: Int, compMatchResult: CompMatchResult) {
        dialogFor = "DeleteMatch"
        Utils.bottomSheetDialog("", getString(R.string.delete_match)
                , getString(R.string.confirm), getString(R.string.cancel), requireActivity(), this)
        this.position = position
        // The field of the same name holds only the match id. The !! throws if the id is null,
        // after the dialog is already shown.
        this.compMatchResult = compMatchResult.id!!


    }



    /**
     * Unregistering must mirror the three registrations in onCreateView. Otherwise a recreated
     * view would register a second copy of each receiver.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(requestRecevied)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(blockBroadCast)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(revokeBoradcast)
        // Adapter popups are closed before super so none outlives the view they are anchored to.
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
     * This assumes the fragment is hosted inside MatchFragment; any other parent throws
     * ClassCastException.
     */
    override fun onEditComp(position: Int, compMatchResult: CompMatchResult) {
        (parentFragment as MatchFragment).setEditData(compMatchResult);
        (parentFragment as MatchFragment).selectPagerItem(0)
    }

    override fun onIgnore(position: Int, contactResponse: ContactResponse) {
        moreSelectedContact = contactResponse
        moreSelectedPosition = position

        // Reject the first request found: partnership, then relationship, then friendship
        var requestId = ""
        var requestType = ""
        // partnership, relationship and friendship must all be non-null, or the !! throws before
        // any check.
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
        // If no request id is found, the reject call still goes out with an empty request id and
        // type.
        acceptRejectRequest(contactResponse.phone!!, "${moreSelectedContact!!.id}", requestId, requestType, REJECT)
    }


    override fun onInvite(position: Int, contactResponse: ContactResponse) {
        bottomSheetToRequestInvite(contactResponse)
    }

    override fun onMatch(position: Int, compMatchResult: CompMatchResult) {
        // A type is added only when its score is non-empty, in the order friendship, relationship,
        // partnership. The Constant values must be numeric text, or toInt throws.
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

    override fun onRemind(position: Int, contactResponse: ContactResponse) {
        val mSelectedType = ArrayList<Int>()


        // Each relation in the remind state is set to pending locally before the request is sent.
        // For example, if friendship and partnership are in the remind state, the list becomes
        // [FRIENDSHIP, PARTNERSHIP], and both are marked pending.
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



        // When no relation is in the remind state, nothing is sent and no dialog is shown.
        if (mSelectedType.size > 0) {
            val sendRequest = SendRequest()
            sendRequest.sentTo = "${contactResponse.id}"
            sendRequest.requestType = mSelectedType
            mProgressDialog.setStatus(getString(R.string.remind) + " " + getString(R.string.request_has_been_sent))
            mProgressDialog.showDialog(requireActivity())

            sendRequest(position, sendRequest, contactResponse)
        }
    }

    override fun onRequest(position: Int, contactResponse: ContactResponse) {
        clickRequest(BaseApplication.instance.getFireBaseAnalyticalAPI());
        clickRequest(BaseApplication.instance.getCleverTapAPI());

        // The selection is stored so the bottom-sheet callback can act on this contact later.
        moreSelectedContact = contactResponse
        moreSelectedPosition = position
        bottomSheetToRequest(position, requireActivity(), contactResponse)
    }




}
