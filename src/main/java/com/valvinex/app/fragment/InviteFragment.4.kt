package com.valvinex.app.fragment

import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.callbacks.OnRetryClicked
import com.valvinex.app.clevertap.sendMatchRequest as cleverTapSendMatchRequest
import com.valvinex.app.clevertap.shareVia as cleverTapShareVia
import com.valvinex.app.compatibility.ValvinexContactAdapter
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.compatibility.pojo.SendRequest
import com.valvinex.app.compatibility.pojo.SyncContactRequest
import com.valvinex.app.config.Constant
import com.valvinex.app.config.NetInfo
import com.valvinex.app.config.PreferenceHelper
import com.valvinex.app.config.hideLoading
import com.valvinex.app.config.showAPIFailError
import com.valvinex.app.config.showLoadingWithOutCheck
import com.valvinex.app.firebase.analytics.sendMatchRequest
import com.valvinex.app.firebase.analytics.shareVia
import com.valvinex.app.webservice.RemoteCallback
import com.valvinex.app.webservice.WebService
import com.valvinex.question.common.BootomSheet_ButtonClick
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref
import retrofit2.Call

class InviteFragment : BaseFragment(), BootomSheet_ButtonClick, ContactCallBacks {

    var COUNT_TRY: Int = 0
    private var fromSwipeRefresh: Boolean = false
    var taraakaContactAdapter: ValvinexContactAdapter? = null
    /**
     * View-state codes passed to showHide.
     */
    var SHOW_PENDING = 1
    var SHOW_LOADER = 2
    var SHOW_CONTACTS = 3
    var finalList: ArrayList<ContactResponse> = ArrayList<ContactResponse>()

    /**
     * Builds a Branch short link carrying the sender's phone, id, referral key and requested
     * relation types; the share sheet opens only if link generation reports no error.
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
            // The list is stored in its toString form, so the relations [1, 3] become "[1, 3]".
            referralParams.put(Constant.REQUEST_TYPE,relationArray.toString())
            referralParams.put(Constant.KEY_REF_REFERRAL_CODE, preferenceHelper.getUserKey())
            val branchUniversalObject = BranchUniversalObject()
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .setCanonicalIdentifier("item/example")
                    .addContentMetadata(referralParams)

            val linkProperties = LinkProperties()
                    .setChannel(Constant.KEY_REF_CHANNEL_ANDROID)
                    .setFeature(Constant.KEY_REF_FEATURE_SHARING)

            branchUniversalObject.generateShortUrl(requireActivity(), linkProperties) { url, error ->
                if (error == null) {
                    shareUrl(userName, url,relationArray)
                }
            }


        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getAllValvinexContacts() {
        // Counts every read, retries included; the limit check below uses this running total, so
        // the first call plus ten retries gives at most eleven reads before an empty list is
        // shown.
        COUNT_TRY++
        ContactData.GetAllContact(true,
                object : OnDataBaseOpration {
                    override fun onSuccess() {
                    }

                    override fun onSuccessWithData(cardsList: List<Any>) {
                        finalList.clear()
                        // The database callback hands back untyped rows, and this code treats them
                        // as ContactResponse.
                        finalList.addAll(cardsList as ArrayList<ContactResponse>)
                        if (finalList.size > 0) {
                            finalList.sortBy { it.name }
                            setAllData()
                        } else {
                            // Contacts may not be stored yet; retry up to 10 times, one second apart
                            if (COUNT_TRY <= 10) {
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

    private fun matchData(position: Int, valvinexAppUserId: Int): ContactResponse {
        // The contact is held in a Ref so MatchDataCallback can replace the element; this method
        // returns whatever the element holds once execute() returns, which may still be the blank
        // placeholder.
        val contactResponse= Ref.ObjectRef<ContactResponse>()
        contactResponse.element = ContactResponse()
        ContactData.matchSingleContact(valvinexAppUserId,
                MatchDataCallback(contactResponse, this, position))?.execute()
        return contactResponse.element

    }

    private fun setAllData() {
        try {
            showHide(SHOW_CONTACTS)
            showCustomProgress(false)
            // Sorts again because rows may have been appended since the last sort; a fresh adapter
            // is built on every call and gets the whole list.
            finalList.sortBy { it.name }
            taraakaContactAdapter = ValvinexContactAdapter(requireContext(), this, false)
            // If the view is gone, the !! throws and the catch below turns this call into a no-op.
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

    private fun shareUrl(userName: String, url: String, mutableList: ArrayList<Int>) {
        var message: String = ""
        var sharingMessage = ""
        hideLoading()

        // Joins the labels of the recognised relation types with ", ", with no separator after the
        // last entry; values matching none of the three constants add no label.
        if(mutableList.size>0){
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

        // Brackets are stripped for analytics, so [1, 3] is reported as "1, 3".
        sendMatchRequest(BaseApplication.getInstance().fireBaseAnalyticalAPI,
                "Invite", mutableList.toString().replace("[", "").replace("]", ""))
        BaseApplication.getInstance().cleverTapAPI.cleverTapSendMatchRequest("Invite", mutableList.toString().replace("[", "").replace("]", ""))

        sharingMessage = getString(R.string.match_invite, userName, message)

        // The link goes on its own line after the formatted invite text.
        sharingMessage = "$sharingMessage\n$url"

        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingMessage)
        shareVia(BaseApplication.getInstance().fireBaseAnalyticalAPI,
                "Social", PreferenceHelper.getInstance().user)
        BaseApplication.getInstance().cleverTapAPI.cleverTapShareVia("Social")
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_vai)))


    }

    /**
     * On success only the row at position is refreshed; a server 500 offers a retry with the same
     * arguments, an expired session opens the session dialog, and other failures just close the
     * progress dialog.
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
                showAPIFailError(ServerErrorRetry(this@InviteFragment, position, request, contactResponse))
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
     * Shows either the loader or the scroll content, never both; errors are swallowed so calls
     * made without a view do nothing.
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
     * Shows exactly one of the pending, progress and contact panels; any other code leaves
     * visibility as it is.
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
     * The progress panel appears only for a normal first sync, not after a swipe refresh or a
     * server-error retry.
     */
    internal fun syncContactOnServer(syncedItems: ArrayList<ContactResponse>, posList: ArrayList<Int>?, fromServerError: Boolean) {
        val syncContactRequest = SyncContactRequest()
        if (!fromSwipeRefresh) {
            if (!fromServerError) {
                showHide(SHOW_LOADER)
            }
        }
        // Resetting here means a swipe refresh suppresses the loader for one sync only.
        fromSwipeRefresh = false
        val __phones: ArrayList<String> = ArrayList()
        for (syncItem in syncedItems) {
            // Every contact sent must have a phone; a null phone throws here.
            __phones.add(syncItem.getPhone()!!)
        }
        syncContactRequest.setNumbers(__phones)
        // Only phone numbers are synced; the email list is always sent empty.
        syncContactRequest.setEmails(ArrayList())

        if (NetInfo.isInternetConnected(requireActivity())) {
            WebService.getInstance().syncContact(syncContactRequest, SyncContactCallback(fromServerError, syncedItems, this, posList))
        } else {
            NetInfo.showInterNetDialog(requireActivity(), object : OnRetryClicked {
                override fun onRetryClicked() {
                    // The offline retry passes null for posList instead of the original positions.
                    syncContactOnServer(syncedItems, null, fromServerError)
                }
            })
        }
    }

    /**
     * After the database update, marks the matching adapter row as blocked by you; nothing changes
     * on screen if the adapter has no row for this user id.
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


}
