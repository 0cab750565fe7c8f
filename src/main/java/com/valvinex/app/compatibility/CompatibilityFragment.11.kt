package com.valvinex.app.compatibility

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valvinex.app.R
import com.valvinex.app.adapter.CompMatchAdapter
import com.valvinex.app.callbacks.OnDataBaseOpration
import com.valvinex.app.compatibility.callback.ContactCallBacks
import com.valvinex.app.compatibility.callback.MatchCompCallbacks
import com.valvinex.app.compatibility.customdialog.CustomCalculateDialog
import com.valvinex.app.compatibility.customdialog.CustomRequestDialog
import com.valvinex.app.compatibility.db.ContactData
import com.valvinex.app.compatibility.pojo.ContactResponse
import com.valvinex.app.compatibility.pojo.ReceiveRequest
import com.valvinex.app.compatibility.pojo.RequestStatusResponse
import com.valvinex.app.dataManager.response.CompMatchResult
import com.valvinex.app.fragment.BaseFragment
import com.valvinex.question.common.BootomSheet_ButtonClick
import com.yuyakaido.android.cardstackview.CardStackLayoutManager

class CompatibilityFragment : BaseFragment(), View.OnClickListener, BootomSheet_ButtonClick,
    ContactCallBacks, MatchCompCallbacks {
    var fromSwipeRefresh = false
    lateinit var finalList: ArrayList<ContactResponse>
    var dialogFor = ""
    lateinit var matchList: ArrayList<CompMatchResult>
    var userDialog: CustomUserDetails? = null
    lateinit var compMatchAdapter: CompMatchAdapter
    var managerRequest: CardStackLayoutManager? = null
    var managerRecevice: CardStackLayoutManager? = null
    var taraakaContactAdapter: ValvinexContactAdapter? = null
    var adapterRequest: RequestValvinexAdapter? = null
    var SHOW_PENDING: Int = 1
    var SHOW_LOADER: Int = 2
    var SHOW_CONTACTS: Int = 3
    var PERMISSION_CONTACT: Int = 201
    var receiveRequestCard: ReceiveRequest? = null
    lateinit var mProgressDialog: CustomRequestDialog
    lateinit var mCalculateProgressDialog: CustomCalculateDialog
    lateinit var receviceList: ArrayList<ReceiveRequest>
    var moreSelectedPosition: Int? = null
    var moreSelectedContact: ContactResponse? = null

    lateinit var redirectionType: String
    lateinit var REJECT: String

    var COUNT_TRY = 0




    fun showContactLoader(show: Boolean) {
        try {
            // Without a view the !! throws and the catch swallows it, so calls after the view is
            // gone change nothing.
            if (show) view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)!!.isRefreshing =
                true
            else view?.findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)!!.isRefreshing =
                false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    private fun matchData(userId: Int, responseJson: RequestStatusResponse) {
        // The response and this fragment are handed to MatchDataCallback, which is passed along
        // with the single-contact lookup.
        ContactData.matchSingleContact(
            userId,
            MatchDataCallback(responseJson, this)
        ).execute()
    }

    fun updateSingleContact(it: ContactResponse) {
        ContactData.UpdateSingleContact(it, object : OnDataBaseOpration {
            override fun onSuccessWithData(cardsList: List<Any>) {
            }

            override fun onSuccess() {
                // it.id must be non-null, and the adapter is searched by its string form.
                val index =
                    taraakaContactAdapter!!.getPositionFromUserID(it.id!!.toString())
                val contactResponse =
                    taraakaContactAdapter!!.getContactFromUserID(it.id!!.toString())
                // The row is replaced only when the adapter knows this id. The two follow-up calls
                // below run either way.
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


    private fun getContacts() {
        val ids: ArrayList<Int> = ArrayList<Int>()
        // Requests without a sender are skipped. A sender that is not a numeric string makes toInt
        // throw here, before the try below.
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
                                    // Ids are compared as strings because sentBy holds a string,
                                    // and every request from the same sender gets the name.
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
                    // This runs in finally, so the received list is shown and the loader hidden
                    // even when the cast or a null id or name throws. Requests with no matching
                    // contact keep their previous name.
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

}
